/*
 * Turns the geographic line of each flight segment into screen pixels through the injected map
 * projection, and writes the result back into the same AircraftTimeBean objects. convertToScreen
 * runs synchronously on the caller's thread. It then reports the whole list, with the start time
 * it was given, to the listener if one is set.
 */
package com.jalmetro.common.common.agis.aircraftpath.data;

import android.graphics.Point;

import com.jalmetro.common.common.agis.aircraftpath.data.bean.AircraftTimeBean;
import com.jalmetro.common.common.agis.api.IMapProjection;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;

import java.util.List;

public class AircraftPathOverlayRepository implements IAircraftPathOverlayRepository {
    private IMapProjection mProjection = null;
    private IPrecessDataListener mListener = null;

    public AircraftPathOverlayRepository(IMapProjection projection) {
        // A null projection fails here, at construction, so convertToScreen never has to check it.
        if (projection == null) {
            throw new RuntimeException("Parameter is empty");
        }

        mProjection = projection;
    }

    @Override
    public void convertToScreen(List<AircraftTimeBean> timeBeen, long handledStartTime) {
        for (int i = 0; i < timeBeen.size(); i++) {
            AircraftTimeBean timeBean = timeBeen.get(i);
            if (timeBean == null) {
                continue;
            }

            Geometry geometry = timeBean.getGeometry();
            // Makes one Point per coordinate, in the same order; for example, a three-vertex line
            // gives a three-element array. Every non-null bean must already hold a geometry, since
            // it is read here without a check.
            Point[] points = new Point[geometry.getCoordinates().length];

            Coordinate[] coordinates = geometry.getCoordinates();
            for (int j = 0; j < coordinates.length; j++) {
                Coordinate coordinate = coordinates[j];
                points[j] = mProjection.toPixelsFromLatLng(new LatLngImpl(coordinate.y, coordinate.x));
            }

            timeBean.setPoints(points);
        }

        if (mListener != null) {
            mListener.onCompleted(timeBeen, handledStartTime);
        }
    }

    @Override
    public void setPrecessDataListener(IPrecessDataListener listener) {
        this.mListener = listener;
    }

}
