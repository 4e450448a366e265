/*
 * Base for activities, wiring each screen into event delivery, bug reporting and analytics. On
 * creation it registers with EventBus when the runtime subclass carries BindEventBus, sends any
 * pending bug report and sets the status bar style. For subclasses implementing
 * ScreenTrackerAssistant, it also records a pageStart event that names the previously created
 * screen as referrer. Resume and pause feed the statistics services, and each pause sends a
 * page_live event whose duration is measured from the last resume. Every touch-up is matched
 * against server-supplied filter configuration, so that tagged views on the current screen can
 * trigger click or location tracking.
 */
package com.jalmetro.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.baidu.mobstat.StatService;
import com.jalmetro.common.R;
import com.jalmetro.common.base.operation.ITitleOperation;
import com.jalmetro.common.base.operation.TitleOperation;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.log.BugReporter;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.track.TrackAPI;
import com.jalmetro.common.common.utils.ImmersiveTools;
import com.jalmetro.common.common.utils.LocationReportUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends FragmentActivity {

    /**
     * Key of an int extra; when it is nonzero, onCreate builds a TitleOperation from that layout
     * id.
     */
    public static final String INTENT_LAYOUT_ID = "intentLayoutId";

    private static final String TAG = BaseActivity.class.getSimpleName();
    private ITitleOperation mTitleOperation;
    /**
     * -1 means no visit is open. onResume sets it, and trackExit consumes it and resets it, so
     * each resume yields at most one page_live report.
     */
    private long mStartTime = -1;
    /**
     * Static, so shared by every instance: it holds the last created screen's name, which the next
     * tracked screen reports as its referrer_url.
     */
    private static String mLastScreenUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, getClass().getSimpleName() + " onCreate " + savedInstanceState);
        reportBug();
        // The annotation is checked on the concrete subclass; onDestroy repeats the same check, so
        // registration and unregistration stay paired.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.register(this);
        }
        ImmersiveTools.setStatusBarBlack(this);

        if (this instanceof ScreenTrackerAssistant) {
            try {
                // The user id comes from preferences and is null when none is stored.
                TrackAPI trackAPI = TrackAPI.sharedInstance(this, Preferences.build(this).getString("userId", null));
                JSONObject properties = new JSONObject();
                String screenUrl = getScreenUrl();
                if (screenUrl != null) {
                    properties.put("page_url", screenUrl);
                    // The referrer is whichever activity was created before this one, whatever its
                    // class.
                    if (mLastScreenUrl != null) {
                        properties.put("referrer_url", mLastScreenUrl);
                    }
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        properties.put("start_parameters", getIntent().getExtras().toString());
                    }
                    // A non-null state bundle means the activity is being recreated, and this is
                    // flagged through recover_parameters.
                    if (savedInstanceState != null) {
                        properties.put("recover_parameters", savedInstanceState.toString());
                    }
                    JSONObject extraProper = ((ScreenTrackerAssistant) this).getTrackProperties();
                    if (extraProper != null) {
                        // Subclass-specific properties are combined into the payload by
                        // TrackAPI.mergeJsonObject.
                        TrackAPI.mergeJsonObject(extraProper, properties);
                    }
                    trackAPI.trackAsync("pageStart", properties);
                }
                // Updated only after tracking, so this screen becomes the referrer of the next
                // one.
                mLastScreenUrl = screenUrl;
            } catch (JSONException e) {
                LogUtil.w(TAG, "onCreate track fail " + e);
            }
        } else {
            // Untracked screens still become referrers, but under their canonical name (for
            // example com.x.FooActivity rather than FooActivity); the canonical name is null for
            // anonymous or local classes.
            mLastScreenUrl = getClass().getCanonicalName();
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A default of 0 means the extra is absent, so no title helper is created.
                int intentLayoutId = bundle.getInt(INTENT_LAYOUT_ID, 0);
                if (intentLayoutId != 0) {
                    mTitleOperation = new TitleOperation(getContext(), intentLayoutId);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i(TAG, getClass().getSimpleName() + " onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(TAG, getClass().getSimpleName() + " onResume");
        StatService.onResume(this);
        BaiDuStatisticsTool.getInstance(this).addEventPoint(getClass().getName() + "_entrance");
        // Start of the visit; trackExit turns it into page_live timing.
        mStartTime = System.currentTimeMillis();
    }

    /**
     * 编辑页面返回时提示用户，返回会致使编辑数据丢失。
     *
     * @return boolean 标注当前页面是否处于可编辑状态
     */
    protected boolean isEditView() {
        // Subclasses return true to make the back key ask for confirmation before leaving.
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!isEditView()) {
            super.onBackPressed();
            // The keyboard is hidden through the decor view's window token after the default back
            // handling has run.
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            }
        } else {
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setMessage(getString(R.string.editable_view_finish_alert_msg));
            customDialog.setNegativeButton(getString(R.string.cancel), null);
            customDialog.setPositiveButton(getString(R.string.back), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Calls finish directly rather than onBackPressed, so the confirmation is not
                    // shown a second time.
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            customDialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i(TAG, getClass().getSimpleName() + " onPause");
        StatService.onPause(this);
        BaiDuStatisticsTool.getInstance(this).addEventPoint(getClass().getName() + "_exit");
        // Reports page_live only if a resume opened a visit.
        trackExit();
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registration made in onCreate.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
        LogUtil.i(TAG, getClass().getSimpleName() + " onDestroy");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.i(TAG, getClass().getSimpleName() + " onRestart");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (MotionEvent.ACTION_UP == ev.getAction()) {
            if (!(this instanceof ScreenTrackerAssistant)) {
                LogUtil.d(TAG, "dispatchTouchEvent " + getScreenUrl() + " has to implement ScreenTrackerAssistant for tracking");
            } else {
                String screenUrl = getScreenUrl();
                // Configuration shape read below: {"click": {"FooActivity": {"by_tag": ["tagA",
                // ...]}}, "location": {same layout}}, keyed by the simple class name.
                JSONObject configs = TrackAPI.sharedInstance(BaseApplication.getAppContext(),
                        Preferences.build(this).getString("userId", null)).getFilterConfigurations();
                // A null or empty configuration means nothing on any screen is tracked.
                if (configs == null || configs.length() < 1) {
                    LogUtil.v(TAG, "dispatchTouchEvent no events are needed to track");
                } else {
                    JSONArray jaClickTags2Track = null;
                    if (configs.has("click")) {//needs to track click events for some view(s)
                        JSONObject joClickConfigs = configs.optJSONObject("click");
                        if (joClickConfigs != null && joClickConfigs.length() > 0) {
                            JSONObject joActivityConfigs = joClickConfigs.optJSONObject(screenUrl);
                            if (joActivityConfigs != null && joActivityConfigs.length() > 0) {
                                jaClickTags2Track = joActivityConfigs.optJSONArray("by_tag");
                            }
                        }
                    }
                    JSONArray jaLocationTags2Track = null;
                    if (configs.has("location")) {//needs to locate for some view(s) click
                        JSONObject joLocationConfigs = configs.optJSONObject("location");
                        if (joLocationConfigs != null && joLocationConfigs.length() > 0) {
                            JSONObject joActivityConfigs = joLocationConfigs.optJSONObject(screenUrl);
                            if (joActivityConfigs != null && joActivityConfigs.length() > 0) {
                                jaLocationTags2Track = joActivityConfigs.optJSONArray("by_tag");
                            }
                        }
                    }
                    // The view search is skipped when neither list has any tags for this screen.
                    if ((jaClickTags2Track == null || jaClickTags2Track.length() < 1)
                            && (jaLocationTags2Track == null || jaLocationTags2Track.length() < 1)) {
                        LogUtil.v(TAG, "dispatchTouchEvent no tags are needed to track");
                    } else {
                        View clickedView;
                        // Click and location lookups run independently, so one tap on a view
                        // listed in both triggers both reports.
                        clickedView = findClickedViewWithTag(ev, jaClickTags2Track);
                        if (clickedView != null) {
                            try {
                                TrackAPI trackAPI = TrackAPI.sharedInstance(this, Preferences.build(this).getString("userId", null));
                                JSONObject properties = new JSONObject();
                                properties.put("page_url", screenUrl);
                                properties.put("item_tag", clickedView.getTag());
                                trackAPI.trackAsync("click", properties);
                            } catch (Exception e) {
                                LogUtil.w(TAG, "dispatchTouchEvent click track fail " + e);
                            }
                        }
                        clickedView = findClickedViewWithTag(ev, jaLocationTags2Track);
                        if (clickedView != null) {
                            try {
                                // The view was found by a String tag through equals, so its tag is
                                // a String and the cast holds.
                                LocationReportUtil.locateAndTrackOnClick(this, screenUrl, (String) clickedView.getTag());
                            } catch (Exception e) {
                                LogUtil.w(TAG, "dispatchTouchEvent location track fail " + e);
                            }
                        }
                    }
                }
            }
        }
        // The event always continues to normal dispatch; tracking never consumes it.
        return super.dispatchTouchEvent(ev);
    }

    protected Context getContext() {
        return this;
    }

    private String getScreenUrl() {
        // The simple class name is both the key into the filter configuration and the page_url
        // value.
        return getClass().getSimpleName();
    }

    private void reportBug() {
        final Preferences preferences = Preferences.build(BaseApplication.getAppContext());
        String bugReportTaskId = preferences.getString("bugReportId", null);
        // The pending report id lives in preferences and is removed only on success, so a failed
        // report is retried when the next activity is created.
        if (bugReportTaskId != null && !bugReportTaskId.isEmpty()) {
            BugReporter.getInstance().report(bugReportTaskId, new BugReporter.BugReporterListener() {
                @Override
                public void reportDone(boolean succeed) {
                    if (succeed) {
                        preferences.removeKey("bugReportId");
                    }
                }
            });
        }
    }

    private View findClickedViewWithTag(MotionEvent ev, JSONArray jaTags2Track) {
        View clickedView = null;
        if (jaTags2Track != null && jaTags2Track.length() >= 1) {
            // The root is the first child of the content frame, that is the layout set with
            // setContentView.
            View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            View view;
            int clickedViewW = 0, clickedViewH = 0;
            int[] location = {0, 0};
            // Raw coordinates are screen-relative, which matches getLocationOnScreen below.
            int clickX = (int) ev.getRawX();
            int clickY = (int) ev.getRawY();
            for (int i = 0; i < jaTags2Track.length(); ++i) {
                String tag = jaTags2Track.optString(i);
                if (tag != null) {
                    view = rootView.findViewWithTag(tag);
                    if (view != null) {
                        view.getLocationOnScreen(location);
                        view.getLocationOnScreen(location);
                        int xshaft = location[0];
                        int yshaft = location[1];
                        int width = view.getWidth();
                        int height = view.getHeight();
                        // Only visible views count, and the bounds are inclusive on all four
                        // edges.
                        if (view.getVisibility() == View.VISIBLE) {
                            if (clickX >= xshaft && clickX <= xshaft + width) {
                                if (clickY >= yshaft && clickY <= yshaft + height) {
                                    // When several tagged views contain the tap, a later one
                                    // replaces the current pick if the pick is wider or taller.
                                    // For example, with a 300x200 card already chosen, a 100x50
                                    // button inside it replaces the card, so the innermost control
                                    // usually wins.
                                    if (clickedView == null || clickedViewW > width || clickedViewH > height) {
                                        clickedView = view;
                                        clickedViewW = width;
                                        clickedViewH = height;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return clickedView;
    }


    /**
     * Null unless the intent carried a nonzero INTENT_LAYOUT_ID.
     */
    public ITitleOperation getTitleOperation() {
        return mTitleOperation;
    }


    /**
     * The subscription is sticky, so the latest sticky event arrives right at registration; it
     * fires only for BindEventBus subclasses and only logs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Event event) {
        LogUtil.i(TAG, getClass().getSimpleName() + " onReceiveEvent " + (event == null ? "" : event.getEventType()));
    }

    private void trackExit() {
        // A pause without a preceding resume, or a repeated pause, reports nothing.
        if (mStartTime >= 0) {
            TrackAPI trackAPI = TrackAPI.sharedInstance(BaseApplication.getAppContext(),
                    Preferences.build(this).getString("userId", null));
            try {
                long startTime = mStartTime;
                // Reset before the payload is built, so even a JSON failure cannot cause this
                // visit to be reported twice.
                mStartTime = -1;
                long endTime = System.currentTimeMillis();
                // Example: a resume at 1000 ms and a pause at 4500 ms give a page_duration of
                // 3500.
                long duration = endTime - startTime;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("page_name", getClass().getName());
                jsonObject.put("page_start_time", startTime);
                jsonObject.put("page_end_time", endTime);
                jsonObject.put("page_duration", duration);
                trackAPI.trackAsync("page_live", jsonObject);
            } catch (JSONException e) {
                LogUtil.e(TAG, "trackExit--->" + e.getMessage());
            }
        }
    }
}
