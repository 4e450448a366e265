package com.jalmetro.common.common.network.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalmetro.common.base.BaseApplication;

/**
 * Whether the device has a connected network.
 */
public class NetWorkUtils {

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(BaseApplication.getAppContext());
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
