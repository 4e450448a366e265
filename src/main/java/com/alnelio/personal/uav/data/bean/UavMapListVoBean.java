/*
 * One record row of the UAV measurement list. It keeps area, coordinates, spraying time, dose and
 * its unit, plot size, flight count, module id, name, work date and average spraying speed, all as
 * Strings exactly as they were set. It names its own item layout as its view type.
 */
package com.alnelio.personal.uav.data.bean;

import com.alnelio.R;

/**
 * Implements IUavMapListVoBean so record rows and the digest row can share one list, with their
 * layout ids telling them apart.
 */
public class UavMapListVoBean implements IUavMapListVoBean {
    /**
     * 作业面积
     */
    private String mSprayingArea;
    /**
     * X坐标
     */
    private String mPositionX;
    /**
     * Y坐标
     */
    private String mPositionY;
    /**
     * 作业时间
     */
    private String mSprayingTime;
    /**
     * 总作业量
     */
    private String mSprayingDose;
    /**
     * 作业量单位
     */
   private String mSprayingDoseUnit;
    /**
     * 小区亩数
     */
    private String mPlotArea;
    /**
     * 飞行次数
     */
    private String mFlyTimes;
    /**
     * 模块ID
     */
    private String mModuleId;
    /**
     * 名称
     */
    private String mName;
    /**
     * 作业日期
     */
    private String mWorkDate;
    /**
     * 平均喷洒速率
     */
    private String mSprayingSpeed;

    public String getSprayingArea() {
        return mSprayingArea;
    }

    public void setSprayingArea(String sprayingArea) {
        mSprayingArea = sprayingArea;
    }

    /**
     * Coordinates are stored as text and nothing here converts or range-checks them, so any
     * numeric use must parse them first.
     */
    public String getPositionX() {
        return mPositionX;
    }

    public void setPositionX(String positionX) {
        mPositionX = positionX;
    }

    public String getPositionY() {
        return mPositionY;
    }
    public void setPositionY(String positionY) {
        mPositionY = positionY;
    }
    public String getSprayingTime() {
        return mSprayingTime;
    }
    public void setSprayingTime(String sprayingTime) {
        mSprayingTime = sprayingTime;
    }
    /**
     * The dose and its unit are kept in separate fields, so showing a dose needs both
     * getSprayingDose and getSprayingDoseUnit.
     */
    public String getSprayingDose() {
        return mSprayingDose;
    }

    public void setSprayingDose(String sprayingDose) {
        mSprayingDose = sprayingDose;
    }

    public String getSprayingDoseUnit() {
        return mSprayingDoseUnit;
    }

    public void setSprayingDoseUnit(String sprayingDoseUnit) {
        mSprayingDoseUnit = sprayingDoseUnit;
    }

    public String getPlotArea() {
        return mPlotArea;
    }

    public void setPlotArea(String plotArea) {
        mPlotArea = plotArea;
    }

    public String getFlyTimes() {
        return mFlyTimes;
    }

    public void setFlyTimes(String flyTimes) {
        mFlyTimes = flyTimes;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public void setModuleId(String moduleId) {
        mModuleId = moduleId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getWorkDate() {
        return mWorkDate;
    }

    public void setWorkDate(String workDate) {
        mWorkDate = workDate;
    }

    public String getSprayingSpeed() {
        return mSprayingSpeed;
    }

    public void setSprayingSpeed(String sprayingSpeed) {
        mSprayingSpeed = sprayingSpeed;
    }

    @Override
    public int getViewType() {
        // Returns the record layout, which is a different resource from the digest layout, so the
        // two row kinds never share a view type.
        return R.layout.item_uav_list_map;
    }
}
