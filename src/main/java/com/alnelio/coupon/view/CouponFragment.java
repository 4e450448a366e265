/*
 * Shows the coupons of one state in a pull-to-refresh list and lets the user receive a coupon.
 * onCreate takes the state from saved state or fragment arguments, builds a CouponPresenter on a
 * CouponDataSource and asks it for that state's coupons. The presenter answers through the
 * ICouponView callbacks, which show the list or an empty widget and end the refresh. A tap on a
 * coupon that is unreceived or unused opens a confirm dialog, and its positive button asks the
 * presenter to receive the coupon. The success callback posts an event, and onReceiveEvent answers
 * that event type by querying the same state again.
 */
package com.alnelio.coupon.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.alnelio.R;
import com.alnelio.base.BaseFragment;
import com.alnelio.coupon.data.CouponDataSource;
import com.alnelio.coupon.data.bean.CouponBean;
import com.alnelio.coupon.presenter.CouponPresenter;
import com.alnelio.coupon.presenter.ICouponPresenter;
import com.alnelio.utils.CouponStateEnum;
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
 * 优惠券列表View
 */
@BindEventBus
public class CouponFragment extends BaseFragment implements ICouponView, CouponAdapter.CouponStateLayoutOnClickListener,
        RefreshLayout.RefreshLayoutListener {
    /**
     * One key serves both the fragment arguments and the saved instance state, so onCreate reads
     * the coupon state the same way in either case.
     */
    public final static String PASS_INTENT_KEY_COUPON_TYPE = "couponState";

    @BindView(R.id.mLlCouponIsEmpty)
    protected LinearLayout mLlCouponIsEmpty;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    protected RefreshLayout mRefreshLayout;
    private ICouponPresenter mPresenter;
    private CouponAdapter mAdapter;
    /**
     * Stays -1 until it is read in onCreate, and every getCouponByState call passes it unchanged.
     * Arguments that carry -1 make onCreate throw.
     */
    private int mCouponState = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built and the first request started here, before onCreateView binds the
        // views.
        mPresenter = new CouponPresenter(new CouponDataSource(), this);
        // When state is restored, mCouponState is recovered from the saved state and data is
        // requested again.
        if (savedInstanceState != null) {
            mCouponState = savedInstanceState.getInt(PASS_INTENT_KEY_COUPON_TYPE);
            mPresenter.getCouponByState(mCouponState);
        } else {
            // Without arguments mCouponState keeps -1 and that value is still sent to the
            // presenter below.
            Bundle bundle = getArguments();
            if (bundle != null) {
                mCouponState = bundle.getInt(PASS_INTENT_KEY_COUPON_TYPE);
                if (mCouponState == -1) {
                    throw new IllegalArgumentException("Pass the parameter couponState.！！！");
                }
            }

            mPresenter.getCouponByState(mCouponState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writing the state back under the same key lets the restore branch of onCreate request
        // the same list after recreation.
        outState.putInt(PASS_INTENT_KEY_COUPON_TYPE, mCouponState);
    }

    @Override
    protected int getContentView() {
        return R.layout.coupon_layout_fragment;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new OrderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 20, R.drawable.divider_shape));
        // The adapter gets this fragment as its click listener, so a tap on a coupon state reaches
        // onClickListener.
        mAdapter = new CouponAdapter(getActivity(), this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        // Pull gestures are routed to onBeginRefreshing and onBeginLoadingMore on this fragment.
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setIsShowLoadingMoreView(true);
    }

    @Override
    protected String getStatisticsName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields marked @BindView are null until this bind runs on the root that the base class
        // inflated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void showProgressLoading() {
        super.showLoading();
    }

    @Override
    public void hideloading() {
        super.hindLoading();
        // Failures show no list, so pull-to-refresh is ended here too.
        hiddenRefresh();
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // Text from the response wins. An empty or null message falls back to the string resource
        // mapped from errorCode.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void showCouponList(List<CouponBean> couponList) {
        // The list and the empty widget are shown one at a time, and each display path ends the
        // refresh.
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlCouponIsEmpty.setVisibility(View.GONE);
        mAdapter.setList(couponList);

        hiddenRefresh();
    }

    @Override
    public void showReceiveSucceedView() {
        // event type: coupon received successfully
        EventBusUtil.sendEvent(new Event<>(1048596));
    }

    @Override
    public void showCouponIsEmptyWidget() {
        mRecyclerView.setVisibility(View.GONE);
        mLlCouponIsEmpty.setVisibility(View.VISIBLE);

        hiddenRefresh();
    }

    @Override
    public void setPresenter(ICouponPresenter presenter) {
        // Replaces the presenter built in onCreate, and later refreshes, receives and event
        // reloads go to the new one.
        mPresenter = presenter;
    }

    @Override
    public void onClickListener(int couponState, String couponId) {
        // Only these two states open the dialog. Taps in any other state are ignored.
        if (couponState == CouponStateEnum.COUPON_UN_RECEIVE.getValue() ||
                couponState == CouponStateEnum.COUPON_UN_USE.getValue()){
            showReceiveCouponDialog(couponId);
        }
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        // A refresh reruns the same single query for mCouponState. No page or offset is passed.
        mPresenter.getCouponByState(mCouponState);
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        // Returns false every time and starts no request.
        return false;
    }

    private void showReceiveCouponDialog(final String couponId) {
        final CustomDialog customDialog = new CustomDialog(getActivity());
        customDialog.setMessage(getResources().getString(R.string.dialog_msg_coupon));
        customDialog.setNegativeButton(-1, getResources().getString(R.string.cancel), new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        customDialog.setPositiveButton(-1, getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The coupon id is passed as a String built by concatenation. The dialog itself is
                // not dismissed in this handler.
                mPresenter.receiveCoupon("" + couponId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Together these calls leave the dialog closable only through its two buttons.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    private void hiddenRefresh() {
        // The request starts in onCreate, so a callback can arrive before onCreateView binds
        // mRefreshLayout, and this check covers that case.
        if (mRefreshLayout != null) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        // This is the same event type that showReceiveSucceedView sends, so a successful receive
        // makes this fragment query its state again. Other events only reach the base class.
        if (event != null && event.getEventType() == 1048596) {
            mPresenter.getCouponByState(mCouponState);
        }
    }
}
