/*
 * Declares what the progress-report detail screen exposes to its presenter: setters for the
 * displayed report fields, loading and toast feedback, page closing, and access to the schedule id
 * and the order values.
 */
package com.alnelio.management.showreportprogress.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.management.showreportprogress.presenter.IShowReportProgressPresenter;

/**
 * 功能：查询删除进度view对应IView
 */

public interface IShowReportProgress extends IBaseView<IShowReportProgressPresenter> {


    /**
     * 功能描述：显示车数量
     */
    void showWorkCarNumberTextViewInfoData(String carCount);

    /**
     * 功能描述：显示飞机数量
     */
    void showPlaneNumberTextViewInfoData(String planeCount);

    /**
     * 功能描述：显示备注
     */
    void showRemarksInfo(String note);

    /**
     * 功能描述：显示人数
     */
    void showWorkPersonNumberTextViewInfoData(String workPersonNumberTextViewInfoData);

    /**
     * 功能描述：显示工作的亩数
     */
    void showWorkMuTextViewInfoData(String workMuTextViewInfoData);

    /**
     * 功能描述：请显示作物，作物面积，地区
     *
     * @param orderAdress 作物名称/预约面积/预约地址
     */
    void showWorkOrderTextViewData(String orderAdress);

    /**
     * Receives a month-day string, or an empty string when the schedule time cannot be parsed.
     */
    void showWorkTimeTextViewData(String strTime);

    void closePage();

    String getScheduleId();

    void showLoading(String msg);

    void hideLoading();

    /**
     * The presenter passes -1 with its own success text, and the repository's code on failure.
     */
    void showToast(int code, String message);

    void setOrderNumber(String orderNumData);

    void setTaskId(int orderTaskData);

    void setOrderType(int orderType);

    String getOrderNumber();

    String getOrderTaskId();

    int getOrderType();

}
