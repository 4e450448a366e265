/*
 * Base screen that subclass activities build on. During onCreate it registers itself with the
 * application's activity list and then calls the subclass hooks setContentView and initView, in
 * that order; onDestroy removes it again. On each resume it clears the launcher badge and restarts
 * the polling alarm when the last loop is ten or more minutes old. It owns at most one progress
 * dialog through mLoading, shared by the showLoading family and hindLoading, and offers helpers to
 * launch other activities, toggle title bar views and handle back navigation through the
 * activity's declared parent.
 */
package com.alnelio.base;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalmetro.common.common.badge.BadgeUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.application.MyApplication;
import com.alnelio.gpsservice.AlarmService;
import com.alnelio.widget.CustomProgressdialog;

/**
 * description activity基类
 * UI扩展由具体的子类实现
 */
@SuppressWarnings("deprecation")
public abstract class BaseActivity extends com.jalmetro.common.base.BaseActivity {

    private final static String TAG = "BaseActivity";
    /**
     * The single progress dialog for this activity; null until a showLoading call creates one, and
     * set back to null by hindLoading after a dismiss.
     */
    private CustomProgressdialog mLoading;
    private MyApplication mApplication;
    /**
     * A locally built AlarmService instance, read here only for the last loop time; the alarm
     * itself targets the service by class.
     */
    private AlarmService mAlarmService;

    /**
     * 实现空白方法即可。在oncreate中调用
     */
    protected abstract void setContentView();

