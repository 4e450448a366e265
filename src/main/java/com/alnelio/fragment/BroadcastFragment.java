/*
 * Shows the home broadcast feed: one header row (banners, reservation orders, unified protection
 * entries and an unread count) followed by message rows decoded from server models. It supports
 * pull-to-refresh, load-more, tap-to-open and long-press-to-delete. A
 * BroadcastNetworkLoadDataHelper does the loading and calls back into this fragment through its
 * listener interfaces. Most success callbacks change either the shared mHeaderBean or the row list
 * mLinkedList, which the adapter reads directly, and then notify BroadcastMessageAdapter.
 * onActivityResult, onHiddenChanged and the read event only raise mNeedRefresh, and the reload
 * itself runs in the next onStart. The refresh and load-more callbacks decrement the
 * EspressoIdlingResource counter that onBeginRefreshing and onBeginLoadingMore increment.
 */
package com.alnelio.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.base.Md5;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.CommonEventType;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.ImmersiveTools;
import com.jalmetro.common.common.utils.ListUtils;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.adapter.BroadcastMessageAdapter;
import com.alnelio.base.BaseFragment;
import com.alnelio.bean.BannerListBean;
import com.alnelio.bean.BroadcastHeaderBean;
import com.alnelio.bean.BroadcastMessageModel;
import com.alnelio.bean.DocNewsBean;
import com.alnelio.bean.LinkNewsBean;
import com.alnelio.bean.OrderEnum;
import com.alnelio.bean.OrderNewsBean;
import com.alnelio.bean.ProprietaryOrderNewBean;
import com.alnelio.bean.ShufflingImageBean;
import com.alnelio.bean.TaskNewsBean;
import com.alnelio.broadcast.data.bean.HeroLinkBean;
import com.alnelio.broadcast.data.bean.MessageCenterBean;
import com.alnelio.broadcast.data.bean.SubscribeOrderNewsBean;
import com.alnelio.broadcast.data.bean.SystemNewsBean;
import com.alnelio.broadcast.data.bean.UniversityNewsBean;
import com.alnelio.broadcast.text.view.TextBroadcastDetailActivity;
import com.alnelio.eventbus.EventType;
import com.alnelio.listener.MainPageScrollListener;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.subscribemessage.SubscribeMessageActivity;
import com.alnelio.systemmessage.SystemMessageActivity;
import com.alnelio.task.view.TaskDetailActivity;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;
import com.alnelio.university.H5EditorActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.EspressoIdlingResource;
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

