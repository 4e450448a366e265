/*
 * Carries one order message, mapped from JSON by Gson; @Keep keeps the members from being renamed
 * so the key mapping survives code shrinking. Most fields take their key from @SerializedName, but
 * mMsgTime, mMsgId and mReadTime have none, so Gson's default matches them by their own field
 * names.
 */
package com.alnelio.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ProprietaryOrderNewBean {
    @SerializedName("detailAddr")
    private String mDetailAddress;
    /**
     * img is a single String here, unlike the list stored under the same key in the order news
     * bean.
     */
    @SerializedName("img")
    private String mImage;
    /**
     * An int, so a missing taskstate reads as 0.
     */
    @SerializedName("taskstate")
    private int mTaskState;
    @SerializedName("label")
    private String mLabel;
    /**
     * The JSON key orderid lands in mProprietaryOrderId, which both setProprietaryOrderId and
     * setTaskId write.
     */
    @SerializedName("orderid")
    private String mProprietaryOrderId;
    @SerializedName("title")
    private String mTitle;
    private long mMsgTime;
    private long mMsgId;
    private long mReadTime;
    @SerializedName("addr")
    private String mAddr;
    @SerializedName("userordertype")
    private String mUserOrderType;
    @SerializedName("acreage")
    private String mAcreage;
    @SerializedName("crop")
    private String mCrop;
    @SerializedName("designatedPerson")
    private String mDesignatedPerson;
    @SerializedName("workStartTime")
    private long mWorkStartTime;
    @SerializedName("days")
    private int mWorkDays;
    /**
     * plantNumber fills mUavCount and days fills mWorkDays, the same key-to-field pairing used by
     * the order news bean.
     */
    @SerializedName("plantNumber")
    private int mUavCount;
    @SerializedName("city")
    private String mCity;
    @SerializedName("province")
    private String mProvince;
    @SerializedName("county")
    private String mCounty;

    public String getDesignatedPerson() {
        return mDesignatedPerson;
    }

    public void setDesignatedPerson(String designatedPerson) {
        mDesignatedPerson = designatedPerson;
    }

    public String getDetailAddress() {
        return mDetailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        mDetailAddress = detailAddress;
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

    public void setProprietaryOrderId(String proprietaryOrderId) {
        mProprietaryOrderId = proprietaryOrderId;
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

    public String getAcreage() {
        return mAcreage;
    }

    public void setAcreage(String acreage) {
        mAcreage = acreage;
    }

    public String getCrop() {
        return mCrop;
    }

    public void setCrop(String crop) {
        mCrop = crop;
    }

    public String getAddr() {
        return mAddr;
    }

    public void setAddr(String addr) {
        mAddr = addr;
    }

    public String getUserOrderType() {
        return mUserOrderType;
    }

    public void setUserOrderType(String userOrderType) {
        mUserOrderType = userOrderType;
    }

    public String getProprietaryOrderId() {
        return mProprietaryOrderId;
    }

    /**
     * Writes the same field as setProprietaryOrderId, so the most recent call of either one wins.
     */
    public void setTaskId(String taskId) {
        this.mProprietaryOrderId = taskId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        this.mImage = image;
    }

    public int getTaskState() {
        return mTaskState;
    }

    public void setTaskState(int taskState) {
        this.mTaskState = taskState;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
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

    public long getMsgTime() {
        return mMsgTime;
    }

    public void setMsgTime(long msgTime) {
        mMsgTime = msgTime;
    }
}
