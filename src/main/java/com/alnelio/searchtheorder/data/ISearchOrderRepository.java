/*
 * Contract for fetching a page of orders that match an order number. getOrderData returns an
 * identifier that cancelRequest later takes to abort that request, and the results arrive through
 * the listener.
 */
package com.alnelio.searchtheorder.data;

import android.support.annotation.NonNull;

import com.alnelio.fragment.mywork.bean.OrderListBean;

/**
 * Description:查询订单
 */

public interface ISearchOrderRepository {
    @NonNull
    Object getOrderData(@NonNull final String orderNumber, int number, @NonNull final GetOrderListListener listener);

    void cancelRequest(Object identifier);

    interface GetOrderListListener {
        void gerDataSucceed(OrderListBean orderListBean);
        void gerDataFailure(int error,String hit);
    }
}
