/*
 * Holds one flight-trajectory record for display: model text, flowmeter id, user name and id,
 * position, icon URLs, area and bind id. Every field is set in the constructor and exposed through
 * a getter and setter pair. It implements Serializable, so it can be written with Java
 * serialization when the icon list it holds is serializable too.
 */
package com.jalmetro.common.common.flight_trajectory.data;

import java.io.Serializable;
import java.util.List;

/**
 * Purpose: 飞行轨迹实体
 */

public class FlightTrajectoryBean implements Serializable {
    private String mTotalModel;
    /**
     * Shown by the adapter with one decimal in 亩; values at or below zero are shown as 0.
     */
    private double mTotalArea;

    /**
     * Only the first URL is displayed; null or empty lists fall back to a default image.
     */
    private List<String> mToolIconUrl; // 机器图标list
    private String mPosition;
    private String mUserName;
    /**
     * Sent to the server as boundId when the record is deleted.
     */
    private int mBundId; //绑定id
    private String mFlowmeterid; //流量计id

    public String getmUserid() {
        return mUserid;
    }

    public void setmUserid(String mUserid) {
        this.mUserid = mUserid;
    }

    /**
     * Compared with the signed-in user's id to decide whether a flyer may delete this record.
     */
    private String mUserid;

    public int getmBundId() {
        return mBundId;
    }

    public void setmBundId(int mBundId) {
        this.mBundId = mBundId;
    }


    public FlightTrajectoryBean( String totalmodel,
                               String  flowmeterid,
                                String userName,
                                String position,
                                List toolIconUrl,
                                double totalArea,
                                int bundId,
                                String userid){
        mTotalModel=totalmodel;
        mFlowmeterid=flowmeterid;
        mUserName=userName;
        mPosition=position;
        mToolIconUrl=toolIconUrl;
        mTotalArea=totalArea;
        mBundId=bundId;
        mUserid=userid;
    }

    public String getmTotalModel() {
        return mTotalModel;
    }

    public void setmTotalModel(String mTotalModel) {
        this.mTotalModel = mTotalModel;
    }

    public double getmTotalArea() {
        return mTotalArea;
    }

    public void setmTotalArea(double mTotalArea) {
        this.mTotalArea = mTotalArea;
    }

    public List<String> getmToolIconUrl() {
        return mToolIconUrl;
    }

    public void setmToolIconUrl(List<String> mToolIconUrl) {
        this.mToolIconUrl = mToolIconUrl;
    }

    public String getmPosition() {
        return mPosition;
    }

    public void setmPosition(String mPosition) {
        this.mPosition = mPosition;
    }

    public String getmUserName() {
        return mUserName;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getmFlowmeterid() {
        return mFlowmeterid;
    }

    public void setmFlowmeterid(String mFlowmeterid) {
        this.mFlowmeterid = mFlowmeterid;
    }
}
