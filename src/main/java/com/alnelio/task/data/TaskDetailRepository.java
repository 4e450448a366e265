/*
 * Sends each task request through the shared NetWorkActions singleton and turns the response into
 * a call on the caller's callback. Each public method first validates its input, then stores the
 * callback in a field, then starts the request. A fixed listener for that request kind reads the
 * stored field once the response arrives. Because each kind keeps a single callback, a second call
 * of the same kind before the first answers replaces it, and both responses reach the newer
 * callback. Only the task-detail listener checks its callback for null.
 */
package com.alnelio.task.data;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.bean.OrderOneDayWeatherBean;
import com.alnelio.bean.OrderOneDayWeatherNetBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.bean.OrderReportNetBean;
import com.alnelio.task.data.bean.TaskDetailBean;
import com.alnelio.task.data.bean.TaskDetailNetBean;

import okhttp3.Request;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

public class TaskDetailRepository implements ITaskDetailRepository {
    private static final String NET_TAG = TaskDetailRepository.class.getSimpleName();
    private ITaskDetailCallback mCallback = null;
    private IUpdateTaskDetailCallback mUpdateCallback = null;
    private ITaskOneDayWeatherCallback mTaskOneDayWeatherCallback = null;
    private ITaskReportProgressCallback mTaskReportProgressCallback = null;

    private BaseRequest.Listener<OrderReportNetBean> mTaskOrderReportProgressListener = new BaseRequest.Listener<OrderReportNetBean>() {
        @Override
        public void onResponse(OrderReportNetBean result, boolean isFromCache) {
           // Report progress fails both on a nonzero errno and on a success that carries no data;
           // neither the code nor any message reaches the callback.
           if(result.getErrno()==0) {
                if (result.getData() == null) {
                    mTaskReportProgressCallback.onReportProgressFailed();
                } else {
                    mTaskReportProgressCallback.onReportProgressSucceed(result);
                }
            }else {
            mTaskReportProgressCallback.onReportProgressFailed();
        }
        }

        @Override
        public void onFailure(int errorCode, Request request) {
            mTaskReportProgressCallback.onReportProgressFailed();
        }
    };

    private BaseRequest.Listener<OrderOneDayWeatherNetBean> mTaskOneDayWeatherListener = new BaseRequest.Listener<OrderOneDayWeatherNetBean>() {
        @Override
        public void onResponse(OrderOneDayWeatherNetBean result, boolean isFromCache) {
            if (result.getErrorno() == 0) {
                OrderOneDayWeatherNetBean.DataBean resultData = result.getData();
                if (resultData == null) {
                    // A success response without data is reported through the failure callback.
                    mTaskOneDayWeatherCallback.onTaskOneDayWeatherFailed(ClientMessageCodes.QUERY_ONRDAY_WEATHER_FAIL, "");
                    return;
                }
                // Copies the network DataBean's fields one by one into the DataBean type the
                // callback expects.
                OrderOneDayWeatherBean.DataBean bean = new OrderOneDayWeatherBean.DataBean(
                        resultData.getRh(), resultData.getWeather(), resultData.getWindDegree(),
                        resultData.getTime(), resultData.getWindSpeed(), resultData.getMaxTemperature(), resultData.getMinTemperature());
                mTaskOneDayWeatherCallback.onTaskOneDayWeatherLoaded(bean);
            } else {
                // A server error passes the server's own code and message through unchanged.
                mTaskOneDayWeatherCallback.onTaskOneDayWeatherFailed(result.getErrorno(), result.getErrormsg());
            }
        }

        @Override
        public void onFailure(int errorCode, Request request) {
            mTaskOneDayWeatherCallback.onTaskOneDayWeatherFailed(ClientMessageCodes.QUERY_ONRDAY_WEATHER_FAIL, "");
        }
    };

    private BaseRequest.Listener<ReturnBean> mTaskUpdateListener = new BaseRequest.Listener<ReturnBean>() {
        @Override
        public void onResponse(ReturnBean result, boolean isFromCache) {
            // On success the whole ReturnBean is handed over. On a server error the code is
            // replaced by UPDATE_TASK_STATE_FAIL, while the server's info text is kept.
            if (result.getErrorCode() == 0) {
                mUpdateCallback.onUpdateTaskDetailCompleted(result);
            } else {
                mUpdateCallback.onUpdateTaskDetailFailed(ClientMessageCodes.UPDATE_TASK_STATE_FAIL, result.getInfo());
            }
        }

        @Override
        public void onFailure(int errorCode, Request request) {
            // A transport failure drops its errorCode and sends an empty message.
            mUpdateCallback.onUpdateTaskDetailFailed(ClientMessageCodes.UPDATE_TASK_STATE_FAIL, "");
        }
    };

