/*
 * Holds one order record's details as plain mutable fields: identifiers, booking timestamp, work
 * cycle, crops, address, state, commit area, type text, self-operated flag and owner id. The
 * constructor fills every field at once, and the getters and setters read or replace them one at a
 * time, with no checks or conversion.
 */
package com.alnelio.management.team.managent.data.bean;

/**
 * 加单bean
 */

public class JoinOrderBean {

    private String mId;//加单id

    private int mDateTimeStampSeconds;//预约时间 (结构:1465429000 )

    private int mWorkCycle;//作业时间

    private String mCrops;

    private String mAddress;//作业地址

    private int mState; //订单状态

    private String mCommitArea;

    private String mItemType;//订单类型描述

    private boolean mIsSelfOperatingOrder; //是否是飞客自营订单
    /** 订单所属人ID */
    private String mOrderBelogPersonId;
    /** 加单ID */
    private String mIncreaseID;




    /**
     * The argument order differs from the field order: item type comes before commit area, and
     * state follows them, so callers must pass values in this signature's sequence. Nothing is
     * validated or copied, and null strings are stored as given.
     */
    public JoinOrderBean(String mId, int mDateTimeStampSeconds, int mWorkCycle, String mCrops, String mAddress, String mItemType, String mCommitArea,int mState, boolean mIsSelfOperatingOrder
            , String mOrderBelogPersonId, String increaseID) {
        this.mId = mId;
        this.mDateTimeStampSeconds = mDateTimeStampSeconds;
        this.mWorkCycle = mWorkCycle;
        this.mCrops = mCrops;
        this.mAddress = mAddress;
        this.mState = mState;
        this.mCommitArea = mCommitArea;
        this.mItemType = mItemType;
        this.mIsSelfOperatingOrder = mIsSelfOperatingOrder;
        this.mOrderBelogPersonId = mOrderBelogPersonId;
        this.mIncreaseID = increaseID;
    }

    public String getCommitArea() {
        return mCommitArea;
    }

    /**
     * Returns mIncreaseID, which the constructor takes from its last argument, increaseID.
     */
    public String getIncreaseId() {
        return mIncreaseID;
    }

    public void setIncreaseId(String mIncreaseID) {
        this.mIncreaseID = mIncreaseID;
    }

    public String getOrderBelogPersonId() {
        return mOrderBelogPersonId;
    }

    public void setOrderBelogPersonId(String mOrderBelogPersonId) {
        this.mOrderBelogPersonId = mOrderBelogPersonId;
    }

    public int getState() {

        return mState;
    }

    public void setState(int mState) {
        this.mState = mState;
    }

    public void setCommitArea(String mCommitArea) {
        this.mCommitArea = mCommitArea;
    }

    public String getId() {
        return mId;

    }

    public void setId(String mId) {
        this.mId = mId;
    }

    /**
     * Has no matching setter, so the booking timestamp is fixed at construction; it is an int
     * count of seconds, like the sample value on the field.
     */
    public int getDateTimeStampSeconds() {
        return mDateTimeStampSeconds;
    }



    public int getWorkCycle() {
        return mWorkCycle;
    }

    public void setWorkCycle(int mWorkCycle) {
        this.mWorkCycle = mWorkCycle;
    }

    public String getCrops() {
        return mCrops;
    }

    public void setCrops(String mCrops) {
        this.mCrops = mCrops;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getItemType() {
        return mItemType;
    }

    public void setItemType(String mItemType) {
        this.mItemType = mItemType;
    }

    public boolean isSelfOperatingOrder() {
        return mIsSelfOperatingOrder;
    }

    public void setSelfOperatingOrder(boolean mIsSelfOperatingOrder) {
        this.mIsSelfOperatingOrder = mIsSelfOperatingOrder;
    }
}
