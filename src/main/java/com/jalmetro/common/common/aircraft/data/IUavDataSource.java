/*
 * Asynchronous operations on UAV records: saving, listing by polling unit and duty person,
 * fetching or deleting by id, binding a UAV coding to an order, and updating pictures, brand model
 * and user. Each method returns nothing and delivers its outcome through an IUavDataListener. Its
 * onSuccess carries the typed result, and onFail carries a status code and message.
 */
package com.jalmetro.common.common.aircraft.data;

import com.jalmetro.common.common.aircraft.data.bean.UavBean;

import java.util.List;

public interface IUavDataSource {

    void saveUavAsyn(UavBean uavBean, IUavDataListener<String> dataListener);

    void getAllUavAsyn(String pollingUnit,String personOnDuty,String lastModifyName,IUavDataListener<List<UavBean>> dataListener);

    void boundUavToOrder(String uavCoding, String id, IUavDataListener<String> dataListener);


    void getUavAsyn(int id, IUavDataListener<UavBean> dataListener);

    void deleteUav(int id, IUavDataListener<String> dataListener);

    void updateUavPicturesAsyn(int id, List<String> picturesPath, IUavDataListener<String> dataListener);

    void updateUavBrandModelNumberAsyn(int id, UavBean.UavBrandModelBean modelNumberBean,int type, IUavDataListener<String> dataListener);
    void updateUavBrandModelNumberAsyn(int id, UavBean.UavBrandModelBean modelNumberBean,int type,  String interNumber, IUavDataListener<String> dataListener);


    void getAllUavBrandModelNumberAsyn(IUavDataListener<List<UavBean.UavBrandModelBean>> dataListener);

    void getUavByUserAsync(String personOnDuty,String lastModifyName,String uavCoding,IUavDataListener<List<UavBean>> dataListener);

    void updateUavUserAsync(String uavId,String userId,String lastModifyName,IUavDataListener<String> dataListener);

    /**
     * Typed by each call's result; every write-style call above reports a String.
     */
    interface IUavDataListener<T> {
        void onSuccess(T t);

        void onFail(int statusCode, String message);
    }
}
