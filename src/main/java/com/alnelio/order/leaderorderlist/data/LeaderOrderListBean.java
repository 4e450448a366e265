/*
 * Holds one leader order in the form the list screen uses, built from a network DataBean through
 * the long constructor or filled by Gson through the annotated fields. Prices, area, addresses,
 * work time and payment details are stored as given, with no parsing or checks. Two fields, the
 * reserve flag and the work schedule percentage, are not constructor parameters, so they stay null
 * and 0 unless a setter or Gson supplies them.
 */
package com.alnelio.order.leaderorderlist.data;

import com.google.gson.annotations.SerializedName;

public class LeaderOrderListBean {

    private double mTotalPrice;
    private double mUnitPrice;
    private String mPlotImageUrl;
    private String mOrderState;
    private String mOrderId;
    private String mCropsName;
    private String mCropsHighly;
    private String mOrderArea;
    private String mAddress;
    private String mAddOrderPersonAddress;
    private String mUserOrderType;
    private String mUserForOrderPermiss;
    private int mWorkTime;
    private int mWorkData;
    private String mIsShowFlag;
    private String mOrderPayPercentage;
    private double mCashSubsidies;
    @SerializedName("designatedPerson")
    private String mDesignatedPerson;//指定合作人

    @SerializedName("province")
    private String mProvince;
    @SerializedName("detailsAddress")
    private String mDetailsAddress;
    @SerializedName("county")
    private String mCounty;
    @SerializedName("city")
    private String mCity;

    /**
     * Boxed Integer, so it is null when the key is absent; unboxing the getter's result into an
     * int throws in that case.
     */
    @SerializedName("isReserve")
    private Integer mIsSubscribeOrder;  // 是否显示认购的view
    /**
     * Read from the workSchedule key; the constructor never sets it, so objects built by the
     * repository hold 0.
     */
    @SerializedName("workSchedule")
    private double mCompleteAreaPercentage;  // 已完成的面积百分比

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Integer isSubscribeOrder() {
        return mIsSubscribeOrder;
    }

    public void setSubscribeOrder(Integer subscribeOrder) {
        mIsSubscribeOrder = subscribeOrder;
    }

    /**
     * Returns the stored percentage; a stored zero, positive or negative, comes back as 0.
     */
    public double getCompleteAreaPercentage() {
        return mCompleteAreaPercentage != 0 && mCompleteAreaPercentage != 0 && mCompleteAreaPercentage != 0 ? mCompleteAreaPercentage : 0;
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

    public String getOrderPayPercentage() {
        return mOrderPayPercentage;
    }

    public void setOrderPayPercentage(String orderPayPercentage) {
        mOrderPayPercentage = orderPayPercentage;
    }

    public double getCashSubsidies() {
        return mCashSubsidies;
    }

    public void setCashSubsidies(double cashSubsidies) {
        mCashSubsidies = cashSubsidies;
    }

    public int getWorkTime() {
        return mWorkTime;
    }

    public void setWorkTime(int workTime) {
        mWorkTime = workTime;
    }

    public int getWorkData() {
        return mWorkData;
    }

    public void setWorkData(int workData) {
        mWorkData = workData;
    }

    /**
     * Parameter order differs from field order and many adjacent parameters are Strings, so the
     * repository's call must match this order exactly; swapped Strings compile without error.
     * Example: unitPrice comes fourth and totalPrice fifth, while the fields declare total price
     * first.
     */
    public LeaderOrderListBean(String addOrderPersonAddress, String userOrderType, String userForOrderPermiss, double unitPrice, double totalPrice, String plotImageUrl, String orderState, String orderId, String cropsName, String cropsHighly, String orderArea, String address, int workTime, int workData, String isShowFlag, String orderPayPercentage, double cashSubsidies, String designatedPerson, String city, String county, String detailsAddress, String province) {
        mAddOrderPersonAddress = addOrderPersonAddress;
        mUserOrderType = userOrderType;
        mUserForOrderPermiss = userForOrderPermiss;
        mUnitPrice = unitPrice;
        mTotalPrice = totalPrice;
        mPlotImageUrl = plotImageUrl;
        // State text arrives from the DataBean's state field.
        mOrderState = orderState;
        mOrderId = orderId;
        mCropsName = cropsName;
        mCropsHighly = cropsHighly;
        mOrderArea = orderArea;
        mAddress = address;
        // workTime comes from the JSON key expextWorkTime and workData from workDays, via the
        // DataBean.
        mWorkTime = workTime;
        mWorkData = workData;
        mIsShowFlag = isShowFlag;
        mOrderPayPercentage = orderPayPercentage;
        mCashSubsidies = cashSubsidies;
        mDesignatedPerson = designatedPerson;
        mCity = city;
        mCounty = county;
        mDetailsAddress = detailsAddress;
        mProvince = province;
    }

    public String getAddOrderPersonAddress() {
        return mAddOrderPersonAddress;
    }

    public void setAddOrderPersonAddress(String addOrderPersonAddress) {
        mAddOrderPersonAddress = addOrderPersonAddress;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    /**
     * Area getters and setters read and write mOrderArea; the net bean's matching field is named
     * area.
     */
    public String getArea() {
        return mOrderArea;
    }

    public void setArea(String area) {
        mOrderArea = area;
    }

    public String getCropsHighly() {
        return mCropsHighly;
    }

    public void setCropsHighly(String cropsHighly) {
        mCropsHighly = cropsHighly;
    }

    public String getCropsName() {
        return mCropsName;
    }

    public void setCropsName(String cropsName) {
        mCropsName = cropsName;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    /**
     * Returns the order state copied from the DataBean; no mapping of values happens here.
     */
    public String getOrderState() {
        return mOrderState;
    }

    public void setOrderState(String orderState) {
        mOrderState = orderState;
    }

    public String getPlotImageUrl() {
        return mPlotImageUrl;
    }

    public void setPlotImageUrl(String plotImageUrl) {
        mPlotImageUrl = plotImageUrl;
    }

    /**
     * Prices are doubles passed straight through; no rounding is applied here.
     */
    public double getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        mTotalPrice = totalPrice;
    }

    public double getUnitPrice() {
        return mUnitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        mUnitPrice = unitPrice;
    }

    public String getUserForOrderPermiss() {
        return mUserForOrderPermiss;
    }

    public void setUserForOrderPermiss(String userForOrderPermiss) {
        mUserForOrderPermiss = userForOrderPermiss;
    }

    public String getUserOrderType() {
        return mUserOrderType;
    }

    public void setUserOrderType(String userOrderType) {
        mUserOrderType = userOrderType;
    }


}
