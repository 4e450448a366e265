package com.jalmetro.common.common.uploadimage;

import com.jalmetro.common.common.model.UploadImage;

import java.util.List;

/**
 * 图片上传帮助类
 */
public interface UploadImageHelper {

    /**
     * 上传结束: successList 为上传成功的网络地址(与提交的本地路径同序), failList 为上传失败的图片
     */
    interface UploadImageCallback {
        void onUploadImageFinish(List<String> successList, List<UploadImage> failList);
    }

    /**
     * 上传进度: currentLength 为刚上传完的图片序号(从0开始), contentLength 为图片总数
     */
    interface ProgressListener {
        void onProgress(int currentLength, int contentLength);
    }

    void uploadImage(List<String> imagePathList, UploadImageCallback callback);

    void uploadImage(List<String> imagePathList, UploadImageCallback callback, ProgressListener progressListener);
}
