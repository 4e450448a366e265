package com.jalmetro.common.common.webview;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时刷新预加载的网页，使缓存的页面不会过期。由 WebViewCacheManager.init 启动。
 */
public class WebViewRefreshService extends Service {

    /**
     * 刷新间隔：30分钟
     */
    private static final long REFRESH_INTERVAL = 30 * 60 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mRefreshTask = new Runnable() {
        @Override
        public void run() {
            List<String> urls = new ArrayList<>(WebViewPreLoadUrl.getInstance().getWebViewPreLoadUrls());
            for (String url : urls) {
                WebViewCacheManager.getInstance().reloadUrl(url);
            }
            mHandler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start only restarts the timer, so there is never more than one refresh pending.
        mHandler.removeCallbacks(mRefreshTask);
        mHandler.postDelayed(mRefreshTask, REFRESH_INTERVAL);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mRefreshTask);
        super.onDestroy();
    }
}
