/*
 * Screen that lists the user's plots. initView creates a PlotListPresenter, which registers itself
 * through setPresenter, then sets up the adapter and the pull-to-refresh layout and starts a
 * refresh. The layout calls onBeginRefreshing(RefreshLayout), which asks the presenter to load.
 * Plots from the server are merged with locally cached plots before display. Tapping a plot
 * without a serial number opens AddPlotActivity, otherwise PlotInfoActivity opens; an OK result
 * from either makes the next onResume refresh again.
 */
package com.alnelio.plot.list.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodeConverter;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.clientmanage.plot.AddPlotActivity;
import com.alnelio.clientmanage.plot.data.PlotDataLocalCacheUtil;
import com.alnelio.clientmanage.plot.view.PlotInfoActivity;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.plot.list.data.PlotListReposition;
import com.alnelio.plot.list.presenter.IPlotListPresenter;
import com.alnelio.plot.list.presenter.PlotListPresenter;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 地块列表页面
 */
public class PlotDataListActivity extends BaseActivity implements IPlotListView, OnItemClickListener<PlotBean>, RefreshLayout.RefreshLayoutListener {


    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.tvComplete)
    protected TextView mTvComplete;
    private PlotAdapter mAdapter;
    @BindView(R.id.plot_recyclerview)
    protected RecyclerView mPlotRecyclerview;
    @BindView(R.id.plot_swipeRefreshLayout)
    protected RefreshLayout mPlotRefreshLayout;
    @BindView(R.id.rl_work_null)
    protected RelativeLayout mRlDataEmpty;
    private IPlotListPresenter mPresenter;
    /**
     * Set in onActivityResult and consumed in onResume, so exactly one refresh follows a
     * successful return.
     */
    private boolean mIsNeedRefresh;//地块详情页面是否需要刷新返回标志位
    /**
     * The two request codes only tell the launched screens apart; an OK result from either one
     * leads to the same refresh.
     */
    private final int REQUEST_CODE_PERFECT_PLOT = 60010;//跳转完善地块页面请求返回码
    private final int REQUEST_CODE_MODIFY_PLOT = 60011;//跳转修改地块页面请求返回码

    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.plot_list));
        mTvComplete.setVisibility(View.GONE);
        mTvComplete.setText(getString(R.string.plot_model));
        // The presenter's constructor calls setPresenter(this), so mPresenter is set before
        // beginRefreshing below triggers the first load.
        new PlotListPresenter(new PlotListReposition(), this);
        mAdapter = new PlotAdapter(this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mPlotRecyclerview.setLayoutManager(linearLayoutManager);
        mPlotRecyclerview.setAdapter(mAdapter);
        mPlotRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(this, true));
        // With this activity as delegate, the layout's pull and load-more events reach
        // onBeginRefreshing(RefreshLayout) and onBeginLoadingMore.
        mPlotRefreshLayout.setDelegate(this);
        // Starts the first load as soon as the screen is set up.
        mPlotRefreshLayout.beginRefreshing();
    }

    @Override
    protected void setContentView() {
        // Binding right after inflation fills the annotated fields and attaches the click
        // handlers.
        setContentView(R.layout.plot_list_layout);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsNeedRefresh) {
            // The flag is cleared before refreshing, so later resumes do not reload again.
            mIsNeedRefresh = false;
            mPlotRefreshLayout.beginRefreshing();
        }
    }

    @OnClick({R.id.titleLeftImage, R.id.tvComplete})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the title icon and tvComplete close the screen, but initView hides tvComplete.
            case R.id.titleLeftImage:
            case R.id.tvComplete:
                onBackPressed();
                break;
            default:
                break;
        }
        // The click is reported to Sensors Data after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void hindloading() {
        hideLoading();
    }

    @Override
    public void showToast(int errcode, String msg) {
        // A non-empty message is shown as it is. Otherwise BaseMessageCodeConverter turns the code
        // into a string resource id. The presenter always passes a null message.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, BaseMessageCodeConverter.baseConvertErrorCode2StrResId(errcode), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The no-argument callback from IPlotListView does nothing; loading starts from the
     * RefreshLayout overload below.
     */
    @Override
    public void onBeginRefreshing() {

    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        //获取地块列表
        mPresenter.getPlotlist();
    }

    @Override
    public void endRefreshing() {
        mPlotRefreshLayout.endRefreshing();
    }

    @Override
    public void showPlotList(List<PlotBean> plotList) {
        // Locally cached plots with geometry are appended after the server plots, directly into
        // the list received from the repository. If the merged list is empty, the empty view keeps
        // whatever visibility it had.
        ArrayList<PlotBean> cachePlotList = new PlotDataLocalCacheUtil().getAllPlotBeanWithGeom();
        if (cachePlotList != null) {
            plotList.addAll(cachePlotList);
        }
        if (!plotList.isEmpty()) {
            mRlDataEmpty.setVisibility(View.GONE);
        }
        mAdapter.setList(plotList);

    }

    @Override
    public void showPlotDataIsEmpty() {
        // Only the placeholder's visibility changes; the adapter keeps its previous rows.
        mRlDataEmpty.setVisibility(View.VISIBLE);

    }

    @Override
    public void plotListUpdate() {
        // Called by the presenter's delayed task before the refresh animation ends.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickLister(View view, int position, PlotBean plotBean) {
        // 判断该地块是否是从网络加载
        if (TextUtils.isEmpty(plotBean.getSerialNumber())) {
            // 从本地加载的地块列表 不需要进入地块详情
            Intent intent = new Intent(this, AddPlotActivity.class);
            // The user id and the whole plot go to AddPlotActivity as extras, the plot as a
            // Serializable, so the plot can be completed there.
            Bundle bundle = new Bundle();
            bundle.putString("userId", plotBean.getUserId());
            bundle.putSerializable("farmlandDefault", plotBean);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_PERFECT_PLOT);
        } else {
            // A plot from the server is passed to PlotInfoActivity only by its serial number.
            Intent intent = new Intent(this, PlotInfoActivity.class);
            intent.putExtra("plotSerialNumber", plotBean.getSerialNumber());
            startActivityForResult(intent, REQUEST_CODE_MODIFY_PLOT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so this condition means an OK result for either request code;
        // a cancel or any other code leaves the flag unchanged.
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE_PERFECT_PLOT == requestCode || Activity.RESULT_OK == resultCode && REQUEST_CODE_MODIFY_PLOT == requestCode) {
            mIsNeedRefresh = true;
        }
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Called from PlotListPresenter's constructor.
     */
    @Override
    public void setPresenter(IPlotListPresenter presenter) {
        this.mPresenter = presenter;
    }
}
