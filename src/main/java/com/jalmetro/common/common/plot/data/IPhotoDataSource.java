/*
 * Declares an asynchronous contract for preparing photos: compressing a list of local image paths,
 * optionally writing extra key-value information into them, and uploading them, with the outcome
 * delivered through a listener. The four compressAndUploadImagesAsyn overloads differ only in
 * whether a destination directory and extra information are supplied. compressImage and
 * uploadImageAsyn expose the two stages on their own, so a caller can compress now and upload
 * later.
 */
package com.jalmetro.common.common.plot.data;

import java.util.List;
import java.util.Map;

public interface IPhotoDataSource {

    /**
     * 图片压缩结果回调
     *
     * @param <T>
     */
    public static interface IPhotoDataListener<T> {
        /**
         * Called once when an operation completes; for every method declared below, T is a list of
         * path strings.
         */
        public void onSuccess(T list);

        /**
         * Reports a failure as a numeric code plus a text that callers should allow to be null.
         */
        public void onFail(int errorCode, String errorInfo);
    }

    /**
     * 将图片压缩存入到指定目录，且添加额外信息【异步】
     *
     * @param originImagePathList              原始路径图片list
     * @param destPath                         目的路径
     * @param extraPictureInformation          额外信息
     * @param IPhotoDataListenerAsyn callback  回调
     */
    void compressAndUploadImagesAsyn(final List<String> originImagePathList, final String destPath,
                                     final Map<String, String> extraPictureInformation, final IPhotoDataListener<List<String>> IPhotoDataListenerAsyn);

    void compressAndUploadImagesAsyn(final List<String> originImagePathList, final String destPath,
                                     final IPhotoDataListener<List<String>> IPhotoDataListenerAsyn);

    void compressAndUploadImagesAsyn(final List<String> originImagePathList,
                                     final Map<String, String> extraPictureInformation, final IPhotoDataListener<List<String>> IPhotoDataListenerAsyn);

    void compressAndUploadImagesAsyn(final List<String> originImagePathList, final IPhotoDataListener<List<String>> IPhotoDataListenerAsyn);


    /**
     * 分别压缩图片
     *
     * @param originImagePathList
     * @param IPhotoDataListenerAsyn
     */
    void compressImage(final List<String> originImagePathList, final IPhotoDataListener<List<String>> IPhotoDataListenerAsyn);

    /**
     * 上传图片
     *
     * @param compressImagePathList  上传的图片路径集合
     * @param IPhotoDataListenerAsyn 回调
     */
    void uploadImageAsyn(final List<String> compressImagePathList, final IPhotoDataListener<List<String>> IPhotoDataListenerAsyn);
}
