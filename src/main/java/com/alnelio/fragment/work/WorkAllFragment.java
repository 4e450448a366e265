/*
 * Shows a work overview that previews orders, tasks and demands in three lists inside one
 * pull-to-refresh scroll view. initView wires the refresh layout, list layouts and adapters.
 * onStart and each pull call getAllDataByNet, whose response fills the adapters and shows or hides
 * each More button. The end of a pull is delayed through a main-looper Handler by refreshEndTime
 * and setTimer, which measure from the pull start time in mRefreshBeginTime. More buttons hand
 * navigation to the parent MainWorkFragment given through setTarget, and item taps open the
 * matching detail screen with the item's number in a Bundle.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.base.BaseFragment;
import com.alnelio.bean.WorkAllDataBean;
import com.alnelio.fragment.MainWorkFragment;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.plantprotection.PlantProtectionRequirementsDetails;
import com.alnelio.task.view.TaskDetailActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.OrderItemDecoration;
import com.alnelio.widget.WorkPopupWindow;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 总览 Fragment
 */
public class WorkAllFragment extends BaseFragment implements RefreshLayout.RefreshLayoutListener {

    public static final int STATE_ALL = 0;
    public static final int STATE_ORDER = 1;
    public static final int STATE_TASK = 2;
    public static final int STATE_DEMAND = 3;
    /**
     * Distinct selectors for setAdapterAddListener; each picks which of the three adapters is
     * built and attached to its list.
     */
    private static final int SET_ORDER_ADAPTER = 31;
    private static final int SET_TASK_ADAPTER = 47;
    private static final int SET_DEMAND_ADAPTER = 63;

    private Context mCtx;
    /**
     * Bound to the main looper so the delayed refresh-end Runnable touches views on the UI thread;
     * onDestroy clears its queue.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    @BindView(R.id.order_recyclerview)
    protected RecyclerView mOrderRecyclerview;
    @BindView(R.id.task_recyclerview)
    protected RecyclerView mTaskRecyclerview;
    @BindView(R.id.demand_recyclerview)
    protected RecyclerView mDemandRecyclerview;
    private AllOrderAdapter mOrderAdapter;
    private AllTaskAdapter mTaskAdapter;
    private AllDemandAdapter mDemandAdapter;
    @BindView(R.id.scrollview_swipeRefreshLayout)
    protected RefreshLayout mScrollViewRefresh;
    @BindView(R.id.scrollView)
    protected ScrollView mScrollView;
    /**
     * Set only when a pull starts; zero means no pull has begun, which refreshEndTime uses to skip
     * the delayed end and only hide loading.
     */
    private long mRefreshBeginTime;
    private long mRefreshEndTime;
    /**
     * Parent that switches pages on More clicks; null until setTarget is called.
     */
    private MainWorkFragment mTargetFragment;
    private MainActivity mainActivity;
    @BindView(R.id.rl_order)
    protected LinearLayout mRlOrder;
    @BindView(R.id.rl_task)
    protected LinearLayout mRlTask;
    @BindView(R.id.rl_demand)
    protected LinearLayout mRlDemand;
    @BindView(R.id.rl_order_more)
    protected RelativeLayout mRlOrderMore;
    @BindView(R.id.rl_task_more)
    protected RelativeLayout mRlTaskMore;
    @BindView(R.id.rl_demand_more)
    protected RelativeLayout mRlDemandMore;
    @Override
    protected int getContentView() {
        return R.layout.work_all_fragment_layout;
    }

    @Override
    protected void initView() {
        // mCtx must be set before setAdapterAddListener runs, since the order and demand adapters
        // are built with it.
        mCtx = getActivity();

        mScrollViewRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        mScrollViewRefresh.setDelegate(this);
        // Starts the refresh animation at once so the first load shows the refresh header.
        mScrollViewRefresh.beginRefreshing();

        // 设置 RecycleView 属性
        setRecyclerViewAttribute(mOrderRecyclerview);
        setRecyclerViewAttribute(mTaskRecyclerview);
        setRecyclerViewAttribute(mDemandRecyclerview);
        // 设置adapter
        setAdapterAddListener(SET_ORDER_ADAPTER);
        setAdapterAddListener(SET_TASK_ADAPTER);
        setAdapterAddListener(SET_DEMAND_ADAPTER);

        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException.
        mainActivity = (MainActivity) getActivity();
        mScrollView.smoothScrollTo(0,20);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on each onStart, so coming back to the screen refreshes all three lists even
        // without a pull.
        getAllDataByNet();
    }

