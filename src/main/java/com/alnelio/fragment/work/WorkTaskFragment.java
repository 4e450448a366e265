/*
 * Shows the user's task list in a pull-to-refresh RecyclerView, and tapping a row opens that
 * task's detail screen. It works the same way as the order list. initView or setTaskState starts a
 * refresh, and onBeginRefreshing sends taskQuery and stamps the start time. Each reply or failure
 * reaches refreshEndTime, which queues a delayed main-thread runnable that redraws the list, shows
 * any message and stops the refresh. Request tags and queued runnables are kept so onDestroy can
 * cancel them.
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
import com.alnelio.R;
import com.alnelio.base.BaseFragment;
import com.alnelio.bean.TaskBean;
import com.alnelio.fragment.MainWorkFragment;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.network.NetWorkActions;
import com.alnelio.task.view.TaskDetailActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.OrderItemDecoration;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * @file WorkTaskFragment.java
 * @brief 任务管理界面
 */
public class WorkTaskFragment extends BaseFragment implements RefreshLayout.RefreshLayoutListener{
    //网络请求数组
    private ArrayList<Double> mRequestTagList = new ArrayList<>();
    //task列表界面
    @BindView(R.id.task_recyclerview)
    protected RecyclerView mTaskRecyclerview;
    //当前上下文
    private Context mCtx;
    //刷新控件
    @BindView(R.id.task_swipeRefreshLayout)
    protected RefreshLayout mTaskRefreshLayout;
    //task组件
    private TaskAdapter mTaskAdapter;
    //UI线程句柄
    private Handler mHandler = new Handler(Looper.getMainLooper());
    //订单类型
    private String mLevel2Code;
    //刷新开始时间
    private long mRefreshBeginTime;
    //结束时间
    private long mRefreshEndTime;
    //目标fragment
    private MainWorkFragment mTargetFragment;

    @Override
    protected int getContentView() {
        return R.layout.work_task_fragment_layout;
    }

    @Override
    protected void initView() {
        // The hosting activity is kept so the response handler can pass it to setList and read the
        // network error string.
        mCtx = getActivity();
        // 设置刷新界面
        mTaskRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        // 设置代理指向本身
        mTaskRefreshLayout.setDelegate(this);
        //拿到订单状态
        Bundle  bundle = getArguments();
        if (bundle != null) {
            // This argument becomes the first taskQuery parameter; when it is missing or empty,
            // "0" is sent instead.
            mLevel2Code = bundle.getString("Levle1Code");
        }
        //开始刷新
        mTaskRefreshLayout.beginRefreshing();
        // Both the response handler and the delayed runnable use mTaskAdapter, so it is created
        // here, right after the refresh is started.
        setAdapter();
    }

    private void setAdapter(){
        mTaskAdapter = new TaskAdapter(getContext(), new OnItemClickListener<TaskBean.DatasEntity.TaskListEntity>() {
            @Override
            public void onItemClickLister(View view, int position, TaskBean.DatasEntity.TaskListEntity taskListEntity) {
                Bundle bundle = new Bundle();
                // The detail screen gets the row's order number under the key "taskId".
                bundle.putString("taskId", taskListEntity.getOrderNumber());
                //设置跳转页面的
                gotoActivity(TaskDetailActivity.class, bundle);
            }
        });

        //LinearLayoutManagr
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mTaskRecyclerview.setLayoutManager(mLayoutManager);
        mTaskRecyclerview.addItemDecoration(new OrderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 20, R.drawable.divider_shape));
        mTaskRecyclerview.setAdapter(mTaskAdapter);
    }

    /**
     * 设置订单状态,一切的需求在于刷新界面
     */
    public void setTaskState(String levle2){
        // The refresh started next reads the new code, which replaces the value taken from the
        // arguments.
        this.mLevel2Code = levle2;
        mTaskRefreshLayout.beginRefreshing();
    }

    /**
     * @Description 获取该用户的任务列表
     */
    public void getTaskListByNet(String levle1, String levle2){
        // The random double tags this request so onDestroy can cancel it by that tag; one tag is
        // added per request.
        double taskRequest= Math.random();
        mRequestTagList.add(taskRequest);
        NetWorkActions.getInstance().taskQuery(levle1,
                levle2, new BaseRequest.Listener<TaskBean>(){
                    @Override
                    public void onResponse(TaskBean result, boolean isFromCache) {
                        // An error code of 0 loads the task list and ends the refresh with an
                        // empty message, so no toast appears; any other code shows the server's
                        // info text instead.
                        if(result.getErrorCode() == 0){
                            ArrayList<TaskBean.DatasEntity.TaskListEntity> taskBeanList = result.getDatas().getTaskList();
                            refreshEndTime("");
                            // refreshEndTime has only queued the redraw on mHandler, so the list
                            // is set here before that queued work runs.
                            mTaskAdapter.setList(mCtx,taskBeanList);
                        }else {
                            refreshEndTime(result.getInfo());
                        }
                    }
                    @Override
                    public void onFailure(int errorCode, Request response) {
                        // A failed request still ends the refresh, with the network error string
                        // as the toast text.
                        refreshEndTime(mCtx.getString(R.string.network_err));
                    }
                }, taskRequest);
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
        View contnetView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contnetView);
        return contnetView;
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        // The stored code, or "0" if it is null or empty, goes first and "0" goes second. The
        // start time is stamped after sending and is used by refreshEndTime.
        getTaskListByNet(TextUtils.isEmpty(mLevel2Code)? "0":mLevel2Code,"0");
        mRefreshBeginTime = System.currentTimeMillis();
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        // No request is sent for loading more, so the task list is never paged.
        return false;
    }

    /**
     * The elapsed time since the start stamp goes through checkRefreshTime and becomes the delay.
     * For example, a start at 2000 ms and a reply at 2600 ms give 600 ms before that check. With
     * no stamp (0), nothing is queued.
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
        // Running on mHandler keeps the redraw, toast and endRefreshing on the main looper, and
        // onDestroy removes it if it is still waiting.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                mTaskAdapter.notifyDataSetChanged();
                showToast(msgStr);
                mTaskRefreshLayout.endRefreshing();
            }
        }, time);
    }

    private void showToast(String msgStr){
        // Empty text, which is passed on success, shows no toast.
        if(!TextUtils.isEmpty(msgStr)){
            CustomTools.showToast(msgStr,false);
        }
    }

    /**
     * 设置目标Fragment
     */
    public void setTarget(MainWorkFragment target) {
        mTargetFragment = target;
    }
}
