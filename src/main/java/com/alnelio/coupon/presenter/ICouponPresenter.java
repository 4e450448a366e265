/*
 * Presenter actions for a coupon screen: load coupons by state and claim one coupon.
 */
package com.alnelio.coupon.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface ICouponPresenter  extends IBasePresenter {

    void getCouponByState(int couponState);

    void receiveCoupon(String couponId);

}
