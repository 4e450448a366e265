/*
 * Pairs a flow meter area, kept as text, with a flag for showing a confirm dialog. @Keep stops
 * code shrinking from removing or renaming the class.
 */
package com.alnelio.order.workconfirm.data.bean;

import android.support.annotation.Keep;

/**
 * 订单结束动作前提检查bean
 *
 */
@Keep
public class OrderFinishCheck {

    private String flowMeterArea;
    private boolean isShowConfirmDialog;

    /**
     * Leaves flowMeterArea null and the flag false, for code that creates the object first and
     * fills it later.
     */
    public OrderFinishCheck() {}

    public OrderFinishCheck(String flowMeterArea,boolean isShowConfirmDialog){
        this.flowMeterArea = flowMeterArea;
        this.isShowConfirmDialog = isShowConfirmDialog;
    }

    public String getFlowMeterArea() {
        return flowMeterArea;
    }

    public void setFlowMeterArea(String flowMeterArea) {
        this.flowMeterArea = flowMeterArea;
    }

    public boolean isShowConfirmDialog() {
        return isShowConfirmDialog;
    }

    public void setShowConfirmDialog(boolean showConfirmDialog) {
        isShowConfirmDialog = showConfirmDialog;
    }
}
