/*
 * Fetches one text broadcast article over the network and converts the reply into a
 * TextBroadcastBean for the caller's listener. It also records read state and cancels pending
 * requests. Each fetch adds a random UUID tag to mNetRequestTagList before sending, and either
 * callback removes it, so cancelAllRequest only walks tags whose reply has not yet arrived. Server
 * error codes are passed through as they are, a reply with no content becomes code 103, and
 * transport failures map to BaseMessageCodes constants.
 */
package com.alnelio.broadcast.data;

import android.support.annotation.Nullable;

import com.jalmetro.common.common.broadcast.data.IBroadcastSource;
import com.jalmetro.common.common.broadcast.data.bean.TextBroadcastBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.bean.TextBroadcastNetBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.broadcastdata.BroadcastReadState;
import com.alnelio.utils.broadcastdata.BroadcastReadStateImp;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

public class BroadcastDataRepository implements IBroadcastSource {
    private final static String TAG = "BroadcastDataRepository";

    /**
     * Tags of fetches sent but not yet answered. Entries leave only through the onResponse or
     * onFailure callbacks.
     */
    private List<UUID> mNetRequestTagList = new ArrayList<>();

    @Override
    public void getBroadcastArticleDetail(long articleId, final IBroadcastDataListener<TextBroadcastBean> broadcastDataListener) {
        // Zero is accepted as an id; only negative ids throw.
        if (articleId < 0) {
            throw new IllegalArgumentException("getBroadcastArticleDetail articleId can not be less than 0");
        }
        if (broadcastDataListener == null) {
            throw new NullPointerException("getBroadcastArticleDetail broadcastDataListener cannot not be empty");
        }
        // With no network the method returns without calling the listener, so the caller gets
        // neither success nor failure.
        if (!NetWorkUtils.isNetworkAvailable()) {
            return;
        }
        // A fresh random tag for this call is recorded in the pending list, and the callbacks
        // below remove it by the same reference.
        final UUID tag = UUID.randomUUID();
        mNetRequestTagList.add(tag);
        NetWorkActions.getInstance().getTextBroadcastDetail(articleId, new BaseRequest.Listener<TextBroadcastNetBean>() {
            @Override
            public void onResponse(TextBroadcastNetBean response, boolean isCache) {
                mNetRequestTagList.remove(tag);
                LogUtil.v(TAG, "request success, response=" + response);
                // Error code 0 means the server succeeded, but conversion still returns null when
                // data or content is missing. That case is reported as 103 with a null message.
                if (response.getErrorCode() == 0) {
                    TextBroadcastBean textBroadcastBean = convertTextBroadcastNetBean2TextBroadcast(response);
                    if (textBroadcastBean != null) {
                        broadcastDataListener.onSuccess(textBroadcastBean);
                    } else {
                        broadcastDataListener.onFail(103, null);
                    }
                } else {
                    // A nonzero server code and its message are forwarded to the listener
                    // unchanged.
                    broadcastDataListener.onFail(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                mNetRequestTagList.remove(tag);
                // A timeout maps to ERROR_NET_TIME_OUT, no active network to ERROR_NET_NOT_AVAILABLE
                // and any other transport error to ERROR_NET_OTHER, always with a null message.
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    broadcastDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                    broadcastDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    broadcastDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, this);

    }

    @Override
    public void updateReadTime(long broadcastId) {
        // A new read-state object is made on every call, so the repository keeps no read-state of
        // its own.
        BroadcastReadState broadcastReadState = new BroadcastReadStateImp();
        broadcastReadState.updateReadState(broadcastId);
    }

    @Override
    public void cancelAllRequest() {
        // Cancels each tag still pending through NetWorkActions. The list itself is not emptied
        // here.
        if (mNetRequestTagList != null && !mNetRequestTagList.isEmpty()) {
            for (UUID uuid : mNetRequestTagList) {
                NetWorkActions.cancelRequest(uuid);
            }
        }
    }

    /**
     * Returns null unless the net bean, its data and its content are all non-null. Otherwise it
     * copies image, articleId, digest, text, title and label from the content, and createTime from
     * the data.
     */
    @Nullable
    private TextBroadcastBean convertTextBroadcastNetBean2TextBroadcast(@Nullable TextBroadcastNetBean textBroadcastNetBean) {
        TextBroadcastBean textBroadcastBean = null;
        if (textBroadcastNetBean != null && textBroadcastNetBean.getData() != null && textBroadcastNetBean.getData().getContent() != null) {
            TextBroadcastNetBean.DataEntity.ContentEntity contentEntity = textBroadcastNetBean.getData().getContent();
            textBroadcastBean = new TextBroadcastBean(contentEntity.getImage(), contentEntity.getArticleId(),
                    contentEntity.getDigest(), contentEntity.getText(), contentEntity.getTitle(), contentEntity.getLabel(),
                    textBroadcastNetBean.getData().getCreateTime());
        }
        return textBroadcastBean;
    }
}
