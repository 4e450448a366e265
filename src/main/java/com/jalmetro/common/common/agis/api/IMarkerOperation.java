/*
 * State of one marker: its drawable resource, a marker number string, its location and its
 * visibility. A resource value of -1 marks it unset.
 */
package com.jalmetro.common.common.agis.api;

import android.support.annotation.DrawableRes;

public interface IMarkerOperation extends IBaseOverlayOperation {

    /**
     * 安置值为-1标识该数据无效
     * @return
     */
    public int getImageResource();
    public void setImageResource(@DrawableRes int resourceID, String markerNum);
    public void setLocation(ILatLng location);
    public ILatLng getLocation();
    public String getMarkerNum();
}
