/*
 * Shows the demand list for one level code with pull-to-refresh, and opens a demand's detail
 * screen for a result. The code comes from the Levle1Code argument or later from setDemandState.
 * onStart and each pull request the list with it, using "0" when it is empty. Each request gets a
 * random tag kept in mRequestTagList so onDestroy can cancel it. The end of a pull is delayed
 * through a main-looper Handler, measured from the pull start time in mRefreshBeginTime.
 */
package com.alnelio.fragment.work;

import android.content.Context;
import android.content.Intent;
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
import com.alnelio.management.demand.list.data.bean.DemandBean;
import com.alnelio.fragment.MainWorkFragment;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.network.NetWorkActions;
import com.alnelio.plantprotection.PlantProtectionRequirementsDetails;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.OrderItemDecoration;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 作业Demand Fragment
 */
public class WorkDemandFragment extends BaseFragment implements RefreshLayout.RefreshLayoutListener {

    /**
     * Passed as the request code to startActivityForResult when a detail screen is opened.
     */
    public static final int RESULT_CODE = 10001; //返回的resultCode
    private Context mCtx;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    @BindView(R.id.demand_recyclerview)
    protected RecyclerView mDemandRecyclerview;
    private DemandAdapter mDemandAdapter;
    @BindView(R.id.demand_swipeRefreshLayout)
    protected RefreshLayout mDemandRefresh;
    private long mRefreshBeginTime;
    private long mRefreshEndTime;
    private MainWorkFragment targetFragment;
    private String mLevel2Code; //农情列表级别，一级
    /**
     * Holds the tag of each request sent; entries are added per request and read only in onDestroy
     * to cancel those requests.
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<Double>();

    @Override
    protected int getContentView() {
        return R.layout.work_demand_fragment_layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // An empty or null level falls back to "0"; the order id filter is always empty here.
        getDemandListByNet(TextUtils.isEmpty(mLevel2Code) ? "0" : mLevel2Code, "");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        mCtx = getActivity();
        // 初始化传参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the key spelled Levle1Code; without arguments mLevel2Code stays null and
            // requests use "0".
            mLevel2Code = bundle.getString("Levle1Code");
        }
        setAdapter();
    }

    public void setDemandState(String level2Code) {
        // Stores the new level before starting the refresh, so the pull's request uses it.
        this.mLevel2Code = level2Code;
        mDemandRefresh.beginRefreshing();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.i("++++++++", "onCreateView");
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);  //绑定框架
        return rootView;
    }

    /**
     * Besides the adapter, this also wires the refresh layout, starts its first refresh and sets
     * up the list, so it must run after view binding because it touches the bound views.
     */
    private void setAdapter() {
        mDemandAdapter = new DemandAdapter(mCtx, new OnItemClickListener<DemandBean.DatasEntity.DemandEntity>() {
            @Override
            public void onItemClickLister(View view, int position, DemandBean.DatasEntity.DemandEntity demandEntity) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", demandEntity.getOrderNumber());
                Intent intent = new Intent(mCtx, PlantProtectionRequirementsDetails.class);
                intent.putExtras(bundle);
                // Launched from the fragment, so the result returns to this fragment's
                // onActivityResult with RESULT_CODE as the request code.
                startActivityForResult(intent, RESULT_CODE);

            }
        });
        mDemandRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        mDemandRefresh.setDelegate(this);
        mDemandRefresh.beginRefreshing();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());    //因为fragment的this不能传，所以获取当前activity
        mDemandRecyclerview.setLayoutManager(linearLayoutManager);      //将线性管理器添加到recyclerview
        mDemandRecyclerview.addItemDecoration(new OrderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 20, R.drawable.divider_shape));//添加自定义分隔线
        mDemandRecyclerview.setAdapter(mDemandAdapter);

    }

    public void getDemandListByNet(String level1, String orderId) {
        // Math.random gives a tag in [0,1); the same value goes to demandQuery and into
        // mRequestTagList for later cancellation.
        double taskRandom = Math.random();
        mRequestTagList.add(taskRandom);    //将随机数添加到列表中
        NetWorkActions.getInstance().demandQuery(level1, orderId, new BaseRequest.Listener<DemandBean>() {
            @Override
            public void onResponse(DemandBean result, boolean isFromCache) {
                if (result.getErrorCode() == 0) {
                    ArrayList<DemandBean.DatasEntity.DemandEntity> demandList = result.getDatas().getDemand();
                    // The list is set before refreshEndTime, so the delayed notify sees the new
                    // data.
                    mDemandAdapter.setList(mCtx, demandList);
                    refreshEndTime("");
                } else {
                    refreshEndTime(result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                // getString needs an attached fragment; a failure after leaving is dropped.
                if (isAdded()) {
                    refreshEndTime(getString(R.string.network_err));
                }
            }
        }, taskRandom);
    }

    //下拉事件
    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        getDemandListByNet(TextUtils.isEmpty(mLevel2Code) ? "0" : mLevel2Code, "");
        // The start time is taken after the request is sent; it stays zero until the first pull.
        mRefreshBeginTime = System.currentTimeMillis();
    }


    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        return false;
    }

    /**
     * 下拉刷新的时间
     *
     * @param msgStr
     */
    private void refreshEndTime(String msgStr) {
        // Without a pull start, as for the onStart load, no end work is posted at all.
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            // The elapsed ms since the pull began goes through CustomTools.checkRefreshTime to get
            // the delay.
            long diffTime = CustomTools.checkRefreshTime(mRefreshEndTime - mRefreshBeginTime);
            setTimer(diffTime, msgStr);
        }
    }

    /**
     * 延时消失 timer
     *
     * @param time
     */
    private void setTimer(long time, final String msgStr) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread after the delay, then ends the refresh animation and
                // shows any error text.
                mDemandAdapter.notifyDataSetChanged();
                showToast(msgStr);
                mDemandRefresh.endRefreshing();
                LogUtil.i("BaseFragment", "+++动画结束" + CustomTools.getCurrentDateTimes());
            }
        }, time);
    }

    private void showToast(String msgStr) {
        if (!TextUtils.isEmpty(msgStr)) {
            CustomTools.showToast(msgStr, false);
        }
    }

    public void setTarget(MainWorkFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
