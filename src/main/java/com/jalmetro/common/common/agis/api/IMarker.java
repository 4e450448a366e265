package com.jalmetro.common.common.agis.api;

import android.support.annotation.DrawableRes;

/**
 * markerNum is kept as a string; MarkerOperationImpl starts it at "0" and stores null as an empty
 * string.
 */
public interface IMarker {

    /**
     * 销毁图标
     */
    public void destroy();

    /**
     * 设置图标
     * @param resourceID
     * @param markerNum 资源ID的数字形式
     */
    public void setImageResource(@DrawableRes int resourceID, String markerNum);

    /**
     * 设置位置
     * @param location
     */
    public void setLocation(ILatLng location);

    /**
     * 获取坐标
     * @return
     */
    public ILatLng getLocation();

    /**
     * 获取图标ID
     * @return
     */
    public String getId();

    /**
     * 获取Marker操作对象
     * @return
     */
    public IMarkerOperation getMarkerOperation();
}
