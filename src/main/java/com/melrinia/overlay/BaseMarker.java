package com.melrinia.overlay;

import com.melrinia.algorithm.CoordinateTransform;
import com.melrinia.title.SRID;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * An osmdroid marker that follows the map's spatial reference. Positions given to
 * {@link #setPositionBySrid} are GCJ02 (as AMap fixes and searches give them) and are shown in the
 * map's SRID.
 */
public abstract class BaseMarker extends Marker {

    public BaseMarker(MapView mapView) {
        super(mapView);
    }

    /**
     * Places the marker at a GCJ02 position on a map in the given SRID: on a WGS84 map the point is
     * converted to WGS84, on a GCJ02 map it is placed as given.
     */
    public void setPositionBySrid(GeoPoint gcj02Position, SRID mapSrid) {
        if (gcj02Position == null) {
            return;
        }
        if (mapSrid == SRID.WGS84) {
            IGeoPoint p = CoordinateTransform.transformLocation(gcj02Position, SRID.GCJ02);
            setPosition(new GeoPoint(p.getLatitude(), p.getLongitude()));
        } else {
            setPosition(gcj02Position);
        }
    }

    /**
     * Moves the marker from the source reference system to the target one; nothing when both are
     * the same.
     */
    public void transformSpatialReference(SRID sourceSRID, SRID targetSRID) {
        GeoPoint position = getPosition();
        if (position == null || sourceSRID == targetSRID) {
            return;
        }
        IGeoPoint p = CoordinateTransform.transformLocation(position, sourceSRID);
        setPosition(new GeoPoint(p.getLatitude(), p.getLongitude()));
    }
}
