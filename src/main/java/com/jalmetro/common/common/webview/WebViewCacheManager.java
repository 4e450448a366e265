package com.jalmetro.common.common.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.eventbus.CommonEventType;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.university.CachedWebView;
import com.jalmetro.common.common.utils.AccountInfo;
import com.jalmetro.common.common.utils.CustomTools;
import com.jalmetro.common.common.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class WebViewCacheManager {

    /**
     * Keys are the exact strings from WebViewPreLoadUrl, and the map is cleared and refilled by
     * each preLoad.
     */
    private Map<String, CachedWebView> mCachedWebViews;
    /**
     * Created with no Looper argument, so it is bound to the Looper of the thread that first calls
     * getInstance.
     */
    private Handler mHandler = new Handler();
    /**
     * URLs whose preload has not reported yet. The listener removes each one on its first finish,
     * so a second report for the same url does not lower the count again.
     */
    private List<String> mPreLoadUrls = new ArrayList<>();
    private Preferences mPreferences;
    private final static String WEBVIEW_TAG_LOAD = "webview_preload_tags";
    private final static String WEBVIEW_TAG_UNLOAD_COUNT = "webview_unload_count";
    private final static String WEBVIEW_TAG_EXPIRATION_TIME = "webview_expiration_time";
    /**
     * 12 hours in milliseconds: 12*60*60*1000 = 43,200,000.
     */
    private final static long TAG_EXPIRATION_TIME = 12 * 60 * 60 * 1000;
    /**
     * Runs once per finished page and reads mPreferences. That field is set because views only get
     * this listener through preLoad, which runs after init assigns it.
     */
    private CachedWebView.PreLoadListener mListener = new CachedWebView.PreLoadListener() {
        @Override
        public void loadFinished(String url) {
            if (mPreLoadUrls != null && mPreLoadUrls.size() > 0) {

                int unReadyCount = getPreLoadTag();
                Iterator<String> it = mPreLoadUrls.iterator();
                Log.d(TAG,"loadFinished--unReadyCount--->" + unReadyCount);
                while (it.hasNext()) {
                    String urlRefs = it.next();
                    if (TextUtils.equals(url, urlRefs)) {
                        // The count floors at zero, so a finish that arrives after the count
                        // expired or was reset does not push it negative.
                        if (unReadyCount > 0) {
                            setPreLoadTag(unReadyCount - 1);
                        }
                        it.remove();
                        break;
                    }
                }
            }
        }
    };
    private static final String TAG = "WebViewCacheManager";

    private static volatile WebViewCacheManager sInstance;

    public static WebViewCacheManager getInstance() {
        if (sInstance == null) {
            synchronized (WebViewCacheManager.class) {
                if (sInstance == null) {
                    sInstance = new WebViewCacheManager();
                }
            }
        }
        return sInstance;
    }

    private WebViewCacheManager() {
        mCachedWebViews = new HashMap<>();
        // Registered for the singleton's whole lifetime so that login events reach
        // onEventMainThread.
        EventBusUtil.register(this);
    }

    /**
     * On excluded devices this does nothing and mPreferences stays null. Login events then do
     * nothing, the map stays empty, and WebViewBuilder creates plain WebViews.
     */
    public void init() {
        if (getIfUseCachedWebView()) {
            mPreferences = Preferences.build(BaseApplication.getAppContext(),WEBVIEW_TAG_LOAD);
            preLoad();
            Context context = BaseApplication.getAppContext();
            Intent intent = new Intent(context, WebViewRefreshService.class);
            context.startService(intent);
        }
    }

    private boolean getIfUseCachedWebView() {
        return !(CustomTools.isHuaWeiPhone() || CustomTools.isVivoPhone());
    }

    private void preLoad() {
        // The list is refreshed from the shared list on each pass, which restores URLs the
        // listener removed.
        mPreLoadUrls.clear();
        mPreLoadUrls.addAll(WebViewPreLoadUrl.getInstance().getWebViewPreLoadUrls());
        if (mPreLoadUrls == null || mPreLoadUrls.size() < 1) return;
        String userId = Preferences.build(BaseApplication.getAppContext()).getString("userId", null);// 获取用户ID
        // Without a stored user id and token, nothing is preloaded and the existing cached views
        // are kept.
        if (TextUtils.isEmpty(userId)) return;
        String token = AccountInfo.getInstance(userId).getToken();
        if (TextUtils.isEmpty(token)) return;
        // Old views are destroyed before refilling, so after an account change no page loaded
        // under the old token is served.
        // Destroyed views that had not finished will never report, so they leave the count.
        int cancelled = 0;
        for (Map.Entry<String, CachedWebView> entry : mCachedWebViews.entrySet()) {
            if (!entry.getValue().isReady()) cancelled++;
            entry.getValue().destroy();
        }
        mCachedWebViews.clear();

        int unReadyCount = Math.max(0, getPreLoadTag() - cancelled);
        Log.d(TAG,"unReadyCount--->" + unReadyCount);
        // Only the first size URLs load. Example: 6 URLs, a stored count of 3 and one unfinished
        // view destroyed give unReadyCount 2 and size 4. URLs 0 to 3 then load while the tag steps
        // 3, 4, 5, 6. If unReadyCount reaches the list size, nothing loads.
        int size = mPreLoadUrls.size() - unReadyCount;
        for (int i = 0; i < size; i++) {
            // Stores the outstanding total after this start, so the final value is unReadyCount +
            // size.
            setPreLoadTag(i + 1 + unReadyCount);
            preLoadWebView(mPreLoadUrls.get(i));
        }

    }

    /**
     * Every write also stamps the current time, so the 12-hour expiry is measured from the last
     * change, not the first.
     */
    private void setPreLoadTag(int count) {
        mPreferences.putInt(WEBVIEW_TAG_UNLOAD_COUNT, count);
        mPreferences.putLong(WEBVIEW_TAG_EXPIRATION_TIME, System.currentTimeMillis());
        Log.d(TAG,"setPreLoadTag--->" + count);
    }

    /**
     * Returns the stored count, or 0 when the count is positive but was last written more than 12
     * hours ago. That reset is persisted and re-stamped. A missing timestamp (-1) never expires
     * the count.
     */
    private int getPreLoadTag() {
        int result = mPreferences.getInt(WEBVIEW_TAG_UNLOAD_COUNT, 0);
        if (result > 0) {
            long timeExpiration = mPreferences.getLong(WEBVIEW_TAG_EXPIRATION_TIME, -1L);
            if (timeExpiration > 0) {
                long duration = System.currentTimeMillis() - timeExpiration;
                Log.d(TAG,"getPreLoadTag--duration->" + duration);
                if (duration > TAG_EXPIRATION_TIME) {
                    result = 0;
                    mPreferences.putInt(WEBVIEW_TAG_UNLOAD_COUNT, 0);
                    mPreferences.putLong(WEBVIEW_TAG_EXPIRATION_TIME,System.currentTimeMillis());
                }
            }
        }
        Log.d(TAG,"getPreLoadTag--->" + result);
        return result;
    }

    private void preLoadWebView(String url) {
        try {
            // Any exception while creating or starting the view is logged, and the url is left out
            // of the map.
            CachedWebView cached = new CachedWebView(BaseApplication.getAppContext());
            cached.setUrl(url);
            cached.setPreLoadListener(mListener);
            cached.preLoadUrl();
            mCachedWebViews.put(url, cached);
        }catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG,"load webview exception");
        }
    }

    /**
     * Acts only on urls that are cache keys. The reload runs later on mHandler's looper, and the
     * view is looked up again there in case preLoad cleared the map in between.
     */
    public void reloadUrl(final String url) {
        if (mCachedWebViews != null && mCachedWebViews.containsKey(url)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    CachedWebView cv =mCachedWebViews.get(url);
                    if (cv != null) {
                        mCachedWebViews.get(url).reloadUrl();
                    }
                }
            });

        }
    }

    public WebView getCachedWebView(String url,int hashCode) {
        WebView result = null;
        Log.d(TAG,"getCachedWebView--->" + url);
        // A positive hashCode picks the cached view whose object hashCode matches, whether it is
        // ready or not. A value of 0 or less goes straight to the url lookup.
        if (hashCode > 0) {
            for (Map.Entry<String, CachedWebView> entry : mCachedWebViews.entrySet()) {
                if (entry.getValue() != null && entry.getValue().hashCode() == hashCode) {
                    result = entry.getValue();
                    break;
                }
            }
        }

        if (result == null) {
            String urlRefs = WebViewPreLoadUrl.getUrlRefs(url);
            if (mCachedWebViews.containsKey(urlRefs) && mCachedWebViews.get(urlRefs) != null) {
                if (mCachedWebViews.get(urlRefs).isReady()) {
                    result = mCachedWebViews.get(urlRefs);
                }
            }
        }

        Log.d(TAG,"getCachedWebView--->" + result);
        return result;
    }

    private void onTokenChanged() {
        Log.d(TAG,"onTokenChanged--->");
        // Null means init never ran or was skipped on this device, so there is nothing to refill.
        if (mPreferences == null) return;
        preLoad();
    }

    @Subscribe
    public void onEventMainThread(Event event) {
        if (event == null) return;
        // Only login events trigger a refill; other event types are ignored.
        if (event.getEventType() == CommonEventType.EVENT_TYPE_USER_LOGIN) {//账号改变
            onTokenChanged();
        }
    }
}
