package com.jalmetro.common.common.payment.wechat.bean;

/**
 * 调起微信 APP 支付所需的参数（业务数据对象），由 WeChatPaymentNetBean.WXPaymentParment 转换而来，
 * 各值原样填入 PayReq。
 */
public class WeChatPaymentParameterBean {

    private String mWXAppId;
    private String mPartnerId;
    private String mPrepayId;
    private String mPackageName;
    private String mNoncestr;
    private String mTimestamp;
    private String mSign;

    public WeChatPaymentParameterBean(String wxAppId, String partnerId, String prepayId, String packageName,
                                      String noncestr, String timestamp, String sign) {
        mWXAppId = wxAppId;
        mPartnerId = partnerId;
        mPrepayId = prepayId;
        mPackageName = packageName;
        mNoncestr = noncestr;
        mTimestamp = timestamp;
        mSign = sign;
    }

    public String getWXAppId() {
        return mWXAppId;
    }

    public String getPartnerId() {
        return mPartnerId;
    }

    public String getPrepayId() {
        return mPrepayId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getNoncestr() {
        return mNoncestr;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public String getSign() {
        return mSign;
    }
}
