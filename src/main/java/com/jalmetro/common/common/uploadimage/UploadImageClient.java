package com.jalmetro.common.common.uploadimage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.network.utils.UrlUtils;
import com.jalmetro.common.common.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 图片/文件上传: 每个文件一次 multipart POST, 服务器返回 {errorCode, info, data:{url}}.
 * 结果在上传线程回调 UploadImageCallback (UIUploadImageCallBack 自行转到主线程), 进度在主线程回调.
 */
public class UploadImageClient implements UploadImageHelper {

    private static final String TAG = "UploadImageClient";
    public static final String UPLOAD_URL = UrlUtils.URL + "tool/uploadFile";
    private static final String FILE_FIELD = "file";
    private static final MediaType IMAGE_TYPE = MediaType.parse("image/jpeg");
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private static UploadImageClient sInstance;

    private final Context mContext;
    private final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UploadImageClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UploadImageClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UploadImageClient(context);
        }
        return sInstance;
    }

    @Override
    public void uploadImage(List<String> imagePathList, UploadImageCallback callback) {
        uploadFiles(null, imagePathList, false, callback, null, null);
    }

    @Override
    public void uploadImage(List<String> imagePathList, UploadImageCallback callback, ProgressListener progressListener) {
        uploadFiles(null, imagePathList, false, callback, progressListener, null);
    }

    /**
     * 上传文件
     *
     * @param uploadUrl        上传地址, 为空时使用 {@link #UPLOAD_URL}
     * @param filePathList     本地文件路径
     * @param isRawFile        true: 按原文件类型(非图片)上传
     * @param callback         全部结束后回调
     * @param progressListener 每个文件结束后回调
     * @param extraFields      随文件提交的表单字段
     */
    public void uploadFiles(String uploadUrl, List<String> filePathList, final boolean isRawFile,
                            final UploadImageCallback callback, final ProgressListener progressListener,
                            final Map<String, String> extraFields) {
        final String url = TextUtils.isEmpty(uploadUrl) ? UPLOAD_URL : uploadUrl;
        final List<String> paths = filePathList == null ? new ArrayList<String>() : new ArrayList<>(filePathList);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<String> successList = new ArrayList<>();
                List<UploadImage> failList = new ArrayList<>();
                final int total = paths.size();
                for (int i = 0; i < total; i++) {
                    String path = paths.get(i);
                    try {
                        successList.add(uploadOne(url, path, isRawFile, extraFields));
                    } catch (Exception e) {
                        LogUtil.e(TAG, "upload fail " + path + ": " + e);
                        failList.add(new UploadImage(path, e.getMessage()));
                    }
                    if (progressListener != null) {
                        final int current = i;
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressListener.onProgress(current, total);
                            }
                        });
                    }
                }
                if (callback != null) {
                    callback.onUploadImageFinish(successList, failList);
                }
            }
        });
    }

    private String uploadOne(String url, String path, boolean isRawFile, Map<String, String> extraFields)
            throws IOException, JSONException {
        File file = new File(path == null ? "" : path);
        if (!file.isFile()) {
            throw new IOException("file not found");
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (extraFields != null) {
            for (Map.Entry<String, String> entry : extraFields.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        builder.addFormDataPart(FILE_FIELD, file.getName(),
                RequestBody.create(isRawFile ? FILE_TYPE : IMAGE_TYPE, file));
        Request request = new Request.Builder().url(url).tag(TAG).post(builder.build()).build();
        Response response = mOkHttpClient.newCall(request).execute();
        try {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("http " + response.code());
            }
            JSONObject jo = new JSONObject(body.string());
            int errorCode = jo.has("errorCode") ? jo.getInt("errorCode") : jo.optInt("errno", 0);
            if (errorCode != 0) {
                throw new IOException(jo.has("info") ? jo.optString("info") : jo.optString("errmsg"));
            }
            Object data = jo.opt("data");
            String remoteUrl = data instanceof JSONObject ? ((JSONObject) data).optString("url") : jo.optString("data");
            if (TextUtils.isEmpty(remoteUrl)) {
                throw new IOException("no url");
            }
            return remoteUrl;
        } finally {
            response.close();
        }
    }

    /**
     * 地址是否为已上传到服务器存储的对象(网络地址), 本地路径返回 false
     */
    public boolean doesObjectExistInOss(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
