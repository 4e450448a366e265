/*
 * Serializable record of one reservation: the ids and names of the work car and its captain, plane
 * and address text, the work-region and UAV lists, and a map of already-priced crops keyed by an
 * integer. It has no logic or validation. Every getter returns the stored reference, or null until
 * the matching setter runs. Because setters keep the caller's list or map itself, later changes by
 * either side are visible to both. Java serialization of an instance succeeds only if the list and
 * map contents are themselves serializable.
 */
package com.alnelio.order.reservation;

import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.alnelio.bean.WorkRegionBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReservationOrderDetailBean implements Serializable {

    private String reservationId;   //预约id
    private String carName;         //作业车名称
    private String carId;           //车id
    private String carCaptainId;    //车队长id
    private String captainName;     //车队长名称
    private String planes;          //机型信息
    private String address;         //地点
    /**
     * Accepts any List implementation, unlike the UAV list below, which is typed as ArrayList.
     */
    private List<WorkRegionBean> mWorkRegionBeanList;
    /**
     * Declared as ArrayList, so setUavBeanList rejects other List types at compile time.
     */
    private ArrayList<UavBean> mUavBeanList;
    /** 已询价作物 */
    private Map<Integer, List<CropPriceBean>> priceData;

    /**
     * Returns the live map, not a copy, so edits through it change this bean.
     */
    public Map<Integer, List<CropPriceBean>> getPriceData() {
        return priceData;
    }

    public void setPriceData(Map<Integer, List<CropPriceBean>> priceData) {
        this.priceData = priceData;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }


    public String getCarCaptainId() {
        return carCaptainId;
    }

    public void setCarCaptainId(String carCaptainId) {
        this.carCaptainId = carCaptainId;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getPlanes() {
        return planes;
    }

    public void setPlanes(String planes) {
        this.planes = planes;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public List<WorkRegionBean> getWorkRegionBeanList() {
        return mWorkRegionBeanList;
    }

    public void setWorkRegionBeanList(List<WorkRegionBean> workRegionBeanList) {
        mWorkRegionBeanList = workRegionBeanList;
    }

    public ArrayList<UavBean> getUavBeanList() {
        return mUavBeanList;
    }

    /**
     * Stores the given list as is; passing null clears it.
     */
    public void setUavBeanList(ArrayList<UavBean> uavBeanList) {
        mUavBeanList = uavBeanList;
    }
}
