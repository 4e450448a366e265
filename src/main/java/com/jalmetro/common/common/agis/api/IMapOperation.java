/*
 * Camera control for a map: the centre, the integer zoom level, and fitting the view to geographic
 * bounds with or without animation.
 */
package com.jalmetro.common.common.agis.api;

public interface IMapOperation {

    public void setCenter(ILatLng latLng);

    public ILatLng getCenter();

    public void zoomTo(int zoom);

    public int getLevel();

    /**
     * 缩放到某个指定区域
     * @param bounds
     * @param isAnim 是否采用动画形式
     */
    public void zoomToBounds(ILatLngBounds bounds, boolean isAnim);

    public void setZoom(int zoom);
}
