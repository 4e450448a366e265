package com.jalmetro.common.common.phone.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 以现成的 Fragment 列表作为页面的 ViewPager 适配器
 */
public class BaseFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<? extends Fragment> mFragments;

    public BaseFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
