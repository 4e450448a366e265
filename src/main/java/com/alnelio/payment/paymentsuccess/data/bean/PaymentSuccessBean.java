/*
 * Holds the details of a completed payment, with the checks done once at construction. Any
 * instance has a non-empty order id, a non-empty pay state and a paid amount of zero or more. All
 * six values are set in the constructor and only read back through getters.
 */
package com.alnelio.payment.paymentsuccess.data.bean;

import android.text.TextUtils;

/**
 * 支付成功
 */
public class PaymentSuccessBean {
    /**
     * 订单号
     */
    private String mOrderId;
    /**
     * 支付状态
     */
    private String mPayState;
    /**
     * 支付方式
     */
    private int mPayMethod;
    /**
     * 支付时间
     */
    private int mPayTime;
    /**
     * 支付金额
     */
    private double mPayMoney;
    /**
     * 优惠金额
     */
    private double mDiscountMoney;


    /**
     * TextUtils.isEmpty treats null and "" alike, so either one for orderId or payState throws
     * NullPointerException. A negative payMoney throws IllegalArgumentException. payMethod,
     * payTime and discountMoney are stored unchecked, so a discount of -1.5 is accepted.
     */
    public PaymentSuccessBean(String orderId, String payState, int payMethod,
                              int payTime, double payMoney, double discountMoney) {
        if (TextUtils.isEmpty(orderId)) {
            throw new NullPointerException("The orderId in PaymentSuccessBean is null");
        }
        if (TextUtils.isEmpty(payState)) {
            throw new NullPointerException("The payState in PaymentSuccessBean is null");
        }
        if (payMoney < 0) {
            throw new IllegalArgumentException("payMoney in PaymentSuccessBean is less than 0");
        }
        mOrderId = orderId;
        mPayState = payState;
        mPayMethod = payMethod;
        mPayTime = payTime;
        mPayMoney = payMoney;
        mDiscountMoney = discountMoney;
    }

    public double getDiscountMoney() {
        return mDiscountMoney;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getPayState() {
        return mPayState;
    }

    public int getPayMethod() {
        return mPayMethod;
    }

    public int getPayTime() {
        return mPayTime;
    }

    public double getPayMoney() {
        return mPayMoney;
    }
}
