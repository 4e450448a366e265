/*
 * Declares the data-layer operations of the cancel screen; results come back through
 * CancelOrderCallBack, and the shown implementation calls exactly one of its two methods per
 * response or failure.
 */
package com.alnelio.order.cancelorder.data;

import com.alnelio.order.cancelorder.view.CancelReasonAdapter;

import java.util.ArrayList;

public interface ICancelOrderRepository {

    interface CancelOrderCallBack<T> {
        void onSucceed(T t);

        void onFailed(int errorCode, String errorStr);
    }

    void getCancelOrderReason(String orderNumber, CancelOrderCallBack<ArrayList<CancelReasonAdapter.CancelReasonBean>> cancelReasonList);

    void commitCancelOrder(String orderNumber, String cancelReasonJsonStr, CancelOrderCallBack cancelOrderCallBack);

    void cancelRequest();
}
