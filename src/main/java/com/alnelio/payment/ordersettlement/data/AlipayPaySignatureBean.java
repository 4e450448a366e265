/*
 * Pairs an order number with the Alipay payment signature issued for it; both are set once in the
 * constructor and only read afterwards.
 */
package com.alnelio.payment.ordersettlement.data;

/**
 * 支付宝付款签名实体类
 */

public class AlipayPaySignatureBean {
    /**
     * 订单号
     */
    private String mOrderNum;
    /**
     * 支付签名
     */
    private String mPaySignature;

    public AlipayPaySignatureBean(String orderNum, String paySignature) {
        this.mOrderNum = orderNum;
        this.mPaySignature = paySignature;
    }

    public String getOrderNum() {
        return mOrderNum;
    }

    public String getPaySignature() {
        return mPaySignature;
    }
}
