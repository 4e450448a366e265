/*
 * Loads broadcast messages for the current user. It asks the server for new messages, stores them
 * with their read-state rows in the local database, then reads the list back from the database
 * with read times filled in. Results go to a BroadcastLoadDataListener through the shared
 * UIHandler. Callers start with refreshData(Long), which records show_id, looks up the newest
 * stored id on a worker thread, then calls refreshData(long, boolean). The network callback reads
 * the show_id and isInit fields set by that call. When a page comes back full, another request is
 * made from the new newest id. When the network is down or fails, cached rows are delivered
 * instead.
 */
package com.alnelio.utils.broadcastdata;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.bean.BroadcastMessageBean;
import com.alnelio.bean.BroadcastMessageModel;
import com.alnelio.bean.BroadcastReadStateModel;
import com.alnelio.db.BroadcastNewsHelper;
import com.alnelio.db.BroadcastReadStateHelper;
import com.alnelio.db.DbUtil;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 加载广播消息数据
 */

public class BroadcastLoadDataHelper {

    private static final String TAG = "BroadcastLoadDataHelper";
    /**
     * COUNT serves as the size of the local top-rows query and as the page size that triggers
     * another request.
     */
    private static final int COUNT = 30;
    private static final int LIMIT = 30;
    private BroadcastLoadDataListener mBroadcastLoadDataListener;
    private Context mContext;
    private BroadcastNewsHelper mBroadcastNewsHelper;
    private BroadcastReadStateHelper mBroadcastReadStateHelper;
    private Preferences mPreference;
    /**
     * This is the lower id bound for range queries when not in init mode. Only refreshData(Long)
     * sets it, and a value of 0 there selects init mode.
     */
    private Long show_id;
    /**
     * Overwritten on every request. It picks the top-COUNT query over the show_id range query.
     */
    private boolean isInit;
    private long uid;

    //错误类型
    //无数据
    public static final int ERROR_NO_DATA = 1;
    //网络请求错误
    public static final int ERROR_NETWORK_FAIL = 2;
    //其他错误
    public static final int ERROR_OTHER = 3;
    //查询数据库错误
    public static final int ERROR_QUERYDB = 4;

    /**
     * The user id is parsed here once, so a non-numeric id throws NumberFormatException during
     * construction.
     */
    public BroadcastLoadDataHelper(Context context, BroadcastLoadDataListener listener) {
        mBroadcastNewsHelper = DbUtil.getBroadcastNewsHelper();
        mBroadcastReadStateHelper = DbUtil.getBroadcastReadStateHelper();
        mContext = context;
        mPreference = Preferences.build(context);
        mBroadcastLoadDataListener = listener;
        uid = Long.parseLong(AccountInfo.getInstance().getUserId());
    }

