package com.jalmetro.common.common.network;

import com.jalmetro.common.common.utils.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of HttpUtils.head: tells whether the internet answers at all.
 */
public class PingRequest implements Callback {
    private static final String TAG = "PingRequest";

    @Override
    public void onFailure(Call call, IOException e) {
        LogUtil.i(TAG, "ping failed: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        LogUtil.i(TAG, "ping answered " + response.code());
        response.close();
    }
}
