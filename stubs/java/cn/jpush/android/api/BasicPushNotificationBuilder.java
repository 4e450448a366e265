// Stand-in for the JPush push SDK: holds the notification settings the app gives; nothing is shown.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
