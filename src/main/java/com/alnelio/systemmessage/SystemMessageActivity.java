/*
 * Shows the system-message list: pull-to-refresh and load-more requests go through a
 * BroadcastLoadData helper, and its callbacks return to this activity. Each raw
 * BroadcastMessageModel is converted into a typed display bean (doc, order, link, task or
 * proprietary order) in model2NewsDoc. The adapter draws those beans from mLinkedList. Tapping a
 * row opens the matching detail screen. A long press asks for confirmation, deletes the message on
 * the server and then removes the row locally. A BROADCAST_MESSAGE_READ event, or an OK result
 * from the order detail screen, triggers a fresh refresh.
 */
package com.alnelio.systemmessage;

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
 * 系统消息
 */
@BindEventBus
public class SystemMessageActivity extends BaseActivity implements RefreshLayout.RefreshLayoutListener, BroadcastLoadData.BroadcastLoadDataListener, BroadcastMessageAdapter.OnMessageItemListener, BroadcastMessageAdapter.OnMessageItemLongListener {

    /**
     * Tag for the log lines written in this class.
     */
    private static final String TAG = SystemMessageActivity.class.getSimpleName();

    @BindView(R.id.taskRecyclerView)
    RecyclerView mTaskRecyclerView;
    @BindView(R.id.task_swipeRefreshLayout)
    RefreshLayout mTaskSwipeRefreshLayout;
    /**
     * Posts to the main looper, so the delayed runnables from setTimer touch views on the UI
     * thread; onDestroy clears them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by onReceiveEvent and consumed in onStart, so a read event received while the screen is
     * hidden causes one refresh when it returns.
     */
    private boolean mNeedRefresh;

