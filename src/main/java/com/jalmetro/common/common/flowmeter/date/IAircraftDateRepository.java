package com.jalmetro.common.common.flowmeter.date;

import java.util.List;

/**
 * Loads the work dates of a flowmeter module within a time range.
 */
public interface IAircraftDateRepository {
    /**
     * AircraftDateRepository throws IllegalArgumentException if any of the three strings is empty
     * or the callback is null.
     */
    void getAircraftDateFormNet(String flower,
                                String startTime, String endTime,
                                IGetAircraftDateCallback callback);
    /**
     * post request to get the origin and flow trajectory dates.
     */
    void getOriginAndFlowTrajectoryDate(String flower,
                       String startTime, String endTime,
                       IGetAircraftDateCallback callback);

    public interface IGetAircraftDateCallback {
        /**
         * callback the sorted date list.
         */
        void onGetAircraftDateCompeted(List<String> dateList);
        /**
         * network something error reason.
         */
        void onGetAircraftDateFailed(int errorNo, String errorMsg);
    }
}
