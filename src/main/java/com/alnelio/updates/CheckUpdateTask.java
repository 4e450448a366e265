/*
 * Fetches update info on a background thread from the URL passed to execute. On the UI thread it
 * then posts a successful result over EventBus. It either installs an existing file whose length
 * matches the reported size, or shows a download dialog aimed at a new timestamped directory under
 * the cache path. Parse failures and a non-numeric size are only printed.
 */
package com.alnelio.updates;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.alnelio.R;
import com.jalmetro.common.common.update.bean.UpdateBean;
import com.alnelio.widget.CustomDialog;
import com.google.gson.JsonSyntaxException;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.json.JSONException;

class CheckUpdateTask extends AsyncTask<String, Void, UpdateBean> {

    private static final String TAG = "CheckUpdateTask";
    private Context context;
    private String path;


    public CheckUpdateTask(Context context, String cachePath) {
        this.context = context;
        this.path = cachePath;
    }

    @Override
    protected UpdateBean doInBackground(String... params) {
        UpdateBean androidUpdate = null;

        // The URL comes from the first execute argument, so execute must be given at least one.
        String url = params[0];

        try {
            androidUpdate = HttpUtils.getUpdateInfo(context, url);
        } catch (JSONException | JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Stays null when parsing threw, and onPostExecute then does nothing.
        return androidUpdate;
    }

    @Override
    protected void onPostExecute(UpdateBean result) {
        super.onPostExecute(result);


        // Only error code 0 counts as success.
        if (result != null && result.getErrorCode() == 0) {
            UpdateBean.DatasBean datas = result.getDatas();
            UpdateBean.DatasBean.VersionBean version = datas.getVersion();

            // Posted before the version fields are checked, so subscribers receive it even when no
            // APK info follows.
            EventBus.getDefault().post(result);

            if (version != null && version.getApkURl() != null && version.getSize() != null && version.getType() != null) {
                String apkURl = version.getApkURl();
                // At millis 1000, a URL ending in "/app.apk" gives "1000_app.apk". Without any
                // "/", lastIndexOf returns -1 and the whole URL is used.
                String fileName = System.currentTimeMillis() + "_" + apkURl.substring(apkURl.lastIndexOf("/") + 1, apkURl.length());
                File apkFile = new File(path, fileName);

                Log.d(TAG, "onPostExecute: " + version.getSize());

                try {
                    // The size must be a decimal byte count. Otherwise the NumberFormatException
                    // below skips both install and dialog.
                    if (apkFile.exists() && apkFile.length() == Integer.parseInt(version.getSize())) {
                        UpdateDialog.installAPk(apkFile, context);
                    } else {
                        if (apkFile.exists()) {
                            apkFile.delete();
                        }

                        // The path is joined without a separator, so cachePath needs a trailing
                        // one for this directory to sit inside it.
                        String mPath = path + System.currentTimeMillis() + File.separator;
                        File file = new File(mPath);
                        file.mkdir();

                        UpdateDialog.show(context, version.getType(), version.getContent(), version.getApkURl(), mPath);

                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        }

    }


    /**
     * Builds a confirm dialog that can't be cancelled by an outside touch. Its positive button
     * installs apkFile, and its negative button's handler is empty.
     */
    private void showInstallDialog(final File apkFile) {
        CustomDialog customDialog = new CustomDialog(context);
        customDialog.setMessage("已为您下载最新版本，是否安装?");
        customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, "暂不安装", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, "立即安装", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateDialog.installAPk(apkFile, context);
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

}
