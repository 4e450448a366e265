/*
 * Shows the user's orders fetched with state 3 in a pull-to-refresh list, and opens an order's
 * detail screen on tap. Gestures from the RefreshLayout set mAction and call getOrderListData. The
 * one shared orderListBeanListener then reads mAction to decide whether the returned page replaces
 * or extends mArrayList, and passes that list to the adapter. Refresh completion goes through
 * refreshEndTime. It either hides loading at once or posts a delayed runnable on mHandler that
 * hides loading, redraws, toasts any message and stops the refresh animation. The number field
 * carries the paging base from one call to the next.
 */
package com.alnelio.fragment;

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
import com.alnelio.adapter.OrderStateAdapter;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseFragment;
import com.alnelio.bean.OrderListBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.GlobalConstant;
import com.alnelio.widget.OrderItemDecoration;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 我的已结算订单界面
 */

public class MyHasSettlementOrderFragment extends BaseFragment implements OnItemClickListener<OrderListBean.DatasEntity.OrderStateEntity>,
        RefreshLayout.RefreshLayoutListener{

    /**
     * Also passed as the request tag to getOrderList.
     */
    private String TAG = "MyHasSettlementOrderFragment";
    private LinearLayoutManager linearLayoutManager;
    //刷新/加载更多标记(默认为10000)
    private int mAction = GlobalConstant.ACTION_REFRESH_DATA;
    /**
     * Bound to the main looper so the runnables posted by setTimer touch views on the UI thread;
     * onDestroy clears it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private OrderStateAdapter mAdapter;
    /**
     * Offset base of the loaded pages; load-more asks for number + size. For example, the first
     * load-more asks for 0 + 20 = 20, and on success number becomes 20, so the next asks for 40; a
     * refresh resets it to 0.
     */
    private int number = 0;
    private int size = 20;

    //下拉刷新
    private long mRefreshBeginTime;
    /**
     * mRefreshBeginTime above stays 0 until the first pull-to-refresh, and refreshEndTime treats 0
     * as no timed animation to wait for; this end time is used only there to measure the elapsed
     * milliseconds.
     */
    private long mRefreshEndTime;
    @BindView(R.id.order_swipeRefreshLayout)
    RefreshLayout mOrderRefreshLayout;
    @BindView(R.id.order_listview)
    RecyclerView mRecyclerView;

    /**
     * Rows gathered across pages; this same list instance is handed to the adapter after every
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
        // Its response is handled by orderListBeanListener in refresh mode, because of the mAction
        // set just above.
        getOrderListData(3,0);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new OrderItemDecoration(getActivity(),LinearLayoutManager.VERTICAL, 20,R.drawable.divider_shape));
        //设置刷新
        mOrderRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        // Routes pull-down and pull-up gestures to onBeginRefreshing and onBeginLoadingMore.
        mOrderRefreshLayout.setDelegate(this);
        setAdapter();
    }

    private void setAdapter() {
        //设置适配器
        mAdapter = new OrderStateAdapter(getActivity(),this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The number parameter shadows the field, so the offset sent is the argument; the user id
     * becomes a string by concatenation with an empty string.
     */
    private void getOrderListData(int state,int number) {
        NetWorkActions.getInstance().getOrderList(state,""+ AccountInfo.getInstance().getUserId(),number,orderListBeanListener,TAG);
    }

    /**
     * Shared by every request from this fragment. The switch reads mAction as it is when the
     * response arrives, which is the value set by the latest call among initView,
     * onBeginRefreshing and onBeginLoadingMore.
     */
    private BaseRequest.Listener<OrderListBean> orderListBeanListener = new BaseRequest.Listener<OrderListBean>() {
        @Override
        public void onResponse(OrderListBean result, boolean isFromCache) {
            // A non-zero error code skips the list update and passes the server's info text to
            // refreshEndTime to be toasted.
            if(result.getErrorCode() == 0){
                //初始化请求成功
                ArrayList<OrderListBean.DatasEntity.OrderStateEntity> currentList = result.getDatas().getOrderState();
                //初始化
                switch (mAction) {
                    // A refresh: the list is replaced starting from offset 0.
                    case GlobalConstant.ACTION_REFRESH_DATA:
                        number = 0;
                        mArrayList.clear();
                        if (currentList!=null&&!currentList.isEmpty()){
                            mArrayList.addAll(currentList);
                        }
                        // An empty message lets refreshEndTime end the animation without a toast.
                        refreshEndTime("");
                        break;
                    // Load more: the page is appended to what is already shown.
                    case GlobalConstant.ACTION_LOAD_MORE:
                        // Load-more ends its indicators right away instead of going through the
                        // timer in refreshEndTime.
                        hindLoading();
                        // Advances the base for the next load-more request by size, which is 20.
                        number += size;
                        mOrderRefreshLayout.endLoadingMore();
                        if (currentList!=null&&!currentList.isEmpty()){
                            mArrayList.addAll(currentList);
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
                // Runs after either case and also for any other mAction value, so the adapter
                // receives mArrayList after every successful response.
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
     *
     * @param view
     * @param position
     * @param entity
     */
    @Override
    public void onItemClickLister(View view, int position, OrderListBean.DatasEntity.OrderStateEntity entity) {
        Bundle bundle = new Bundle();
        // The order number travels under the key order_id.
        bundle.putString("order_id",entity.getOrder_number());
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if OrderDetailActivity is already in the task, the
        // activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mRecyclerView and mOrderRefreshLayout from the inflated view through the binding
        // class.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending setTimer runnable, so none runs against a destroyed
        // fragment.
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        mAction = GlobalConstant.ACTION_REFRESH_DATA;
        getOrderListData(3,0);
        // Stamped right after the request is sent; refreshEndTime measures the elapsed time from
        // here.
        mRefreshBeginTime = System.currentTimeMillis();
    }
    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        mAction = GlobalConstant.ACTION_LOAD_MORE;
        // Asks for the page after the current base; for example, 0 + 20 = 20 on the first
        // load-more.
        getOrderListData(3,number + size);
        return false;
    }


    /**
     * 刷新结束对列表进行处理
     */
    private void refreshEndTime(String msgStr) {
        // Zero means no pull-to-refresh has started yet, as on the initial load from initView;
        // loading is then hidden at once and msgStr is not toasted.
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            //先保留下来刷新的时间
            long diffTime = CustomTools.checkRefreshTime(mRefreshEndTime - mRefreshBeginTime);
            //设置一个倒计时，倒计时结束关闭动画
            setTimer(diffTime, msgStr);
        } else {
            hindLoading();
        }
    }
    /**
     * 使用倒计时方法让动画持续一定的时间
     */
    private void setTimer(long time,final String msgStr) {
        // The delay is whatever CustomTools.checkRefreshTime returns for the elapsed refresh time;
        // the runnable runs on the main thread.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //关闭动画
                hindLoading();
                mAdapter.notifyDataSetChanged();
                showToast(msgStr);
                mOrderRefreshLayout.endRefreshing();
                LogUtil.i(TAG,"+++动画结束"  + CustomTools.getCurrentDateTimes());
            }
        }, time);
    }

    /**
     * 自定义toast
     * @param msgStr
     */
    private void showToast(String msgStr){
        // A null or empty message, such as the one from a successful refresh, produces no toast.
        if (!TextUtils.isEmpty(msgStr)){
            CustomTools.showToast(msgStr,false);
        }
    }

}
