package com.alnelio.coupon.data.bean;

/**
 * 优惠券
 */
public class CouponBean {

    private String mCouponId;
    /**
     * 优惠券状态, 见 CouponStateEnum
     */
    private int mCouponState;
    private String mCouponName;
    /**
     * 1:代金券, 其他:现金券
     */
    private int mCouponType;
    private int mCouponPrice;
    /**
     * 毫秒
     */
    private long mCouponStartTime;
    private long mCouponEndTime;

    public CouponBean(String couponId, int couponState, String couponName, int couponType, int couponPrice,
                      long couponStartTime, long couponEndTime) {
        mCouponId = couponId;
        mCouponState = couponState;
        mCouponName = couponName;
        mCouponType = couponType;
        mCouponPrice = couponPrice;
        mCouponStartTime = couponStartTime;
        mCouponEndTime = couponEndTime;
    }

    public String getCouponId() {
        return mCouponId;
    }

    public int getCouponState() {
        return mCouponState;
    }

    public String getCouponName() {
        return mCouponName;
    }

    public int getCouponType() {
        return mCouponType;
    }

    public int getCouponPrice() {
        return mCouponPrice;
    }

    public long getCouponStartTime() {
        return mCouponStartTime;
    }

    public long getCouponEndTime() {
        return mCouponEndTime;
    }
}
