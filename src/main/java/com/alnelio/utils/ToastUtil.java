package com.alnelio.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 在给定的上下文上显示短提示，空文案不显示
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
