/*
 * Gson model for a server response that carries WeChat app-payment parameters. It holds an
 * errno/errmsg status pair and a data object whose fields mirror what a PayReq needs. @Keep on
 * both classes stops ProGuard or R8 from stripping or renaming them. That matters because Gson
 * matches JSON keys to fields by reflection.
 */
package com.jalmetro.common.common.payment.wechat.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WeChatPaymentNetBean {

    /**
     * data : {"appid":"<APP_ID>","partnerid":"<PARTNER_ID>","prepayid":"<PREPAY_ID>","package":"Sign=WXPay","noncestr":"<NONCE_STR>","timestamp":"<TIMESTAMP>","sign":"<SIGN>"}
     * errmsg : Success
     * errno : 0
     */

    @SerializedName("data")
    private WXPaymentParment mData;

    @SerializedName("errmsg")
    private String mErrMsg;

    /**
     * A response without errno leaves this at 0, the same code the sample success response shows,
     * so also check getData() for null.
     */
    @SerializedName("errno")
    private int mErrorCode;

    /**
     * Callers should read this together with getErrMsg; nothing here maps codes to meanings.
     */
    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public void setErrMsg(String errMsg) {
        mErrMsg = errMsg;
    }

    public WXPaymentParment getData() {
        return mData;
    }

    public void setData(WXPaymentParment data) {
        mData = data;
    }

    /**
     * Inner, not static, class. Every field is a String, including timestamp, kept exactly as the
     * server sends it.
     */
    @Keep
    public class WXPaymentParment {

        /**
         * appid : <APP_ID>            商户平台ID（公众账号ID）
         * partnerid : <PARTNER_ID>              商户号
         * prepayid : <PREPAY_ID>   预支付交易会话ID（每次生成的）
         * package : Sign=WXPay
         * noncestr : <NONCE_STR>         随机字符串(每次生成的)
         * timestamp : <TIMESTAMP>                系统以秒计的时间戳
         * sign : <SIGN> 签名
         */

        @SerializedName("appid")
        private String mWXAppId;
        @SerializedName("partnerid")
        private String mPartnerId;
        @SerializedName("prepayid")
        private String mPrepayId;
        @SerializedName("package")
        private String mPackageName;
        @SerializedName("noncestr")
        private String mNoncestr;
        @SerializedName("timestamp")
        private String mTimestamp;
        @SerializedName("sign")
        private String mSign;

        public String getWXAppId() {
            return mWXAppId;
        }

        public void setWXAppId(String wxappid) {
            mWXAppId = wxappid;
        }

        public String getPartnerId() {
            return mPartnerId;
        }

        public void setPartnerId(String partnerId) {
            mPartnerId = partnerId;
        }

        public String getPrepayId() {
            return mPrepayId;
        }

        public void setPrepayId(String prepayId) {
            mPrepayId = prepayId;
        }

        public String getPackageName() {
            return mPackageName;
        }

        public void setPackageName(String packageName) {
            mPackageName = packageName;
        }

        public String getNoncestr() {
            return mNoncestr;
        }

        public void setNoncestr(String noncestr) {
            mNoncestr = noncestr;
        }

        public String getTimestamp() {
            return mTimestamp;
        }

        public void setTimestamp(String timestamp) {
            mTimestamp = timestamp;
        }

        public String getSign() {
            return mSign;
        }

        public void setSign(String sign) {
            mSign = sign;
        }
    }
}
