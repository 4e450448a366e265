/*
 * Holds seven summary figures for a flight track, the same set and types as the response's
 * FlytimesAmountBean but without JSON annotations, so it carries no key mapping of its own. The
 * sums and the range are ints, and the averaged flow and speed are doubles. Being Serializable,
 * instances can go wherever Java serialization is used.
 */
package com.jalmetro.common.common.agis.aircraftpath.data.bean;

import java.io.Serializable;

public class AircraftPathAmountBean implements Serializable {
    private int mSumDrugArea;
    private int mSumDrugAmount;
    private int mAvgMoveRange;
    /**
     * A double like mAvgSpeed, while every other figure here is an int.
     */
    private double mAvgCurFlowPerSecond;
    private int mSumWaitTime;
    private int mSumDuringTime;
    private double mAvgSpeed;

    public int getSumDrugArea() {
        return mSumDrugArea;
    }

    public void setSumDrugArea(int sumDrugArea) {
        this.mSumDrugArea = sumDrugArea;
    }

    public int getSumDrugAmount() {
        return mSumDrugAmount;
    }

    public void setSumDrugAmount(int sumDrugAmount) {
        this.mSumDrugAmount = sumDrugAmount;
    }

    public int getAvgMoveRange() {
        return mAvgMoveRange;
    }

    public void setAvgMoveRange(int avgMoveRange) {
        this.mAvgMoveRange = avgMoveRange;
    }

    public double getAvgCurFlowPerSecond() {
        return mAvgCurFlowPerSecond;
    }

    public void setAvgCurFlowPerSecond(double avgCurFlowPerSecond) {
        this.mAvgCurFlowPerSecond = avgCurFlowPerSecond;
    }

    public int getSumWaitTime() {
        return mSumWaitTime;
    }

    public void setSumWaitTime(int sumWaitTime) {
        this.mSumWaitTime = sumWaitTime;
    }

    public int getSumDuringTime() {
        return mSumDuringTime;
    }

    public void setSumDuringTime(int sumDuringTime) {
        this.mSumDuringTime = sumDuringTime;
    }

    public double getAvgSpeed() {
        return mAvgSpeed;
    }

    public void setAvgSpeed(double avgSpeed) {
        this.mAvgSpeed = avgSpeed;
    }
}
