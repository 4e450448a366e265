/*
 * Shows one osmdroid map from the activity_test_cmap layout with a close button that finishes the
 * activity. On destroy it empties the map's tile cache and overlays, then drops the view.
 */
package com.jalmetro.common.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.jalmetro.common.R;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public class TestCmapActivity extends FragmentActivity {
    private final static String TAG = TestCmapActivity.class.getSimpleName();
    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_cmap);

        // drawMarker builds its marker on mMapView, so the lookup has to come first.
        mMapView = (MapView) findViewById(R.id.order_map);

        drawMarker();

        Log.v(TAG, " " + this);


        findViewById(R.id.closeTheMap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy, then mMapView is nulled so the activity keeps no
        // reference to the view or its tiles afterwards.
        if (mMapView != null) {
            mMapView.getTileProvider().clearTileCache();
            for (Overlay overlay : mMapView.getOverlayManager()) {
                mMapView.getOverlayManager().remove(overlay);
            }
            mMapView.getOverlayManager().clear();
            mMapView = null;
        }
        Log.e(TAG, "onDestroy");
        super.onDestroy();
    }

    private void drawMarker() {
        Marker marker = new Marker(mMapView);

    }
}
