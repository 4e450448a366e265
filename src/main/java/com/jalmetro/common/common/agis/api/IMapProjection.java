/*
 * Converts in both directions between screen pixel points and geographic coordinates.
 */
package com.jalmetro.common.common.agis.api;

import android.graphics.Point;

public interface IMapProjection {

    public Point toPixelsFromLatLng(ILatLng latLng);
    public ILatLng toLanLngFromPixels(Point pixels);
}
