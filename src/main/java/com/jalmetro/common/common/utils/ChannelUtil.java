/*
 * Reads the packaging channel written into the installed package with Walle, falling back to
 * R.string.default_channel or a caller-supplied default when that value is missing or empty.
 */
package com.jalmetro.common.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jalmetro.common.R;
import com.meituan.android.walle.WalleChannelReader;

/**
 * 获取渠道号, 包含walle打包渠道号
 */
public class ChannelUtil {
    public static String getChannel(Context context) {
        return getChannel(context, context.getString(R.string.default_channel));
    }

    public static String getChannel(Context context, String defaultChannel) {
        String channel = WalleChannelReader.getChannel(context.getApplicationContext());
        return TextUtils.isEmpty(channel) ? defaultChannel : channel;
    }
}
