package com.jalmetro.common.common.utils;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.constants.OrderStateEnum;

/**
 * 订单状态的显示名称。同一状态在飞手和需求发起人看来名称不同。
 */
public class OrderStateHelper {

    /**
     * 飞手看到的状态名：派单中的订单对飞手是"待确认"，其余与状态本身的名称相同。状态为null时为空字符串。
     */
    @NonNull
    public static String getNameFromPilotPerspetive(OrderStateEnum orderStateEnum) {
        if (orderStateEnum == null) {
            return "";
        }
        switch (orderStateEnum) {
            case DISPATCHED:
                return "待确认";
            default:
                return nullToEmpty(orderStateEnum.getName());
        }
    }

    /**
     * 需求发起人看到的状态名，即状态本身的名称。状态为null时为空字符串。
     */
    @NonNull
    public static String getNameFromCreatorPerspetive(OrderStateEnum orderStateEnum) {
        if (orderStateEnum == null) {
            return "";
        }
        return nullToEmpty(orderStateEnum.getName());
    }

    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
