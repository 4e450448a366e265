package com.melrinia.overlay;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import com.melrinia.algorithm.CoordinateTransform;
import com.melrinia.overlay.clustermarker.ClusterMarker;
import com.melrinia.overlay.clustermarker.GeoClusterLayer;
import com.melrinia.overlay.clustermarker.GeoItem;
import com.melrinia.overlay.clustermarker.MarkerBitmap;
import com.melrinia.overlay.heatoverlay.HeatBitmap;
import com.melrinia.title.SRID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The map library's overlays: aircraft clustered by screen distance, the heat map's colours, and
 * markers following the map's coordinate system.
 */
@RunWith(AppTestRunner.class)
public class MapOverlaysTest extends com.jalmetro.common.common.agis.ScreenTestBase {

    private static MapView map() {
        MapView map = new MapView(RuntimeEnvironment.getApplication());
        map.layout(0, 0, 800, 800);
        map.getController().setZoom(12);
        map.getController().setCenter(new GeoPoint(39.9, 116.4));
        return map;
    }

    private static MarkerBitmap icon() {
        return new MarkerBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), null, new Point(0, 0), 14, 14);
    }

    @Test
    public void nearbyAircraftShareOneMarkerAndATapZoomsOrSelects() {
        MapView map = map();
        List<MarkerBitmap> icons = Arrays.asList(icon(), icon(), icon());
        GeoClusterLayer layer = new GeoClusterLayer(map, icons, 1f);
        final List<Integer> messages = new ArrayList<>();
        layer.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        });
        layer.addItem(new GeoItem(0, "A", "7", false, 39.9000, 116.4000));
        layer.addItem(new GeoItem(1, "A", "7", true, 39.9001, 116.4001));   // metres away
        layer.addItem(new GeoItem(2, "B", "9", true, 40.0500, 116.6000));   // ~20 km away
        layer.redraw();

        List<ClusterMarker> markers = layer.getClusterMarkers();
        assertEquals(2, markers.size());
        assertEquals(2, markers.get(0).getItems().size());
        assertEquals(1, markers.get(1).getItems().size());
        assertTrue(map.getOverlays().containsAll(markers));

        markers.get(0).onSingleTapConfirmed(tapOn(map, markers.get(0).getCenter()), map);
        ShadowLooper.idleMainLooper();
        assertTrue(!layer.getItems().get(0).isSelected());      // a cluster zooms in, selects none

        ClusterMarker single = layer.getClusterMarkers().get(1);
        single.onSingleTapConfirmed(tapOn(map, single.getCenter()), map);
        ShadowLooper.idleMainLooper();
        assertTrue(layer.getItems().get(2).isSelected());
        assertEquals(Arrays.asList(0, 0), messages);

        layer.clearItem();
        assertTrue(layer.getClusterMarkers().isEmpty());
        assertTrue(map.getOverlays().isEmpty());
    }

    private static MotionEvent tapOn(MapView map, GeoPoint p) {
        Point s = map.getProjection().toPixels(p, null);
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, s.x, s.y, 0);
    }

    @Test
    public void heatIsHottestWherePointsGatherAndNoneWithoutPoints() {
        HeatBitmap heat = new HeatBitmap(100, 100);
        Bitmap bitmap = heat.getHeatBitmap(Arrays.asList(new Point(50, 50), new Point(50, 50), new Point(10, 90)));
        int hot = bitmap.getPixel(50, 50);
        assertEquals(255, Color.alpha(hot));
        assertEquals(255, Color.red(hot));
        assertTrue(Color.alpha(bitmap.getPixel(10, 90)) < 255);       // a lone point is cooler
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(95, 5));      // far from every point
        assertNull(heat.getHeatBitmap(new ArrayList<Point>()));
        assertNull(new HeatBitmap(0, 0).getHeatBitmap(Arrays.asList(new Point(1, 1))));
    }

    @Test
    public void markerFollowsTheMapsCoordinateSystem() {
        MapView map = map();
        DefaultMarker marker = new DefaultMarker(map);
        GeoPoint gcj = new GeoPoint(39.9, 116.4);
        marker.setPositionBySrid(gcj, SRID.GCJ02);
        assertEquals(39.9, marker.getPosition().getLatitude(), 0);

        marker.setPositionBySrid(gcj, SRID.WGS84);           // a GCJ02 fix on WGS84 tiles
        double[] wgs = CoordinateTransform.transformLocationFromGCJ02ToWGS84(39.9, 116.4);
        assertEquals(wgs[0], marker.getPosition().getLatitude(), 1e-9);
        assertEquals(wgs[1], marker.getPosition().getLongitude(), 1e-9);

        marker.transformSpatialReference(SRID.WGS84, SRID.GCJ02);   // tiles switched back
        assertEquals(39.9, marker.getPosition().getLatitude(), 1e-7);
        assertEquals(116.4, marker.getPosition().getLongitude(), 1e-7);
    }
}
