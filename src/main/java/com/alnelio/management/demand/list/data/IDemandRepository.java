/*
 * Declares the asynchronous demand operations the presenter calls, plus a cancel that takes a tag.
 * Results come back through a two-method listener: onSucceed with data, or onFailure with a code
 * and a message.
 */
package com.alnelio.management.demand.list.data;

/**
 * <p>
 * description : 需求数据操作
 * </p>
 */
public interface IDemandRepository {
    /**添加需求*/
    void addDemandAsyn(Object addDemandClientBean, IOnDemandDataListener onDemandDataListener);

    /**获取需求*/
    void getDemandDetailAsyn(String demandId, IOnDemandDataListener onDemandDataListener);
    /**获取用户对应的所有需求*/
    void getAllDemandAsyn(String uid, String demandType, IOnDemandDataListener onDemandDataListener);

    /*删除需求*/
    void deleteDemandAsyn(String demandId, String deleteDemandType, IOnDemandDataListener<String> onDemandDataListener);


    /** 取消需求的网络请求*/
    void calcelDemandRequest(Object tag);


    /**
     * T is the success payload. The list query delivers DemandBean, while deletion uses String and
     * delivers null.
     */
    interface IOnDemandDataListener<T> {
        void onSucceed(T demandData);
        void onFailure(int errCode, String error);
    }
}
