// Stand-in for the AMap map SDK (its renderer needs native libraries): a camera change, applied to the current camera and the view size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {

    /** The camera after this change, for a map view of the given size in pixels. */
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
