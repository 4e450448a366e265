package com.jalmetro.common.common.agis.location;

/**
 * 定位信息
 */

public interface ILocation {

    /**
     * 获取定位信息的精度信息
     * @return
     */
    public float getAccuracy();

    /**
     * 获取定位时的海拔高度信息
     * @return
     */
    public double getAltitude();

    /**
     * 获得纬度信息
     * @return
     */
    public double getLatitude();

    /**
     * 获取经度信息
     * @return
     */
    public double getLongitude();

    /**
     * 获取速度信息,单位 米/秒
     * @return
     */
    public float getSpeed();


    /**
     * 获取时间信息，从1970年1月1日0点0分0秒开始到该地理位置所经过的毫秒数；
     * @return
     */
    public long getTime();

    /**
     * 获取卫星个数
     * @return
     */
    public int getSatellites();
}
