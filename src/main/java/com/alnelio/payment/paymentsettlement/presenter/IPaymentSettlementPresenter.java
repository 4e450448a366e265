/*
 * Presenter contract for the payment screen: load an order's settlement, optionally followed by
 * its Alipay signature, and fetch WeChat payment parameters.
 */
package com.alnelio.payment.paymentsettlement.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IPaymentSettlementPresenter extends IBasePresenter {
    /**
     * 获取支付订单详情
     *
     * @param orderNumber    订单编号
     * @param isGetAlipaySign 是否获取支付宝订单合法性签名
     */
    void getPaymentSettlement(String orderNumber, boolean isGetAlipaySign);
    /**
     * 获取微信支付参数
     */
    void getWeChatPaymentParameter(String orderNumber);
}
