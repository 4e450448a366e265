/*
 * Holds one order row for the statistics screens as plain mutable state. It is filled through a
 * fourteen-argument constructor and read or changed through getters and setters. In the code
 * shown, TeamRankListDetailConverter builds it and turns the server's numbers into display strings
 * before storing them.
 */
package com.alnelio.workstatistical.data.bean;

/**
 * function:订单统计 每个订单Bean
 */

public class SummaryOrderBean {
    private String mId;//服务器的id
    private long mDateTimeStampSeconds;//时间，时间戳 秒
    private int mWorkCycle;//历时多少天，如果工期大于1天就是多天 如：5天、3天
    private String mCrops;//作物
    private String mAddress;//地址
    private String mCommitWorkArea;//申报面积
    private String mSettlementArea;//结算面积
    /**
     * The detail converter stores the order entity's type here. The entity's separate orderType
     * value decides mIsSelfOperatingOrder instead.
     */
    private int mOrderType;//订单类型
    private boolean mIsSelfOperatingOrder; //true 自主 ；false 平台
    private boolean mArreaIsEqual;//末条数据是否相等， true相等，false 不相等
    private String mIncreaseID;//自增id
    private String mOrderBelogPersonId;//订单归属人id
    /**
     * The detail converter fills this from the order-level submitted area and fills
     * mCommitWorkArea from the per-crop submitted area. Both are strings with one decimal.
     */
    private String mCommitArea;
    private String mSubmitterName;
    /**
     * Parameter order differs from field order: orderBelogPersonId comes before increaseID. Both
     * are Strings, so swapping the two arguments still compiles and silently mixes the values.
     */
    public SummaryOrderBean(String id, long dateTimeStampSeconds, int workCycle, String crops, String address,
                            String commitWorkArea, String settlementArea, int orderType,boolean isSelfOperatingOrder,
                            boolean arreaIsEqual,String orderBelogPersonId,String increaseID, String commitArea,String submitterName) {
        mId = id;
        mDateTimeStampSeconds = dateTimeStampSeconds;
        mWorkCycle = workCycle;
        mCrops = crops;
        mAddress = address;
        mCommitWorkArea = commitWorkArea;
        mOrderType = orderType;
        mSettlementArea = settlementArea;
        mIsSelfOperatingOrder = isSelfOperatingOrder;
        mArreaIsEqual = arreaIsEqual;
        mIncreaseID = increaseID;
        mOrderBelogPersonId = orderBelogPersonId;
        mCommitArea = commitArea;
        mSubmitterName=submitterName;
    }

    /**
     * This is the only getter with a null fallback, returning "" instead of null. The detail
     * converter passes "" here anyway.
     */
    public String getSubmitterName() {
        return mSubmitterName == null ? "" : mSubmitterName;
    }

    public String getCommitArea() {
        return mCommitArea;
    }

    public void setCommitArea(String commitArea) {
        mCommitArea = commitArea;
    }

    public String getIncreaseId() {
        return mIncreaseID;
    }

    public void setIncreaseId(String increaseId) {
        mIncreaseID = increaseId;
    }

    public String getOrderBelogPersonId() {
        return mOrderBelogPersonId;
    }

    public void setOrderBelogPersonId(String orderBelogPersonId) {
        mOrderBelogPersonId = orderBelogPersonId;
    }

    public int getOrderType() {
        return mOrderType;
    }

    public void setOrderType(int orderType) {
        mOrderType = orderType;
    }

    public String getCommitWorkArea() {
        return mCommitWorkArea;
    }

    public String getSettlementArea() {
        return mSettlementArea;
    }

    public void setSettlementArea(String settlementArea) {
        mSettlementArea = settlementArea;
    }

    public void setCommitWorkArea(String commitWorkArea) {
        mCommitWorkArea = commitWorkArea;
    }

    public boolean isArreaIsEqual() {
        return mArreaIsEqual;
    }

    public void setArreaIsEqual(boolean arreaIsEqual) {
        mArreaIsEqual = arreaIsEqual;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public long getDateTimeStampSeconds() {
        return mDateTimeStampSeconds;
    }

    public void setDateTimeStampSeconds(long dateTimeStampSeconds) {
        mDateTimeStampSeconds = dateTimeStampSeconds;
    }

    public int getWorkCycle() {
        return mWorkCycle;
    }

    public void setWorkCycle(int workCycle) {
        mWorkCycle = workCycle;
    }

    public String getCrops() {
        return mCrops;
    }

    public void setCrops(String crops) {
        mCrops = crops;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public boolean isSelfOperatingOrder() {
        return mIsSelfOperatingOrder;
    }

    public void setSelfOperatingOrder(boolean selfOperatingOrder) {
        mIsSelfOperatingOrder = selfOperatingOrder;
    }

}
