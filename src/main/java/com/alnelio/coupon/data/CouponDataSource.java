/*
 * Fetches coupon lists and claims coupons through NetWorkActions, turning raw responses into
 * ICouponDataSource callbacks. Each request goes out with a random double as its tag, and the tag
 * is recorded so that cancelCouponDataSourceRequest can cancel everything this instance started.
 * Transport failures from both calls map to the same three BaseMessageCodes values.
 */
package com.alnelio.coupon.data;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.coupon.data.bean.CouponBean;
import com.alnelio.coupon.data.bean.CouponListNetBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CouponDataSource implements ICouponDataSource {

    /**
     * Tags of every request issued by this instance; a tag is added on each call and never removed
     * here.
     */
    private ArrayList<Double> mRequestTagList;

    public CouponDataSource() {
        mRequestTagList = new ArrayList<>();
    }

    @Override
    public void getCouponByState(int couponState, final CouponListener<List<CouponBean>> listCouponListener) {
        // Math.random gives a value in [0, 1). It goes to NetWorkActions as the last argument and
        // is reused later to cancel.
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().getCouponByState(couponState, new BaseRequest.Listener<CouponListNetBean>() {
            @Override
            public void onResponse(CouponListNetBean result, boolean isFromCache) {
                // Only errno 0 counts as success. A null result or any other errno reports
                // ERROR_NET_RESPONSE_NULL with the server message, or null when there is no
                // result.
                if (result != null && result.getErrno() == 0) {
                    listCouponListener.onSuccess(CouponDataConverter.couponDataDto2Do(result));
                } else {
                    listCouponListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, result == null ? null : result.getErrmsg());
                }
            }

            @Override
            public void onFailure(int type, Request request) {
                // A timeout maps to ERROR_NET_TIME_OUT, no network or a connect error maps to
                // ERROR_NET_NOT_AVAILABLE, and every other type maps to ERROR_NET_OTHER. The
                // message is null in all three cases.
                if (type == BaseRequest.ERROR_TIME_OUT) {
                    listCouponListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if(type == BaseRequest.ERROR_NO_ACTIVE_NETWORK || type == BaseRequest.ERROR_CONNECT) {
                    listCouponListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    listCouponListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestDouble);
    }

    /**
     * @param couponId
     * @param listener 此接口仅用来回调是否领取成功
     */
    @Override
    public void receiveCoupon(String couponId, final CouponListener listener) {
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);

        NetWorkActions.getInstance().receiveCoupon(couponId, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                // Error code 0 reports success with an empty string, and code 13 passes the
                // server's info text with errcode 0. A null result or any other code gives
                // ERROR_ORDER_COUPON_RECEIVE_FAIL with an empty message.
                if (result != null && result.getErrorCode() == 0) {
                    listener.onSuccess("");
                } else if (result != null && result.getErrorCode() == 13) {
                    listener.onFail(0, result.getInfo());
                } else {
                    listener.onFail(ClientMessageCodes.ERROR_ORDER_COUPON_RECEIVE_FAIL, "");
                }
            }

            @Override
            public void onFailure(int type, Request request) {
                if (type == BaseRequest.ERROR_TIME_OUT) {
                    listener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if(type == BaseRequest.ERROR_NO_ACTIVE_NETWORK || type == BaseRequest.ERROR_CONNECT) {
                    listener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    listener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestDouble);
    }

    @Override
    public void cancelCouponDataSourceRequest() {
        // Cancels by every recorded tag, including tags of requests that have already finished.
        for (double requestTag : mRequestTagList) {
            NetWorkActions.cancelRequest(requestTag);
        }
    }
}
