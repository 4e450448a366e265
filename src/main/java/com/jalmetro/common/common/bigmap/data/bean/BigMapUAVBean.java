/*
 * Carries one drone's row for the map list. Every value, including dates, speeds and positions, is
 * kept as the server's text and is not parsed into a number. The repository fills each field
 * except mWaitTime from one server list entry. The class implements Serializable and has only
 * String fields, so an instance can be serialized whole.
 */
package com.jalmetro.common.common.bigmap.data.bean;

import java.io.Serializable;

/**
 *@description 无人机地图列表项：名字，喷洒面积，作业时间，喷洒量
 */

public class BigMapUAVBean implements Serializable {
    /**
     * Copied unchanged from the list entry's date; no format is checked here.
     */
    private String mDate;
    private String mName;
    private String mSpeed;
    private String mModuleId;
    private String mPolygonArea;
    private String mDrugArea;
    private String mDuringTime;
    /**
     * The repository's mapping never sets this, so it reads null on beans built there.
     */
    private String mWaitTime;
    private String mDrugAmount;
    private String mFlyTimes;
    /**
     * Set from getDrugAmountMu, separately from mDrugAmount; both are stored exactly as received.
     */
    private String mDrugAmountMu;
    /**
     * Both position values stay strings; callers must parse them before any numeric use.
     */
    private String mPositionX;
    private String mPositionY;

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getSpeed() {
        return mSpeed;
    }

    public void setSpeed(String speed) {
        this.mSpeed = speed;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public void setModuleId(String moduleId) {
        this.mModuleId = moduleId;
    }

    public String getPolygonArea() {
        return mPolygonArea;
    }

    public void setPolygonArea(String polygonArea) {
        this.mPolygonArea = polygonArea;
    }

    public String getDrugArea() {
        return mDrugArea;
    }

    public void setDrugArea(String drugArea) {
        this.mDrugArea = drugArea;
    }

    public String getDuringTime() {
        return mDuringTime;
    }

    public void setDuringTime(String duringTime) {
        this.mDuringTime = duringTime;
    }

    public String getWaitTime() {
        return mWaitTime;
    }

    public void setWaitTime(String waitTime) {
        this.mWaitTime = waitTime;
    }

    public String getDrugAmount() {
        return mDrugAmount;
    }

    public void setDrugAmount(String drugAmount) {
        this.mDrugAmount = drugAmount;
    }

    public String getFlyTimes() {
        return mFlyTimes;
    }

    public void setFlyTimes(String flyTimes) {
        this.mFlyTimes = flyTimes;
    }

    public String getDrugAmountMu() {
        return mDrugAmountMu;
    }

    public void setDrugAmountMu(String drugAmountMu) {
        this.mDrugAmountMu = drugAmountMu;
    }

    public String getPositionX() {
        return mPositionX;
    }

    public void setPositionX(String positionX) {
        this.mPositionX = positionX;
    }

    public String getPositionY() {
        return mPositionY;
    }

    public void setPositionY(String positionY) {
        this.mPositionY = positionY;
    }
}
