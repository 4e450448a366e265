/*
 * Callback-based data contract for the payment screen. Each call takes an order number and reports
 * its result through a typed listener, with either a converted bean on success or an error code
 * and an optional message.
 */
package com.alnelio.payment.paymentsettlement.data;

import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentParameterBean;
import com.alnelio.payment.ordersettlement.data.AlipayPaySignatureBean;
import com.alnelio.payment.paymentsettlement.data.bean.PaySettlementBean;

public interface IOrderPaymentDataSource {
    /**
     * Result callback shared by the three requests; T is the converted bean type delivered to
     * onSuccess.
     */
    interface IOrderPaymentDataListener<T> {
        void onSuccess(T data);
        void onFail(int errorCode, String msg);
    }
    /**
     * 获取订单待支付详情(自动获取)
     */
    void getOrderPaymentSettlementAsyn(String orderNum, IOrderPaymentDataListener<PaySettlementBean> orderPaymentDataListener);

    /**
     * 获取支付宝订单合法性签名(自动获取)
     */
    void getAlipayPaymentSignature(String orderNum, IOrderPaymentDataListener<AlipayPaySignatureBean> orderPaymentDataListener);

    /**
     * 获取微信支付的支付参数
     */
    void getWeChatPaymentParameter(String orderNumber, IOrderPaymentDataListener<WeChatPaymentParameterBean> orderPaymentDataListener);
}
