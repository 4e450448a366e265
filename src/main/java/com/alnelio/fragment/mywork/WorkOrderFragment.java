/*
 * Shows one category of the user's work orders in a pull-to-refresh list, with the category taken
 * from the fragment arguments or restored state. A refresh or load-more gesture calls
 * getOrderListByNet, which asks NetWorkActions for a page of 10 orders starting at mCurrentNumber.
 * The response is converted into OrderTaskDigestBean items and either replaces or extends the
 * adapter's list, depending on mIsRefresh. The refresh animation is ended later on the main-thread
 * handler. Event-bus messages and a finished delete call prepareFetchData(true) to reload. A long
 * click opens a delete confirmation, and a click opens the order detail screen.
 */
package com.alnelio.fragment.mywork;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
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
import com.jalmetro.common.common.utils.JavaTypesHelper;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.selection.view.OrderTaskAdapter;
import com.alnelio.base.BaseFragment;
import com.alnelio.bean.OrderEnum;
import com.alnelio.eventbus.EventType;
import com.alnelio.eventbus.EventTypeEnum;
import com.alnelio.eventbus.RefleshOrderBean;
import com.alnelio.fragment.mywork.adapter.OrderAdapter;
import com.alnelio.fragment.mywork.bean.OrderListBean;
import com.alnelio.fragment.mywork.bean.OrderListBeanConverter;
import com.alnelio.fragment.mywork.bean.OrderListNetBean;
import com.alnelio.management.demand.list.data.DemandRepository;
import com.alnelio.management.demand.list.data.IDemandRepository;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.OrderDetailActivity;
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

