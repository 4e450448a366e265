/*
 * Base for map overlays. On top of the map-library overlay it adds an ID, a name, a visibility
 * flag and a display scale range. Subclasses must implement recycle and refresh, and they can
 * reach the map view passed to the constructor.
 */
package com.jalmetro.common.common.agis.cmap.layer;

import android.content.Context;

import com.melrinia.overlay.BaseOverlay;
import com.melrinia.view.MelriNiaMapView;

public abstract class BaseLayer  extends BaseOverlay {
    private String mId;
    private String mLayerName = null;
    private boolean mVisible = true;
    /**
     * The range defaults to 0 to 20. The setters keep the minimum at or above 0 and at or below
     * the maximum.
     */
    private int mMaxScale = 20;
    private int mMinScale = 0;
    private Context mContext = null;
    private MelriNiaMapView mMapView;

    public void setLayerName(String name) {
        this.mLayerName = name;
    }

    public String getLayerName() {
        return this.mLayerName;
    }

    public void setVisible(boolean visibility) { this.mVisible = visibility;
    }

    public boolean getVisible() {
        return this.mVisible;
    }

    public void setMaxScale(int scale) {
        if(scale < this.mMinScale) throw new RuntimeException("最大显示比例不能小于最小显示比例");
        this.mMaxScale = scale;
    }

    public void setMinScale(int scale) {
        if(scale < 0) throw new RuntimeException("最小显示比例不能小于0");
        // The order of calls matters. To move the range from 0–20 to 25–30, call setMaxScale(30)
        // before setMinScale(25), because 25 exceeds the old maximum and would throw.
        if(scale > this.mMaxScale) throw new RuntimeException("最小显示比例不能大于最大显示比例");
        this.mMinScale = scale;
    }

    public int getMaxScale() { return this.mMaxScale; }

    public int getMinScale() { return this.mMinScale; }

    public String getId(){return mId;}
    public void setId(String id){this.mId = id;}

    public MelriNiaMapView getMapView() {
        return this.mMapView;
    }

    /**
     * 构造器
     * @param mapView
     */
    public BaseLayer(MelriNiaMapView mapView) {
        this.mMapView = mapView;
        // The context is read from the view, so mapView must not be null.
        mContext = mapView.getContext();
    }

    /**
     * 回收内存
     */
    abstract void recycle();

    /**
     * 刷新图层，重绘地图
     */
    abstract void refresh();

}
