/*
 * Contract for loading coupons by state, claiming a coupon and cancelling pending requests.
 * Results come back through a generic success-or-fail callback.
 */
package com.alnelio.coupon.data;

import com.alnelio.coupon.data.bean.CouponBean;

import java.util.List;

public interface ICouponDataSource {

    void getCouponByState(int couponState, CouponListener<List<CouponBean>> listener);

    void receiveCoupon(String couponId, CouponListener listener);

    void cancelCouponDataSourceRequest();

    interface CouponListener<T> {
        // 成功回调
        void onSuccess(T data);

        // 失败回调
        void onFail(int errcode, String msg);
    }
}
