/*
 * Holds one day-report progress entry: flyer id and name, order number and address, crop, order
 * and report areas, report date, task and schedule ids, and an int flag. All eleven values enter
 * through the single constructor. Each has a plain getter and setter, with no checks and no
 * derived values.
 */
package com.alnelio.management.dayreport.data;

/**
 * 当日报进度数据类
 */

public class DayReportProgressDataBean {

    private String mFlyUserId;
    /**
     * Stored as given; no meaning is attached to its values in this class.
     */
    private int mFlag;
    private double mReportArea;
    private String mOrderAddress;
    private double mOrderArea;
    private String mCropName;
    private String mReportDate;
    private int mTaskId;
    private String mOrderNumber;
    private String mFlyUserName;
    private int mScheduleId;

    public void setOrderAddress(String orderAddress) {
        mOrderAddress = orderAddress;
    }

    public int getScheduleId() {
        return mScheduleId;
    }

    public void setScheduleId(int scheduleId) {
        mScheduleId = scheduleId;
    }


    /**
     * There is no no-arg constructor, so every entry needs all eleven values. Several neighbouring
     * parameters share a type, such as the reportArea and orderArea doubles or the run of Strings.
     * Arguments passed in the wrong order still compile and land in the wrong fields, so keep
     * calls in exactly this parameter order.
     */
    public DayReportProgressDataBean(String flyUserId, int flag, double reportArea, String orderAddress, double orderArea, String cropName, String reportDate, int taskId, String orderNumber, String flyUserName, int scheduleId) {
        mFlyUserId = flyUserId;
        mFlag = flag;
        mReportArea = reportArea;
        mOrderAddress = orderAddress;
        mOrderArea = orderArea;
        mCropName = cropName;
        mReportDate = reportDate;
        mTaskId = taskId;
        mOrderNumber = orderNumber;
        mFlyUserName = flyUserName;
        mScheduleId = scheduleId;
    }

    public String getFlyUserId() {
        return mFlyUserId;
    }

    public void setFlyUserId(String flyUserId) {
        mFlyUserId = flyUserId;
    }

    public String getFlyUserName() {
        return mFlyUserName;
    }


    public void setFlyUserName(String flyUserName) {
        mFlyUserName = flyUserName;
    }


    public String getOrderNumber() {
        return mOrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        mOrderNumber = orderNumber;
    }


    public int getTaskId() {
        return mTaskId;
    }

    public void setTaskId(int taskId) {
        mTaskId = taskId;
    }

    public String getReportDate() {
        return mReportDate;
    }

    public void setReportDate(String reportDate) {
        mReportDate = reportDate;
    }

    public String getCropName() {
        return mCropName;
    }

    public void setCropName(String cropName) {
        mCropName = cropName;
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

    public double getReportArea() {
        return mReportArea;
    }

    public void setReportArea(double reportArea) {
        mReportArea = reportArea;
    }

    public int getFlag() {
        return mFlag;
    }

    public void setFlag(int flag) {
        mFlag = flag;
    }


}
