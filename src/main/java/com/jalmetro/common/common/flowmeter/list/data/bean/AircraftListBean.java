/*
 * Extends UavBean with a list of work dates. The constructor only forwards the UavBean fields, so
 * the dates stay null until setDate is called after construction.
 */
package com.jalmetro.common.common.flowmeter.list.data.bean;

import com.jalmetro.common.common.aircraft.data.bean.UavBean;

import java.util.List;

/**
 * aircraft bean with its work dates.
 */

public class AircraftListBean extends UavBean {
    private List<String> mDate;

    public AircraftListBean(UavBrandModelBean brandModelNumber, String cardCoding,
                            String driverNumber, UavUser user, List<String> pictures) {
        super(brandModelNumber, cardCoding, driverNumber, user, pictures);
    }

    public List<String> getDate() {
        return mDate;
    }

    public void setDate(List<String> mDate) {
        this.mDate = mDate;
    }
}
