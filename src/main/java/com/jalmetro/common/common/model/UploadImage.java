package com.jalmetro.common.common.model;

/**
 * 上传失败的图片: 本地路径和失败原因
 */
public class UploadImage {
    private String mLocalPath;
    private String mReason;

    public UploadImage(String localPath, String reason) {
        mLocalPath = localPath;
        mReason = reason;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public String getReason() {
        return mReason;
    }

    @Override
    public String toString() {
        return "UploadImage{localPath=" + mLocalPath + ", reason=" + mReason + "}";
    }
}
