/*
 * Shows the user's order list in a pull-to-refresh RecyclerView, and tapping a row opens that
 * order's detail screen. A refresh is started from initView or setOrderState. onBeginRefreshing,
 * the RefreshLayout callback this fragment registers for, then sends the list request and stamps
 * the start time. Every reply or failure goes through refreshEndTime, which turns the elapsed time
 * into a delay. After that delay, mHandler runs the work that redraws the list, shows any message
 * and stops the refresh animation. Request tags and queued work are kept so onDestroy can cancel
 * them.
 */
package com.alnelio.fragment.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.base.BaseFragment;
import com.alnelio.bean.OrderListBean;
import com.alnelio.fragment.MainWorkFragment;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.OrderItemDecoration;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * @file WorkOrderFragment.java
 * @brief 工单Fragment
 */
public class WorkOrderFragment  extends BaseFragment implements RefreshLayout.RefreshLayoutListener {
    // 列表
    @BindView(R.id.order_recyclerview)
    RecyclerView mOrderRecyclerview;
    // 刷新控件
    @BindView(R.id.order_swipeRefreshLayout)
    RefreshLayout mOrderRefreshLayout;
    //网络请求
    private ArrayList<Double> mRequestTagList = new ArrayList<>();
    // UI线程句柄
    private Handler mHandler = new Handler(Looper.getMainLooper());
    // 当前活动
    private Context mCtx;
    // 订单适配器
    private OrderAdapter mOrderAdapter;
    // 刷新开始时间
    private long mRefreshBeginTime;
    // 刷新结束时间
    private long mRefreshEndTime;
    // 订单类型
    private String mLevel2Code;
    //目标fragment
    private MainWorkFragment mTargetFragment;

    @Override
    protected int getContentView() {
        return R.layout.work_order_fragment_layout;
    }

    @Override
    protected void initView() {
        // mCtx is the hosting activity, and the response handler passes it to the adapter's
        // setList.
        mCtx = getActivity();
        //设置刷新界面
        mOrderRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        // 设置代理
        mOrderRefreshLayout.setDelegate(this);
        //拿到订单状态
        Bundle  bundle = getArguments();
        if (bundle != null) {
            // The argument becomes the first request parameter; when it is absent or empty,
            // onBeginRefreshing sends "0" instead.
            mLevel2Code = bundle.getString("Levle1Code");
        }
        // The adapter is built right after this call, and both the response handler and the
        // delayed runnable use mOrderAdapter, so it must exist before either of them runs.
        mOrderRefreshLayout.beginRefreshing();
        setAdapter();
    }

    private void setAdapter(){
        // Tapping a row opens the order detail screen with that row's order number stored under
        // the key "order_id".
        mOrderAdapter = new OrderAdapter(mCtx, new OnItemClickListener<OrderListBean.DatasEntity.OrderStateEntity>() {
            @Override
            public void onItemClickLister(View view, int position, OrderListBean.DatasEntity.OrderStateEntity orderStateEntity) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderStateEntity.getOrder_number());
                gotoActivity(OrderDetailActivity.class, bundle);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mOrderRecyclerview.setLayoutManager(mLayoutManager);
        mOrderRecyclerview.addItemDecoration(new OrderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 20, R.drawable.divider_shape));
        mOrderRecyclerview.setAdapter(mOrderAdapter);
    }

    @Override
    public void onDestroy() {
        // Pending list requests and the delayed refresh-end work are dropped, so no late callback
        // reaches the destroyed fragment.
        for (double requestTag : mRequestTagList) {
            NetWorkActions.cancelRequest(requestTag);
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout, and ButterKnife then fills the two @BindView fields;
        // until this bind runs, those fields are null.
        View contnetView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contnetView);
        return contnetView;
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        // The first parameter is the stored code, or "0" when it is null or empty, and the second
        // is "0" here. The start time is stamped after the request is sent and is read later by
        // refreshEndTime.
        getOrderListByNet(TextUtils.isEmpty(mLevel2Code)? "0":mLevel2Code,"0");
        mRefreshBeginTime = System.currentTimeMillis();
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        // Returns false and sends no request, so this list has no paging.
        return false;
    }

    /**
     * Measures the time since the refresh started and passes it through checkRefreshTime to get
     * the delay for setTimer. For example, a start at 1000 ms and a reply at 1350 ms give 350 ms,
     * and checkRefreshTime's result is used as the delay. A start time of 0 means none was
     * stamped, so nothing is queued and the refresh is not ended here.
     */
    private void refreshEndTime(String msgStr){
        // 获取完成的时间
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            long diffTime = mRefreshEndTime - mRefreshBeginTime;
            diffTime = CustomTools.checkRefreshTime(diffTime);
            setTimer(diffTime,msgStr);
        }
    }

    private void setTimer(long time, final String msgStr){
        // The runnable runs on the main looper after the delay, so the list redraw, the toast and
        // endRefreshing happen on the UI thread; onDestroy removes it if it is still pending.
        mHandler.postDelayed(new Runnable() {
                                 @Override
                                 public void run() {

                                     mOrderAdapter.notifyDataSetChanged();
                                     showToast(msgStr);
                                     mOrderRefreshLayout.endRefreshing();
                                     LogUtil.i("BaseFragment", "+++动画结束" + CustomTools.getCurrentDateTimes());
                                 }
                             }, time);
    }

    private void showToast(String msgStr){
        // An empty message marks a successful load, so no toast is shown; any other text is shown
        // through CustomTools.showToast.
        if(!TextUtils.isEmpty(msgStr)){
            CustomTools.showToast(msgStr,false);
        }
    }

    /**
     * 设置订单状态
     */
    public void setOrderState(String levle2){
        // The new code replaces any code from the arguments and is read by the refresh started on
        // the next line.
        this.mLevel2Code = levle2;
        mOrderRefreshLayout.beginRefreshing();
    }

    /**
     * @Description 获取该用户的订单列表
     */
    public void getOrderListByNet(String levle1, String levle2){
        // A random double serves as this request's tag and is kept in mRequestTagList so onDestroy
        // can cancel the request by it; the list gains one entry per request.
        double orderRequst = Math.random();
        mRequestTagList.add(orderRequst);
        NetWorkActions.getInstance().getOrderList(levle1,
                levle2, new BaseRequest.Listener<OrderListBean>(){
                    @Override
                    public void onResponse(OrderListBean result, boolean isFromCache) {
                        // Error code 0 means success, so refreshEndTime gets an empty message and
                        // no toast appears; any other code ends the refresh with the server's info
                        // text as the toast.
                        if(result.getErrorCode() == 0){
                            ArrayList<OrderListBean.DatasEntity.OrderStateEntity> orderBeanList = result.getDatas().getOrderState();
                            refreshEndTime("");
                            // setList comes after refreshEndTime, which only queues its redraw on
                            // mHandler instead of running it now.
                            mOrderAdapter.setList(mCtx,orderBeanList);
                        }else {
                            refreshEndTime(result.getInfo());
                        }
                    }
                    @Override
                    public void onFailure(int errorCode, Request response) {
                        // A network failure still ends the refresh, with the generic network error
                        // text. getString needs an attached fragment, so a failure after leaving
                        // is dropped.
                        if (isAdded()) {
                            refreshEndTime(getString(R.string.network_err));
                        }
                    }
                }, orderRequst);
    }

    /**
     * 设置目标Fragment
     */
    public void setTarget(MainWorkFragment target) {
        mTargetFragment = target;
    }
}
