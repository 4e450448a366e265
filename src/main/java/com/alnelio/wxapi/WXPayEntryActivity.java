package com.alnelio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页（微信 SDK 约定的 包名.wxapi.WXPayEntryActivity）。
 * 发起支付前，调用方用 setWeChatCallBack 登记订单号和回调；微信返回支付结果时，
 * 把订单号和错误码（0 成功，-1 错误，-2 用户取消）交给该回调，然后关闭本页。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** 与发起支付时注册的 appId 一致 */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** 正在支付的订单号 */
    private static String sOrderNumber;
    /** 支付结果回调 */
    private static WeChatPaymentCallBack sWeChatPaymentCallBack;

    private IWXAPI mWxApi;

    /**
     * 微信支付结果的回调
     */
    public interface WeChatPaymentCallBack {
        void weChatPaymentCallBack(String orderNumber, int errCode);
    }

    /**
     * 登记正在支付的订单号和支付结果回调，新的登记替换旧的
     */
    public static void setWeChatCallBack(String orderNumber, WeChatPaymentCallBack callBack) {
        sOrderNumber = orderNumber;
        sWeChatPaymentCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WXAPIFactory.createWXAPI(this, APP_ID);
        mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && sWeChatPaymentCallBack != null) {
            WeChatPaymentCallBack callBack = sWeChatPaymentCallBack;
            // 每次支付只回调一次
            sWeChatPaymentCallBack = null;
            callBack.weChatPaymentCallBack(sOrderNumber, resp.errCode);
        }
        finish();
    }
}
