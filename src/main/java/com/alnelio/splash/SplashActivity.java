package com.alnelio.splash;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PreferenceKeys;
import com.jalmetro.common.common.utils.Preferences;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 闪屏页（启动页）。
 * <p>
 * Shows the splash picture whose address MainActivity stored in AccountInfo on the last run (the
 * default picture when none is stored), then after SPLASH_DURATION opens the guide on the first
 * run of this version, or the main screen otherwise, and closes itself.
 */
public class SplashActivity extends BaseActivity {

    /**
     * 闪屏停留时间（毫秒）
     */
    static final long SPLASH_DURATION = 2000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mGotoNextPage = new Runnable() {
        @Override
        public void run() {
            gotoNextPage();
        }
    };

    @Override
    protected void setContentView() {
        CustomTools.setStatusBarTransparent(this);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initView() {
        ImageView splashImage = (ImageView) findViewById(R.id.iv_splash);
        String splashImageUrl = AccountInfo.getInstance().getSplashImageUrlStr();
        if (!TextUtils.isEmpty(splashImageUrl) && CustomTools.checkUrlValid(splashImageUrl)) {
            ImageLoader.getInstance().displayImage(splashImageUrl, splashImage);
        }
        mHandler.postDelayed(mGotoNextPage, SPLASH_DURATION);
    }

    /**
     * 首次启动（本版本）进入引导页，否则进入主界面
     */
    private void gotoNextPage() {
        boolean isNotFirst = Preferences.build(this).getBoolean(PreferenceKeys.ISNOTFIRST, false);
        if (isNotFirst) {
            gotoActivity(MainActivity.class);
        } else {
            gotoActivity(GuideActivity.class);
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving the splash screen closes the app instead of opening the next page later.
        mHandler.removeCallbacks(mGotoNextPage);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mGotoNextPage);
        super.onDestroy();
    }
}
