/*
 * Gson-mapped holder for one order-news item, with fields bound to JSON keys by @SerializedName.
 * @Keep keeps the class through shrinking, and every accessor reads or writes one field.
 */
package com.alnelio.broadcast.data.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SubscribeOrderNewsBean {
    @SerializedName("img")
    private List<String> mImg;
    /**
     * Numeric fields absent from the JSON keep their default of 0.
     */
    @SerializedName("msgTime")
    private long mMsgTime;
    @SerializedName("title")
    private String mTitle;
    /**
     * JSON "inner_title" is stored here, so getDigest returns that value and not a "digest" key.
     */
    @SerializedName("inner_title")
    private String mDigest;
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
