/*
 * Gson mapping of the payment-success response: an envelope with errorCode and info, and the
 * payload nested under datas.paySuccess. Each field takes its JSON key from @SerializedName, so
 * the m-prefixed Java names never appear in the JSON. Nothing here is validated, unlike
 * PaymentSuccessBean. Keys missing from a response leave strings and nested objects null and
 * numbers at 0.
 */
package com.alnelio.payment.paymentsuccess.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 支付成功网络返回的数据
 */
public class PaymentSuccessNetBean {

    /**
     * This is a primitive int, so a response with no errorCode key reads as 0. Elsewhere in this
     * document, 0 is the success value tested on similar responses.
     */
    @SerializedName("errorCode")
    private int mErrorCode;
    @SerializedName("info")
    private String mInfo;

    /**
     * Null when the response carries no datas object, so callers of getData() must check it before
     * calling getPaySuccess().
     */
    @SerializedName("datas")
    private DataBean mData;

    public DataBean getData() {
        return mData;
    }

    public void setData(DataBean datas) {
        this.mData = datas;
    }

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

    /**
     * Wrapper for the datas object, whose single mapped key is paySuccess; that key may also be
     * absent, which leaves mPaySuccess null.
     */
    public static class DataBean {

        @SerializedName("paySuccess")
        private PaySuccessBean mPaySuccess;

        public PaySuccessBean getPaySuccess() {
            return mPaySuccess;
        }

        public void setPaySuccess(PaySuccessBean paySuccess) {
            this.mPaySuccess = paySuccess;
        }

        /**
         * The payload fields are plain mutable values with no checks. orderPayTime and payType are
         * ints, so a JSON number outside the int range cannot be stored in them. orderMoney and
         * preferentialMoney are doubles and default to 0.0 when their keys are missing.
         */
        public static class PaySuccessBean {
            @SerializedName("isPayName")
            private String mIsPayName;
            @SerializedName("orderMoney")
            private double mOrderMoney;
            @SerializedName("orderNumber")
            private String mOrderNumber;
            @SerializedName("orderPayTime")
            private int mOrderPayTime;
            @SerializedName("payType")
            private int mPayType;
            @SerializedName("preferentialMoney")
            private double mPreferentialMoney;

            public String getIsPayName() {
                return mIsPayName;
            }

            public void setIsPayName(String isPayName) {
                this.mIsPayName = isPayName;
            }

            public double getOrderMoney() {
                return mOrderMoney;
            }

            public void setOrderMoney(double orderMoney) {
                this.mOrderMoney = orderMoney;
            }

            public String getOrderNumber() {
                return mOrderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.mOrderNumber = orderNumber;
            }

            public int getOrderPayTime() {
                return mOrderPayTime;
            }

            public void setOrderPayTime(int orderPayTime) {
                this.mOrderPayTime = orderPayTime;
            }

            public int getPayType() {
                return mPayType;
            }

            public void setPayType(int payType) {
                this.mPayType = payType;
            }

            public double getPreferentialMoney() {
                return mPreferentialMoney;
            }

            public void setPreferentialMoney(double preferentialMoney) {
                this.mPreferentialMoney = preferentialMoney;
            }
        }
    }
}
