/*
 * Contract for turning flights' geographic shapes into screen points and announcing when that work
 * is done.
 */
package com.jalmetro.common.common.aircraftpath.data.overlayer;

import com.jalmetro.common.common.aircraftpath.data.bean.AircraftTimeBean;

import java.util.List;

public interface IAircraftPathOverlayRepository {

    /**
     * 地理坐标转成屏幕坐标
     * @param data
     * @param downTime
     */
    void convertToScreen(List<AircraftTimeBean> data, long downTime);

    /**
     * 监听地理坐标转屏幕坐标完成结果
     *
     * @param listener
     */
    void setPrecessDataListener(IPrecessDataListener listener);


    /**
     * 坐标转换完成后的监听
     */
    interface IPrecessDataListener {

        /**
         * Receives the list that was passed to convertToScreen, with points set on its non-null
         * entries, plus that call's downTime.
         */
        void onCompleted(List<AircraftTimeBean> data, long downTime);
    }

}
