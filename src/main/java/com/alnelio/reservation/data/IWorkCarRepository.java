/*
 * Sets out the asynchronous calls for work cars and flight reservations: listing cars, reading,
 * adding, updating, stopping and deleting reservations, region lookups, off-season state and crop
 * prices. Most calls report through WorkCarCallBack, which gives either a typed result or an error
 * code and message. isCanReserve uses its own callback with a yes branch and a no branch that
 * carries the reason data. cancelAllRequest takes no callback.
 */
package com.alnelio.reservation.data;

import com.jalmetro.common.common.model.ReturnBean;
import com.alnelio.order.reservation.CropPriceBean;
import com.alnelio.order.reservation.ReservationOrderDetailBean;
import com.alnelio.order.reservation.bean.CityBean;
import com.alnelio.order.reservation.bean.ProvinceBean;
import com.alnelio.reservation.data.bean.IsCanReserveNetBean;
import com.alnelio.reservation.data.bean.WorkCarListBean;

import java.util.List;
import java.util.Map;

public interface IWorkCarRepository {

    void getAllWorkCar(WorkCarCallBack<WorkCarListBean> workCarCallBack);

    void getReservationInfo(String flyReservationId, String flyerId, WorkCarCallBack<ReservationOrderDetailBean> workCarCallBack);

    void isCanReserve(String flyerId, IsCanReserveCallBack isCanReserveCallBack);

    void addReserveForList(String flyerId, WorkCarCallBack<ReturnBean> workCarCallBack);

    void getWorkRegion(String flyerId, WorkCarCallBack<List<ProvinceBean>> workCarCallBack);

    /**
     * This overload takes a province code and returns its cities, while the one above returns
     * provinces.
     */
    void getWorkRegion(String flyerId, String provinceCode, WorkCarCallBack<List<CityBean>> workCarCallBack);

    void getOffSeason(WorkCarCallBack<Boolean> workCarCallBack);

    void addReservation(String planeId, String provinceId, String cityId, String reserveTime, String remark, WorkCarCallBack<ReturnBean> workCarCallBack);

    /**
     * Takes the same fields as addReservation plus the id of the reservation to change.
     */
    void updateReservation(String flyReservationId, String planeId, String provinceId, String cityId, String reserveTime, String remark, WorkCarCallBack<ReturnBean> workCarCallBack);

    /**
     * The result maps an integer key to a list of crop prices.
     */
    void queryCropPricing(String planeId, WorkCarCallBack<Map<Integer, List<CropPriceBean>>> workCarCallBack);

    /**
     * 停用预约
     *
     * @param flyReservationId   预约id
     * @param workCarCallBack 回掉接口
     */
    void stopReservation(String flyReservationId, WorkCarCallBack<ReturnBean> workCarCallBack);

    void deleteReservation(String flyReservationId, WorkCarCallBack<ReturnBean> workCarCallBack);

    void cancelAllRequest();

    /**
     * Exactly one of the two methods is expected per call: onSucceed with the result, or onFailed
     * with a code and message.
     */
    interface WorkCarCallBack<T> {
        void onSucceed(T object);

        void onFailed(int code, String msg);
    }

    interface IsCanReserveCallBack {
        void canReserve();

        /**
         * Carries the code and the server reply, so callers can show why reserving is refused.
         */
        void cannotReserve(int code, IsCanReserveNetBean isCanReserveNetBean);
    }
}
