/*
 * Declares the report screen's presenter actions: load the report, submit it, and a delete action
 * taking the same arguments as submission, plus base lifecycle.
 */
package com.alnelio.order.reportdruginfo.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IReportCropDrugPresenter extends IBasePresenter {
    public void getOrderCropDrugInfo(String orderId, int type, String status, String teamId);

    public void reportOrderCropDrugInfo(String orderId, boolean isSelfOperating, String safetyStatus, String resultJsonStr);

    public void deleteDrugInfo(String orderId, boolean isSelfOperating, String safetyStatus, String resultJsonStr);
}
