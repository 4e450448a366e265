/*
 * Gson model for a payment-method response with errorCode, info and a datas object holding the
 * payList integer codes.
 */
package com.alnelio.plantprotection.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 支付方式的Bean数据
 */
public class PaymentMethodNetBean {

    @SerializedName("errorCode")
    private int mErrorCode;
    @SerializedName("info")
    private String mInfo;
    @SerializedName("datas")
    private DataBean mData;

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }

    public DataBean getData() {
        return mData;
    }

    public void setData(DataBean datasBean) {
        mData = datasBean;
    }

    public static class DataBean {
        /**
         * The codes are plain integers with no meaning given here; a missing "payList" key leaves
         * the list null.
         */
        @SerializedName("payList")
        private List<Integer> mPayMethodList;

        public List<Integer> getPayMethodList() {
            return mPayMethodList;
        }

        public void setPayMethodList(List<Integer> payMethodList) {
            mPayMethodList = payMethodList;
        }
    }
}
