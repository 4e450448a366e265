package com.melrinia.overlay;

import com.melrinia.title.SRID;

import org.osmdroid.views.overlay.Overlay;

/**
 * An overlay whose coordinates follow the map's spatial reference: when the map switches between
 * GCJ02 and WGS84 tiles, BaseMapView asks each BaseOverlay to move its coordinates.
 */
public abstract class BaseOverlay extends Overlay {

    public BaseOverlay() {
        super();
    }

    /**
     * Moves the overlay's coordinates from the source reference system to the target one.
     */
    public abstract void transformSpatialReference(SRID sourceSRID, SRID targetSRID);
}
