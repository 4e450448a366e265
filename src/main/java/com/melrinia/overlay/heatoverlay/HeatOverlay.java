/*
 * Draws a heat-map bitmap of GeoPoints on top of an osmdroid MapView. setData stores the points.
 * On each single-finger ACTION_UP the points are projected to screen pixels, only those strictly
 * inside the view are kept, and HeatBitmap renders them into mBitmap. During a drag, the offset
 * between the down position and the latest scroll position shifts the cached bitmap so it follows
 * the finger until the next rebuild. mBitmap stays null until the first ACTION_UP after data is
 * set, so nothing is drawn before then.
 */
package com.melrinia.overlay.heatoverlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

public class HeatOverlay extends Overlay {
    private static final String TAG = "TAG";
    private int mWidth = 0;
    private int mHeight = 0;

    private MapView mMapView;

    /**
     * No shown method ever changes this flag.
     */
    private boolean mIsDraw = true;

    /**
     * These hold the finger position at ACTION_DOWN. Subtracting them from mMoveX/mMoveY gives the
     * drag offset used in draw.
     */
    private float mDownX = 0;
    private float mDownY = 0;

    private float mMoveX = 0;
    private float mMoveY = 0;

    /**
     * This is set only by setData, which keeps the caller's list reference.
     */
    private ArrayList<GeoPoint> mDatas;
    private Bitmap mBitmap;
    private HeatBitmap mHeatBitmap;
    
    public HeatOverlay(final MapView pMapView) {
        // 传递跟绘制该Overlay相关的MapView
        if (pMapView == null) {
            throw new IllegalArgumentException("this parameter must not be empty");
        }
        mMapView = pMapView;
        // Size is captured here and refreshed in onTouchEvent when the map view size has changed.
        mWidth = pMapView.getWidth();
        mHeight = pMapView.getHeight();

        // HeatBitmap takes the height before the width.
        mHeatBitmap = new HeatBitmap(mHeight, mWidth);
    }

    @Override
    public void draw(final Canvas pCanvas, final MapView pMapView, final boolean pShadow) {
        // 绘制函数
        if (pShadow == false && mIsDraw && mDatas != null && !mDatas.isEmpty() && mBitmap != null) {
            // Example: a press at (100,200) that is scrolled to (130,180) draws the bitmap at
            // (30,-20).
            pCanvas.drawBitmap(mBitmap, mMoveX - mDownX, mMoveY - mDownY, new Paint());
        }

    }

    @Override
    public boolean onScroll(MotionEvent pEvent1, MotionEvent pEvent2, float pDistanceX,
            float pDistanceY, MapView pMapView) {
        // Only the current finger position is recorded; the distance arguments are ignored.
        mMoveX = pEvent2.getX();
        mMoveY = pEvent2.getY();

        pMapView.invalidate();

        return super.onScroll(pEvent1, pEvent2, pDistanceX, pDistanceY, pMapView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent pEvent, MapView pMapView) {
        // Multi-touch gestures skip the offset tracking and the rebuild entirely.
        if (pEvent.getPointerCount() != 1) {
            return super.onTouchEvent(pEvent, pMapView);
        } else {
            if (pEvent.getAction() == MotionEvent.ACTION_UP) {
                if (mDatas != null) {
                    // The renderer is recreated when the view size changes, so the bitmap matches
                    // the current view.
                    if (mWidth != pMapView.getWidth() || mHeight != pMapView.getHeight()) {
                        mWidth = pMapView.getWidth();
                        mHeight = pMapView.getHeight();
                        mHeatBitmap = new HeatBitmap(mHeight, mWidth);
                    }
                    ArrayList<Point> screenDatas = new ArrayList<Point>();
                    for (GeoPoint data : mDatas) {
                        Point screenPoint = pMapView.getProjection().toPixels(data, new Point());
                        // The bounds are strict, so points on the zero edges are dropped. For
                        // example, with a width of 1080 only x values from 1 to 1079 are kept.
                        if (screenPoint.x > 0 && screenPoint.y > 0 && screenPoint.x < mWidth
                                && screenPoint.y < mHeight) {
                            screenDatas.add(screenPoint);
                        }
                    }
                    mBitmap = mHeatBitmap.getHeatBitmap(screenDatas);
                }
                // The offsets are reset so the rebuilt bitmap is drawn at (0,0), aligned with the
                // map after the gesture.
                mMoveX = 0;
                mMoveY = 0;
                mDownX = 0;
                mDownY = 0;
                pMapView.invalidate();
            } else if (pEvent.getAction() == MotionEvent.ACTION_DOWN) {
                mDownX = pEvent.getX();
                mDownY = pEvent.getY();
                // Starting the move values at the down position keeps the offset at zero until the
                // first scroll.
                mMoveX = mDownX;
                mMoveY = mDownY;
            }
            return super.onTouchEvent(pEvent, pMapView);
        }
    }

    /**
     * Set data,the point input is geopoint(latitude and longitude)
     */
    public void setData(ArrayList<GeoPoint> datas) {
        // A null or empty list is ignored and the previous data is kept, so this method cannot
        // clear the heat map.
        if (datas != null && !datas.isEmpty()) {
            mDatas = datas;
            mMapView.invalidate();
        }
    }
}
