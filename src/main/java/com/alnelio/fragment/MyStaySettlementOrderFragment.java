/*
 * Shows a paged list of orders fetched with state 2 in a pull-to-refresh RecyclerView, and opens
 * an order's detail screen when a row is tapped. The first display, a pull-down and a
 * REMOVE_HOME_WORK_ORDER event each reload from offset 0, while pulling up requests the page at
 * number + size. Each request records in mAction whether it is a reload or a load-more. One shared
 * listener then replaces or appends to mArrayList and hands that list to the adapter. Ending the
 * refresh animation is posted to a main-thread Handler, delayed by an amount
 * CustomTools.checkRefreshTime derives from how long the refresh has run, and onDestroy clears
 * that Handler.
 */
package com.alnelio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.adapter.OrderStateAdapter;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseFragment;
import com.alnelio.bean.EventBusTag;
import com.alnelio.bean.OrderListBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.GlobalConstant;
import com.alnelio.widget.OrderItemDecoration;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.Request;

public class MyStaySettlementOrderFragment extends BaseFragment implements OnItemClickListener<OrderListBean.DatasEntity.OrderStateEntity>, RefreshLayout.RefreshLayoutListener {

    /**
     * Also passed to getOrderList as the request tag.
     */
    private String TAG = "MyStaySettlementOrderFragment";

    private OrderStateAdapter mAdapter;

    @BindView(R.id.order_listview)
    RecyclerView mRecyclerView;

    @BindView(R.id.order_swipeRefreshLayout)
    RefreshLayout mOrderRefreshLayout;

    /**
     * Set when a pull-down refresh starts; while it is still 0, refreshEndTime shows its message
     * at once instead of scheduling the end of the refresh animation.
     */
    private long mRefreshBeginTime;
    private long mRefreshEndTime;
    private LinearLayoutManager linearLayoutManager;

    /**
     * ACTION_REFRESH_DATA marks a reload: the response replaces mArrayList. ACTION_LOAD_MORE marks
     * a load-more: the response is appended. onResponse reads this to decide which to do.
     */
    private int mAction = GlobalConstant.ACTION_REFRESH_DATA;
    /**
     * Offset of the last page loaded, and it only moves forward once a load-more succeeds.
     * Example: after a reload number is 0, so a load-more asks for offset 20; on success number
     * becomes 20, so the next load-more asks for offset 40.
     */
    private int number = 0;
    private int size = 20;