@BindEventBus
public class WorkOrderFragment extends BaseFragment implements RefreshLayout.RefreshLayoutListener
        , OrderAdapter.OnItemLongClickListener, OrderTaskAdapter.OnItemClickListener {
    /**
     * Arguments key for the order state; it holds the same text as INSTANCE_KEY_ORDER_STATE but is
     * read from a different bundle.
     */
    public static final String PASS_INTENT_KEY_ORDER_STATE = "orderState";
    public static final String REFRESH_ORDER_LIST = "refreshOrderList";
    private static final String INSTANCE_KEY_ORDER_STATE = "orderState";
    private static final String TAG="WorkOrderFragment";
    /**
     * Passed as the subscribe flag of every built OrderTaskDigestBean, and used as the fallback
     * when the order state cannot be read as a number.
     */
    private static final int IS_NOT_SUBSCRIBE_ORDER = -1;
    @BindView(R.id.order_recyclerview)
    protected RecyclerView mOrderRecyclerview;
    @BindView(R.id.order_swipeRefreshLayout)
    protected RefreshLayout mOrderRefreshLayout;
    @BindView(R.id.rl_work_null)
    protected RelativeLayout mRlOrderNull;
    protected OrderTaskAdapter mOrderTaskAdapter;
    /**
     * 订单状态：0（全部订单）、1（待作业）、2（待结算）、3（已结算）
     */
    private String mOrderState;
    /**
     * Offset sent as the start position of the next page: 0 on refresh, or the adapter's current
     * item count on load-more.
     */
    private int mCurrentNumber;
    /**
     * Set each time a refresh starts; while it is still 0, refreshEndTime does nothing.
     */
    private long mRefreshBeginTime;
    private long mRefreshEndTime;
    /**
     * Bound to the main looper so the delayed refresh-end runnables touch views on the UI thread;
     * onDestroy clears it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each request adds a random tag here, and the same tag is passed to getOrderList.
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<Double>();
    /**
     * True for a pull-to-refresh and false for load-more; it decides whether a response replaces
     * or extends the list, and whether a loading dialog is shown.
     */
    private boolean mIsRefresh = true;
    /**
     * Activity captured in initView and handed to the adapter on each setList call.
     */
    private Context mCtx;

    /**
     * 返回各个Fragment内部实现的方法，表示具体的内容布局
     *
     * @return 布局
     */
    @Override
    protected int getContentView() {
        return R.layout.work_order_fragment_layout;
    }

    /**
     * Wires the refresh layout to this fragment and reads the required order state. Missing
     * arguments leave mOrderState as onCreate restored it, but arguments without a state throw at
     * once. Example: a bundle with orderState "" fails the isEmpty check and throws.
     */
    @Override
    protected void initView() {
        mCtx=getActivity();
        mOrderRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        mOrderRefreshLayout.setDelegate(this);
        mOrderRefreshLayout.setIsShowLoadingMoreView(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOrderState = bundle.getString(PASS_INTENT_KEY_ORDER_STATE);
            if (TextUtils.isEmpty(mOrderState)) {
                throw new IllegalArgumentException("lacks mandatory intent param mOrderState!");
            }
        }
        setAdapter();
    }

    @Override
    protected void fetchData() {
        // Starting the refresh triggers onBeginRefreshing, so the first page loads through the
        // same path as a pull gesture.
        mOrderRefreshLayout.beginRefreshing();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mOrderState = savedInstanceState.getString(INSTANCE_KEY_ORDER_STATE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Drops any pending setTimer runnable so it cannot update the adapter or refresh layout after
     * the fragment is gone.
     */
    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        // REFRESH_ORDER_LIST and UPDATA_ORDER_LIST events always ask for a fresh load.
        if (event!=null&&event.getEventType() == EventType.REFRESH_ORDER_LIST) {
            prepareFetchData(true);
        }
        if (event!=null&&event.getEventType() == EventType.UPDATA_ORDER_LIST) {
            prepareFetchData(true);
        }
        // A null event, or any other type, stops here, and so does REFLESH_ORDER_BEAN when its data
        // is not a RefleshOrderBean.
        if (event==null || event.getEventType() != EventType.REFLESH_ORDER_BEAN
                || !(event.getData() instanceof RefleshOrderBean)) {
            return;
        }

        RefleshOrderBean bean = (RefleshOrderBean) event.getData();
        LogUtil.i(TAG,"onEventMainThread方法接收到的 bean 内部的订单号是:" + bean.getOrderNumber());
        LogUtil.i(TAG,"onEventMainThread方法接收到的 bean EventBusEnumValue是:" +
                bean.getEventBusEnumValue());
        // A reload is triggered only when the bean names an order and its enum value matches the
        // name of EventTypeEnum.getEnum(2); every other value is only logged.
        if (!TextUtils.isEmpty(bean.getOrderNumber())
                && EventTypeEnum.getEnum(2).getName().equals(bean.getEventBusEnumValue())) {
            prepareFetchData(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the category after recreation, when the category is not
        // read from the arguments again.
        outState.putString(INSTANCE_KEY_ORDER_STATE, mOrderState);
    }

    /**
     * Creates the adapter through the overridable factory, then attaches it with a vertical layout
     * and a divider of 24. It also registers this fragment for item clicks; long clicks are not
     * registered here.
     */
    private void setAdapter() {
        mOrderTaskAdapter = getOrderTaskAdapter();
        mOrderRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOrderRecyclerview.addItemDecoration(new OrderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                24, R.drawable.divider_shape));
        mOrderRecyclerview.setAdapter(mOrderTaskAdapter);
        mOrderTaskAdapter.setItemClickListener(this);
    }

    /**
     * Subclasses can override this to supply a different adapter; the default passes false as its
     * second argument.
     */
    protected OrderTaskAdapter getOrderTaskAdapter() {
        return new OrderTaskAdapter(getActivity(), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**绘制界面，初始化控件*/
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated root view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        // Resetting the offset to 0 makes the server return the first page, and the response then
        // replaces the list.
        mIsRefresh = true;
        mCurrentNumber = 0;
        getOrderListByNet(mOrderState);
        mRefreshBeginTime = System.currentTimeMillis();
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        // Load-more uses the number of items already shown as the offset. Example: 20 items shown
        // means the next request starts at 20 with a page size of 10.
        mIsRefresh = false;
        mCurrentNumber = mOrderTaskAdapter.getList().size();
        getOrderListByNet(mOrderState);
        return false;
    }

    /**
     * 刷新操作响应的时间间隔方法
     *
     * @param msgStr 展示给用户的文案
     **/
    private void refreshEndTime(String msgStr) {
        // Load-more responses also use the begin time of the last refresh, so the delay is
        // measured from that refresh.
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            // The raw elapsed time is passed through CustomTools.checkRefreshTime, and its result
            // becomes the delay. Example: a refresh begun at 1000 ms and answered at 1300 ms
            // passes 300 ms in.
            long diffTime = CustomTools.checkRefreshTime(mRefreshEndTime - mRefreshBeginTime);
            setTimer(diffTime, msgStr);
        }
    }

    /**
     * After the delay, the runnable redraws the adapter, shows any message and closes the refresh
     * animation.
     */
    private void setTimer(long time, final String msgStr) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mOrderTaskAdapter.notifyDataSetChanged();
                showToast(msgStr);
                mOrderRefreshLayout.endRefreshing();
                LogUtil.i(TAG,"+++动画结束"+CustomTools.getCurrentDateTimes());
            }
        }, time);
    }

    /**
     * 消息展示
     *
     * @param msgStr 消息文案
     **/
    private void showToast(String msgStr) {
        // An empty message, as passed on success, shows no toast.
        if (!TextUtils.isEmpty(msgStr)) {
            CustomTools.showToast(msgStr, false);
        }
    }

    private void appendOrdersToVoList(@NonNull List<OrderTaskAdapter.OrderTaskDigestBeanWrapper> voList
            , List<OrderTaskDigestBean> orders2Append) {
        if (voList == null) {
            throw new IllegalArgumentException("view object list must NOT be null");
        }
        if (orders2Append != null && !orders2Append.isEmpty()) {
            for (int i = 0; i < orders2Append.size(); i++) {
                OrderTaskDigestBean orderTaskDigestBean = orders2Append.get(i);
                OrderTaskAdapter.OrderTaskDigestBeanWrapper beanWrapper = new OrderTaskAdapter.OrderTaskDigestBeanWrapper(
                        false, orderTaskDigestBean);
                voList.add(beanWrapper);
            }
        }
    }

    /**
     * 网络加载订单信息
     *
     * @param orderType 订单状态
     **/
    public void getOrderListByNet(final String orderType) {
        // Gives this request its own random tag, which is also passed to the network call.
        double taskRequest = Math.random();
        mRequestTagList.add(taskRequest);
        if (!mIsRefresh) {
            // Only load-more shows a loading dialog, because pull-to-refresh already shows its own
            // header animation.
            showLoading();
        }
        NetWorkActions.getInstance().getOrderList(orderType, mCurrentNumber, 10,
                new BaseRequest.Listener<OrderListNetBean>() {
                    @Override
                    public void onResponse(OrderListNetBean result, boolean isFromCache) {
                        // The loading dialog is hidden before the isAdded check, so it is
                        // dismissed even when the fragment has been detached.
                        hindLoading();
                        if (!isAdded()) {
                            return;
                        }
                        if (result.getErrorCode() == 0) {

                            OrderListBean orderListInfo= OrderListBeanConverter.orderListNetBeanToOrderListBean(result);
                            /*结束刷新及展示间隔时间*/
                            refreshEndTime("");
                            // When conversion yields null, the refresh animation is still
                            // scheduled to end, but the list and its visibility stay as they were.
                            if (orderListInfo != null) {

                                ArrayList<OrderListBean.OrderListInfo> orders2Append = orderListInfo.getOrderList();

                                ArrayList<OrderTaskDigestBean> list = convertOrderTaskListNetBean2OrderTaskDigestList(orders2Append);

                                //向服务器获取的数据，转化成界面展示的数据
                                if (list != null && !list.isEmpty()) {
                                    List<OrderTaskAdapter.OrderTaskDigestBeanWrapper> currentOrders = mOrderTaskAdapter.getList();
                                    // A null adapter list is replaced by a new one. Otherwise a
                                    // refresh clears the existing list in place before appending,
                                    // while load-more keeps it and appends after it.
                                    if (null == currentOrders) {
                                        currentOrders = new ArrayList<>();
                                    } else if (mIsRefresh) {
                                        currentOrders.clear();
                                    }

                                    appendOrdersToVoList(currentOrders, list);

                                    mOrderTaskAdapter.setList(mCtx,currentOrders);
                                    showOrderTaskView(currentOrders);
                                    showOrderListWidget();
                                } else if (!mIsRefresh && mOrderTaskAdapter.getList() != null && !mOrderTaskAdapter.getList().isEmpty()) {
                                    mOrderTaskAdapter.setList(mCtx,mOrderTaskAdapter.getList());
                                    if (!mIsRefresh) {
                                        CustomTools.showToast(R.string.noMore, false);
                                    }
                                } else {
                                    // Reached for an empty page on refresh, or on load-more when
                                    // nothing is shown yet. Only visibility changes here; the
                                    // adapter list is not cleared.
                                    showOrderNullWidget();
                                }
                            }
                        } else {
                            // A non-zero error code shows the server's info text as a toast once
                            // the refresh animation ends.
                            refreshEndTime(result.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        hindLoading();
                        if (!isAdded()) {
                            return;
                        }
                        // Network failure ends the refresh the same way, using the network error
                        // text as the toast.
                        refreshEndTime(getString(R.string.network_err));
                    }
                }, taskRequest);
    }

    /**
     * 显示订单任务信息
     *
     * @param list 待显示list
     */
    public void showOrderTaskView(List<OrderTaskAdapter.OrderTaskDigestBeanWrapper> list) {
        // Unwraps each wrapper into a new plain list for replaceData, keeping the order. A null
        // list leaves the adapter untouched.
        if (list == null) {
            return;
        }
        ArrayList<OrderTaskDigestBean> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            OrderTaskAdapter.OrderTaskDigestBeanWrapper orderTaskDigestBeanWrapper = list.get(i);
            dataList.add(orderTaskDigestBeanWrapper.mOrderTaskDigestBean);
        }
        mOrderTaskAdapter.replaceData(dataList);
        mOrderTaskAdapter.notifyDataSetChanged();
    }

    /**
     * 展示订单列表
     **/
    private void showOrderListWidget() {
        // Switches from the empty-state view to the list; each visibility is only changed when it
        // differs.
        if (mOrderRecyclerview.getVisibility() == View.GONE) {
            mOrderRecyclerview.setVisibility(View.VISIBLE);
        }
        if (mRlOrderNull.getVisibility() == View.VISIBLE) {
            mRlOrderNull.setVisibility(View.GONE);
        }
    }

    /**
     * 订单为空展示
     **/
    private void showOrderNullWidget() {
        if (mOrderRecyclerview.getVisibility() == View.VISIBLE) {
            mOrderRecyclerview.setVisibility(View.GONE);
        }
        if (mRlOrderNull.getVisibility() == View.GONE) {
            mRlOrderNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemLongClick(final String orderNumber, final int deleteType, final int position) {
        showDeleteConfirmDialog(orderNumber, deleteType, position);
    }

    /**
     * Ignored when the fragment is detached, since getString and getContext need an attached
     * fragment. The negative button has no listener, and only the positive button calls
     * deleteOrder.
     */
    private void showDeleteConfirmDialog(final String orderNumber, final int deleteOrderType, final int position) {
        if (!isAdded()) {
            return;
        }
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setMessage(getString(R.string.delete_order_tip));
        customDialog.setNegativeButton(0, getString(R.string.cancel), null);
        customDialog.setPositiveButton(0, getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                deleteOrder(orderNumber, deleteOrderType, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });
        customDialog.show();
    }

    /**
     * 删除订单
     * @param orderNumber 订单ID
     * @param deleteOrderType 订单类型
     * @param position 订单位置
     */
    private void deleteOrder(String orderNumber, int deleteOrderType, int position) {
        // Success hides loading and reloads the list.
        showLoading();
        // Sends the delete type as a string; the position argument is not used in the request.
        IDemandRepository demandRepository=new DemandRepository();
        demandRepository.deleteDemandAsyn(orderNumber, String.valueOf(deleteOrderType),new IDemandRepository.IOnDemandDataListener<String>() {
            @Override
            public void onSucceed(String demandData) {
                hindLoading();
                prepareFetchData(true);
            }

            @Override
            public void onFailure(int errcode, String errorMsg) {
                hindLoading();
                // Prefers the server's message; when it is empty, the error code is mapped to a
                // string resource instead.
                if (!TextUtils.isEmpty(errorMsg)) {
                    CustomTools.showToast(errorMsg, false);
                }else {
                    CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errcode), false);
                }
            }
        });
    }

    @Override
    protected String getStatisticsName() {
        String statisticsName;

        // Reads the state as a number and turns it into a tracking name. Example: "2" gives the
        // class name plus "_unSettled", while an unreadable state falls back to -1 and gives the
        // plain class name.
        int orderState = JavaTypesHelper.toInt(mOrderState, IS_NOT_SUBSCRIBE_ORDER);
        switch (orderState){
            case 0:
                statisticsName=getClass().getName()+"_all";
                break;
            case 1:
                statisticsName=getClass().getName()+"_unWork";
                break;
            case 2:
                statisticsName=getClass().getName()+"_unSettled";
                break;
            case 3:
                statisticsName=getClass().getName()+"_settled";
                break;
            default:
                statisticsName=getClass().getName();
        }
        return statisticsName ;
    }


    /**
     * Response Bean 转化为 OrderTaskDigestBean
     * @return 抽象订单列表
     */
    private ArrayList<OrderTaskDigestBean> convertOrderTaskListNetBean2OrderTaskDigestList(ArrayList<OrderListBean.OrderListInfo> result) {
        ArrayList<OrderTaskDigestBean> list;

        if (result == null) {
            list = null;
        } else {
            list = new ArrayList<>();

            for (OrderListBean.OrderListInfo dataBean : result) {
                try {
                    OrderTaskDigestBean orderTaskDigestBean = new OrderTaskDigestBean(
                            dataBean.getOrderId(),
                            getOrderTaskType(),
                            IS_NOT_SUBSCRIBE_ORDER,
                            dataBean.getPlotImageUrl(),
                            dataBean.getAddress(),
                            String.valueOf(dataBean.getCropsName()) ,
                            Integer.parseInt(dataBean.getOrderState()),
                            dataBean.getArea(),
                            dataBean.getUnitPrice(),
                            dataBean.getTotalPrice(),
                            dataBean.getWorkStartTime(),
                             dataBean.getWorkDays(),
                            "2".equals(dataBean.getUserOrderType()),
                            dataBean.getOrderPayPercentage(),
                            dataBean.getCashSubsidies(),
                            dataBean.getIsShowFlag(),
                            dataBean.getParticipants(),
                            dataBean.getCity(),
                            dataBean.getCounty(),
                            dataBean.getProvince(),

                            dataBean.getDetailsAddress(),

                            dataBean.getUserForOrderPermiss(),
                            dataBean.getCompleteAreaPercentage(),
                            dataBean.isSubscribeOrder());

                    list.add(orderTaskDigestBean);
                } catch (NumberFormatException|NullPointerException e) {
                    e.printStackTrace();
                    LogUtil.d(TAG, "DTO　format error >> data is>>" + new Gson().toJson(dataBean));
                }
            }
        }

        return list;
    }

    /**
     * Always 1; used as the task type of every converted order.
     */
    private static int getOrderTaskType() {
        return 1;
    }



    @Override
    public void onItemClick(OrderTaskDigestBean orderTaskDigestBean, int position, boolean isSelection) {
        String userForOrderPermiss;
        boolean isSelfOperatingOrder;

        // Non-platform orders open as self-run, with the SELF_ORDER value as permission. Platform
        // orders pass on the bean's own permission, and isProprietary is false.
        if (!orderTaskDigestBean.isPlatformOrder()){
            userForOrderPermiss=String.valueOf((OrderEnum.SELF_ORDER.getValue()));
            isSelfOperatingOrder=true;
        }else {
            userForOrderPermiss = orderTaskDigestBean.getUserForOrderPermiss();
            isSelfOperatingOrder=false;
        }

        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderTaskDigestBean.getOrderNumber());
        bundle.putString("msg_type", userForOrderPermiss);
        bundle.putBoolean("isProprietary", isSelfOperatingOrder);
        gotoActivity(OrderDetailActivity.class, bundle);
    }


}
