/*
 * Callbacks the coupon presenter uses to drive the list screen: loading state, error toasts, the
 * list or an empty widget, and notice of a received coupon.
 */
package com.alnelio.coupon.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.coupon.data.bean.CouponBean;
import com.alnelio.coupon.presenter.ICouponPresenter;

import java.util.List;

/**
 * 优惠券列表View
 */
public interface ICouponView extends IBaseView<ICouponPresenter>{

    void showProgressLoading();

    void hideloading();

    void showToast(int errorCode, String msg);

    void showCouponList(List<CouponBean> couponList);

    void showReceiveSucceedView();

    void showCouponIsEmptyWidget();
}