    /**
     * Runs the delayed end-of-refresh work on the main thread; onDestroy drops anything still
     * queued.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Rows handed to the adapter; a reload clears it and a load-more appends to it.
     */
    private ArrayList<OrderListBean.DatasEntity.OrderStateEntity> mArrayList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.my_order_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        mAction = GlobalConstant.ACTION_REFRESH_DATA;
        getOrderListData(2, 0);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new OrderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 20, R.drawable.divider_shape));
        mOrderRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        mOrderRefreshLayout.setDelegate(this);
        mOrderRefreshLayout.beginRefreshing();
        setAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole life, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any pending setTimer runnable so it cannot touch the adapter or the refresh layout
        // after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * greenrobot EventBus calls this on the main thread for each posted EventBusTag; only the
     * REMOVE_HOME_WORK_ORDER message triggers a reload from offset 0.
     */
    public void onEventMainThread(EventBusTag eventBusTag) {
        if (eventBusTag.getMessage().equals("REMOVE_HOME_WORK_ORDER")) {
            mAction = GlobalConstant.ACTION_REFRESH_DATA;
            getOrderListData(2, 0);
        }
    }

    private void setAdapter() {
        mAdapter = new OrderStateAdapter(getActivity(), this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 获取订单列表数据
     */
    private void getOrderListData(int state, int offset) {
        // Captures the action at request time and restores it before the shared listener runs. A
        // later request that changes mAction therefore cannot make this response be handled as the
        // other kind, for example a reload page appended as a load-more.
        final int action = mAction;
        NetWorkActions.getInstance().getOrderList(state, AccountInfo.getInstance().getUserId() + "", offset, new BaseRequest.Listener<OrderListBean>() {
            @Override
            public void onResponse(OrderListBean result, boolean isFromCache) {
                mAction = action;
                orderListBeanListener.onResponse(result, isFromCache);
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                mAction = action;
                orderListBeanListener.onFailure(errorCode, response);
            }
        }, TAG);
    }

    @Override
    public void onItemClickLister(View view, int position, OrderListBean.DatasEntity.OrderStateEntity orderStateEntity) {
        Bundle bundle = new Bundle();
        // The detail screen receives the order number under the key order_id.
        bundle.putString("order_id", orderStateEntity.getOrder_number());
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        mAction = GlobalConstant.ACTION_REFRESH_DATA;
        getOrderListData(2, 0);
        // Stamped after the request is sent; refreshEndTime uses it to measure how long the
        // refresh has run.
        mRefreshBeginTime = System.currentTimeMillis();
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        Log.i(TAG, "MyStaySettlementOrderFragment onBeginLoadingMore");
        mAction = GlobalConstant.ACTION_LOAD_MORE;
        // Asks for the page after the last one loaded; number itself is only advanced in
        // onResponse.
        getOrderListData(2, number + size);
        return false;
    }

    private BaseRequest.Listener<OrderListBean> orderListBeanListener = new BaseRequest.Listener<OrderListBean>() {

        @Override
        public void onResponse(OrderListBean result, boolean isFromCache) {
            // A non-zero errorCode keeps the current rows and only ends the refresh, showing the
            // server's info text.
            if (result.getErrorCode() == 0) {
                ArrayList<OrderListBean.DatasEntity.OrderStateEntity> arrayList = result.getDatas().getOrderState();
                switch (mAction) {
                    case GlobalConstant.ACTION_REFRESH_DATA:
                        // A reload resets paging to offset 0 and replaces every row; a null or
                        // empty page leaves the list empty.
                        number = 0;
                        mArrayList.clear();
                        if (arrayList != null) {
                            if (!arrayList.isEmpty()) {
                                mArrayList.addAll(arrayList);

                            }
                        }
                        refreshEndTime("");
                        break;
                    case GlobalConstant.ACTION_LOAD_MORE:
                        // Advances the offset even when the page comes back null or empty.
                        number += size;
                        mOrderRefreshLayout.endLoadingMore();
                        if (arrayList != null) {
                            if (!arrayList.isEmpty()) {
                                mArrayList.addAll(arrayList);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
                // Runs for both actions and gives the adapter the same list instance each time.
                mAdapter.setList(getActivity(), mArrayList);

            } else {
                refreshEndTime(result.getInfo());
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            // A network failure leaves the list untouched and only ends the refresh with an error
            // toast. getString needs an attached fragment, so a failure after leaving is dropped.
            if (isAdded()) {
                refreshEndTime(getString(R.string.network_err));
            }
        }
    };

    /**
     * 下拉刷新动画结束计时器，并且展示提示信息
     */
    private void refreshEndTime(String msgStr) {
        // Example: if a refresh began 300 ms ago, 300 goes to CustomTools.checkRefreshTime, and
        // its result is the delay before the animation ends and the message shows.
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            long checkTime = CustomTools.checkRefreshTime(mRefreshEndTime - mRefreshBeginTime);
            setTimer(checkTime, msgStr);
        } else {
            showToast(msgStr);
        }
    }

    /**
     * 设置handler
     */
    private void setTimer(long till, final String msgStr) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
                showToast(msgStr);
                mOrderRefreshLayout.endRefreshing();
                LogUtil.i(TAG, "+++动画结束" + CustomTools.getCurrentDateTimes());
            }
        }, till);
    }

    /**
     * 展示Toast
     */
    private void showToast(String msgStr) {
        // A null or empty message, such as the "" a successful reload passes, shows no toast.
        if (!TextUtils.isEmpty(msgStr)) {
            CustomTools.showToast(msgStr, false);
        }
    }
}
