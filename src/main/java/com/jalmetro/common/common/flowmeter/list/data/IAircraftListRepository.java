package com.jalmetro.common.common.flowmeter.list.data;

import com.jalmetro.common.common.flowmeter.list.data.bean.AircraftListBean;

import java.util.List;

/**
 * order no to get AircraftList Information.
 */

public interface IAircraftListRepository {

    /**
     * post request to get the aircraft list of the order.
     */
    void getAircraftListFormNetByOrderNo(String orderNo,
                                         IGetAircraftListCallback callback);

    /**
     * AircraftListRepository reports 10091 for missing data or a transport failure, and 10092 for
     * server errno 13.
     */
    public interface IGetAircraftListCallback {
        /**
         * callback the aircraft list.
         */
        void onGetAircraftListCompeted(List<AircraftListBean> aircraftLIst);
        /**
         * network something error reason.
         */
        void onGetAircraftListFailed(int errorNo, String errorMsg);
    }
}
