/*
 * Holds one message item, parsed by Gson from the server's message text, plus two client-side
 * fields that the repository sets after parsing: the read flag and the numeric message id. Gson
 * fills each annotated field from its @SerializedName key, and an unannotated field from a key
 * matching its Java field name. The rest is plain getters and setters with no validation, so any
 * string field may be null after parsing.
 */
package com.alnelio.unifiedprotectionandgovernance.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 统防统治和统一培训的消息实体bean
 */

@Keep
public class UnifiedProtectionAndGovernanceBean {
    /**
     * Gson fills this from a JSON array under the key img; it stays null when that key is absent.
     */
    @SerializedName("img")
    private String[] mImg;
    private String mType;

    @SerializedName("id")
    private String mId;
    @SerializedName("linkPhone")
    private String mLinkPhone;
    /**
     * The JSON key is publishData, which differs from the field and accessor names; the value is
     * kept as the raw server string.
     */
    @SerializedName("publishData")
    private String mPublishDate;
    @SerializedName("label")
    private String mLabel;
    @SerializedName("linkMan")
    private String mLinkMan;
    @SerializedName("url")
    private String mUrl;
    @SerializedName("gmv")
    private String mGmv;
    @SerializedName("workPrice")
    private String mWorkPrice;
    @SerializedName("workArea")
    private String mWorkArea;
    @SerializedName("projectName")
    private String mProjectName;
    @SerializedName("region")
    private String mRegion;
    @SerializedName("title")
    private String mTitle;

    // 用于判断消息是否已读的字段,true:消息已读，false：消息未读
    private boolean mIsRead;
    // 消息的id
    private long mMsgId;

    /**
     * Returns the stored array itself, so changes the caller makes to its elements show up in this
     * bean.
     */
    public String[] getImg() {
        return mImg;
    }

    public void setImg(String[] img) {
        mImg = img;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getLinkPhone() {
        return mLinkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        mLinkPhone = linkPhone;
    }

    public String getPublishDate() {
        return mPublishDate;
    }

    public void setPublishDate(String publishDate) {
        mPublishDate = publishDate;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public String getLinkMan() {
        return mLinkMan;
    }

    public void setLinkMan(String linkMan) {
        mLinkMan = linkMan;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getGmv() {
        return mGmv;
    }

    public void setGmv(String gmv) {
        mGmv = gmv;
    }

    public String getWorkPrice() {
        return mWorkPrice;
    }

    public void setWorkPrice(String workPrice) {
        mWorkPrice = workPrice;
    }

    public String getWorkArea() {
        return mWorkArea;
    }

    public void setWorkArea(String workArea) {
        mWorkArea = workArea;
    }

    public String getRegion() {
        return mRegion;
    }

    public void setRegion(String region) {
        mRegion = region;
    }

    public String getProjectName() {
        return mProjectName;
    }

    public void setProjectName(String projectName) {
        mProjectName = projectName;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * False by default, which includes placeholder beans built when parsing fails and beans from
     * the detail path.
     */
    public boolean isRead() {
        return mIsRead;
    }

    public void setRead(boolean read) {
        mIsRead = read;
    }

    /**
     * Zero unless set; the list path sets it from the server entry, and the detail path leaves it
     * unset.
     */
    public long getMsgId() {
        return mMsgId;
    }

    public void setMsgId(long msgId) {
        mMsgId = msgId;
    }

}