    /**
     * Requests up to LIMIT messages relative to id with direction "up". The reply is handled by
     * mNetWorkThreadListener, which reads isInit and show_id from the fields.
     */
    public void refreshData(final long id, final boolean isInit) {
        this.isInit = isInit;
        if (NetWorkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            Log.d(TAG, "refreshData: uid" + uid);
            Log.d(TAG, "refreshData: id" + id);
            Log.d(TAG, "refreshData: show_id" + show_id);
            NetWorkActions.getInstance().getBroadcastMessage(uid, LIMIT, id, "up", null, mNetWorkThreadListener, TAG);
        } else {
            // When offline the listener always gets refreshFail first, and may still get cached
            // rows afterwards through refreshSuccess.
            mBroadcastLoadDataListener.refreshFail(ERROR_NETWORK_FAIL, mContext.getString(R.string.network_err));
            // A zero id skips the database entirely and sends a second refreshFail with the
            // no_data message.
            if (id != 0) {
                // The database is queried on a new thread, and the result is posted back to
                // UIHandler before the listener is called.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        final List<BroadcastMessageModel> broadCastNewsBeen;
                        if (isInit) {
                            broadCastNewsBeen = mBroadcastNewsHelper.queryTopNews(COUNT);
                        } else {
                            broadCastNewsBeen = mBroadcastNewsHelper.getNewsBetweenId(show_id, id);
                        }
                        addReadStateToBroadcastMessageModelList(broadCastNewsBeen);
                        NetWorkManager.getInstance().UIHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                // An empty cache gives no further callback beyond the earlier
                                // refreshFail.
                                if (broadCastNewsBeen != null && broadCastNewsBeen.size() > 0) {
                                    mBroadcastLoadDataListener.refreshSuccess(broadCastNewsBeen);
                                }
                            }
                        });
                    }
                }).start();
            } else {
                mBroadcastLoadDataListener.refreshFail(ERROR_NETWORK_FAIL, mContext.getString(R.string.no_data));
            }

        }

    }

    /**
     * Changes the given models in place, setting each read_time from the read-state table by
     * message id. A null or empty list is left alone.
     */
    private void addReadStateToBroadcastMessageModelList(List<BroadcastMessageModel> broadCastNewsBeenList) {
        if (broadCastNewsBeenList != null && broadCastNewsBeenList.size() > 0) {
            for (int i = 0; i < broadCastNewsBeenList.size(); i++) {
                BroadcastMessageModel broadcastMessageModel = broadCastNewsBeenList.get(i);
                long readState = mBroadcastReadStateHelper.getReadStateFromId(broadcastMessageModel.getId());
                broadcastMessageModel.setRead_time(readState);
            }

        }
    }

    /**
     * Does the database work first and then posts to UIHandler, so listener methods run on that
     * handler's thread.
     */
    private BaseRequest.NetWorkThreadListener<BroadcastMessageBean> mNetWorkThreadListener = new BaseRequest.NetWorkThreadListener<BroadcastMessageBean>() {

        @Override
        public void onResponse(final BroadcastMessageBean result) {
            // Errno 0 means success: the page is saved, then the shown list is read back from the
            // database so it includes earlier stored rows and their read states.
            if (result.getErrno() == 0) {
                saveToDb(result);
                // Read after saving, so it includes the page just stored. It sets the end of the
                // range and the starting id of any follow-up request.
                final Long latestNewsId = mBroadcastNewsHelper.getLatestNewsId();

                final List<BroadcastMessageModel> broadcastMessageModels;

                if (!isInit) {
                    broadcastMessageModels = mBroadcastNewsHelper.getNewsBetweenId(show_id, latestNewsId);
                } else {
                    broadcastMessageModels = mBroadcastNewsHelper.queryTopNews(COUNT);
                }
                addReadStateToBroadcastMessageModelList(broadcastMessageModels);
                final List<BroadcastMessageModel> finalBroadcastMessageModels = broadcastMessageModels;
                NetWorkManager.getInstance().UIHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (finalBroadcastMessageModels != null && finalBroadcastMessageModels.size() != 0) {
                            Log.d(TAG, "run: result>>>" + result.getData());
                            // The raw response is converted again only to count this round's page.
                            // With 30 items (COUNT) another request is made from latestNewsId, and
                            // nothing is delivered until a shorter page arrives. With 12 items the
                            // database list is delivered.
                            List<BroadcastMessageModel> broadcastMessageModels = getBroadcastNewsFromMessage(result);

                            // 本次返回满一页时继续请求更新的数据
                            if (broadcastMessageModels != null && broadcastMessageModels.size() == COUNT) {
                                Log.d(TAG, "run: 再次请求网络请求最新数据>>>>>>" + latestNewsId);
                                refreshData(latestNewsId, isInit);
                            } else {
                                Log.d(TAG, "run: broadcastMessageModels.size>>>" + finalBroadcastMessageModels.size());
                                mBroadcastLoadDataListener.refreshSuccess(finalBroadcastMessageModels);
                            }
                        } else {
                            // Sent when the database list is empty even though the server reported
                            // success.
                            mBroadcastLoadDataListener.refreshFail(ERROR_NO_DATA, mContext.getString(R.string.load_no_data));
                        }
                    }
                });
            } else {
                // On a non-zero errno the server error is reported first. Then up to COUNT stored
                // rows from show_id, in descending order, are delivered, or else a second
                // refreshFail is sent.
                final List<BroadcastMessageModel> broadCastNewsBeen = mBroadcastNewsHelper.getNewsFromIdByDescentOrder(show_id, COUNT);
                addReadStateToBroadcastMessageModelList(broadCastNewsBeen);
                NetWorkManager.getInstance().UIHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mBroadcastLoadDataListener.refreshFail(result.getErrno(), result.getErrmsg());
                        if (broadCastNewsBeen != null && broadCastNewsBeen.size() > 0) {
                            mBroadcastLoadDataListener.refreshSuccess(broadCastNewsBeen);
                        } else {
                            mBroadcastLoadDataListener.refreshFail(ERROR_NETWORK_FAIL, mContext.getString(R.string.no_data));
                        }
                    }
                });

            }
        }

        // On request failure the range from show_id to the newest stored id is read, without
        // checking isInit. Cached rows win over the error, which is only reported when no rows are
        // found.
        @Override
        public void onFailure(final int errorCode, final String response) {
            List<BroadcastMessageModel> broadcastMessageModels;
            broadcastMessageModels = mBroadcastNewsHelper.getNewsBetweenId(show_id, mBroadcastNewsHelper.getLatestNewsId());
            addReadStateToBroadcastMessageModelList(broadcastMessageModels);
            final List<BroadcastMessageModel> finalBroadcastMessageModels = broadcastMessageModels;
            NetWorkManager.getInstance().UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    NetWorkManager.getInstance().UIHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (finalBroadcastMessageModels != null && finalBroadcastMessageModels.size() > 0) {
                                mBroadcastLoadDataListener.refreshSuccess(finalBroadcastMessageModels);
                            } else {
                                mBroadcastLoadDataListener.refreshFail(errorCode, response);
                            }
                        }
                    });
                }
            });

        }

    };

    /**
     * Public entry point. It returns with no callback when the user id is empty or reading it
     * throws a RuntimeException. Otherwise it records the refresh time, fetches the newest local
     * id off the UI thread, and calls refreshData on UIHandler, using init mode when show_id is 0.
     */
    public void refreshData(final Long show_id) {
        try {
            if (TextUtils.isEmpty(AccountInfo.getInstance().getUserId())) {
                return;
            }
        } catch (RuntimeException e) {
            return;
        }
        this.show_id = show_id;
        mPreference.putLong("refresh_time", CustomTools.getCurrentTimeMillis());
        new Thread(new Runnable() {

            @Override
            public void run() {
                final Long latestNewsId = mBroadcastNewsHelper.getLatestNewsId();
                Log.d(TAG, "run: ");
                NetWorkManager.getInstance().UIHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        refreshData(latestNewsId, (show_id == 0));
                    }
                });

            }
        }).start();
    }

    /**
     * Runs after every save, so rows the news helper counts as expired are pruned on each
     * successful fetch.
     */
    private void deleteExpiredData() {
        DbUtil.getBroadcastNewsHelper().deleteExpiredData();
    }

    /**
     * Nothing is written when the result is null or its data list is null or empty. Otherwise
     * messages are saved first, then a read-state row with time 0 and flag false for each id, then
     * expired rows are deleted.
     */
    private void saveToDb(BroadcastMessageBean result) {
        if (result != null) {
            Log.d(TAG, "saveToDb: " + result.toString());
            List<BroadcastMessageModel> broadcastMessageModels = getBroadcastNewsFromMessage(result);
            if (broadcastMessageModels != null) {
                mBroadcastNewsHelper.saveOrUpdate(broadcastMessageModels);
                mBroadcastReadStateHelper.saveOrUpdate(getBroadcastReadStateModelFromMessageModel(broadcastMessageModels));
                deleteExpiredData();
            }
        }
    }

    /**
     * Handles load-more replies. An empty success page is reported through refreshFail with
     * load_no_data rather than loadMoreFail. A non-empty page goes to loadMoreSuccess, and a
     * non-zero errno goes to loadMoreFail.
     */
    private BaseRequest.Listener<BroadcastMessageBean> mLoadListener = new BaseRequest.Listener<BroadcastMessageBean>() {

        @Override
        public void onResponse(BroadcastMessageBean result, boolean isFromCache) {
            if (result.getErrno() == 0) {
                if (result.getData().size() == 0) {
                    mBroadcastLoadDataListener.refreshFail(ERROR_NO_DATA, mContext.getString(R.string.load_no_data));
                } else {
                    mBroadcastLoadDataListener.loadMoreSuccess(getBroadcastNewsFromMessage(result));
                }
            } else {
                mBroadcastLoadDataListener.loadMoreFail(result.getErrno(), result.getErrmsg());
            }
        }


        @Override
        public void onFailure(int errorCode, Request response) {
            mBroadcastLoadDataListener.loadMoreFail(errorCode, response.body().toString());
        }
    };

    /**
     * 刷新数据监听
     */
    public interface BroadcastLoadDataListener {
        /**
         * A single refresh can call refreshFail and then refreshSuccess, or refreshFail twice, so
         * implementations should not treat refreshFail as final.
         */
        void refreshSuccess(List<BroadcastMessageModel> broadcastMessageModels);

        void refreshFail(int errNo, String errMsg);

        void loadMoreSuccess(List<BroadcastMessageModel> broadcastMessageModels);

        void loadMoreFail(int errNo, String errMsg);
    }

    /**
     * 将广播消息bean数据类型转化为BroadcastMessageModel类型
     */
    private List<BroadcastMessageModel> getBroadcastNewsFromMessage(BroadcastMessageBean result) {
        // Returns null, not an empty list, when data is null or empty. Each DataBean becomes a
        // model with read time 0 and flag false, with its text taken through toString.
        List<BroadcastMessageModel> mList = null;
        List<BroadcastMessageBean.DataBean> data = result.getData();
        Log.d(TAG, "getBroadcastNewsFromMessage: BroadcastMessageBean.DataBean>data>>" + data);
        if (data != null && data.size() > 0) {
            mList = new ArrayList<>();
            for (BroadcastMessageBean.DataBean dataBean : data) {
                Log.d(TAG, "getBroadcastNewsFromMessage: getText>>>" + dataBean.getId() + " " + dataBean.getText().toString());
                BroadcastMessageModel mBroadcastNewsBean = new BroadcastMessageModel(dataBean.getId(), dataBean.getContentype(), dataBean.getText().toString(), dataBean.getTime(), Long.parseLong("0"), false);
                mList.add(mBroadcastNewsBean);
            }

        }

        return mList;
    }

    /**
     * Builds one read-state model per message id with 0L and false, and returns null for null or
     * empty input.
     */
    private List<BroadcastReadStateModel> getBroadcastReadStateModelFromMessageModel(List<BroadcastMessageModel> result) {
        List<BroadcastReadStateModel> mList = null;
        if (result != null && result.size() > 0) {
            mList = new ArrayList<>();
            for (BroadcastMessageModel dataBean : result) {
                mList.add(new BroadcastReadStateModel(dataBean.getId(), 0L, false));
            }

        }
        return mList;
    }
}
