/*
 * Presenter contract for the order settlement screen: load settlement details for one order
 * number.
 */
package com.alnelio.payment.ordersettlement.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IOrderSettlementPresenter extends IBasePresenter {
    /**
     * 获取订单结算页面信息
     * @param orderNumber 订单编号
     */
    void queryOrderSettlement(String orderNumber);
}
