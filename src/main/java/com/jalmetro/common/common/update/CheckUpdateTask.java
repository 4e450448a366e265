/*
 * Runs the update query off the main thread and acts on the reply on the main thread.
 * doInBackground fetches and parses the server reply through HttpUtils, turning parse failures
 * into null. onPostExecute stores the server version number in preferences and signals the done
 * listener. It then installs a downloaded APK of matching size, opens the update dialog, or tells
 * the interaction listener no download is needed.
 */
package com.jalmetro.common.common.update;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.util.Log;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.update.bean.UpdateBean;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.google.gson.JsonSyntaxException;

import java.io.File;

import org.json.JSONException;

/**
 * the updating process main consists three steps:
 * 1.call the http service to get the status;
 * 2.download or stop;
 * 3.install
 * this class will accomplish the actions in the step one.
 */

class CheckUpdateTask extends AsyncTask<String, Void, UpdateBean> {

    private static final String TAG = "CheckUpdateTask";
    private String mPath;
    private Context mContext;
    private int mColorId;
    /**
     * Static, so each new task replaces the listeners that every pending task will call.
     */
    private static CheckUpdateDoneListener sCheckUpdateDoneListener;
    private static InteractionWithUserListener sInteractionWithUserListener;

    public CheckUpdateTask(Context context, String path, CheckUpdateDoneListener checkUpdateDoneListener,
                           InteractionWithUserListener interactionWithUserListener, @ColorRes int colorId) {
        this.mContext = context;
        this.mPath = path;
        this.mColorId = colorId;
        sCheckUpdateDoneListener = checkUpdateDoneListener;
        sInteractionWithUserListener = interactionWithUserListener;
    }

    @Override
    protected UpdateBean doInBackground(String... strings) {
        UpdateBean bean = null;
        try {
            bean = HttpUtils.getUpdateInfo(mContext, strings[0]);
        } catch (JSONException | JsonSyntaxException e) {
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    protected void onPostExecute(final UpdateBean updateBean) {
        super.onPostExecute(updateBean);
        // A missing reply, a non-zero error code or absent data ends the check with only the done
        // callback.
        if (updateBean == null || updateBean.getErrorCode() != 0 || updateBean.getDatas() == null) {
            if (sCheckUpdateDoneListener != null) {
                sCheckUpdateDoneListener.checkUpdateDone();
            }
            return;
        }

        Preferences pre = Preferences.build(BaseApplication.getAppContext());
        UpdateBean.DatasBean.VersionBean version = updateBean.getDatas().getVersion();
        if (version != null) {
            // An empty version number is stored as -1; an unparseable one is logged and leaves the
            // previously stored value in place.
            if (TextUtils.isEmpty(version.getVersionNumber())) {
                pre.putInt("serverVersionNumber", -1);
            } else {
                try {
                    pre.putInt("serverVersionNumber", Integer.parseInt(version.getVersionNumber()));
                } catch (NumberFormatException e) {
                    LogUtil.e(TAG, "unexpected version number " + version.getVersionNumber(), e);
                }
            }

            // The done callback fires before any install or dialog, so callers continue while the
            // update UI appears.
            if (sCheckUpdateDoneListener != null) {
                sCheckUpdateDoneListener.checkUpdateDone();
            }

            if (version.getApkURl() != null && version.getSize() != null && version.getType() != null) {
                String apkURl = version.getApkURl();
                // The name is the current time, an underscore and the part of the APK URL after
                // its last slash, e.g. dir/app.apk gives <millis>_app.apk.
                String apkName = System.currentTimeMillis() + "_"
                        + apkURl.substring(apkURl.lastIndexOf("/") + 1, apkURl.length());
                File apkFile = new File(mPath, apkName);
                Log.d(TAG, "onPostExecute: "+version.getSize());
                try {
                    // A size that is not an integer throws NumberFormatException, caught below, so
                    // neither install nor dialog happens.
                    if (apkFile.exists() && apkFile.length() == Integer.parseInt(version.getSize())) {
                        UpdateDialog.installAPk(apkFile, mContext);
                    } else {
                        if (apkFile.exists()) {
                            apkFile.delete();
                        }
                        // Each dialog download gets a new folder named by the current time,
                        // appended directly onto mPath.
                        String newPath = mPath + System.currentTimeMillis() + File.separator;
                        new File(newPath).mkdir();
                        UpdateDialog.show(mContext, version.getType(), version.getContent()
                                , version.getApkURl(), newPath, sInteractionWithUserListener, mColorId);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                if (sInteractionWithUserListener != null) {
                    // A reply lacking the URL, size or type is treated as meaning the app is
                    // already current.
                    sInteractionWithUserListener.ignoreDownLoad(InteractionWithUserListener.IGNORE_REASON_IS_THE_LATEST_VERSION);
                }
            }
        } else if (sCheckUpdateDoneListener != null) {
            sCheckUpdateDoneListener.checkUpdateDone();
        }
    }
}
