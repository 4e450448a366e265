package com.alnelio.order.estimate.data;

import com.alnelio.order.estimate.data.bean.EstimateInfoBean;

import java.util.List;

/**
 * @file IOrderEstimateRepositiory
 * @brief 订单评价
 * @details 订单评价
 */
public interface IOrderEstimateRepositiory {

    /**
     * 请求评价列表
     * @param callBack
     */
    void getEstimateLevelInfo(OnCallBack<List<EstimateInfoBean.StarsInfoBean>> callBack);


    /**
     * 提交评价
     * @param callBack
     */
    void commitOrderEstimateInfo(String orderNumber, int starId, String markIdStr, String other, OnCallBack callBack);

    /**
     * 网络回调接口
     * @param <T>
     */
    interface OnCallBack<T>{
        /**
         * 请求成功回调
         * @param result
         */
        void onSuccess(T result);

        /**
         * 请求出错回调
         * @param errorCode
         */
        void onFailed(int errorCode, String errMsg);
    }

    /**
     * 取消网络请求
     */
    void cancelRequest();
}
