/*
 * Adapts an AMapLocation to ILocation by forwarding every getter to the wrapped object, so the
 * values keep the library's units and meaning.
 */
package com.jalmetro.common.common.agis.location;

import com.amap.api.location.AMapLocation;

public class ABaseLocation extends BaseLocation {
    private AMapLocation mMapLocation = null;

    /**
     * The location is stored as given; a null argument makes every getter throw
     * NullPointerException.
     */
    public ABaseLocation(AMapLocation location) {
        mMapLocation = location;
    }

    @Override
    public float getAccuracy() {
        return mMapLocation.getAccuracy();
    }

    @Override
    public double getAltitude() {
        return mMapLocation.getAltitude();
    }

    @Override
    public double getLatitude() {
        return mMapLocation.getLatitude();
    }

    @Override
    public double getLongitude() {
        return mMapLocation.getLongitude();
    }

    @Override
    public float getSpeed() {
        return mMapLocation.getSpeed();
    }

    @Override
    public long getTime() {
        return mMapLocation.getTime();
    }

    @Override
    public int getSatellites() {
        return mMapLocation.getSatellites();
    }
}
