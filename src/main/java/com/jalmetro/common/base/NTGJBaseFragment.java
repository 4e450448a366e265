/*
 * Base fragment that inflates a layout by id inside a FrameLayout, then calls findView and
 * initView in that order, and registers with the event bus when the subclass carries BindEventBus.
 * It times each visible period of the page. Entering (onResume, gaining the visible hint, or being
 * shown) stores a start time and sends an entrance point. Leaving (onPause, losing the hint, or
 * being hidden) sends an exit point and a page-duration record through TrackAPI. Subclasses supply
 * the layout, the view lookup and the statistics name used in both reports.
 */
package com.jalmetro.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.track.TrackAPI;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NTGJBaseFragment extends Fragment {

    protected static final String TAG = "NTGJBaseFragment";

    /**
     * The context from onAttach; getContext returns it in place of the host's. It is cleared in
     * onDestroy, so getContext returns null after that.
     */
    private Context mContext;

    /**
     * Start of the current visible period in milliseconds, or -1 when no period is open; trackExit
     * reports only when the value is not -1.
     */
    private long mStartTime = -1;

    protected FrameLayout mContainer;

    private View mContentView;

    protected abstract void findView(View rootView);

    protected abstract void initView();

    protected abstract int getContentView();

    protected abstract String getStatisticsName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.v(this.getClass().getSimpleName(), "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // findView runs before initView so that subclasses can use the views they found while
        // initializing; event bus registration follows both.
        findView(view);
        initView();
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.register(this);
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.v(this.getClass().getSimpleName(),"onCreateView");
        mContainer = getContainer();
        // Inflated with attachToRoot false because it is added to the wrapper container, and the
        // wrapper is the view returned to the framework.
        mContentView = inflater.inflate(getContentView(), container, false);
        mContainer.addView(mContentView);
        return mContainer;
    }

    private FrameLayout getContainer(){
        return new FrameLayout(getActivity().getApplicationContext());
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    public void gotoActivity(Class<? extends Activity> toCls, Bundle bundle) {
        // Falls back to the attached context when the fragment has no host activity.
        Intent intent = new Intent(getActivity() == null ? mContext : getActivity(), toCls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void gotoActivity(Class<? extends Activity> toCls){
        gotoActivity(toCls,null);
    }

    public void gotoActivityForResult(Class<? extends Activity> toCls, int requestCode) {
        Intent intent = new Intent(getActivity() == null ? mContext : getActivity(), toCls);
        startActivityForResult(intent, requestCode);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        BaiDuStatisticsTool.getInstance(BaseApplication.getAppContext()).addEventPoint(getStatisticsName() + "_entrance");
        mStartTime = System.currentTimeMillis();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BaiDuStatisticsTool.getInstance(BaseApplication.getAppContext()).addEventPoint(getStatisticsName() + "_exit");
        trackExit();
    }

    private void trackExit() {
        if (mStartTime >= 0) {
            // Uses the stored userId, which may be null when no user was saved.
            TrackAPI trackAPI = TrackAPI.sharedInstance(BaseApplication.getAppContext(), Preferences.build(BaseApplication.getAppContext()).getString("userId", null));
            try {
                // The start time is cleared before the record is built, so a second exit signal in
                // the same period (e.g. onPause followed by losing the visible hint) sends
                // nothing.
                long startTime = mStartTime;
                mStartTime = -1;
                long endTime = System.currentTimeMillis();
                // Example: a start of 10000 and an end of 13500 give a duration of 3500 ms.
                long duration = endTime - startTime;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(BaseApplication.STATISTICS_PAGE_NAME, this.getStatisticsName());
                jsonObject.put(BaseApplication.STATISTICS_PAGE_START_TIME, startTime);
                jsonObject.put(BaseApplication.STATISTICS_PAGE_END_TIME, endTime);
                jsonObject.put(BaseApplication.STATISTICS_PAGE_DURATION, duration);
                trackAPI.trackAsync(BaseApplication.STATISTICS_TRACK_TYPE_LIVE, jsonObject);
            } catch (JSONException e) {
                LogUtil.e(TAG, "trackExit--->" + e.getMessage());
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same entrance and exit handling as onResume and onPause, for pagers that change
        // visibility without pausing the fragment.
        if (isVisibleToUser) {
            BaiDuStatisticsTool.getInstance(BaseApplication.getAppContext()).addEventPoint(getStatisticsName() + "_entrance");
            mStartTime = System.currentTimeMillis();
        } else {
            BaiDuStatisticsTool.getInstance(BaseApplication.getAppContext()).addEventPoint(getStatisticsName() + "_exit");
            trackExit();
        }
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            BaiDuStatisticsTool.getInstance(BaseApplication.getAppContext()).addEventPoint(getStatisticsName() + "_exit");
            trackExit();
        } else {
            BaiDuStatisticsTool.getInstance(BaseApplication.getAppContext()).addEventPoint(getStatisticsName() + "_entrance");
            mStartTime = System.currentTimeMillis();
        }
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration in onViewCreated, using the same annotation check.
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.unregister(this);
        }

        mContext = null;

        super.onDestroy();
    }

    /**
     * Gives every registering subclass a subscriber method, which greenrobot EventBus requires
     * when registering; sticky events are delivered on the main thread and are ignored here unless
     * a subclass overrides this.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Event event) {
    }

}