    /**
     * 实现空白方法即可。在oncreate中调用
     */
    protected abstract void initView();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        LogUtil.v(getClass().getSimpleName(), "onCreate");
        super.onCreate(savedInstanceState);
        // The cast requires the application class to be MyApplication; this reference is used
        // again in onDestroy to unregister.
        mApplication = (MyApplication) getApplication();
        mApplication.addActivity(this);
        mAlarmService = new AlarmService();
        // The subclass layout is set before initView so that view lookups made in initView can
        // find their views.
        setContentView();
        initView();
    }

    /**
     * 子类可选择性覆写该方法。 <br>
     * 做了清空角标消息操作
     */
    @Override
    protected void onResume() {

        LogUtil.v(getClass().getSimpleName(), "onResume");
        BadgeUtil.resetBadgeCount(this);
        // 距上次轮询超过10分钟则重新设置闹钟
        if (System.currentTimeMillis() - mAlarmService.getLastLoopTime() >= 600000L) {
            // The alarm is set for the current time, so the service starts right away; a last loop
            // 11 minutes ago gives a gap of 660000 ms and triggers it.
            setAlarm();
        }
        super.onResume();
    }

    /**
     * 子类可选择性覆写该方法。
     */
    @Override
    protected void onPause() {

        LogUtil.v(getClass().getSimpleName(), "onPause");
        super.onPause();
    }

    /**
     * 移除当前activity并关闭进度框
     */
    @Override
    protected void onDestroy() {

        LogUtil.v(getClass().getSimpleName(), "onDestroy");
        // Unregistering must come before the reference is cleared on the next line, or this call
        // would throw.
        mApplication.removeActivity(this);
        mApplication = null;
        // A dialog still showing is dismissed so its window does not outlive the activity.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 跳转到目标页面
     */
    public void gotoActivity(final Class<? extends Activity> cls, Bundle bundle) {

        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转到目标页面
     */
    public void gotoActivity(final Class<? extends Activity> cls) {

        gotoActivity(cls, null);
    }

    /**
     * 跳转到目标页面
     */
    public void gotoActivityForResult(final Class<? extends Activity> toCls, int requestCode) {

        // Starts the target with no extras; its result returns to onActivityResult with this
        // requestCode.
        Intent intent = new Intent(this, toCls);
        startActivityForResult(intent, requestCode);
    }

    public void gotoActivityForResult(final Class<? extends Activity> toCls, int requestCode, Bundle bundle) {

        Intent intent = new Intent(this, toCls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 展示进度框
     */
    public synchronized void showLoading() {

        // At most one dialog exists per activity. If one is already showing, this call does nothing
        // and its message is not changed. No dialog is made once the activity is finishing.
        if ((mLoading == null || !mLoading.isShowing()) && !isFinishing()) {
            mLoading = new CustomProgressdialog(this, getString(R.string.loading_msg), true, true);
        }
    }

    /**
     * 展示进度框
     */
    public synchronized void showLoading(String message) {

        if ((mLoading == null || !mLoading.isShowing()) && !isFinishing()) {
            mLoading = new CustomProgressdialog(this, message, true, true);
        }
    }

    /**
     * 展示进度框
     */
    public synchronized void showLoading(boolean isCancle) {

        if ((mLoading == null || !mLoading.isShowing()) && !isFinishing()) {
            mLoading = new CustomProgressdialog(this, getString(R.string.loading_msg), isCancle, true);
        }
    }

    public void showLoading(String message, boolean cancelable, DialogInterface.OnCancelListener listener) {
        // Like the other overloads, this replaces a dialog that exists but is not showing. The
        // listener is set on whichever dialog is current, including one that already existed.
        if ((mLoading == null || !mLoading.isShowing()) && !isFinishing()) {
            mLoading = new CustomProgressdialog(this, message, cancelable, true);
        }
        if (mLoading != null) {
            mLoading.setOnCancelListener(listener);
        }
    }

    /**
     * An existing dialog that is still showing is reused. Its background is still made transparent and its listener
     * replaced.
     */
    public synchronized void showTransparencyLoading(String message, DialogInterface.OnCancelListener listener) {
        if ((mLoading == null || !mLoading.isShowing()) && !isFinishing()) {
            mLoading = new CustomProgressdialog(this, message, true, true);
        }
        if (mLoading != null) {
            mLoading.setBackgroundTransparency();
            mLoading.setOnCancelListener(listener);
        }
    }

    public synchronized void hideLoading() {

        // Both names dismiss the same dialog; hideLoading only forwards to the deprecated
        // hindLoading.
        hindLoading();
    }

    @Deprecated
    public synchronized void hindLoading() {

        // mLoading is cleared only when the dialog was showing and the activity is not finishing.
        // Otherwise the old dialog stays, and later showLoading calls reuse it only while it is
        // still showing.
        if (mLoading != null && mLoading.isShowing() && !isFinishing()) {
            mLoading.dismiss();
            mLoading = null;
        }
    }

    /**
     * 显示标题栏底部的线
     */
    public void showTitleBottomLine() {

        // The current layout must contain title_bottom_line; otherwise findViewById returns null
        // and this line throws.
        findViewById(R.id.title_bottom_line).setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏标题栏底部的线
     */
    public void hintTitleBottomLine() {

        findViewById(R.id.title_bottom_line).setVisibility(View.GONE);
    }

    public void showTitle() {

        // Shows main_title, while the overloads below show title_rl and set title_text, so the two
        // kinds of title use separate views.
        findViewById(R.id.main_title).setVisibility(View.VISIBLE);
    }

    public void showTitle(@StringRes int strId) {

        findViewById(R.id.title_rl).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title_text)).setText(strId);
    }

    public void showTitle(String title) {

        findViewById(R.id.title_rl).setVisibility(View.VISIBLE);
        // A null or empty title still makes the bar visible but keeps its current text.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.title_text)).setText(title);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go through the parent-aware handling below instead of the default.
        finishActivity();
    }

    private void finishActivity() {

        // Null when no parent activity is declared for this one, and back then acts as usual.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent == null) {
            super.onBackPressed();
            return;
        }
        // When the parent is not in this task's back stack, the parent and its ancestors are
        // started as a new stack; this branch does not call the default back handling.
        if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
            TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
        } else {
            super.onBackPressed();
        }
    }

    public void hintTitle() {

        findViewById(R.id.main_title).setVisibility(View.GONE);
    }

    public void setAlarm() {
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmService.class);
        intent.setAction("action_alarm");
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Cancelling the matching PendingIntent (same service, action and request code 0) first
        // means repeated calls keep only one pending alarm.
        am.cancel(pendingIntent);
        // A one-shot RTC_WAKEUP alarm at the current time, so AlarmService receives action_alarm
        // almost at once.
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pendingIntent);
    }
}
