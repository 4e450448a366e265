/*
 * Fetches the list of orders whose progress can be reported and hands it to a selection listener
 * as OrderTaskDigestBean items. getAllSelectionOptions checks connectivity, sends the request and
 * routes each outcome to a single listener call: onSuccess with the converted list, or onFail with
 * a code and an optional message. The response is converted row by row through
 * convertReportProgressOrderTaskListNetBean2OrderTaskDigestList. That method uses getOrderTaskType
 * to classify each row and drops any row that fails to convert.
 */
package com.alnelio.management.reportingprogress.selection.data;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.selection.data.IOrderTaskSelectionDataSource;
import com.alnelio.network.NetWorkActions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

/**
 * @description: 上报进度的订单选择的数据源
 */

public class ReportProgressOrderSelectionDataSource implements IOrderTaskSelectionDataSource {

    private static final String TAG = "ReportProgressOrderSelectionDataSource";
    /**
     * Passed to onFail, together with the server's errmsg, when the server answers with a nonzero
     * errno; transport errors use BaseMessageCodes values instead.
     */
    private static final int SERVER_FAILURE_CODE = -1;

    @Override
    public void getAllSelectionOptions(final IOrderTaskSelectionDataListener<List<OrderTaskDigestBean>> dataListener, String... params) {
        //先判断网络是否可用
        if (NetWorkUtils.isNetworkAvailable()) {
            // Each call sends a new request tagged with a fresh random UUID.
            NetWorkActions.getInstance().getReportProgressOrderList(new BaseRequest.Listener<ReportProgressOrderTaskListNetBean>() {
                @Override
                public void onResponse(ReportProgressOrderTaskListNetBean result, boolean isFromCache) {
                    // errno 0 means success. An empty list still goes to onSuccess, whether data
                    // was empty or every row was dropped; only a null data field yields
                    // ERROR_NET_RESPONSE_NULL.
                    if (result.getErrno() == 0) {
                        ArrayList<OrderTaskDigestBean> list = convertReportProgressOrderTaskListNetBean2OrderTaskDigestList(result);
                        if (list == null) {
                            dataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                        } else {
                            dataListener.onSuccess(list);
                        }
                    } else {
                        dataListener.onFail(SERVER_FAILURE_CODE, result.getErrmsg());
                    }
                }

                @Override
                public void onFailure(int errorCode, Request request) {
                    // Maps BaseRequest transport codes to BaseMessageCodes: timeout and no active
                    // network get their own codes and anything else becomes ERROR_NET_OTHER,
                    // always with no message.
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        dataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        dataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        dataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, UUID.randomUUID());
        } else {
            // Offline is reported without sending a request, with the same code as a
            // no-active-network failure, so callers see one code for both.
            dataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    /**
     * Returns null if result or its data is null. A row whose conversion throws
     * IllegalArgumentException (including NumberFormatException) or NullPointerException is logged
     * as JSON and left out, so the list can be shorter than the server's.
     */
    private ArrayList<OrderTaskDigestBean> convertReportProgressOrderTaskListNetBean2OrderTaskDigestList(ReportProgressOrderTaskListNetBean result) {
        //遍历订单任务列表
        ArrayList<OrderTaskDigestBean> list = null;
        if (null != result && null != result.getData()) {
            list = new ArrayList<>();
            List<ReportProgressOrderTaskListNetBean.DataBean> dataBeanList = result.getData();
            for (ReportProgressOrderTaskListNetBean.DataBean dataBean : dataBeanList) {
                try {
                    // Example: orderType 0 with taskId null gives ORDER_TYPE_ORDER and task id -1,
                    // and orderForm 0 becomes true. workStartTime "20" parses to 20, while null or
                    // "8:00" throws NumberFormatException and the row is skipped.
                    OrderTaskDigestBean orderTaskDigestBean = new OrderTaskDigestBean(dataBean.getOrderNumber(), getOrderTaskType(dataBean.getOrderType(), dataBean.getTaskId()),
                            dataBean.getTaskId() == null ? -1 : dataBean.getTaskId(), dataBean.getPictureUrl(), dataBean.getOrderAddress(), dataBean.getCropName(), dataBean.getOrderState(),
                            dataBean.getOrderArea(), dataBean.getUnitPrice(), dataBean.getFinalPrice(), Integer.valueOf(dataBean.getWorkStartTime()), dataBean.getWorkDays(), dataBean.getOrderForm() == 0
                            , dataBean.getOrderPayPercentage(), dataBean.getCashSubsidies(), dataBean.getIsShowFlag(), dataBean.getDesignatedPerson(), dataBean.getCity(), dataBean.getCounty(),
                            dataBean.getProvince(), dataBean.getDetailsAddress(), "", dataBean.getCompleteAreaPercentage(), dataBean.isSubscribeOrder());
                    list.add(orderTaskDigestBean);
                } catch (IllegalArgumentException | NullPointerException e) {
                    e.printStackTrace();
                    LogUtil.d(TAG, "DTO　format error >> data is>>" + new Gson().toJson(dataBean));
                }
            }

        }
        return list;
    }

    /**
     * orderType 0 is an order whatever the taskId. Types 1 and 2 are tasks and need a non-null,
     * nonzero taskId, and any other type throws. Example: type 2 with taskId 0 throws, and the
     * caller catches this and drops the row.
     */
    private static int getOrderTaskType(int dtoOrderType, Integer taskId) {
        switch (dtoOrderType) {
            case 0: {
                return OrderTaskDigestBean.ORDER_TYPE_ORDER;
            }
            case 1:
            case 2: {
                if (taskId == null || taskId == 0) {
                    throw new IllegalArgumentException("invalid dtoOrderType " + dtoOrderType + " and taskId " + taskId);
                }
                return OrderTaskDigestBean.ORDER_TYPE_TASK;
            }
            default:
                throw new IllegalArgumentException("invalid dtoOrderType " + dtoOrderType);
        }
    }

}
