/*
 * Shows a scrolling list of broadcast messages of type MES_TYPE and lets the user open or delete
 * them. Pull-to-refresh sends the msgId of the first shown item to the BroadcastLoadData helper,
 * and load-more sends the msgId of the last one. The helper answers through refreshSuccess,
 * loadMoreSuccess and their fail callbacks. model2NewsDoc turns each raw BroadcastMessageModel
 * into a typed bean parsed by Gson from its JSON content, and those beans fill mLinkedList, the
 * list given to the adapter. A tap opens a detail screen chosen by view type, and a long press
 * deletes the item on the server and then locally. A new refresh runs when an order detail returns
 * RESULT_OK, or at onStart after a read event marks the list stale.
 */
package com.alnelio.subscribemessage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.base.Md5;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.CommonEventType;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.adapter.BroadcastMessageAdapter;
import com.alnelio.base.BaseActivity;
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
import com.alnelio.task.view.TaskDetailActivity;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.broadcastdata.BroadcastLoadData;
import com.alnelio.utils.broadcastdata.BroadcastNetworkLoadDataHelper;
import com.alnelio.utils.broadcastdata.BroadcastReadState;
import com.alnelio.utils.broadcastdata.BroadcastReadStateImp;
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
 * 预约订单消息页面
 */
@BindEventBus
public class SubscribeMessageActivity extends BaseActivity implements RefreshLayout.RefreshLayoutListener, BroadcastLoadData.BroadcastLoadDataListener, BroadcastMessageAdapter.OnMessageItemListener, BroadcastMessageAdapter.OnMessageItemLongListener {
    private static final long REFRESH_DURATION = 10 * 60 * 1000;
    private static final String TAG = SubscribeMessageActivity.class.getSimpleName();
    /**
     * Request code used for both order detail launches, so onActivityResult can pick out their
     * results and refresh.
     */
    private static final int INTENT_START_ORDER_DETAIL_REQUESTCODE = 10010;
    /**
     * Message type sent with every refresh and load-more request from this screen.
     */
    private static final String MES_TYPE = "128";
    /**
     * The view fields below are filled by ButterKnife.bind in setContentView and stay null until
     * then.
     */
    @BindView(R.id.task_swipeRefreshLayout)
    RefreshLayout mTaskSwipeRefreshLayout;
    @BindView(R.id.taskRecyclerView)
    RecyclerView mTaskRecyclerView;
    @BindView(R.id.titleLeftImage)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    TextView mTitleText;
    /**
     * Set by onReceiveEvent and used up by onStart, which refreshes once and clears it.
     */
    private boolean mNeedRefresh;
    /**
     * Raw models kept beside mLinkedList; indexes do not line up, since a refresh puts an empty
     * model at index 0 and models that convert to null have no bean.
     */
    private LinkedList<BroadcastMessageModel> mBroadcastMessageModelLinkedList;
    /**
     * Typed beans in display order; the adapter's positions index it, its first item anchors
     * refresh and its last item anchors load-more.
     */
    private LinkedList<Object> mLinkedList;
    private Preferences mPreferences;
    private BroadcastLoadData mBroadcastLoadDataHelper;
    private BroadcastMessageAdapter mBroadcastMessageAdapter;
    private Gson mGson;
    /**
     * MD5 of the joined ids of the last load-more page that was accepted, so an identical page
     * delivered again is dropped.
     */
    private String mLastLoadMoreDataMd5;
    /**
     * Set when a refresh starts; refreshEndTime measures elapsed time from it.
     */
    private long mRefreshBeginTime;
    private long mRefreshEndTime;
    /**
     * Bound to the main looper so delayed end-of-refresh runnables touch views on the UI thread;
     * onDestroy clears it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initView() {
        //标题
        mTitleText.setText(getString(R.string.subscribe_order_title));
        // Lists, helper and adapter are built before beginRefreshing, because onBeginRefreshing
        // reads mLinkedList and calls the helper.
        mBroadcastMessageModelLinkedList = new LinkedList<>();
        mLinkedList = new LinkedList<>();
        mPreferences = Preferences.build(getContext());
        // The activity is passed as the BroadcastLoadDataListener, so every load result comes back
        // through the callbacks below.
        mBroadcastLoadDataHelper = new BroadcastNetworkLoadDataHelper(getContext(), this, null, null);
        mBroadcastMessageAdapter = new BroadcastMessageAdapter(mLinkedList, getContext());
        mGson = new Gson();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mTaskRecyclerView.setLayoutManager(linearLayoutManager);
        mTaskRecyclerView.setAdapter(mBroadcastMessageAdapter);
        mTaskSwipeRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(this, true));
        //设置下拉刷新监听回调
        mTaskSwipeRefreshLayout.setDelegate(this);
        mTaskSwipeRefreshLayout.beginRefreshing();
        mBroadcastMessageAdapter.setOnMessageItemListener(this);
        mBroadcastMessageAdapter.setMessageItemLongListener(this);//订单长按
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_system_message);
        // Bind must follow setContentView, because it looks the annotated views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        // Runs the deferred refresh requested by a read event, then clears the flag so the next
        // onStart does not reload again.
        if (this.mNeedRefresh) {
            onBeginRefreshing(mTaskSwipeRefreshLayout);
            this.mNeedRefresh = false;
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending end-of-refresh runnables so they cannot toast or touch the refresh layout
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        // A BROADCAST_MESSAGE_READ event only marks the list stale. The refresh itself runs on the
        // next onStart.
        if (event.getEventType() == CommonEventType.BROADCAST_MESSAGE_READ) {
            this.mNeedRefresh = true;
        }
    }

    @OnClick(R.id.titleLeftImage)
    public void onClick() {
        finish();
    }

    @Override
    public void onMessageItemClick(View view, int viewType, Object object, int position) {
        // The adapter view type decides the cast of object, so a view type must always come with
        // its matching bean class. Order and proprietary-order details start for a result, so
        // RESULT_OK triggers a refresh; doc, link and task details do not. The extra key names
        // differ by target ("mBroadcastId" versus "broadcastId").
        switch (viewType) {
            case BroadcastMessageAdapter.ORDER_VIEW:
                OrderNewsBean orderNewsBean = (OrderNewsBean) object;
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderNewsBean.getOrderId());
                bundle.putLong("mBroadcastId", orderNewsBean.getMsgId());
                bundle.putBoolean("isProprietary", false);
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, INTENT_START_ORDER_DETAIL_REQUESTCODE);
                Log.d(TAG, "onMessageItemClick: ORDER_VIEW>>>>" + orderNewsBean.getOrderId());
                break;
            case BroadcastMessageAdapter.DOC_VIEW:
                DocNewsBean docNewsBean = (DocNewsBean) object;
                intent = new Intent(this, TextBroadcastDetailActivity.class);
                intent.putExtra("mArticleId", docNewsBean.getArticleid());
                intent.putExtra("mBroadcastId", docNewsBean.getMsgId());
                startActivity(intent);
                Log.d(TAG, "onMessageItemClick: DOC_VIEW>>>>" + docNewsBean.getArticleid());
                break;
            case BroadcastMessageAdapter.LINK_VIEW:
                LinkNewsBean linkNewsBean = (LinkNewsBean) object;
                intent = new Intent(view.getContext(), LinkBroadcastDetailActivity.class);
                intent.putExtra("url", linkNewsBean.getUrlLink());
                startActivity(intent);
                break;
            case BroadcastMessageAdapter.TASK_VIEW:
                TaskNewsBean taskNewsBean = (TaskNewsBean) object;
                intent = new Intent(view.getContext(), TaskDetailActivity.class);
                bundle = new Bundle();
                bundle.putLong("broadcastId", taskNewsBean.getMsgId());
                bundle.putString("taskId", taskNewsBean.getTaskId());
                bundle.putString("isSelfOperatingOrder", taskNewsBean.getTaskType());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case BroadcastMessageAdapter.PROPRIETARY_ORDER:
                ProprietaryOrderNewBean proprietaryOrderNewBean = (ProprietaryOrderNewBean) object;
                //自营单判断
                boolean isProprietaryOrder = false;
                // isProprietaryOrder is true only when userOrderType equals the string form of
                // OrderEnum.SELF_ORDER's value; a null or empty type, or any other value, leaves
                // it false.
                if (!TextUtils.isEmpty(proprietaryOrderNewBean.getUserOrderType())) {
                    isProprietaryOrder = String.valueOf(OrderEnum.SELF_ORDER.getValue()).equals(proprietaryOrderNewBean.getUserOrderType());
                }
                bundle = new Bundle();
                bundle.putString("order_id", proprietaryOrderNewBean.getProprietaryOrderId());
                bundle.putLong("mBroadcastId", proprietaryOrderNewBean.getMsgId());
                bundle.putBoolean("isProprietary", isProprietaryOrder);
                intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, INTENT_START_ORDER_DETAIL_REQUESTCODE);
                break;
            default:
                break;
        }
    }

    /**
     * 更新已读状态
     * Update read status
     *
     * @param broadcastMessageModel model
     * @param object                DocNewsBean,OrderNewsBean
     */
    private void updateReadState(BroadcastMessageModel broadcastMessageModel, Object object) {
        // A null model changes nothing. Otherwise the model's read time is stamped, the read state
        // is stored by model id, the bean gets the same kind of timestamp, and the whole list is
        // redrawn.
        if (broadcastMessageModel != null) {
            broadcastMessageModel.setRead_time(CustomTools.getCurrentTimeMillis());
            BroadcastReadState broadcastReadState = new BroadcastReadStateImp();
            broadcastReadState.updateReadState(broadcastMessageModel.getId());
            if (object instanceof DocNewsBean) {
                ((DocNewsBean) object).setReadTime(CustomTools.getCurrentTimeMillis());
            } else if (object instanceof OrderNewsBean) {
                ((OrderNewsBean) object).setReadTime(CustomTools.getCurrentTimeMillis());
            } else if (object instanceof LinkNewsBean) {
                ((LinkNewsBean) object).setReadTime(CustomTools.getCurrentTimeMillis());
            } else if (object instanceof TaskNewsBean) {
                ((TaskNewsBean) object).setReadTime(CustomTools.getCurrentTimeMillis());
            } else if (object instanceof ProprietaryOrderNewBean) {
                ((ProprietaryOrderNewBean) object).setReadTime(CustomTools.getCurrentTimeMillis());
            }
            // 修改已读未读后刷新列表  方便通过readTime进行判断
            mBroadcastMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMessageItemLongClick(View view, int viewType, Object object, long id, int position) {
        // The id is the one sent to the server for deletion, and the position is used to remove
        // the row locally after that succeeds.
        showDeleteConfirmDialog(position, id);
    }

    /**
     * 弹出删除确认对话框
     */
    private void showDeleteConfirmDialog(final int deletePosition, final long broadcastId) {
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setMessage(getString(R.string.delete_broadcast_tip));
        // A null listener on cancel means the dialog does nothing beyond its own handling of the
        // button.
        customDialog.setNegativeButton(0, getString(R.string.cancel), null);
        customDialog.setPositiveButton(0, getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Loading is shown here and hidden in both delete callbacks, so every outcome ends
                // it.
                showLoading();
                ArrayList<Long> ids = new ArrayList<>();
                ids.add(broadcastId);
                // Only this single id is sent for deletion; the local row is removed only after
                // deleteSuccess.
                mBroadcastLoadDataHelper.deleteBroadcast(ids, new BroadcastLoadData.BroadcastDeleteDataListener() {
                    @Override
                    public void deleteSuccess() {
                        hindLoading();
                        deleteLocalBroadcast(deletePosition);
                    }

                    @Override
                    public void deleteFail(int errorCode, String errorMsg) {
                        hindLoading();
                        // The server's message is shown when present; otherwise the error code is
                        // mapped to a string resource.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            CustomTools.showToast(errorMsg, false);
                        } else {
                            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
                        }
                    }
                });
                // Reports the click to the Sensors Data analytics SDK after the delete request is
                // sent.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.show();//对话框显示
    }

    /**
     * 删除本地broadcast
     *
     * @param deletePosition 删除的列表位置
     */
    private void deleteLocalBroadcast(final int deletePosition) {
        // Only the displayed bean is removed; the raw model stays in
        // mBroadcastMessageModelLinkedList. deletePosition was captured when the dialog opened, so
        // it must still point at the same row.
        mLinkedList.remove(deletePosition);
        mBroadcastMessageAdapter.notifyItemRemoved(deletePosition);
        // Rows after the removed one move up, so they are re-bound from deletePosition to the end.
        // With 5 rows, deleting position 2 leaves size 4, and 2 ≠ 4 notifies that range; deleting
        // position 4 leaves size 4, so the step is skipped.
        if (deletePosition != mLinkedList.size()) {
            mBroadcastMessageAdapter.notifyItemRangeChanged(deletePosition, mBroadcastMessageAdapter.getItemCount());//从删除位置开始到数据尾部的数据项都发生了改变
        }
        // If the shorter list now shows its bottom, a load-more is started to fill the screen.
        if (isRecycle2Bottom()) {
            onBeginLoadingMore(null);
        }
    }

    /**
     * 判断recycleView是否到了底部
     *
     * @return 是否到了底部
     */
    private boolean isRecycle2Bottom() {
        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) mTaskRecyclerView.getLayoutManager());
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();//获取最后一个可见的ItemPosition
        // With 10 items and item 9 visible the result is true. With no items,
        // findLastVisibleItemPosition gives -1 and the count minus one is also -1, so it is true,
        // and onBeginLoadingMore then returns at once on the empty list.
        return lastVisibleItemPosition == linearLayoutManager.getItemCount() - 1;
    }


