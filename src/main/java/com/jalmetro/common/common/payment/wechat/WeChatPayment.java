/*
 * Implements the WeChat app-payment path. It registers an app id with the WeChat SDK, then sends a
 * PayReq built field by field from server-supplied parameters.
 */
package com.jalmetro.common.common.payment.wechat;

import android.content.Context;

import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentParameterBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPayment implements IWeChatPayment {
    @Override
    public void weChatAppPayment(String orderNumber, Context context, String appId, WeChatPaymentParameterBean weChatPaymentParmeterBean) {
        //1. 注册app到微信平台
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
        // The appId used for registration comes from the caller, while req.appId below comes from
        // the parameter bean.
        wxapi.registerApp(appId);

        // Each request field is copied unchanged from the bean; nothing here computes or checks
        // the sign.
        PayReq req = new PayReq();
        req.appId = weChatPaymentParmeterBean.getWXAppId();  //WX 支付ID

        req.partnerId = weChatPaymentParmeterBean.getPartnerId(); //商户号

        req.prepayId = weChatPaymentParmeterBean.getPrepayId();  // 在服务器端调用支付接口获取

        req.packageValue = weChatPaymentParmeterBean.getPackageName();    //服务器端返回

        req.nonceStr = weChatPaymentParmeterBean.getNoncestr(); // 同上 服务器端返回

        req.timeStamp = weChatPaymentParmeterBean.getTimestamp();    //服务器端返回

        req.sign = weChatPaymentParmeterBean.getSign();        //服务器端返回

        //2. 调用微信支付等待支付结果
        wxapi.sendReq(req);
    }

    @Override
    public void weChatQrCodePayment(String orderNumber) {
        throw new RuntimeException("The unrealized method !!!");
    }
}
