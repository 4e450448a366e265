/*
 * Shows the system-message list (type "32") in a RecyclerView with pull-to-refresh and load-more,
 * opens a detail screen on tap, and deletes a message on long press after confirmation. Refresh
 * and load-more send the msgId of the first or last shown item to a BroadcastNetworkLoadDataHelper
 * that was built with this fragment as its listener, and results come back through the
 * BroadcastLoadDataListener methods implemented here. Each batch is kept twice: raw
 * BroadcastMessageModel objects in mBroadcastMessageModelLinkedList, and typed beans built by
 * model2NewsDoc in mLinkedList, which the adapter displays. Refresh replaces both lists, load-more
 * appends to both, and deletion removes only from mLinkedList. A BROADCAST_MESSAGE_READ event or
 * an OK result from an order detail screen leads to a new refresh.
 */
package com.alnelio.broadcast.message;

import android.app.Activity;
import android.content.Context;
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
import butterknife.Unbinder;

import com.jalmetro.common.base.Md5;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.CommonEventType;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.adapter.BroadcastMessageAdapter;
import com.alnelio.base.BaseFragment;
import com.alnelio.bean.BroadcastMessageModel;
import com.alnelio.bean.DocNewsBean;
import com.alnelio.bean.LinkNewsBean;
import com.alnelio.bean.OrderEnum;
import com.alnelio.bean.OrderNewsBean;
import com.alnelio.bean.ProprietaryOrderNewBean;
import com.alnelio.bean.TaskNewsBean;
import com.alnelio.broadcast.text.view.TextBroadcastDetailActivity;
import com.alnelio.fragment.BroadcastFragment;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.systemmessage.SystemMessageActivity;
import com.alnelio.task.view.TaskDetailActivity;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.broadcastdata.BroadcastLoadData;
import com.alnelio.utils.broadcastdata.BroadcastNetworkLoadDataHelper;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.alnelio.widget.refreshlayout.RefreshViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * description ：系统消息列表界面
 */
