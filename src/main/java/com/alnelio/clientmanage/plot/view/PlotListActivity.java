/*
 * Shows one user's plots in a pull-to-refresh list and opens the right screen when a row is
 * tapped. The user id comes from saved state or the launching intent, and the screen refuses to
 * start without it. It builds the data source and is passed to the add screen. onResume loads the
 * list when it is empty or after an add returned OK. A returning info screen may hand back one
 * edited plot, which replaces its row in place. mPlots is the same list the adapter reads, so it
 * is changed in place and never reassigned.
 */
package com.alnelio.clientmanage.plot.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.clientmanage.plot.AddPlotActivity;
import com.alnelio.clientmanage.plot.data.PlotDataSource;
import com.alnelio.clientmanage.plot.data.bean.PlotListBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PlotListActivity extends BaseActivity implements RefreshLayout.RefreshLayoutListener {
    private static final String TAG = "PlotListActivity";
    /**
     * Also serves as the saved-state key for the user id in onSaveInstanceState.
     */
    public static final String INTENT_PARAM_USER_ID = "mUserId";
    private static final String INSTANCE_KEY_NEW_PLOT_ADDED = "mNewPlotAdded";
    /**
     * The two request codes let onActivityResult tell an add result from a view/edit result.
     */
    private static final int REQUEST_CODE_ADD_PLOT = 2016;
    private static final int REQUEST_CODE_VIEW_PLOT = 2017;
    @BindView(R.id.lvPlots)
    //显示用户的所有地块的列表
            protected ListView mLvPlots;
    @BindView(R.id.next_textView)
    protected TextView mTvAdd;//添加地快按钮
    @BindView(R.id.srlMain)
    protected RefreshLayout mRefreshLayout;

    private String mUserId;//用户id
    private List<PlotBean> mPlots;//地块列表
    private PlotDataSource mPlotDataSource;
    private BaseRequest.Listener<PlotListBean> mQueryPlotsListener;
    /**
     * Set by a successful add result and cleared in onResume when the reload starts.
     */
    private boolean mNewPlotAdded;//是否添加了新地块的标志

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plot_list);
        ButterKnife.bind(this);
        // Restored state wins over the intent, so a recreated activity keeps the id it was saved
        // with.
        if (savedInstanceState != null) {
            mUserId = savedInstanceState.getString(INTENT_PARAM_USER_ID, null);
            mNewPlotAdded = savedInstanceState.getBoolean(INSTANCE_KEY_NEW_PLOT_ADDED, false);
        } else {
            if (getIntent() == null) {
                throw new RuntimeException("PlotListActivity lacks intent parameters!");
            }
            mUserId = getIntent().getStringExtra(INTENT_PARAM_USER_ID);
        }
        // Either path can yield null, for example an intent without the extra, and every later
        // step needs the id.
        if (mUserId == null) {
            throw new RuntimeException("PlotListActivity intent lacks user id!");
        }

        // Must exist before the adapter is built, because the adapter keeps this exact reference.
        mPlots = new ArrayList<>();

        mPlotDataSource = new PlotDataSource(this, mUserId);

        mTvAdd.setVisibility(View.VISIBLE);
        mTvAdd.setText(getString(R.string.add));

        findViewById(R.id.titleLeftImage).setVisibility(View.VISIBLE);
        // 初始化标题栏文本和返回按钮<br>
        showTitle(R.string.plot_data);
        //初始化RefreshLayout
        mRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(this);
        //初始化listview
        mLvPlots.setAdapter(new PlotListAdapter(mPlots, getContext()));
        mLvPlots.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter reads the same list, so the clicked position indexes mPlots
                // directly.
                PlotBean plotBean = mPlots.get(position);
                // A plot with a serial number goes to PlotInfoActivity by serial alone; one
                // without it reopens the add screen, with the plot itself passed as
                // "farmlandDefault".
                if (TextUtils.isEmpty(plotBean.getSerialNumber())) {
                    //已点击没成功上传到服务器，还是跳转到AddPlotActivity
                    Intent intent = new Intent(PlotListActivity.this, AddPlotActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", mUserId);
                    bundle.putSerializable("farmlandDefault", plotBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE_ADD_PLOT);
                } else {
                    Intent intent = new Intent(PlotListActivity.this, PlotInfoActivity.class);
                    intent.putExtra("plotSerialNumber", plotBean.getSerialNumber());
                    startActivityForResult(intent, REQUEST_CODE_VIEW_PLOT);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the flag keeps a pending reload after an add from being lost if the activity is
        // recreated before onResume.
        outState.putString(INTENT_PARAM_USER_ID, mUserId);
        outState.putBoolean(INSTANCE_KEY_NEW_PLOT_ADDED, mNewPlotAdded);
    }

    /**
     * Left empty; the layout is set and views are bound in onCreate instead.
     */
    @Override
    protected void setContentView() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the query, so later resumes do not reload again unless
        // another add succeeds.
        if (mPlots.isEmpty() || mNewPlotAdded) {
            mNewPlotAdded = false;
            mRefreshLayout.beginRefreshing();
            queryPlots();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels requests registered under this activity before teardown.
        NetWorkManager.cancelRequest(this);
        super.onDestroy();
    }

    @OnClick(R.id.titleLeftImage)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R.id.next_textView)
    protected void onAddClick() {
        Intent intent = new Intent(getContext(), AddPlotActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", mUserId);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_ADD_PLOT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_ADD_PLOT == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // Only raises the flag; the actual reload happens in onResume, which runs after
                // this result is delivered.
                mNewPlotAdded = true;
            }
        } else if (REQUEST_CODE_VIEW_PLOT == requestCode) {
            // An edit result must carry a "latestPlot" extra; a missing bundle or plot leaves the
            // list untouched.
            if (Activity.RESULT_OK == resultCode && data != null && data.getExtras() != null) {
                PlotBean plotBean = (PlotBean) data.getExtras().getSerializable("latestPlot");
                if (plotBean == null) {
                    return;
                }
                //修改的是哪一个
                int index = -1;
                // Only synced plots are compared, so rows without a serial number can never be
                // replaced here.
                for (PlotBean plot : mPlots) {
                    if (!TextUtils.isEmpty(plot.getSerialNumber()) && plot.getSerialNumber().equals(plotBean.getSerialNumber())) {
                        index = mPlots.indexOf(plot);
                        break;
                    }
                }
                //更新修改的那片地
                if (index >= 0) {
                    // If no row matches, index stays -1 and nothing changes.
                    mPlots.set(index, plotBean);
                    ((PlotListAdapter) mLvPlots.getAdapter()).notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * On success the list is cleared and refilled, and a null result counts as empty and shows the
     * no-data toast. On failure the server message is shown if there is one, else the error code
     * is mapped to a string resource. Both paths stop the refresh indicator.
     */
    private void queryPlots() {
        mPlotDataSource.queryAllPlotBean(mUserId, new PlotDataSource.IPlotDataListener() {
            @Override
            public void onSuccess(List<PlotBean> result) {
                mRefreshLayout.endRefreshing();

                mPlots.clear();
                if (result != null) {
                    mPlots.addAll(result);
                }
                ((PlotListAdapter) mLvPlots.getAdapter()).notifyDataSetChanged();

                if (mPlots.isEmpty()) {
                    CustomTools.showToast(getString(R.string.nodata), false);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mRefreshLayout.endRefreshing();
                LogUtil.d(TAG, "errorCode>>" + errorCode + ">>msg >>" + msg);
                if (!TextUtils.isEmpty(msg)) {
                    CustomTools.showToast(msg, false);
                } else {
                    CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
                }
            }
        });
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        // A pull-to-refresh reruns the same full query as onResume.
        queryPlots();
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        // The whole list is always loaded at once, so load-more is declined.
        return false;
    }
}
