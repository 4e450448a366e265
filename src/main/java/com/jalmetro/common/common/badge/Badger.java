package com.jalmetro.common.common.badge;

import android.app.Notification;
import android.content.Context;

/**
 * 一种桌面（launcher）的应用角标实现
 */
public interface Badger {

    /**
     * 设置角标。notification 可以为null（例如清零时），实现必须容忍。
     *
     * @param thisNotifyCount  本条通知带来的条数
     * @param totalNotifyCount 角标上显示的总数，0 表示清除
     */
    void executeBadge(Context context, Notification notification, int notificationId, int thisNotifyCount, int totalNotifyCount);
}
