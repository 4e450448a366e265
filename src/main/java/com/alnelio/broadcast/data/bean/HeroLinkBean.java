/*
 * Gson-mapped holder for a link-style message, with each field bound to the JSON key in its
 * @SerializedName. @Keep stops code shrinking from stripping the class. Getters and setters only
 * read and write the fields.
 */
package com.alnelio.broadcast.data.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class HeroLinkBean {
    /**
     * JSON "img" is an array of strings; it stays null if the key is absent.
     */
    @SerializedName("img")
    private List<String> mImg;
    /**
     * Stays 0 when "msgTime" is missing, because the field keeps its default.
     */
    @SerializedName("msgTime")
    private long mMsgTime;
    @SerializedName("title")
    private String mTitle;
    /**
     * The lowercase JSON key "urllink" fills mUrlLink, so a reply that uses "urlLink" would leave
     * it null.
     */
    @SerializedName("urllink")
    private String mUrlLink;
    @SerializedName("digest")
    private String mDigest;
    @SerializedName("label")
    private String mLabel;
    @SerializedName("msgId")
    private long mMsgId;
    /**
     * Stays 0 when "readTime" is absent; setReadTime can overwrite it locally.
     */
    @SerializedName("readTime")
    private long mReadTime;

    public String getUrlLink() {
        return mUrlLink;
    }

    public void setUrlLink(String urlLink) {
        this.mUrlLink = urlLink;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public void setMsgId(long msgId) {
        this.mMsgId = msgId;
    }

    public long getReadTime() {
        return mReadTime;
    }

    public void setReadTime(long readTime) {
        this.mReadTime = readTime;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public long getMsgTime() {
        return mMsgTime;
    }

    public void setMsgTime(long msgTime) {
        this.mMsgTime = msgTime;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public List<String> getImg() {
        return mImg;
    }

    public void setImg(List<String> img) {
        this.mImg = img;
    }

    public String getDigest() {
        return mDigest;
    }

    public void setDigest(String digest) {
        this.mDigest = digest;
    }
}
