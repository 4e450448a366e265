package com.jalmetro.common.common.badge;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 按桌面包名选择角标实现
 */
enum BadgerType implements Badger {

    /**
     * 小米：角标数由通知本身携带，没有通知时无法设置
     */
    XIAOMI("com.miui.home") {
        @Override
        public void executeBadge(Context context, Notification notification, int notificationId, int thisNotifyCount, int totalNotifyCount) {
            if (notification == null) {
                return;
            }
            try {
                Field field = notification.getClass().getDeclaredField("extraNotification");
                Object extraNotification = field.get(notification);
                Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                method.invoke(extraNotification, thisNotifyCount);
            } catch (Exception e) {
                Log.w(TAG, "xiaomi badge failed: " + e);
            }
        }
    },

    /**
     * 华为：通过桌面的 ContentProvider 设置
     */
    HUAWEI("com.huawei.android.launcher") {
        @Override
        public void executeBadge(Context context, Notification notification, int notificationId, int thisNotifyCount, int totalNotifyCount) {
            ComponentName launcher = getLauncherComponent(context);
            if (launcher == null) {
                return;
            }
            try {
                Bundle extra = new Bundle();
                extra.putString("package", context.getPackageName());
                extra.putString("class", launcher.getClassName());
                extra.putInt("badgenumber", totalNotifyCount);
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extra);
            } catch (Exception e) {
                Log.w(TAG, "huawei badge failed: " + e);
            }
        }
    },

    /**
     * 其它桌面：发送通用的角标广播
     */
    DEFAULT("") {
        @Override
        public void executeBadge(Context context, Notification notification, int notificationId, int thisNotifyCount, int totalNotifyCount) {
            ComponentName launcher = getLauncherComponent(context);
            if (launcher == null) {
                return;
            }
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", totalNotifyCount);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcher.getClassName());
            context.sendBroadcast(intent);
        }
    };

    private static final String TAG = "BadgerType";

    private final String mLauncherPackage;

    BadgerType(String launcherPackage) {
        mLauncherPackage = launcherPackage;
    }

    /**
     * 桌面包名没有专门的实现时返回 DEFAULT
     */
    static Badger getBadgerByLauncherName(String launcherName) {
        for (BadgerType type : values()) {
            if (!type.mLauncherPackage.isEmpty() && type.mLauncherPackage.equals(launcherName)) {
                return type;
            }
        }
        return DEFAULT;
    }

    private static ComponentName getLauncherComponent(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launchIntent == null ? null : launchIntent.getComponent();
    }
}
