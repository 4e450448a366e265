/*
 * Shows a pull-to-refresh list of tasks filtered by a state string that must arrive in the
 * fragment arguments, and switches between the list and an empty placeholder. Each refresh runs
 * onBeginRefreshing, which records a start time and calls getTaskListByNet. The response is
 * converted into OrderTaskDigestBean rows, wrapped, and refilled into the adapter's own list in
 * place. Ending the refresh is posted on the main-thread handler after a delay derived from how
 * long the request took, and any message is then toasted. A refresh event only sets a flag, so the
 * reload happens at the next onResume; a long press confirms and deletes a task remotely, then
 * removes its row locally.
 */
package com.alnelio.fragment.mywork;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.JavaTypesHelper;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.selection.view.OrderTaskAdapter;
import com.alnelio.base.BaseFragment;
import com.alnelio.bean.TaskBean;
import com.alnelio.eventbus.EventType;
import com.alnelio.fragment.mywork.adapter.TaskAdapter;
import com.alnelio.management.demand.list.data.DemandRepository;
import com.alnelio.management.demand.list.data.IDemandRepository;
import com.alnelio.network.NetWorkActions;
import com.alnelio.task.view.TaskDetailActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.OrderItemDecoration;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 任务管理页的任务主页
 * 用于展示接单状态
 */
@BindEventBus
public class WorkTaskFragment extends BaseFragment implements RefreshLayout.RefreshLayoutListener,TaskAdapter.OnItemLongClickListener ,OrderTaskAdapter.OnItemClickListener {
    /**
     * The bound view fields are written by the binding class when onCreateView binds this
     * fragment, so they cannot be private and are null before binding and after unbind.
     */
    @BindView(R.id.task_recyclerview)
    protected RecyclerView mTaskRecyclerview;
    @BindView(R.id.task_swipeRefreshLayout)
    protected RefreshLayout mTaskRefreshLayout;

    @BindView(R.id.rl_work_null)
    protected RelativeLayout mRlTaskNull;

    /**
     * 任务管理模块 接单、进行中状态key
     * */
    public static final String PASS_INTENT_KEY_TASK_STATE = "taskState";

    /**
     * Instance-state key, written in onSaveInstanceState; its text is the same as the argument key
     * but it is used only with the saved-state bundle.
     */
    private final static String INSTANCE_KEY_TASK_STATE = "taskState";
    public static final String REFRESH_TASK = "refreshTask";

    /**
     * Each request gets a random tag that is recorded here and passed to taskQuery as its last
     * argument.
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<>();
    private Context mCtx;
    /**
     * 任务状态
     * */
    private String mTaskState;
    /**
     * 全部
     */
    protected OrderTaskAdapter mOrderTaskAdapter;
    /**
     * 删除后刷新
     * */
    private TaskAdapter mTaskAdapter;

    /**
     * Stays zero until the first onBeginRefreshing, and refreshEndTime schedules nothing while it
     * is zero.
     */
    private long mRefreshBeginTime;
    private long mRefreshEndTime;

    /**
     * Runs the delayed refresh end on the main thread; onDestroy removes all of its pending
     * callbacks.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the refresh event; once set, each later onResume starts a refresh.
     */
    private boolean mIsNeedRefresh;
    /**
     * Fallback for getStatisticsName when mTaskState is not a number, which sends it to the
     * default branch.
     */
    private static final int IS_NOT_SUBSCRIBE_ORDER = -1;

    @Override
    protected int getContentView() {
        return R.layout.work_task_fragment_layout;
    }

