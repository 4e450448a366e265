/*
 * Supplies the popup view shown for a map marker. Each time the map asks, the marker's snippet is
 * stored in a field, and then a fresh layout is inflated with its text view set to that snippet.
 * The map gets the same view whether it asks for the whole window or only its contents.
 */
package com.alnelio.reservation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.jalmetro.common.base.BaseApplication;
import com.alnelio.R;

/**
 * Description: 热力图中infoWindow窗口
 */


public class InfoWindowAdapter implements AMap.ImageInfoWindowAdapter {
    private Context mContext;
    private String mSnippet;

    public InfoWindowAdapter() {
        this.mContext = BaseApplication.getAppContext().getBaseContext();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // initData must run before initView, because initView reads the snippet that initData
        // stores.
        initData(marker);
        return initView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        initData(marker);
        return initView();
    }

    private void initData(Marker marker) {
        mSnippet = marker.getSnippet();
    }

    private View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.heatmap_mark_infowindow, null);
        TextView textView = (TextView) view.findViewById(R.id.infoWindowText);
        textView.setText(mSnippet);
        return view;
    }

    @Override
    public long getInfoWindowUpdateTime() {
        return 0;
    }
}
