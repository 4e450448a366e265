/*
 * Gson model of the server reply that carries an Alipay order signature. It has errorCode and info
 * at the top level and, under datas, a single orderSign string. The signature is reached through
 * getData().getOrderSign(), where getData() returns null if datas is absent.
 */
package com.alnelio.payment.ordersettlement.data;

import com.google.gson.annotations.SerializedName;

/**
 * 服务端返回的支付宝支付签名 json 解析类
 * { "errorCode" : 0, "info": null, "datas":{ "orderSign":"xxx"}}
 *
 */
public class AlipayPaySignatureNetBean {

    /**
     * "errorCode" : 0
     * "info": null
     */
    @SerializedName("errorCode")
    private int mErrorCode;
    @SerializedName("info")
    private String mInfo;


    /**
     * "datas":{ "orderSign":"xxx"}
     */
    @SerializedName("datas")
    private DataBean mData;


    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        this.mInfo = info;
    }

    public DataBean getData() {
        return mData;
    }

    public void setData(DataBean data) {
        this.mData = data;
    }

    public static class DataBean {

        @SerializedName("orderSign")
        private String mOrderSign;

        public String getOrderSign() {
            return mOrderSign;
        }

        /**
         * The setter is named setMOrderSign while the getter is getOrderSign, so callers must use
         * these exact names.
         */
        public void setMOrderSign(String orderSign) {
            this.mOrderSign = orderSign;
        }
    }
}
