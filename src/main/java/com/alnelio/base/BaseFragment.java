package com.alnelio.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetro.common.base.NTGJBaseFragment;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.widget.CustomProgressdialog;

/**
 * fragment基类：统一的加载进度框。
 * <p>
 * Subclasses bind their own views (ButterKnife) in onCreateView, so findView does nothing here.
 * A subclass that inflates its layout itself returns 0 from getContentView and does not call
 * super.onCreateView; when it does call it with 0, no view is made and null is returned.
 */
public abstract class BaseFragment extends NTGJBaseFragment {

    private CustomProgressdialog mLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContentView() == 0) {
            return null;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void findView(View rootView) {
    }

    /**
     * Lazy loading: fetchData runs once the view exists and the page is shown to the user (a
     * page of a ViewPager only when it is selected), and only once unless forced.
     */
    private boolean mIsViewInitiated;
    private boolean mIsVisibleToUser;
    private boolean mIsDataInitiated;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mIsViewInitiated = true;
        mIsVisibleToUser = getUserVisibleHint();
        prepareFetchData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        prepareFetchData(false);
    }

    /**
     * 加载页面数据。子类按需覆写，默认不做任何事。
     */
    protected void fetchData() {
    }

    /**
     * Runs fetchData when the page is created and shown, and it has not loaded yet or forceUpdate
     * asks for a reload.
     *
     * @return whether fetchData ran
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        if (mIsVisibleToUser && mIsViewInitiated && (!mIsDataInitiated || forceUpdate)) {
            fetchData();
            mIsDataInitiated = true;
            return true;
        }
        return false;
    }

    /**
     * 统计用的页面名称，默认为类名
     */
    @Override
    protected String getStatisticsName() {
        return getClass().getName();
    }

    /**
     * 展示进度框。已有进度框或页面已不在时不做任何事。
     */
    public synchronized void showLoading() {
        Activity activity = getActivity();
        if (mLoading == null && activity != null && !activity.isFinishing()) {
            mLoading = new CustomProgressdialog(activity, getString(R.string.loading_msg), true, true);
        }
    }

    /**
     * 关闭进度框
     */
    public synchronized void hindLoading() {
        if (mLoading != null) {
            if (mLoading.isShowing()) {
                mLoading.dismiss();
            }
            mLoading = null;
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.v(getClass().getSimpleName(), "onDestroy");
        hindLoading();
        super.onDestroy();
    }
}
