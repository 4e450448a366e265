package com.jalmetro.common.common.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.alnelio.updates.listener.ProgressListener;
import com.jalmetro.common.R;
import com.jalmetro.common.common.utils.LogUtil;

import java.io.File;

/**
 * 新版本提示框：下载新版本安装包并安装。
 * <p>
 * Type "1" is a forced update: the dialog cannot be dismissed, and declining exits the app.
 */
class UpdateDialog {

    private static final String TAG = "UpdateDialog";
    /**
     * 强制更新
     */
    private static final String UPDATE_TYPE_FORCE = "1";

    static void show(final Context context, String type, String content, final String apkUrl, final String path,
                     final InteractionWithUserListener listener, @ColorRes int colorId) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        final boolean isForce = UPDATE_TYPE_FORCE.equals(type);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.update_dialog_title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(R.string.update_dialog_update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.downLoadNewVersion(true);
                        }
                        downloadAndInstall(context, apkUrl, path);
                    }
                })
                .setNegativeButton(isForce ? R.string.update_dialog_exit : R.string.update_dialog_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.ignoreDownLoad(isForce ? InteractionWithUserListener.IGNORE_REASON_EXIT_APP
                                    : InteractionWithUserListener.IGNORE_REASON_DELAY_TO_UPDATE);
                        }
                    }
                })
                .create();
        dialog.show();
        if (colorId != 0) {
            Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positive != null) {
                positive.setTextColor(ContextCompat.getColor(context, colorId));
            }
        }
    }

    /**
     * 后台下载安装包，显示下载进度，完成后安装
     */
    private static void downloadAndInstall(final Context context, final String apkUrl, final String path) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(context.getString(R.string.update_dialog_downloading));
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.show();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpUtils.downLoadApk(apkUrl, path, new ProgressListener() {
                    @Override
                    public void onProgress(final long current, final long total, boolean done) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (total > 0) {
                                    progressDialog.setProgress((int) (current * 100 / total));
                                }
                            }
                        });
                    }
                });
                final File apkFile = new File(path, apkUrl.substring(apkUrl.lastIndexOf("/") + 1));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (apkFile.exists()) {
                            installAPk(apkFile, context);
                        } else {
                            LogUtil.w(TAG, "download failed " + apkUrl);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 打开系统安装界面安装已下载的安装包
     */
    static void installAPk(File apkFile, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            LogUtil.e(TAG, "can not install " + apkFile, e);
        }
    }
}
