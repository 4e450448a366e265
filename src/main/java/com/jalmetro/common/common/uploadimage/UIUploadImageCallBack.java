package com.jalmetro.common.common.uploadimage;

import android.os.Handler;
import android.os.Looper;

import com.jalmetro.common.common.model.UploadImage;

import java.util.List;

/**
 * 在主线程回调上传结果
 */
public abstract class UIUploadImageCallBack implements UploadImageHelper.UploadImageCallback {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onUploadImageFinish(final List<String> successList, final List<UploadImage> failList) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onUiUploadImageFinish(successList, failList);
            }
        });
    }

    public abstract void onUiUploadImageFinish(List<String> successList, List<UploadImage> failList);
}
