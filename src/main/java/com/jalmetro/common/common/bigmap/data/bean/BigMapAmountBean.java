/*
 * Holds map-wide totals, one area and three drone counts, copied from the server's data block and
 * shown beside the list. All fields default to zero, and the presenter relies on this when it
 * passes a fresh instance after a failure.
 */
package com.jalmetro.common.common.bigmap.data.bean;

/**
 *@description 图表架：总面积，正在作业的无人机，空闲的无人基，未上报数据的无人机
 */

public class BigMapAmountBean {
    private int mUnFlowNum;
    private double mAllArea;
    private int mWorkingUavNum;
    private int mFreeUavNum;

    public int getUnFlowNum() {
        return mUnFlowNum;
    }

    public void setUnFlowNum(int unFlowNum) {
        this.mUnFlowNum = unFlowNum;
    }

    public double getAllArea() {
        return mAllArea;
    }

    public void setAllArea(double allArea) {
        this.mAllArea = allArea;
    }

    public int getWorkingUavNum() {
        return mWorkingUavNum;
    }

    public void setWorkingUavNum(int workingUavNum) {
        this.mWorkingUavNum = workingUavNum;
    }

    public int getFreeUavNum() {
        return mFreeUavNum;
    }

    public void setFreeUavNum(int freeUavNum) {
        this.mFreeUavNum = freeUavNum;
    }
}
