/*
 * Declares what a reservation screen asks of its presenter: add, load, update, stop and delete a
 * reservation, and look up crop prices for regions. Callers pass crop prices as a map of lists,
 * and the implementation flattens that map into JSON.
 */
package com.alnelio.order.reservation.presenter;

import com.jalmetro.common.base.IBasePresenter;
import com.alnelio.order.reservation.CropPriceBean;

import java.util.List;
import java.util.Map;

public interface IReservationOrderPresenter extends IBasePresenter {
    void addReservation(String carCaptainId, String carName, String regionId, String tips, Map<Integer, List<CropPriceBean>> cropPriceMap);

    void getReservationDetail(String reserveId, String outerCirculateId);

    void updateReservation(String outerCirculateId, String carCaptainId, String carName, String regionId, String tips, Map<Integer, List<CropPriceBean>> cropPriceMap);

    void stopReservation(String reserveId);

    void deleteReservation(String reserveId);

    void queryCropPricing(String regionIds);
}
