/*
 * Contract for a presenter that accepts track point lists for the overlay and can redo their
 * screen conversion, on top of the IBasePresenter lifecycle.
 */
package com.jalmetro.common.common.aircraftpath.persenter.overlayer;

import com.jalmetro.common.base.IBasePresenter;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftTimeBean;

import java.util.List;

public interface IAircraftPathOverlayPresenter extends IBasePresenter {


    /**
     * 展示数据
     *
     * @param list
     */
    void setDataAndShowData(List<AircraftTimeBean> list);

    /**
     * 重新转化坐标
     */
    void convertToScreen();
}
