package com.jalmetro.common.common.agis.cmap.overlay;

import com.jalmetro.common.common.agis.api.IMap;
import com.jalmetro.common.common.agis.api.IMarkerOperation;

import org.osmdroid.views.overlay.Marker;

/**
 * Concrete marker with no behaviour beyond BaseMarker. The shorter constructors pass null for the
 * operation and the marker.
 */
public class DefaultMarker extends BaseMarker {

    /**
     * 根据地图类型新建一个默认的marker
     *
     * @param map
     * @param operation
     * @param marker
     */
    public DefaultMarker(IMap map, IMarkerOperation operation, Marker marker) {
        super(map, operation, marker);

    }

    /**
     * 根据地图类型新建一个dian
     *
     * @param map
     * @param operation
     */
    public DefaultMarker(IMap map, IMarkerOperation operation) {
        this(map, operation, null);
    }

    /**
     * 根据地图类型新建一个默认的marker
     *
     * @param map
     */
    public DefaultMarker(IMap map) {
        this(map, null);
    }
}
