/*
 * Implements the photo contract by compressing on an AsyncTask background thread and passing the
 * compressed paths to an upload helper, whose callback then reaches the caller's listener. Each
 * shorter overload fills in a default, either no extra information or the app picture directory on
 * external storage, and ends in the four-argument compressAndUploadImagesAsyn. For each file, the
 * private compressImage copies the original into the destination, decodes it scaled to the
 * requested bounds, rotates it by its stored orientation, re-encodes it as JPEG under a size
 * target and copies EXIF data back. The target width, height and size are static fields that any
 * four-argument constructor call overwrites.
 */
package com.jalmetro.common.common.plot.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.uploadimage.UIUploadImageCallBack;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.jalmetro.common.common.utils.FileUtils;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PhotoDataSource implements IPhotoDataSource {
    // TAG
    private static final String TAG = "PhotoDataSource";

    // 照片尺寸
    public static int PHOTO_WIDTH = 1280;
    public static int PHOTO_HEIGHT = 950;
    // 照片压缩大小
    public static int PHOTO_SIZE = 300;

    // 上传照片组件
    private UploadImageHelper mUploadImageHelper;

    /**
     * 构造函数
     *
     * @param photoWidth  宽度
     * @param photoHeight 高度
     * @param photoSize   大小
     */
    public PhotoDataSource(Context context, int photoWidth, int photoHeight, int photoSize) {
        // These writes change the shared static fields, not per-instance state. The new bounds
        // therefore apply to every PhotoDataSource, including ones built earlier and ones built
        // later with the one-argument constructor.
        PHOTO_WIDTH = photoWidth;
        PHOTO_HEIGHT = photoHeight;
        PHOTO_SIZE = photoSize;
        // 上传图片
        mUploadImageHelper = UploadImageClient.getInstance(context);
    }

    /**
     * 构造函数
     */
    public PhotoDataSource(Context context) {
        // Leaves the static size fields as they are: 1280, 950 and 300, unless a four-argument
        // constructor has already changed them.
        mUploadImageHelper = UploadImageClient.getInstance(context);
    }

    @Override
    public void compressAndUploadImagesAsyn(final List<String> originImagePathList, final String destPath,
                                            final IPhotoDataListener<List<String>> IPhotoDataListenerAsyn) {
        // Passes null extra information straight on to ImageUtils.writeExtraPicInfo, while the
        // overload without a path passes an empty map instead.
        compressAndUploadImagesAsyn(originImagePathList, destPath, null, IPhotoDataListenerAsyn);
    }

    @Override
    public void compressAndUploadImagesAsyn(final List<String> originImagePathList,
                                            final IPhotoDataListener<List<String>> IPhotoDataListenerAsyn) {
        // Uses an empty map rather than null; the three-argument overload then supplies the
        // default directory.
        compressAndUploadImagesAsyn(originImagePathList, Collections.<String, String>emptyMap(), IPhotoDataListenerAsyn);
    }

    @Override
    public void compressAndUploadImagesAsyn(final List<String> originImagePathList,
                                            final Map<String, String> extraPictureInformation, IPhotoDataListener<List<String>> IPhotoDataListenerAsyn) {
        // Resolves the default directory from FileUtils on each call and passes it on as an
        // absolute path.
        compressAndUploadImagesAsyn(originImagePathList, FileUtils.getAppPictureDirectoryOnExternalStorage().getAbsolutePath(),
                extraPictureInformation, IPhotoDataListenerAsyn);
    }

    /**
     * 压缩图片并上传到服务器
     *
     * @param originImagePathList
     * @param destPath
     * @param extraPictureInformation
     * @param IPhotoDataListenerAsyn
     */
    @Override
    public void compressAndUploadImagesAsyn(final List<String> originImagePathList, final String destPath,
                                            final Map<String, String> extraPictureInformation, final IPhotoDataListener<List<String>> IPhotoDataListenerAsyn) {
        // Empty input or an empty destPath reports code 200 to the listener.
        if (originImagePathList == null || originImagePathList.isEmpty()) {
            // 空列表
            Log.d(TAG, "compressAndUploadImagesAsyn is empty");
            // The listener must be non-null: it is called directly, on the calling thread, before
            // any task starts.
            IPhotoDataListenerAsyn.onFail(200, null);
            return;
        }
        if (StringUtil.isEmpty(destPath)) {
            Log.d(TAG, "compressAndUploadImagesAsyn desPath is empty");
            IPhotoDataListenerAsyn.onFail(200, null);
            return;
        }

        // 启动异步任务
        new AsyncTask<List<String>, Integer, List<String>>() {

            @Override
            protected List<String> doInBackground(List<String>... params) {
                // 压缩图片
                List<String> compressPicPath = null;
                // params[0] is originImagePathList from execute below. A null result from this
                // branch reaches onPostExecute and is reported with the compression failure code.
                if (params[0] == null || params[0].isEmpty()) {
                    // 空列表
                } else {
                    // Paths are collected in input order, so the nth entry comes from the nth
                    // original.
                    compressPicPath = new ArrayList<>();
                    // A picture that throws one of the caught exceptions fails the whole
                    // compression, and nothing goes on to upload.
                    for (String picPath : params[0]) {
                        try {
                            // 压缩图片
                            picPath = compressImage(picPath, destPath, PHOTO_WIDTH, PHOTO_HEIGHT,
                                    PHOTO_SIZE);
                            // 写入额外信息
                            picPath = ImageUtils.writeExtraPicInfo(picPath, extraPictureInformation);
                            // Stores the path returned by writeExtraPicInfo, not the compressed
                            // one, so that returned path is the one that gets uploaded.
                            compressPicPath.add(picPath);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            // Files written earlier in the loop stay on disk and are not uploaded.
                            // OutOfMemoryError and unchecked exceptions are not caught here and
                            // leave the background task.
                            return null;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }

                }

                return compressPicPath;
            }

            @Override
            protected void onPostExecute(List<String> picList) {
                super.onPostExecute(picList);
                // Runs on the main thread. A null list covers both the empty-params branch and any
                // caught exception, and both are reported as ERROR_PHOTO_COMPRESS_IO.
                if (picList == null) {
                    // 空任务处理
                    IPhotoDataListenerAsyn.onFail(BaseMessageCodes.ERROR_PHOTO_COMPRESS_IO, null);
                } else {
                    // Chains straight into the upload, so the listener's onSuccess receives the
                    // helper's success list rather than the local compressed paths.
                    uploadImageAsyn(picList, IPhotoDataListenerAsyn);
                }
            }


        }.execute(originImagePathList);
    }

    @Override
    public void compressImage(final List<String> originImagePathList,
                              final IPhotoDataListener<List<String>> IPhotoDataListenerAsyn) {
        // There is no destination check here because the two-argument private compressImage always
        // writes to the default picture directory.
        if (originImagePathList == null || originImagePathList.isEmpty()) {
            // 空列表
            Log.d(TAG, "compressAndUploadImagesAsyn is empty");
            IPhotoDataListenerAsyn.onFail(200, null);
            return;
        }

        // 启动异步任务
        new AsyncTask<List<String>, Integer, List<String>>() {

            @Override
            protected List<String> doInBackground(List<String>... params) {
                // 压缩图片
                List<String> compressPicPath = null;
                if (params[0] == null || params[0].isEmpty()) {
                    // 空列表
                } else {
                    compressPicPath = new ArrayList<>();
                    // Uses the default external picture directory. Any Exception fails the whole
                    // compression.
                    for (String picPath : params[0]) {
                        try {
                            // 压缩图片
                            picPath = compressImage(picPath, PHOTO_WIDTH, PHOTO_HEIGHT,
                                    PHOTO_SIZE);
                            // The stored path is the compressed copy in the picture directory. If
                            // the source was already there under the same name, it is the original
                            // path itself.
                            compressPicPath.add(picPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }

                }

                return compressPicPath;
            }

            @Override
            protected void onPostExecute(List<String> picList) {
                super.onPostExecute(picList);
                if (picList == null) {
                    // 空任务处理
                    IPhotoDataListenerAsyn.onFail(BaseMessageCodes.ERROR_PHOTO_COMPRESS_IO, null);
                } else {
                    // Delivers the compressed paths directly; nothing is uploaded on this path.
                    IPhotoDataListenerAsyn.onSuccess(picList);
                }
            }


        }.execute(originImagePathList);
    }

    /**
     * 上传图片
     * @param compressImagePathList
     * @param photoDataListener
     */
    @Override
    public void uploadImageAsyn(final List<String> compressImagePathList,
                                final IPhotoDataListener<List<String>> photoDataListener) {
        // 上传图片
        mUploadImageHelper.uploadImage(compressImagePathList, new UIUploadImageCallBack() {
            @Override
            public void onUiUploadImageFinish(List<String> successList, List<UploadImage> failList) {
                // Treats the batch as all-or-nothing: any failed image, or no successes at all,
                // gives ERROR_UPLOAD_IMAGE_FAIL. For example, 3 paths with 2 successes and 1
                // failure call onFail, and the 2 successful results are not passed to the
                // listener.
                if (successList == null || successList.isEmpty()
                        || (failList != null && !failList.isEmpty())) {
                    // 上传失败
                    photoDataListener.onFail(BaseMessageCodes.ERROR_UPLOAD_IMAGE_FAIL, null);
                } else {
                    // 上传成功
                    photoDataListener.onSuccess(successList);
                }
            }
        }, null);
    }

    /**
     * 压缩图片，输出到外存
     *
     * @param originImageUri 原始图片URI
     * @param requestWidth   期望图片宽度
     * @param requestHeight  期望图片高度
     * @param requestSize    期望图片大小
     * @return 压缩后的图片地址
     */
    private String compressImage(String originImageUri, int requestWidth, int requestHeight,
                                 int requestSize) throws IOException, OutOfMemoryError, IllegalAccessException {
        // Uses the app picture directory as the destination, so a source already in that directory
        // is handled by the same-file branch below.
        return compressImage(originImageUri,
                FileUtils.getAppPictureDirectoryOnExternalStorage().getAbsolutePath(),
                requestWidth, requestHeight, requestSize);
    }

    /**
     * 压缩图片，输出到外存
     *
     * @param originImageUri 原始图片URI
     * @param dstFullPath    输出文件路径
     * @param requestWidth   期望图片宽度
     * @param requestHeight  期望图片高度
     * @param requestSize    期望图片大小
     * @return 图片输出路径
     */
    private String compressImage(String originImageUri, String dstFullPath, int requestWidth,
                                 int requestHeight, int requestSize) throws IOException, OutOfMemoryError, IllegalAccessException {
        // 是否是同一文件的压缩，原始文件与目标文件是不是同一文件
        boolean isSameFile = false;
        // dstFullPath is a directory, and the output keeps the source file name inside it. For
        // example, /a/b/p.jpg with directory /pics becomes /pics/p.jpg.
        File destinationFile = new File(dstFullPath, new File(originImageUri).getName());
        String dstPath = destinationFile.getAbsolutePath();

        // Avoid amending originImageUri self！
        if (TextUtils.equals(originImageUri, dstPath)) {
            // When source and target resolve to the same path string, work goes to a sibling whose
            // name is prefixed with the current milliseconds, such as <millis>p.jpg. The original
            // then stays intact for saveExif to read after the re-encode.
            dstPath = new File(dstFullPath, System.currentTimeMillis() + new File(originImageUri).getName()).getAbsolutePath();
            isSameFile = true;
        }

        // Copy origin image into destination
        FileUtils.copyFile2DestPath(originImageUri, dstPath);

        // 1.decode bitmap from uri
        Bitmap insampleBitmap = ImageUtils.decodeBitmapFromFile(dstPath, requestWidth, requestHeight);

        // 2.rotate the bitmap
        int degree = ImageUtils.getBitmapDegree(dstPath);
        // The rotation angle is read from dstPath before the JPEG encode below overwrites that
        // file, so the orientation it uses is that of the copied source.
        Bitmap rotatePicture = ImageUtils.rotateBitmapByDegree(insampleBitmap, degree);

        // 3.compress the bitmap and write to sdcard
        ImageUtils.compressImageAndSaveAsJpg(rotatePicture, requestSize, dstPath);

        // 4.add origin file extra info to target file
        ImageUtils.saveExif(originImageUri, dstPath);

        // In the same-file case the result is copied back over the original and the temporary
        // sibling is deleted. The caller gets the original path back, now holding the compressed
        // content.
        if (isSameFile) {
            FileUtils.copyFile2DestPath(dstPath, originImageUri);
            FileUtils.deleteFile(dstPath);
            dstPath = originImageUri;
        }

        // Either the file under dstFullPath or, in the same-file case, originImageUri.
        return dstPath;
    }
}
