/*
 * Shows the user's orders fetched with state 1 in a pull-to-refresh list, and opens an order's
 * detail screen on tap. The list also reloads when an EventBus tag with the message
 * REMOVE_HOME_WORK_ORDER arrives. Every request goes through getOrderListData, which records the
 * current mAction and restores it before handing the response to the shared orderListBeanListener.
 * That listener replaces mArrayList on refresh or appends to it on load-more, then passes it to
 * the adapter. The fragment registers with EventBus in onCreate; onDestroy unregisters, cancels
 * requests tagged with TAG and clears mHandler.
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

/**
 * 从网络获取订单列表数据并显示在RecyclerView中
 */

public class MyHomeWorkOrderFragment extends BaseFragment implements OnItemClickListener<OrderListBean.DatasEntity.OrderStateEntity>,
        RefreshLayout.RefreshLayoutListener {

    /**
     * Tag attached to every list request so that onDestroy can cancel them with
     * NetWorkActions.cancelRequest.
     */
    private String TAG = "MyHomeWorkOrderFragment";
    private LinearLayoutManager linearLayoutManager;
    /**
     * Bound to the main looper so the runnables from setTimer run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private OrderStateAdapter mAdapter;
    //刷新/加载更多标记(默认为10000)
    private int mAction = GlobalConstant.ACTION_REFRESH_DATA;
    /**
     * Offset base of the loaded pages; load-more asks for number + size. For example, after two
     * successful load-mores number is 40 and the next request asks for 60; a refresh resets it to
     * 0.
     */
    private int number = 0;
    private int size = 20;

    //下拉刷新
    private long mRefreshBeginTime;
    /**
     * mRefreshBeginTime above stays 0 until the first pull-to-refresh, which sends refreshEndTime
     * down its toast-only path; this end time is used only to measure the elapsed time.
     */
    private long mRefreshEndTime;
    @BindView(R.id.order_swipeRefreshLayout)
    RefreshLayout mOrderRefreshLayout;
    @BindView(R.id.order_listview)
    RecyclerView mRecyclerView;

    /**
     * Rows gathered across pages; this same instance is passed to the adapter after every
     * successful response.
     */
    private ArrayList<OrderListBean.DatasEntity.OrderStateEntity> mArrayList = new ArrayList<>();

    /**
     * 返回当前Fragment所要加载的布局
     *
     * @return
     */
    @Override
    protected int getContentView() {
        return R.layout.my_order_layout;
    }

    /**
     * 数据初始化
     */
    @Override
    protected void initView() {
        mAction = GlobalConstant.ACTION_REFRESH_DATA;
        // Sent in refresh mode because of the mAction set just above.
        getOrderListData(1, 0);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new OrderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 20, R.drawable.divider_shape));
        //设置刷新
        mOrderRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        mOrderRefreshLayout.setDelegate(this);
        mOrderRefreshLayout.beginRefreshing();
        setAdapter();
    }

    private void setAdapter() {
        //设置适配器
        mAdapter = new OrderStateAdapter(getActivity(), this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getOrderListData(int state, int number) {
        // Snapshot of the action for this request. Example: a load-more is sent with LOAD_MORE,
        // then a pull sets REFRESH; when the load-more reply arrives, mAction is set back to
        // LOAD_MORE, so that page is appended rather than replacing the list.
        final int action = mAction;
        NetWorkActions.getInstance().getOrderList(state, "" + AccountInfo.getInstance().getUserId(), number, new BaseRequest.Listener<OrderListBean>() {
            @Override
            public void onResponse(OrderListBean result, boolean isFromCache) {
                // Restored before delegating, because orderListBeanListener switches on the field
                // rather than on a parameter.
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

    /**
     * Does the list handling; it is reached only through the wrapper in getOrderListData, which
     * has already set mAction for the request being answered.
     */
    private BaseRequest.Listener<OrderListBean> orderListBeanListener = new BaseRequest.Listener<OrderListBean>() {
        @Override
        public void onResponse(OrderListBean result, boolean isFromCache) {
            // A non-zero error code skips the list update and sends the server's info text to
            // refreshEndTime.
            if(result.getErrorCode() == 0){
                //初始化请求成功
                ArrayList<OrderListBean.DatasEntity.OrderStateEntity> currentList = result.getDatas().getOrderState();
                switch (mAction) {
                    // A refresh: the list is replaced starting from offset 0.
                    case GlobalConstant.ACTION_REFRESH_DATA:
                        number = 0;
                        mArrayList.clear();
                        if (currentList != null && !currentList.isEmpty()) {
                            mArrayList.addAll(currentList);
                        }
                        // The empty message ends the animation without a toast.
                        refreshEndTime("");
                        break;
                    // Load more: the page is appended. The base for the next request
                    // advances by size, which is 20.
                    case GlobalConstant.ACTION_LOAD_MORE:
                        number += size;
                        // Load-more stops its indicator at once and does not go through
                        // refreshEndTime.
                        mOrderRefreshLayout.endLoadingMore();
                        if (currentList != null && !currentList.isEmpty()) {
                            mArrayList.addAll(currentList);
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
                // Runs after either case and also for any other mAction value.
                mAdapter.setList(getActivity(),mArrayList);
            }else {
                //加载失败
                refreshEndTime(result.getInfo());
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            //网络错误
            // getString needs an attached fragment; a failure after leaving is dropped.
            if (isAdded()) {
                refreshEndTime(getString(R.string.network_err));
            }
        }
    };

    /**
     * 条目点击事件
     */
    @Override
    public void onItemClickLister(View view, int position, OrderListBean.DatasEntity.OrderStateEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", entity.getOrder_number());
        // Also passes the adapter's current list size under homeListSize.
        bundle.putInt("homeListSize", mAdapter.getListSize());
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister call in onDestroy; onEventMainThread receives events only
        // while this registration is in place.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the pending list requests and drops pending setTimer runnables, so neither
        // touches views or the adapter after destruction.
        NetWorkActions.cancelRequest(TAG);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 接收eventbus的事件 用以刷新订单列表数据
     *
     * @param eventBusTag 用作广播所传递的参数类
     */
    public void onEventMainThread(EventBusTag eventBusTag) {
        // EventBus calls a method named onEventMainThread on the main thread. Any other message is
        // ignored; a match reloads from offset 0 in refresh mode.
        if (eventBusTag.getMessage().equals("REMOVE_HOME_WORK_ORDER")) {
            mAction = GlobalConstant.ACTION_REFRESH_DATA;
            getOrderListData(1, 0);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mRecyclerView and mOrderRefreshLayout from the inflated view through the binding
        // class.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        mAction = GlobalConstant.ACTION_REFRESH_DATA;
        getOrderListData(1, 0);
        // Stamped after the request is sent; refreshEndTime measures the elapsed time from here.
        mRefreshBeginTime = System.currentTimeMillis();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        Log.i(TAG, "MyHomeWorkOrderFragment onBeginLoadingMore");
        mAction = GlobalConstant.ACTION_LOAD_MORE;
        // Asks for the page after the current base; for example, 0 + 20 = 20 on the first
        // load-more.
        getOrderListData(1, number + size);
        return false;
    }

    /**
     * 刷新结束对列表进行处理
     */
    private void refreshEndTime(String msgStr) {
        // Zero before the first pull, as on the initial load; then the message is only toasted,
        // with no delay and no call to endRefreshing.
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            //先保留下来刷新的时间
            long diffTime = CustomTools.checkRefreshTime(mRefreshEndTime - mRefreshBeginTime);
            //设置一个倒计时，倒计时结束关闭动画
            setTimer(diffTime, msgStr);
        } else {
            showToast(msgStr);
        }
    }

    /**
     * 使用倒计时方法让动画持续一定的时间
     */
    private void setTimer(long time, final String msgStr) {
        // The delay is whatever CustomTools.checkRefreshTime returns for the elapsed time;
        // onDestroy removes the runnable if it is still pending.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
                showToast(msgStr);
                mOrderRefreshLayout.endRefreshing();
            }
        }, time);
    }
    /**
     * 自定义toast
     * @param msgStr
     */
    private void showToast(String msgStr) {
        // A null or empty message, such as the one from a successful refresh, produces no toast.
        if (!TextUtils.isEmpty(msgStr)) {
            CustomTools.showToast(msgStr, false);
        }
    }

}
