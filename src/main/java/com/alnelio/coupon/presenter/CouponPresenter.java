/*
 * Connects a coupon view to a coupon data source. Each request shows a progress indicator first
 * and hides it in both the success and the failure callback before the view is updated. Errors
 * reach the view as a toast built from a code and a message. destroy cancels the data source's
 * outstanding requests, while create, start and stop do nothing.
 */
package com.alnelio.coupon.presenter;

import com.alnelio.coupon.data.ICouponDataSource;
import com.alnelio.coupon.data.bean.CouponBean;
import com.alnelio.coupon.view.ICouponView;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.List;

public class CouponPresenter implements ICouponPresenter {

    private ICouponView mView;
    private ICouponDataSource mData;

    public CouponPresenter(ICouponDataSource data, ICouponView view) {
        mData = data;
        mView = view;

        // The view receives its presenter during construction, so the view must be non-null and
        // ready to accept it here.
        mView.setPresenter(this);
    }

    @Override
    public void getCouponByState(final int couponState) {
        mView.showProgressLoading();
        mData.getCouponByState(couponState, new ICouponDataSource.CouponListener<List<CouponBean>>() {
            @Override
            public void onSuccess(List<CouponBean> couponList) {
                mView.hideloading();
                // 没有可用的数据
                if (couponList.size() == 0) {
                    mView.showCouponIsEmptyWidget();
                } else {
                    mView.showCouponList(couponList);
                }
            }

            @Override
            public void onFail(int errcode, String msg) {
                mView.hideloading();
                mView.showToast(errcode, msg);
            }
        });
    }

    @Override
    public void receiveCoupon(String couponId) {
        mView.showProgressLoading();
        mData.receiveCoupon(couponId, new ICouponDataSource.CouponListener<String>() {
            @Override
            public void onSuccess(String data) {
                mView.hideloading();
                // On success the toast is sent with ERROR_ORDER_COUPON_RECEIVE and an empty
                // message, and only then is the success view shown.
                mView.showToast(ClientMessageCodes.ERROR_ORDER_COUPON_RECEIVE, "");
                // 显示领取成功的提示图
                mView.showReceiveSucceedView();
            }

            @Override
            public void onFail(int errcode, String msg) {
                mView.hideloading();
                mView.showToast(errcode, msg);
            }
        });
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        mData.cancelCouponDataSourceRequest();
    }
}
