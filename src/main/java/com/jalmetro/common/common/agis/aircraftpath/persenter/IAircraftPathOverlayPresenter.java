package com.jalmetro.common.common.agis.aircraftpath.persenter;

import com.jalmetro.common.base.IBasePresenter;
import com.jalmetro.common.common.agis.aircraftpath.data.bean.AircraftTimeBean;

import java.util.List;

/***
 * @describe 轨迹图层处理器
 */

public interface IAircraftPathOverlayPresenter extends IBasePresenter {
    /***
     * 显示轨迹数据
     *
     * @param data AircraftTimeBean
     */
    void setDataAndShowData(List<AircraftTimeBean> data);

    /***
     * 重新处理数据
     */
    void convertToScreen();
}
