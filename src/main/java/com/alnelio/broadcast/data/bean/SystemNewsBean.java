/*
 * Gson-mapped holder for one system news item, with each field tied to a JSON key by
 * @SerializedName. @Keep shields the class from shrinking, and the setters and getters touch one
 * field each.
 */
package com.alnelio.broadcast.data.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SystemNewsBean {
    @SerializedName("img")
    private List<String> mImg;
    @SerializedName("msgTime")
    private long mMsgTime;
    @SerializedName("title")
    private String mTitle;
    /**
     * Filled from the JSON key "inner_title"; getDigest returns that text.
     */
    @SerializedName("inner_title")
    private String mDigest;
    /**
     * msgId and readTime stay 0 when their keys are missing from the JSON.
     */
    @SerializedName("msgId")
    private long mMsgId;
    @SerializedName("readTime")
    private long mReadTime;

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setImg(List<String> img) {
        this.mImg = img;
    }

    public void setDigest(String digest) {
        this.mDigest = digest;
    }

    public void setMsgTime(long msgTime) {
        this.mMsgTime = msgTime;
    }

    public void setReadTime(long readTime) {
        this.mReadTime = readTime;
    }

    public void setMsgId(long msgId) {
        this.mMsgId = msgId;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<String> getImg() {
        return mImg;
    }

    public String getDigest() {
        return mDigest;
    }

    public long getMsgTime() {
        return mMsgTime;
    }

    public long getReadTime() {
        return mReadTime;
    }

    public long getMsgId() {
        return mMsgId;
    }
}
