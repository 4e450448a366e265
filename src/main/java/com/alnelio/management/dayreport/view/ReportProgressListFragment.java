/*
 * Shows either the team (type 0) or the personal (type 1) day-report progress list inside a
 * pull-to-refresh RecyclerView. A refresh can come from a pull gesture, from the initial load in
 * initView, from a refresh event or from onResume; each one calls getReportProgressList for the
 * stored type. That call sends the matching network request under a random tag, turns the response
 * items into DayReportProgressDataBean objects, hands them to the adapter and switches between the
 * list and the empty layout. refreshEndTime then posts a delayed task on the main thread that
 * redraws the list, shows any message and ends the refresh animation. onDestroy cancels every
 * tagged request and drops that pending task.
 */
package com.alnelio.management.dayreport.view;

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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.base.BaseFragment;
import com.alnelio.eventbus.EventType;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.dayreport.data.DayReportProgressDataBean;
import com.alnelio.management.dayreport.data.DayReportProgressDataNetBean;
import com.alnelio.management.showreportprogress.view.ShowReportProgressActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.OrderItemDecoration;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

@BindEventBus
public class ReportProgressListFragment extends BaseFragment implements RefreshLayout.RefreshLayoutListener {

    private Context mCtx;

    @BindView(R.id.order_recyclerview)
    protected RecyclerView mOrderRecyclerview;//作业列表

    @BindView(R.id.order_swipeRefreshLayout)
    protected RefreshLayout mOrderRefreshLayout;

    private DayReportProgressListAdapter mDayReportProgressListAdapter;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * mRefreshBeginTime stays 0 until the first refresh starts, and refreshEndTime reads that 0 as
     * meaning no refresh is in progress.
     */
    private long mRefreshBeginTime, mRefreshEndTime; // 记录刷新开始时间和完成时间
    private boolean mIsRefresh = true;


    @Override
    protected int getContentView() {
        return R.layout.report_progress_fragment_layout;
    }

    /*进度类型，0：团队，1：我的*/
    private int mProgressType;
    /*刷新列表*/
    public static final String REFLASH_LIST = "refreshList";
    /*是否需要刷新*/
    private boolean mIsNeedRefresh = false;

