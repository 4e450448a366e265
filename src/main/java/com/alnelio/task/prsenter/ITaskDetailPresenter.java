/*
 * Defines the task detail presenter's actions: load a task's details, update its state and
 * pesticide data, fetch the order's weather for the day, and request report-progress visibility
 * for a loaded task.
 */
package com.alnelio.task.prsenter;

import com.jalmetro.common.base.IBasePresenter;
import com.alnelio.task.data.bean.TaskDetailBean;

public interface ITaskDetailPresenter extends IBasePresenter {

    void getTaskDetailData(String task_id,String isSelfoperatingOrder, int entranceType, String taskIncreaseId);

    void updateTaskDetail(String state, String orderNumber, String area, String medicineMetering, String medicineUrl, String medicineType, boolean isAllianceTask, boolean isSelfOperatingOrder);

    void getOneDayWeather(String orderId,String isSelfoperatingOrder);

    void getTaskReportProgress(TaskDetailBean taskDetailBean);
}
