/*
 * Contract the track screen's presenter drives to show field boundaries as geometries, reference
 * marks inside a field, a location, the machine track with its totals, and the list of work dates.
 * It also shows coded messages and two separate loading indicators.
 */
package com.jalmetro.common.common.aircraftpath.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftPathAmountBean;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftTimeBean;
import com.jalmetro.common.common.aircraftpath.persenter.IAircraftPathPresenter;
import com.vividsolutions.jts.geom.Geometry;

import java.util.ArrayList;
import java.util.List;

public interface IAircraftPathView extends IBaseView<IAircraftPathPresenter> {

    void showMessage(int code, String e);

    /**
     * 显示地块
     *
     * @param wkbList
     */
    void showFarmland(List<Geometry> wkbList);

    /**
     * 定位位置
     *
     * @param x
     * @param y
     */
    void locationCurrentXY(String x, String y);

    /**
     * 显示地块内参考点
     *
     * @param mReferenceLatLngList
     */
    void showFarmlandMark(ArrayList<ILatLng> mReferenceLatLngList);

    /**
     * 显示农机轨迹
     *
     * @param aircraftTimeBeanList
     * @param mAircraftPathAmountBean
     */
    void showAircraftPath(List<AircraftTimeBean> aircraftTimeBeanList, AircraftPathAmountBean mAircraftPathAmountBean);

    /**
     * 清除农机轨迹
     */
    void clearAircraftPath();

    /**
     * 获取作业日期数据
     *
     * @param list:
     * @param isLoading:
     */
    void getAircraftDateCompeted(List<String> list, boolean isLoading);

    /**
     * The data indicator and the title indicator are switched independently, each by its own show
     * and hide pair.
     */
    void hiddenDataLoading();

    void showDataLoading();

    void showTitleLoading();

    void hiddenTitleLoading();
}