    /**
     * Holds the very mLinkedList instance passed in initView, so lists are changed in place and
     * each change must be followed by a notify call.
     */
    private  BroadcastMessageAdapter mBroadcastMessageAdapter;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.titleLeftImage)
    ImageView mTitleLeftImage;
    /**
     * Raw models kept for the duplicate check in loadMoreSuccess; after a refresh it also holds an
     * empty placeholder at index 0, making it one entry longer than the models received.
     */
    private LinkedList<BroadcastMessageModel> mBroadcastMessageModelLinkedList;
    /**
     * Display beans in server order, minus models that model2NewsDoc turned into null; the first
     * and last entries supply the msgId anchors for refresh and load-more.
     */
    private LinkedList<Object> mLinkedList;
    private Preferences mPreferences;
    private Gson mGson;
    /**
     * MD5 of the id string of the last page accepted by loadMoreSuccess, compared with the next
     * page to skip a repeat.
     */
    private String mLastLoadMoreDataMd5;
    /**
     * Created with this activity as listener, so refreshSuccess, loadMoreSuccess and the fail
     * callbacks arrive here.
     */
    private  BroadcastLoadData mBroadcastLoadDataHelper;
    /**
     * Stays zero until onBeginRefreshing first runs, and refreshEndTime does nothing while it is
     * zero.
     */
    private long mRefreshBeginTime;
    private long mRefreshEndTime;
    /**
     * 10 * 60 * 1000 = 600,000 ms, i.e. ten minutes.
     */
    private final static long REFRESH_DURATION = 10 * 60 * 1000; //下拉刷新提示时间

    /**
     * Matched in onActivityResult so that only the order detail screens can trigger a reload.
     */
    private final static int INTENT_START_ORDER_DETAIL_REQUESTCODE = 10010;
    /**
     * Message type sent with both the refresh and the load-more request.
     */
    private static final String MES_TYPE = "32";

    /**
     * Lists must exist before the adapter is built, because the adapter keeps the mLinkedList
     * reference; the helper is built with this activity as its listener.
     */
    @Override
    protected void initView() {
        mTitleText.setText("系统消息");
        mBroadcastMessageModelLinkedList = new LinkedList<>();
        mLinkedList = new LinkedList<>();
        mPreferences = Preferences.build(getContext());
        mBroadcastLoadDataHelper = new BroadcastNetworkLoadDataHelper(getContext(), this, null, null);
        mBroadcastMessageAdapter = new BroadcastMessageAdapter(mLinkedList, getContext());
        mGson = new Gson();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mTaskRecyclerView.setLayoutManager(linearLayoutManager);
        mTaskRecyclerView.setAdapter(mBroadcastMessageAdapter);
        //创建RefreshViewHolder
        mTaskSwipeRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(this, true));
        mTaskSwipeRefreshLayout.setDelegate(this);
        // Runs after setDelegate so that the layout already has this activity as its listener when
        // refreshing begins.
        mTaskSwipeRefreshLayout.beginRefreshing();
        mBroadcastMessageAdapter.setOnMessageItemListener(this);
        mBroadcastMessageAdapter.setMessageItemLongListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs the pending refresh before the screen shows again and clears the flag, so several read
     * events lead to a single refresh.
     */
    @Override
    protected void onStart() {
        if (mNeedRefresh) {
            onBeginRefreshing(mTaskSwipeRefreshLayout);
            mNeedRefresh = false;
        }
        super.onStart();
    }


    @Override
    protected void onDestroy() {
        // Drops pending setTimer runnables, so endRefreshing is not called on a destroyed screen.
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        // Only a BROADCAST_MESSAGE_READ event marks the list as stale.
        if (event.getEventType() == CommonEventType.BROADCAST_MESSAGE_READ) {
            mNeedRefresh = true;
        }
    }

    @OnClick(R.id.titleLeftImage)
    public void onClick() {
        finish();
    }

    /**
     * The type is the adapter view type, and data is cast to the bean class that model2NewsDoc
     * builds for it; a mismatched pair throws ClassCastException. Order rows use
     * startActivityForResult so that an OK result reloads the list.
     */
    @Override
    public void onMessageItemClick(View v, int type, Object data, int position) {
        switch (type) {
            case BroadcastMessageAdapter.DOC_VIEW:   //资讯头
                DocNewsBean docNewsBean = ( DocNewsBean ) data;
                Intent intent = new Intent(this,TextBroadcastDetailActivity.class);
                intent.putExtra("mArticleId",docNewsBean.getArticleid());
                intent.putExtra("mBroadcastId",docNewsBean.getMsgId());
                startActivity(intent);
                Log.d(TAG,"onMessageItemClick: DOC_VIEW>>>>" + docNewsBean.getArticleid());
                break;
            case BroadcastMessageAdapter.ORDER_VIEW:   //订单头
                // Plain order rows always open the detail screen with isProprietary false.
                OrderNewsBean orderNewsBean = ( OrderNewsBean ) data;
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderNewsBean.getOrderId());
                bundle.putLong("mBroadcastId", orderNewsBean.getMsgId());
                bundle.putBoolean("isProprietary", false);
                Intent intent2 = new Intent(this, OrderDetailActivity.class);
                intent2.putExtras(bundle);
                startActivityForResult(intent2, INTENT_START_ORDER_DETAIL_REQUESTCODE);
                Log.d(TAG,"onMessageItemClick: ORDER_VIEW>>>>" + orderNewsBean.getOrderId());
                break;
            case BroadcastMessageAdapter.LINK_VIEW:   //链接头
                // Builds the intent from the clicked view's context and passes only the link URL.
                Intent intent3 = new Intent(v.getContext(), LinkBroadcastDetailActivity.class);
                LinkNewsBean linkNewsBean = ( LinkNewsBean ) data;
                intent3.putExtra("url",linkNewsBean.getUrlLink());
                startActivity(intent3);
                break;
            case BroadcastMessageAdapter.TASK_VIEW:   //任务
                TaskNewsBean taskNewsBean = (TaskNewsBean)data;

                Intent intent4 = new Intent(v.getContext(), TaskDetailActivity.class);
                Bundle bundleTask = new Bundle();
                bundleTask.putLong("broadcastId", taskNewsBean.getMsgId());
                bundleTask.putString("taskId", taskNewsBean.getTaskId());
                // The task type string is passed under the "isSelfOperatingOrder" key.
                bundleTask.putString("isSelfOperatingOrder", taskNewsBean.getTaskType());
                intent4.putExtras(bundleTask);
                startActivity(intent4);
                break;

            case BroadcastMessageAdapter.PROPRIETARY_ORDER:
                ProprietaryOrderNewBean proprietaryOrderNew = (ProprietaryOrderNewBean) data;
                // Stays false when userOrderType is null or empty; otherwise true only if it
                // equals the string form of OrderEnum.SELF_ORDER's value.
                boolean isProprietary = false;
                if (!TextUtils.isEmpty(proprietaryOrderNew.getUserOrderType())) {
                    isProprietary = String.valueOf(OrderEnum.SELF_ORDER.getValue()).equals(proprietaryOrderNew.getUserOrderType());
                }
                Bundle proprietaryBundle = new Bundle();
                proprietaryBundle.putString("order_id", proprietaryOrderNew.getProprietaryOrderId());
                proprietaryBundle.putLong("mBroadcastId", proprietaryOrderNew.getMsgId());
                proprietaryBundle.putBoolean("isProprietary", isProprietary);
                Intent intent5 = new Intent(this, OrderDetailActivity.class);
                intent5.putExtras(proprietaryBundle);
                startActivityForResult(intent5, INTENT_START_ORDER_DETAIL_REQUESTCODE);
                break;
            default:
                break;
        }
    }

    /**
     * Stamps the current time on the model, persists the read state by model id through
     * BroadcastReadStateImp, stamps the same time on whichever bean type data is, then redraws all
     * rows; a null model changes nothing.
     */
    private void updateReadState(BroadcastMessageModel broadcastMessageModel, Object data) {
        if (broadcastMessageModel != null) {
            broadcastMessageModel.setRead_time(CustomTools.getCurrentTimeMillis());
            BroadcastReadState broadcastReadState = new BroadcastReadStateImp();
            broadcastReadState.updateReadState(broadcastMessageModel.getId());
            if (data instanceof DocNewsBean) {
                ((DocNewsBean) data).setReadTime(CustomTools.getCurrentTimeMillis());
            } else if (data instanceof OrderNewsBean) {
                ((OrderNewsBean) data).setReadTime(CustomTools.getCurrentTimeMillis());
            } else if (data instanceof LinkNewsBean) {
                ((LinkNewsBean) data).setReadTime(CustomTools.getCurrentTimeMillis());
            } else if (data instanceof TaskNewsBean) {
                ((TaskNewsBean) data).setReadTime(CustomTools.getCurrentTimeMillis());
            } else if (data instanceof ProprietaryOrderNewBean) {
                ((ProprietaryOrderNewBean) data).setReadTime(CustomTools.getCurrentTimeMillis());
            }
            mBroadcastMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMessageItemLongClick(View v, int type, Object data, long id, int position) {
        // Uses the adapter's position and message id so the dialog can delete both remotely and
        // locally.
        showDeleteConfirmDialog(position, id);
    }

    /**
     * Deletes on the server first and removes the row only on success; position and id are
     * captured as final values when the long press happens.
     */
    private void showDeleteConfirmDialog(final int deletePosition, final long broadcastId) {
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setMessage(getString(R.string.delete_broadcast_tip));
        customDialog.setNegativeButton(0, getString(R.string.cancel), null);
        customDialog.setPositiveButton(0, getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showLoading();
                ArrayList<Long> ids = new ArrayList<>();
                ids.add(broadcastId);
                mBroadcastLoadDataHelper.deleteBroadcast(ids, new BroadcastLoadData.BroadcastDeleteDataListener() {
                    @Override
                    public void deleteSuccess() {
                        // Loading is hidden before the row is removed, on success and on failure
                        // alike.
                        hindLoading();
                        deleteLocalBroadcast(deletePosition);
                    }

                    @Override
                    public void deleteFail(int statusCode, String errorMsg) {
                        hindLoading();
                        // Prefers the server's message and falls back to a string resource mapped
                        // from the status code.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            CustomTools.showToast(errorMsg, false);
                        } else {
                            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(statusCode), false);
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.show();
    }

    /**
     * Example: with 5 rows, deleting position 2 leaves size 4; since 2 != 4 the rows from 2 on are
     * rebound so their positions shift. Deleting position 4 leaves size 4, so only the removal is
     * notified. Only the display list is changed here.
     */
    private void deleteLocalBroadcast(int deletePosition) {
        mLinkedList.remove(deletePosition);
        mBroadcastMessageAdapter.notifyItemRemoved(deletePosition);
        if (deletePosition != mLinkedList.size()) {
            mBroadcastMessageAdapter.notifyItemRangeChanged(deletePosition, mBroadcastMessageAdapter.getItemCount());
        }
        // If the list now ends on screen, the next page is requested to fill the gap;
        // onBeginLoadingMore ignores its argument, so null is accepted.
        if (isRecycle2Bottom()) {
            onBeginLoadingMore(null);
        }
    }


    /**
     * True when the last visible row is the last item. With an empty list,
     * findLastVisibleItemPosition returns -1, which equals 0 - 1, so this is true, and
     * onBeginLoadingMore then returns without a request.
     */
    private boolean isRecycle2Bottom() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mTaskRecyclerView.getLayoutManager();
        int itemPosition = linearLayoutManager.findLastVisibleItemPosition();
        if (itemPosition == linearLayoutManager.getItemCount() - 1) {
            return true;
        }
        return false;
    }


    private void refreshEndTime(String msg) {
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            // The elapsed refresh time goes through CustomTools.checkRefreshTime, and its result
            // becomes the delay before the spinner stops.
            long rTime = CustomTools.checkRefreshTime(mRefreshEndTime - mRefreshBeginTime); //检测用时
            setTimer(rTime, msg);
        }
    }

    private void setTimer(long removeTime, final String msg) {
        // After the delay, shows the message and stops the refresh spinner, both on the main
        // thread.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
                mTaskSwipeRefreshLayout.endRefreshing();
            }
        }, removeTime);
    }

    private void showToast(String msg) {
        // Empty or null messages are not shown; refreshSuccess passes "", so a successful refresh
        // shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        }
    }

    /**
     * No-op here; this screen shows no reservation data.
     */
    @Override
    public void loadReservationSuccess(List<DocNewsBean> rDocs) {
    }

    /**
     * No-op here; this screen shows no unified-protection data.
     */
    @Override
    public void loadUnifiedProtectionSuccess(List<UnifiedProtectionAndGovernanceBean> unifiedProtection) {
    }

    @Override
    public void refreshSuccess(List<BroadcastMessageModel> models) {
        // Schedules the spinner stop before the empty check, so an empty result still ends
        // refreshing and keeps the current rows.
        refreshEndTime("");
        if ( models == null || models.isEmpty() ) {
            return;
        }
        synchronized (BroadcastFragment.class) {
            // Both lists are cleared and refilled inside one block, so the adapter is notified
            // only once they agree again.
            mBroadcastMessageModelLinkedList.clear();
            mLinkedList.clear();
            mBroadcastMessageModelLinkedList.addAll(0, models);
            modelList2NewDocList(models, mLinkedList, true);
            // Added after conversion, so the placeholder is in the raw list only and never becomes
            // a display row.
            mBroadcastMessageModelLinkedList.add(0, new BroadcastMessageModel()); //这里添加占位
            mBroadcastMessageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 将数据实体转化为DocNews对象,若对象为空,则该条数据丢弃
     */
    private void modelList2NewDocList(List<BroadcastMessageModel> models, LinkedList<Object> list, boolean isHead) {
        // Null input or a null target list adds nothing.
        if (models == null || list == null) {
            return;
        }
        // With isHead, beans go to indexes 0, 1, 2… so they keep the models' order ahead of
        // existing rows: models [A,B,C] into [X] give [A,B,C,X]. Otherwise they are appended.
        int addIndex = 0;
        for (int i = 0; i < models.size(); i++) {
            Object doc = model2NewsDoc(models.get(i));
            if (doc != null) {
                if (isHead) {
                    list.add(addIndex, doc);
                    addIndex++;
                } else {
                    list.add(doc);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "requestCode:" + requestCode + "resultCode:" + resultCode);
        // Only an OK result from an order detail screen reloads; any other request or result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == INTENT_START_ORDER_DETAIL_REQUESTCODE) {
            onBeginRefreshing(mTaskSwipeRefreshLayout);
        }
    }

    @Override
    public void loadFail(int statusCode, String errorMsg) {

    }

    @Override
    public void refreshFail(int statusCode, String errorMsg) {
        // Stops both indicators at once, without the delay that the success path uses.
        mTaskSwipeRefreshLayout.endLoadingMore();
        mTaskSwipeRefreshLayout.endRefreshing();
        // Status code 1 suppresses the error toast.
        if (statusCode != 1) {
            CustomTools.showToast(errorMsg, false);
        }
    }

    @Override
    public void loadMoreSuccess(List<BroadcastMessageModel> models) {
        // The load-more indicator stops even when the page is empty or turns out to be a repeat.
        mTaskSwipeRefreshLayout.endLoadingMore();
        if (models == null || models.isEmpty()) {
            return;
        }
        String md5 = Md5.toMd5(getLastLoadMoreDataIdString(models));
        // A page is dropped if its id hash matches the last accepted page, or if every model is
        // already in the raw list (by the model's equals).
        if (TextUtils.equals(md5, mLastLoadMoreDataMd5) || mBroadcastMessageModelLinkedList.containsAll(models)) {
            //如果当前加载的数据和上一次的数据重复则忽略本次加载
            return;
        }
        // Counting adapter items before and after the append makes the range cover only beans
        // actually added: 10 rows plus 5 models, one of them dropped as null, notifies range (10,
        // 4).
        int insertStart = mBroadcastMessageAdapter.getItemCount();
        mBroadcastMessageModelLinkedList.addAll(models);
        modelList2NewDocList(models, mLinkedList, false);
        mLastLoadMoreDataMd5 = md5;
        mBroadcastMessageAdapter.notifyItemRangeInserted(insertStart, mBroadcastMessageAdapter.getItemCount() - insertStart);
    }

    /**
     * 根据广播实体获取用于MD5计算的ID期数
     *
     * @param models 广播实体
     * @return 用于MD5计算的ID期数
     */
    private String getLastLoadMoreDataIdString(List<BroadcastMessageModel> models) {
        String idString;
        // Returns null for a null or empty list; loadMoreSuccess has already returned in that
        // case, so null is never hashed there.
        if (models == null || models.isEmpty()) {
            idString = null;
        } else {
            // Ids are joined in order without a separator; ids 105 and 104 give "105104".
            StringBuilder builder = new StringBuilder();
            for (BroadcastMessageModel broadcastMessageModel : models) {
                builder.append(broadcastMessageModel.getId());
            }
            idString = builder.toString();
        }
        return idString;
    }

    @Override
    public void loadMoreFail(int statusCode, String errorMsg) {
        mTaskSwipeRefreshLayout.endLoadingMore();
        // Status code 1 suppresses the error toast, as in refreshFail.
        if (statusCode != 1) {
            CustomTools.showToast(errorMsg, false);
        }
    }

    @Override
    public void onBeginRefreshing(RefreshLayout swipeRefreshLayout) {
        // Recorded so that refreshEndTime can measure how long the request took.
        mRefreshBeginTime = System.currentTimeMillis();
        long msgId = 0;
        // The newest row's msgId is the anchor; an empty list or an unknown bean type leaves it at
        // 0.
        if (mLinkedList.size() == 0) {
            msgId = 0;
        } else {
            Object firstDoc = mLinkedList.getFirst();
            if (firstDoc instanceof DocNewsBean) {
                msgId = ( ( DocNewsBean ) firstDoc ).getMsgId();
            } else if (firstDoc instanceof OrderNewsBean) {
                msgId = ( ( OrderNewsBean ) firstDoc ).getMsgId();
            } else if (firstDoc instanceof LinkNewsBean) {
                msgId = ( ( LinkNewsBean ) firstDoc ).getMsgId();
            } else if (firstDoc instanceof TaskNewsBean) {
                msgId = ( ( TaskNewsBean ) firstDoc ).getMsgId();
            } else if (firstDoc instanceof ProprietaryOrderNewBean) {
                msgId = ( ( ProprietaryOrderNewBean ) firstDoc ).getMsgId();
            }
        }
        mBroadcastLoadDataHelper.refreshSystemMessageData(msgId, MES_TYPE);
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout swipeRefreshLayout) {
        // With no rows there is no anchor, so no request is made.
        if (mLinkedList.isEmpty()) {
            return false;
        }
        // The oldest row's msgId is the anchor for the next page; an unknown bean type sends 0.
        Object lastDoc = mLinkedList.getLast();
        long msgId = 0;
        if (lastDoc instanceof DocNewsBean) {
            msgId = ( ( DocNewsBean ) lastDoc ).getMsgId();
        } else if (lastDoc instanceof OrderNewsBean) {
            msgId = ( ( OrderNewsBean ) lastDoc ).getMsgId();
        } else if (lastDoc instanceof LinkNewsBean) {
            msgId = ( ( LinkNewsBean ) lastDoc ).getMsgId();
        } else if (lastDoc instanceof TaskNewsBean) {
            msgId = ( ( TaskNewsBean ) lastDoc ).getMsgId();
        } else if (lastDoc instanceof ProprietaryOrderNewBean) {
            msgId = ( ( ProprietaryOrderNewBean ) lastDoc ).getMsgId();
        }
        mBroadcastLoadDataHelper.loadMoreSystemMessageData(msgId, MES_TYPE);
        // Returns false on both paths; the end of loading is signalled later by endLoadingMore in
        // the callbacks.
        return false;
    }

    /**
     * 将数据实体广播转化为界面展示对象
     */
    private Object model2NewsDoc(BroadcastMessageModel model) {
        // A null model or empty type returns null, which modelList2NewDocList drops; an
        // unrecognised type also falls through to null.
        Object newsDoc = null;
        if (model == null || TextUtils.isEmpty(model.getType())) {
            return newsDoc;
        }
        // The type string picks the bean class. The content JSON is parsed by Gson, and news_time
        // is multiplied by 1000L as a long, so 1500 becomes 1,500,000, followed by the read time
        // and message id.
        if ("doc".equals(model.getType())) {  //资讯头
            try {
                newsDoc = mGson.fromJson(model.getContent(), DocNewsBean.class);
                ((DocNewsBean) newsDoc).setMsgTime(model.getNews_time() * 1000L);
                ((DocNewsBean) newsDoc).setReadTime(model.getRead_time());
                ((DocNewsBean) newsDoc).setMsgId(model.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // On malformed JSON, a bean titled with the parse-error text plus the id is built,
                // so the row still appears and keeps its msgId as a paging anchor.
                DocNewsBean docNewsBean = new DocNewsBean();
                docNewsBean.setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                docNewsBean.setMsgId(model.getId());
                newsDoc = docNewsBean;
            }
        } else if ("order".equals(model.getType())) {   //订单头
            try {
                newsDoc = mGson.fromJson(model.getContent(), OrderNewsBean.class);
                ((OrderNewsBean) newsDoc).setMsgTime(model.getNews_time() * 1000L);
                ((OrderNewsBean) newsDoc).setReadTime(model.getRead_time());
                ((OrderNewsBean) newsDoc).setMsgId(model.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Same fallback as for doc: error title plus id, with msgId set.
                OrderNewsBean orderNewsBean = new OrderNewsBean();
                orderNewsBean.setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                orderNewsBean.setMsgId(model.getId());
                newsDoc = orderNewsBean;
            }
        } else if ("link".equals(model.getType())) {   //链接头
            try {
                newsDoc = mGson.fromJson(model.getContent(), LinkNewsBean.class);
                ((LinkNewsBean) newsDoc).setMsgTime(model.getNews_time() * 1000L);
                ((LinkNewsBean) newsDoc).setReadTime(model.getRead_time());
                ((LinkNewsBean) newsDoc).setMsgId(model.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Same fallback for link rows; the URL stays unset, so tapping passes no parsed
                // link.
                LinkNewsBean linkNewsBean = new LinkNewsBean();
                linkNewsBean.setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                linkNewsBean.setMsgId(model.getId());
                newsDoc = linkNewsBean;
            }
        } else if ("task".equals(model.getType())) {   //任务
            try {
                newsDoc = mGson.fromJson(model.getContent(), TaskNewsBean.class);
                ((TaskNewsBean) newsDoc).setMsgTime(model.getNews_time() * 1000L);
                ((TaskNewsBean) newsDoc).setReadTime(model.getRead_time());
                ((TaskNewsBean) newsDoc).setMsgId(model.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Same fallback for task rows; the task id and type are not set.
                TaskNewsBean taskNewsBean = new TaskNewsBean();
                taskNewsBean.setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                taskNewsBean.setMsgId(model.getId());
                newsDoc = taskNewsBean;
            }
        } else if ("proprietaryOrder".equals(model.getType())) {
            try {
                newsDoc = mGson.fromJson(model.getContent(), ProprietaryOrderNewBean.class);
                ((ProprietaryOrderNewBean) newsDoc).setMsgTime(model.getNews_time() * 1000L);
                ((ProprietaryOrderNewBean) newsDoc).setReadTime(model.getRead_time());
                ((ProprietaryOrderNewBean) newsDoc).setMsgId(model.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Same fallback for proprietary orders; with an empty order type, the click
                // handler keeps isProprietary false.
                ProprietaryOrderNewBean proprietaryOrderNewBean = new ProprietaryOrderNewBean();
                proprietaryOrderNewBean.setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                proprietaryOrderNewBean.setMsgId(model.getId());
                newsDoc = proprietaryOrderNewBean;
            }
        }
        // Either a populated bean, a parse-error bean, or null for a missing or unknown type.
        return newsDoc;
    }
}
