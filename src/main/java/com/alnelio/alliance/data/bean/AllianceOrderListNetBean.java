/*
 * Gson model of a server reply listing orders: errno, errmsg and data map by field name, and each
 * list entry describes one order. Entry fields without SerializedName take their JSON key from the
 * Java name, so renaming them changes the wire format. Annotated fields can carry a different key
 * from their name. Every entry field has a setter, so entries can also be built or edited in code.
 */
package com.alnelio.alliance.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllianceOrderListNetBean {

    /**
     * Matched to JSON by its own name; renaming it breaks deserialization.
     */
    private int errno;
    private String errmsg;
    private List<DataBean> data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Reads errmsg; unlike errno and data, it has no setter.
     */
    public String getErrMsg() {
        return errmsg;
    }

    public static class DataBean {

        private String orderId;
        /**
         * Held as a String, while the other net beans here store state as an int.
         */
        private String state;
        private String cropsName;
        /**
         * Key is cropsHighly, taken directly from the field name.
         */
        private String cropsHighly;
        private String area;
        private String plotImageUrl;
        private String address;
        private String userForOrderPermiss;
        private String userOrderType;
        /**
         * The annotation repeats the field name, so it changes nothing until the field is renamed.
         */
        @SerializedName("workDays")
        private int workDays;
        /**
         * Both prices are doubles, set independently; nothing here checks that the total follows
         * from the unit price.
         */
        private double unitPrice;
        private double totalPrice;
        private String addOrderPersonAddress;
        /**
         * Reads the JSON key expextWorkTime into an int; a renamed field keeps working only
         * because of this annotation.
         */
        @SerializedName("expextWorkTime")
        private int workStartTime;
        /**
         * Flag kept as a raw String, not parsed to a boolean.
         */
        @SerializedName("isShowFlag")
        private String mIsShowFlag;
        @SerializedName("cashSubsidies")
        private double mCashSubsidies;
        @SerializedName("province")
        private String mProvince;
        @SerializedName("city")
        private String mCity;
        @SerializedName("county")
        private String mCounty;
        @SerializedName("detailsAddress")
        private String mDetailsAddress;
        /**
         * Filled from the workSchedule key.
         */
        @SerializedName("workSchedule")
        private double mCompleteAreaPercentage;
        /**
         * Filled from the participants key as a single String.
         */
        @SerializedName("participants")
        private String mDesignatedPerson;
        /**
         * Boxed Integer, so a missing isReserve stays null rather than 0; unboxing the getter's
         * result then throws NullPointerException.
         */
        @SerializedName(value = "isReserve")
        private Integer mIsSubscribeOrder;
        /**
         * Kept as a String, so it is not parsed as a number here.
         */
        @SerializedName("payPercentage")
        private String mOrderPayPercentage;


        public Integer isSubscribeOrder() {
            return mIsSubscribeOrder;
        }

        public void setSubscribeOrder(Integer subscribeOrder) {
            mIsSubscribeOrder = subscribeOrder;
        }


        /**
         * Returns the stored double unchanged except at zero. Example: -0.0 passes the == 0 test
         * and comes back as 0.0, while 37.5 or NaN pass through as stored.
         */
        public double getCompleteAreaPercentage() {
            if (mCompleteAreaPercentage == 0) {
                return 0;
            }
            return mCompleteAreaPercentage;
        }

        public void setCompleteAreaPercentage(double mCompleteAreaPercentage) {
            this.mCompleteAreaPercentage = mCompleteAreaPercentage;
        }

        public String getDesignatedPerson() {
            return mDesignatedPerson;
        }

        public void setDesignatedPerson(String mDesignatedPerson) {
            this.mDesignatedPerson = mDesignatedPerson;
        }

        public String getProvince() {
            return mProvince;
        }

        public void setProvince(String mProvince) {
            this.mProvince = mProvince;
        }

        public String getDetailsAddress() {
            return mDetailsAddress;
        }

        public void setDetailsAddress(String mDetailsAddress) {
            this.mDetailsAddress = mDetailsAddress;
        }

        public String getCounty() {
            return mCounty;
        }

        public void setCounty(String mCounty) {
            this.mCounty = mCounty;
        }

        public String getCity() {
            return mCity;
        }

        public void setCity(String mCity) {
            this.mCity = mCity;
        }

        public double getCashSubsidies() {
            return mCashSubsidies;
        }

        public void setCashSubsidies(double mCashSubsidies) {
            this.mCashSubsidies = mCashSubsidies;
        }

        public String getIsShowFlag() {
            return mIsShowFlag;
        }

        public void setIsShowFlag(String mIsShowFlag) {
            this.mIsShowFlag = mIsShowFlag;
        }

        public String getOrderPayPercentage() {
            return mOrderPayPercentage;
        }

        public void setOrderPayPercentage(String mOrderPayPercentage) {
            this.mOrderPayPercentage = mOrderPayPercentage;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCropsName() {
            return cropsName;
        }

        public void setCropsName(String cropsName) {
            this.cropsName = cropsName;
        }

        public String getCropsHighly() {
            return cropsHighly;
        }

        public void setCropsHighly(String cropsHighly) {
            this.cropsHighly = cropsHighly;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getPlotImageUrl() {
            return plotImageUrl;
        }

        public void setPlotImageUrl(String plotImageUrl) {
            this.plotImageUrl = plotImageUrl;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getWorkStartTime() {
            return workStartTime;
        }

        public void setWorkStartTime(int workStartTime) {
            this.workStartTime = workStartTime;
        }

        public int getWorkDays() {
            return workDays;
        }

        public void setWorkDays(int workDays) {
            this.workDays = workDays;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getAddOrderPersonAddress() {
            return addOrderPersonAddress;
        }

        public void setAddOrderPersonAddress(String addOrderPersonAddress) {
            this.addOrderPersonAddress = addOrderPersonAddress;
        }

        public String getUserForOrderPermiss() {
            return userForOrderPermiss;
        }

        public void setUserForOrderPermiss(String userForOrderPermiss) {
            this.userForOrderPermiss = userForOrderPermiss;
        }

        public String getUserOrderType() {
            return userOrderType;
        }

        public void setUserOrderType(String userOrderType) {
            this.userOrderType = userOrderType;
        }

    }
}
