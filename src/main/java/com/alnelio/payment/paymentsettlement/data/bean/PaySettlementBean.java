/*
 * Immutable business value for the payment screen, holding an order number and its outstanding
 * amount taken from the server settlement page.
 */
package com.alnelio.payment.paymentsettlement.data.bean;

public class PaySettlementBean {
    private String mOrderNumber;//订单编号
    private double mOrderMoney;//订单待支付金额

    public PaySettlementBean(String orderNumber, double orderMoney) {
        this.mOrderNumber = orderNumber;
        this.mOrderMoney = orderMoney;
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public double getOrderMoney() {
        return mOrderMoney;
    }
}
