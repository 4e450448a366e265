/*
 * Shows a coupon screen with a title bar, a tab strip and a ViewPager of coupon list pages.
 * initView inflates and binds the layout and builds three CouponFragment pages, each with its own
 * state argument. It reads the tab titles from a string array and passes pages and titles to an
 * OrderPagerAdapter, which the TabLayout then follows. The back image in the title bar closes the
 * activity.
 */
package com.alnelio.coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.coupon.view.CouponFragment;
import com.alnelio.fragment.mywork.adapter.OrderPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.mTitleText)
    protected TextView mTvTitle;

    @BindView(R.id.coupon_tab_title)
    protected TabLayout mCouponTabLayout;

    @BindView(R.id.coupon_viewpager)
    protected ViewPager mCouponViewPager;

    private List<Fragment> mListFragment;
    private List<String> mListTitle;

    @Override
    protected void setContentView() {
        // 布局在initView中设置
    }

    @Override
    protected void initView() {
        // The layout is inflated here rather than in setContentView, so ButterKnife.bind must come
        // after this call or the bound views cannot be found.
        setContentView(R.layout.activity_coupon_layout);
        ButterKnife.bind(this);

        // fragmentList
        mListFragment = new ArrayList<>();
        // Each call reads the current list size, so the order of these adds fixes the argument
        // each page receives.
        mListFragment.add(getCouponFragment());
        mListFragment.add(getCouponFragment());
        mListFragment.add(getCouponFragment());

        // 获取titleList
        mListTitle = new ArrayList<>();
        mListTitle.addAll(Arrays.asList(getResources().getStringArray(R.array.tab_coupon)));

        // 固定选项卡
        mCouponTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // 创建并添加tab标签
        mCouponTabLayout.addTab(mCouponTabLayout.newTab().setText(mListTitle.get(0)));
        mCouponTabLayout.addTab(mCouponTabLayout.newTab().setText(mListTitle.get(1)));

        // 设置第一次展示的Fragment
        mCouponViewPager.setCurrentItem(0, false);
        mCouponViewPager.setOffscreenPageLimit(mListTitle.size());

        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), mListFragment, mListTitle);
        mCouponViewPager.setAdapter(adapter);
        mCouponTabLayout.setupWithViewPager(mCouponViewPager);

        mTvTitle.setText(getString(R.string.coupon));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.titleLeftImage)
    public void onClick() {
        finish();
    }

    /**
     * Derives the state from how many fragments are already in mListFragment: the first call sees
     * 0 and passes 2, the second passes 3, the third 4. mListFragment must exist before the first
     * call.
     */
    private synchronized CouponFragment getCouponFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("couponState", mListFragment.size() + 2);
        CouponFragment couponFragment = new CouponFragment();
        couponFragment.setArguments(bundle);
        return couponFragment;
    }
}
