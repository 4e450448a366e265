package com.jalmetro.common.common.flowmeter.list.prsenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * Adds the aircraft list request to the base presenter lifecycle.
 */
public interface IAircraftListPresenter extends IBasePresenter {

    /**
     * Gets a list of aircraft associated with the specific cleanWorkID
     *
     * @param cleanWorkID specific cleanWorkID
     */
    void getAircraftList(String cleanWorkID);

}
