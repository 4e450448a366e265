package com.melrinia.overlay;

import android.content.Context;
import android.graphics.Color;

import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.views.overlay.TilesOverlay;

/**
 * A tiles overlay for transparent WMS layers drawn over the base map: tiles that are still loading
 * show nothing (no grey loading grid), so the base map stays visible beneath.
 */
public class WMSTileOverlay extends TilesOverlay {

    public WMSTileOverlay(MapTileProviderBase tileProvider, Context context) {
        super(tileProvider, context);
        setLoadingBackgroundColor(Color.TRANSPARENT);
        setLoadingLineColor(Color.TRANSPARENT);
    }
}
