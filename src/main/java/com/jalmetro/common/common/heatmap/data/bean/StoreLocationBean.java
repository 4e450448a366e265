package com.jalmetro.common.common.heatmap.data.bean;

/**
 * <p>Description: 网点位置 (网点id与经纬度)</p>
 */
public class StoreLocationBean {
    private double mLon;
    private double mLat;
    private String mId;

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

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
