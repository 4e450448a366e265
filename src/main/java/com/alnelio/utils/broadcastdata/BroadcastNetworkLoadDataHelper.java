package com.alnelio.utils.broadcastdata;

import android.content.Context;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.R;
import com.alnelio.bean.BannerListBean;
import com.alnelio.bean.BroadcastMessageBean;
import com.alnelio.bean.BroadcastMessageModel;
import com.alnelio.bean.BroadcastReadStateModel;
import com.alnelio.bean.CommonBean;
import com.alnelio.bean.DocNewsBean;
import com.alnelio.broadcast.data.bean.MessageCenterBean;
import com.alnelio.broadcast.data.bean.UnReadMsgNetBean;
import com.alnelio.db.BroadcastNewsHelper;
import com.alnelio.db.BroadcastReadStateHelper;
import com.alnelio.db.DbUtil;
import com.alnelio.network.NetWorkActions;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Loads broadcast, system, reservation and unified protection messages over the network and
 * reports them to the listeners passed to the constructor. mBroadcastLoadDataListener and
 * mUnReadMsgCountListener are called without null checks, so they must be non-null for the methods
 * that use them. Only the banner listener may be null.
 */
public class BroadcastNetworkLoadDataHelper implements BroadcastLoadData {
    private static final String TAG = "BroadcastNetworkLoadDataHelper";
    private static final int LIMIT = 30;
    private static final int COUNT = 10;
    private static final String IS_DELETE = "isDelete";

    /**
     * ERROR_NETWORK_FAIL is sent when no network is available. Server errno values and transport
     * error codes are passed on unchanged in the same errCode argument, so callers see both ranges
     * mixed.
     */
    public static final int ERROR_NO_DATA = 1;                     //服务器没有广播数据错误码
    public static final int ERROR_NETWORK_FAIL = 2;                //网络错误码
    public static final int ERROR_OTHER = 3;                       //其他错误码
    public static final int ERROR_QUERYDB = 4;                     //数据库查询错误码

