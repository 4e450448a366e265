/*
 * Defines real-name verification states with codes 1 to 4 and Chinese names, and looks up a
 * constant either by code or by its display name.
 */
package com.alnelio.utils;

import com.jalmetro.common.common.constants.CommonEnumInterface;

/**
 *        : 实名认证状态
 */
public enum RealNameAuthenticationStateEnum implements CommonEnumInterface{
    NOT_APPLIED(1),
    AUTHENTICATING(2),
    PASSED(3),
    REFUSED(4);//状态值

    //构造方法对value和name进行赋值
    RealNameAuthenticationStateEnum(int value) {
        // Every declared constant passes a code from 1 to 4, so each receives a name and getName
        // is never null for them.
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
     * 通过状态值获取实名认证状态
     *
     * @param value 状态值
     * @return RealNameAuthenticationStateEnum 实名认证状态枚举，未知值返回null
     */
    public static RealNameAuthenticationStateEnum getEnum(int value) {
        // For example, getEnum(3) returns PASSED.
        RealNameAuthenticationStateEnum rnase = null;
        switch (value) {
            case 1:
                rnase = RealNameAuthenticationStateEnum.NOT_APPLIED;
                break;
            case 2:
                rnase = RealNameAuthenticationStateEnum.AUTHENTICATING;
                break;
            case 3:
                rnase = RealNameAuthenticationStateEnum.PASSED;
                break;
            case 4:
                rnase = RealNameAuthenticationStateEnum.REFUSED;
                break;
        }
        return rnase;
    }

    /**
     * Scans values() in declared order, compares exact display names and stops at the first match.
     * For example, "审核中" gives AUTHENTICATING; a null or unmatched name returns null.
     */
    public static RealNameAuthenticationStateEnum getEnum (String name){
        RealNameAuthenticationStateEnum rnase = null;
        for (RealNameAuthenticationStateEnum rnasef : values()){
            if(rnasef.getName().equals(name)){
                rnase = rnasef;
                break;
            }
        }
        return rnase;
    }

    /**
     * Code and name are set once in the constructor and not changed afterwards.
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
