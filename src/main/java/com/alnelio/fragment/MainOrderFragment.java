package com.alnelio.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.R;
import com.alnelio.base.BaseFragment;
import com.alnelio.fragment.mywork.adapter.OrderPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: the orders in work, awaiting settlement and settled, one tab each.
 */
public class MainOrderFragment extends BaseFragment {

    @BindView(R.id.order_fragmenttab_strip)
    TabLayout mTabLayout;
    @BindView(R.id.fragment_home_pager)
    ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    protected int getContentView() {
        return R.layout.main_order_fragment;
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyHomeWorkOrderFragment());
        fragments.add(new MyStaySettlementOrderFragment());
        fragments.add(new MyHasSettlementOrderFragment());
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.main_order_tab_working));
        titles.add(getString(R.string.main_order_tab_stay_settlement));
        titles.add(getString(R.string.main_order_tab_has_settlement));
        mViewPager.setAdapter(new OrderPagerAdapter(getChildFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
