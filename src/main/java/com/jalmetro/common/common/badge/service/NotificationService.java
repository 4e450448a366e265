package com.jalmetro.common.common.badge.service;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.jalmetro.common.common.badge.BadgeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听本应用的通知，并同步角标数量
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationService extends NotificationListenerService {
    /**
     * Set in onCreate. Both callbacks return early while it is still null.
     */
    private String mPackageName;
    /**
     * 收集目前显示的通知
     */
    public static List<String> sCurrentNotifications = new ArrayList<>();
    private static final String TAG = "NotificationService";

    @Override
    public void onCreate() {
        super.onCreate();
        mPackageName = getPackageName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (mPackageName == null) {
            return;
        }
        if (sbn == null) {
            return;
        }
        String packageName = getPackageName();
        // Only this app's notifications are counted. Ids are kept as strings, and a repeated post
        // of the same id is counted once, so the badge shows the number of notifications shown.
        if (packageName.equals(sbn.getPackageName())
                && !sCurrentNotifications.contains(String.valueOf(sbn.getId()))) {
            // 收到通知的数量+1
            sCurrentNotifications.add(String.valueOf(sbn.getId()));
            BadgeUtil.sendBadgeNotification(null, 1000, this, sCurrentNotifications
                    .size(), sCurrentNotifications.size());

        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (mPackageName == null) {
            return;
        }
        if (sbn == null) {
            return;
        }
        // Matched by package and id. Each id is held once, so one removal lowers the count.
        if (mPackageName.equals(sbn.getPackageName())
                && sCurrentNotifications.contains(String.valueOf(sbn.getId()))) {
            // 收到通知的数量-1
            sCurrentNotifications.remove(String.valueOf(sbn.getId()));
            BadgeUtil.sendBadgeNotification(null, 1000, this,
                    sCurrentNotifications.size(), sCurrentNotifications.size());

        }
    }
}
