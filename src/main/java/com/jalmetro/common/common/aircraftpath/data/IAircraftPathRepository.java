/*
 * Contract between flight-track consumers and the repository. Two fetch methods select a day's
 * track by order number (deprecated) or by module id, and removeNoise cleans a track geometry.
 * Results come back through IGetAircraftPathCallback, which offers a whole-trajectory success, a
 * per-sortie success with totals, a failure with a code and text, and a plain message hook.
 */
package com.jalmetro.common.common.aircraftpath.data;

import com.jalmetro.common.common.aircraftpath.data.bean.AircraftPathAmountBean;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftPathNetBean;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftTimeBean;
import com.vividsolutions.jts.geom.Geometry;

import java.util.List;

public interface IAircraftPathRepository {

    @Deprecated
    void getAircraftFormNetByOrderId(String orderNumber, String date, IGetAircraftPathCallback getAircraftPathCallback);

    void getAircraftFormNetByModuleId(String moduleId, String date, IGetAircraftPathCallback getAircraftPathCallback);

    Geometry removeNoise(Geometry geometry);

    /**
     * In AircraftPathRepository, a per-sortie success is followed by showMessage with
     * AIRCRAFT_GET_DATA_SUCCESS, and a failure carries an empty message unless the error is
     * generic.
     */
    interface IGetAircraftPathCallback {

        /**
         * 获取路径数据成功了
         *
         * @param dataBean
         */
        void onGetAircraftPathCompeted(AircraftPathNetBean.DataBean.OriginTrajectoryXY dataBean);

        /**
         * 获取路径数据成功了 (分时)
         *
         */
        void onGetAircraftPathCompeted(List<AircraftTimeBean> flytimesBeans, AircraftPathAmountBean dataBean);

        /**
         * 获取路径数据失败
         *
         * @param message
         */
        void onGetAircraftFailed(int errorCode, String message);

        /**
         * 显示提示消息
         *
         * @param errorCode
         */
        void showMessage(int errorCode);
    }

}