    private void refreshEndTime(String desc) {
        // Does nothing until a refresh has recorded its begin time. The elapsed time goes through
        // CustomTools.checkRefreshTime, and the result becomes the delay before the spinner stops.
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            long refreshTime = mRefreshEndTime - mRefreshBeginTime;
            refreshTime = CustomTools.checkRefreshTime(refreshTime);
            setTimer(refreshTime, desc);
        }
    }

    private void setTimer(long delayMillis, final String desc) {
        // The spinner is stopped from a delayed main-thread runnable rather than at once, using
        // the delay worked out by refreshEndTime.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast(desc);
                mTaskSwipeRefreshLayout.endRefreshing();//结束刷新状态
            }
        }, delayMillis);
    }

    private void showToast(String desc) {
        // An empty desc shows no toast; refreshSuccess passes "" so its timer only ends the
        // spinner.
        if (!TextUtils.isEmpty(desc)) {
            CustomTools.showToast(desc, false);
        }
    }

    @Override
    public void refreshSuccess(List<BroadcastMessageModel> broadcastMessageModelList) {
        // End of refresh is scheduled even for an empty result, which leaves the current list as
        // it is.
        refreshEndTime("");
        if (broadcastMessageModelList != null && !broadcastMessageModelList.isEmpty()) {
            // Locks on BroadcastFragment.class, so this replacement shares a lock with any code
            // that synchronizes on that class.
            synchronized (BroadcastFragment.class) {
                mBroadcastMessageModelLinkedList.clear();
                mLinkedList.clear();
                // Both lists are replaced wholesale. An empty model is then put at the head of the
                // raw list only, not of mLinkedList.
                mBroadcastMessageModelLinkedList.addAll(0, broadcastMessageModelList);
                modelList2NewDocList(broadcastMessageModelList, mLinkedList, true);
                mBroadcastMessageModelLinkedList.add(0, new BroadcastMessageModel());
                mBroadcastMessageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 将广播的Model列表转化为NewsDocument
     * 加载新数据 刷新后的数据
     *
     * @param broadcastMessageModelList broadcastMessageModelList
     * @param modelLinkedList           modelLinkedList
     */
    private void modelList2NewDocList(List<BroadcastMessageModel> broadcastMessageModelList, LinkedList<Object> modelLinkedList, boolean insert2Header) {
        if (broadcastMessageModelList != null && modelLinkedList != null) {
            // With header insertion, models A, B, C added to [X, Y] give [A, B, C, X, Y], because
            // index2Insert rises after each insert and keeps server order. Models that convert to
            // null are skipped without moving the index; without header insertion, beans are
            // appended.
            int index2Insert = 0;
            for (int i = 0; i < broadcastMessageModelList.size(); i++) {
                // Object ,newsDoc,OrderModel
                Object newsDocument = model2NewsDoc(broadcastMessageModelList.get(i));
                if (newsDocument != null) {
                    if (insert2Header) {
                        modelLinkedList.add(index2Insert++, newsDocument);
                    } else {
                        modelLinkedList.add(newsDocument);
                    }
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "requestCode:" + requestCode + "resultCode:" + resultCode);
        // Only an OK result from an order detail reloads the list; other results or request codes
        // change nothing.
        if (resultCode == RESULT_OK && requestCode == INTENT_START_ORDER_DETAIL_REQUESTCODE) {
            onBeginRefreshing(mTaskSwipeRefreshLayout);
        }
    }


    @Override
    public void refreshFail(int errorCode, String errorMsg) {
        // Unlike success, the spinner stops at once. An error code of 1 shows no toast, and any
        // other code shows errorMsg.
        mTaskSwipeRefreshLayout.endRefreshing();
        if (errorCode != 1) {
            CustomTools.showToast(errorMsg, false);
        }
    }

    @Override
    public void loadMoreSuccess(List<BroadcastMessageModel> broadcastMessageModelList) {
        mTaskSwipeRefreshLayout.endLoadingMore();
        if (broadcastMessageModelList != null && !broadcastMessageModelList.isEmpty()) {
            // The page is identified by the MD5 of its ids joined without separators, e.g. ids 12,
            // 11, 10 give "121110" before hashing; a page equal to the last accepted one is
            // dropped.
            String currentLoadDataMd5 = Md5.toMd5(getLastLoadMoreDataIdString(broadcastMessageModelList));
            if (!TextUtils.equals(currentLoadDataMd5, mLastLoadMoreDataMd5)) {
                // The page is also dropped when every model in it is already in the raw list.
                if (!mBroadcastMessageModelLinkedList.containsAll(broadcastMessageModelList)) {
                    // insertStart is the adapter count before appending, and the inserted range is
                    // how much that count grows: 20 before and 30 after gives (20, 10).
                    int insertStart = mBroadcastMessageAdapter.getItemCount();
                    mBroadcastMessageModelLinkedList.addAll(broadcastMessageModelList);
                    modelList2NewDocList(broadcastMessageModelList, mLinkedList, false);
                    // The hash is recorded only for an accepted page, so a rejected page never
                    // becomes the comparison value.
                    mLastLoadMoreDataMd5 = currentLoadDataMd5;
                    mBroadcastMessageAdapter.notifyItemRangeInserted(insertStart, mBroadcastMessageAdapter.getItemCount() - insertStart);
                }
            }
        }
    }

    /**
     * 获取加载过的数据的id,只有一个列表添加的时候需要这个
     *
     * @param broadcastMessageModelList broadcastMessageModelList
     * @return id string
     */
    private String getLastLoadMoreDataIdString(List<BroadcastMessageModel> broadcastMessageModelList) {
        // Null or empty input gives null; otherwise the ids are joined in list order.
        String idString = null;
        if (broadcastMessageModelList != null && !broadcastMessageModelList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (BroadcastMessageModel model : broadcastMessageModelList) {
                stringBuilder.append(model.getId());
            }
            idString = stringBuilder.toString();
        }
        return idString;
    }

    @Override
    public void loadMoreFail(int errorCode, String errorMsg) {
        // Same handling as refreshFail: the footer stops at once, and only error codes other than
        // 1 show a toast.
        mTaskSwipeRefreshLayout.endLoadingMore();
        if (errorCode != 1) {
            CustomTools.showToast(errorMsg, false);
        }
    }

    @Override
    public void loadReservationSuccess(List<DocNewsBean> docNewsBeanList) {
        // ignore
    }

    @Override
    public void loadUnifiedProtectionSuccess(List<UnifiedProtectionAndGovernanceBean> protectionAndGovernanceBeenList) {

    }

    @Override
    public void loadFail(int errorCode, String errorMsg) {
        // ignore
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        // Begin time feeds refreshEndTime, which uses it to time the spinner stop.
        mRefreshBeginTime = System.currentTimeMillis();
        long msgId = 0;
        // An empty list requests with msgId 0.
        if (mLinkedList.size() == 0) {
            mBroadcastLoadDataHelper.refreshSystemMessageData(msgId, MES_TYPE);
        } else {
            // The first bean's msgId is the anchor; a bean of none of the checked types leaves it
            // 0.
            Object object = mLinkedList.getFirst();
            if (object instanceof DocNewsBean) {
                msgId = ((DocNewsBean) object).getMsgId();
            } else if (object instanceof OrderNewsBean) {
                msgId = ((OrderNewsBean) object).getMsgId();
            } else if (object instanceof LinkNewsBean) {
                msgId = ((LinkNewsBean) object).getMsgId();
            } else if (object instanceof TaskNewsBean) {
                msgId = ((TaskNewsBean) object).getMsgId();
            } else if (object instanceof ProprietaryOrderNewBean) {
                msgId = ((ProprietaryOrderNewBean) object).getMsgId();
            }
            mBroadcastLoadDataHelper.refreshSystemMessageData(msgId, MES_TYPE);
        }
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        // With nothing displayed there is no last item to anchor on, so no request is sent.
        if (mLinkedList.isEmpty()) {
            return false;
        }
        long msgId = 0;
        // The last bean's msgId anchors the next page; an unmatched type leaves it 0.
        Object object = mLinkedList.getLast();
        if (object instanceof DocNewsBean) {
            msgId = ((DocNewsBean) object).getMsgId();
        } else if (object instanceof OrderNewsBean) {
            msgId = ((OrderNewsBean) object).getMsgId();
        } else if (object instanceof LinkNewsBean) {
            msgId = ((LinkNewsBean) object).getMsgId();
        } else if (object instanceof TaskNewsBean) {
            msgId = ((TaskNewsBean) object).getMsgId();
        } else if (object instanceof ProprietaryOrderNewBean) {
            msgId = ((ProprietaryOrderNewBean) object).getMsgId();
        }
        mBroadcastLoadDataHelper.loadMoreSystemMessageData(msgId, MES_TYPE);
        // Returns false on every path; results arrive later through loadMoreSuccess or
        // loadMoreFail.
        return false;
    }

    /**
     * modle转化为相应的NewsDoc
     *
     * @param broadcastMessageModel BroadcastMessageModel
     * @return NewsDoc
     */
    private Object model2NewsDoc(BroadcastMessageModel broadcastMessageModel) {
        // Models that are null, have an empty type or have an unlisted type give null, which
        // modelList2NewDocList drops. Each listed type parses content into its bean and copies
        // read time and id. news_time is multiplied by 1000 for msgTime, e.g. 5 becomes 5000.
        Object object = null;
        if (broadcastMessageModel != null) {
            try {
                if (!TextUtils.isEmpty(broadcastMessageModel.getType())) {
                    switch (broadcastMessageModel.getType()) {
                        case "doc":
                            object = mGson.fromJson(broadcastMessageModel.getContent(), DocNewsBean.class);
                            ((DocNewsBean) object).setMsgTime(broadcastMessageModel.getNews_time() * 1000L);
                            ((DocNewsBean) object).setReadTime(broadcastMessageModel.getRead_time());
                            ((DocNewsBean) object).setMsgId(broadcastMessageModel.getId());
                            break;
                        case "order":
                            object = mGson.fromJson(broadcastMessageModel.getContent(), OrderNewsBean.class);
                            ((OrderNewsBean) object).setMsgTime(broadcastMessageModel.getNews_time() * 1000L);
                            ((OrderNewsBean) object).setReadTime(broadcastMessageModel.getRead_time());
                            ((OrderNewsBean) object).setMsgId(broadcastMessageModel.getId());
                            break;
                        case "link":
                            object = mGson.fromJson(broadcastMessageModel.getContent(), LinkNewsBean.class);
                            ((LinkNewsBean) object).setMsgTime(broadcastMessageModel.getNews_time() * 1000L);
                            ((LinkNewsBean) object).setReadTime(broadcastMessageModel.getRead_time());
                            ((LinkNewsBean) object).setMsgId(broadcastMessageModel.getId());
                            break;
                        case "task":
                            object = mGson.fromJson(broadcastMessageModel.getContent(), TaskNewsBean.class);
                            ((TaskNewsBean) object).setMsgTime(broadcastMessageModel.getNews_time() * 1000L);
                            ((TaskNewsBean) object).setReadTime(broadcastMessageModel.getRead_time());
                            ((TaskNewsBean) object).setMsgId(broadcastMessageModel.getId());
                            break;
                        case "proprietaryOrder":
                            object = mGson.fromJson(broadcastMessageModel.getContent(), ProprietaryOrderNewBean.class);
                            ((ProprietaryOrderNewBean) object).setMsgTime(broadcastMessageModel.getNews_time() * 1000L);
                            ((ProprietaryOrderNewBean) object).setReadTime(broadcastMessageModel.getRead_time());
                            ((ProprietaryOrderNewBean) object).setMsgId(broadcastMessageModel.getId());
                            break;
                        //预约单广播类型
                        case "predemand_msg":
                            object = mGson.fromJson(broadcastMessageModel.getContent(), DocNewsBean.class);
                            ((DocNewsBean) object).setMsgTime(broadcastMessageModel.getNews_time() * 1000L);
                            ((DocNewsBean) object).setReadTime(broadcastMessageModel.getRead_time());
                            ((DocNewsBean) object).setMsgId(broadcastMessageModel.getId());
                            break;
                        default:
                            break;
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                if (!TextUtils.isEmpty(broadcastMessageModel.getType())) {
                    switch (broadcastMessageModel.getType()) {
                        case "doc":
                            object = new DocNewsBean();
                            ((DocNewsBean) object).setTitle(getString(R.string.broadcast_parse_error) + broadcastMessageModel.getId());
                            ((DocNewsBean) object).setMsgId(broadcastMessageModel.getId());
                            break;
                        case "order":
                            object = new OrderNewsBean();
                            ((OrderNewsBean) object).setTitle(getString(R.string.broadcast_parse_error) + broadcastMessageModel.getId());
                            ((OrderNewsBean) object).setMsgId(broadcastMessageModel.getId());
                            break;
                        case "link":
                            object = new LinkNewsBean();
                            ((LinkNewsBean) object).setTitle(getString(R.string.broadcast_parse_error) + broadcastMessageModel.getId());
                            ((LinkNewsBean) object).setMsgId(broadcastMessageModel.getId());
                            break;
                        case "task":
                            object = new TaskNewsBean();
                            ((TaskNewsBean) object).setTitle(getString(R.string.broadcast_parse_error) + broadcastMessageModel.getId());
                            ((TaskNewsBean) object).setMsgId(broadcastMessageModel.getId());
                            break;
                        case "proprietaryOrder":
                            object = new ProprietaryOrderNewBean();
                            ((ProprietaryOrderNewBean) object).setTitle(getString(R.string.broadcast_parse_error) + broadcastMessageModel.getId());
                            ((ProprietaryOrderNewBean) object).setMsgId(broadcastMessageModel.getId());
                            break;
                        case "predemand_msg":
                            object = new DocNewsBean();
                            ((DocNewsBean) object).setTitle(getString(R.string.broadcast_parse_error) + broadcastMessageModel.getId());
                            ((DocNewsBean) object).setMsgId(broadcastMessageModel.getId());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Null on the paths listed above; otherwise a parsed bean or a placeholder.
        return object;
    }
}
