package com.melrinia.overlay.clustermarker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

/**
 * One marker of a {@link GeoClusterLayer}: the items that lie close together on screen, drawn as
 * one icon at the first item's position, with their count when there are several.
 */
public class ClusterMarker extends Overlay {
    private final GeoClusterLayer mLayer;
    private final List<GeoItem> mItems = new ArrayList<>();
    private final GeoPoint mCenter;
    private final MarkerBitmap mMarkerBitmap;
    private final float mDensity;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Point mScreen = new Point();

    ClusterMarker(GeoClusterLayer layer, List<GeoItem> items, MarkerBitmap markerBitmap, float density) {
        mLayer = layer;
        mItems.addAll(items);
        mCenter = items.get(0).getLocation();
        mMarkerBitmap = markerBitmap;
        mDensity = density;
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public List<GeoItem> getItems() {
        return mItems;
    }

    public GeoPoint getCenter() {
        return mCenter;
    }

    public boolean isSelected() {
        for (GeoItem item : mItems) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow || mMarkerBitmap == null) {
            return;
        }
        mapView.getProjection().toPixels(mCenter, mScreen);
        Bitmap bitmap = mMarkerBitmap.getBitmap(isSelected());
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, mScreen.x - bitmap.getWidth() / 2f,
                    mScreen.y - bitmap.getHeight() / 2f, null);
        }
        if (mItems.size() > 1 && mMarkerBitmap.getTextSize() > 0) {
            mTextPaint.setTextSize(mMarkerBitmap.getTextSize() * mDensity);
            Point offset = mMarkerBitmap.getTextOffset();
            canvas.drawText(mMarkerBitmap.getCountText(mItems.size()),
                    mScreen.x + offset.x * mDensity,
                    mScreen.y + offset.y * mDensity + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
    }

    /** Whether a screen point falls on the icon. */
    public boolean hitTest(float x, float y, Projection projection) {
        projection.toPixels(mCenter, mScreen);
        Bitmap bitmap = mMarkerBitmap == null ? null : mMarkerBitmap.getBitmap(false);
        float halfW = bitmap == null ? 16 * mDensity : bitmap.getWidth() / 2f;
        float halfH = bitmap == null ? 16 * mDensity : bitmap.getHeight() / 2f;
        return Math.abs(x - mScreen.x) <= halfW && Math.abs(y - mScreen.y) <= halfH;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e, MapView mapView) {
        if (hitTest(e.getX(), e.getY(), mapView.getProjection())) {
            mLayer.onClusterTapped(this);
            return true;
        }
        return false;
    }
}
