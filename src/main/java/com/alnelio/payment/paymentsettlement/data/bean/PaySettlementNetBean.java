/*
 * Gson model of the payment settlement response. Its top level holds errorCode, info and datas,
 * and datas nests a settlementPage with orderNumber and orderMoney. OrderPaymentDataSource treats
 * errorCode 0 as success and reads only the nested page when converting.
 */
package com.alnelio.payment.paymentsettlement.data.bean;

import com.google.gson.annotations.SerializedName;

public class PaySettlementNetBean {

    @SerializedName("errorCode")
    private int mErrorCode;
    @SerializedName("info")
    private String mInfo;
    /**
     * Mapped from the JSON key datas. Gson leaves it null when the key is absent, and the
     * converter then yields a null bean.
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

    public void setData(DataBean dataBean) {
        this.mData = dataBean;
    }

    public static class DataBean {

        @SerializedName("settlementPage")
        private SettlementPageBean mSettlementPage;

        public SettlementPageBean getSettlementPage() {
            return mSettlementPage;
        }

        public void setSettlementPage(SettlementPageBean settlementPageBean) {
            this.mSettlementPage = settlementPageBean;
        }

        public static class SettlementPageBean {

            @SerializedName("orderNumber")
            private String mOrderNumber;
            /**
             * Held as a double, so the amount is a binary floating-point value as parsed from
             * JSON.
             */
            @SerializedName("orderMoney")
            private double mOrderMoney;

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
        }
    }
}
