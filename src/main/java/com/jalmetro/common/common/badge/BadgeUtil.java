/*
 * Sets the launcher icon badge count and handles the notification-listener permission prompt.
 * sendBadgeNotification clamps the count, chooses a Badger from the home launcher package on first
 * use, and passes the notification to it. The permission side checks whether this package is among
 * the enabled notification listeners and stores the time of each check in Preferences. It then
 * either shows a dialog that leads to the listener settings screen or reports hide to a
 * PermissionDialogShowListener. init and isShowPermissionDialog only reach that check while no
 * check time has been stored.
 */
package com.jalmetro.common.common.badge;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.utils.Preferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BadgeUtil {

    private static final String PACKAGE_URL_SCHEME = "package:";

    private static final String TAG = BadgeUtil.class.getSimpleName();

    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    private static final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    /**
     * 保存上一次检查通知权限的时间
     */
    public static final String SAVE_KEY_LAST_CHECK_TIME = "lastCheckTime";

    /**
     * Cached after the first send; later calls reuse it even if the home launcher has changed
     * since then.
     */
    private static Badger sBadger;

    /**
     * No elapsed time can be greater than Long.MAX_VALUE, so needCheckPermission is true only
     * while the stored time is still 0.
     */
    private static final long REGULAR_PERMISSION_CHECK_INTERVAL = Long.MAX_VALUE;

    /**
     * 发送自定义应用角标通知
     *
     * @param notification
     * @param context
     * @param notificationId
     * @param thisNotifyCount
     * @param totalNotifyCount
     */
    public static void sendBadgeNotification(Notification notification, int notificationId,
                                             Context context, int thisNotifyCount, int totalNotifyCount) {

        // Clamps the total to 0..99: 150 becomes 99, while 0 and -3 both become 0.
        totalNotifyCount = totalNotifyCount > 0 ? Math.max(0, Math.min(totalNotifyCount, 99)) : 0;
        String currentHomePackage = getLauncherName(context);
        Log.d(TAG, "currentHomePackage:" + currentHomePackage);
        if (null == sBadger) {
            sBadger = BadgerType.getBadgerByLauncherName(currentHomePackage);
        }
        sBadger.executeBadge(context, notification, notificationId, thisNotifyCount, totalNotifyCount);
    }

    /**
     * 重置角标个数为0
     */
    public static void resetBadgeCount(Context context) {
        // A null notification with both counts at 0 clears the badge through the same clamping and
        // badger path.
        sendBadgeNotification(null, 0, context, 0, 0);
    }

    /**
     * 获取当前手机的launcher名字
     *
     * @param context
     * @return
     */
    private static String getLauncherName(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (null != resolveInfo) {
            return resolveInfo.activityInfo.packageName;
        }
        // When no home activity resolves, an empty package name goes to the badger lookup.
        return "";
    }

    /**
     * Is this service enabled in system settings,
     * else we should ask the user to enable service in the system settings.
     *
     * @return boolean Return {@code true} if this hub service is enabled in settings.
     */
    private static boolean isEnabled() {
        boolean result = false;
        Context context = BaseApplication.getAppContext();
        String pkgName = context.getPackageName();

        // The time is stored before the setting is read, so every call marks the permission as
        // checked, whether or not it is enabled.
        saveCheckEnableTime(context);

        // The setting holds colon-separated flattened component names; a match on this app's
        // package name alone counts as enabled.
        final String flat = Settings.Secure.getString(context.getContentResolver(), ENABLED_NOTIFICATION_LISTENERS);
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (String name : names) {
                // Entries that cannot be unflattened give null and are skipped.
                final ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 判断是否需要弹出 权限请求dialog
     * 如果app曾经检测过，或者已经开启权限，那么就不需要弹出 权限请求dialog
     *
     * @param context
     * @return
     */
    public static boolean isShowPermissionDialog(Context context) {
        long lastCheckTimeTemp = getLastCheckTime(context);
        //从未检测过通知权限，或距上次检测已超过间隔
        boolean needCheckPermission = lastCheckTimeTemp == 0 ||
                System.currentTimeMillis() - lastCheckTimeTemp > REGULAR_PERMISSION_CHECK_INTERVAL;

        // True only on API 18 or later, with no stored check time, when this app is not a
        // listener. isEnabled runs last because of short-circuiting, and it stores the time, so a
        // second call returns false.
        return !(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || !needCheckPermission || isEnabled());
    }


    /**
     * 需要检查且未开启通知权限时弹出授权提示框，否则通知 listener 隐藏
     *
     * @param context
     * @param listener
     */
    public static void init(Context context, PermissionDialogShowListener listener) {
        long lastCheckTimeTemp = getLastCheckTime(context);
        //从未检测过通知权限，或距上次检测已超过间隔
        boolean needCheckPermission = lastCheckTimeTemp == 0 ||
                System.currentTimeMillis() - lastCheckTimeTemp > REGULAR_PERMISSION_CHECK_INTERVAL;

        //需要检查且用户没有开启权限时，弹出权限 dialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && needCheckPermission) {
            if (!isEnabled()) {
                showMissingPermissionDialog(context, listener);
            } else { // close dialog
                if (listener != null)
                    listener.hide(null, context);
            }
        } else {// close dialog
            if (listener != null)
                listener.hide(null, context);
        }
    }

    private static void saveCheckEnableTime(Context context) {
        Preferences p = Preferences.build(context);
        p.putLong(SAVE_KEY_LAST_CHECK_TIME, System.currentTimeMillis());
    }

    /**
     * A result of 0 means no check has ever been recorded; isShowPermissionDialog and init depend
     * on this.
     */
    private static long getLastCheckTime(Context context) {
        Preferences p = Preferences.build(context);
        return p.getLong(SAVE_KEY_LAST_CHECK_TIME, 0);
    }


    /**
     * Show Dialog which makes users understand why we need certain permission
     *
     * @param context to use
     */
    private static void showMissingPermissionDialog(final Context context) {
        // Same dialog, but with no listener, so show and hide are never reported.
        showMissingPermissionDialog(context, null);
    }

    /**
     * Show Dialog which makes users understand why we need certain permission
     *
     * @param context to use
     */
    public static void showMissingPermissionDialog(final Context context, final PermissionDialogShowListener dialogShowListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.help);
        builder.setMessage(R.string.badge_help_text);

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (dialogShowListener != null)
                    dialogShowListener.hide(dialog, context);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        builder.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // Opens the notification-listener settings before dismissing; hide still runs
                // after the user leaves the app.
                startAppSettings(context);
                dialog.dismiss();
                if (dialogShowListener != null)
                    dialogShowListener.hide(dialog, context);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        // Not cancelable, so the dialog closes only through one of the two buttons, and each
        // button calls hide.
        builder.setCancelable(false);

        AlertDialog diloag = builder.show();
        // The listener's show gets the dialog only after it is on screen.
        if (dialogShowListener != null)
            dialogShowListener.show(diloag, context);
    }

    /**
     * start to app Settings
     */
    private static void startAppSettings(Context context) {
        Intent intent = new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * 退出app
     */
    private static void exitApplication(Context context) {
        // Above API 7 it brings the home screen to the front and then ends the process with
        // System.exit; older versions call restartPackage on this package.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(startMain);
            System.exit(0);
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(BaseApplication.getAppContext().getPackageName());
        }
    }

    /**
     * show gets the displayed dialog; hide gets the dismissed dialog, or null when init decided
     * not to show one.
     */
    public interface PermissionDialogShowListener {
        void show(@NonNull DialogInterface dialogInterface, Context context);

        void hide(@Nullable DialogInterface dialogInterface, Context context);
    }
}
