/*
 * Gson mapping for the QR-code payment response, with errorCode and info at the top and the order
 * data under datas.payment. Fields are filled by the @SerializedName keys and carry no checks.
 * Missing keys therefore leave nulls and zeros, which QrCodePaymentBean's constructor would reject
 * if passed on unchanged.
 */
package com.alnelio.payment.qrcodepayment.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 二维码支付的网络请求 数据集合类
 */
public class QrCodePaymentNetBean {

    @SerializedName("errorCode")
    private int mErrorCode;
    @SerializedName("info")
    private String mInfo;

    /**
     * Null when the response lacks datas; read getData() and then getPayment() with null checks
     * between them.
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

        @SerializedName("payment")
        private PaymentBean mPayment;

        public PaymentBean getPayment() {
            return mPayment;
        }

        public void setPayment(PaymentBean payment) {
            this.mPayment = payment;
        }

        public static class PaymentBean {
            @SerializedName("orderNumber")
            private String mOrderNumber;
            @SerializedName("orderMoney")
            private double mOrderMoney;
            /**
             * The JSON key is "QrCode" with a capital Q, unlike the camel-case keys beside it.
             * Gson matches keys by exact case, so a response spelling it "qrCode" leaves this
             * field null.
             */
            @SerializedName("QrCode")
            private String mQrCode;

            public String getOrderNumber() {
                return mOrderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.mOrderNumber = orderNumber;
            }

            public double getOrderMoney() {
                return mOrderMoney;
            }

            public void setOrderMoney(double orderMoney) {
                this.mOrderMoney = orderMoney;
            }

            public String getQrCode() {
                return mQrCode;
            }

            public void setQrCode(String qrCode) {
                this.mQrCode = qrCode;
            }
        }
    }
}
