/*
 * Defines three order kinds, each with an integer code and a Chinese display name. The constructor
 * derives the name from the code, and the two getEnum overloads map a code or a display name back
 * to its constant, returning null when nothing matches.
 */
package com.alnelio.bean;

import com.jalmetro.common.common.constants.CommonEnumInterface;

/**
 * 订单种类：自营订单、平台订单、演示订单
 */
public enum OrderEnum implements CommonEnumInterface {

    SELF_ORDER(1),          //自营订单
    PLATFORM_ORDER(2),      //平台订单
    DEMONSTRATION_ORDER(3); //演示订单

    private int mValue;
    private String mName;

    /**
     * The name is chosen by switching on the code, so a new constant needs a matching case here or
     * its name stays null.
     */
    OrderEnum(int vaule) {
        mValue = vaule;
        switch (vaule) {
            case 1:
                mName = "自营订单";
                break;
            case 2:
                mName = "平台订单";
                break;
            case 3:
                mName = "演示订单";
                break;
            default:
                break;
        }
    }

    public static OrderEnum getEnum(final int value) {
        switch (value) {
            case 1:
                return SELF_ORDER;
            case 2:
                return PLATFORM_ORDER;
            case 3:
                return DEMONSTRATION_ORDER;
        }
        return null;
    }

    /**
     * Matches by exact equals on the display name; a null or unknown name matches nothing and
     * returns null.
     */
    public static OrderEnum getEnum(final String name) {
        for (OrderEnum orderEnum : values()) {
            if (orderEnum.getName().equals(name)) {
                return orderEnum;
            }
        }
        return null;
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
