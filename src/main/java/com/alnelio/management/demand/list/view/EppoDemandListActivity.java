/*
 * Hosts four EppoDemanFragment tabs in a ViewPager, titled from the tab_demand string array. Each
 * tab gets a demand type equal to its creation index, "0" to "3". The back image closes the
 * screen, and the title bar's text button opens the screen for launching a new demand. When that
 * screen returns RESULT_CODE for RRQUEST_CODE, the first two tabs reload their lists.
 */
package com.alnelio.management.demand.list.view;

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

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.fragment.mywork.adapter.OrderPagerAdapter;
import com.alnelio.plantprotection.LaunchPlantProtectionRequirementsActivity;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EppoDemandListActivity extends BaseActivity {
    @BindView(R.id.order_tab_title)
    protected TabLayout mTabLayoute;
    @BindView(R.id.order_viewpager)
    protected ViewPager mViewpager;
    @BindView(R.id.title_text)
    protected TextView mTvTitle;
    @BindView(R.id.tvComplete)
    protected TextView mTvAddEppoDemand;
    private EppoDemanFragment mEppoDemandTypeAllFragment;
    private EppoDemanFragment mEppoDemandTypeWaitWorkFragment;
    private List<String> mListTitle;
    private List<Fragment> mListFragment;

    @Override
    protected void initView() {
        mListFragment = new ArrayList<>();
        // Creation order sets each tab's type, because getDemandFragment reads the list's size
        // before each add; mListFragment must exist before the first call.
        mListFragment.add(getDemandFragment());
        mListFragment.add(getDemandFragment());
        mListFragment.add(getDemandFragment());
        mListFragment.add(getDemandFragment());
        mListTitle = new ArrayList<>();
        // The string array must hold at least four entries, since the tabs below read indexes 0 to
        // 3.
        mListTitle.addAll(Arrays.asList(getResources().getStringArray(R.array.tab_demand)));
        mTabLayoute.setTabMode(TabLayout.MODE_FIXED);
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(0)));
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(1)));
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(2)));
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(3)));
        mTvTitle.setText(R.string.eppo_demand);
        mTvAddEppoDemand.setVisibility(View.VISIBLE);
        mTvAddEppoDemand.setText(R.string.add);
        mViewpager.setCurrentItem(0, false);
        // A limit equal to the tab count keeps every page within four of the current one, which
        // covers all four tabs, so their lists survive switching.
        mViewpager.setOffscreenPageLimit(mListTitle.size());
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), mListFragment, mListTitle);
        mViewpager.setAdapter(adapter);
        mTabLayoute.setupWithViewPager(mViewpager);
    }

    @OnClick({R.id.titleLeftImage, R.id.tvComplete})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.tvComplete:
                Bundle bundle = new Bundle();
                // The new-demand screen is opened with release_demand_type 3000 and RRQUEST_CODE,
                // so its result is matched in onActivityResult.
                bundle.putInt("release_demand_type", 3000);
                Intent intent = new Intent(EppoDemandListActivity.this, LaunchPlantProtectionRequirementsActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent,EppoDemanFragment.RRQUEST_CODE);
                break;
            default:
                break;
        }
        // Every click, whichever branch ran, is reported to the analytics tracker after it is
        // handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private boolean checkUserAuthenticationState() {
        RealNameAuthenticationStateEnum enumType = AccountInfo.getInstance().getRealNameAuthenticationState();
        if (enumType == RealNameAuthenticationStateEnum.PASSED) {
            return true;
        }
        return false;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.demand_activity_layout);
        ButterKnife.bind(this);
    }

    private synchronized EppoDemanFragment getDemandFragment() {
        Bundle bundle = new Bundle();
        // The type is the list size before this fragment is added: the first call yields "0", the
        // second "1", and so on.
        bundle.putString(EppoDemanFragment.PASS_INTENT_KEY_DEMAND_TYPE, "" + mListFragment.size());
        EppoDemanFragment demandFragment = new EppoDemanFragment();

        // Only the first two fragments are kept in fields, since only they are refreshed after an
        // add.
        if (mListFragment.size() == 0) {
            mEppoDemandTypeAllFragment = demandFragment;
        } else if (mListFragment.size() == 1) {
            mEppoDemandTypeWaitWorkFragment = demandFragment;
        }
        demandFragment.setArguments(bundle);
        return demandFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == EppoDemanFragment.RESULT_CODE && requestCode == EppoDemanFragment.RRQUEST_CODE){
            // Calling onBeginRefreshing(null) asks the presenter directly, so the lists reload
            // without the pull animation being started.
            mEppoDemandTypeAllFragment.onBeginRefreshing(null);
            mEppoDemandTypeWaitWorkFragment.onBeginRefreshing(null);
        }
    }
}
