/*
 * Declares two WeChat payment entry points: app payment driven by server-supplied parameters, and
 * QR-code payment keyed only by an order number.
 */
package com.jalmetro.common.common.payment.wechat;

import android.content.Context;

import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentParameterBean;

public interface IWeChatPayment {
    /**
     * 微信支付－－APP支付
     * @param orderNumber 订单号
     */
    void weChatAppPayment(String orderNumber, Context context, String appId, WeChatPaymentParameterBean weChatPaymentParmeterBean);

    /**
     * 微信支付－－二维码支付
     * @param orderNumber 订单号
     */
    void weChatQrCodePayment(String orderNumber);
}
