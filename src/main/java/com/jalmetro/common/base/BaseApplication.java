/*
 * Application base that sets up push, keeps a list of the classes of live activities, counts
 * started activities to spot a return to the foreground, and wraps the default crash handler.
 * onCreate must run first: it sets the static instance and creates the activity list that the
 * lifecycle callbacks and the isActivity… queries read. The lifecycle callbacks add a class when
 * an activity is created and remove it when a finishing activity is destroyed. They also report
 * entries to the foreground through TrackAPI. The other public methods return defaults for
 * subclasses to override (empty URLs, null interfaces, an empty logout), apart from the URL
 * parameters, which are built from the stored account.
 */
package com.jalmetro.common.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.jalmetro.common.common.log.FileLogger;
import com.jalmetro.common.common.track.TrackAPI;
import com.jalmetro.common.common.update.CheckUpdate;
import com.jalmetro.common.common.utils.AccountInfo;
import com.jalmetro.common.common.utils.LocationReportUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.webview.WebViewCacheManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApplication extends Application {

    private static final String TAG = "common.BaseApplication";

    /**
     * Set in onCreate and returned by getAppContext; it is null until the application has been
     * created.
     */
    private static BaseApplication sAppContext;

    // 统计日志key
    public static final String STATISTICS_PAGE_NAME = "page_name";
    public static final String STATISTICS_PAGE_START_TIME = "page_start_time";
    public static final String STATISTICS_PAGE_END_TIME = "page_end_time";
    public static final String STATISTICS_PAGE_DURATION = "page_duration";
    /**
     * Event type under which NTGJBaseFragment sends the page-visit record built from the keys
     * above.
     */
    public static final String STATISTICS_TRACK_TYPE_LIVE = "page_live";
    /**
     * The handler installed before onCreate replaced it; the replacement hands each crash on to it
     * after logging.
     */
    private Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;

    /**
     * Holds Activity classes, not instances, in creation order; a class appears more than once
     * when several of its instances are alive.
     */
    private List<Class> mActivityList;//当前存在的所有Activity

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, never below 0; a
     * start that finds it at 0 is a return to the foreground.
     */
    private int mForegroundActivityCount;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before anything else so that getAppContext works for the code below, including
        // the crash handler.
        sAppContext = this;

        // 初始化JPush模块
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Creates the activity list before any activity can be created, so the lifecycle callbacks
        // and isActivityExistent do not find it null.
        prepareActivityStackManagement();
        Log.i(TAG, "BaseApplication JPushInterface init()");

        //捕获全局异常
        mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                LogUtil.e(TAG, "!! Application Crashes !! " + e, e);
                // Stores the crash time in milliseconds under bugReportId, then passes the
                // exception on so that the previous handler still runs.
                Preferences.build(getAppContext()).putString("bugReportId", String.valueOf(System.currentTimeMillis()));
                mDefaultUncaughtExceptionHandler.uncaughtException(t, e);

            }
        });

        //重置升级检查时间
        CheckUpdate.setLastUpgradeCheckTime(0);
    }

    public static BaseApplication getAppContext() {
        return sAppContext;
    }

    /**
     * 判断指定Activity实例是否存在，传入null时返回true
     *
     * @param activityClz
     * @return
     */
    public boolean isActivityExistent(Class activityClz) {
        // Matches by class equality; a null class counts as present, so passing null gives true.
        if (null != activityClz) {
            for (Class clz : mActivityList) {
                if (activityClz.equals(clz)) return true;
            }
            return false;
        }
        return true;
    }

    /**
     * 判断指定Activitiy实例是否是唯一的存在,(去重执行)
     *
     * @param activityClz
     * @return
     */
    public boolean isActivityOnlyExistent(Class activityClz) {
        // True only when the list holds exactly one entry and that entry is this class, e.g.
        // [Main] with Main gives true and [Main, Detail] gives false.
        if (null != activityClz && null != mActivityList && mActivityList.size() == 1)
            for (Class clz : mActivityList) {
                if (activityClz.equals(clz)) return true;
            }
        return false;
    }

    /**
     * 登出并跳转登录页，由子类实现
     */
    public void logoutAndLaunchLoginPage() {
    }

    /**
     * 初始化Activity监听
     */
    private void prepareActivityStackManagement() {
        // Reuses and empties an existing list, so a repeated call starts again from no activities.
        if (null == mActivityList) {
            mActivityList = new Stack<>();
        } else {
            mActivityList.clear();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // An activity recreated from saved state is not added again when its class stayed
                // in the list because onActivityDestroyed skips non-finishing destroys; after the
                // process was killed the list is new and the class is added.
                if (savedInstanceState == null || !mActivityList.contains(activity.getClass())) {
                    mActivityList.add(activity.getClass());
                }
            }

            @Override
            public void onActivityStarted(final Activity activity) {
                // Only the start that brings the app from background to foreground is tracked.
                if (mForegroundActivityCount++ > 0) {
                    return;
                }
                String currLoggedinUserId = Preferences.build(sAppContext).getString("userId", null);
                // A stored userId that is neither null nor "0" counts as logged in; otherwise the
                // event is sent under user "0".
                if (null != currLoggedinUserId && !"0".equals(currLoggedinUserId)) {
                    try {
                        TrackAPI trackApi = TrackAPI.sharedInstance(sAppContext, currLoggedinUserId);
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("subtype", "appEnterForegroundWithLoggedinUser");
                        trackApi.trackAsync("statistic", jsonObj);
                        // With exactly one class in the list, as when the first screen is
                        // starting, the queued event is flushed at once and a location report is
                        // made too.
                        if (null != mActivityList && 1 == mActivityList.size()) {
                            trackApi.flush();
                            LocationReportUtil.locateAndTrackOnClick(activity, "app", "enter_foreground");
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        TrackAPI trackApi = TrackAPI.sharedInstance(sAppContext, "0");
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("subtype", "appEnterForeground");
                        trackApi.trackAsync("statistic", jsonObj);
                        if (null != mActivityList && 1 == mActivityList.size()) {
                            trackApi.flush();
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The guard keeps the count at 0 if a stop arrives without a counted start.
                if (mForegroundActivityCount > 0) {
                    mForegroundActivityCount--;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only finishing destroys remove a class; a destroy followed by recreation, as on
                // a configuration change, leaves it in place, which onActivityCreated relies on to
                // avoid adding it twice.
                if (activity.isFinishing()) {
                    for (int i = mActivityList.size() - 1; i >= 0; i--) {
                        Class clz = mActivityList.get(i);
                        if (clz.equals(activity.getClass())) {
                            // remove(Object) drops the first equal entry in the list, so when two
                            // instances of one class are alive, one entry of that class is
                            // removed.
                            mActivityList.remove(activity.getClass());
                            break;
                        }
                    }
                    if (mActivityList.isEmpty()) {
                        FileLogger.closeAll();//所有Activity都已销毁时关闭日志文件
                    }
                }
            }
        });
    }

    /**
     * 是否是主进程
     *
     * @return
     */
    protected boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks up the name of the process with this pid; if none matches, the name stays empty
        // and the result is false.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        String packageName = getPackageName();
        // The main process is the one named exactly like the package; processes declared with
        // their own name, such as package:suffix, do not match.
        if (processName.equals(packageName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * WebView内部缓存管理,建立WebView缓存的清理,更新,删除任务
     */
    protected void initWebView() {
        WebViewCacheManager.getInstance().init();
    }


    /**
     * 获取首页web url
     *
     * @return
     */
    public String getIndexWebViewUrl() {
        // The base returns an empty string; subclasses override it with their page URL.
        return "";
    }

    /**
     * 获取消息页面的web url
     *
     * @return
     */
    public String getMessagesWebViewUrl() {
        return "";
    }

    /**
     * 获取订单详情页面的H5 url
     *
     * @return
     */
    public String getOrderDetailH5Url() {
        return "";
    }

    /**
     * 获取任务详情页面的H5 url
     *
     * @return
     */
    public String getTaskDetailH5Url() {
        return "";
    }

    /**
     * 维修服务下单
     *
     * @return
     */
    public String getRepairH5Url() {
        return "https://weidian.com/item.html?itemID=2700645141";
    }

    /**
     * 保险服务下单
     *
     * @return
     */
    public String getInsuranceH5Url() {
        return "https://weidian.com/item.html?itemID=2701186586";
    }


    /**
     * 获取自定义拼接的url参数
     *
     * @return 返回key,value格式的value
     *         自定义拼接参数
     */
    public Map<String, String> getAppendUrlParameters() {
        // Values come from the AccountInfo of the stored userId. If any step throws, the entries
        // added before it are still returned, so the map can be partial or empty but is never
        // null.
        Map<String, String> map = new HashMap<String, String>();

        try {
            //用户令牌
            AccountInfo accountInfo = AccountInfo.getInstance(Preferences.build(getAppContext()).getString("userId", null));
            map.put("token", accountInfo.getToken());
            //手机号
            map.put("userPhone", accountInfo.getPhone());
            //用户ID
            map.put("userId", accountInfo.getUserId());
            //app名称
            PackageManager pm = getPackageManager();
            ApplicationInfo ai = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS).applicationInfo;
            String appName = pm.getApplicationLabel(ai).toString();
            // The application label is URL-encoded as UTF-8 so that it can be appended as a query
            // value.
            map.put("app", URLEncoder.encode(new String(appName.getBytes(), "UTF-8"), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, e.getMessage());
        }

        return map;

    }

    /**
     * 创建交互对象
     *
     * @param webView
     * @return
     */
    public Object createJsInterface(WebView webView) {
        // The base returns null; subclasses supply the object for the given WebView.
        return null;
    }

    /**
     * 获取JS交互对象
     *
     *
     * @return
     */
    public Object getJsInterface(WebView webView) {
        return null;
    }

}
