/*
 * Shows four task lists as pages of a ViewPager tied to a TabLayout. It reuses the
 * order-management layout and OrderPagerAdapter. initView builds one WorkTaskFragment per page,
 * each given a taskState argument equal to its position, and reads the titles from the tab_task
 * string array. The view fields are bound in onCreateView after the base class inflates the
 * layout.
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

public class TaskManageFragment extends BaseFragment {

    @BindView(R.id.order_tab_title)
    TabLayout mTabLayoute;
    @BindView(R.id.order_viewpager)
    ViewPager mViewpager;

    private List<Fragment> mListFragment;
    private List<String> mListTitle;

    @Override
    protected int getContentView() {
        return R.layout.order_manage_layout;
    }

    @Override
    protected void initView() {
        // The list must exist before getTaskFragment reads its size.
        mListFragment = new ArrayList<>();
        mListFragment.add(getTaskFragment());
        mListFragment.add(getTaskFragment());
        mListFragment.add(getTaskFragment());
        mListFragment.add(getTaskFragment());
        mListTitle = new ArrayList<>();
        // The array needs at least four entries, or the get calls below throw
        // IndexOutOfBoundsException.
        mListTitle.addAll(Arrays.asList(getResources().getStringArray(R.array.tab_task)));
        mTabLayoute.setTabMode(TabLayout.MODE_FIXED);
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(0)));
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(1)));
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(2)));
        mTabLayoute.addTab(mTabLayoute.newTab().setText(mListTitle.get(3)));
        mViewpager.setCurrentItem(0, false);
        // With the limit equal to the four titles, every task page is kept alive once built.
        mViewpager.setOffscreenPageLimit(mListTitle.size());
        mViewpager.setAdapter(new OrderPagerAdapter(getChildFragmentManager(), mListFragment, mListTitle));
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
     * taskState is the list size before this page is added, so the four calls give 0, 1, 2 and 3.
     * Every call returns a new instance.
     */
    private synchronized WorkTaskFragment getTaskFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("taskState", mListFragment.size() + "");
        WorkTaskFragment mWorkTaskFragment = new WorkTaskFragment();
        mWorkTaskFragment.setArguments(bundle);
        return mWorkTaskFragment;
    }
}
