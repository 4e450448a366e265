/*
 * Hosts two tabbed pages, a team rank list and a team summary, plus an export action in the title
 * bar. The activity keeps an export time range in milliseconds, copied from a fragment. On export
 * click it converts the range to seconds and passes it to the export screen. The export button is
 * shown only when the platform permission check allows it. The fragments sit at fixed indices 0
 * and 1, and the casts in the page listener and getTeamReakListExprotDate rely on that.
 */
package com.alnelio.workstatistical;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.fragment.mywork.adapter.OrderPagerAdapter;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.workstatistical.exportstatistical.view.ExportStatisticalActivity;
import com.alnelio.workstatistical.teamrank.view.TeamRankListFragment;
import com.alnelio.workstatistical.teamsummary.view.TeamSummaryFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 作业统计
 */

public class WorkStatiscalActivity extends BaseActivity {
    @BindView(R.id.tvComplete)
    protected TextView mTvRightText;
    @BindView(R.id.order_tab_title)
    protected TabLayout mTabLayoute;
    @BindView(R.id.order_viewpager)
    protected ViewPager mViewpager;
    /**
     * Index 0 is the rank list and index 1 the summary; initView fixes this order.
     */
    private List<Fragment> mListFragment;
    private List<String> mListTitle;

    /**
     * Export range in milliseconds. A page selection overwrites it, and the export click reads it.
     */
    public long mExprotWorkStatisacalStartTime;
    public long mExprotWorkStatisacalEndTime;

    /**
     * Stays false until the pager reports a selection. Once true it is never reset. From then on
     * the export click uses the range captured at the last selection, not values re-read at click
     * time.
     */
    private boolean mIsPageSelected;

    @Override
    protected void initView() {
        mListFragment = new ArrayList<>();
        // Order matters: the rank list is built while the list is empty, so its orderState is "0".
        // The summary is built after one add, so its orderState is "1".
        mListFragment.add(getTeamRankListFragment());
        mListFragment.add(getTeamSummaryFragment());

        mListTitle = new ArrayList<>();
        // The array must hold at least two entries for get(0) and get(1) below.
        mListTitle.addAll(Arrays.asList(getResources().getStringArray(R.array.tab_work_statiscal)));
        mTabLayoute.setTabMode(TabLayout.MODE_FIXED);
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(0)));
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(1)));
        mViewpager.setCurrentItem(0, false);
        // The limit equals the page count of two, so both fragments stay alive off screen and can
        // be queried for their ranges.
        mViewpager.setOffscreenPageLimit(mListTitle.size());
        OrderPagerAdapter mOrderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), mListFragment, mListTitle);
        mViewpager.setAdapter(mOrderPagerAdapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.i("WorkStaical", "onPageSelected position" + position);
                mIsPageSelected = true;
                if (0 == position) {
                    getTeamReakListExprotDate();
                } else {
                    // The cast relies on the summary being at index 1.
                    TeamSummaryFragment teamSummaryFragment = (TeamSummaryFragment) mListFragment.get(1);
                    mExprotWorkStatisacalStartTime = teamSummaryFragment.getExportStatiscalStartTime();
                    mExprotWorkStatisacalEndTime = teamSummaryFragment.getExportStatiscalEndTime();
                    teamSummaryFragment.scrollViewSmoothScrollTo();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // setupWithViewPager rebuilds the tabs from the pager's adapter, replacing the two tabs
        // added above.
        mTabLayoute.setupWithViewPager(mViewpager);
        // Visibility is decided once here and is not rechecked later.
        mTvRightText.setVisibility(PlatformPermissionsManagementUtil.getInstance().hasPermission2ExportStatiscal() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_work_statisical_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.titleLeftImage, R.id.title_text, R.id.tvComplete})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.title_text:
                BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_work_help_click));
                gotoWorkStatiscalHelp();
                break;
            case R.id.tvComplete:
                // With no selection yet, the rank list is the page showing, so its range is read
                // now.
                if (!mIsPageSelected) {
                    getTeamReakListExprotDate();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("export_type", ExportStatisticalActivity.EXPORT_WORK_STATISTICAL);
                // Milliseconds to seconds by integer division, so 86400500 becomes 86400 and the
                // leftover fraction of a second is dropped.
                bundle.putLong("defaultStartTime", mExprotWorkStatisacalStartTime / 1000);
                bundle.putLong("defaultEndTime", mExprotWorkStatisacalEndTime / 1000);
                gotoActivity(ExportStatisticalActivity.class, bundle);
                LogUtil.i("WorkStatiscalActivity", "mExprotWorkStatisacalStartTime:" + DateUtil.formatDateYYYYMMDD(mExprotWorkStatisacalStartTime) + "mExprotWorkStatisacalEndTime" + DateUtil.formatDateYYYYMMDD(mExprotWorkStatisacalEndTime));
                break;
            default:
                break;
        }
        // Click tracking runs for every handled view, after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private synchronized TeamSummaryFragment getTeamSummaryFragment() {
        Bundle mBundle = new Bundle();
        // orderState is the list size at call time, so its value depends on the call order in
        // initView.
        mBundle.putString("orderState", "" + mListFragment.size());
        TeamSummaryFragment mFragment = new TeamSummaryFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    private synchronized TeamRankListFragment getTeamRankListFragment() {
        Bundle mBundle = new Bundle();
        mBundle.putString("orderState", "" + mListFragment.size());
        TeamRankListFragment mFragment = new TeamRankListFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    /**
     * 跳转至帮助中心
     */
    private void gotoWorkStatiscalHelp() {
        Intent intent = new Intent(this, LinkBroadcastDetailActivity.class);
        intent.putExtra("url", "http://api.agrihub.example/front/h5/heroPages/help.html");
        intent.putExtra("title", getString(R.string.help));
        intent.putExtra("titleMenu", false);
        startActivity(intent);
    }

    /**
     * 获取导出统计时间
     */
    private void getTeamReakListExprotDate() {
        TeamRankListFragment teamRankListFragment = (TeamRankListFragment) mListFragment.get(0);
        mExprotWorkStatisacalStartTime = teamRankListFragment.getExportStatiscalStartTime();
        mExprotWorkStatisacalEndTime = teamRankListFragment.getExportStatiscalEndTime();
    }
}
