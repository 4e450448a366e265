package com.jalmetro.common.common.heatmap.data.bean;

/**
 * <p>Description: 作业车辆位置 (车名与经纬度)</p>
 */
public class CarLocationBean {
    private double mLon;
    private double mLat;
    private String mCarName;

    public double getmLon() {
        return mLon;
    }

    public void setmLon(double mLon) {
        this.mLon = mLon;
    }

    public double getmLat() {
        return mLat;
    }

    public void setmLat(double mLat) {
        this.mLat = mLat;
    }

    public String getmCarName() {
        return mCarName;
    }

    public void setmCarName(String mCarName) {
        this.mCarName = mCarName;
    }
}
