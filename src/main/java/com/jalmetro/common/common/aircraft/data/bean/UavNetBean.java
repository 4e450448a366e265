/*
 * Holds a flat tool record as Gson maps it from JSON. It uses the same seven keys as the first
 * fields of UavDetailNetBean's PlaneToolBean, but has no reply wrapper and no plate, photo, date
 * or edit fields. toolId is an int, so a non-numeric id in the JSON fails parsing. Each other
 * field stays null when its key is absent, and each value is read and replaced through its own
 * getter and setter pair.
 */
package com.jalmetro.common.common.aircraft.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * des:动力机具
 */
public class UavNetBean {

    @SerializedName("toolId")
    private int mToolId;
    @SerializedName("toolModel")
    private String mToolModel;
    @SerializedName("toolUrl")
    private String mToolUrl;
    @SerializedName("flowMeterId")
    private String mFlowMeterId;
    @SerializedName("planeSn")
    private String mPlaneSn;
    @SerializedName("userName")
    private String mUserName;
    @SerializedName("memberId")
    private String mMemberId;

    public int getToolId() {
        return mToolId;
    }

    public void setToolId(int toolId) {
        mToolId = toolId;
    }

    public String getToolModel() {
        return mToolModel;
    }

    public void setToolModel(String toolModel) {
        mToolModel = toolModel;
    }

    public String getToolUrl() {
        return mToolUrl;
    }

    public void setToolUrl(String toolUrl) {
        mToolUrl = toolUrl;
    }

    public String getFlowMeterId() {
        return mFlowMeterId;
    }

    public void setFlowMeterId(String flowMeterId) {
        mFlowMeterId = flowMeterId;
    }

    public String getPlaneSn() {
        return mPlaneSn;
    }

    public void setPlaneSn(String planeSn) {
        mPlaneSn = planeSn;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getMemberId() {
        return mMemberId;
    }

    public void setMemberId(String memberId) {
        mMemberId = memberId;
    }
}
