/*
 * Shared string keys naming map screen-point data and a down-time event.
 */
package com.jalmetro.common.common.agis.util;

/**
 * 地图常量
 */
public class MapConstants {
    /**
     * 地图上的点坐标集
     */
    public final static String SCREEN_POINTS = "screen_points";
    public final static String DOWN_TIME_EVENT = "down_time_event";
}
