/*
 * Presenter contract for showing a list of historical flight paths on the map.
 */
package com.jalmetro.common.common.agis.aircraftpath.persenter;

import com.jalmetro.common.base.IBasePresenter;
import com.jalmetro.common.common.agis.aircraftpath.data.bean.AircraftTimeBean;

import java.util.List;

public interface IAircraftPathPresenter extends IBasePresenter {
    /***
     * 在地图上显示历史轨迹
     */
    void showAircraftPathOnMap(List<AircraftTimeBean> airList);
}
