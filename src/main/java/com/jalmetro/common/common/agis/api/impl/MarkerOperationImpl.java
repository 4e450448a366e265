/*
 * Plain state holder behind a marker. It keeps the resource ID, marker number, location and
 * visibility string, and returns each of them unchanged.
 */
package com.jalmetro.common.common.agis.api.impl;

import android.support.annotation.DrawableRes;

import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.IMarkerOperation;

public class MarkerOperationImpl implements IMarkerOperation {

    private String mVisible;
    private int mResId;
    private ILatLng mLatLan;
    private String mMarkerNum;

    public MarkerOperationImpl() {
        this.mVisible = IMarkerOperation.VISIBLE;
        // -1 means no image has been set yet, matching the interface's rule for getImageResource.
        this.mResId = -1;
        this.mLatLan = null;
        // The default is "0", but setImageResource stores "" for a null number, so "never set" and
        // "set to null" read differently.
        this.mMarkerNum = "0";
    }

    @Override
    public void setVisible(@Visible String visible) {
        // Anything but VISIBLE, null included, becomes INVISIBLE.
        if(IMarkerOperation.VISIBLE.equals(visible)) this.mVisible = IMarkerOperation.VISIBLE;
        else this.mVisible = IMarkerOperation.INVISIBLE;
    }

    @Override
    public void setImageResource(@DrawableRes int resourceID, String markerNum) {
        this.mResId = resourceID;
        this.mMarkerNum = (markerNum == null ? "" : markerNum);
    }

    @Override
    public void setLocation(ILatLng location) {
        this.mLatLan = location;
    }

    @Override
    public int getImageResource() {
        return this.mResId;
    }

    @Override
    public ILatLng getLocation() {
        return this.mLatLan;
    }

    @Override
    public String getMarkerNum() {
        return this.mMarkerNum;
    }

    /**
     * Not part of the interface; a caller needs this concrete type to read the visibility.
     */
    public String getVisible() {
        return this.mVisible;
    }
}
