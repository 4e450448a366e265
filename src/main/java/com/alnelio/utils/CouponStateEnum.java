/*
 * Defines four coupon states with integer codes 1 to 4 and Chinese display names. Both are exposed
 * through the shared enum interface, and getEnum turns a stored code back into a constant.
 */
package com.alnelio.utils;

import com.jalmetro.common.common.constants.CommonEnumInterface;

/**
 * 描    述:优惠券状态
 */
public enum CouponStateEnum implements CommonEnumInterface {
    COUPON_UN_RECEIVE(1),
    COUPON_UN_USE(2),
    COUPON_USE(3),
    COUPON_OVER_DUE(4);//状态值
    private String mName;//优惠券状态中文名称

    //构造方法对value和name进行赋值
    CouponStateEnum(int value) {
        // The field declared further down can be assigned here because instance fields exist
        // before the constructor body runs; the switch then derives the display name from the same
        // code.
        mValue = value;
        switch (value) {
            case 1:
                mName = "待领取";
                break;
            case 2:
                mName = "待使用";
                break;
            case 3:
                mName = "已使用";
                break;
            case 4:
                mName = "已过期";
                break;
            // Unreachable for the declared constants, whose codes are all 1 to 4.
            default:
                mName = "未知";
                break;
        }
    }

    private int mValue;

    /**
     * 通过状态值获取优惠券状态
     *
     * @param value 状态值
     * @return CouponStateEnum 优惠券状态枚举，未知值返回null
     */
    public static CouponStateEnum getEnum(int value) {
        // For example, getEnum(3) returns COUPON_USE, while 0 or 5 reach the empty default and
        // keep the initial null.
        CouponStateEnum cse = null;
        switch (value) {
            case 1:
                cse = CouponStateEnum.COUPON_UN_RECEIVE;
                break;
            case 2:
                cse = CouponStateEnum.COUPON_UN_USE;
                break;
            case 3:
                cse = CouponStateEnum.COUPON_USE;
                break;
            case 4:
                cse = CouponStateEnum.COUPON_OVER_DUE;
                break;
            default:
                break;
        }
        return cse;
    }

    @Override
    public int getValue() {
        return mValue;
    }

    @Override
    public String getName() {
        return mName;
    }
}
