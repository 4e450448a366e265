/*
 * Validates the drawn farmland shape and returns it to the calling screen as an activity result.
 * saveFarmland reads the geometry from the inherited editor, rejects a missing or non-polygon
 * shape with a toast, and swaps each coordinate's x and y. It then rebuilds a polygon and packs
 * the centroid, the geometry as hex WKB, the area and an SRID string into the launching intent
 * before finishing. Callers read the result through the RESULT_KEY constants.
 */
package com.alnelio.farmland;

import android.content.Intent;
import android.os.Bundle;

import com.jalmetro.common.common.agis.tool.area.EditFarmlandActivity;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.alnelio.R;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.io.WKBWriter;

/**
 * 说明：添加地块
 */
public class AddFarmlandActivity extends EditFarmlandActivity {

    /**
     * Bundle keys under which saveFarmland returns its result; the calling screen must read with
     * these same strings.
     */
    public static final String RESULT_KEY_LATITUDE = "latitude";
    public static final String RESULT_KEY_LONGITUDE = "longitude";
    public static final String RESULT_KEY_FARMLAND_GEOM = "farmLandGeom";
    public static final String RESULT_KEY_AREA = "area";
    public static final String RESULT_KEY_SRID = "srid";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加地块");
    }

    @Override
    public void saveFarmland() {
        Geometry geometry = getGeometry();
        if (geometry == null) {
            ToastUtil.showToast(R.string.farmland_is_null_not_save);
            return;
        }
        if (!"Polygon".equals(geometry.getGeometryType())) {
            ToastUtil.showToast(R.string.farmland_is_not_polygon_not_save);
            return;
        }
        // The launching intent is reused to carry the result, so without it there is nowhere to
        // put the data.
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtil.showToast(R.string.app_error_callback);
            return;
        }
        // 交换坐标的 x/y 顺序
        Coordinate[] coordinates = geometry.getCoordinates();
        Coordinate tempCoordinate;
        for (int i = 0; i < coordinates.length; i++) {
            tempCoordinate = coordinates[i];
            // A new Coordinate is stored rather than editing the old one in place; the first and
            // last points of the ring stay equal, so the rebuilt polygon is still closed.
            coordinates[i] = new Coordinate(tempCoordinate.y, tempCoordinate.x);
        }
        GeometryFactory geometryFactory = new GeometryFactory();
        geometry = geometryFactory.createPolygon(coordinates);
        Bundle bundle = new Bundle();
        // After the swap X holds the original y, and that goes under the latitude key; for a point
        // with x 116 and y 39, the centroid X reads 39.
        bundle.putDouble(RESULT_KEY_LATITUDE, geometry.getCentroid().getX());
        bundle.putDouble(RESULT_KEY_LONGITUDE, geometry.getCentroid().getY());
        bundle.putString(RESULT_KEY_FARMLAND_GEOM, WKBWriter.toHex((new WKBWriter()).write(geometry)));
        // Area comes from the inherited editor, not from the rebuilt geometry.
        bundle.putDouble(RESULT_KEY_AREA, getArea());
        bundle.putString(RESULT_KEY_SRID, "2");
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
