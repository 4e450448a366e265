/*
 * Mirrors the JSON body of the leader order list response for Gson: an error number, an error
 * message and a list of DataBean rows. The repository treats errno 0 as success, turns each
 * DataBean into a LeaderOrderListBean through its constructor, and otherwise passes errno and
 * errmsg to its listener. DataBean holds raw values only; unannotated fields match JSON keys by
 * their own names under Gson's default naming, while annotated ones use the keys given.
 */
package com.alnelio.order.leaderorderlist.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderOrderListNetBean {

    /**
     * Passed to the listener unchanged when errno is nonzero.
     */
    private String errmsg;
    /**
     * 0 means success to the repository; any other value is reported as a failure along with
     * errmsg. Absent from the JSON, it stays 0.
     */
    private int errno;
    /**
     * Null when the key is absent or null; an empty list leads the repository to report success
     * with null.
     */
    private List<DataBean> data;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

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
     * Static so Gson can create rows without an outer LeaderOrderListNetBean instance.
     */
    public static class DataBean {

        private String addOrderPersonAddress;//下单人的地址
        private String userOrderType;//下单人的type
        private String userForOrderPermiss;
        /**
         * unitPrice and totalPrice are copied to LeaderOrderListBean as its fourth and fifth
         * constructor arguments.
         */
        private double unitPrice;//单价
        private double totalPrice;//总价
        private String plotImageUrl;//图片地址
        /**
         * Becomes mOrderState in LeaderOrderListBean.
         */
        private String state;//状态
        private String orderId;//订单id
        private String cropsName;//作物名称
        private String cropsHighly;//作物高度
        private String area;//面积
        private String address;
        /**
         * Gson matches the key expextWorkTime as spelled; the field name itself does not affect
         * parsing, and a missing value leaves 0.
         */
        @SerializedName("expextWorkTime")
        private int workTime;//预计完工时间
        /**
         * Read from workDays and kept as int, so a missing value stays 0.
         */
        @SerializedName("workDays")
        private int workData;

        @SerializedName("province")
        private String mProvince;
        @SerializedName("detailsAddress")
        private String mDetailsAddress;
        @SerializedName("county")
        private String mCounty;
        @SerializedName("city")
        private String mCity;
        /**
         * Kept as a String, not a boolean; its text is passed through to LeaderOrderListBean
         * without interpretation.
         */
        @SerializedName("isShowFlag")
        private String mIsShowFlag;
        /**
         * Kept as text rather than a number and copied unchanged.
         */
        @SerializedName("orderPayPercentage")
        private String mOrderPayPercentage;
        /**
         * Stays 0 when the key is missing.
         */
        @SerializedName("cashSubsidies")
        private double mCashSubsidies;
        /**
         * Read from the key participants, while LeaderOrderListBean annotates the same value with
         * designatedPerson; the repository copies it between them.
         */
        @SerializedName("participants")
        private String mDesignatedPerson;//指定合作人

        public String getProvince() {
            return mProvince;
        }

        public void setProvince(String province) {
            mProvince = province;
        }

        public String getDetailsAddress() {
            return mDetailsAddress;
        }

        public void setDetailsAddress(String detailsAddress) {
            mDetailsAddress = detailsAddress;
        }

        public String getCounty() {
            return mCounty;
        }

        public void setCounty(String county) {
            mCounty = county;
        }

        public String getCity() {
            return mCity;
        }

        public void setCity(String city) {
            mCity = city;
        }

        public String getDesignatedPerson() {
            return mDesignatedPerson;
        }

        public void setDesignatedPerson(String designatedPerson) {
            mDesignatedPerson = designatedPerson;
        }

        public String getIsShowFlag() {
            return mIsShowFlag;
        }

        public void setIsShowFlag(String isShowFlag) {
            mIsShowFlag = isShowFlag;
        }

        public double getCashSubsidies() {
            return mCashSubsidies;
        }

        public void setCashSubsidies(double cashSubsidies) {
            mCashSubsidies = cashSubsidies;
        }

        public String getOrderPayPercentage() {
            return mOrderPayPercentage;
        }

        public void setOrderPayPercentage(String orderPayPercentage) {
            mOrderPayPercentage = orderPayPercentage;
        }

        public int getWorkTime() {
            return workTime;
        }

        public void setWorkTime(int workTime) {
            this.workTime = workTime;
        }

        public int getWorkData() {
            return workData;
        }

        public void setWorkData(int workData) {
            this.workData = workData;
        }

        public String getAddOrderPersonAddress() {
            return addOrderPersonAddress;
        }

        public void setAddOrderPersonAddress(String addOrderPersonAddress) {
            this.addOrderPersonAddress = addOrderPersonAddress;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCropsHighly() {
            return cropsHighly;
        }

        public void setCropsHighly(String cropsHighly) {
            this.cropsHighly = cropsHighly;
        }

        public String getCropsName() {
            return cropsName;
        }

        public void setCropsName(String cropsName) {
            this.cropsName = cropsName;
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

        public String getPlotImageUrl() {
            return plotImageUrl;
        }

        public void setPlotImageUrl(String plotImageUrl) {
            this.plotImageUrl = plotImageUrl;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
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
