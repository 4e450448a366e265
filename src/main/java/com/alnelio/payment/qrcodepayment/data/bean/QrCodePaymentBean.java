/*
 * Validated value for the QR-code payment preparation step. The order number, order amount and QR
 * code string are checked once in the constructor and then exposed read-only.
 */
package com.alnelio.payment.qrcodepayment.data.bean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * 二维码支付准备阶段
 */
public class QrCodePaymentBean {
    /**
     * 订单号
     */
    private String mOrderNumber;
    /**
     * 订单金额
     */
    private double mOrderMoney;
    /**
     * 二维码
     */
    private String mQrCode;

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public double getOrderMoney() {
        return mOrderMoney;
    }

    public String getQrCode() {
        return mQrCode;
    }

    public QrCodePaymentBean(@NonNull String orderNumber, double orderMoney, @NonNull String qrCode) {
        if (TextUtils.isEmpty(orderNumber)) {
            throw new NullPointerException("The orderNumber in QrCodePaymentBean is null");
        }
        if (orderMoney < 0) {
            throw new IllegalArgumentException("OrderMoney in QrCodePaymentBean is less than 0");
        }
        if (TextUtils.isEmpty(qrCode)) {
            throw new NullPointerException("The qrCode in QrCodePaymentBean is null");
        }
        this.mOrderNumber = orderNumber;
        this.mOrderMoney = orderMoney;
        this.mQrCode = qrCode;
    }
}