    /**
     * 设置 RecycleView 属性
     * @param recyclerView
     */
    private void setRecyclerViewAttribute(RecyclerView recyclerView){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());    //因为fragment的this不能传，所以获取当前activity
        recyclerView.setLayoutManager(linearLayoutManager);      //将线性管理器添加到recyclerview
        recyclerView.addItemDecoration(new OrderItemDecoration(getActivity(), LinearLayoutManager. VERTICAL ,0 ,R.drawable.divider_shape));//添加自定义分隔线
    }


    /**
     * Builds the one adapter chosen by setAdapter, with a click listener that opens its detail
     * screen, and attaches it to its RecyclerView; a value matching no selector changes nothing.
     */
    private void setAdapterAddListener(int setAdapter){
        if (setAdapter == SET_ORDER_ADAPTER){
            // 设置 Order Adapter ，并添加 Listener
            mOrderAdapter = new AllOrderAdapter(mCtx, new OnItemClickListener<WorkAllDataBean.DatasEntity.OrderStateEntity>(){
                @Override
                public void onItemClickLister(View view, int position, WorkAllDataBean.DatasEntity.OrderStateEntity orderStateEntity) {
                    Bundle bundle = new Bundle();
                    // The order detail screen receives the order number under the key order_id.
                    bundle.putString("order_id", orderStateEntity.getOrder_number());
                    gotoActivity(OrderDetailActivity.class, bundle);
                }
            });
            mOrderRecyclerview.setAdapter(mOrderAdapter);
        }else if (setAdapter == SET_TASK_ADAPTER){
            // 设置 Task Adapter ，并添加 Listener
            mTaskAdapter = new AllTaskAdapter(getContext(), new OnItemClickListener<WorkAllDataBean.DatasEntity.TaskListEntity>(){
                @Override
                public void onItemClickLister(View view, int position, WorkAllDataBean.DatasEntity.TaskListEntity taskListEntity) {
                    Bundle bundle = new Bundle();
                    // The task detail screen receives the task's order number under the key
                    // taskId.
                    bundle.putString("taskId", taskListEntity.getOrderNumber());
                    gotoActivity(TaskDetailActivity.class, bundle);
                }
            });
            mTaskRecyclerview.setAdapter(mTaskAdapter);
        }else if (setAdapter == SET_DEMAND_ADAPTER){
            // 设置 Demand Adapter ，并添加 Listener
            mDemandAdapter = new AllDemandAdapter(mCtx, new OnItemClickListener<WorkAllDataBean.DatasEntity.DemandEntity>(){
                @Override
                public void onItemClickLister(View view, int position, WorkAllDataBean.DatasEntity.DemandEntity demandEntity) {
                    Bundle bundle = new Bundle();
                    // The demand's order number is turned into a String with String.valueOf before
                    // it is stored under order_id.
                    bundle.putString("order_id", String.valueOf(demandEntity.getOrderNumber()));
                    gotoActivity(PlantProtectionRequirementsDetails.class, bundle);
                }
            });
            mDemandRecyclerview.setAdapter(mDemandAdapter);
        }

    }

    @Override
    public void onDestroy() {
        // The delayed refresh-end work is dropped, so it does not reach the destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);  //绑定框架
        return rootView;
    }

    /**
     * Each More button switches the parent MainWorkFragment to its order, task or demand page.
     * setTarget must have been called before any click reaches here.
     */
    @OnClick({R.id.rl_order_more, R.id.rl_task_more, R.id.rl_demand_more})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.rl_order_more:
                mTargetFragment.initFragment(WorkPopupWindow.ORDER,0);
                break;
            case R.id.rl_task_more:
                mTargetFragment.initFragment(WorkPopupWindow.TASK,0);

                break;
            case R.id.rl_demand_more:
                mTargetFragment.initFragment(WorkPopupWindow.DEMAND,0);
                break;
            default:
                break;
        }
    }


    //下拉事件
    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        // Scrolls back to y=20 before reloading, the same offset set in initView.
        mScrollView.smoothScrollTo(0,20);
        getAllDataByNet();
        // The start time is taken after the request is sent; refreshEndTime measures the elapsed
        // time from here.
        mRefreshBeginTime = System.currentTimeMillis();
    }

    public void getDataAllBeginRefreshing() {
        // Public entry for starting the pull refresh from outside this fragment, for example by
        // the parent.
        mScrollViewRefresh.beginRefreshing();
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        // Returns false for every load-more request; this overview has no paging.
        return false;
    }

    /**
     * 下拉刷新的时间
     * @param msgStr
     */
    private void refreshEndTime(String msgStr) {
        // Zero means no pull was started, as for the load from onStart, so only the loading
        // indicator is hidden and no delayed end is posted.
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            // The elapsed pull time in ms goes through CustomTools.checkRefreshTime, whose result
            // is the delay before the refresh ends.
            long diffTime = CustomTools.checkRefreshTime(mRefreshEndTime - mRefreshBeginTime);
            setTimer(diffTime ,msgStr);
        }else {
            hindLoading();//未开始下拉刷新，隐藏提示菊花
        }
    }

    /**
     * 延时消失 timer
     * @param time
     */
    private void setTimer(long time, final String msgStr){
        // Runs on the main looper after time ms; because it is only queued, adapter lists set
        // later in the same onResponse are already in place when it runs.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hindLoading();
                mOrderAdapter.notifyDataSetChanged();
                showToast(msgStr);
                mScrollViewRefresh.endRefreshing();
                LogUtil.i("BaseFragment","+++动画结束" + CustomTools.getCurrentDateTimes());
            }
        },time);
    }

    private void showToast(String msgStr) {
        // An empty message, as passed on success, shows no toast.
        if (!TextUtils.isEmpty(msgStr)) {
            CustomTools.showToast(msgStr, false);
        }
    }

    /**
     *
     * 获取全部订单，作业，任务
     */
    public void getAllDataByNet() {
        NetWorkActions.getInstance().allListQuery(new BaseRequest.Listener<WorkAllDataBean>() {
            @Override
            public void onResponse(WorkAllDataBean result, boolean isFromCache) {
                // Error code 0 is success; any other code ends the refresh and toasts
                // result.getInfo().
                if (result.getErrorCode() == 0){
                    // Called before the lists are set, but the end work is only posted, so it runs
                    // after the setList calls below.
                    refreshEndTime("");

                    ArrayList<WorkAllDataBean.DatasEntity.OrderStateEntity> orderList = result.getDatas().getOrderState();
                    ArrayList<WorkAllDataBean.DatasEntity.TaskListEntity> taskList = result.getDatas().getTaskList();
                    ArrayList<WorkAllDataBean.DatasEntity.DemandEntity> demandList = result.getDatas().getDemand();
                    LogUtil.i("BaseFragment", "orderListSize:"+(null == orderList ? 0 : orderList.size())+",taskListSize:"+(null == taskList ? 0 : taskList.size())+",demandListSize:"+(null == demandList ? 0 : demandList.size()));
                    // 控制更多按钮的出现
                    if (null == orderList || orderList.size() <= 2){
                        mRlOrderMore.setVisibility(View.GONE);
                    }else{
                        mRlOrderMore.setVisibility(View.VISIBLE);
                        orderList.remove(2);
                    }
                    if (null == taskList || taskList.size() <=2){
                        mRlTaskMore.setVisibility(View.GONE);
                    }else{
                        mRlTaskMore.setVisibility(View.VISIBLE);
                        taskList.remove(2);
                    }
                    if (null == demandList || demandList.size() <=2){
                        mRlDemandMore.setVisibility(View.GONE);
                    }else {
                        mRlDemandMore.setVisibility(View.VISIBLE);
                        demandList.remove(2);
                    }
                    // The order and task adapters get an empty list instead of null; the demand
                    // adapter receives demandList as it came.
                    mOrderAdapter.setList(mCtx, null == orderList ? new ArrayList<>() : orderList);
                    mTaskAdapter.setList(mCtx, null == taskList ? new ArrayList<>() : taskList);
                    mDemandAdapter.setList(mCtx, demandList);
                }else {
                    refreshEndTime(result.getInfo());
                }
            }
            @Override
            public void onFailure(int errorCode, Request response) {
                // A transport failure ends the refresh with the generic network_err message.
                // getString needs an attached fragment, so a failure after leaving is dropped.
                if (isAdded()) {
                    refreshEndTime(getString(R.string.network_err));
                }
            }
        },"BaseFragment");
    }

    /**
     * Only stores the parent and touches no views, so it may be called before the view exists.
     */
    public void setTarget(MainWorkFragment targetFragment) {
        mTargetFragment = targetFragment;

    }
}
