/*
 * Converts between geographic coordinates and screen pixels using the wrapped MapView's projection
 * at call time, so results follow the map's current zoom and pan. CMapFragment creates one per map
 * view and caches it.
 */
package com.jalmetro.common.common.agis.cmap.map;

import android.graphics.Point;
import android.util.Log;

import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.IMapProjection;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public class CMapProjection implements IMapProjection {

    private MapView mMapView = null;

    public CMapProjection(MapView mapView) {

        this.mMapView = mapView;

    }

    /**
     * 地图坐标转换为二维坐标
     *
     * @param point 地图坐标
     * @return 二维坐标
     */

    @Override
    public Point toPixelsFromLatLng(ILatLng point) {
        Point pointDestination;
        // A null point or map, or a NullPointerException from the projection, yields a Point at
        // (0, 0), which callers cannot tell apart from a real pixel at the origin.
        if (point != null && mMapView != null) {
            GeoPoint geoPoint = new GeoPoint(point.getLatitude(), point.getLongitude());
            pointDestination = new Point();
            try {
                pointDestination = mMapView.getProjection().toPixels(geoPoint, new Point());
            } catch (NullPointerException e) {
                Log.e("convertToScreen", e.toString());
            }

        } else {
            pointDestination = new Point();
        }
        return pointDestination;
    }

    /**
     * 二维坐标转换为地图坐标
     *
     * @param p 二维坐标
     * @return 地图坐标
     */
    @Override
    public ILatLng toLanLngFromPixels(Point p) {

        // This method has no null guard: a null point or map view throws NullPointerException
        // here.
        IGeoPoint geoPoint = mMapView.getProjection().fromPixels(p.x, p.y);

        return new LatLngImpl(geoPoint.getLatitude(), geoPoint.getLongitude());
    }
}
