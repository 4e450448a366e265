/*
 * Facade over one map view that bundles lifecycle calls (pause, refresh, destroy) with the
 * sub-objects that do the real work. Camera moves go through getMapOperation, screen/geographic
 * conversion through getMapProjection, and positioning through getMapLocationOperation. Markers
 * and layers are added directly and removed together by clear. Events reach the caller through one
 * listener setter per event kind.
 */
package com.jalmetro.common.common.agis.api;

import com.jalmetro.common.common.agis.api.event.IMapClickedListener;
import com.jalmetro.common.common.agis.api.event.IMapLoadedListener;
import com.jalmetro.common.common.agis.api.event.IMapLocationChangedListener;
import com.jalmetro.common.common.agis.api.event.IMapWindowChangedListener;
import com.jalmetro.common.common.agis.api.event.IMarkerClickListener;
import com.jalmetro.common.common.agis.cmap.layer.BaseLayer;

/**
 * addGraphicsLayer accepts the concrete BaseLayer class, not an interface, so every added layer is
 * a map-library overlay carrying its own scale range and visibility flag.
 */
public interface IMap {

    /**
     * 暂停处理
     */
    public void pause();

    /**
     * 销毁
     */
    public void destroy();

    /**
     * 刷新方法
     */
    public void refresh();

    /**
     * 定位方面的相关操作类，比如定位的用户是否可见
     * 等属性
     * @return
     */
    public IMapLocationOperation getMapLocationOperation();

    /**
     * 获取地图操作类，如中心位置设置，缩放比例设置
     * @return
     */
    public IMapOperation getMapOperation();

    /**
     * 获取地图投影算法类
     * @return
     */
    public IMapProjection getMapProjection();

    /**
     * 设置定位用户图标是否可见
     * @param isVisible
     */
    public void setMapLocationVisible(boolean isVisible);

    /**
     * 将坐标标记添加到地图上
     * @param markerOverlay
     */
    public void addMarker(IMarker markerOverlay);

    /**
     * 将图层添加到地图上
     * @param layer
     */
    public void addGraphicsLayer(BaseLayer layer);

    /**
     * 设置图标点击事件监听器
     */
    public void setMarkerClickListener(IMarkerClickListener listener);
    /**
     * 设置地图窗口改变事件监听器
     */
    public void setMapWindowChangedListener(IMapWindowChangedListener listener);

    /**
     * 设置定位变化事件监听器
     */
    public void setMapLocationChangedListener(IMapLocationChangedListener listener);

    /**
     * 设置地图加载完成事件监听器
     */
    public void setMapLoadedListener(IMapLoadedListener loadedListener);

    /**
     * 设置地图点击事件监听器
     */
    public void setMapClickedListener(IMapClickedListener mapClickedListener);

    /**
     * 获取当前地图view窗口边界经纬度
     * @return
     */
    public ILatLngBounds getCurrentBounds();

    /**
     * 清除地图上的所有要素
     */
    public void clear();

    /**
     * 设置缩放控件显示隐藏属性
     * @param visible
     */
    public void setZoomToolVisible(boolean visible);

    /**
     * 设置控件距离边界偏移量
     * @param vertical
     * @param horizon
     */
    public void setZoomToolPosition(int vertical,int horizon);
}
