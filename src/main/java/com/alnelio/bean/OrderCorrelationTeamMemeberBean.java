/*
 * Holds one team member's record for a work order: a state, an area, a flow meter id, the times
 * the work was taken, started, completed, ignored and created, plus phone, name and avatar
 * address. It implements Serializable, so a whole record can be stored in a Bundle or an Intent
 * extra. Every method is a plain accessor with no checks.
 */
package com.alnelio.bean;

import java.io.Serializable;

/**
 * 与工单相关的团队成员（开展作业，未开展作业，放弃作业）
 */

public class OrderCorrelationTeamMemeberBean implements Serializable {

    /**
     * 成员状态
     */
    private int mState;
    /**
     * 面积
     */
    private double mArea;
    /**
     * 流量计——id
     */
    private String mFlowMeterId;
    /**
     * 团队成员领取开始时间
     */
    private String mGetTime;
    /**
     * 团队成员作业开始时间
     */
    private String mStartTime;
    /**
     * 团队成员完成作业时间
     */
    private String mCompletionTime;
    /**
     * 团队成员忽略作业时间
     */
    private String mIgnoreTime;
    /**
     * 团队成员创建时间
     */
    private String mCreationTime;
    /**
     * 团队成员电话
     */
    private long mPhone;
    /**
     * 团队成员名字
     */
    private String mLiableName;
    /**
     * 团队成员头像
     */
    private String mHeadUrl;

    /**
     * Accessor names keep the field's m prefix, so the property is read through getmState and
     * setmState rather than getState.
     */
    public int getmState() {
        return mState;
    }

    public void setmState(int state) {
        this.mState = state;
    }

    /**
     * The area is a double; this class gives it no unit.
     */
    public double getmArea() {
        return mArea;
    }

    public void setmArea(double area) {
        this.mArea = area;
    }

    public String getmFlowMeterId() {
        return mFlowMeterId;
    }

    public void setmFlowMeterId(String flowmeterid) {
        this.mFlowMeterId = flowmeterid;
    }

    /**
     * All five times are kept as strings, with no parsing or format check.
     */
    public String getmGetTime() {
        return mGetTime;
    }

    public void setmGetTime(String gettime) {
        this.mGetTime = gettime;
    }

    public String getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(String starttime) {
        this.mStartTime = starttime;
    }

    public String getmCompletionTime() {
        return mCompletionTime;
    }

    public void setmCompletionTime(String completionTime) {
        this.mCompletionTime = completionTime;
    }

    public String getmIgnoreTime() {
        return mIgnoreTime;
    }

    public void setmIgnoreTime(String ignoreTime) {
        this.mIgnoreTime = ignoreTime;
    }

    public String getmCreationTime() {
        return mCreationTime;
    }

    public void setmCreationTime(String creationTime) {
        this.mCreationTime = creationTime;
    }

    /**
     * The phone is held as a long number, not a string, and reads 0 when unset.
     */
    public long getmPhone() {
        return mPhone;
    }

    public void setmPhone(long phone) {
        this.mPhone = phone;
    }

    public String getmLiableName() {
        return mLiableName;
    }

    public void setmLiableName(String liableName) {
        this.mLiableName = liableName;
    }

    public String getmHeadUrl() {
        return mHeadUrl;
    }

    public void setmHeadUrl(String headUrl) {
        this.mHeadUrl = headUrl;
    }
}