    /**
     * Reservation order messages are converted to models, read states are recorded locally, and
     * then the content is parsed into DocNewsBean. Server errors go to loadFail. Errno 60060
     * carries the re_login string instead of the server message.
     */
    private BaseRequest.Listener<BroadcastMessageBean> mReservationOrderBeanListener = new BaseRequest.Listener<BroadcastMessageBean>() {

        @Override
        public void onResponse(BroadcastMessageBean result, boolean isFromCache) {
            if (result.getErrno() == 0) {
                List<BroadcastMessageModel> broadcastMessageModels;
                List<BroadcastMessageModel> list = getBroadcastNewsFromMessage(result);
                broadcastMessageModels = updateReadState(list);
                mBroadcastLoadDataListener.loadReservationSuccess(getReservationOrderList(broadcastMessageModels));
            } else {
                if (result.getErrno() == 60060) {
                    mBroadcastLoadDataListener.loadFail(result.getErrno(), mContext.getString(R.string.re_login));
                } else {
                    mBroadcastLoadDataListener.loadFail(result.getErrno(), result.getErrmsg());
                }
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            mBroadcastLoadDataListener.loadFail(errorCode, mContext.getString(R.string.result_err));

        }
    };

    /**
     * 统防统治消息Listener
     */
    private BaseRequest.Listener<BroadcastMessageBean> mUnifiedProtectionBeanListener = new BaseRequest.Listener<BroadcastMessageBean>() {

        // Items are built straight from the raw data, so no local read-state record is written for
        // them. The read flag comes only from the server's readed field.
        @Override
        public void onResponse(BroadcastMessageBean result, boolean isFromCache) {
            if (result.getErrno() == 0) {
                mBroadcastLoadDataListener.loadUnifiedProtectionSuccess(getUnifiedProtectionList(result.getData()));
            } else {
                if (result.getErrno() == 60060) {
                    mBroadcastLoadDataListener.loadFail(result.getErrno(), mContext.getString(R.string.re_login));
                } else {
                    mBroadcastLoadDataListener.loadFail(result.getErrno(), result.getErrmsg());
                }
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            mBroadcastLoadDataListener.loadFail(errorCode, mContext.getString(R.string.result_err));

        }
    };

    /**
     * Shared by refreshData and refreshSystemMessageData. The list given to refreshSuccess is
     * null, not empty, when the server returns no data.
     */
    private BaseRequest.Listener<BroadcastMessageBean> mBroadcastMessageBeanListener = new BaseRequest.Listener<BroadcastMessageBean>() {
        @Override
        public void onResponse(BroadcastMessageBean bean, boolean isFromCache) {
            if (bean.getErrno() == 0) {
                List<BroadcastMessageModel> broadcastMessageModels;
                List<BroadcastMessageModel> list = getBroadcastNewsFromMessage(bean);
                broadcastMessageModels = updateReadState(list);
                mBroadcastLoadDataListener.refreshSuccess(broadcastMessageModels);
            } else {
                if (bean.getErrno() == 60060) {
                    mBroadcastLoadDataListener.refreshFail(bean.getErrno(), mContext.getString(R.string.re_login));
                } else {
                    mBroadcastLoadDataListener.refreshFail(bean.getErrno(), bean.getErrmsg());

                }

            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            mBroadcastLoadDataListener.refreshFail(errorCode, mContext.getString(R.string.result_err));

        }
    };

    /**
     * Shared by loadMoreData and loadMoreSystemMessageData, so both page through the same
     * loadMoreSuccess and loadMoreFail callbacks.
     */
    private BaseRequest.Listener<BroadcastMessageBean> mLoadMoreListener = new BaseRequest.Listener<BroadcastMessageBean>() {

        @Override
        public void onResponse(BroadcastMessageBean result, boolean isFromCache) {
            if (result.getErrno() == 0) {
                List<BroadcastMessageModel> broadcastMessageModels;
                List<BroadcastMessageModel> list = getBroadcastNewsFromMessage(result);
                broadcastMessageModels = updateReadState(list);
                mBroadcastLoadDataListener.loadMoreSuccess(broadcastMessageModels);
            } else {
                if (result.getErrno() == 60060) {
                    mBroadcastLoadDataListener.loadMoreFail(result.getErrno(), mContext.getString(R.string.re_login));
                } else {
                    mBroadcastLoadDataListener.loadMoreFail(result.getErrno(), result.getErrmsg());
                }
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            mBroadcastLoadDataListener.loadMoreFail(errorCode, mContext.getString(R.string.result_err));

        }
    };

    private Context mContext;
    private long mUid;
    private BroadcastLoadDataListener mBroadcastLoadDataListener;
    private MainPageLoadUnReadMsgCountListener mUnReadMsgCountListener;
    private BroadcastNewsHelper mBroadcastNewsHelper = DbUtil.getBroadcastNewsHelper();                   //广播数据操作类，对数据库的操作统一由此对象进行增删改查
    private BroadcastReadStateHelper mBroadcastReadStateHelper = DbUtil.getBroadcastReadStateHelper();    //新闻阅读状态表，对数据库阅读状态的操作统一由此对象完成
    private MainPageLoadBannerDataListener mMainPageLoadBannerDataListener;

    public BroadcastNetworkLoadDataHelper(Context context, BroadcastLoadDataListener broadcastLoadDataListener,
                                          MainPageLoadBannerDataListener mainPageLoadBannerDataListener,
                                          MainPageLoadUnReadMsgCountListener unReadMsgCountListener) {
        mContext = context;
        mBroadcastLoadDataListener = broadcastLoadDataListener;
        mMainPageLoadBannerDataListener = mainPageLoadBannerDataListener;
        // Read once here, so a later change of the stored userId does not reach this instance. A
        // missing userId defaults to "0", which checkUserIdValid rejects. A non-numeric stored
        // value makes Long.parseLong throw NumberFormatException.
        mUid = Long.parseLong(Preferences.build(mContext).getString("userId","0"));
        mUnReadMsgCountListener = unReadMsgCountListener;

    }

    @Override
    public void refreshData(long id) {
        // Without a positive user id nothing is requested and no callback is made.
        if (checkUserIdValid(mUid)) {
            if (NetWorkUtils.isNetworkAvailable()) {
                // The id argument is not used. A refresh always starts from Long.MAX_VALUE with
                // direction "down".
                NetWorkActions.getInstance().getUserPlatFormMsg(mUid, 10, Long.MAX_VALUE, "down", "512", mBroadcastMessageBeanListener, null, TAG);
            } else {
                mBroadcastLoadDataListener.refreshFail(ERROR_NETWORK_FAIL, mContext.getString(R.string.network_err));
            }
        }
    }

    /**
     * Ids of 0 or below, including the "0" default, count as invalid.
     */
    boolean checkUserIdValid(long id) {
        return id > 0;
    }

    @Override
    public void loadMainPageBannerInfo() {
        // There is no network check here. When offline, the failure arrives through onFailure and
        // is reported with the network_err string.
        NetWorkActions.getInstance().getMainPageBannerInfo(new BaseRequest.Listener<BannerListBean>() {
                                                               @Override
                                                               public void onResponse(BannerListBean result, boolean isFromCache) {
                                                                   if (mMainPageLoadBannerDataListener != null) {
                                                                       mMainPageLoadBannerDataListener.onLoadBannerData(result);
                                                                   }
                                                               }

                                                               @Override
                                                               public void onFailure(int errorCode, Request response) {
                                                                   if (mMainPageLoadBannerDataListener != null) {
                                                                       mMainPageLoadBannerDataListener.onLoadBannerDataFailed(errorCode, mContext.getString(R.string.network_err));
                                                                   }
                                                               }
                                                           },
                TAG);
    }

    @Override
    public void loadReservationOrderInfo() {
        if (NetWorkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            // The 60 sits where COUNT sits in loadMoreData. Unlike refreshData, the user id is not
            // checked first.
            NetWorkActions.getInstance().getUserMsgList(mUid, 60, Long.MAX_VALUE, "down", "128", mReservationOrderBeanListener, null, TAG);
        } else {
            mBroadcastLoadDataListener.loadFail(ERROR_NETWORK_FAIL, mContext.getString(R.string.network_err));
        }
    }

    @Override
    public void loadUnifiedProtectionAndGovernanceInfo() {
        if (NetWorkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            // Asks for 3 items of type "513" from the top. The user id is not checked first.
            NetWorkActions.getInstance().getUserMsgList(mUid, 3, Long.MAX_VALUE, "down", "513", mUnifiedProtectionBeanListener, null, TAG);
        } else {
            mBroadcastLoadDataListener.loadFail(ERROR_NETWORK_FAIL, mContext.getString(R.string.network_err));
        }
    }

    @Override
    public void refreshSystemMessageData(long id, String showType) {
        if (NetWorkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            // The id argument is not used. Only showType differs from refreshData, and the user id
            // is not checked.
            NetWorkActions.getInstance().getUserPlatFormMsg(mUid, 10, Long.MAX_VALUE, "down", showType, mBroadcastMessageBeanListener, null, TAG);
        } else {
            mBroadcastLoadDataListener.refreshFail(ERROR_NETWORK_FAIL, mContext.getString(R.string.network_err));
        }
    }

    @Override
    public void loadMoreData(long id) {
        if (checkUserIdValid(mUid)) {
            if (NetWorkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                // id is the paging start, and each page asks for COUNT, that is 10, messages.
                NetWorkActions.getInstance().getUserPlatFormMsg(mUid, COUNT, id, "down", "512", mLoadMoreListener, null, TAG);
            } else {
                mBroadcastLoadDataListener.loadMoreFail(ERROR_NETWORK_FAIL, mContext.getString(R.string.network_err));
            }
        }
    }

    @Override
    public void loadMoreSystemMessageData(long id, String showType) {
        if (NetWorkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            NetWorkActions.getInstance().getUserPlatFormMsg(mUid, COUNT, id, "down", showType, mLoadMoreListener, null, TAG);
        } else {
            mBroadcastLoadDataListener.loadMoreFail(ERROR_NETWORK_FAIL, mContext.getString(R.string.network_err));
        }
    }

    @Override
    public void getUnReadMessageNum(String msgTypes) {
        if (NetWorkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            NetWorkActions.getInstance().getUnReadMessageNum(msgTypes, new BaseRequest.Listener<UnReadMsgNetBean>() {
                @Override
                public void onResponse(UnReadMsgNetBean result, boolean isFromCache) {
                    if (result.getErrno() == 0) {
                        // Null data still counts as success and is reported as an empty
                        // MessageCenterBean, so an errno of 0 always reaches onLoadUnReadMsgData.
                        if (result.getData() != null) {

                            MessageCenterBean messageCenterBean = new MessageCenterBean();
                            messageCenterBean.setSystemMsgCount(result.getData().getSystemMsgCount());
                            messageCenterBean.setUniversityMsgCount(result.getData().getUniversityMsgCount());


                            mUnReadMsgCountListener.onLoadUnReadMsgData(messageCenterBean);
                        } else {
                            mUnReadMsgCountListener.onLoadUnReadMsgData(new MessageCenterBean());
                        }
                    } else {
                        if (result.getErrno() == 60060) {
                            mUnReadMsgCountListener.loadFail(result.getErrno(), mContext.getString(R.string.re_login));
                        } else {
                            mUnReadMsgCountListener.loadFail(result.getErrno(), result.getErrmsg());
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    mUnReadMsgCountListener.loadFail(errorCode, mContext.getString(R.string.result_err));

                }
            }, null, TAG);
        } else {
            mUnReadMsgCountListener.loadFail(ERROR_NETWORK_FAIL, mContext.getString(R.string.network_err));
        }
    }

    @Override
    public void deleteBroadcast(List<Long> list, final BroadcastDeleteDataListener broadcastDeleteDataListener) {
        // Thrown before the list or the network is checked.
        if (broadcastDeleteDataListener == null) {
            throw new NullPointerException("deleteBroadcast broadcastDeleteDataListener is empty");
        }
        // A null or empty list fails locally with 2201 and a null info, and no request is sent.
        if (list == null || list.isEmpty()) {
            broadcastDeleteDataListener.deleteFail(ClientMessageCodes.ERROR_DELETE_BROADCAST_ID_EMPTY, null);
            return;
        }
        if (NetWorkUtils.isNetworkAvailable()) {
            // All ids go out as one JSON array string, and this helper serves as the request tag.
            NetWorkActions.getInstance().deleteBroadcastIds(convertList2String(list), new BaseRequest.Listener<CommonBean>() {
                @Override
                public void onResponse(CommonBean result, boolean isFromCache) {
                    if (result.getErrorCode() == 0) {
                        broadcastDeleteDataListener.deleteSuccess();
                    } else if (result.getErrorCode() == BaseMessageCodes.SERVER_INIT_ERROTR) {
                        broadcastDeleteDataListener.deleteFail(ClientMessageCodes.ERROR_SERVER_INNER_ERROR, null);
                    } else {
                        broadcastDeleteDataListener.deleteFail(result.getErrorCode(), result.getInfo());
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    // Transport codes are remapped: 0 becomes 101, 1 becomes 100, and anything
                    // else becomes 102. Info is always null.
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        broadcastDeleteDataListener.deleteFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        broadcastDeleteDataListener.deleteFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);

                    } else {
                        broadcastDeleteDataListener.deleteFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, this);
        } else {
            broadcastDeleteDataListener.deleteFail(ERROR_NETWORK_FAIL, mContext.getString(R.string.network_err));
        }


    }

    /**
     * 将收到的消息体转成BroadcastMessageModel对象
     *
     * @param result 网络返回的原始消息体对象
     */
    private List<BroadcastMessageModel> getBroadcastNewsFromMessage(BroadcastMessageBean result) {
        // Returns null, not an empty list, when the response has no data. Every caller must allow
        // for that.
        List<BroadcastMessageModel> list = null;
        List<BroadcastMessageBean.DataBean> data = result.getData();
        if (data != null && data.size() > 0) {
            list = new ArrayList<>();
            for (BroadcastMessageBean.DataBean dataBean : data) {
                long readTime = 0;
                if (dataBean.getReaded() == 1) {
                    // Unread messages keep readTime 0. For a read one, for example time 5, the
                    // result is (5 + 1000) * 1000 = 1,005,000.
                    readTime = (dataBean.getTime() + 1000) * 1000L;
                }
                // text is stored as a JSON string in content, and getReservationOrderList parses
                // it back. The last argument is always false here.
                BroadcastMessageModel messageModel = new BroadcastMessageModel(dataBean.getId(), dataBean.getContentype(), new Gson().toJson(dataBean.getText()), dataBean.getTime(), readTime, false);
                list.add(messageModel);

            }

        }
        return list;
    }

    /**
     * 只更新新闻的阅读状态，本地没有记录的消息保存其阅读状态
     *
     * @param list 广播数据
     */
    private List<BroadcastMessageModel> updateReadState(List<BroadcastMessageModel> list) {
        // A null list passes through unchanged.
        if (list != null) {
            BroadcastReadStateHelper broadcastReadStateHelper = DbUtil.getBroadcastReadStateHelper();
            for (int i = 0; i < list.size(); i++) {
                BroadcastMessageModel broadcastMessageModel = list.get(i);
                long broadCastId = broadcastMessageModel.getId();
                BroadcastReadStateModel broadcastReadStateModel = broadcastReadStateHelper.query(broadCastId);
                // Only messages with no local record get one, holding the read time derived from
                // the server. Existing records are not overwritten here.
                if (broadcastReadStateModel == null) {
                    broadcastReadStateModel = new BroadcastReadStateModel(broadCastId, broadcastMessageModel.getRead_time(), false);
                    broadcastReadStateHelper.saveOrUpdate(broadcastReadStateModel);

                } else {
                    broadcastMessageModel.setRead_time(broadcastMessageModel.getRead_time());

                }

            }
        }
        return list;
    }

    /**
     * 将ID列表转成json字符串
     *
     * @param idList ID列表
     */
    private String convertList2String(List<Long> idList) {
        if (idList == null || idList.isEmpty()) {
            return "";
        }
        // For example, ids 3 and 7 become "[3,7]".
        return new Gson().toJson(idList);

    }

    /**
     * get预约科技小院列表
     *
     * @param result 广播消息列表
     */
    private List<DocNewsBean> getReservationOrderList(List<BroadcastMessageModel> result) {

        List<DocNewsBean> list = new ArrayList<>();
        // Null or empty input returns null, so loadReservationSuccess can receive null instead of
        // an empty list.
        if (result == null || result.size() == 0) {
            return null;
        }
        Gson gson = new Gson();
        for (BroadcastMessageModel broadcastMessageModel : result) {
            DocNewsBean docNewsBean;
            try {
                docNewsBean = gson.fromJson(broadcastMessageModel.getContent(), DocNewsBean.class);
                // news_time is scaled by 1000 for msgTime, so 5 becomes 5000.
                docNewsBean.setMsgTime(broadcastMessageModel.getNews_time() * 1000L);
                docNewsBean.setReadTime(broadcastMessageModel.getRead_time());
                docNewsBean.setMsgId(broadcastMessageModel.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // 解析失败时显示消息格式错误
                docNewsBean = new DocNewsBean();
                docNewsBean.setTitle(mContext.getString(R.string.broadcast_parse_error) + broadcastMessageModel.getId());
                docNewsBean.setMsgId(broadcastMessageModel.getId());
            }
            list.add(docNewsBean);
        }
        return list;
    }

    /**
     * 获取统防统治消息
     *
     * @param result 原始消息数据列表
     */
    private List<UnifiedProtectionAndGovernanceBean> getUnifiedProtectionList(List<BroadcastMessageBean.DataBean> result){

        List<UnifiedProtectionAndGovernanceBean> list = new ArrayList<>();
        if (result == null || result.size() == 0) {
            return null;
        }
        Gson gson = new Gson();
        for (BroadcastMessageBean.DataBean dataBean : result) {
            UnifiedProtectionAndGovernanceBean unifiedProtectionAndGovernanceBean;
            try {
                // text is serialized to JSON and parsed back to turn the generic parsed structure
                // into the bean. Null or empty input returns null above.
                unifiedProtectionAndGovernanceBean = gson.fromJson(gson.toJson(dataBean.getText()), UnifiedProtectionAndGovernanceBean.class);
                unifiedProtectionAndGovernanceBean.setRead((dataBean.getReaded()) == 1);
                unifiedProtectionAndGovernanceBean.setMsgId(dataBean.getId());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // 解析失败时显示消息格式错误
                unifiedProtectionAndGovernanceBean = new UnifiedProtectionAndGovernanceBean();
                unifiedProtectionAndGovernanceBean.setTitle(mContext.getString(R.string.broadcast_parse_error) + dataBean.getId());
                unifiedProtectionAndGovernanceBean.setMsgId(dataBean.getId());
            }
            list.add(unifiedProtectionAndGovernanceBean);
        }
        return list;
    }

}
