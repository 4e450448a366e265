/*
 * Holds one article's detail as delivered by the broadcast source: all seven fields are set once
 * in the constructor and are only read afterwards through getters, and the image list is stored
 * exactly as passed in.
 */
package com.jalmetro.common.common.broadcast.data.bean;

import java.util.List;

public class TextBroadcastBean {

    /**
     * May be null or empty; the detail screen then hides its picture, and otherwise it shows only
     * the first entry.
     */
    private List<String> mImageList; // 图片列表
    private long mArticleId; // 文章ID
    private String mDigest; // 文章简介
    private String mContent; // 文章内容
    private String mTitle; // 标题
    private String mLabel; // 标签
    /**
     * Multiplying by 1000 turns seconds into milliseconds, so a value of 90 becomes 90000 for a
     * Date.
     */
    private long mPublishTime; // 创建时间（单位:秒，用作显示时，需要乘以1000）


    public TextBroadcastBean(List<String> imageList, long articleId, String digest, String content, String title, String label, long publishTime) {
        mImageList = imageList;
        mArticleId = articleId;
        mDigest = digest;
        mContent = content;
        mTitle = title;
        mLabel = label;
        mPublishTime = publishTime;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    public long getArticleId() {
        return mArticleId;
    }

    public String getDigest() {
        return mDigest;
    }

    public String getContent() {
        return mContent;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getLabel() {
        return mLabel;
    }

    public long getPublishTime() {
        return mPublishTime;
    }

}
