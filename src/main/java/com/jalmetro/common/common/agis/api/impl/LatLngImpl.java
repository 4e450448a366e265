package com.jalmetro.common.common.agis.api.impl;

import com.jalmetro.common.common.agis.api.ILatLng;

/**
 * An immutable latitude/longitude point in degrees.
 */
public class LatLngImpl implements ILatLng {

    private final double mLatitude;
    private final double mLongitude;

    public LatLngImpl(double latitude, double longitude) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
    }

    @Override
    public double getLatitude() {
        return this.mLatitude;
    }

    @Override
    public double getLongitude() {
        return this.mLongitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLngImpl)) return false;
        LatLngImpl other = (LatLngImpl) o;
        return Double.compare(mLatitude, other.mLatitude) == 0
                && Double.compare(mLongitude, other.mLongitude) == 0;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(mLatitude) * 31 + Double.doubleToLongBits(mLongitude);
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return mLatitude + "," + mLongitude;
    }
}
