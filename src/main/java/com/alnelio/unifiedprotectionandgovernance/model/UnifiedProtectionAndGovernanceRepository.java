/*
 * Fetches messages over the network through NetWorkActions and turns the server responses into
 * UnifiedProtectionAndGovernanceBean objects for the presenters. Each request first checks
 * connectivity and fails at once with ERROR_NET_NOT_AVAILABLE if there is none. Otherwise it
 * registers a random UUID in mNetRequestTagList and sends that UUID along with the request.
 * Callbacks act only while their UUID is still in that list and remove it before notifying the
 * listener, so each request reports to its listener at most once. Errno 0 counts as success; any
 * other errno and any transport failure go to onFail.
 */
package com.alnelio.unifiedprotectionandgovernance.model;

import android.content.Context;

import com.jalmetro.common.common.network.listener.CommonNetworkListener;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.R;
import com.alnelio.bean.BroadcastMessageBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

public class UnifiedProtectionAndGovernanceRepository implements IUnifiedProtectionRepository {
    /**
     * Sent as the message count for every list request.
     */
    private static final int COUNT = 10;
    private Context mContext;
    /**
     * Read once in the constructor, so later changes to the stored userId preference are not
     * picked up.
     */
    private long mUid;
    /**
     * 网络请求集合
     */
    private List<UUID> mNetRequestTagList;

    public UnifiedProtectionAndGovernanceRepository(Context context) {
        // Only the application context is kept, so an Activity passed in is not held by this
        // object.
        mContext = context.getApplicationContext();
        mNetRequestTagList = new ArrayList<>();
        // When the preference is missing, the default "0" gives uid 0; a non-numeric stored value
        // makes parseLong throw NumberFormatException here.
        mUid = Long.parseLong(Preferences.build(context).getString("userId", "0"));
    }

