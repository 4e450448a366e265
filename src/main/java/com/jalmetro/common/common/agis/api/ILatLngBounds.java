package com.jalmetro.common.common.agis.api;

/**
 * Either corner may be null until a point is added through intersection.
 */
public interface ILatLngBounds {

    /**
     * 取边界右上角坐标，如果为null，则表示未设置
     * @return
     */
    public ILatLng getNorthEast();

    /**
     * 取边界左下角坐标，如果为null，则表示未设置
     * @return
     */
    public ILatLng getSouthWest();

    /**
     * 地图边界以及某个坐标点的最小交集矩形
     * latLng == null 返回自身
     * @param latLng 某个坐标点
     * @return 返回最小交集矩形
     */
    public ILatLngBounds intersection(ILatLng latLng);
}
