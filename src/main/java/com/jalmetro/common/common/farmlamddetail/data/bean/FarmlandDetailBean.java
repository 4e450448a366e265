/*
 * Holds one farmland's display data: text fields, coordinates, list position, map marker, spatial
 * reference and geometry strings. The constructor copies every value from a network farmland
 * entity through the setters. The public getters and setters let later code read or replace any of
 * these fields on the same bean.
 */
package com.jalmetro.common.common.farmlamddetail.data.bean;

import com.amap.api.maps.model.Marker;

public class FarmlandDetailBean {

    private String mArea;
    private String mApron;
    private String mObstacles;
    private String mSlope;
    private String mRemarks;
    private String mPictureUrl;
    private String mLocation;
    private String mAddress;

    /**
     * Latitude and longitude are doubles, so they default to 0.0 until the constructor sets them
     * from the entity.
     */
    private double mLatitude;
    private double mLongitude;
    private int mPosition;
    /**
     * Holds the Marker reference returned by the entity rather than a marker created here, so the
     * bean and the entity refer to the same object.
     */
    private Marker mMarker;
    private String mSrid;
    private String mFarmlandGeom;

    /**
     * Filled from the entity's getXy() in the constructor; the two names differ, which matters
     * when tracing where this value comes from.
     */
    private String mLocationxy;

    public String getLocationxy() {
        return mLocationxy;
    }

    public void setLocationxy(String locationxy) {
        mLocationxy = locationxy;
    }

    public String getSrid() {
        return mSrid;
    }

    public void setSrid(String srid) {
        mSrid = srid;
    }

    public String getFarmlandGeom() {
        return mFarmlandGeom;
    }

    public void setFarmlandGeom(String farmlandGeom) {
        mFarmlandGeom = farmlandGeom;
    }

    /**
     * Copies all fifteen fields through their setters, so setter logic applies during construction
     * too; a null farmlandsEntity throws NullPointerException on the first call.
     */
    public FarmlandDetailBean(FarmlandDetailNetBean.DatasEntity.FarmlandsEntity farmlandsEntity){
        setAddress(farmlandsEntity.getAddress());
        setApron(farmlandsEntity.getApron());
        setArea(farmlandsEntity.getArea());
        setObstacles(farmlandsEntity.getObstacles());
        setLatitude(farmlandsEntity.getLatitude());
        setLocation(farmlandsEntity.getLocation());
        setLongitude(farmlandsEntity.getLongitude());
        setMarker(farmlandsEntity.getMarker());
        setPictureUrl(farmlandsEntity.getPictureUrl());
        setPosition(farmlandsEntity.getPosition());
        setRemarks(farmlandsEntity.getRemarks());
        setSlope(farmlandsEntity.getSlope());
        setSrid(farmlandsEntity.getSrid());
        setFarmlandGeom(farmlandsEntity.getFarmlandGeom());
        setLocationxy(farmlandsEntity.getXy());
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public Marker getMarker() {
        return mMarker;
    }

    public void setMarker(Marker marker) {
        mMarker = marker;
    }

    public void setArea(String area) {
        this.mArea = area;
    }

    public void setPictureUrl(String pictureUrl) {
        this.mPictureUrl = pictureUrl;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setSlope(String slope) {
        mSlope = slope;
    }

    public void setObstacles(String obstacles) {
        mObstacles = obstacles;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
    }

    public void setApron(String apron) {
        mApron = apron;
    }

    /**
     * The string getters return exactly what the constructor or a later setter stored, with no
     * trimming or default value.
     */
    public String getArea() {
        return mArea;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getSlope() {
        return mSlope;
    }

    public String getObstacles() {
        return mObstacles;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public String getApron() {
        return mApron;
    }

}
