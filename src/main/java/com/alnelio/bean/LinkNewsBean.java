/*
 * Holds one headline news item parsed from JSON: title, digest, message time and id, link, label,
 * read time and a list of image addresses. Each field takes its value from the JSON key named in
 * its annotation. A field can therefore be renamed without breaking parsing, while changing a key
 * string does break it.
 */
package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 头条资讯实体类
 */

public class LinkNewsBean {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("digest")
    private String mDigest;
    @SerializedName("msgTime")
    private long mMsgTime;
    @SerializedName("msgId")
    private long mMsgId;
    /**
     * The JSON key is the lowercase urllink, unlike the camel-case accessor names.
     */
    @SerializedName("urllink")
    private String mUrlLink;
    @SerializedName("label")
    private String mLabel;
    /**
     * A long that stays 0 when the key is absent.
     */
    @SerializedName("readTime")
    private long mReadTime;
    /**
     * Null, not an empty list, when the img key is absent.
     */
    @SerializedName("img")
    private List<String> mImg;

    public String getUrlLink() {
        return mUrlLink;
    }

    public void setUrlLink(String urlLink) {
        mUrlLink = urlLink;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public void setMsgId(long msgId) {
        mMsgId = msgId;
    }

    public long getReadTime() {
        return mReadTime;
    }

    public void setReadTime(long readTime) {
        mReadTime = readTime;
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

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public List<String> getImg() {
        return mImg;
    }

    public void setImg(List<String> img) {
        mImg = img;
    }

    public String getDigest() {
        return mDigest;
    }

    public void setDigest(String digest) {
        mDigest = digest;
    }
}