    private BaseRequest.Listener<TaskDetailNetBean> mTaskDetailListener = new BaseRequest.Listener<TaskDetailNetBean>() {
        @Override
        public void onResponse(TaskDetailNetBean result, boolean isFromCache) {
            // Unlike the update and weather listeners, both server and transport error codes pass
            // through unchanged; a transport failure gives a null message.
            if (result.getErrorCode() == 0) {
                if (mCallback != null) {
                    mCallback.onTaskDetailLoaded(new TaskDetailBean(result.getDatas().getTaskDetail()));
                }
            } else if (mCallback != null) {
                mCallback.onFailed(result.getErrorCode(), result.getInfo());
            }
        }

        @Override
        public void onFailure(int errorCode, Request request) {
            if (mCallback != null) {
                mCallback.onFailed(errorCode, null);
            }
        }
    };

    /**
     * @param taskId not null
     */
    @Override
    public void getTaskDetailDataFormNet(String taskId, String isSelfoperatingOrder, int taskType, String increasePayState,
                                         ITaskDetailCallback listener) {
        // An empty or null taskId throws before any callback is stored or any request is sent, so
        // the listener is never reached.
        if ("".equals(taskId) || taskId == null) {
            throw new RuntimeException("parameter is not null");
        }
        mCallback = listener;
        NetWorkActions.getInstance().getTaskDetailByTaskId(taskId, taskType,
                isSelfoperatingOrder, increasePayState, mTaskDetailListener, NET_TAG);
    }

    @Override
    public void updateTaskDetailFromNet(String newStatus, String orderNumber, boolean isAllianceTask, String area,
                                        String medicineMetering, String medicineUrl, String medicineType,
                                        IUpdateTaskDetailCallback callback, boolean isSelfOperatingOrder) {
        if (StringUtil.isEmpty(newStatus, orderNumber)) {
            throw new RuntimeException("parameter is not null");
        }
        mUpdateCallback = callback;
        // The order type is sent as text: "1" for self-operating orders, "2" otherwise.
        String orderType = isSelfOperatingOrder ? "1" : "2";
        // The remaining update fields go out as fixed values: false, zero amounts and nulls.
        NetWorkActions.getInstance().updateTaskState(newStatus, orderNumber, isAllianceTask, false, area,
                0d, 0, 0, medicineMetering, medicineUrl, medicineType,
                null, null, orderType, null, null, mTaskUpdateListener, NET_TAG);
    }

    @Override
    public void getTaskOneDayWeatherDataFormNet(String taskId, String isSelfoperatingOrder, ITaskOneDayWeatherCallback callback) {
        if (StringUtil.isEmpty(taskId)) {
            throw new RuntimeException("parameter is not null");
        }
        mTaskOneDayWeatherCallback = callback;
        NetWorkActions.getInstance().getOneDayWeatherByOrderNumber(taskId, isSelfoperatingOrder, mTaskOneDayWeatherListener, NET_TAG);
    }

    @Override
    public void getTaskReportProgress(TaskDetailBean bean, ITaskReportProgressCallback callBack) {
        if (bean == null) {
            throw new RuntimeException("TaskDetailBean bean  is not null");
        }
        mTaskReportProgressCallback = callBack;
        // Sends "3" for alliance tasks and "2" otherwise, then "1" when userOrderType is 1 and "0"
        // otherwise, then the state's value as a string. For example, a non-alliance task with
        // userOrderType 2 and a state value of 2 sends "2", "0", "2".
        NetWorkActions.getInstance().getOrderReport(
                bean.getOrderNumber(),
                bean.isAllianceTask() ? "3" : "2",
                bean.getUserOrderType() == 1 ? "1" : "0",
                String.valueOf(bean.getState().getValue()),
                mTaskOrderReportProgressListener, NET_TAG);
    }
}
