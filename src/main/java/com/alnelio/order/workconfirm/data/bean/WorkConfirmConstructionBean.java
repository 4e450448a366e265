/*
 * Bundles nine order values, set all at once by the constructor and changeable later through
 * setters. Being Serializable, the whole set can be written out with Java serialization. The
 * ORDER_TYPE_* constants name the values expected for the order type.
 */
package com.alnelio.order.workconfirm.data.bean;

import java.io.Serializable;

public class WorkConfirmConstructionBean implements Serializable {
    /**
     * 服务单
     */
    public static final int ORDER_TYPE_ORDER =1;
    /**
     * 任务单
     */
    public static final int ORDER_TYPE_TASK = 2;
    /**
     * 团队单
     */
    public static final int ORDER_TYPE_ALLIANCE = 3;
    /**
     * Stored as a double with no range check, so negative or NaN values are kept as given.
     */
    private double mOrderArea;
    /**
     * Kept as the text passed in; no parsing or unit conversion happens in this class.
     */
    private String mWorkDuration;
    private String mOrderAddress;
    /**
     * Accepts any int; neither the constructor nor setOrderType restricts it to 1, 2 or 3.
     */
    private int mOrderType;
    private boolean mIsPlatformOrder;
    private String mTaskId;
    private String mOrderNumber;
    private boolean isShowBottomButton;

    /**
     * Free-form String compared against nothing in this class.
     */
    private String mFlyUserType;

    public String getWorkDuration() {
        return mWorkDuration;
    }

    public void setWorkDuration(String workDuration) {
        mWorkDuration = workDuration;
    }

    public boolean isShowBottomButton() {
        return isShowBottomButton;
    }

    public void setShowBottomButton(boolean showBottomButton) {
        isShowBottomButton = showBottomButton;
    }

    /**
     * Argument order matters: workDuration, orderAddress, taskId, orderNumber and flyUserType are
     * all Strings, and isPlatformOrder and isShowBottomButton are both booleans, so swapping two
     * arguments of the same type still compiles.
     */
    public WorkConfirmConstructionBean(double orderArea, String workDuration, String orderAddress, int orderType, boolean isPlatformOrder, String taskId, String orderNumber, boolean isShowBottomButton, String flyUserType) {
        mOrderArea = orderArea;
        mWorkDuration = workDuration;
        mOrderAddress = orderAddress;
        mOrderType = orderType;
        mIsPlatformOrder = isPlatformOrder;
        mTaskId = taskId;
        mOrderNumber = orderNumber;
        this.isShowBottomButton = isShowBottomButton;
        mFlyUserType = flyUserType;
    }

    public double getOrderArea() {
        return mOrderArea;
    }

    public void setOrderArea(double orderArea) {
        mOrderArea = orderArea;
    }

    public String getOrderAddress() {
        return mOrderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        mOrderAddress = orderAddress;
    }

    public int getOrderType() {
        return mOrderType;
    }

    public void setOrderType(int orderType) {
        mOrderType = orderType;
    }

    public boolean isPlatformOrder() {
        return mIsPlatformOrder;
    }

    public void setPlatformOrder(boolean platformOrder) {
        mIsPlatformOrder = platformOrder;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        mOrderNumber = orderNumber;
    }

    public String getFlyUserType() {
        return mFlyUserType;
    }

    public void setFlyUserType(String flyUserType) {
        this.mFlyUserType = flyUserType;
    }
}
