/*
 * Carries one flight's figures together with its geographic shape and the screen points derived
 * from that shape, for drawing on a map. It has no Gson keys and is not Serializable, so it is
 * filled only through its setters. AircraftPathOverlayRepository.convertToScreen reads the
 * geometry and writes the point array, so setGeometry must run before that call.
 */
package com.jalmetro.common.common.aircraftpath.data.bean;

import android.graphics.Color;
import android.graphics.Point;

import com.vividsolutions.jts.geom.Geometry;

/**
 *
 * 飞机位置信息(查询后的原有元素)
 */
 public class AircraftTimeBean {

    /**
     * Start and end are plain longs; nothing enforces a unit or an order between them, so an end
     * before the start is stored as given.
     */
    private  long mStartTime;//开始时间
    private  long mEndTime;//结束时间
    private   int mModuleid;
    private double mPlotArea;
    private double mCurflowPerSeconds;
    private double mSpeed;
    private double mMoveRange;
    private  double mDrugArea;
    private  int mDrugAmount;
    private  int mDuringTime;
    private  int mWaitTime;


    /**
     * Null until convertToScreen runs. After that it holds one Point per geometry coordinate, in
     * the same order, and each later call replaces it with a new array.
     */
    private Point[] mPoints = null;//屏幕坐标点
    private int mColor = Color.GREEN;
    /**
     * Must be non-null before convertToScreen, which calls getCoordinates on it without a check
     * and would otherwise throw a NullPointerException.
     */
    private Geometry mGeometry = null;

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }


    public int getModuleid() {
        return mModuleid;
    }

    public void setModuleid(int moduleid) {
        this.mModuleid = moduleid;
    }

    public double getPlotArea() {
        return mPlotArea;
    }

    public void setPlotArea(double plotArea) {
        this.mPlotArea = plotArea;
    }

    public double getCurflowPerSeconds() {
        return mCurflowPerSeconds;
    }

    public void setCurflowPerSeconds(double curflowPerSeconds) {
        this.mCurflowPerSeconds = curflowPerSeconds;
    }

    public double getSpeed() {
        return mSpeed;
    }

    public void setSpeed(double speed) {
        this.mSpeed = speed;
    }

    public double getMoveRange() {
        return mMoveRange;
    }

    public void setMoveRange(double moveRange) {
        this.mMoveRange = moveRange;
    }

    public double getDrugArea() {
        return mDrugArea;
    }

    public void setDrugArea(double drugArea) {
        this.mDrugArea = drugArea;
    }

    public int getDrugAmount() {
        return mDrugAmount;
    }

    public void setDrugAmount(int drugAmount) {
        this.mDrugAmount = drugAmount;
    }

    public int getDuringTime() {
        return mDuringTime;
    }

    public void setDuringTime(int duringTime) {
        this.mDuringTime = duringTime;
    }

    public int getWaitTime() {
        return mWaitTime;
    }

    public void setWaitTime(int waitTime) {
        this.mWaitTime = waitTime;
    }


    public Point[] getPoints() {
        return mPoints;
    }

    /**
     * Stores the caller's array reference itself, so any later change the caller makes to that
     * array shows up here.
     */
    public void setPoints(Point[] points) {
        this.mPoints = points;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        this.mColor = color;
    }


    public void setGeometry(Geometry geometry) {
        mGeometry = geometry;
    }


    public Geometry getGeometry() {
        return mGeometry;
    }
}