@BindEventBus
public class BroadcastFragment extends BaseFragment implements
        RefreshLayout.RefreshLayoutListener,
        BroadcastLoadData.BroadcastLoadDataListener,
        BroadcastMessageAdapter.OnMessageItemListener,
        BroadcastMessageAdapter.OnMessageItemLongListener,
        BroadcastLoadData.MainPageLoadBannerDataListener,
        BroadcastLoadData.MainPageLoadUnReadMsgCountListener {
    /**
     * Tag for the click and activity-result log lines.
     */
    private static final String TAG = BroadcastFragment.class.getSimpleName();
    /**
     * Bundle key shared by onSaveInstanceState and onActivityCreated, so both must keep using this
     * same constant.
     */
    private static final String SAVE_INSTANCE_KEY_ACTIVITY_URL = "avtivityUrl";

    /**
     * 刷新间隔为十分钟,毫秒单位
     */
    private static final long REFRESH_DURATION = 10 * 60 * 1000;
    /**
     * Request code used when opening OrderDetailActivity for both ORDER_VIEW and PROPRIETARY_ORDER
     * rows; onActivityResult reacts to it only with RESULT_OK.
     */
    private static final int INTENT_START_ORDER_DETAIL_REQUESTCODE = 10010;

    /**
     * Front title image handed to MainPageScrollListener; onHiddenChanged also reads its
     * visibility to choose the status bar style.
     */
    @BindView(R.id.main_page_front_title)
    ImageView mMainPageFrontTitle;
    @BindView(R.id.taskRecyclerView)
    RecyclerView mTaskRecyclerView;
    /**
     * Refresh layout whose delegate is this fragment, so its pull and load-more gestures arrive at
     * onBeginRefreshing and onBeginLoadingMore.
     */
    @BindView(R.id.task_swipeRefreshLayout)
    RefreshLayout mTaskSwipeRefreshLayout;
    @BindView(R.id.main_page_separate_line)
    View mMainPageTitleSeparateView;
    /**
     * Transparent title view, sized to the status bar height in setupFrontTitle and also handed to
     * the scroll listener.
     */
    @BindView(R.id.main_page_title_trans_view)
    View mMainPageTitleTransView;

    /**
     * Sends every network request of this page; it is created in initView and reports back through
     * the listener methods below.
     */
    private BroadcastLoadData mBroadcastLoadDataHelper;
    /**
     * Rows shown by the adapter, which holds this same list. Index 0 is the header bean, followed
     * by decoded message beans, so every change here must be followed by a notify call.
     */
    private LinkedList<Object> mLinkedList;
    /**
     * Raw server models kept alongside the rows. refreshSuccess puts an empty model at index 0
     * opposite the header, and loadMoreSuccess checks incoming batches against this list.
     */
    private LinkedList<BroadcastMessageModel> mBroadcastMessageModelLinkedList;
    private BroadcastMessageAdapter mBroadcastMessageAdapter;
    private Gson mGson;
    /**
     * The one header instance: setters change it in place, so it stays the same object at row 0
     * and a notify is enough to show new header data.
     */
    private BroadcastHeaderBean mHeaderBean;
    /**
     * Holds the refresh_time value written by onBeginRefreshing and read by onHiddenChanged.
     */
    private Preferences mPreferences;
    /**
     * 下拉刷新时间戳
     */
    private long mRefreshBeginTime;
    /**
     * 上拉加载防重复标志符
     */
    private String mLastLoadMoreDataMd5;
    /**
     * Set by onActivityResult, onHiddenChanged and a BROADCAST_MESSAGE_READ event. It is used and
     * cleared in onStart.
     */
    private boolean mNeedRefresh = false;

    /**
     * Main-thread handler for the delayed end of refreshing; onDestroy clears it so no posted
     * runnable runs after the fragment is gone.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Only saved and restored across instance state in the code shown.
     */
    private String mActivityUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout returned by getContentView; views are bound only when
        // that yields a root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            ButterKnife.bind(this, rootView);
        }
        // Sets the immersion style with false when the view is created; onHiddenChanged switches
        // it as the fragment is hidden or shown.
        ImmersiveTools.setImmersionStyle(getActivity(), false);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the read in onActivityCreated under the same key.
        outState.putString(SAVE_INSTANCE_KEY_ACTIVITY_URL, mActivityUrl);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // No saved state means a fresh start, so the field keeps its default.
            mActivityUrl = savedInstanceState.getString(SAVE_INSTANCE_KEY_ACTIVITY_URL);
        }
    }

    @Override
    public void onStart() {
        // The refresh runs before super.onStart, and the load-more MD5 is cleared so the first
        // load-more after the reload is not taken for a repeat of the previous batch.
        if (mNeedRefresh) {
            onBeginRefreshing(mTaskSwipeRefreshLayout);
            mNeedRefresh = false;
            mLastLoadMoreDataMd5 = null;
        }
        super.onStart();
    }

    @Override
    protected int getContentView() {
        return R.layout.main_task_layout;
    }

    @Override
    protected void initView() {
        // The lists are created before the adapter because the adapter is built around mLinkedList
        // itself.
        mBroadcastMessageModelLinkedList = new LinkedList<>();
        mLinkedList = new LinkedList<>();
        mPreferences = Preferences.build(getContext());

        // The fragment is passed three times, as the listener for feed data, banner data and
        // unread counts.
        mBroadcastLoadDataHelper = new BroadcastNetworkLoadDataHelper(
                getContext(), this, this, this);
        mBroadcastMessageAdapter = new BroadcastMessageAdapter(mLinkedList, getContext());
        mGson = new Gson();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mTaskRecyclerView.setLayoutManager(linearLayoutManager);
        mTaskRecyclerView.setAdapter(mBroadcastMessageAdapter);

        // The 175dp and 310dp values are turned into pixels so the distances given to the scroll
        // listener scale with screen density.
        float visibleTopYDistance = PhoneUtils.dip2px(175f);
        float visibleBottomYDistance = PhoneUtils.dip2px(310f);
        setupFrontTitle();
        mTaskRecyclerView.addOnScrollListener(new MainPageScrollListener(getActivity(),
                visibleTopYDistance, visibleBottomYDistance, mMainPageFrontTitle,
                mMainPageTitleTransView, mMainPageTitleSeparateView));

        // Set before the delegate so the layout has its header view when refreshing starts.
        mTaskSwipeRefreshLayout.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        mTaskSwipeRefreshLayout.setDelegate(this);
        mBroadcastMessageAdapter.setOnMessageItemListener(this);
        mBroadcastMessageAdapter.setMessageItemLongListener(this);

        // Places an empty header at row 0 before any data arrives, which keeps mLinkedList from
        // being empty when onBeginLoadingMore reads its last row.
        addBannerData(null, null);
        // Starts the first load through the refresh layout rather than by calling the loader
        // directly.
        mTaskSwipeRefreshLayout.beginRefreshing();
    }

    @Override
    public void onDestroy() {
        // Pending setTimer runnables are dropped below so endRefreshing is not called on a
        // destroyed view.
        super.onDestroy();
        // 移除所有消息和回调，防止内存泄漏
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void refreshSuccess(List<BroadcastMessageModel> list) {
        // Balances the increment made in onBeginRefreshing, whatever the list holds.
        EspressoIdlingResource.decrement();
        // An empty message means no toast; only the delayed endRefreshing runs.
        refreshEndTime("");
        // A null or empty result keeps the rows already shown; only the spinner is stopped.
        if (list != null && !list.isEmpty()) {
            // Both lists are cleared and rebuilt together so they are never left half updated.
            synchronized (BroadcastFragment.class) {
                mBroadcastMessageModelLinkedList.clear();
                mLinkedList.clear();

                mBroadcastMessageModelLinkedList.addAll(0, list);
                // The row list is empty at this point, so inserting at the top keeps the server
                // order: models at 0, 1, 2 land at rows 0, 1, 2 before the header shifts them by
                // one.
                modelList2NewDocList(list, mLinkedList, true);

                // The empty model and the header are both added at index 0 so each list again
                // starts with a header slot.
                mBroadcastMessageModelLinkedList.add(0, new BroadcastMessageModel());
                mLinkedList.add(0, mHeaderBean);
                mBroadcastMessageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshFail(int code, String message) {
        // Balances the refresh increment even on failure, then ends the spinner and shows the
        // server message.
        EspressoIdlingResource.decrement();
        refreshEndTime("");
        CustomTools.showToast(message, false);
    }

    @Override
    public void loadMoreSuccess(List<BroadcastMessageModel> list) {
        // Balances the increment made in onBeginLoadingMore and stops both the load-more footer
        // and the loading indicator before the batch is checked.
        EspressoIdlingResource.decrement();
        mTaskSwipeRefreshLayout.endLoadingMore();
        hindLoading();
        if (list != null && !list.isEmpty()) {
            // The batch is fingerprinted from its ids in order; for ids 101, 102 and 103 the
            // string "101102103" is hashed.
            String md5 = Md5.toMd5(getLastLoadMoreDataIdString(list));
            // A batch with the same fingerprint as the last accepted one is dropped, which stops a
            // repeated response from adding rows twice.
            if (!TextUtils.equals(md5, mLastLoadMoreDataMd5)) {
                // Uses BroadcastMessageModel equality: a batch is skipped only when every model is
                // already present.
                if (!mBroadcastMessageModelLinkedList.containsAll(list)) {
                    mBroadcastMessageModelLinkedList.addAll(list);
                    // The row count is taken before appending, so the insert range covers only
                    // rows actually added. With 20 rows and 5 models of which one has an unknown
                    // type, this notifies an insert of 4 rows at 20.
                    int oldRowCount = mLinkedList.size();
                    modelList2NewDocList(list, mLinkedList, false);
                    mLastLoadMoreDataMd5 = md5;
                    mBroadcastMessageAdapter.notifyItemRangeInserted(
                            oldRowCount, mLinkedList.size() - oldRowCount);
                }
            }
        } else {
            // An empty or null batch means the server has nothing older, so the user is told there
            // is no more.
            CustomTools.showToast(R.string.noMore, false);
        }
    }

    /**
     * Joins ids with no separator; returns null for a null or empty list, and loadMoreSuccess
     * never calls it with one.
     */
    private String getLastLoadMoreDataIdString(List<BroadcastMessageModel> list) {
        String s = null;
        if (null != list && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (BroadcastMessageModel model : list) {
                sb.append(model.getId());
            }
            s = sb.toString();
        }
        return s;
    }

    @Override
    public void loadMoreFail(int code, String message) {
        EspressoIdlingResource.decrement();
        mTaskSwipeRefreshLayout.endLoadingMore();
        hindLoading();
        // Code 1 fails silently; every other code shows the server message.
        if (code != 1) {
            CustomTools.showToast(message, false);
        }
    }

    @Override
    public void loadReservationSuccess(List<DocNewsBean> list) {
        // Reservation orders live in the header, so the header row is redrawn through a full
        // notify.
        mHeaderBean.setReservationOrderList(list);
        mBroadcastMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadUnifiedProtectionSuccess(List<UnifiedProtectionAndGovernanceBean> list) {
        mHeaderBean.setUnifiedProtectionAndGovernanceBeans(list);
        mBroadcastMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadUnReadMsgData(MessageCenterBean data) {
        // Shows the sum of the system and university counts; for 3 and 2 the header gets 5.
        mHeaderBean.setMessageNum(data.getSystemMsgCount() + data.getUniversityMsgCount());
        mBroadcastMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(int code, String message) {
        CustomTools.showToast(message, false);
    }

    @Override
    public void onMessageItemClick(View v, int msgType, Object extraData, int position) {
        switch (msgType) {
            case BroadcastMessageAdapter.DOC_VIEW:
                DocNewsBean docNewsBean = (DocNewsBean) extraData;
                // The article id opens the article, and the message id goes along as the broadcast
                // id.
                Intent intent = new Intent(getActivity(), TextBroadcastDetailActivity.class);
                intent.putExtra("mArticleId", docNewsBean.getArticleid());
                intent.putExtra("mBroadcastId", docNewsBean.getMsgId());
                startActivity(intent);
                Log.d(TAG, "onMessageItemClick: DOC_VIEW>>>>" + docNewsBean.getArticleid());
                break;
            case BroadcastMessageAdapter.ORDER_VIEW:
                OrderNewsBean orderNewsBean = (OrderNewsBean) extraData;
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderNewsBean.getOrderId());
                bundle.putLong("mBroadcastId", orderNewsBean.getMsgId());
                // Order rows always open as non-proprietary, while PROPRIETARY_ORDER rows work the
                // flag out below.
                bundle.putBoolean("isProprietary", false);

                Intent orderNewsIntent = new Intent(getActivity(), OrderDetailActivity.class);
                orderNewsIntent.putExtras(bundle);
                // Opened for a result so a RESULT_OK return schedules a refresh through
                // onActivityResult.
                startActivityForResult(orderNewsIntent, INTENT_START_ORDER_DETAIL_REQUESTCODE);
                Log.d(TAG, "onMessageItemClick: ORDER_VIEW>>>>" + orderNewsBean.getOrderId());
                break;
            case BroadcastMessageAdapter.LINK_VIEW:
                Intent linkNewsIntent = new Intent(v.getContext(), LinkBroadcastDetailActivity.class);
                LinkNewsBean linkNewsBean = (LinkNewsBean) extraData;
                linkNewsIntent.putExtra("url", linkNewsBean.getUrlLink());
                startActivity(linkNewsIntent);
                break;
            case BroadcastMessageAdapter.TASK_VIEW:
                TaskNewsBean taskNewsBean = (TaskNewsBean) extraData;
                Intent taskNewsIntent = new Intent(v.getContext(), TaskDetailActivity.class);
                Bundle taskBundle = new Bundle();
                taskBundle.putLong("broadcastId", taskNewsBean.getMsgId());
                taskBundle.putString("taskId", taskNewsBean.getTaskId());
                taskBundle.putString("isSelfOperatingOrder", taskNewsBean.getTaskType());
                taskNewsIntent.putExtras(taskBundle);
                startActivity(taskNewsIntent);
                break;
            case BroadcastMessageAdapter.PROPRIETARY_ORDER:
                ProprietaryOrderNewBean propNewsBean = (ProprietaryOrderNewBean) extraData;
                boolean isProprietary = false;
                // isProprietary is true only when the order type string equals the SELF_ORDER
                // value written as text; a null or empty type leaves it false.
                if (!TextUtils.isEmpty(propNewsBean.getUserOrderType())) {
                    isProprietary = String.valueOf(OrderEnum.SELF_ORDER.getValue())
                            .equals(propNewsBean.getUserOrderType());
                }
                Bundle proinetaryBundle = new Bundle();
                proinetaryBundle.putString("order_id", propNewsBean.getProprietaryOrderId());
                proinetaryBundle.putLong("mBroadcastId", propNewsBean.getMsgId());
                proinetaryBundle.putBoolean("isProprietary", isProprietary);

                Intent proinetaryIntent = new Intent(getActivity(), OrderDetailActivity.class);
                proinetaryIntent.putExtras(proinetaryBundle);
                startActivityForResult(proinetaryIntent, INTENT_START_ORDER_DETAIL_REQUESTCODE);
                break;
            case BroadcastMessageAdapter.UNIVERSITY_VIEW:
                // The statistics point is recorded before the university message page opens with
                // its own title bar.
                BaiDuStatisticsTool.getInstance(getContext()).
                        addEventPoint(getContext().getString(R.string.bdstatistics_university_msg_click));
                Intent intentMessage = new Intent(v.getContext(), H5EditorActivity.class);
                String url = UrlUtils.getUniversityMessage();
                intentMessage.putExtra("url", url);
                intentMessage.putExtra("showSelfTitle", true);
                startActivity(intentMessage);
                break;
            case BroadcastMessageAdapter.SYSTEM_VIEW:
                // System and subscription rows open their list pages and then record a statistics
                // point.
                gotoActivity(SystemMessageActivity.class);
                BaiDuStatisticsTool.getInstance(getContext()).
                        addEventPoint(getContext().getString(R.string.bdstatistics_system_msg_click));
                break;
            case BroadcastMessageAdapter.SUBSCRIBE_ORDER:
                gotoActivity(SubscribeMessageActivity.class);
                BaiDuStatisticsTool.getInstance(getContext()).
                        addEventPoint(getContext().getString(R.string.bdstatistics_subscribe_order_msg_click));
                break;
            case BroadcastMessageAdapter.HERO_LINK:
                Intent heroIntent = new Intent(v.getContext(), LinkBroadcastDetailActivity.class);
                HeroLinkBean heroLinkBean = (HeroLinkBean) extraData;
                heroIntent.putExtra("url", heroLinkBean.getUrlLink());
                // Hero links use the same detail page as plain links but pass a fixed title from
                // resources.
                heroIntent.putExtra("title", getActivity().getString(R.string.hero_post_detail));
                startActivity(heroIntent);
                break;
        }
    }

    @Override
    public void onMessageItemLongClick(View view, int msgType, Object extraData, long newsId, int position) {
        showDeleteConfirmDialog(position, newsId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "requestCode:" + requestCode + "resultCode:" + resultCode);
        // Only a RESULT_OK return from order detail raises mNeedRefresh; other results leave the
        // feed as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case INTENT_START_ORDER_DETAIL_REQUESTCODE:
                    mNeedRefresh = true;
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // refresh_time is written in onBeginRefreshing; the default 0 makes the gap huge, so a
        // page that has never refreshed always qualifies. Refreshed at T and shown at T plus
        // 660000 ms, the gap is more than 600000, so the flag is set.
        long oldRefreshTime = mPreferences.getLong("refresh_time", 0L);
        if (!hidden) {
            if (CustomTools.getCurrentTimeMillis() - oldRefreshTime > REFRESH_DURATION) {
                // 更新页面数据,仅在页面从隐藏到显示的时候才会触发
                mNeedRefresh = true;
            }
        }
        // When shown, the style is first set to false and then switched to true if the front title
        // is visible, so the final style follows the title state.
        if (hidden) {
            // 即将隐藏正在显示的这个界面
            ImmersiveTools.setImmersionStyle(getActivity(), true);
        } else {
            // 即将显示这个界面
            ImmersiveTools.setImmersionStyle(getActivity(), false);
            if (mMainPageFrontTitle.getVisibility() == View.VISIBLE) {
                ImmersiveTools.setImmersionStyle(getActivity(), true);
            }
        }

        // The base call comes after the flag and status bar changes have been made.
        super.onHiddenChanged(hidden);
    }

    @Override
    protected String getStatisticsName() {
        // The class name serves as the statistics page name.
        return this.getClass().getName();
    }

    /**
     * 将广播数据转换为对应类型的消息并加入列表,addTop为true时按顺序插入到列表头部
     */
    private void modelList2NewDocList(List<BroadcastMessageModel> data, LinkedList<Object> docList, boolean addTop) {
        // Null data or a null target list adds nothing.
        if (data != null && docList != null) {
            int index = 0;
            for (int i = 0; i < data.size(); i++) {
                Object doc = model2NewsDoc(data.get(i));
                if (doc != null) {
                    // index grows only when a bean is inserted, so models that yield null leave no
                    // gap and the rest keep their order at the top.
                    if (addTop) {
                        docList.add(index, doc);
                        ++index;
                    } else {
                        docList.add(doc);
                    }
                }
            }
        }
    }

    /**
     * 按广播类型解析内容,解析失败时返回带错误标题的消息,未知类型返回null
     */
    private Object model2NewsDoc(final BroadcastMessageModel model) {
        // Returns null for a null model, an empty type or an unknown type, and
        // modelList2NewDocList skips those.
        Object resultNewsBean = null;
        if (model == null || TextUtils.isEmpty(model.getType())) {
            return resultNewsBean;
        } else if ("doc".equals(model.getType())) {
            // Every branch follows the same steps: Gson decodes content into that type's bean,
            // then news_time times 1000L, the read time and the model id are copied in. The long
            // literal keeps the product in long, so 1700000000 becomes 1700000000000 without int
            // overflow.
            try {
                resultNewsBean = mGson.fromJson(model.getContent(), DocNewsBean.class);
                ((DocNewsBean) resultNewsBean).setMsgTime(model.getNews_time() * 1000L);
                ((DocNewsBean) resultNewsBean).setReadTime(model.getRead_time());
                ((DocNewsBean) resultNewsBean).setMsgId(model.getId());
            } catch (JsonSyntaxException e) {
                // On malformed JSON the row is still produced: an empty bean titled with the
                // parse-error string plus the model id, carrying that id as its message id.
                e.printStackTrace();
                resultNewsBean = new DocNewsBean();
                ((DocNewsBean) resultNewsBean).setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                ((DocNewsBean) resultNewsBean).setMsgId(model.getId());
            }
        } else if ("order".equals(model.getType())) {
            // "order" content becomes an OrderNewsBean, which ORDER_VIEW rows open in order
            // detail.
            try {
                resultNewsBean = mGson.fromJson(model.getContent(), OrderNewsBean.class);
                ((OrderNewsBean) resultNewsBean).setMsgTime(model.getNews_time() * 1000L);
                ((OrderNewsBean) resultNewsBean).setReadTime(model.getRead_time());
                ((OrderNewsBean) resultNewsBean).setMsgId(model.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                resultNewsBean = new OrderNewsBean();
                ((OrderNewsBean) resultNewsBean).setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                ((OrderNewsBean) resultNewsBean).setMsgId(model.getId());
            }
        } else if ("link".equals(model.getType())) {
            // "link" content becomes a LinkNewsBean whose url the LINK_VIEW click opens.
            try {
                resultNewsBean = mGson.fromJson(model.getContent(), LinkNewsBean.class);
                ((LinkNewsBean) resultNewsBean).setMsgTime(model.getNews_time() * 1000L);
                ((LinkNewsBean) resultNewsBean).setReadTime(model.getRead_time());
                ((LinkNewsBean) resultNewsBean).setMsgId(model.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                resultNewsBean = new LinkNewsBean();
                ((LinkNewsBean) resultNewsBean).setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                ((LinkNewsBean) resultNewsBean).setMsgId(model.getId());
            }
        } else if ("task".equals(model.getType())) {
            try {
                resultNewsBean = mGson.fromJson(model.getContent(), TaskNewsBean.class);
                ((TaskNewsBean) resultNewsBean).setMsgTime(model.getNews_time() * 1000L);
                ((TaskNewsBean) resultNewsBean).setReadTime(model.getRead_time());
                ((TaskNewsBean) resultNewsBean).setMsgId(model.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                resultNewsBean = new TaskNewsBean();
                ((TaskNewsBean) resultNewsBean).setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                ((TaskNewsBean) resultNewsBean).setMsgId(model.getId());
            }
        } else if ("proprietaryOrder".equals(model.getType())) {
            // "proprietaryOrder" content becomes a ProprietaryOrderNewBean, whose user order type
            // later sets the isProprietary flag.
            try {
                resultNewsBean = mGson.fromJson(model.getContent(), ProprietaryOrderNewBean.class);
                ((ProprietaryOrderNewBean) resultNewsBean).setMsgTime(model.getNews_time() * 1000L);
                ((ProprietaryOrderNewBean) resultNewsBean).setReadTime(model.getRead_time());
                ((ProprietaryOrderNewBean) resultNewsBean).setMsgId(model.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                resultNewsBean = new ProprietaryOrderNewBean();
                ((ProprietaryOrderNewBean) resultNewsBean).setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                ((ProprietaryOrderNewBean) resultNewsBean).setMsgId(model.getId());
            }
        } else if ("system".equals(model.getType())) {
            try {
                resultNewsBean = mGson.fromJson(model.getContent(), SystemNewsBean.class);
                ((SystemNewsBean) resultNewsBean).setMsgTime(model.getNews_time() * 1000L);
                ((SystemNewsBean) resultNewsBean).setReadTime(model.getRead_time());
                ((SystemNewsBean) resultNewsBean).setMsgId(model.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                resultNewsBean = new SystemNewsBean();
                ((SystemNewsBean) resultNewsBean).setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                ((SystemNewsBean) resultNewsBean).setMsgId(model.getId());
            }
        } else if ("university".equals(model.getType())) {
            try {
                resultNewsBean = mGson.fromJson(model.getContent(), UniversityNewsBean.class);
                ((UniversityNewsBean) resultNewsBean).setMsgTime(model.getNews_time() * 1000L);
                ((UniversityNewsBean) resultNewsBean).setReadTime(model.getRead_time());
                ((UniversityNewsBean) resultNewsBean).setMsgId(model.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                resultNewsBean = new UniversityNewsBean();
                ((UniversityNewsBean) resultNewsBean).setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                ((UniversityNewsBean) resultNewsBean).setMsgId(model.getId());
            }
        } else if ("predemand".equals(model.getType())) {
            // "predemand" content becomes a SubscribeOrderNewsBean.
            try {
                resultNewsBean = mGson.fromJson(model.getContent(), SubscribeOrderNewsBean.class);
                ((SubscribeOrderNewsBean) resultNewsBean).setMsgTime(model.getNews_time() * 1000L);
                ((SubscribeOrderNewsBean) resultNewsBean).setReadTime(model.getRead_time());
                ((SubscribeOrderNewsBean) resultNewsBean).setMsgId(model.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                resultNewsBean = new SubscribeOrderNewsBean();
                ((SubscribeOrderNewsBean) resultNewsBean).setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                ((SubscribeOrderNewsBean) resultNewsBean).setMsgId(model.getId());
            }
        } else if ("herolink".equals(model.getType())) {
            // "herolink" content becomes a HeroLinkBean, opened with the hero post title.
            try {
                resultNewsBean = mGson.fromJson(model.getContent(), HeroLinkBean.class);
                ((HeroLinkBean) resultNewsBean).setMsgTime(model.getNews_time() * 1000L);
                ((HeroLinkBean) resultNewsBean).setReadTime(model.getRead_time());
                ((HeroLinkBean) resultNewsBean).setMsgId(model.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                resultNewsBean = new HeroLinkBean();
                ((HeroLinkBean) resultNewsBean).setTitle(getString(R.string.broadcast_parse_error) + model.getId());
                ((HeroLinkBean) resultNewsBean).setMsgId(model.getId());
            }
        }

        // Still null here when no type string matched.
        return resultNewsBean;
    }

    @Override
    public void onBeginRefreshing(RefreshLayout refreshLayout) {
        // The start time is kept both for refreshEndTime and for the refresh_time preference
        // below.
        mRefreshBeginTime = System.currentTimeMillis();
        long startId = 0;
        // The id of the first row is sent as the refresh start point; with an empty list it is 0.
        if (mLinkedList.size() == 0) {
            startId = 0;
        } else {
            Object object = mLinkedList.getFirst();
            // When the first row is the header bean no branch matches and startId stays 0.
            if (object instanceof DocNewsBean) {
                startId = ((DocNewsBean) object).getMsgId();
            } else if (object instanceof OrderNewsBean) {
                startId = ((OrderNewsBean) object).getMsgId();
            } else if (object instanceof LinkNewsBean) {
                startId = ((LinkNewsBean) object).getMsgId();
            } else if (object instanceof TaskNewsBean) {
                startId = ((TaskNewsBean) object).getMsgId();
            } else if (object instanceof ProprietaryOrderNewBean) {
                startId = ((ProprietaryOrderNewBean) object).getMsgId();
            } else if (object instanceof UniversityNewsBean) {
                startId = ((UniversityNewsBean) object).getMsgId();
            } else if (object instanceof SystemNewsBean) {
                startId = ((SystemNewsBean) object).getMsgId();
            } else if (object instanceof SubscribeOrderNewsBean) {
                startId = ((SubscribeOrderNewsBean) object).getMsgId();
            } else if (object instanceof HeroLinkBean) {
                startId = ((HeroLinkBean) object).getMsgId();
            }
        }
        //数据加载ing
        EspressoIdlingResource.increment();
        // Stamped as the request starts, so the ten-minute check in onHiddenChanged measures from
        // the last pull, not from when data arrived.
        mPreferences.putLong("refresh_time", mRefreshBeginTime);
        // The feed, banner, reservation, unified protection and unread requests go out together;
        // each answers through its own callback and updates only its own part.
        mBroadcastLoadDataHelper.refreshData(startId);
        mBroadcastLoadDataHelper.loadMainPageBannerInfo();// 加载banner
        mBroadcastLoadDataHelper.loadReservationOrderInfo();  // 加载预约订单
        mBroadcastLoadDataHelper.loadUnifiedProtectionAndGovernanceInfo(); // 加载统防统治
        // 加载未读消息数
        mBroadcastLoadDataHelper.getUnReadMessageNum(
                mGson.toJson(new int[]{32, 64}));
    }

    @Override
    public boolean onBeginLoadingMore(RefreshLayout refreshLayout) {
        //数据加载ing
        EspressoIdlingResource.increment();
        showLoading();
        long lastId = 0;
        // getLast relies on mLinkedList holding at least the header row; with only the header
        // present no branch matches and lastId stays 0.
        Object object = mLinkedList.getLast();
        if (object instanceof DocNewsBean) {
            lastId = ((DocNewsBean) object).getMsgId();
        } else if (object instanceof OrderNewsBean) {
            lastId = ((OrderNewsBean) object).getMsgId();
        } else if (object instanceof LinkNewsBean) {
            lastId = ((LinkNewsBean) object).getMsgId();
        } else if (object instanceof TaskNewsBean) {
            lastId = ((TaskNewsBean) object).getMsgId();
        } else if (object instanceof ProprietaryOrderNewBean) {
            lastId = ((ProprietaryOrderNewBean) object).getMsgId();
        } else if (object instanceof SystemNewsBean) {
            lastId = ((SystemNewsBean) object).getMsgId();
        } else if (object instanceof UniversityNewsBean) {
            lastId = ((UniversityNewsBean) object).getMsgId();
        } else if (object instanceof SubscribeOrderNewsBean) {
            lastId = ((SubscribeOrderNewsBean) object).getMsgId();
        } else if (object instanceof HeroLinkBean) {
            lastId = ((HeroLinkBean) object).getMsgId();
        }
        // The last row's id marks where older messages should continue.
        mBroadcastLoadDataHelper.loadMoreData(lastId);
        return true;
    }

    private void refreshEndTime(String msg) {
        // Skipped until a refresh has started, so endRefreshing is never posted without one.
        if (mRefreshBeginTime != 0) {
            long endTime = System.currentTimeMillis();
            long timer = endTime - mRefreshBeginTime;
            // The elapsed time is adjusted by CustomTools.checkRefreshTime and then used as the
            // delay before the spinner ends.
            timer = CustomTools.checkRefreshTime(timer);
            setTimer(timer, msg);
        }
    }

    private void setTimer(long timer, final String msg) {
        // Posted on the main handler, so the toast and endRefreshing run on the UI thread and are
        // removed in onDestroy.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
                mTaskSwipeRefreshLayout.endRefreshing();
            }
        }, timer);
    }

    private void showToast(String msg) {
        // Empty or null messages are skipped, so refreshEndTime("") shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        }
    }

    /**
     * 弹出确认删除对话框
     */
    private void showDeleteConfirmDialog(final int deletePosition, final long broadcastId) {
        // The position and id are captured at long-press time and used unchanged when the server
        // answers.
        CustomDialog confirmDialog = new CustomDialog(getContext());
        confirmDialog.setMessage(getString(R.string.delete_broadcast_tip));
        // The cancel button has no listener, so it only dismisses the dialog.
        confirmDialog.setNegativeButton(0, getString(R.string.cancel), null);
        confirmDialog.setPositiveButton(0, getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The loading indicator is hidden in both the success and the failure callback.
                showLoading();
                ArrayList<Long> ids = new ArrayList<>();
                // The delete call takes a list, here holding just the one id.
                ids.add(broadcastId);
                mBroadcastLoadDataHelper.deleteBroadcast(ids, new BroadcastLoadData.BroadcastDeleteDataListener() {
                    @Override
                    public void deleteSuccess() {
                        hindLoading();
                        // The row is removed only after the server confirms the deletion.
                        deleteLocalBroadcast(deletePosition);
                    }

                    @Override
                    public void deleteFail(int code, String message) {
                        hindLoading();
                        if (!TextUtils.isEmpty(message)) {
                            CustomTools.showToast(message, false);
                        } else {
                            // With no message text the error code is turned into a string
                            // resource.
                            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(code), false);
                        }
                    }
                });
                // Reports the click to Sensors Data after the request is sent.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        confirmDialog.show();
    }

    private void deleteLocalBroadcast(int deletePosition) {
        // Removes the row by the position captured at long-press time.
        mLinkedList.remove(deletePosition);
        mBroadcastMessageAdapter.notifyItemRemoved(deletePosition);
        // If the removed row was not the last one, the rows after it are rebound so their
        // positions match the shortened list.
        if (deletePosition != mLinkedList.size()) {
            mBroadcastMessageAdapter.notifyItemRangeChanged(deletePosition, mBroadcastMessageAdapter.getItemCount());
        }
        //删除后如果已显示到列表底部,应当接着加载更多广播
        if (isRecycle2Bottom()) {
            // Passing null is fine because onBeginLoadingMore never reads its argument.
            onBeginLoadingMore(null);
        }
    }

    private boolean isRecycle2Bottom() {
        // The cast holds because initView installs a LinearLayoutManager.
        LinearLayoutManager recyclerLayoutManager = (LinearLayoutManager) mTaskRecyclerView.getLayoutManager();
        int lastVisableItemPosition = recyclerLayoutManager.findLastVisibleItemPosition();
        // True when the last item is on screen; with 10 items and last visible position 9, it
        // returns true.
        return lastVisableItemPosition == recyclerLayoutManager.getItemCount() - 1;
    }

    @Override
    public void onLoadBannerData(BannerListBean data) {
        // A null response leaves the current banners untouched.
        if (data != null) {
            List<BannerListBean.PicInfo> list = data.getData();
            ArrayList<ShufflingImageBean> picList = new ArrayList<>();
            ArrayList<String> photoList = new ArrayList<>();
            // Builds two lists in the same order: image beans with their jump urls, and plain
            // image urls; null entries are skipped in both.
            for (int i = 0; i < ListUtils.getCount(list); i++) {
                BannerListBean.PicInfo picInfo = ListUtils.getItem(list, i);
                if (picInfo != null) {
                    ShufflingImageBean shufflingImageBean = new ShufflingImageBean();
                    shufflingImageBean.setUrl(picInfo.getPicUrl());
                    shufflingImageBean.setClickUrl(picInfo.getJumpUrl());
                    ListUtils.add(picList, shufflingImageBean);
                    ListUtils.add(photoList, picInfo.getPicUrl());
                }
            }
            // Stores the lists in the header and notifies; the notify after it repeats that
            // notification.
            addBannerData(picList, photoList);
            mBroadcastMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadBannerDataFailed(int code, String message) {
        // A banner failure only shows the message and keeps the existing banners.
        CustomTools.showToast(message, false);
    }

    /**
     * 添加banner数据
     *
     * @param picList
     */
    private void addBannerData(ArrayList<ShufflingImageBean> picList, ArrayList<String> photoList) {
        // Created on first use; initView calls this with nulls to set the header up before any
        // data arrives.
        if (mHeaderBean == null) {
            mHeaderBean = new BroadcastHeaderBean();
        }
        // A null argument keeps the value already stored, so one list can be set without clearing
        // the other.
        if (picList != null) {
            mHeaderBean.setBannerList(picList);
        }
        if (photoList != null) {
            mHeaderBean.setPhoneList(photoList);
        }
        // The header is put at row 0 only when it is not already there, which keeps a second
        // header row from being added.
        if (!(ListUtils.getItem(mLinkedList, 0) instanceof BroadcastHeaderBean)) {
            ListUtils.add(mLinkedList, 0, mHeaderBean);
        }
        mBroadcastMessageAdapter.notifyDataSetChanged();
    }

    /**
     * 设置前置头
     */
    private void setupFrontTitle() {
        //透明TitleView设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Resources.getColor with a theme argument needs API 23, hence the version check;
            // older versions keep the layout's background.
            mMainPageTitleTransView.setBackgroundColor(getResources().getColor(R.color.white, null));
        }
        // The height comes from the status bar, so the transparent view covers exactly the area
        // behind it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                PhoneUtils.getStatusBarHeight(getActivity()));
        mMainPageTitleTransView.setLayoutParams(layoutParams);
    }

    @Override
    public void onReceiveEvent(Event event) {
        // The base class handles the event first.
        super.onReceiveEvent(event);
        // 刷新广播页面-banner
        if (event.getEventType() == EventType.MAIN_UNIVERSITY_CLICK) {
            // Row 0 is the header, so this redraws only that row.
            mBroadcastMessageAdapter.notifyItemChanged(0);
        }

        // 设置红点显示
        if (event.getEventType() == EventType.MAIN_EVENT_ENTRANCE_CLICK) {
            // Also redraws only the header row for this event.
            mBroadcastMessageAdapter.notifyItemChanged(0);
        }
        // 推送通知界面
        if (event.getEventType() == CommonEventType.BROADCAST_MESSAGE_READ) {
            // Only marks the feed; the reload waits for the next onStart.
            mNeedRefresh = true;
        }
    }
}