    @Override
    protected void initView() {
        // The host activity becomes the context for the adapter.
        mCtx = getActivity();
        mOrderRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(getActivity(), false));
        mOrderRefreshLayout.setDelegate(this);
        // Paging is off: the load-more view is hidden, and onBeginLoadingMore below starts
        // nothing.
        mOrderRefreshLayout.setIsShowLoadingMoreView(false);
        Bundle args = getArguments();
        // The automatic first load runs only when arguments were supplied and the user is not in
        // the personal role; otherwise the list stays empty until a pull or an event triggers a
        // refresh.
        if (args != null) {
            mProgressType = args.getInt(PASS_INTENT_KEY_TYPE);
            boolean isPersonalRole = PlatformPermissionsManagementUtil.getInstance().isPersonalRole();
            if (!isPersonalRole) {
                mOrderRefreshLayout.beginRefreshing();
            }
        }
        setAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Brings back the progress type saved in onSaveInstanceState, under the same key that
            // the arguments use.
            mProgressType = savedInstanceState.getInt(PASS_INTENT_KEY_TYPE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsNeedRefresh) {
            mOrderRefreshLayout.beginRefreshing();
        }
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
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        // Only the REPORT_PROGRESS_LIST_FRAGMENT_REFLASH_LIST event starts a refresh here; every
        // other event is handled by the base class alone.
        if (event != null && event.getEventType() == EventType.REPORT_PROGRESS_LIST_FRAGMENT_REFLASH_LIST) {
            //刷新列表
            mOrderRefreshLayout.beginRefreshing();
        }
    }


    public static final String PASS_INTENT_KEY_TYPE = "progressType";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PASS_INTENT_KEY_TYPE, mProgressType);
    }

    private void setAdapter() {
        mDayReportProgressListAdapter = new DayReportProgressListAdapter(mCtx, new OnItemClickListener<DayReportProgressDataBean>() {
            @Override
            public void onItemClickLister(View view, int position, DayReportProgressDataBean reportProgressDataBean) {
                Bundle bundle = new Bundle();
                // The flag and schedule id are the only item fields passed to
                // ShowReportProgressActivity.
                bundle.putInt("editFlag",reportProgressDataBean.getFlag());
                bundle.putInt("scheduleId",reportProgressDataBean.getScheduleId());
                gotoActivity(ShowReportProgressActivity.class,bundle);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mOrderRecyclerview.setLayoutManager(layoutManager);
        mOrderRecyclerview.addItemDecoration(
                new OrderItemDecoration(getActivity(), 1, 20, R.drawable.divider_shape));
        mOrderRecyclerview.setAdapter(mDayReportProgressListAdapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound to the root view returned by super.onCreateView, so the @BindView
        // fields are null until that call returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        // The request is sent before the begin time is recorded, so the elapsed time that
        // refreshEndTime measures starts only after the request has been issued.
        mIsRefresh = true;
        //刷新数据
        getReportProgressList(mProgressType);
        // 获取刷新开始时间
        mRefreshBeginTime = System.currentTimeMillis();
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        return false;
    }

    /**
     * 计算结束时间，以动画方式展示数据
     *
     * @param msgStr
     */
    private void refreshEndTime(String msgStr) {
        // A begin time of 0 means no refresh has started, so nothing is scheduled and the refresh
        // animation is not ended from here.
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            // The delay comes from CustomTools.checkRefreshTime, applied to how long the refresh
            // has run so far.
            setTimer(CustomTools.checkRefreshTime(mRefreshEndTime - mRefreshBeginTime), msgStr);
        }
    }

    /**
     * 定时器，以动画结束时间展示数据
     *
     * @param time
     * @param msgStr
     */
    private void setTimer(long time, final String msgStr) {
        // The handler runs on the main looper, so this task can touch views even when the network
        // callback arrives on another thread.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // notifyDataSetChanged runs again here even when setList has already redrawn the
                // rows.
                mDayReportProgressListAdapter.notifyDataSetChanged();
                showToast(msgStr);
                mOrderRefreshLayout.endRefreshing();
                LogUtil.i("BaseFragment", "+++动画结束" + CustomTools.getCurrentDateTimes());
            }
        }, time);
    }


    /**
     * 显示toast
     *
     * @param msgStr
     */
    private void showToast(String msgStr) {
        // An empty message, which a successful response passes, shows no toast.
        if (!TextUtils.isEmpty(msgStr)) {
            CustomTools.showToast(msgStr, false);
        }

    }

    /**
     * 显示有订单列表布局
     */

    private void showOrderListWidget() {
        if (mOrderRecyclerview.getVisibility() == View.GONE) {
            mOrderRecyclerview.setVisibility(View.VISIBLE);
        }
        if (mRlOrderNull.getVisibility() == View.VISIBLE) {
            mRlOrderNull.setVisibility(View.GONE);
        }
    }

    /**
     * 显示无订单布局*
     */

    private void showOrderNullWidget() {
        if (mOrderRecyclerview.getVisibility() == View.VISIBLE) {
            mOrderRecyclerview.setVisibility(View.GONE);
        }
        if (mRlOrderNull.getVisibility() == View.GONE) {
            mRlOrderNull.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.rl_work_null)
    protected RelativeLayout mRlOrderNull;//没有作业任务布局

    /**请求tag集合*/
    private ArrayList<Double> mRequestTagList = new ArrayList<>();
    /**
     * 获取日报列表
     * @param progressType 进度类型，0：团队，1：我的
     */
    public void getReportProgressList(int progressType) {
        // The random tag is kept only so onDestroy can cancel the request. Tags are never removed
        // once added, so onDestroy also cancels requests that have already finished.
        double requestTag = Math.random();
        mRequestTagList.add(requestTag);
        // A progress type other than 0 or 1 adds a tag but sends no request, so the refresh is
        // never ended from here.
        switch (progressType) {
            case 0:
                NetWorkActions.getInstance().queryTeamProgressList(new BaseRequest.Listener<DayReportProgressDataNetBean>() {

                    @Override
                    public void onResponse(DayReportProgressDataNetBean result, boolean isFromCache) {
                        // errno 0 means success, and the delayed end of the refresh is scheduled
                        // before the list is filled. Any other errno shows only errmsg after the
                        // delay and leaves the current rows and layout unchanged.
                        if (result.getErrno() == 0){
                            refreshEndTime("");
                            if (result.getData()!=null) {
                                List<DayReportProgressDataNetBean.DataBean> resultData = result.getData();
                                ArrayList<DayReportProgressDataBean> reportProgressDataBeanList = new ArrayList<>();
                                for (int i = 0;i<resultData.size();i++){
                                    DayReportProgressDataNetBean.DataBean dataBean = resultData.get(i);
                                    DayReportProgressDataBean reportProgressDataBean = new DayReportProgressDataBean(dataBean.getFlyUserId(),
                                            dataBean.getFlag(),dataBean.getReportArea(),dataBean.getOrderAddress(),
                                            dataBean.getOrderArea(),dataBean.getCropName(),dataBean.getReportDate(),
                                            dataBean.getTaskId(),dataBean.getOrderNumber(),dataBean.getFlyUserName(),dataBean.getScheduleId());

                                    reportProgressDataBeanList.add(reportProgressDataBean);
                                }
                                // A null data field and an empty data list both show the empty
                                // layout, and in both cases the adapter keeps the rows it already
                                // had.
                                if(reportProgressDataBeanList != null && !reportProgressDataBeanList.isEmpty()){
                                    mDayReportProgressListAdapter.setList(mCtx,reportProgressDataBeanList);
                                    showOrderListWidget();
                                }else{
                                    showOrderNullWidget();
                                }
                            }else{
                                showOrderNullWidget();
                            }

                        }else{
                            refreshEndTime(result.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request request) {
                        // On network failure the empty layout is shown and a network error toast
                        // follows after the delay. getString needs an attached fragment, so a
                        // failure that lands after leaving shows no toast.
                        showOrderNullWidget();
                        if (isAdded()) {
                            refreshEndTime(getString(R.string.network_err));
                        }
                    }
                },requestTag);
                break;
            case 1:
                NetWorkActions.getInstance().queryMyProgressList(new BaseRequest.Listener<DayReportProgressDataNetBean>() {
                    @Override
                    public void onResponse(DayReportProgressDataNetBean result, boolean isFromCache) {
                        // Same handling as the team branch above: the two branches differ only in
                        // which request is sent.
                        if (result.getErrno() == 0){
                            refreshEndTime("");
                            if (result.getData()!=null) {
                                List<DayReportProgressDataNetBean.DataBean> resultData = result.getData();
                                ArrayList<DayReportProgressDataBean> reportProgressDataBeanList = new ArrayList<>();
                                for (int i = 0;i<resultData.size();i++){
                                    DayReportProgressDataNetBean.DataBean dataBean = resultData.get(i);
                                    DayReportProgressDataBean reportProgressDataBean = new DayReportProgressDataBean(dataBean.getFlyUserId(),
                                            dataBean.getFlag(),dataBean.getReportArea(),dataBean.getOrderAddress(),
                                            dataBean.getOrderArea(),dataBean.getCropName(),dataBean.getReportDate(),
                                            dataBean.getTaskId(),dataBean.getOrderNumber(),dataBean.getFlyUserName(),dataBean.getScheduleId());

                                    reportProgressDataBeanList.add(reportProgressDataBean);
                                }
                                if(reportProgressDataBeanList != null && !reportProgressDataBeanList.isEmpty()){
                                    mDayReportProgressListAdapter.setList(mCtx,reportProgressDataBeanList);
                                    showOrderListWidget();
                                }else{
                                    showOrderNullWidget();
                                }
                            }else{
                                showOrderNullWidget();
                            }

                        }else{
                            refreshEndTime(result.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request request) {
                        // The personal list handles a network failure the same way as the team
                        // list.
                        showOrderNullWidget();
                        if (isAdded()) {
                            refreshEndTime(getString(R.string.network_err));
                        }
                    }
                },requestTag);
                break;
        }
    }

    @Override
    protected String getStatisticsName() {
        String name;
        // For example, type 0 reports the class name plus "_team", type 1 reports it plus "_mine",
        // and any other value reports the bare class name.
        switch (mProgressType) {
            case 0:
                name = this.getClass().getName() + "_team";
                break;
            case 1:
                name = this.getClass().getName() + "_mine";
                break;
            default:
                name = this.getClass().getName();
                break;
        }
        return name;
    }

}
