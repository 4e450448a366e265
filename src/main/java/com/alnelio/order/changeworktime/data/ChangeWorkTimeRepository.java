/*
 * Fetches the reasons for changing a work time and submits a work-time change through the shared
 * NetWorkActions instance. Each response or transport error is turned into either a listener
 * success or an (error code, message) failure. A failure has a base message code with a null
 * message, code -1 with a generic network error text, or code 0 with the server's message. Each
 * request is tagged with a random number that is remembered, so cancelRequest can abort the
 * requests later.
 */
package com.alnelio.order.changeworktime.data;

import android.content.Context;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.R;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.changeworktime.data.bean.ChangeWorkTimeLabelNetBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class ChangeWorkTimeRepository implements IChangeWorkTimeRepository {

    /**
     * Tags of the requests started by this repository; entries are only ever added, so
     * cancelRequest goes over every tag issued so far.
     */
    private ArrayList<Double> mRequestTagList = new ArrayList();

    private Context mContext;

    public ChangeWorkTimeRepository(Context context) {
        mContext = context;
    }

    @Override
    public void getChangeWorkTimeReasons(final OnChangeWorkTimeListener<List<ChangeWorkTimeLabelNetBean.ChangeReasons>> listener) {
        // A random double is used as the request tag, both when starting the request and later in
        // cancelRequest.
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().getChangeWorkTimeReasons(new BaseRequest.Listener<ChangeWorkTimeLabelNetBean>() {
            @Override
            public void onResponse(ChangeWorkTimeLabelNetBean result, boolean isFromCache) {
                // errno 0 counts as success and passes the data list on; any other value, or a
                // null result, becomes a failure with code 0 and the server message if there is
                // one.
                if (result != null && result.getErrno() == 0) {
                    listener.onSucceed(result.getData());
                } else {
                    listener.onFailure(0, result != null ? result.getErrmsg() : null);
                }
            }

            @Override
            public void onFailure(int code, Request response) {
                // Timeouts and connection errors map to base message codes with no text, so the
                // view can pick a resource; any other code gets -1 with the localized generic
                // network error.
                if (code == BaseRequest.ERROR_TIME_OUT) {
                    listener.onFailure(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (code == BaseRequest.ERROR_NO_ACTIVE_NETWORK || code == BaseRequest.ERROR_CONNECT) {
                    listener.onFailure(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    listener.onFailure(-1, mContext.getString(R.string.network_err));
                }
            }
        }, requestDouble);
    }

    @Override
    public void changeWorkTime(String orderNumber, long newWorkTime, String newWorkCycle, String updateReasonDescJson, final OnChangeWorkTimeListener listener) {
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().changeOrderWorkTime(orderNumber, newWorkTime, newWorkCycle, updateReasonDescJson, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onFailure(int code, Request response) {
                if (code == BaseRequest.ERROR_TIME_OUT) {
                    listener.onFailure(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (code == BaseRequest.ERROR_NO_ACTIVE_NETWORK || code == BaseRequest.ERROR_CONNECT) {
                    listener.onFailure(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    listener.onFailure(-1, mContext.getString(R.string.network_err));
                }
            }

            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                // Here success means errorCode 0 on a ReturnBean, and it is reported as the fixed
                // value 200 instead of any response data.
                if (result != null && result.getErrorCode() == 0) {
                    listener.onSucceed(200);
                } else {
                    listener.onFailure(0, result != null ? result.getInfo() : null);
                }
            }
        }, requestDouble);
    }

    /**
     * Cancels, by tag, each request recorded so far, including requests that have already
     * finished.
     */
    @Override
    public void cancelRequest() {
        for (double requestTag : mRequestTagList) {
            NetWorkActions.cancelRequest(requestTag);
        }
    }
}
