/*
 * Maps pilot certification states to codes 1 to 4 with Chinese display names, and converts a
 * stored code back to a constant through getEnum.
 */
package com.alnelio.utils;

import com.jalmetro.common.common.constants.CommonEnumInterface;

public enum PilotAuthenticationStateEnum implements CommonEnumInterface{
    NOT_APPLIED(1),
    AUTHENTICATING(2),
    PASSED(3),
    REFUSED(4);//状态值

    //构造方法对value和name进行赋值
    PilotAuthenticationStateEnum(int value) {
        // Every declared constant passes a code from 1 to 4, so each one receives its name from a
        // case.
        mValue = value;
        switch (value) {
            case 1:
                mName = "未认证";
                break;
            case 2:
                mName = "审核中";
                break;
            case 3:
                mName = "审核通过";
                break;
            case 4:
                mName = "审核不通过";
                break;
        }
    }

    private int mValue;
    private String mName;//状态中文名称

    /**
     * 通过状态值获取飞手认证状态
     *
     * @param value 状态值
     * @return PilotAuthenticationStateEnum 飞手认证状态枚举，未知值返回null
     */
    public static PilotAuthenticationStateEnum getEnum(int value) {
        // For example, getEnum(2) yields AUTHENTICATING, while getEnum(7) matches no case.
        PilotAuthenticationStateEnum pase = null;
        switch (value) {
            case 1:
                pase = PilotAuthenticationStateEnum.NOT_APPLIED;
                break;
            case 2:
                pase = PilotAuthenticationStateEnum.AUTHENTICATING;
                break;
            case 3:
                pase = PilotAuthenticationStateEnum.PASSED;
                break;
            case 4:
                pase = PilotAuthenticationStateEnum.REFUSED;
                break;
        }
        return pase;
    }

    /**
     * getValue and getName satisfy the shared interface, returning the code and name fixed at
     * construction.
     */
    @Override
    public int getValue() {
        return mValue;
    }

    @Override
    public String getName() {
        return mName;
    }
}
