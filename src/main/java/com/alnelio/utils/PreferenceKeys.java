/*
 * Adds this app's own key strings to those inherited from the shared library's key class.
 */
package com.alnelio.utils;

public class PreferenceKeys extends com.jalmetro.common.common.utils.PreferenceKeys{
    public static final String PROCESSED_BACKWARD_COMPATIBLE_V205 = "backCompV205";    //是否已处理向后兼容，更新到2.0.5
    public static final String ALL_CACHE_PLOT_USERS_ID = "allCachePlotUserId";    //所有缓存的地块对应的用户
    /**
     * Built from the version name when the class loads, so each app version uses a different key,
     * and a value stored under an earlier version is not found.
     */
    public static final String ISNOTFIRST = CustomTools.getVersionName() + "isNotFirst";        //判断首次启动app
    public static final String REFRESH_TIME = "refresh_time";    //刷新时间
    public static final String ORDER_IS_SHOW_COUNTDOWN = "orderIsShowCountDown";//订单倒数倒计时
    public static final String NEWLY_BOUND_FLOW_METERS = "newBndFlwMtrs";

    public static final String ORDER_CHOOSE_GONE = "order_choose_member_gone";
    public static final String ORDER_CHOOSE_MEMBER = "order_choose_member";
}
