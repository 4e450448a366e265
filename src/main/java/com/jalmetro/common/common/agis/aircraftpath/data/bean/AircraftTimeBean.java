/*
 * Holds one flight segment for drawing: the same numeric figures as the response's FlytimesBean,
 * without JSON annotations, plus the segment's geometry and its projected screen points. The
 * geometry must be set before AircraftPathOverlayRepository.convertToScreen runs. That method
 * reads it without a check and then stores one Point per coordinate back here through setPoints.
 * Unlike the other beans it is not Serializable, and android.graphics.Point holds whole-pixel int
 * coordinates.
 */
package com.jalmetro.common.common.agis.aircraftpath.data.bean;

import android.graphics.Color;
import android.graphics.Point;

import com.vividsolutions.jts.geom.Geometry;

public class AircraftTimeBean {

    private long startTime;
    private long endTime;
    private int moduleid;
    private int curflowPerSeconds;
    private double speed;
    private int moveRange;
    private int drugArea;
    private int drugAmount;
    private int duringTime;
    private int waitTime;
    /**
     * Null until convertToScreen fills it. Each conversion stores a new array instead of reusing
     * this one, so earlier references keep the old pixels.
     */
    private Point[] mPoints = null;
    /**
     * Default green colour, an Android packed ARGB int, until setColor is called.
     */
    private int mColor = Color.GREEN;
    /**
     * Geographic shape of the segment; its coordinate order sets the order of mPoints.
     */
    private Geometry mGeometry = null;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getModuleid() {
        return moduleid;
    }

    public void setModuleid(int moduleid) {
        this.moduleid = moduleid;
    }

    public int getCurflowPerSeconds() {
        return curflowPerSeconds;
    }

    public void setCurflowPerSeconds(int curflowPerSeconds) {
        this.curflowPerSeconds = curflowPerSeconds;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getMoveRange() {
        return moveRange;
    }

    public void setMoveRange(int moveRange) {
        this.moveRange = moveRange;
    }

    public int getDrugArea() {
        return drugArea;
    }

    public void setDrugArea(int drugArea) {
        this.drugArea = drugArea;
    }

    public int getDrugAmount() {
        return drugAmount;
    }

    public void setDrugAmount(int drugAmount) {
        this.drugAmount = drugAmount;
    }

    public int getDuringTime() {
        return duringTime;
    }

    public void setDuringTime(int duringTime) {
        this.duringTime = duringTime;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public Point[] getPoints() {
        return mPoints;
    }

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
        this.mGeometry = geometry;
    }

    public Geometry getGeometry(){
        return mGeometry;
    }

}
