package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 公告（文章）消息实体类
 */
public class DocNewsBean {

    /**
     * JSON keys differ from field names; the key strings must stay as the server sends them.
     */
    @SerializedName("title")
    private String mTitle;
    @SerializedName("digest")
    private String mDigest;
    /**
     * 文章id，打开文章详情时使用
     */
    @SerializedName("articleid")
    private long mArticleid;
    @SerializedName("msgTime")
    private long mMsgTime;
    @SerializedName("msgId")
    private long mMsgId;
    @SerializedName("readTime")
    private long mReadTime;
    @SerializedName("img")
    private List<String> mImg;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDigest() {
        return mDigest;
    }

    public long getArticleid() {
        return mArticleid;
    }

    public long getMsgTime() {
        return mMsgTime;
    }

    public void setMsgTime(long msgTime) {
        mMsgTime = msgTime;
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

    public List<String> getImg() {
        return mImg;
    }
}
