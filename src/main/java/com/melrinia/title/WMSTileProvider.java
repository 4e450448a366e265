/*
 * Serves map tiles from a WMS server by turning each tile's column, row and zoom into a spherical
 * Mercator bounding box for a GetMap request. getTileURLString calls getBoundingBox, then adds the
 * layer, the URL-encoded CQL filter and, when set, a style. Zoom runs 0 to 22 with 256 px PNG
 * tiles.
 */
package com.melrinia.title;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.tileprovider.MapTile;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;

public class WMSTileProvider extends OnlineTileSourceBase {

    /**
     * Full world width in metres, twice the origin offset, so zoom z divides it into 2^z tiles per
     * side.
     */
    private static final double MAP_SIZE = 4.007501669578488E07;
    protected static final int MINX = 0;
    protected static final int MAXX = 1;
    protected static final int MINY = 2;
    protected static final int MAXY = 3;
    /**
     * Top-left corner of the grid: tile x grows eastward from the left edge and tile y grows
     * southward from the top edge.
     */
    private static final double[] TILE_ORIGIN = new double[]{-2.003750834789244E07,
            2.003750834789244E07}; // This should match what WMS tile server is
    // using
    private static final int ORIG_X = 0;
    private static final int ORIG_Y = 1; // "Origin" point of
    // tiling scheme
    private String layer = "";
    private List<String> mFlowIdList = new ArrayList<String>();
    private String mWhere = ""; //CQL_FILTER 的值
    private String styles = "";
    private String mStartDate, mEndDate;

    public WMSTileProvider(final String aName, final String[] aBaseUrl, String layerName, String where) {
        super(aName, 0, 22, 256, "png", aBaseUrl);
        layer = layerName;
        mWhere = where;
    }

    public WMSTileProvider(final String aName, final String[] aBaseUrl, String layerName, String where, String style) {
        super(aName, 0, 22, 256, "png", aBaseUrl);
        layer = layerName;
        mWhere = where;
        this.styles = style;
    }

    /**
     * Returns values in MINX, MAXX, MINY, MAXY index order. At zoom 1, tile (0, 0) spans x from
     * the left edge to 0 and y from 0 to the top edge, which is the north-west quarter.
     */
    protected double[] getBoundingBox(int tx, int ty, int zoom) {
        double tile_size = MAP_SIZE / Math.pow(2, zoom);
        double minx = TILE_ORIGIN[ORIG_X] + tx * tile_size;
        double maxx = TILE_ORIGIN[ORIG_X] + (tx + 1) * tile_size;
        double miny = TILE_ORIGIN[ORIG_Y] - (ty + 1) * tile_size;
        double maxy = TILE_ORIGIN[ORIG_Y] - ty * tile_size;

        return new double[]{minx, maxx, miny, maxy};
    }

    @Override
    public String getTileURLString(final MapTile aTile) {
        double[] bbox = getBoundingBox(aTile.getX(), aTile.getY(),
                aTile.getZoomLevel());
        String url = null;
        try {
            // The bbox is written as min x, min y, max x, max y by reading the array through the
            // index constants. The filter is encoded as UTF-8, while the layer and style are added
            // as given.
            url = getBaseUrl()
                    + "?service=WMS&version=1.1.1&request=GetMap&layers="
                    + layer + "&bbox=" + bbox[MINX] + "," + bbox[MINY] + ","
                    + bbox[MAXX] + "," + bbox[MAXY]
                    + "&width=256&height=256&srs=EPSG:900913&"
                    + "format=image/png&transparent=true&CQL_FILTER=" + URLEncoder.encode(mWhere, "UTF-8");

            if (styles != null && !"".equals(styles)) {
                url += "&styles=" + styles;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If encoding throws, the stack trace is printed and null is returned.
        return url;
    }

}
