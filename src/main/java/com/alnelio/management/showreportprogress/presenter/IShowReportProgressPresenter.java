/*
 * Declares the presenter calls of the show-report-progress screen: load, delete or update a report
 * for the current schedule and validate update fields, plus the lifecycle from IBasePresenter.
 */
package com.alnelio.management.showreportprogress.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * 功能：进度汇报删除Presenter
 */

public interface IShowReportProgressPresenter extends IBasePresenter {

    /**
     * 功能描述：设置上传汇报数据
     */
    void setShowReportProgressRepositoryData();

    /**
     * 功能描述：获取上传汇报数据
     */
    void getShowReportProgressRepositoryData();

    void deleteShowReportProgressRepositoryData();

    boolean checkViewValue(String scheduleId, String orderNumber, String orderForm, String taskId, String orderAddress, String cropName);

    /**
     * orderNumber comes before scheduleId in this signature.
     */
    void upDataReportProgress(String orderNumber,String scheduleId, String orderForm, String taskId, String orderAddress, String cropName, double cropArea);

    void upDateOrderNumber(String orderNumber);
}
