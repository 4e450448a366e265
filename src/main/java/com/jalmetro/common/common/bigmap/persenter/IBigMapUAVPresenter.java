/*
 * Adds to the base presenter one call that loads drone map data for a date range.
 */
package com.jalmetro.common.common.bigmap.persenter;

/**
 *@description 大图业务逻辑无人机地图大图
 */

public interface IBigMapUAVPresenter extends IBigMapPresenter {
    void getBigMapUav(String userId,String startDate,String endDate);
}
