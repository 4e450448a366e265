package com.jalmetro.common.common.utils;

/**
 * Keys of the shared preference store used by the common library. These values are persisted, so
 * changing one loses data already stored under it.
 */
public class PreferenceKeys {
    public static final String USER_ID = "userId";    //当前登录用户的id
    public static final String APP_VERSION_NUMBER = "appVerNum";    //上次运行的版本号
    public static final String BUG_REPORT_ID = "bugReportId";    //崩溃报告id
    public static final String LAST_REPORT_LOCATION_TIME = "lastReportLocationTime";    //上次上报位置的时间
}
