/*
 * Defines the data source for an order's cancellation history: one call starts a fetch and reports
 * through a callback, and another call cancels pending fetches.
 */
package com.alnelio.order.cancledetail.data;

import com.alnelio.order.cancledetail.data.bean.CancleDetailBean;

/**
 * description：获取取消历史记录数据仓库的接口
 */

public interface ICancleDetailRepository {
    /**
     * In CancleDetailRepository each call ends in exactly one listener callback, either onSuccess
     * or onFailure.
     */
    void getCancleDetailInfo(String orderNumber,OnCancleDetailListener listener);

    /**
     * 取消网络请求
     */
    void cancelRequest();

    /**
     * 加载取消历史记录需要的回调
     */
    interface OnCancleDetailListener {
        /**
         * 失败
         *
         * @param errorCode    错误代码
         * @param errorMessage 错误信息
         */
        void onFailure(int errorCode, String errorMessage);

        /**
         * 成功返回取消历史记录列表
         *
         * @param bean
         */
        void onSuccess(CancleDetailBean bean);
    }
}
