/*
 * Loads the star-level evaluation options and submits an order's evaluation through the
 * NetWorkActions singleton, turning each outcome into an OnCallBack success or failure. Each
 * request is tagged with a random double stored in mRequestTagList, and cancelRequest passes every
 * stored tag to HttpUtils.cancelRequest. Both server replies with a non-zero errno and transport
 * failures reach onFailed. Transport failures are reported as BaseMessageCodes values with a null
 * message.
 */
package com.alnelio.order.estimate.data;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.jalmetro.common.common.network.utils.HttpUtils;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.estimate.data.bean.CommitEstimateNetBean;
import com.alnelio.order.estimate.data.bean.EstimateInfoBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * @file OrderEstimateRepositiory
 * @brief 订单评价数据仓库
 * @details 订单评价数据仓库
 */
public class OrderEstimateRepositiory implements IOrderEstimateRepositiory {

    /**
     * Request tags are only ever appended here, so cancelRequest also sends cancels for tags of
     * requests that have already finished.
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<>();

    @Override
    public void getEstimateLevelInfo(final OnCallBack<List<EstimateInfoBean.StarsInfoBean>> onCallBack) {
        // Math.random() yields a double in [0, 1). It becomes the tag passed as the last argument
        // to NetWorkActions, which is what HttpUtils.cancelRequest later matches against.
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().getEstimateInfo(new BaseRequest.Listener<EstimateInfoBean>() {
            @Override
            public void onResponse(EstimateInfoBean result, boolean fromCache) {
                // A null result or a non-zero errno both fail with code 0. The server's errno is
                // not forwarded: errno 5 with message m becomes onFailed(0, m), and a null result
                // becomes onFailed(0, null).
                if (result == null || result.getErrno() != 0) {
                    onCallBack.onFailed(0, result == null ? null : result.getErrMsg());
                } else {
                    // Success hands over only the data list, not the wrapper bean.
                    onCallBack.onSuccess(result.getData());
                }

            }


            @Override
            public void onFailure(int errorCode, Request request) {
                // Maps transport errors as follows: a timeout becomes ERROR_NET_TIME_OUT; no
                // active network and a connect error both become ERROR_NET_NOT_AVAILABLE; anything
                // else becomes ERROR_NET_OTHER. No message is passed in any case.
                switch (errorCode) {
                    case BaseRequest.ERROR_TIME_OUT:
                        onCallBack.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        break;
                    case BaseRequest.ERROR_NO_ACTIVE_NETWORK:
                    case BaseRequest.ERROR_CONNECT:
                        onCallBack.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        break;
                    default:
                        onCallBack.onFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                        break;
                }
            }
        }, requestDouble);
    }

    /**
     * onCallBack is a raw OnCallBack, and success is reported with a null result, so callers
     * receive no payload on success.
     */
    @Override
    public void commitOrderEstimateInfo(String orderNumber, int starId, String markIdStr, String other, final OnCallBack onCallBack) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().commitOrderEstimate(orderNumber, starId
                , markIdStr, other
                , new BaseRequest.Listener<CommitEstimateNetBean>() {
            @Override
            public void onResponse(CommitEstimateNetBean result, boolean fromCache) {
                // Unlike the level request, this forwards the server's errno. For example, errno 3
                // with message m gives onFailed(3, m); a null result gives onFailed(0, null);
                // errno 0 counts as success.
                if (result == null) {
                    onCallBack.onFailed(0, null);
                } else if (result.getErrno() == 0) {
                    onCallBack.onSuccess(null);
                } else {
                    onCallBack.onFailed(result.getErrno(), result.getErrmsg());
                }
            }


            @Override
            public void onFailure(int errorCode, Request request) {
                // Uses the same transport-error mapping as getEstimateLevelInfo, so both requests
                // report network problems with identical codes.
                switch (errorCode) {
                    case BaseRequest.ERROR_TIME_OUT:
                        onCallBack.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        break;
                    case BaseRequest.ERROR_NO_ACTIVE_NETWORK:
                    case BaseRequest.ERROR_CONNECT:
                        onCallBack.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        break;
                    default:
                        onCallBack.onFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                        break;
                }
            }
        }, requestDouble);
    }

    /**
     * 按请求Tag取消所有网络请求
     */
    @Override
    public void cancelRequest() {
        // Cancels every tag recorded since construction, including those from both request types.
        for (Double d : mRequestTagList) {
            HttpUtils.cancelRequest(d);
        }
    }
}
