/*
 * Declares four asynchronous task operations: loading task detail, updating a task's status with
 * medicine details, loading one day of weather for a task, and loading its report progress. Each
 * method returns nothing. Its result arrives later through the paired nested callback interface,
 * which has one success method and one failure method.
 */
package com.alnelio.task.data;

import com.jalmetro.common.common.model.ReturnBean;
import com.alnelio.bean.OrderOneDayWeatherBean;
import com.alnelio.order.bean.OrderReportNetBean;
import com.alnelio.task.data.bean.TaskDetailBean;

public interface ITaskDetailRepository {

    void getTaskDetailDataFormNet(String taskId, String isSelfoperatingOrder, int taskType, String increasePayState,
                                  ITaskDetailCallback listener);

    void updateTaskDetailFromNet(String newStatus, String orderNumber, boolean isAllianceTask, String area,
                                 String medicineMetering, String medicineUrl, String medicineType,
                                 IUpdateTaskDetailCallback callback, boolean isSelfOperatingOrder);

    void getTaskOneDayWeatherDataFormNet(String taskId, String isSelfoperatingOrder, ITaskOneDayWeatherCallback callback);

    void getTaskReportProgress(TaskDetailBean bean, ITaskReportProgressCallback callBack);

    interface ITaskDetailCallback {
        void onFailed(int errno, String msg);

        void onTaskDetailLoaded(TaskDetailBean taskDetail);
    }

    interface IUpdateTaskDetailCallback {
        void onUpdateTaskDetailCompleted(ReturnBean operate);

        void onUpdateTaskDetailFailed(int error_code, String msg);
    }

    interface ITaskOneDayWeatherCallback {
        void onTaskOneDayWeatherLoaded(OrderOneDayWeatherBean.DataBean taskDetail);

        void onTaskOneDayWeatherFailed(int error_code, String msg);
    }

    interface ITaskReportProgressCallback {
        void onReportProgressSucceed(OrderReportNetBean taskDetail);

        /**
         * Unlike the other failure callbacks, this one carries no error code or message.
         */
        void onReportProgressFailed();
    }
}
