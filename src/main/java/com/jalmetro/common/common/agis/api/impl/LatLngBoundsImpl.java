/*
 * Mutable rectangle held as two corner points that grows to include a given point. Either corner
 * may be null until it is set or until the first point is added.
 */
package com.jalmetro.common.common.agis.api.impl;

import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.ILatLngBounds;

public class LatLngBoundsImpl implements ILatLngBounds{

    private ILatLng mNorthEast = null;
    private ILatLng mSouthWest = null;

    public LatLngBoundsImpl(ILatLng northEast, ILatLng southWest) {
        this.mNorthEast = northEast;
        this.mSouthWest = southWest;
    }

    public LatLngBoundsImpl() {
        this(null, null);
    }

    @Override
    public ILatLng getNorthEast() {
        return this.mNorthEast;
    }

    @Override
    public ILatLng getSouthWest() {
        return this.mSouthWest;
    }

    public void setNorthEast(ILatLng latLan) {
        this.mNorthEast = latLan;
    }

    public void setSouthWest(ILatLng latLan) {
        this.mSouthWest = latLan;
    }

    @Override
    public ILatLngBounds intersection(ILatLng latLng) {
        // Null input returns a new bounds sharing the same corner objects and leaves this one
        // unchanged.
        if(latLng == null) return new LatLngBoundsImpl(this.mNorthEast, this.mSouthWest);

        // An empty corner is seeded with the point itself, so the first point yields a zero-size
        // box.
        if(this.mSouthWest == null) this.mSouthWest = latLng;
        if(this.mNorthEast == null) this.mNorthEast = latLng;

        // Latitude and longitude are widened separately. Example: NE (10, 20) with point (12, 18)
        // becomes NE (12, 20).
        this.mNorthEast = latLng.getLatitude() > mNorthEast.getLatitude() ?
                new LatLngImpl(latLng.getLatitude(), mNorthEast.getLongitude()) : mNorthEast;
        this.mNorthEast = latLng.getLongitude() > mNorthEast.getLongitude() ?
                new LatLngImpl(mNorthEast.getLatitude(), latLng.getLongitude()) : mNorthEast;

        // Mirrored test for the south-west corner: SW (5, 15) with point (3, 18) gives SW (3, 15).
        this.mSouthWest = latLng.getLatitude() < mSouthWest.getLatitude() ?
                new LatLngImpl(latLng.getLatitude(), mSouthWest.getLongitude()) : mSouthWest;
        this.mSouthWest = latLng.getLongitude() < mSouthWest.getLongitude() ?
                new LatLngImpl(mSouthWest.getLatitude(), latLng.getLongitude()) : mSouthWest;

        // This object has itself been updated; the returned bounds is a second instance over the
        // same corners.
        return new LatLngBoundsImpl(this.mNorthEast, this.mSouthWest);
    }
}
