package com.jalmetro.common.common.agis;

/**
 * 地图相关常量值
 */
public class ConstantMap {
    /**
     * 纬度
     */
    public static final String LATITUDE = "latitude";
    /**
     * 经度
     */
    public static final String LONGITUDE = "longitude";
    /**
     * 级别
     */
    public static final String LEVEL = "level";
}
