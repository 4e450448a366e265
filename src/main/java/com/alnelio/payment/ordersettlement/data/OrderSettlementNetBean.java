/*
 * Gson model of the refresh-order-information response: errorCode and info at the top level and,
 * under datas, a preferential object holding the order's pricing after any discount. Reading the
 * figures goes through getDataBean() and then getPreferential(), and either step returns null when
 * its key is missing. Unlike the account-payment response, no validity check is defined here, so
 * callers must test both levels themselves before reading any field.
 */
package com.alnelio.payment.ordersettlement.data;

import com.google.gson.annotations.SerializedName;

/**
 * 刷新订单信息接口实体类
 *
 */
public class OrderSettlementNetBean {

    /**
     * Mapped from the JSON key datas; the annotation value, not the field name, must match the
     * server.
     */
    @SerializedName("datas")
    private DataBean mDataBean;

    @SerializedName("errorCode")
    private int mErrorCode;

    @SerializedName("info")
    private String mInfo;

    public DataBean getDataBean() {
        return mDataBean;
    }

    public void setDataBean(DataBean dataBean) {
        mDataBean = dataBean;
    }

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

    /**
     * Maps only the preferential object; Gson skips any other keys under datas.
     */
    public static class DataBean {

        @SerializedName("preferential")
        private PreferentialBean mPreferential;

        public PreferentialBean getPreferential() {
            return mPreferential;
        }

        public void setPreferential(PreferentialBean preferentialBean) {
            this.mPreferential = preferentialBean;
        }

        /**
         * Every numeric field is a primitive, so a missing key leaves 0, which cannot be told
         * apart from a real zero. The two strings stay null when their keys are absent.
         */
        public static class PreferentialBean {

            @SerializedName("cropsName")
            private String mCropsName;
            /**
             * The area, prices and discount amounts are parsed as doubles, so fractional values
             * such as 12.5 keep their fraction. They carry no unit or currency here, and any
             * rounding for display is left to the caller.
             */
            @SerializedName("finalArea")
            private double mFinalArea;
            @SerializedName("finalTotalPrice")
            private double mFinalTotalPrice;
            /**
             * The order number is kept as a string, so leading zeros or letters in it are kept
             * exactly as sent.
             */
            @SerializedName("orderNumber")
            private String mOrderNumber;
            @SerializedName("preferentialMoney")
            private double mPreferentialMoney;
            /**
             * preferentialState and isPay both hold the server's raw int, and this class gives
             * those values no meaning.
             */
            @SerializedName("preferentialState")
            private int mPreferentialState;
            @SerializedName("preferentialTotalPriceMoney")
            private double mPreferentialTotalPriceMoney;
            @SerializedName("unitPrice")
            private double mUnitPrice;
            @SerializedName("isPay")
            private int mIsPay;

            public String getCropsName() {
                return mCropsName;
            }

            public void setCropsName(String cropsName) {
                this.mCropsName = cropsName;
            }

            public double getFinalArea() {
                return mFinalArea;
            }

            public void setFinalArea(double finalArea) {
                this.mFinalArea = finalArea;
            }

            public double getFinalTotalPrice() {
                return mFinalTotalPrice;
            }

            public void setFinalTotalPrice(double finalTotalPrice) {
                this.mFinalTotalPrice = finalTotalPrice;
            }

            public String getOrderNumber() {
                return mOrderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.mOrderNumber = orderNumber;
            }

            public double getPreferentialMoney() {
                return mPreferentialMoney;
            }

            public void setPreferentialMoney(double preferentialMoney) {
                this.mPreferentialMoney = preferentialMoney;
            }

            public int getPreferentialState() {
                return mPreferentialState;
            }

            public void setPreferentialState(int preferentialState) {
                this.mPreferentialState = preferentialState;
            }

            public double getPreferentialTotalPriceMoney() {
                return mPreferentialTotalPriceMoney;
            }

            public void setPreferentialTotalPriceMoney(double preferentialTotalPriceMoney) {
                this.mPreferentialTotalPriceMoney = preferentialTotalPriceMoney;
            }

            public double getUnitPrice() {
                return mUnitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                this.mUnitPrice = unitPrice;
            }

            public int getIsPay() {
                return mIsPay;
            }

            public void setIsPay(int isPay) {
                this.mIsPay = isPay;
            }
        }
    }
}
