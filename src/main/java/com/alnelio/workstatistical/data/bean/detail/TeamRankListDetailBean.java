/*
 * Holds the converted detail of one team member for display: crop areas, the orders taken part in,
 * the order count, the pilot name and the submitted area total. TeamRankListDetailConverter fills
 * every field from the network bean and keeps crop areas as strings.
 */
package com.alnelio.workstatistical.data.bean.detail;

import com.alnelio.workstatistical.data.bean.SummaryOrderBean;

import java.util.ArrayList;

/**
 * function:专员团队管理，排行列表 单个人 详情bean
 */

public class TeamRankListDetailBean {
    private ArrayList<CropsBean> mCropsList;
    private ArrayList<SummaryOrderBean> mJoinOrderList;//参与的订单列表
    /**
     * Taken from the server's orderCount, not counted from mJoinOrderList.
     */
    private int mJoinOrderNumber;//参与的订单个数
    private String mPilotName;//飞手姓名
    private double mCommitWorkArea;//提交了的面积

    public int getJoinOrderNumber() {
        return mJoinOrderNumber;
    }

    public void setJoinOrderNumber(int joinOrderNumber) {
        mJoinOrderNumber = joinOrderNumber;
    }

    public double getCommitWorkArea() {
        return mCommitWorkArea;
    }

    public void setCommitWorkArea(double commitWorkArea) {
        mCommitWorkArea = commitWorkArea;
    }

    public ArrayList<CropsBean> getCropsList() {
        return mCropsList;
    }

    public void setCropsList(ArrayList<CropsBean> cropsList) {
        mCropsList = cropsList;
    }

    public ArrayList<SummaryOrderBean> getJoinOrderList() {
        return mJoinOrderList;
    }

    public void setJoinOrderList(ArrayList<SummaryOrderBean> joinOrderList) {
        mJoinOrderList = joinOrderList;
    }

    public String getPilotName() {
        return mPilotName;
    }

    public void setPilotName(String pilotName) {
        mPilotName = pilotName;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing TeamRankListDetailBean instance,
     * written as outer.new CropsBean().
     */
    public class CropsBean{
        private String cropName;
        private String cropArea;

        public String getCropName() {
            return cropName;
        }

        public void setCropName(String cropName) {
            this.cropName = cropName;
        }

        public String getCropArea() {
            return cropArea;
        }

        public void setCropArea(String cropArea) {
            this.cropArea = cropArea;
        }
    }
}
