/*
 * Implements the work-car reservation data source on top of NetWorkActions: each public method
 * issues one network call, turns the reply into the bean its callback expects, and reports the
 * outcome through that callback. Every call is keyed by a random double that is stored in
 * mRequestTagList and also handed to NetWorkActions as the request tag. A response or failure
 * reaches the caller only while its tag is still listed, and the tag is removed on first delivery.
 * cancelAllRequest cancels every listed tag and empties the list, so callbacks arriving later are
 * dropped. Most methods treat a reply with a nonzero error field as a failure carrying the
 * server's code and message, and pass transport failures on with the raw network code;
 * getAllWorkCar and getOffSeason instead map transport codes to BaseMessageCodes.
 */
package com.alnelio.reservation.data;

import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.jalmetro.common.common.utils.JavaTypesHelper;
import com.jalmetro.common.common.utils.ListUtils;
import com.alnelio.bean.WorkRegionBean;
import com.alnelio.bean.WorkRegionNetBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.bean.ReservationOrderDetailNetBean;
import com.alnelio.order.reservation.CropPriceBean;
import com.alnelio.order.reservation.ReservationCropPriceNetBean;
import com.alnelio.order.reservation.ReservationOrderDetailBean;
import com.alnelio.order.reservation.bean.CityBean;
import com.alnelio.order.reservation.bean.ProvinceBean;
import com.alnelio.reservation.data.bean.IsCanReserveNetBean;
import com.alnelio.reservation.data.bean.OffSeasonNetBean;
import com.alnelio.reservation.data.bean.WorkCarListBean;
import com.alnelio.reservation.data.bean.WorkCarListNetBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class WorkCarRepository implements IWorkCarRepository {

    /**
     * Tags of requests still waiting for a callback. Each entry is the boxed Math.random() value a
     * method passed to NetWorkActions. contains and remove compare Double values with equals, so
     * the primitive captured by each listener finds its own entry; remove drops only the first
     * equal entry.
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<>();
    /**
     * 获取所有作业车的信息
     * @param workCarCallBack
     */
    @Override
    public void getAllWorkCar(final WorkCarCallBack<WorkCarListBean> workCarCallBack) {
        // Tag for this request, a value in [0, 1). It is listed before the request is issued, so
        // even a callback fired during the NetWorkActions call passes the contains check. The same
        // value is later what cancelAllRequest cancels.
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);

        NetWorkActions.getInstance().getReservationOrderWorkCar(new BaseRequest.Listener<WorkCarListNetBean>() {
            // Delivers only if the tag is still listed: once cancelAllRequest has cleared it, a
            // late response is ignored. Removing the tag before notifying turns any second
            // callback for the same tag into a no-op. The reply is converted by
            // DataConvert.workCarListDto2Do with no error-field check here.
            @Override
            public void onResponse(WorkCarListNetBean result, boolean fromCache) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    workCarCallBack.onSucceed(DataConvert.workCarListDto2Do(result));
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    // Transport codes are folded into three BaseMessageCodes. ERROR_TIME_OUT
                    // becomes ERROR_NET_TIME_OUT, a missing network or a connect error becomes
                    // ERROR_NET_NOT_AVAILABLE, and every other code becomes ERROR_NET_OTHER. The
                    // message argument is null in all three cases.
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        workCarCallBack.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK
                            || errorCode == BaseRequest.ERROR_CONNECT) {
                        workCarCallBack.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        workCarCallBack.onFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }
        }, requestDouble);
    }

    /**
     * 查询是否为淡季，hasOrder 为 1 时返回 true
     * @param workCarCallBack
     */
    @Override
    public void getOffSeason(final WorkCarCallBack<Boolean> workCarCallBack) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);

        NetWorkActions.getInstance().getOffSeason(new BaseRequest.Listener<OffSeasonNetBean>() {
            @Override
            public void onResponse(OffSeasonNetBean result, boolean fromCache) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    // Starts true and is cleared at any missing level: a null result or null data
                    // gives false, and so do hasOrder 0 or 2. Only a present result whose data has
                    // hasOrder exactly 1 keeps true. A missing reply is therefore reported as
                    // success with false, not as a failure.
                    boolean isOffSeason = true;
                    if (result == null || result.getData() == null || result.getData().getHasOrder() != 1) {
                        isOffSeason = false;
                    }
                    workCarCallBack.onSucceed(isOffSeason);
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    // Same three-way error mapping as getAllWorkCar.
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        workCarCallBack.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK
                            || errorCode == BaseRequest.ERROR_CONNECT) {
                        workCarCallBack.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        workCarCallBack.onFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }
        }, requestDouble);
    }

    /**
     * 是否可以预约作业车
     * @param carId
     * @param callBack
     */
    @Override
    public void isCanReserve(String carId, final IsCanReserveCallBack callBack) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);

        NetWorkActions.getInstance().isCanReserve(carId, new BaseRequest.Listener<IsCanReserveNetBean>() {
            @Override
            public void onResponse(IsCanReserveNetBean result, boolean fromCache) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    // Errno 0 from the server means the car can be booked. Any other errno goes to
                    // cannotReserve along with the whole reply, so the caller can read its
                    // details.
                    if (result.getErrno() == 0) {
                        callBack.canReserve();
                    } else {
                        callBack.cannotReserve(result.getErrno(), result);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    // A transport failure also goes to cannotReserve, with the raw network code
                    // and a null reply. The null reply is what separates it from a refusal sent by
                    // the server.
                    callBack.cannotReserve(errorCode, null);
                }
            }
        }, requestDouble);
    }

    @Override
    public void cancelAllRequest() {
        // Nothing to cancel when no request is outstanding.
        if (mRequestTagList == null || mRequestTagList.isEmpty()) {
            return;
        }

        // Each listed tag is cancelled in turn. An exception from one cancel is swallowed so the
        // remaining tags still get cancelled.
        for (Object object : mRequestTagList) {
            try {
                NetWorkActions.cancelRequest(object);
            } catch (Exception e) {
            }
        }
        // Clearing the list silences callbacks that still arrive: their contains check fails, so
        // no caller is notified after cancellation.
        mRequestTagList.clear();
    }

    @Override
    public void addReservation(String carCaptainId, String carName
            , String planes, String regions, String regionPrices, final WorkCarCallBack<ReturnBean> workCarCallBack) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().addReservationOrder(carCaptainId, carName,
                planes, regions, regionPrices, new BaseRequest.Listener<ReturnBean>() {
                    @Override
                    public void onResponse(ReturnBean returnBean, boolean fromCache) {
                        if (mRequestTagList.contains(requestDouble)) {
                            mRequestTagList.remove(requestDouble);
                            // Error code 0 is the only success. Any other code is passed on with
                            // the server's info text. A transport failure passes the network error
                            // code with a null message. The update, stop, delete and list-reserve
                            // methods below follow the same handling.
                            if(returnBean.getErrorCode() == 0) {
                                workCarCallBack.onSucceed(returnBean);
                            }
                            else {
                                workCarCallBack.onFailed(returnBean.getErrorCode(), returnBean.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request request) {
                        if (mRequestTagList.contains(requestDouble)) {
                            mRequestTagList.remove(requestDouble);
                            workCarCallBack.onFailed(errorCode, null);
                        }
                    }
                }, requestDouble);
    }

    @Override
    public void updateReservation(String carId, String carCaptainId, String carName
            , String planes, String regions, String regionPrices, final WorkCarCallBack<ReturnBean> workCarCallBack) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        // Same flow as addReservation, with carId sent in front of the same fields.
        NetWorkActions.getInstance().updateReservationOrder(carId, carCaptainId, carName,
                planes, regions, regionPrices, new BaseRequest.Listener<ReturnBean>() {
                    @Override
                    public void onResponse(ReturnBean returnBean, boolean fromCache) {
                        if (mRequestTagList.contains(requestDouble)) {
                            mRequestTagList.remove(requestDouble);
                            if(returnBean.getErrorCode() == 0) {
                                workCarCallBack.onSucceed(returnBean);
                            }
                            else {
                                workCarCallBack.onFailed(returnBean.getErrorCode(), returnBean.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request request) {
                        if (mRequestTagList.contains(requestDouble)) {
                            mRequestTagList.remove(requestDouble);
                            workCarCallBack.onFailed(errorCode, null);
                        }
                    }
                }, requestDouble);
    }

    @Override
    public void stopReservation(String reserveId, final WorkCarCallBack<ReturnBean> workCarCallBack) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        // Sends reserveId to cancelReservationOrder. Replies and failures are handled as in
        // addReservation.
        NetWorkActions.getInstance().cancelReservationOrder(reserveId, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean returnBean, boolean fromCache) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    if(returnBean.getErrorCode() == 0) {
                        workCarCallBack.onSucceed(returnBean);
                    }
                    else {
                        workCarCallBack.onFailed(returnBean.getErrorCode(), returnBean.getInfo());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    workCarCallBack.onFailed(errorCode, null);
                }
            }
        }, requestDouble);
    }

    @Override
    public void deleteReservation(String carId, final WorkCarCallBack<ReturnBean> workCarCallBack) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        // Sends a car id, not a reservation id, to deleteReservationOrder.
        NetWorkActions.getInstance().deleteReservationOrder(carId, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean returnBean, boolean fromCache) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    if(returnBean.getErrorCode() == 0) {
                        workCarCallBack.onSucceed(returnBean);
                    }
                    else {
                        workCarCallBack.onFailed(returnBean.getErrorCode(), returnBean.getInfo());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    workCarCallBack.onFailed(errorCode, null);
                }
            }
        }, requestDouble);
    }

    @Override
    public void addReserveForList(String reserveId, final WorkCarCallBack<ReturnBean> workCarCallBack) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        // Sends reserveId to addReserveForList. Replies and failures are handled as in
        // addReservation.
        NetWorkActions.getInstance().addReserveForList(reserveId, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean returnBean, boolean fromCache) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    if(returnBean.getErrorCode() == 0) {
                        workCarCallBack.onSucceed(returnBean);
                    }
                    else {
                        workCarCallBack.onFailed(returnBean.getErrorCode(), returnBean.getInfo());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    workCarCallBack.onFailed(errorCode, null);
                }
            }
        }, requestDouble);
    }

    @Override
    public void getReservationInfo(String reservationId, String carId
            , final WorkCarCallBack<ReservationOrderDetailBean> workCarCallBack) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().getReservationOrderInfo(reservationId, carId,
                new BaseRequest.Listener<ReservationOrderDetailNetBean>() {
                    @Override
                    public void onResponse(ReservationOrderDetailNetBean result, boolean fromCache) {
                        if (mRequestTagList.contains(requestDouble)) {
                            mRequestTagList.remove(requestDouble);
                            if(result.getErrorCode() == 0) {
                                // On error code 0 the data payload goes through the detail
                                // converter below. That converter reads the payload and its
                                // operate-car part without null checks.
                                workCarCallBack.onSucceed(convertReservationOrderDetailNetBean2ReservationOrderCommitBean(result.getData()));
                            }
                            else {
                                workCarCallBack.onFailed(result.getErrorCode(), result.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request request) {
                        if (mRequestTagList.contains(requestDouble)) {
                            mRequestTagList.remove(requestDouble);
                            workCarCallBack.onFailed(errorCode, null);
                        }
                    }
                }, requestDouble);
    }

    @Override
    public void getWorkRegion(String carCaptainId, String provinceCode, final WorkCarCallBack<List<CityBean>> workCarCallBack) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().getWorkRegion(carCaptainId, provinceCode, new BaseRequest.Listener<WorkRegionNetBean>() {
            @Override
            public void onResponse(WorkRegionNetBean workRegionNetBean, boolean fromCache) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    if(workRegionNetBean.getErrno() == 0) {
                        // With a province code the reply is read as cities. Errno 0 succeeds, and
                        // any other errno is reported with errmsg. When the reply has no data, the
                        // value passed to onSucceed is null.
                        workCarCallBack.onSucceed(convertWorkRegionNetBean2CityList(workRegionNetBean));
                    }
                    else {
                        workCarCallBack.onFailed(workRegionNetBean.getErrno(), workRegionNetBean.getErrmsg());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    workCarCallBack.onFailed(errorCode, null);
                }
            }
        }, requestDouble);
    }

    @Override
    public void getWorkRegion(String carCaptainId, final WorkCarCallBack<List<ProvinceBean>> workCarCallBack) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        // A null province code requests the top level, and the reply is read as provinces. Both
        // overloads use the same endpoint and reply type, so only the converter decides how each
        // data entry is interpreted.
        NetWorkActions.getInstance().getWorkRegion(carCaptainId, null, new BaseRequest.Listener<WorkRegionNetBean>() {
            @Override
            public void onResponse(WorkRegionNetBean workRegionNetBean, boolean fromCache) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    if(workRegionNetBean.getErrno() == 0) {
                        workCarCallBack.onSucceed(convertWorkRegionNetBean2ProvinceList(workRegionNetBean));
                    }
                    else {
                        workCarCallBack.onFailed(workRegionNetBean.getErrno(), workRegionNetBean.getErrmsg());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    workCarCallBack.onFailed(errorCode, null);
                }
            }
        }, requestDouble);
    }

    @Override
    public void queryCropPricing(String regions, final WorkCarCallBack<Map<Integer, List<CropPriceBean>>> workCarCallBack) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().getPriceWithAddress(regions, new BaseRequest.Listener<ReservationCropPriceNetBean>() {
            @Override
            public void onResponse(ReservationCropPriceNetBean reservationCropPriceNetBean, boolean fromCache) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    if (reservationCropPriceNetBean.getErrno() == 0) {
                        // Prices are grouped by province code, keeping reply order within each
                        // group: codes 11, 32, 11 in that order give {11: [first, third], 32:
                        // [second]}. An empty or missing price list still succeeds, with an empty
                        // map rather than null. Being a HashMap, the map has no defined key order.
                        Map<Integer, List<CropPriceBean>> priceMap = new HashMap<>();
                        if (!ListUtils.isEmpty(reservationCropPriceNetBean.getCropPriceList())) {
                            for (CropPriceBean priceBean : reservationCropPriceNetBean.getCropPriceList()) {
                                if (priceMap.containsKey(priceBean.getProvinceCode())) {
                                    List<CropPriceBean> beanList = priceMap.get(priceBean.getProvinceCode());
                                    beanList.add(priceBean);
                                }
                                else {
                                    List<CropPriceBean> beanList = new ArrayList<>();
                                    beanList.add(priceBean);
                                    priceMap.put(priceBean.getProvinceCode(), beanList);
                                }
                            }
                        }
                        workCarCallBack.onSucceed(priceMap);
                    } else {
                        workCarCallBack.onFailed(reservationCropPriceNetBean.getErrno(), reservationCropPriceNetBean.getInfo());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                if (mRequestTagList.contains(requestDouble)) {
                    mRequestTagList.remove(requestDouble);
                    workCarCallBack.onFailed(errorCode, null);
                }
            }
        }, requestDouble);
    }

    /**
     * Builds one ProvinceBean per data entry, copying the name, the province code turned into a
     * String, and the hot flag. Returns null, not an empty list, when data is null or empty.
     * Entries are not deduplicated, so a repeated province yields two beans.
     */
    private List<ProvinceBean> convertWorkRegionNetBean2ProvinceList(WorkRegionNetBean workRegionNetBean) {
        List<ProvinceBean> provinceBeanList = null;
        if (workRegionNetBean.getData() != null && workRegionNetBean.getData().size() != 0) {
            provinceBeanList = new ArrayList<>();
            for (int i = 0; i < workRegionNetBean.getData().size(); i++) {
                ProvinceBean provinceBean = new ProvinceBean();
                provinceBean.setProvince(workRegionNetBean.getData().get(i).getProvinceName());
                provinceBean.setProvinceCode(String.valueOf(workRegionNetBean.getData().get(i).getProvinceCode()));
                provinceBean.setHot(workRegionNetBean.getData().get(i).getHotFlag());
                provinceBeanList.add(provinceBean);
            }
        }

        return provinceBeanList;
    }

    /**
     * City counterpart of the province converter, reading city name, city code and hot flag from
     * each entry. It also returns null for null or empty data.
     */
    private List<CityBean> convertWorkRegionNetBean2CityList(WorkRegionNetBean workRegionNetBean) {
        List<CityBean> cityBeen = null;
        if (workRegionNetBean.getData() != null && workRegionNetBean.getData().size() != 0) {
            cityBeen = new ArrayList<>();
            for (int i = 0; i < workRegionNetBean.getData().size(); i++) {
                CityBean cityBean = new CityBean();
                cityBean.setCity(workRegionNetBean.getData().get(i).getCityName());
                cityBean.setCityCode(String.valueOf(workRegionNetBean.getData().get(i).getCityCode()));
                cityBean.setHot(workRegionNetBean.getData().get(i).getHotFlag());
                cityBeen.add(cityBean);
            }
        }
        return cityBeen;
    }

    /**
     * Copies the detail payload field by field. getFlyOperateCar() supplies captain id, car id,
     * car name and captain name without a null check, so the payload must carry it. The plane list
     * feeds two results: the bracketed id string from generateUavBeanListId and a separate UavBean
     * list.
     */
    private ReservationOrderDetailBean convertReservationOrderDetailNetBean2ReservationOrderCommitBean(
            ReservationOrderDetailNetBean.Data bean) {
        ReservationOrderDetailBean reservationBean = new ReservationOrderDetailBean();
        reservationBean.setCarCaptainId(bean.getFlyOperateCar().getCaptainId());
        reservationBean.setCarId(bean.getFlyOperateCar().getId());
        reservationBean.setReservationId(bean.getId());
        reservationBean.setPlanes(generateUavBeanListId(bean.getFlyReservePlanes()));

        List<WorkRegionBean> workRegionBeanList = new ArrayList<>();
        // Regions and planes default to empty lists when missing. The planes string set above is
        // null in that case instead.
        if (bean.getFlyReserveRegions() != null && bean.getFlyReserveRegions().size() != 0) {
            for (ReservationOrderDetailNetBean.Data.ReservationAddressData reservationAddressData : bean.getFlyReserveRegions()) {
                workRegionBeanList.add(convert2WorkRegionBean(reservationAddressData));
            }
        }
        reservationBean.setWorkRegionBeanList(workRegionBeanList);

        reservationBean.setCarName(bean.getFlyOperateCar().getCarName());
        reservationBean.setCaptainName(bean.getFlyOperateCar().getCaptainName());

        ArrayList<UavBean> uavBeanList = new ArrayList<>();
        if (bean.getFlyReservePlanes() != null && bean.getFlyReservePlanes().size() != 0) {
            for (ReservationOrderDetailNetBean.Data.ReservationPlaneData reservationPlaneData : bean.getFlyReservePlanes()) {
                // Each plane id is converted with JavaTypesHelper.toInt, given 0 as the fallback
                // argument. The other UavBean constructor arguments are null and the last is true.
                uavBeanList.add(new UavBean(JavaTypesHelper.toInt(reservationPlaneData.getPlaneId(), 0)
                        , null, null, null, null, null, true));
            }
        }

        reservationBean.setUavBeanList(uavBeanList);

        // Same province grouping as queryCropPricing, so a detail reply and a price query give
        // maps of the same shape.
        Map<Integer, List<CropPriceBean>> priceMap = new HashMap<>();
        if (!ListUtils.isEmpty(bean.getCropPriceList())) {
            for (CropPriceBean priceBean : bean.getCropPriceList()) {
                if (priceMap.containsKey(priceBean.getProvinceCode())) {
                    List<CropPriceBean> beanList = priceMap.get(priceBean.getProvinceCode());
                    beanList.add(priceBean);
                }
                else {
                    List<CropPriceBean> beanList = new ArrayList<>();
                    beanList.add(priceBean);
                    priceMap.put(priceBean.getProvinceCode(), beanList);
                }
            }
        }
        reservationBean.setPriceData(priceMap);

        return reservationBean;
    }

    private WorkRegionBean convert2WorkRegionBean(ReservationOrderDetailNetBean.Data.ReservationAddressData data) {
        // WorkRegionBean receives city name, city code, province name and province code
        // positionally, in that order.
        return new WorkRegionBean(data.getCity(), data.getCityCode(), data.getProvince(), data.getProvinceCode());
    }

    /**
     * Lists the plane ids in order inside brackets, with commas and no spaces: ids 5 and 9 give
     * "[5,9]", and a single id 7 gives "[7]". A null or empty list gives null rather than "[]".
     */
    private String generateUavBeanListId(List<ReservationOrderDetailNetBean.Data.ReservationPlaneData> uavlist) {
        String uavListId = null;
        if (uavlist != null && !uavlist.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            int size = uavlist.size();
            for (int i = 0; i < size; i++) {
                builder.append(String.valueOf(uavlist.get(i).getPlaneId()));
                // A comma follows every id except the last.
                if (i != uavlist.size() - 1) {
                    builder.append(",");
                }
            }
            builder.append("]");
            uavListId = builder.toString();
        }
        return uavListId;
    }
}
