/*
 * Read-only coordinate pair giving latitude and longitude as doubles.
 */
package com.jalmetro.common.common.agis.api;

public interface ILatLng {

    /**
     * 获取纬度
     */
    public double getLatitude();

    /**
     * 获取经度
     */
    public double getLongitude();
}
