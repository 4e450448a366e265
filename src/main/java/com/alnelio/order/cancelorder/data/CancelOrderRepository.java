/*
 * Wraps the two network calls of the order-cancel screen, fetching the cancel reasons and
 * submitting a cancellation, and turns each outcome into one onSucceed or onFailed call on the
 * caller's callback. Every request gets a random double tag that is also kept in mRequestTagList,
 * so cancelRequest can later abort each request this instance has started. Transport failures map
 * to shared network message codes, while a null or non-zero-errno response body is handled
 * separately in each call.
 */
package com.alnelio.order.cancelorder.data;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.jalmetro.common.common.network.utils.HttpUtils;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.cancelorder.data.bean.CancelOrderNetBean;
import com.alnelio.order.cancelorder.data.bean.CancelReasonNetBean;
import com.alnelio.order.cancelorder.view.CancelReasonAdapter;

import java.util.ArrayList;

import okhttp3.Request;

public class CancelOrderRepository implements ICancelOrderRepository {
    /**
     * Tags of the requests started here; entries are only added, and cancelRequest walks the whole
     * list.
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<>();

    @Override
    public void getCancelOrderReason(String orderNumber, final CancelOrderCallBack<ArrayList<CancelReasonAdapter.CancelReasonBean>>
            cancelOrderCallBack) {
        // The same random tag is stored and passed to the network call so HttpUtils.cancelRequest
        // can find the request later.
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().getOrderCancelReason(orderNumber, new BaseRequest.Listener<CancelReasonNetBean>() {
            @Override
            public void onResponse(CancelReasonNetBean dto, boolean isFromCache) {
                // A missing body or any non-zero errno is reported with the fixed code 1100 and no
                // message, so the server's errmsg is not passed on here.
                if (dto == null || dto.getErrno() != 0) {
                    cancelOrderCallBack.onFailed(1100, null);
                    return;
                }
                // The converted list is null when the reason data is empty, so onSucceed can
                // receive null.
                cancelOrderCallBack.onSucceed(DataConvert.orderCancelReasonDto2Do(dto));
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                // A timeout maps to ERROR_NET_TIME_OUT, no network or a connect error to
                // ERROR_NET_NOT_AVAILABLE, and any other code to ERROR_NET_OTHER.
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    cancelOrderCallBack.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                    cancelOrderCallBack.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    cancelOrderCallBack.onFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestDouble);
    }


    @Override
    public void commitCancelOrder(String orderNumber, String cancelReasonJsonStr, final CancelOrderCallBack cancelOrderCallBack) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().commitOrderCancel(orderNumber, cancelReasonJsonStr, new BaseRequest.Listener<CancelOrderNetBean>() {
            @Override
            public void onResponse(CancelOrderNetBean netBean, boolean isFromCache) {
                if (netBean == null) {
                    cancelOrderCallBack.onFailed(1100, null);
                    return;
                }
                // Unlike the reason fetch, a non-zero errno here passes code 0 with the server's
                // errmsg, so the view shows that text directly.
                if (netBean.getErrno() == 0) {
                    cancelOrderCallBack.onSucceed(netBean);
                } else {
                    cancelOrderCallBack.onFailed(0, netBean.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    cancelOrderCallBack.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                    cancelOrderCallBack.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    cancelOrderCallBack.onFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestDouble);
    }

    @Override
    public void cancelRequest() {
        // Cancels by each recorded tag; the presenter's destroy reaches this when the screen goes
        // away.
        for (double aDouble : mRequestTagList) {
            HttpUtils.cancelRequest(aDouble);
        }
    }
}
