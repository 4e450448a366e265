package com.melrinia.overlay.clustermarker;

import android.graphics.Point;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

/**
 * Groups map items that lie within a grid distance of each other on screen into
 * {@link ClusterMarker}s on the map. The marker bitmaps are: [0] a single item at its near-work-date
 * (current) position, [1] a cluster of several items with their count, [2] any other single item.
 * Tapping a cluster of several items zooms in on it; tapping a single item selects it. Each tap
 * sends message 0 to the handler.
 */
public class GeoClusterLayer {
    public static final int MSG_MARKER_CLICKED = 0;
    /** Items closer than this (dp) on screen share one marker. */
    private static final int GRID_SIZE_DP = 40;

    private final MapView mMapView;
    private final List<MarkerBitmap> mMarkerBitmaps;
    private final float mDensity;
    private final List<GeoItem> mItems = new ArrayList<>();
    private final List<ClusterMarker> mMarkers = new ArrayList<>();
    private Handler mHandler;

    public GeoClusterLayer(MapView mapView, List<MarkerBitmap> markerBitmaps, float density) {
        mMapView = mapView;
        mMarkerBitmaps = markerBitmaps;
        mDensity = density;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void addItem(GeoItem item) {
        if (item != null) {
            mItems.add(item);
        }
    }

    public List<GeoItem> getItems() {
        return mItems;
    }

    public List<ClusterMarker> getClusterMarkers() {
        return mMarkers;
    }

    /** Removes the items and their markers from the map. */
    public void clearItem() {
        removeMarkers();
        mItems.clear();
    }

    /** Rebuilds the clusters for the map's current zoom and position. */
    public void redraw() {
        removeMarkers();
        Projection projection = mMapView.getProjection();
        float grid = GRID_SIZE_DP * mDensity;
        List<List<GeoItem>> clusters = new ArrayList<>();
        List<Point> centres = new ArrayList<>();
        for (GeoItem item : mItems) {
            Point p = projection.toPixels(item.getLocation(), new Point());
            int found = -1;
            for (int i = 0; i < centres.size(); i++) {
                Point c = centres.get(i);
                if (Math.abs(c.x - p.x) <= grid && Math.abs(c.y - p.y) <= grid) {
                    found = i;
                    break;
                }
            }
            if (found < 0) {
                List<GeoItem> cluster = new ArrayList<>();
                cluster.add(item);
                clusters.add(cluster);
                centres.add(p);
            } else {
                clusters.get(found).add(item);
            }
        }
        for (List<GeoItem> cluster : clusters) {
            ClusterMarker marker = new ClusterMarker(this, cluster, bitmapFor(cluster), mDensity);
            mMarkers.add(marker);
            mMapView.getOverlayManager().add(marker);
        }
        mMapView.invalidate();
    }

    private MarkerBitmap bitmapFor(List<GeoItem> cluster) {
        if (mMarkerBitmaps == null || mMarkerBitmaps.isEmpty()) {
            return null;
        }
        int index;
        if (cluster.size() > 1) {
            index = 1;
        } else if (cluster.get(0).getIsNearWorkDate()) {
            index = 0;
        } else {
            index = 2;
        }
        return mMarkerBitmaps.get(Math.min(index, mMarkerBitmaps.size() - 1));
    }

    private void removeMarkers() {
        List<Overlay> overlays = mMapView.getOverlayManager().overlays();
        overlays.removeAll(mMarkers);
        mMarkers.clear();
    }

    void onClusterTapped(ClusterMarker marker) {
        if (marker.getItems().size() > 1) {
            mMapView.getController().animateTo(marker.getCenter());
            mMapView.getController().zoomIn();
        } else {
            for (GeoItem item : mItems) {
                item.setSelect(false);
            }
            marker.getItems().get(0).setSelect(true);
            redraw();
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_MARKER_CLICKED);
        }
    }
}