    /**
     * 获取统防统治的信息列表
     *
     * @param msgId    今日广播的id
     * @param listener 回调借口
     */
    @Override
    public void getUserMsgList(long msgId, final IUnifiedProtectionDataListener<List<UnifiedProtectionAndGovernanceBean>> listener) {
        // With no connection, no UUID is created and onFail runs on the caller's thread before
        // this method returns.
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            final UUID uuid = generateUUid();
            // The message id is passed as the paging position together with COUNT; the "down" and
            // "513" arguments are sent unchanged.
            NetWorkActions.getInstance().getUserMsgList(mUid, COUNT, msgId, "down", "513", new CommonNetworkListener<BroadcastMessageBean>() {
                @Override
                public void onCommonResponse(BroadcastMessageBean result, boolean isFromCache) {
                    // A second response for the same tag is ignored, for example a cached result
                    // followed by a network one, because the first response removes the UUID.
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        if (result.getErrno() == 0) {
                            // The converted list is never null: empty or missing data gives an
                            // empty list.
                            listener.onSuccess(getUnifiedProtectionList(result.getData()));
                        } else {
                            listener.onFail(result.getErrno(), result.getErrmsg());
                        }
                    }
                }

                @Override
                public void onCommonFailure(int error, Request request) {
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        // Transport failures carry no message text, so listeners receive null as
                        // errorMsg.
                        listener.onFail(error, null);
                    }
                }
            }, null, uuid);
        } else {
            listener.onFail(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    /**
     * 获取统防统治的详细列表
     *
     * @param msgId    消息的id
     * @param listener 回调接口
     */
    @Override
    public void getUserMsgInfo(long msgId, final IUnifiedProtectionDataListener<UnifiedProtectionAndGovernanceBean> listener) {
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            final UUID uuid = generateUUid();
            NetWorkActions.getInstance().getUserMsgInfo(msgId, new BaseRequest.Listener<UnifiedProtectionNetBean>() {
                @Override
                public void onResponse(UnifiedProtectionNetBean result, boolean isFromCache) {
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        if (result.getErrno() == 0) {
                            // The bean is built field by field, so its msgId, read flag and type
                            // keep their defaults.
                            listener.onSuccess(getUnifiedProtectionInfo(result));
                        } else {
                            listener.onFail(result.getErrno(), result.getErrmsg());
                        }
                    }
                }

                @Override
                public void onFailure(int error, Request request) {
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        listener.onFail(error, null);
                    }
                }
            }, uuid);
        } else {
            listener.onFail(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    /**
     * 生成UUID
     *
     * @return UUID
     */
    private UUID generateUUid() {
        // The tag is registered before the request is sent, so a callback that arrives immediately
        // still finds it in the list.
        UUID uuid = UUID.randomUUID();
        mNetRequestTagList.add(uuid);
        return uuid;
    }

    /**
     * 将broadcastmessagebean转为unifiedProTectList
     *
     * @param list 网络消息列表
     * @return 统防统治消息列表
     */
    private List<UnifiedProtectionAndGovernanceBean> getUnifiedProtectionList(List<BroadcastMessageBean.DataBean> list) {
        List<UnifiedProtectionAndGovernanceBean> unifiedProtectList;
        // Null input and empty input both produce a new empty list.
        if (list == null || list.size() == 0) {
            unifiedProtectList = new ArrayList<>();
        } else {
            Gson gson = new Gson();
            unifiedProtectList = new ArrayList<>();
            for (BroadcastMessageBean.DataBean dataBean : list) {
                UnifiedProtectionAndGovernanceBean unifiedProtectbean = null;
                try {
                    // The text is serialized back to JSON and parsed again, so that whatever
                    // object Gson built for it maps onto the bean's annotated keys.
                    unifiedProtectbean = gson.fromJson(gson.toJson(dataBean.getText()), UnifiedProtectionAndGovernanceBean.class);
                    // Only readed == 1 counts as read; 0 or any other value leaves the message
                    // unread.
                    unifiedProtectbean.setRead(dataBean.getReaded() == 1);
                    unifiedProtectbean.setMsgId(dataBean.getId());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    unifiedProtectbean = new UnifiedProtectionAndGovernanceBean();
                    unifiedProtectbean.setTitle(mContext.getString(R.string.broadcast_parse_error) + dataBean.getId());
                    unifiedProtectbean.setMsgId(dataBean.getId());
                }
                unifiedProtectList.add(unifiedProtectbean);
            }
        }
        return unifiedProtectList;
    }

    /**
     * 获取消息详情
     *
     * @param unifiedProtectionNetBean 网络消息bean
     * @return 消息详情bean
     */
    private UnifiedProtectionAndGovernanceBean getUnifiedProtectionInfo(UnifiedProtectionNetBean unifiedProtectionNetBean) {
        // Unlike the list path, this copies each field by hand from the parsed response; the
        // numeric id becomes a string via String.valueOf.
        UnifiedProtectionAndGovernanceBean unifiedProtectionAndGovernanceBean = new UnifiedProtectionAndGovernanceBean();
        unifiedProtectionAndGovernanceBean.setGmv(unifiedProtectionNetBean.getData().getText().getGmv());
        unifiedProtectionAndGovernanceBean.setId(String.valueOf(unifiedProtectionNetBean.getData().getText().getId()));
        unifiedProtectionAndGovernanceBean.setImg(unifiedProtectionNetBean.getData().getText().getImg());
        unifiedProtectionAndGovernanceBean.setLabel(unifiedProtectionNetBean.getData().getText().getLabel());
        unifiedProtectionAndGovernanceBean.setLinkMan(unifiedProtectionNetBean.getData().getText().getLinkMan());
        unifiedProtectionAndGovernanceBean.setLinkPhone(unifiedProtectionNetBean.getData().getText().getLinkPhone());
        unifiedProtectionAndGovernanceBean.setPublishDate(unifiedProtectionNetBean.getData().getText().getPublishDate());
        unifiedProtectionAndGovernanceBean.setTitle(unifiedProtectionNetBean.getData().getText().getTitle());
        unifiedProtectionAndGovernanceBean.setUrl(unifiedProtectionNetBean.getData().getText().getUrl());
        unifiedProtectionAndGovernanceBean.setWorkPrice(unifiedProtectionNetBean.getData().getText().getWorkPrice());
        unifiedProtectionAndGovernanceBean.setWorkArea(unifiedProtectionNetBean.getData().getText().getWorkArea());
        unifiedProtectionAndGovernanceBean.setProjectName(unifiedProtectionNetBean.getData().getText().getProjectName());
        unifiedProtectionAndGovernanceBean.setRegion(unifiedProtectionNetBean.getData().getText().getRegion());
        return unifiedProtectionAndGovernanceBean;
    }
}
