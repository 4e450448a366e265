/*
 * Shows five order lists as pages of a ViewPager tied to a TabLayout. initView builds one
 * WorkOrderFragment per page, each given an orderState argument equal to its position. It reads
 * the tab titles from the tab_order string array and passes both lists to an OrderPagerAdapter
 * backed by the child fragment manager. The view fields are bound in onCreateView after the base
 * class inflates the layout.
 */
package com.alnelio.fragment.mywork;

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
import java.util.Arrays;
import java.util.List;

public class OrderManageFragment extends BaseFragment {

    @BindView(R.id.order_tab_title)
    protected TabLayout mTabLayoute;
    @BindView(R.id.order_viewpager)
    protected ViewPager mViewpager;

    private List<Fragment> mListFragment;
    private List<String> mListTitle;

    @Override
    protected int getContentView() {
        return R.layout.order_manage_layout;
    }

    @Override
    protected void initView() {
        // The list must exist before getOrderFragment runs, since that method reads its size.
        mListFragment = new ArrayList<>();
        mListFragment.add(getOrderFragment());
        mListFragment.add(getOrderFragment());
        mListFragment.add(getOrderFragment());
        mListFragment.add(getOrderFragment());
        mListFragment.add(getOrderFragment());
        mListTitle = new ArrayList<>();
        // The array needs at least five entries, or the get calls below throw
        // IndexOutOfBoundsException.
        mListTitle.addAll(Arrays.asList(getResources().getStringArray(R.array.tab_order)));
        mTabLayoute.setTabMode(TabLayout.MODE_FIXED);
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(0)));
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(1)));
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(2)));
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(3)));
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(4)));
        mViewpager.setCurrentItem(0, false);
        // With the limit equal to the title count, five here, every page is kept alive, so
        // changing tabs does not recreate the order lists.
        mViewpager.setOffscreenPageLimit(mListTitle.size());
        mViewpager.setAdapter(new OrderPagerAdapter(getChildFragmentManager(), mListFragment, mListTitle));
        // Links tab taps and page swipes in both directions.
        mTabLayoute.setupWithViewPager(mViewpager);
    }

    @Override
    protected String getStatisticsName() {
        return getClass().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The state string is the list size before this page is added, so the five calls in initView
     * give 0, 1, 2, 3 and 4 in order. Every call returns a new instance.
     */
    private synchronized WorkOrderFragment getOrderFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("orderState", mListFragment.size() + "");
        WorkOrderFragment mWorkOrderFragment = new WorkOrderFragment();
        mWorkOrderFragment.setArguments(bundle);
        return mWorkOrderFragment;
    }
}