@BindEventBus
public class SystemMessageFragment extends BaseFragment implements RefreshLayout.RefreshLayoutListener,
        BroadcastLoadData.BroadcastLoadDataListener,
        BroadcastMessageAdapter.OnMessageItemListener,
        BroadcastMessageAdapter.OnMessageItemLongListener {
    /**
     * ButterKnife.bind fills these fields in onCreateView, and mUnBinder.unbind sets them back to
     * null in onDestroyView, which is why later callbacks check mTaskSwipeRefreshLayout for null.
     */
    @BindView(R.id.taskRecyclerView)
    RecyclerView mTaskRecyclerView;
    @BindView(R.id.task_swipeRefreshLayout)
    RefreshLayout mTaskSwipeRefreshLayout;

    private RefreshUnReadMessage mActivity;
    private Unbinder mUnBinder;
    private static final String MES_TYPE = "32";//32:系统消息
    private BroadcastLoadData mBroadcastLoadDataHelper;

    private BroadcastMessageAdapter mBroadcastMessageAdapter;
    /**
     * Raw server models from refresh and load-more. loadMoreSuccess checks a new batch against
     * this list, and refreshSuccess also puts an empty model at its head.
     */
    private LinkedList<BroadcastMessageModel> mBroadcastMessageModelLinkedList;
    /**
     * The adapter's data: DocNewsBean, OrderNewsBean, LinkNewsBean, TaskNewsBean and
     * ProprietaryOrderNewBean items built from the models. Its first and last items supply the
     * msgId for refresh and load-more.
     */
    private LinkedList<Object> mLinkedList;
    private Gson mGson;
    private static final String TAG = SystemMessageActivity.class.getSimpleName();

    /**
     * Set when a refresh starts and read by refreshEndTime to time the closing of the indicator;
     * it stays 0 until the first refresh.
     */
    private long mRefreshBeginTime;
    /**
     * Runs the delayed end-of-refresh runnable on the main thread; onDestroyView clears whatever
     * is still pending.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private long mRefreshEndTime;
    private Preferences mPreferences;

    // 请求码区分跳转来源
    private static final int INTENT_START_ORDER_DETAIL_REQUESTCODE = 10010;
    /**
     * 最近一次加载更多数据的MD5
     */
    private String mLastLoadMoreDataMd5;
    private static final long REFRESH_DURATION = 10 * 60 * 1000;
    private boolean mNeedRefresh;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            // The host activity must implement RefreshUnReadMessage, or this cast throws
            // ClassCastException.
            mActivity = (RefreshUnReadMessage) context;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_system_message;
    }

    @Override
    protected void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, viewGroup, savedInstanceState);
        assert view != null;
        mUnBinder = ButterKnife.bind(this, view);
        mBroadcastMessageModelLinkedList = new LinkedList<>();
        mLinkedList = new LinkedList<>();
        mPreferences = Preferences.build(getContext());
        // Built with this fragment as its listener, so results arrive in refreshSuccess,
        // loadMoreSuccess and the fail callbacks below.
        mBroadcastLoadDataHelper = new BroadcastNetworkLoadDataHelper(getActivity(), this, null, null);
        // The adapter is built over mLinkedList, and the code below follows each change to that
        // list with a notify call on the adapter.
        mBroadcastMessageAdapter = new BroadcastMessageAdapter(mLinkedList, getContext());
        mGson = new Gson();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager((getActivity()));
        mTaskRecyclerView.setLayoutManager(linearLayoutManager);
        mTaskRecyclerView.setAdapter(mBroadcastMessageAdapter);
        mTaskSwipeRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        mTaskSwipeRefreshLayout.setDelegate(this);
        // Starts refreshing as soon as the view is created, after the delegate has been set above.
        mTaskSwipeRefreshLayout.beginRefreshing();
        mBroadcastMessageAdapter.setOnMessageItemListener(this);
        mBroadcastMessageAdapter.setMessageItemLongListener(this);
        return view;
    }

    @Override
    public void onStart() {
        // A refresh flagged by a BROADCAST_MESSAGE_READ event runs here on the next start, once,
        // and then the flag is cleared.
        if(mNeedRefresh){
            onBeginRefreshing(mTaskSwipeRefreshLayout);
            mNeedRefresh = false;
        }
        // Runs on every start, after any pending refresh above has been requested.
        mActivity.getUnReadMessage();
        super.onStart();
    }


    @Override
    protected String getStatisticsName() {
        return SystemMessageFragment.class.getSimpleName();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls both bound views. Removing handler callbacks stops a pending
        // end-of-refresh runnable from running after the view is gone.
        super.onDestroyView();
        mUnBinder.unbind();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Records the start time, then passes the msgId of the first shown item to
     * refreshSystemMessageData with MES_TYPE. If the list is empty, or the first item is none of
     * the five bean types, msgId stays 0.
     */
    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        mRefreshBeginTime = System.currentTimeMillis();
        long msgId = 0;
        if (mLinkedList.size() == 0){

        }else {
            // Each bean type has its own getMsgId, so the item is tested against all five types in
            // turn.
            Object objectFirst = mLinkedList.getFirst();
            if (objectFirst instanceof DocNewsBean) {
                DocNewsBean docModel = (DocNewsBean) objectFirst;
                msgId = docModel.getMsgId();
            } else if (objectFirst instanceof OrderNewsBean) {
                OrderNewsBean orderNewsBean = (OrderNewsBean) objectFirst;
                msgId = orderNewsBean.getMsgId();
            } else if (objectFirst instanceof LinkNewsBean) {
                LinkNewsBean linkNewsBean = (LinkNewsBean) objectFirst;
                msgId = linkNewsBean.getMsgId();
            } else if (objectFirst instanceof TaskNewsBean) {
                TaskNewsBean taskNewsBean = (TaskNewsBean) objectFirst;
                msgId = taskNewsBean.getMsgId();
            } else if (objectFirst instanceof ProprietaryOrderNewBean) {
                ProprietaryOrderNewBean proprietaryOrderNewBean = (ProprietaryOrderNewBean) objectFirst;
                msgId = proprietaryOrderNewBean.getMsgId();
            }
        }

        mBroadcastLoadDataHelper.refreshSystemMessageData(msgId, MES_TYPE);

    }

    /**
     * Load-more version of onBeginRefreshing: it takes msgId from the last shown item. mLinkedList
     * must not be empty here, because LinkedList.getLast throws NoSuchElementException on an empty
     * list. deleteLocalBroadcast calls this with a null layout, and the method never reads that
     * argument.
     */
    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        //上拉加载更多
        long msgId = 0;
        Object objectLast = mLinkedList.getLast();
        if (objectLast instanceof DocNewsBean) {
            DocNewsBean docModel = (DocNewsBean) objectLast;
            msgId = docModel.getMsgId();
        } else if (objectLast instanceof OrderNewsBean) {
            OrderNewsBean orderNewsBean = (OrderNewsBean) objectLast;
            msgId = orderNewsBean.getMsgId();
        } else if (objectLast instanceof LinkNewsBean) {
            LinkNewsBean linkNewsBean = (LinkNewsBean) objectLast;
            msgId = linkNewsBean.getMsgId();
        } else if (objectLast instanceof TaskNewsBean) {
            TaskNewsBean taskNewsBean = (TaskNewsBean) objectLast;
            msgId = taskNewsBean.getMsgId();
        } else if (objectLast instanceof ProprietaryOrderNewBean) {
            ProprietaryOrderNewBean proprietaryOrderNewBean = (ProprietaryOrderNewBean) objectLast;
            msgId = proprietaryOrderNewBean.getMsgId();
        }
        mBroadcastLoadDataHelper.loadMoreSystemMessageData(msgId, MES_TYPE);
        return false;
    }


    /**
     * Schedules the indicator to close through refreshEndTime before looking at the result, so it
     * closes even for a null or empty result, which leaves the shown list as it was. A non-empty
     * result replaces both lists while holding the lock on BroadcastFragment.class, and
     * notifyDataSetChanged then redraws every row.
     */
    @Override
    public void refreshSuccess(final List<BroadcastMessageModel> broadcastMessageModelList) {
        refreshEndTime("");
        if (broadcastMessageModelList != null && !broadcastMessageModelList.isEmpty()) {
            synchronized (BroadcastFragment.class) {
                mBroadcastMessageModelLinkedList.clear();
                mLinkedList.clear();

                mBroadcastMessageModelLinkedList.addAll(0, broadcastMessageModelList);
                // With reverseInsert true and the list just cleared, beans go in at 0, 1, 2 and so
                // keep the server order. Models of an unknown type are dropped.
                modelList2NewDocList(broadcastMessageModelList, mLinkedList, true);

                // The empty model goes only into the raw list; mLinkedList gets no matching item.
                mBroadcastMessageModelLinkedList.add(0, new BroadcastMessageModel());

                mBroadcastMessageAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Converts each model with model2NewsDoc and skips null results; a null source or target list
     * does nothing. With reverseInsert, beans are inserted at a running index starting at 0, so
     * the batch keeps its order and lands before existing items: existing [X] plus batch [A, B]
     * gives [A, B, X]. Otherwise each bean is appended.
     */
    private void modelList2NewDocList(List<BroadcastMessageModel> broadcastMessageModelList, LinkedList<Object> list, boolean reverseInsert) {
        if (broadcastMessageModelList != null && list != null) {
            int reverseInsertIndex = 0;
            for (int i = 0; i < broadcastMessageModelList.size(); i++) {
                Object newsDoc = model2NewsDoc(broadcastMessageModelList.get(i));
                if (newsDoc != null) {
                    if (reverseInsert) {
                        list.add(reverseInsertIndex, newsDoc);
                        reverseInsertIndex++;
                    } else {
                        list.add(newsDoc);
                    }
                }

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "requestCode:" + requestCode + "resultCode:" + resultCode);

        // Only an OK result from the order detail screens started with
        // INTENT_START_ORDER_DETAIL_REQUESTCODE refreshes the list; any other result is only
        // logged.
        if (resultCode == Activity.RESULT_OK && requestCode == INTENT_START_ORDER_DETAIL_REQUESTCODE) {
            onBeginRefreshing(mTaskSwipeRefreshLayout);
        }
    }

    @Override
    public void loadReservationSuccess(List<DocNewsBean> docModelList) {

    }

    @Override
    public void loadUnifiedProtectionSuccess(List<UnifiedProtectionAndGovernanceBean> unifiedProtectionList) {

    }

    /**
     * Closes both indicators at once, without the delay used on success. Error code 1 shows no
     * toast; any other code shows msg.
     */
    @Override
    public void refreshFail(int errorCode, String msg) {
        if (mTaskSwipeRefreshLayout != null) {
            mTaskSwipeRefreshLayout.endLoadingMore();
            mTaskSwipeRefreshLayout.endRefreshing();
        }
        if (errorCode != 1) {
            CustomTools.showToast(msg, false);
        }
    }


    /**
     * Closes the load-more indicator first, so it also closes when the batch is null, empty or a
     * duplicate.
     */
    @Override
    public void loadMoreSuccess(final List<BroadcastMessageModel> broadcastMessageModelList) {
        if (mTaskSwipeRefreshLayout != null) {
            mTaskSwipeRefreshLayout.endLoadingMore();
        }
        if (broadcastMessageModelList != null && !broadcastMessageModelList.isEmpty()) {
            // The batch is skipped when the MD5 of its joined ids equals that of the last accepted
            // batch, or when every model in it is already in the raw list (containsAll compares
            // with BroadcastMessageModel.equals).
            String mLoadMoreId = getLastLoadMoreDataIdString(broadcastMessageModelList);
            String currentDataMd5 = Md5.toMd5(mLoadMoreId);
            //判断数据是否重复
            if (!TextUtils.equals(currentDataMd5, mLastLoadMoreDataMd5)
                    && !mBroadcastMessageModelLinkedList.containsAll(broadcastMessageModelList)) {
                // The adapter count is read before appending so the inserted range can be
                // computed. For example, 20 items before and 29 after gives
                // notifyItemRangeInserted(20, 9).
                int insertStart = mBroadcastMessageAdapter.getItemCount();
                mBroadcastMessageModelLinkedList.addAll(broadcastMessageModelList);
                modelList2NewDocList(broadcastMessageModelList, mLinkedList, false);
                // Updated only for accepted batches, so the same batch arriving again right after
                // is ignored.
                mLastLoadMoreDataMd5 = currentDataMd5;
                mBroadcastMessageAdapter.notifyItemRangeInserted(insertStart, mBroadcastMessageAdapter.getItemCount() - insertStart);
            }
        }
    }

    /**
     * Joins the model ids with no separator, so ids 12 and 3 give "123", the same string as ids 1
     * and 23. Returns null for a null or empty list.
     */
    private String getLastLoadMoreDataIdString(List<BroadcastMessageModel> docModelList) {
        String mLastLoadMoreId = null;
        if (docModelList != null && !docModelList.isEmpty()) {
            StringBuilder idBuilder = new StringBuilder();
            for (BroadcastMessageModel model : docModelList) {
                idBuilder.append(model.getId());
            }
            mLastLoadMoreId = idBuilder.toString();
        }
        return mLastLoadMoreId;
    }


    /**
     * Closes only the load-more indicator. As in refreshFail, error code 1 shows no toast.
     */
    @Override
    public void loadMoreFail(int errorCode, String msg) {
        if (mTaskSwipeRefreshLayout != null) {
            mTaskSwipeRefreshLayout.endLoadingMore();
        }
        if (errorCode != 1) {
            CustomTools.showToast(msg, false);
        }

    }


    @Override
    public void loadFail(int errorCode, String msg) {
    }


    /**
     * Casts data according to the view type the adapter reports and opens the matching detail
     * screen; a type not listed here does nothing. Extra keys differ by screen: the task screen
     * gets "broadcastId", while the text and order screens get "mBroadcastId". Order and
     * proprietary-order items start for result, so onActivityResult can refresh the list.
     */
    @Override
    public void onMessageItemClick(View v, int type, Object data, int position) {
        switch (type) {
            case BroadcastMessageAdapter.DOC_VIEW:
                DocNewsBean docModel = (DocNewsBean) data;
                Intent intent = new Intent(getActivity(), TextBroadcastDetailActivity.class);
                intent.putExtra("mArticleId", docModel.getArticleid());
                intent.putExtra("mBroadcastId", docModel.getMsgId());
                startActivity(intent);
                Log.d(TAG, "onMessageItemClick: DOC_VIEW>>>>" + docModel.getArticleid());
                break;
            case BroadcastMessageAdapter.ORDER_VIEW:
                OrderNewsBean orderNewsBean = (OrderNewsBean) data;
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderNewsBean.getOrderId());
                bundle.putLong("mBroadcastId", orderNewsBean.getMsgId());
                // Plain assigned orders always open with isProprietary false.
                bundle.putBoolean("isProprietary",false);
                Intent intentOrder = new Intent(getActivity(), OrderDetailActivity.class);
                intentOrder.putExtras(bundle);
                // 启动订单详情,并处理返回结果进行刷新操作
                startActivityForResult(intentOrder, INTENT_START_ORDER_DETAIL_REQUESTCODE);
                Log.d(TAG, "onMessageItemClick: ORDER_VIEW>>>>" + orderNewsBean.getOrderId());
                break;
            case BroadcastMessageAdapter.LINK_VIEW:
                LinkNewsBean linkNewsBean = (LinkNewsBean) data;
                Intent intentLink = new Intent(v.getContext(), LinkBroadcastDetailActivity.class);
                intentLink.putExtra("url", linkNewsBean.getUrlLink());
                startActivity(intentLink);
                break;
            case BroadcastMessageAdapter.TASK_VIEW:
                TaskNewsBean taskNewsBean = (TaskNewsBean) data;
                Intent intentTask = new Intent(v.getContext(), TaskDetailActivity.class);
                Bundle taskBundle = new Bundle();
                taskBundle.putLong("broadcastId", taskNewsBean.getMsgId());
                taskBundle.putString("taskId", taskNewsBean.getTaskId());
                // The task type string is passed under the key isSelfOperatingOrder.
                taskBundle.putString("isSelfOperatingOrder", taskNewsBean.getTaskType());
                intentTask.putExtras(taskBundle);
                startActivity(intentTask);
                break;
            case BroadcastMessageAdapter.PROPRIETARY_ORDER:
                ProprietaryOrderNewBean proprietaryOrderNewBean = (ProprietaryOrderNewBean) data;
                boolean isSelfOrder = false;
                // isProprietary is true only when userOrderType equals the string form of
                // OrderEnum.SELF_ORDER's value. A null or empty type leaves it false.
                if (!TextUtils.isEmpty(proprietaryOrderNewBean.getUserOrderType())) {
                    isSelfOrder = String.valueOf(OrderEnum.SELF_ORDER.getValue()).equals(proprietaryOrderNewBean.getUserOrderType());
                }

                Bundle bundle2 = new Bundle();
                // Proprietary orders pass their own order id under the same order_id key that
                // plain orders use.
                bundle2.putString("order_id", proprietaryOrderNewBean.getProprietaryOrderId());
                bundle2.putLong("mBroadcastId", proprietaryOrderNewBean.getMsgId());
                bundle2.putBoolean("isProprietary",isSelfOrder);
                Intent intentOrder2 = new Intent(getActivity(), OrderDetailActivity.class);
                intentOrder2.putExtras(bundle2);
                // 启动订单详情,并处理返回结果进行刷新操作
                startActivityForResult(intentOrder2, INTENT_START_ORDER_DETAIL_REQUESTCODE);
                break;
        }

    }

    /**
     * A long press always asks for confirmation first. position indexes mLinkedList, and
     * broadcastId is the id sent to the server.
     */
    @Override
    public void onMessageItemLongClick(View v, int type, Object data, long broadcastId, int position) {
        showDeleteConfirmDialog(position, broadcastId);
    }

    /**
     * Cancel has no listener. Confirm shows the loading view and sends a one-element id list to
     * deleteBroadcast. Both outcomes hide the loading view before doing anything else.
     */
    private void showDeleteConfirmDialog(final int deletePosition, final long broadcastId) {
        CustomDialog mDialog = new CustomDialog(getContext());
        mDialog.setMessage(getString(R.string.delete_broadcast_tip));
        mDialog.setNegativeButton(0, getString(R.string.cancel), null);
        mDialog.setPositiveButton(0, getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showLoading();
                ArrayList<Long> list = new ArrayList<Long>();
                list.add(broadcastId);
                // 从后台删除,成功才删除本地数据
                mBroadcastLoadDataHelper.deleteBroadcast(list,
                        new BroadcastLoadData.BroadcastDeleteDataListener() {
                            @Override
                            public void deleteSuccess() {
                                hindLoading();
                                deleteLocalBroadcast(deletePosition);
                            }


                            @Override
                            public void deleteFail(int errorCode, String msg) {
                                hindLoading();
                                if (!TextUtils.isEmpty(msg)) {
                                    CustomTools.showToast(msg, false);
                                } else {
                                    // Without a server message, the error code is mapped to a
                                    // string resource for the toast.
                                    CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
                                }

                            }
                        });
                // The click is reported to the analytics SDK right after the request is sent,
                // before any result arrives.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mDialog.show();
    }

    /**
     * Removes the row by position from mLinkedList only; the raw model list keeps its entry.
     */
    private void deleteLocalBroadcast(int deletePosition) {
        mLinkedList.remove(deletePosition);
        mBroadcastMessageAdapter.notifyItemRemoved(deletePosition);
        // If the removed row was not the last, the rows after it have moved up one place, so they
        // are rebound from deletePosition onward. For example, removing index 3 of 10 rebinds
        // starting at index 3.
        if (deletePosition != mLinkedList.size()) {
            mBroadcastMessageAdapter.notifyItemRangeChanged(deletePosition,
                    mBroadcastMessageAdapter.getItemCount());
        }

        // When the end of the list is now on screen, more items are loaded to fill the space left
        // by the removed row.
        if (isRecycle2Bottom()) {
            onBeginLoadingMore(null);
        }
    }

    /**
     * 查看列表是否滑动到了底部
     */
    private boolean isRecycle2Bottom() {
        // The cast holds because onCreateView installs a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mTaskRecyclerView.getLayoutManager();
        int indexLastItem = linearLayoutManager
                .findLastVisibleItemPosition();
        // True when the last visible position is the final item position, for example position 9
        // of 10 items.
        return indexLastItem == linearLayoutManager.getItemCount() - 1;
    }


    /**
     * Does nothing before the first refresh, while mRefreshBeginTime is 0. Otherwise
     * CustomTools.checkRefreshTime turns the elapsed time into the delay after which setTimer
     * shows msgStr and ends refreshing.
     */
    private void refreshEndTime(String msgStr) {
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            long time = mRefreshEndTime - mRefreshBeginTime;
            long times = CustomTools.checkRefreshTime(time);
            setTimer(times, msgStr);
        }
    }

    private void setTimer(long times, final String msgStr) {
        // Posted to the main-looper handler so it runs on the UI thread. onDestroyView removes it
        // if it is still pending, and the null check covers a view that was unbound in the
        // meantime.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast(msgStr);
                if (mTaskSwipeRefreshLayout != null) {
                    mTaskSwipeRefreshLayout.endRefreshing();
                }
            }
        }, times);
    }

    private void showToast(String msgStr) {
        // A null or empty message shows nothing, which is the case for the call made from
        // refreshSuccess.
        if (!TextUtils.isEmpty(msgStr)) {
            CustomTools.showToast(msgStr, false);
        }
    }
    @Override
    public void onReceiveEvent(Event event) {
        // Every event reaches BaseFragment first. Only BROADCAST_MESSAGE_READ sets mNeedRefresh,
        // so the list reloads on the next start rather than at once.
        super.onReceiveEvent(event);
        if(event.getEventType() == CommonEventType.BROADCAST_MESSAGE_READ){
            mNeedRefresh = true;
        }
    }

    /**
     * 将model 封装成新闻
     */
    private Object model2NewsDoc(BroadcastMessageModel model) {
        // The model's type picks the bean class, and its content is parsed into that class with
        // Gson. Message time, read time and id are then taken from the model, not from the JSON.
        // Returns null for a null model, an empty type, or any type other than doc, order, link,
        // task and proprietaryOrder, and the caller drops such items.
        Object object = null;

        if (model != null && !TextUtils.isEmpty(model.getType())) {
            // 处理公告栏json
            if ("doc".equals(model.getType())) {
                DocNewsBean docNewsBean = null;
                try {
                    docNewsBean = mGson.fromJson(model.getContent(), DocNewsBean.class);
                    object = docNewsBean;
                    // news_time is multiplied by 1000 for msgTime, so 1500 becomes 1500000.
                    docNewsBean.setMsgTime(model.getNews_time() * 1000l);
                    docNewsBean.setReadTime(model.getRead_time());
                    docNewsBean.setMsgId(model.getId());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    object = new DocNewsBean();
                    ((DocNewsBean) object).setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                    ((DocNewsBean) object).setMsgId(model.getId());
                }
                // 处理指派订单json
            } else if ("order".equals(model.getType())) {
                OrderNewsBean orderNewsBean = null;
                try {
                    orderNewsBean = mGson.fromJson(model.getContent(), OrderNewsBean.class);
                    orderNewsBean.setMsgTime(model.getNews_time() * 1000l);
                    orderNewsBean.setReadTime(model.getRead_time());
                    orderNewsBean.setMsgId(model.getId());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    orderNewsBean = new OrderNewsBean();
                    orderNewsBean.setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                    orderNewsBean.setMsgId(model.getId());
                }
                object = orderNewsBean;
                // 处理外链json
            } else if ("link".equals(model.getType())) {
                LinkNewsBean linkNewsBean = null;
                try {
                    linkNewsBean = mGson.fromJson(model.getContent(), LinkNewsBean.class);
                    linkNewsBean.setMsgTime(model.getNews_time() * 1000l);
                    linkNewsBean.setReadTime(model.getRead_time());
                    linkNewsBean.setMsgId(model.getId());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    linkNewsBean = new LinkNewsBean();
                    linkNewsBean.setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                    linkNewsBean.setMsgId(model.getId());
                }
                object = linkNewsBean;
                // 处理任务列表json
            } else if ("task".equals(model.getType())) {
                TaskNewsBean taskNewsBean = null;
                try {
                    taskNewsBean = mGson.fromJson(model.getContent(), TaskNewsBean.class);
                    taskNewsBean.setMsgTime(model.getNews_time() * 1000l);
                    taskNewsBean.setReadTime(model.getRead_time());
                    taskNewsBean.setMsgId(model.getId());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    taskNewsBean = new TaskNewsBean();
                    taskNewsBean.setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                    taskNewsBean.setMsgId(model.getId());
                }
                object = taskNewsBean;
                // 处理自营指派订单json
            } else if ("proprietaryOrder".equals(model.getType())) {
                ProprietaryOrderNewBean proprietaryOrderNewBean = null;
                try {
                    proprietaryOrderNewBean = mGson.fromJson(model.getContent(), ProprietaryOrderNewBean.class);
                    proprietaryOrderNewBean.setMsgTime(model.getNews_time() * 1000l);
                    proprietaryOrderNewBean.setReadTime(model.getRead_time());
                    proprietaryOrderNewBean.setMsgId(model.getId());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    proprietaryOrderNewBean = new ProprietaryOrderNewBean();
                    proprietaryOrderNewBean.setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                    proprietaryOrderNewBean.setMsgId(model.getId());
                }
                // Whether parsed or a placeholder, the bean is returned; an unmatched type leaves
                // object null.
                object = proprietaryOrderNewBean;
            }
        }
        return object;
    }
}
