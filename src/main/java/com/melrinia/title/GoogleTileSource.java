/*
 * Defines three online tile sources, each covering zoom 0 to 20 with 256 px tiles. Their URLs are
 * built entirely from the tile column, row and zoom rather than from the empty base URL. All three
 * spread requests over four hosts by column modulo 4, and the first two also add a prefix of a
 * fixed word chosen from the tile position.
 */
package com.melrinia.title;

import org.osmdroid.tileprovider.MapTile;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;

/**
 * GoogleTileSource
 */
public class GoogleTileSource extends TileSourceFactory {
    public static OnlineTileSourceBase GOOGLE_IMAGE = new OnlineTileSourceBase("GOOGLE_IMAGE", 0, 20, 256, ".png", new String[]{
            ""}) {
        @Override
        public String getTileURLString(final MapTile aTile) {
            int col = aTile.getX();
            int row = aTile.getY();
            int level = aTile.getZoomLevel();
            // (3 * col + row) % 8 gives 0 to 7 characters, and the word has 7, so even the full
            // word stays in range. For example, col 5 and row 2 give 17 % 8 = 1, so s is "G".
            String s = "Galileo".substring(0, (3 * col + row) % 8);

            return "http://mt" + col % 4
                    + ".google.cn/vt/lyrs=s&hl=zh-CN&gl=cn&x=" + col
                    + "&y=" + row + "&z=" + level + "&s=" + s;
        }
    };

    public static OnlineTileSourceBase GOOGLE_NET_ROAD = new OnlineTileSourceBase("GOOGLE_NET_ROAD", 0, 20, 256, ".png", new String[]{
            ""}) {
        @Override
        public String getTileURLString(final MapTile aTile) {
            int col = aTile.getX();
            int row = aTile.getY();
            int level = aTile.getZoomLevel();
            String s = "Galileo".substring(0, (3 * col + row) % 8);
            return "http://mt" + col % 4
                    + ".google.cn/vt/imgtp=png32&lyrs=h@169000000&hl=zh-CN&gl=cn&x=" + col
                    + "&y=" + row + "&z=" + level + "&s=" + s;
        }
    };

    public static OnlineTileSourceBase GOOGLE_IMAGE_ROAD = new OnlineTileSourceBase("GOOGLE_IMAGE_ROAD", 0, 20, 256, ".png", new String[]{
            ""}) {
        @Override
        public String getTileURLString(final MapTile aTile) {
            int col = aTile.getX();
            int row = aTile.getY();
            int level = aTile.getZoomLevel();
            // Unlike the other two, this URL has no s parameter and asks for scale=2.
            return "http://mt" + col % 4
                    + ".google.cn/vt/lyrs=y&hl=zh-CN&gl=cn&scale=2&x=" + col
                    + "&y=" + row + "&z=" + level;
        }
    };
}
