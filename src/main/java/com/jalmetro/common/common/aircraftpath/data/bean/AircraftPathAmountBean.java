/*
 * Holds totals and averages for a group of flights as plain serializable fields with getters and
 * setters and no logic of its own. Unlike FlytimesAmountBean in AircraftPathNetBean, the drug
 * amount and the average move range here are int. Filling them from that class's double values
 * therefore needs a cast that drops the fraction, so 12.9 becomes 12.
 */
package com.jalmetro.common.common.aircraftpath.data.bean;

import java.io.Serializable;

/**
 * 任务统计信息
 */

public class AircraftPathAmountBean implements Serializable {

    private double mSumDrugArea;//药剂面积
    private int mSumDrugAmount;//药剂量
    /**
     * This average is stored as an int, so whoever sets it must already have dropped or rounded
     * any fractional part.
     */
    private int mAvgMoveRange;//平均移动距离
    private double mSumPlotArea;//作业总面积
    private double mAvgCurFlowPerSecond;//平均流量
    /**
     * Both time totals are ints, and they keep whatever unit the setter supplies.
     */
    private int mSumWaitTime;//作业总等待时间
    private int mSumDuringTime;//作业总时间
    private double mAvgSpeed;//平均速度

    public double getSumDrugArea() {
        return mSumDrugArea;
    }

    public void setSumDrugArea(double sumDrugArea) {
        mSumDrugArea = sumDrugArea;
    }

    public int getSumDrugAmount() {
        return mSumDrugAmount;
    }

    public void setSumDrugAmount(int sumDrugAmount) {
        mSumDrugAmount = sumDrugAmount;
    }

    public int getAvgMoveRange() {
        return mAvgMoveRange;
    }

    public void setAvgMoveRange(int avgMoveRange) {
        mAvgMoveRange = avgMoveRange;
    }

    public double getmSumPlotArea() {
        return mSumPlotArea;
    }

    public void setmSumPlotArea(double msumplotarea) {
        this.mSumPlotArea = msumplotarea;
    }

    public double getAvgCurFlowPerSecond() {
        return mAvgCurFlowPerSecond;
    }

    public void setAvgCurFlowPerSecond(double avgCurFlowPerSecond) {
        mAvgCurFlowPerSecond = avgCurFlowPerSecond;
    }

    public int getSumWaitTime() {
        return mSumWaitTime;
    }

    public void setSumWaitTime(int sumWaitTime) {
        mSumWaitTime = sumWaitTime;
    }

    public int getSumDuringTime() {
        return mSumDuringTime;
    }

    public void setSumDuringTime(int sumDuringTime) {
        mSumDuringTime = sumDuringTime;
    }

    public double getAvgSpeed() {
        return mAvgSpeed;
    }

    public void setAvgSpeed(double avgSpeed) {
        mAvgSpeed = avgSpeed;
    }
}
