/*
 * Contract for projecting flight segments to screen points. The finished list and the caller's
 * time value come back through a settable callback instead of a return value.
 */
package com.jalmetro.common.common.agis.aircraftpath.data;

import com.jalmetro.common.common.agis.aircraftpath.data.bean.AircraftTimeBean;

import java.util.List;

public interface IAircraftPathOverlayRepository {
    void convertToScreen(List<AircraftTimeBean> timeBeen, long handledStartTime);


    void setPrecessDataListener(IPrecessDataListener listener);

    interface IPrecessDataListener{
        void onCompleted(List<AircraftTimeBean> timeBeen, long cacheTime);
    }

}
