/*
 * Turns each flight's geographic geometry into screen pixels through the projection given at
 * construction, stores the pixels on the flight, then hands the whole list to the listener. The
 * work runs synchronously on the calling thread. When it finishes, the listener, if one is set, is
 * called once per convertToScreen call.
 */
package com.jalmetro.common.common.aircraftpath.data.overlayer;

import android.graphics.Point;

import com.jalmetro.common.common.agis.api.IMapProjection;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftTimeBean;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;

import java.util.List;

public class AircraftPathOverlayRepository implements IAircraftPathOverlayRepository {


    private IMapProjection mProjection = null;
    private IPrecessDataListener mListener = null;

    public AircraftPathOverlayRepository(IMapProjection projection) {

        // Rejects a null projection up front, so convertToScreen can rely on mProjection being
        // set.
        if (projection == null) {
            throw new RuntimeException("Parameter is empty");
        }
        mProjection = projection;
    }

    @Override
    public void convertToScreen(List<AircraftTimeBean> data, long downTime) {

        Point[] points;
        // Null entries are skipped and get no points; an empty list converts nothing but still
        // reaches the listener.
        for (int i = 0; i < data.size(); i++) {
            AircraftTimeBean bean = data.get(i);
            if (bean != null) {

                Geometry geometry=bean.getGeometry();

                // The array is sized from the coordinate count, so a line with three coordinates
                // yields Point[3], and points[0] comes from coordinates[0].
                points = new Point[geometry.getCoordinates().length];
                Coordinate[] coordinates =geometry.getCoordinates();

                for (int j = 0; j < coordinates.length; j++) {
                    Coordinate coordinate = coordinates[j];
                    if (this.mProjection == null){
                        return;
                    }
                    // The JTS y value goes in as the first LatLngImpl argument and x as the
                    // second; swapping them would move every point.
                    points[j] = this.mProjection.toPixelsFromLatLng(new LatLngImpl(coordinate.y,coordinate.x));
                }

                bean.setPoints(points);
            }
        }

        // The listener gets the same list object and downTime unchanged; without a listener the
        // beans are still updated in place.
        if (mListener != null) {
            mListener.onCompleted(data, downTime);
        }
    }

    @Override
    public void setPrecessDataListener(IPrecessDataListener listener) {
        this.mListener = listener;
    }
}
