/*
 * Stores the application context and cache folder for the update check, creates that folder if
 * absent, and starts a CheckUpdateTask with the given URL only when a network is available.
 */
package com.alnelio.updates;

import android.content.Context;

import com.jalmetro.common.common.network.utils.NetWorkUtils;

import java.io.File;

public class CheckUpdate {

    private static String path;
    private static Context mContext;

    private CheckUpdate() {
    }

    /**
     * 版本更新
     */
    public static void init(Context context, String url, String cachePath) {
        mContext = context.getApplicationContext();
        path = cachePath;
        File pathFile = new File(cachePath);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }

        if (NetWorkUtils.isNetworkAvailable(context)) {
            new CheckUpdateTask(context, cachePath).execute(url);
        }

    }

}
