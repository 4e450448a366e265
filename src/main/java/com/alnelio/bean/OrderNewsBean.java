/*
 * Carries one order news message, mapped from JSON by Gson through the @SerializedName keys on the
 * m-prefixed fields. @Keep keeps the class and its members from being stripped or renamed by code
 * shrinking, which would otherwise break the name-based mapping. Money, area and work-time values
 * stay as strings, and times and ids are longs. Primitive fields read as 0 when their key is
 * absent, while object fields read as null.
 */
package com.alnelio.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class OrderNewsBean {

    /**
     * The order id is kept as a string, so it is compared and passed on as text, not as a number.
     */
    @SerializedName("orderid")
    private String mOrderId;
    @SerializedName("addr")
    private String mAddr;
    @SerializedName("title")
    private String mTitle;
    /* 单价 */
    @SerializedName("unit_price")
    private String mUnitPrice;
    /* 收入 */
    @SerializedName("total_money")
    private String mTotalMoney;
    /* 奖励信息 */
    @SerializedName("reword")
    private String mReword;
    /* 作业时间 */
    @SerializedName("work_time")
    private String mWorkTime;
    /* 作业描述图片 */
    @SerializedName("img")
    private List<String> mImg;
    /* 新消息附加内容 */
    @SerializedName("label")
    private String mLabel;
    /* 消息推送时间 */
    @SerializedName("msgTime")
    private long mMsgTime;
    /* 作业类型 */
    @SerializedName("crop")
    private String mCrop;
    /* 需要的面积 */
    @SerializedName("acreage")
    private String mAcreage;
    /* 订单状态 */
    @SerializedName("orderstate")
    private int mOrderState;
    /* 订单类型 */
    @SerializedName("userordertype")
    private String mUserOrderType;
    /**
     * readTime and msgId are longs that default to 0 when absent, so 0 cannot be told apart from a
     * missing value.
     */
    @SerializedName("readTime")
    private long mReadTime;
    @SerializedName("msgId")
    private long mMsgId;
    @SerializedName("designatedPerson")
    private String mDesignatedPerson;
    @SerializedName("workStartTime")
    private long mWorkStartTime;
    /**
     * The JSON key days fills mWorkDays, exposed as getWorkDays.
     */
    @SerializedName("days")
    private int mWorkDays;
    /**
     * The JSON key plantNumber fills mUavCount, exposed as getUavCount; Java names and JSON keys
     * differ here and in the fields below.
     */
    @SerializedName("plantNumber")
    private int mUavCount;
    @SerializedName("province")
    private String mProvince;
    @SerializedName("city")
    private String mCity;
    @SerializedName("county")
    private String mCounty;
    /**
     * The JSON key sendDistance is stored as a double in mSubscribeLocation, exposed as
     * getSubscribeLocation.
     */
    @SerializedName("sendDistance")
    private double mSubscribeLocation;

    /**
     * 是否为预约订单
     */
    @SerializedName("isReserve")
    private Integer mIsSubscribeOrder;

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getAddr() {
        return mAddr;
    }

    public void setAddr(String addr) {
        mAddr = addr;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getUnitPrice() {
        return mUnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        mUnitPrice = unitPrice;
    }

    public String getTotalMoney() {
        return mTotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        mTotalMoney = totalMoney;
    }

    public String getReword() {
        return mReword;
    }

    public void setReword(String reword) {
        mReword = reword;
    }

    public String getWorkTime() {
        return mWorkTime;
    }

    public void setWorkTime(String workTime) {
        mWorkTime = workTime;
    }

    /**
     * Returns the stored list itself, which is null when the img key is absent.
     */
    public List<String> getImg() {
        return mImg;
    }

    public void setImg(List<String> img) {
        mImg = img;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public long getMsgTime() {
        return mMsgTime;
    }

    public void setMsgTime(long msgTime) {
        mMsgTime = msgTime;
    }

    public String getCrop() {
        return mCrop;
    }

    public void setCrop(String crop) {
        mCrop = crop;
    }

    public String getAcreage() {
        return mAcreage;
    }

    public void setAcreage(String acreage) {
        mAcreage = acreage;
    }

    /**
     * An int, so a missing orderstate reads as 0.
     */
    public int getOrderState() {
        return mOrderState;
    }

    public void setOrderState(int orderState) {
        mOrderState = orderState;
    }

    public long getReadTime() {
        return mReadTime;
    }

    public void setReadTime(long readTime) {
        mReadTime = readTime;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public void setMsgId(long msgId) {
        mMsgId = msgId;
    }

    public String getUserOrderType() {
        return mUserOrderType;
    }

    public void setUserOrderType(String userOrderType) {
        mUserOrderType = userOrderType;
    }

    public String getDesignatedPerson() {
        return mDesignatedPerson;
    }

    public void setDesignatedPerson(String designatedPerson) {
        mDesignatedPerson = designatedPerson;
    }

    public long getWorkStartTime() {
        return mWorkStartTime;
    }

    public void setWorkStartTime(long workStartTime) {
        mWorkStartTime = workStartTime;
    }

    public int getWorkDays() {
        return mWorkDays;
    }

    public void setWorkDays(int workDays) {
        mWorkDays = workDays;
    }

    public int getUavCount() {
        return mUavCount;
    }

    public void setUavCount(int uavCount) {
        mUavCount = uavCount;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCounty() {
        return mCounty;
    }

    public void setCounty(String county) {
        mCounty = county;
    }

    public double getSubscribeLocation() {
        return mSubscribeLocation;
    }

    public void setSubscribeLocation(double subscribeLocation) {
        mSubscribeLocation = subscribeLocation;
    }

    /**
     * Boxed Integer, so an absent isReserve key yields null instead of 0; unboxing it without a
     * null check throws NullPointerException.
     */
    public Integer getIsSubscribeOrder() {
        return mIsSubscribeOrder;
    }

    public void setIsSubscribeOrder(Integer isSubscribeOrder) {
        mIsSubscribeOrder = isSubscribeOrder;
    }
}
