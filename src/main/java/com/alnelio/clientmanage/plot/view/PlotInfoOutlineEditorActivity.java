/*
 * Lets the user edit a plot's boundary in the inherited farmland editor, then returns the result
 * to the screen that started it. saveFarmland checks that a geometry exists and is a polygon, and
 * that a launching intent exists; it shows a toast and stays open if any of these fails. Otherwise
 * it swaps x and y in every coordinate and rebuilds the polygon. It writes the centroid,
 * hex-encoded WKB, area and an srid string into that intent's extras, then finishes with
 * RESULT_OK.
 */
package com.alnelio.clientmanage.plot.view;

import android.app.Activity;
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
 * 编辑地块边界的页面
 */

public class PlotInfoOutlineEditorActivity extends EditFarmlandActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.plot_info));
    }

    @Override
    public void saveFarmland() {
        // getGeometry is the shape drawn in the inherited editor; null means nothing has been
        // drawn yet.
        Geometry geometry = getGeometry();
        if (geometry == null) {
            ToastUtil.showToast(R.string.farmland_is_null_not_save);
        } else if (!"Polygon".equals(geometry.getGeometryType())) {
            ToastUtil.showToast(R.string.farmland_is_not_polygon_not_save);
        } else {
            Intent intent = getIntent();
            if (intent == null) {
                ToastUtil.showToast(R.string.app_error_callback);
            } else {
                // 交换每个坐标的x和y顺序
                Coordinate[] coordinates = geometry.getCoordinates();
                for (int i = 0; i < coordinates.length; i++) {
                    Coordinate coordinate = coordinates[i];
                    // The closing coordinate is swapped like the others, so the rebuilt ring stays
                    // closed for createPolygon.
                    coordinates[i] = new Coordinate(coordinate.y, coordinate.x);
                }
                geometry = new GeometryFactory().createPolygon(coordinates);
                Bundle bundle = new Bundle();
                // After the swap the centroid's x is the original y value, and that is what goes
                // under "latitude"; "longitude" likewise gets the swapped y.
                bundle.putDouble("latitude", geometry.getCentroid().getX());
                bundle.putDouble("longitude", geometry.getCentroid().getY());
                bundle.putString("farmLandGeom", WKBWriter.toHex(new WKBWriter().write(geometry)));
                bundle.putDouble("area", getArea());
                bundle.putString("srid", "2");
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}
