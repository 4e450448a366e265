/*
 * Holds the outcome of an Alipay payV2 call as AlipayUtil fills it in. The memo and resultStatus
 * strings are copied straight from the SDK's map, and a Result is parsed by Gson from the map's
 * "result" JSON. Result and its nested AlipayTradeAppPayResponseBean tie JSON keys to fields
 * through @SerializedName, so the Java field names can be renamed but the annotation strings must
 * match the JSON exactly. Gson fills those fields by reflection, not through the setters. Status
 * codes are strings, so compare resultStatus with equals against the RESULT_STATUS_ constants.
 */
package com.jalmetro.common.common.payment.alipay.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 支付宝payV2调起后，返回的支付宝结果
 */
public class AlipayResult {
    // 支付宝支付结束的状态值，标识支付成功
    public static final String RESULT_STATUS_SUCCESS = "9000";
    // 操作已经提交，正在处理中
    public static final String RESULT_STATUS_PROCESSING = "8000";
    // 支付失败
    public static final String RESULT_STATUS_FAIL = "4000";
    // 不允许重复提交请求
    public static final String RESULT_STATUS_REPEAT_REQUEST = "5000";
    // 用户取消支付过程
    public static final String RESULT_STATUS_CANCEL = "6001";
    // 网络连接错误
    public static final String RESULT_STATUS_NETWORK_ERROR = "6002";


    /**
     * Copied from the map's "memo" entry; null when the map has no such key.
     */
    private String mMemo;
    /**
     * Holds the raw status text such as "9000"; a null value fails every equals check against the
     * constants.
     */
    private String mResultStatus;
    /**
     * Null when the map had no "result" entry.
     */
    private Result mResult;

    public String getMemo() {
        return mMemo;
    }

    public void setMemo(String memo) {
        mMemo = memo;
    }

    public String getResultStatus() {
        return mResultStatus;
    }

    public void setResultStatus(String resultStatus) {
        mResultStatus = resultStatus;
    }

    public Result getResult() {
        return mResult;
    }

    public void setResult(Result result) {
        mResult = result;
    }



    /**
     * Static, so it holds no hidden reference to an AlipayResult and Gson can create it through
     * its implicit no-argument constructor.
     */
    public static class Result{
        /**
         * Null when the parsed JSON lacks this key, so check it before reading trade fields.
         */
        @SerializedName("alipay_trade_app_pay_response")
        private AlipayTradeAppPayResponseBean mAlipayTradeAppPayResponse;

        /**
         * sign and sign_type are kept exactly as received; nothing in this class verifies them.
         */
        @SerializedName("sign")
        private String mSign;

        @SerializedName("sign_type")
        private String mSignType;


        public AlipayTradeAppPayResponseBean getAlipayTradeAppPayResponse() {
            return mAlipayTradeAppPayResponse;
        }

        public void setAlipayTradeAppPayResponse(AlipayTradeAppPayResponseBean alipayTradeAppPayResponse) {
            mAlipayTradeAppPayResponse = alipayTradeAppPayResponse;
        }

        public String getSign() {
            return mSign;
        }

        public void setMSign(String sign) {
            mSign = sign;
        }

        public String getSignType() {
            return mSignType;
        }

        public void setSignType(String signType) {
            mSignType = signType;
        }



        /**
         * Every field here is a String, so values are kept as text with no numeric or date
         * parsing.
         */
        public static class AlipayTradeAppPayResponseBean{
            @SerializedName("code")
            private String mCode;

            @SerializedName("msg")
            private String mMsg;

            @SerializedName("app_id")
            private String mAppId;

            @SerializedName("out_trade_no")
            private String mOutTradeNo;

            @SerializedName("trade_no")
            private String mTradeNo;

            @SerializedName("seller_id")
            private String mSellerId;

            /**
             * Stays text; convert it before doing any arithmetic or comparison on the amount.
             */
            @SerializedName("total_amount")
            private String mTotalAmount;

            @SerializedName("charset")
            private String mCharset;

            @SerializedName("timestamp")
            private String mTimestamp;

            public String getAppId() {
                return mAppId;
            }

            public void setAppId(String appId) {
                mAppId = appId;
            }

            public String getCharset() {
                return mCharset;
            }

            public void setCharset(String charset) {
                mCharset = charset;
            }

            public String getCode() {
                return mCode;
            }

            public void setCode(String code) {
                mCode = code;
            }

            public String getMsg() {
                return mMsg;
            }

            public void setMsg(String msg) {
                mMsg = msg;
            }

            public String getOutTradeNo() {
                return mOutTradeNo;
            }

            public void setOutTradeNo(String outTradeNo) {
                mOutTradeNo = outTradeNo;
            }

            public String getSellerId() {
                return mSellerId;
            }

            public void setSellerId(String sellerId) {
                mSellerId = sellerId;
            }

            public String getTimestamp() {
                return mTimestamp;
            }

            public void setTimestamp(String timestamp) {
                mTimestamp = timestamp;
            }

            public String getTotalAmount() {
                return mTotalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                mTotalAmount = totalAmount;
            }

            public String getTradeNo() {
                return mTradeNo;
            }

            public void setTradeNo(String tradeNo) {
                mTradeNo = tradeNo;
            }
        }
    }
}
