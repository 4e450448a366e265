/*
 * Holds work-summary figures, crop and order lists and a champion flag as plain fields.
 * SummaryConverter builds it from a SummaryNetBean, so any field it does not fill keeps Java's
 * default of zero, false or null.
 */
package com.alnelio.workstatistical.data.bean.rummary;

import com.alnelio.workstatistical.data.bean.SummaryOrderBean;
import com.alnelio.workstatistical.data.bean.detail.TeamRankListDetailBean;

import java.util.ArrayList;

public class SummaryBean {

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

    private int mJoinOrderNumber;

    private double mCommitWorkArea;

    public ArrayList<TeamRankListDetailBean.CropsBean> getCropsList() {
        return mCropsList;
    }

    public void setCropsList(ArrayList<TeamRankListDetailBean.CropsBean> cropsList) {
        this.mCropsList = cropsList;
    }

    /**
     * Stays null when the response has no crop entries, because SummaryConverter sets it only for
     * a non-empty list, so callers should check for null rather than for empty.
     */
    private ArrayList<TeamRankListDetailBean.CropsBean> mCropsList;

    public ArrayList<SummaryOrderBean> getJoinOrderList() {
        return mJoinOrderList;
    }

    public void setJoinOrderList(ArrayList<SummaryOrderBean> joinOrderList) {
        this.mJoinOrderList = joinOrderList;
    }

    /**
     * Likewise null, not empty, when the response lists no orders.
     */
    private ArrayList<SummaryOrderBean> mJoinOrderList;

    public boolean isCampions() {
        return isCampions;
    }

    public void setCampions(boolean campions) {
        isCampions = campions;
    }

    /**
     * False by default; SummaryConverter sets it to true only when the response's isChampions text
     * is exactly "1".
     */
    private boolean isCampions;


    public String getPilotName() {
        return mPilotName;
    }

    public void setPilotName(String pilotName) {
        this.mPilotName = pilotName;
    }

    private String mPilotName;

    public double getSettlementTotalArea() {
        return mSettlementTotalArea;
    }

    public void setSettlementTotalArea(double settlementTotalArea) {
        this.mSettlementTotalArea = settlementTotalArea;
    }

    private double mSettlementTotalArea;

    public double getTotalIncome() {
        return mTotalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.mTotalIncome = totalIncome;
    }

    private double mTotalIncome;


    /**
     * Non-static inner class, so an instance needs an enclosing SummaryBean, as in summaryBean.new
     * CropsBean(); the area is kept as text.
     */
    public class CropsBean {
        /**
         * cropName : 稻谷
         * cropArea : 0.10
         */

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
