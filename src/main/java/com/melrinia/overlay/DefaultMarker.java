package com.melrinia.overlay;

import org.osmdroid.views.MapView;

/**
 * A plain marker with the behaviour of BaseMarker.
 */
public class DefaultMarker extends BaseMarker {

    public DefaultMarker(MapView mapView) {
        super(mapView);
    }
}
