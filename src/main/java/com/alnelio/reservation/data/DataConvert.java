/*
 * Turns the network reply for the work car list into WorkCarListBean. It returns null when the
 * reply, its data or its list is null. Each list entry becomes one WorkCar, with null or empty
 * strings replaced by "". When the reservation query is present and has a region list, regions are
 * copied and the query's id and plane count are used. Otherwise the region list stays empty, and a
 * missing query gives an empty id and a plane count of 0.
 */
package com.alnelio.reservation.data;

import android.text.TextUtils;

import com.alnelio.bean.WorkRegionBean;
import com.alnelio.order.bean.ReservationOrderDetailNetBean;
import com.alnelio.reservation.data.bean.WorkCarListBean;
import com.alnelio.reservation.data.bean.WorkCarListNetBean;

import java.util.ArrayList;
import java.util.List;

public class DataConvert {

    /** 把获取服务工作车数据Dto对象数据转换成Do数据 */
    public static WorkCarListBean workCarListDto2Do(WorkCarListNetBean dto) {
        WorkCarListBean workCarListBeans = null;
        if (dto == null) return null;

        List<WorkCarListBean.WorkCar> workCarList = new ArrayList<>();
        if(dto.getData() != null && dto.getData().getList() != null) {
            for (WorkCarListNetBean.DataEntity.ListEntity workCarBean : dto.getData().getList()) {
                WorkCarListNetBean.DataEntity.ListEntity.FlyReserveQueryEntity flyReserveQueryEntity = workCarBean.getFlyReserveQuery();
                ArrayList<WorkRegionBean> workRegionBeanArrayList = new ArrayList<>();
                WorkRegionBean workRegionBean;
                // Both the query and its region list must be present for this branch; a query with
                // a null region list falls to the else branch, which still copies its times.
                if(flyReserveQueryEntity != null && flyReserveQueryEntity.getFlyReserveRegions() != null) {
                    for(int i = 0; i < flyReserveQueryEntity.getFlyReserveRegions().size(); i++) {
                        WorkCarListNetBean.DataEntity.ListEntity.FlyReserveQueryEntity.FlyReserveRegionsEntity regionNetBean =  flyReserveQueryEntity.getFlyReserveRegions().get(i);
                        // Each region keeps city and province names as "" when empty, and the
                        // codes are turned into strings with String.valueOf.
                        workRegionBean = new WorkRegionBean(TextUtils.isEmpty(regionNetBean.getCity()) ? "" : regionNetBean.getCity(), String.valueOf(regionNetBean.getCityCode()),
                                TextUtils.isEmpty(regionNetBean.getProvince()) ? "" : regionNetBean.getProvince(), String.valueOf(regionNetBean.getProvinceCode()));
                        workRegionBeanArrayList.add(workRegionBean);
                    }

                    List<Long> timeList = new ArrayList<>();
                    if(flyReserveQueryEntity.getFlyReserveTimes() != null) {
                        for (ReservationOrderDetailNetBean.Data.ReservationTime time : flyReserveQueryEntity.getFlyReserveTimes()) {
                            // Each time is scaled by 1000, for example 1700 becomes 1700000; the
                            // long literal makes the multiplication run in long arithmetic, so
                            // large int values cannot overflow.
                            timeList.add(time.getTime() * 1000L);
                        }
                    }

                    WorkCarListBean.WorkCar workCar = new WorkCarListBean.WorkCar(
                            TextUtils.isEmpty(workCarBean.getId()) ? "" : workCarBean.getId(),
                            "" + flyReserveQueryEntity.getId(),
                            TextUtils.isEmpty(workCarBean.getCarName()) ? "" : workCarBean.getCarName(),
                            TextUtils.isEmpty(workCarBean.getCreateUserName()) ? "" : workCarBean.getCreateUserName(),
                            TextUtils.isEmpty(workCarBean.getCaptainName()) ? "" : workCarBean.getCaptainName(),
                            workCarBean.getCarState(),
                            flyReserveQueryEntity.getPlaneNumber(),
                            workCarBean.getLocationUpdateTime(),
                            timeList,
                            workRegionBeanArrayList,
                            workCarBean.getHeadUrl());
                    workCarList.add(workCar);
                } else {
                    // The times list is built the same way as above but guarded for a null query.
                    List<Long> timeList = new ArrayList<>();
                    if(flyReserveQueryEntity != null &&
                            flyReserveQueryEntity.getFlyReserveTimes() != null) {
                        for (ReservationOrderDetailNetBean.Data.ReservationTime time : flyReserveQueryEntity.getFlyReserveTimes()) {
                            timeList.add(time.getTime() * 1000L);
                        }
                    }

                    WorkCarListBean.WorkCar workCar = new WorkCarListBean.WorkCar(
                            TextUtils.isEmpty(workCarBean.getId()) ? "" : workCarBean.getId(),
                            "" + (flyReserveQueryEntity == null ? "" : flyReserveQueryEntity.getId()),
                            TextUtils.isEmpty(workCarBean.getCarName()) ? "" : workCarBean.getCarName(),
                            TextUtils.isEmpty(workCarBean.getCreateUserName()) ? "" : workCarBean.getCreateUserName(),
                            TextUtils.isEmpty(workCarBean.getCaptainName()) ? "" : workCarBean.getCaptainName(),
                            workCarBean.getCarState(),
                            flyReserveQueryEntity == null ? 0 : flyReserveQueryEntity.getPlaneNumber(),
                            workCarBean.getLocationUpdateTime(),
                            timeList,
                            workRegionBeanArrayList,
                            workCarBean.getHeadUrl());

                    workCarList.add(workCar);
                }
            }
            // The total comes from the reply as is, not from the number of converted cars.
            workCarListBeans = new WorkCarListBean(dto.getData().getTotal(), workCarList);
        }
        // Still null here when the data or its list was missing.
        return workCarListBeans;
    }
}
