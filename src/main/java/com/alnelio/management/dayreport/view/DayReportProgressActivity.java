/*
 * Shows two pages of progress lists in a ViewPager driven by a TabLayout. Page 0 holds a
 * ReportProgressListFragment of type 0 and page 1 one of type 1, titled from the
 * day_report_tab_order string array. initView sets up the title bar, builds the parallel fragment
 * and title lists, and binds them through OrderPagerAdapter. It then links the tabs and reshapes
 * the tab row with setIndicator. Users with the personal role get a modal dialog whose only button
 * opens TeamManagementListActivity and closes this screen. The views initView uses are bound in
 * setContentView, so that has to happen first.
 */
package com.alnelio.management.dayreport.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.fragment.mywork.adapter.OrderPagerAdapter;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.reportingprogress.ReportingProgressActivity;
import com.alnelio.management.team.managent.list.view.TeamManagementListActivity;
import com.alnelio.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 当日报进度列表
 */
public class DayReportProgressActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "DayReportProgressActivity";

    @BindView(R.id.next_textView)
    protected TextView mNextTextView;
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.title_rl)
    protected RelativeLayout mTitleRl;
    //切换fragment
    @BindView(R.id.mDayReportViewPager)
    protected ViewPager mDayReportViewPager;
    @BindView(R.id.mDayReportTablayout)
    protected TabLayout mDayReportTablayout;
    //tab指示器间距
    private static int sTabMarginDip = 18;

    /**
     * Parallel lists: fragment i is shown under title i, so both must keep the same order and
     * length.
     */
    private List<Fragment> mListFragment;
    private List<String> mListTitle;

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        mTitleLeftImage.setOnClickListener(this);
        mTitleText.setText(getString(R.string.day_report_title));
        mNextTextView.setVisibility(View.VISIBLE);
        mNextTextView.setText(getString(R.string.reporting_progress));
        // Text and click listener are set, but the final visibility is GONE, so the view starts
        // hidden.
        mNextTextView.setVisibility(View.GONE);
        mNextTextView.setOnClickListener(this);
        mListFragment = new ArrayList<>();
        mListTitle = new ArrayList<>();
        mListFragment.add(getReportProgressListFragment(0));
        mListFragment.add(getReportProgressListFragment(1));
        // Titles come from a resource array, and its entries must match the two fragments added
        // above in count and order.
        mListTitle.addAll(Arrays.asList(DayReportProgressActivity.this.getResources().getStringArray(R.array.day_report_tab_order)));
        mDayReportTablayout.setTabMode(TabLayout.MODE_FIXED);
        /**fragment和viewPage绑定*/
        mDayReportViewPager.setCurrentItem(0, false);
        // The limit equals the page count, 2 when the array has two entries, so neither page is
        // destroyed while the other is shown. It is set again from the fragment list once the
        // adapter is attached.
        mDayReportViewPager.setOffscreenPageLimit(mListTitle.size());
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), mListFragment, mListTitle);
        mDayReportViewPager.setAdapter(adapter);
        mDayReportViewPager.setOffscreenPageLimit(mListFragment.size());
        //tablayout关联的viewpager
        mDayReportTablayout.setupWithViewPager(mDayReportViewPager);
        mDayReportTablayout.getSelectedTabPosition();
        //修改指示器长度和间距
        setIndicator(this, mDayReportTablayout, sTabMarginDip, sTabMarginDip);

        // Checked after the tabs are built, so the pages already exist behind the dialog.
        boolean isPersonalPermissions = PlatformPermissionsManagementUtil.getInstance().isPersonalRole();
        if(isPersonalPermissions) {
            showExitDialog();
        }


    }

    /**
     * Back presses and outside touches are both ignored, and the cancel option is hidden. The only
     * way out is the button, which opens team management and finishes this activity.
     */
    private void showExitDialog() {
        CustomDialog customDialog = new CustomDialog(DayReportProgressActivity.this);
        customDialog.setMessage(getResources().getString(R.string.day_report_administration_msg));
        customDialog.hintTvCancel();
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, getResources().getString(R.string.day_report_administration), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                gotoActivity(TeamManagementListActivity.class);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * 设置布局
     */
    @Override
    protected void setContentView() {
        // Binds the @BindView fields, which stay null until this runs.
        setContentView(R.layout.activity_day_report);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获得对应类型的fragment
     * 0： 个人报进度
     * 1：团队日报进度
     */
    private synchronized ReportProgressListFragment getReportProgressListFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("progressType", type);
        ReportProgressListFragment reportProgressListFragment = new ReportProgressListFragment();
        reportProgressListFragment.setArguments(bundle);
        return reportProgressListFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The back arrow closes the screen and the next link opens ReportingProgressActivity.
        // Every click, matched or not, is then reported to Sensors.
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.next_textView:
                gotoActivity(ReportingProgressActivity.class);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 修改指示器长度和间距
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private "mTabStrip" (support 28: "slidingTabIndicator") field by name and resizes every tab inside it.
        // Call this after setupWithViewPager so the tabs already exist. Each tab gets zero width
        // with weight 1, giving equal widths. Example: density 3.0 and 18dp give 54px on each
        // side.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            try {
                // support library 28 names the strip "slidingTabIndicator"
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e28) {
                e28.printStackTrace();
            }
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Scaling truncates toward zero: at density 2.75, 18dp gives 49.5 and becomes 49px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the row's remaining width evenly among the tabs after
            // margins. Padding is cleared first so tab contents are not inset further.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * The context must be an Activity, because it is cast to reach the window manager. A new
     * DisplayMetrics is filled on each call, twice per setIndicator.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }
}
