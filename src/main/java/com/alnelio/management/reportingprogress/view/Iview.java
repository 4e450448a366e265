/*
 * Contract between the report-data page and its presenter. The presenter drives loading, toasts,
 * navigation and closing through it, and pulls order details and form entries through the getters.
 */
package com.alnelio.management.reportingprogress.view;

import android.content.Context;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.management.reportingprogress.presenter.Ipresenter;
import com.alnelio.order.workconfirm.data.bean.WorkConfirmConstructionBean;

import java.util.Date;

/**
 * @description 上报数据页面View接口
 */

public interface Iview extends IBaseView<Ipresenter> {

    void showLoading();

    void hideLoading();

    void showToast(int errorCode, String msg);

    void gotoReportingDataSucceedActivity(WorkConfirmConstructionBean workConfirmConstructionBean);

    void closeWindow();

    int getOrderType();

    double getOrderArea();

    String getOrderTaskId();

    String getOrderCrop();

    String getOrderNumber();

    String getOrderAddress();

    /**
     * Returns a flag rather than a numeric order form code.
     */
    boolean getOrderForm();

    Context getContext();

    WorkConfirmConstructionBean getWorkConfirmConstructionBean();

    /**
     * The time entry comes back as a Date, while the other form entries are raw strings.
     */
    Date getmTimeTextViewInfoData();

    String getmPlaneNumberTextViewInfoData();

    String getmWorkCarNumberTextViewInfoData();

    String getmWorkMuTextViewInfoData();

    String getmWorkPersonNumberTextViewInfoData();

    String getmWorkOrderTextViewData();

    String getmRemarksInfo();
}