    @Override
    protected void initView() {
        // Kept for setList when the adapter has no list yet.
        mCtx = getActivity();
        // The placeholder shows and the list stays hidden until a load returns at least one task.
        showTaskNullWidget();
        // 设置下拉刷新和上拉加载更多的风格
        mTaskRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        // 设置下拉刷新和上拉加载更多的上下文
        mTaskRefreshLayout.setDelegate(this);
        // Without arguments no state is read and no refresh starts, but the adapter is still set
        // up.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTaskState = bundle.getString(PASS_INTENT_KEY_TASK_STATE);

            // Every load queries by this state, so a missing or empty value is rejected at once.
            if(TextUtils.isEmpty(mTaskState)){
                throw new IllegalArgumentException("lacks mandatory intent param mOrderState!");
            }
            // Calls back into onBeginRefreshing, which issues the first network load.
            mTaskRefreshLayout.beginRefreshing();
        }
        setAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.getString(INSTANCE_KEY_TASK_STATE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsNeedRefresh) {
            mTaskRefreshLayout.beginRefreshing();
        }
    }

    @Override
    public void onDestroy() {
        Log.i("BaseFragment", "++++onDestroy");
        // Drops pending refresh-end runnables, which would otherwise touch the adapter and views
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    @Override
    public void onDestroyView() {
        Log.i("BaseFragment", "++++onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        if (event == null) {
            return;
        }
        // 任务刷新事件，下次显示时重新加载
        if (event.getEventType() == EventType.WORK_TASK_FRAGMENT_REFRESH_TASK) {
            Log.i("BaseFragment", "onEventMainThread: WORK_TASK_FRAGMENT_REFRESH_TASK");
                mIsNeedRefresh = true;
            return;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INSTANCE_KEY_TASK_STATE, mTaskState);
    }

    /**
     * Registers this fragment as the item click listener so taps reach onItemClick.
     */
    private void setAdapter() {
        mOrderTaskAdapter = getOrderTaskAdapter();
        mTaskRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTaskRecyclerview.addItemDecoration(new OrderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 24, R.drawable.divider_shape));
        mTaskRecyclerview.setAdapter(mOrderTaskAdapter);
        mOrderTaskAdapter.setItemClickListener(this);
    }

    /**
     * 获取当前页面代表的 task Adapter<br>
     * 此方法使用 模板模式，留给子类实现
     *
     * @return 任务Adapter
     */
    protected OrderTaskAdapter getOrderTaskAdapter() {
        // Default adapter; a subclass can override this to supply its own.
        return new OrderTaskAdapter(getActivity(), false);
    }

    /**
     * 获取任务列表
     *
     * @param taskStatus 任务状态
     */
    public void getTaskListByNet(String taskStatus) {
        final double taskRequest = Math.random();
        mRequestTagList.add(taskRequest);
        NetWorkActions.getInstance().taskQuery(taskStatus, "0", new BaseRequest.Listener<TaskBean>() {
            @Override
            public void onResponse(TaskBean result, boolean isFromCache) {

                // The callback can arrive after the fragment has been detached; at that point
                // getString and view updates must not run.
                if (isAdded()) {
                    // Error code 0 is success. Any other code ends the refresh and toasts
                    // result.getInfo().
                    if (result.getErrorCode() == 0) {
                        ArrayList<TaskBean.DatasEntity.TaskListEntity> tasks2Append = result.getDatas().getTaskList();

                        // 设置刷新时间
                            refreshEndTime("");
                        ArrayList<OrderTaskDigestBean> list;
                        // Returns null when the network list is null; entries that throw during
                        // conversion are left out.
                        list = convertNetBean2OrderTaskDigestList(tasks2Append);
                        // The check is on the raw network list, not on the converted one.
                        if (tasks2Append != null&&!tasks2Append.isEmpty()) {

                            LogUtil.v("BaseFragment", "++++++++++taskListSize:" + tasks2Append.size());
                            // The adapter's own list instance is cleared and refilled, so the
                            // adapter sees the new rows; a new list is passed to setList only when
                            // the adapter has none.
                            List<OrderTaskAdapter.OrderTaskDigestBeanWrapper> currentTasks = mOrderTaskAdapter.getList();
                            // 清空数据
                            if( currentTasks == null) {
                                currentTasks = new ArrayList<>();
                                mOrderTaskAdapter.setList(mCtx, currentTasks);
                            } else {
                                currentTasks.clear();
                            }

                            // Each row is wrapped with its selection flag set to false.
                            appendTaskToVoList(currentTasks, list);
                            mOrderTaskAdapter.notifyDataSetChanged();
                            // The same beans are also handed to replaceData before the widgets
                            // switch to the list.
                            showOrderTaskView(currentTasks);
                                showTaskListWidget();
                        } else {
                            // 显示空布局
                                showTaskNullWidget();
                        }
                    } else {
                            // The server's info text becomes the toast shown when the delayed
                            // refresh end runs.
                            refreshEndTime(result.getInfo());

                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {

                // A network failure ends the refresh with the network error string, but only while
                // the fragment is attached.
                if (isAdded()) {
                        refreshEndTime(getString(R.string.network_err));
                }
            }
        }, taskRequest);
    }


    /**
     * 将数据{@code orders2Append}添加到{@code voList},添法新数据的同时保留旧数据{@code voList}<br>
     * 通过 #isSelected 的值确定是否为待选任务
     *
     * @param voList          用以展示的数据列表,不能为null
     * @param orders2Append 被添加的数据
     */
    private void appendTaskToVoList(@NonNull List<OrderTaskAdapter.OrderTaskDigestBeanWrapper> voList, List<OrderTaskDigestBean> orders2Append) {
        // @NonNull is only an annotation, so a null list is rejected explicitly here.
        if (voList == null) {
            throw new IllegalArgumentException("view object list must NOT be null");
        }
        if (orders2Append != null && !orders2Append.isEmpty()) {


            for (int i = 0; i < orders2Append.size(); i++) {

                OrderTaskDigestBean orderTaskDigestBean = orders2Append.get(i);
                OrderTaskAdapter.OrderTaskDigestBeanWrapper beanWrapper = new OrderTaskAdapter.OrderTaskDigestBeanWrapper(false, orderTaskDigestBean);
                voList.add(beanWrapper);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the annotated view fields from this root; any code that touches them earlier sees
        // null.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {

        getTaskListByNet(mTaskState);
        // Records the start time so refreshEndTime can measure how long the load took.
        mRefreshBeginTime = System.currentTimeMillis();
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {

        // Returning false turns off load-more; only pull-to-refresh reloads the list.
        return false;
    }

    private void refreshEndTime(String msgStr) {
        // Zero means no refresh began through onBeginRefreshing, so no end is scheduled.
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            // For example, a begin time of 1000 and an end time of 1300 pass 300 ms to
            // checkRefreshTime, whose result is the delay before ending.
            long diffTime = CustomTools.checkRefreshTime(mRefreshEndTime - mRefreshBeginTime);
            setTimer(diffTime, msgStr);
        }
    }

    private void setTimer(long time, final String msgStr) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Runs on the main looper after the delay: it notifies the adapter, shows the
                // toast and ends the refresh together.
                mOrderTaskAdapter.notifyDataSetChanged();
                showToast(msgStr);
                mTaskRefreshLayout.endRefreshing();
            }
        }, time);
    }

    private void showToast(String msgStr) {

        // Skips empty messages, which is how a successful load ends without a toast.
        if (!TextUtils.isEmpty(msgStr)) {
            CustomTools.showToast(msgStr, false);
        }
    }

    private void showTaskListWidget() {
        // Changes visibility only when needed; the null widget below sets both values without
        // checking.
        if (mTaskRecyclerview.getVisibility() == View.GONE) {
            mTaskRecyclerview.setVisibility(View.VISIBLE);
        }
        if (mRlTaskNull.getVisibility() == View.VISIBLE) {
            mRlTaskNull.setVisibility(View.GONE);
        }
    }

    /**
     * 显示无订单
     */
    private void showTaskNullWidget() {

        mTaskRecyclerview.setVisibility(View.GONE);
        mRlTaskNull.setVisibility(View.VISIBLE);
    }





    @Override
    public void onItemLongClick(String orderNumber, int deleteType,int position) {
        // The position indexes the adapter's list and is carried unchanged through the dialog and
        // the delete request to deleteLocalTask.
        showDeleteConfirmDialog(orderNumber,deleteType,position);
    }

    /**
     * 显示删除确认窗口
     */
    private void showDeleteConfirmDialog(final String orderNumber,final int deleteOrderType,final int position) {
        // getContext and getString need an attached fragment, so no dialog is shown when it is
        // detached.
        if (isAdded()) {
            final CustomDialog customDialog = new CustomDialog(getContext());
            customDialog.setMessage(getString(R.string.delete_task_tip));
            customDialog.setNegativeButton(0, getString(R.string.cancel), null);
            customDialog.setPositiveButton(0, getString(R.string.comfirm), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The delete runs only on confirm, and the click is then recorded for
                    // analytics.
                    deleteTask(orderNumber, deleteOrderType, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            customDialog.show();
        }
    }

    /**
     * 删除任务
     */
    private void deleteTask(String orderNumber,int deleteOrderType,final int position) {
        // Both callbacks hide the loading indicator again.
        showLoading();
        new DemandRepository().deleteDemandAsyn(orderNumber, String.valueOf(deleteOrderType),
                new IDemandRepository.IOnDemandDataListener<String>() {
                    @Override
                    public void onSucceed(String demandData) {
                        hindLoading();
                        deleteLocalTask(position);
                    }

                    @Override
                    public void onFailure(int errcode, String errorMsg) {
                        hindLoading();
                        // The server's message is preferred; if it is empty, the error code is
                        // mapped to a string resource.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            CustomTools.showToast(errorMsg, false);
                        } else {
                                CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errcode), false);
                        }
                    }
                });
    }

    private void deleteLocalTask(final int deletePosition) {
        // Removes the row at the delivered position and notifies the adapter, but only when the
        // list exists and is not empty.
        List<OrderTaskAdapter.OrderTaskDigestBeanWrapper> taskAdapterList = mOrderTaskAdapter.getList();
        if(taskAdapterList!=null&&!taskAdapterList.isEmpty()){
            taskAdapterList.remove(deletePosition);
            mOrderTaskAdapter.notifyItemRemoved(deletePosition);
            // If the removed row was not the last, the rows after it shift up and are rebound. For
            // example, deleting index 2 of 5 leaves 4 rows and rebinds from index 2 on. Deleting
            // index 4 leaves size 4, so nothing is rebound.
            if(deletePosition!=taskAdapterList.size()) {
                mOrderTaskAdapter.notifyItemRangeChanged(deletePosition, mOrderTaskAdapter.getItemCount());
            }
        }
    }

    @Override
    protected String getStatisticsName() {
        // Parses the state with a fallback of -1. For example, "2" gives the "_unSettled" suffix,
        // while a non-numeric state gives the plain class name.
        int taskState = JavaTypesHelper.toInt(mTaskState, IS_NOT_SUBSCRIBE_ORDER);
        String statisticsName;
        switch (taskState) {
            case 0:
                statisticsName = getClass().getName() + "_all";
                break;
            case 1:
                statisticsName = getClass().getName() + "_unWork";
                break;
            case 2:
                statisticsName = getClass().getName() + "_unSettled";
                break;
            case 3:
                statisticsName = getClass().getName() + "_settled";
                break;
            default:
                statisticsName = getClass().getName();
                break;
        }
        return statisticsName;
    }

    /**
     * Entries that throw NumberFormatException or NullPointerException are logged as JSON and
     * skipped, so the result can be shorter than the input.
     */
    private ArrayList<OrderTaskDigestBean> convertNetBean2OrderTaskDigestList(ArrayList<TaskBean.DatasEntity.TaskListEntity> result) {
        ArrayList<OrderTaskDigestBean> list;
        if (result == null) {
            list = null;
        } else {
            list = new ArrayList<>();
            for (TaskBean.DatasEntity.TaskListEntity dataBean : result) {
                try {

                    // The task type comes from getOrderTaskType. The boolean argument is true only
                    // when getUserOrderType() equals 2.
                    OrderTaskDigestBean orderTaskDigestBean = new OrderTaskDigestBean(dataBean.getOrderNumber(), getOrderTaskType(), -1, dataBean.getFarmlandUrl(),
                            dataBean.getAddress(), String.valueOf(dataBean.getCrops_name()), dataBean.getState(), dataBean.getArea(), 0.0, 0.0
                            , dataBean.getWorkStartTime(), dataBean.getWorkDays()
                            , 2 == dataBean.getUserOrderType()
                            , "", 0.0, "2"
                            , dataBean.getDesignatedPerson()
                            ,dataBean.getCity(),dataBean.getCounty(),dataBean.getProvince(),dataBean.getDetailsAddress(),""
                            ,dataBean.getCompleteAreaPercentage(),null);
                    list.add(orderTaskDigestBean);
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                    LogUtil.d("BaseFragment", "DTO\u3000format error >> data is>>" + new Gson().toJson(dataBean));
                }
            }
        }
        return list;
    }


    /**
     * Fixed task type passed into every converted bean.
     */
    private static int getOrderTaskType() {
        return 2;
    }

    /**
     * 展示任务项
     *
     * @param taskList 要展示的任务列表
     */
    private void showOrderTaskView(List<OrderTaskAdapter.OrderTaskDigestBeanWrapper> taskList) {
        // Unwraps each row back to its bean and passes the plain list to replaceData, then
        // notifies the adapter.
        if (taskList != null) {
            ArrayList<OrderTaskDigestBean> dataList= new ArrayList<>();
            for(int i = 0; i < taskList.size(); i++) {
                OrderTaskAdapter.OrderTaskDigestBeanWrapper orderTaskDigestBeanWrapper = taskList.get(i);
                dataList.add(orderTaskDigestBeanWrapper.mOrderTaskDigestBean);
            }
            mOrderTaskAdapter.replaceData(dataList);
            mOrderTaskAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onItemClick(OrderTaskDigestBean orderTaskDigestBean, int position, boolean isSelection) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId",orderTaskDigestBean.getOrderNumber());
        // The detail screen receives "2" when isPlatformOrder is true and "1" otherwise, together
        // with the order number as taskId.
        bundle.putString("isSelfOperatingOrder",orderTaskDigestBean.isPlatformOrder()?"2":"1");
        gotoActivity(TaskDetailActivity.class, bundle);
    }
}
