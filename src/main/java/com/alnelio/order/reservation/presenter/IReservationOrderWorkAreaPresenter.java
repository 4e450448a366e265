/*
 * Declares two lookups for a work area screen: provinces for a plane, then the cities of one
 * province.
 */
package com.alnelio.order.reservation.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IReservationOrderWorkAreaPresenter extends IBasePresenter {
    void getWorkRegion(String planeId);

    void getWorkRegion(String planeId, String provinceCode);

}
