/*
 * Holds the server's answer to the report-progress order list request: an errno status, an errmsg
 * text and a data list of DataBean rows. Unannotated fields take their own names as JSON keys
 * under Gson's default naming. SerializedName binds keys such as workSchedule, isReserve and
 * payPercentage to differently named fields. The selection data source reads errno first, then
 * data, and converts each DataBean into an OrderTaskDigestBean, so the field types here decide
 * what that conversion accepts.
 */
package com.alnelio.management.reportingprogress.selection.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportProgressOrderTaskListNetBean {

    /**
     * Read only when errno is nonzero, where it becomes the failure message; there is no setter.
     */
    private String errmsg;

    public String getErrmsg() {
        return errmsg;
    }

    /**
     * As a primitive, an absent errno key leaves 0, which the data source treats as success.
     */
    private int errno;
    /**
     * Null when the key is absent or JSON null; the data source then reports a null response
     * rather than an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * One order or task row whose values are kept unchecked; validation happens only during
     * conversion in the data source.
     */
    public static class DataBean {

        private String cropName;
        private double finalPrice;
        private String orderAddress;
        private double orderArea;
        /**
         * 0 becomes true in the converted bean and any other value becomes false.
         */
        private int orderForm;
        private String orderNumber;
        private int orderState;
        /**
         * Only 0, 1 and 2 convert; any other value causes the row to be dropped.
         */
        private int orderType;
        private String pictureUrl;
        /**
         * Boxed so that a missing id stays null. Conversion turns null into -1 for type 0 and
         * rejects null or 0 for types 1 and 2.
         */
        private Integer taskId;
        private double unitPrice;
        private int workDays;
        /**
         * Kept as text but parsed with Integer.valueOf during conversion, so the row survives only
         * if it holds a plain decimal integer such as "20".
         */
        private String workStartTime;
        @SerializedName("isShowFlag")//显示指定人还是飞防
        private String mIsShowFlag;
        @SerializedName("designatedPerson")//指定人
        private String designatedPerson;
        @SerializedName("city")//城市
        private String mCity;
        @SerializedName("county")//县级
        private String mCounty;
        @SerializedName("province")//省
        private String mProvince;
        @SerializedName("detailsAddress")//详细地址
        private String mDetailsAddress;
        @SerializedName("workSchedule")//完成面积百分比
        private double mCompleteAreaPercentage;
        /**
         * Boxed, so it is null when isReserve is missing, and it is passed on as an Integer rather
         * than a boolean.
         */
        @SerializedName("isReserve")//是否是预约订单
        private Integer mIsSubscribeOrder;
        /**
         * Stays a string, while the other money values are doubles.
         */
        @SerializedName("payPercentage")//可支付的金额百分比
        private String mOrderPayPercentage;
        /**
         * 现金返现
         */
        @SerializedName("cashSubsidies")
        private double mCashSubsidies;

        /**
         * Returns the raw boxed value, which may be null.
         */
        public Integer isSubscribeOrder() {
            return mIsSubscribeOrder;
        }

        public void setSubscribeOrder(Integer subscribeOrder) {
            mIsSubscribeOrder = subscribeOrder;
        }

        public double getCompleteAreaPercentage() {
            // The comparison is true for both 0.0 and -0.0, so a negative zero comes back as 0.0.
            // Every other value, NaN included, is returned as stored.
            if (mCompleteAreaPercentage == 0.0) {
                return 0.0;
            }
            return  mCompleteAreaPercentage;
        }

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
            return designatedPerson;
        }

        public void setDesignatedPerson(String designatedPerson) {
            this.designatedPerson = designatedPerson;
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

        public String getCropName() {
            return cropName;
        }

        public void setCropName(String cropName) {
            this.cropName = cropName;
        }

        public double getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(double finalPrice) {
            this.finalPrice = finalPrice;
        }

        public String getOrderAddress() {
            return orderAddress;
        }

        public void setOrderAddress(String orderAddress) {
            this.orderAddress = orderAddress;
        }

        public double getOrderArea() {
            return orderArea;
        }

        /**
         * Takes a float while the field is a double, so the value carries float rounding: 12.3f is
         * stored as 12.300000190734863.
         */
        public void setOrderArea(float orderArea) {
            this.orderArea = orderArea;
        }

        public int getOrderForm() {
            return orderForm;
        }

        public void setOrderForm(int orderForm) {
            this.orderForm = orderForm;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public Integer getTaskId() {
            return taskId;
        }

        public void setTaskId(Integer taskId) {
            this.taskId = taskId;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getWorkDays() {
            return workDays;
        }

        public void setWorkDays(int workDays) {
            this.workDays = workDays;
        }

        public String getWorkStartTime() {
            return workStartTime;
        }

        public void setWorkStartTime(String workStartTime) {
            this.workStartTime = workStartTime;
        }
    }
}
