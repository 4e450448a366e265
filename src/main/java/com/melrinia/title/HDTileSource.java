/*
 * Defines one online tile source for zoom 0 to 20 with 256 px tiles, whose URL is built from the
 * tile alone rather than from the empty base URL.
 */
package com.melrinia.title;

import org.osmdroid.tileprovider.MapTile;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;

/**
 * <p><strong>HDTileSource MapBox在线高清图</strong></p>
 */

public class HDTileSource extends TileSourceFactory {
    public static OnlineTileSourceBase HD_TILE_SOURCE = new OnlineTileSourceBase("HD_TILE_SOURCE", 0, 20, 256, ".png", new String[]{
            ""}) {
        @Override
        public String getTileURLString(final MapTile aTile) {
            int col = aTile.getX();
            int row = aTile.getY();
            int level = aTile.getZoomLevel();

            // The path is ordered zoom, then column, then row.
            return "https://d.tiles.mapbox.com/v4/digitalglobe.316c9a2e/"+level+"/"+col+"/"+row+".png?access_token=YOUR_MAPBOX_ACCESS_TOKEN";
        }
    };
}
