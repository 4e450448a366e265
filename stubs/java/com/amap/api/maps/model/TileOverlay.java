// Stand-in for the AMap map SDK (its renderer needs native libraries): a tile overlay the map keeps.
package com.amap.api.maps.model;

public final class TileOverlay {

    private final TileOverlayOptions options;

    public TileOverlay(TileOverlayOptions options) {
        this.options = options;
    }

    public TileProvider getTileProvider() {
        return options.getTileProvider();
    }
}
