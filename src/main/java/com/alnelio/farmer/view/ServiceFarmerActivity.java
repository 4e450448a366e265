/*
 * Lists the farmers bound to one order number and lets the user add or delete them, then returns
 * to the caller whether any are bound. The order number comes from saved state or from the launch
 * extras. Start-up, pull to refresh, a finished delete and the event posted by the bind form all
 * ask the presenter to fetch the list again. The presenter answers through showFarmerList or
 * showFarmerIsEmptyWidget, which end the refresh animation and update mIsBindFarmerSuccess. That
 * flag is saved across recreation and sent back as the result when the user leaves by the back
 * image or the back key.
 */
package com.alnelio.farmer.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.farmer.data.FarmerDataSource;
import com.alnelio.farmer.data.bean.FarmerBean;
import com.alnelio.farmer.presenter.FarmerPresenter;
import com.alnelio.farmer.presenter.IFarmerPresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.OrderItemDecoration;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 服务员列表
 */
@BindEventBus
public class ServiceFarmerActivity extends BaseActivity implements IFarmerView, FarmerAdapter.DeleteViewOnClickListener, RefreshLayout.RefreshLayoutListener {
    /**
     * Key for the order number in both the launch extras and the saved-state bundle.
     */
    public static final String INTENT_PASS_KEY_ORDER_NUMBER = "orderNumber";
    /**
     * Key for both the result extra and the saved flag. The caller reads true when the last
     * fetched list had at least one farmer.
     */
    public static final String IS_BIND_FARMER_SUCCESS = "mIsBindFarmer";
    @BindView(R.id.mTitleText)
    protected TextView mTitleText;
    @BindView(R.id.mNextTextView)
    protected TextView mNextTextView;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mLlCouponIsEmpty)
    protected LinearLayout mLlCouponIsEmpty;
    @BindView(R.id.mRefreshLayout)
    protected RefreshLayout mRefreshLayout;
    private FarmerAdapter mAdapter;
    private IFarmerPresenter mPresenter;
    private String mOrderNumber;
    /**
     * True only after a fetch returned a non-empty list. A null or empty list, or the empty
     * widget, sets it to false.
     */
    private boolean mIsBindFarmerSuccess;

    @Override
    protected void initView() {
        // mPresenter is assigned only in setPresenter. The presenter built here receives this view
        // and is not kept by this method, so the fetches in onCreate need that callback to have
        // happened first.
        new FarmerPresenter(new FarmerDataSource(), this);
        // The activity serves both as the delete listener and as the Context used for inflating
        // rows.
        mAdapter = new FarmerAdapter(this, this);
        mNextTextView.setVisibility(View.VISIBLE);
        mNextTextView.setText(getString(R.string.add));
        mTitleText.setVisibility(View.VISIBLE);
        mTitleText.setText(getString(R.string.service_farmer));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new OrderItemDecoration(this, LinearLayoutManager.VERTICAL, 20, R.drawable.divider_shape));
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setIsShowLoadingMoreView(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the list is fetched again for the restored order number.
        if (savedInstanceState != null) {
            mOrderNumber = savedInstanceState.getString(INTENT_PASS_KEY_ORDER_NUMBER);
            mIsBindFarmerSuccess = savedInstanceState.getBoolean(IS_BIND_FARMER_SUCCESS);
            mPresenter.fetchFarmerByOrderNumber(mOrderNumber);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mOrderNumber = bundle.getString(INTENT_PASS_KEY_ORDER_NUMBER, "");
                // An empty order number is treated like a missing one: both close the screen with
                // an error toast instead of fetching.
                if (!TextUtils.isEmpty(mOrderNumber)) {
                    mPresenter.fetchFarmerByOrderNumber(mOrderNumber);
                } else {
                    finishActivity(getString(R.string.illegalargumentexception));
                }
            } else {
                finishActivity(getString(R.string.illegalargumentexception));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INTENT_PASS_KEY_ORDER_NUMBER, mOrderNumber);
        outState.putBoolean(IS_BIND_FARMER_SUCCESS, mIsBindFarmerSuccess);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_farmer_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.titleLeftImage, R.id.mNextTextView})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                // The back image leaves through the same path as the back key, so the caller gets
                // the bind flag either way.
                finishActivitySetResult();
                break;
            case R.id.mNextTextView:
                Intent intent = new Intent(this, BindFarmerActivity.class);
                Bundle bundle = new Bundle();
                // The form gets the same order number under its own key. Its success event makes
                // this list reload through onReceiveEvent.
                bundle.putString(BindFarmerActivity.INTENT_PASS_KEY_ORDER_NUMBER, mOrderNumber);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showProgressLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void finishActivity(String errMsg) {
        showToast(0, errMsg);
        finish();
    }

    @Override
    public void showToast(int errorCode, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void showFarmerList(List<FarmerBean> farmerList) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlCouponIsEmpty.setVisibility(View.GONE);
        mAdapter.setList(farmerList);
        // For example, a list of two farmers sets the flag true and an empty list sets it false.
        // setList ignores null, so a null list leaves the old rows visible while the flag becomes
        // false.
        mIsBindFarmerSuccess = farmerList != null && farmerList.size() > 0;
        hideRefresh();
    }

    @Override
    public void showDeleteWidget() {
        // A finished delete reloads the whole list for the order instead of removing one row
        // locally, which also refreshes the bind flag.
        mPresenter.fetchFarmerByOrderNumber(mOrderNumber);
    }

    @Override
    public void showFarmerIsEmptyWidget() {
        mRecyclerView.setVisibility(View.GONE);
        mLlCouponIsEmpty.setVisibility(View.VISIBLE);
        hideRefresh();
        mIsBindFarmerSuccess = false;
    }

    @Override
    public void setPresenter(IFarmerPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClickListener(String farmerId) {
        showDeleteConfirmDialog(farmerId);
    }

    private void showDeleteConfirmDialog(final String farmerId) {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getString(R.string.delete_farmer_message));
        // Deleting starts only from the positive button. The list is then reloaded when
        // showDeleteWidget is called.
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, getString(R.string.confirm), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mPresenter.deleteFarmer(farmerId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The cancel button does nothing beyond click tracking.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.show();
    }

    @Override
    public void onReceiveEvent(Event event) {
        // The base class handles the event first; here only the bind event type triggers a
        // refetch.
        super.onReceiveEvent(event);
        // event type sent after a farmer was bound
        if (event != null && event.getEventType() == 1048597) {
            mPresenter.fetchFarmerByOrderNumber(mOrderNumber);
        }
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        mPresenter.fetchFarmerByOrderNumber(mOrderNumber);
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        // Returning false declines load-more. Fetches here ask for the list by order number only,
        // with no paging value.
        return false;
    }

    @Override
    public void onBackPressed() {
        // The result is set before the base back handling runs, so the caller receives the flag.
        finishActivitySetResult();
        super.onBackPressed();
    }

    /**
     * Ends the pull-to-refresh animation after either answer from a fetch.
     */
    private void hideRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.endRefreshing();
        }
    }

    private void finishActivitySetResult() {
        Intent intent = new Intent();
        intent.putExtra(IS_BIND_FARMER_SUCCESS, mIsBindFarmerSuccess);
        // RESULT_OK is sent whether or not a farmer is bound; the caller tells the cases apart by
        // the boolean extra.
        setResult(RESULT_OK, intent);
        finish();
    }

}
