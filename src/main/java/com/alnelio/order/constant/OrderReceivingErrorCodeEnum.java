/*
 * Lists the error codes for a failed attempt to receive an order, each constant carrying its
 * numeric code and a Chinese display name. The constructor picks the name with a switch on the
 * code. getEnum turns a numeric code back into its constant and returns null for any code outside
 * 1–10. getValue and getName expose the code and name through CommonEnumInterface.
 */
package com.alnelio.order.constant;

import com.jalmetro.common.common.constants.CommonEnumInterface;

/**
 * @file OrderReceivingErrorCodeEnum
 * @brief 接单错误码
 * @details 接单错误码
 */

public enum OrderReceivingErrorCodeEnum implements CommonEnumInterface {
    /**
     * Declaration order does not follow the codes: TEAM_MEMBER has code 8 but is declared fifth,
     * so ordinal() differs from the code and getValue must be used instead.
     */
    UNAUTHENTICATED_AUTHENTICATION(1), AUTHENTICATION_AUDIT(2), AUTHENTICATION_FAIL(3), INDIVIDUAL(4),
    TEAM_MEMBER(8), TEAM_MEMBER_COUNT_SMALL(5), TEAM_UAV_COUNT_SMALL(6), PLATFORM_PROHIBITED(7),
    INDIVIDUAL_UAV_COUNT_SMALL(9), PILOT_TEAM_UNBIND_FLOWMETER_ID(10);

    private int mValue;
    private String mName;

    OrderReceivingErrorCodeEnum(int value) {
        mValue = value;
        // The name is chosen from the code. Every code used by the constants, 1 through 10, has a
        // case, so the default branch, which would leave mName null, is never reached by a
        // declared constant.
        switch (value) {
            case 1:
                mName = "未实名认证";
                break;
            case 2:
                mName = "实名认证审核中";
                break;
            case 3:
                mName = "实名认证失败";
                break;
            case 4:
                mName = "个人用户";
                break;
            case 8:
                mName = "团队成员";
                break;
            case 5:
                mName = "飞防队人数少";
                break;
            case 6:
                mName = "团队无人机数目少";
                break;
            case 7:
                mName = "后台禁止接单";
                break;
            case 9:
                mName = "个人用户无人机数目少";
                break;
            case 10:
                mName = "飞防队队伍内未绑定激活的流量计ID";
                break;
            default:
                break;
        }
    }


    /**
     * Maps by explicit cases rather than ordinal. For example, getEnum(8) returns TEAM_MEMBER,
     * while getEnum(0) or getEnum(11) falls to default and returns null, so callers must handle
     * null.
     */
    public static OrderReceivingErrorCodeEnum getEnum(int errorCode) {
        OrderReceivingErrorCodeEnum orderReceivingErrorCodeEnum = null;
        switch (errorCode) {
            case 1:
                orderReceivingErrorCodeEnum = UNAUTHENTICATED_AUTHENTICATION;
                break;
            case 2:
                orderReceivingErrorCodeEnum = AUTHENTICATION_AUDIT;
                break;
            case 3:
                orderReceivingErrorCodeEnum = AUTHENTICATION_FAIL;
                break;
            case 4:
                orderReceivingErrorCodeEnum = INDIVIDUAL;
                break;
            case 5:
                orderReceivingErrorCodeEnum = TEAM_MEMBER_COUNT_SMALL;
                break;
            case 6:
                orderReceivingErrorCodeEnum = TEAM_UAV_COUNT_SMALL;
                break;
            case 7:
                orderReceivingErrorCodeEnum = PLATFORM_PROHIBITED;
                break;
            case 8:
                orderReceivingErrorCodeEnum = TEAM_MEMBER;
                break;
            case 9:
                orderReceivingErrorCodeEnum = INDIVIDUAL_UAV_COUNT_SMALL;
                break;
            case 10:
                orderReceivingErrorCodeEnum = PILOT_TEAM_UNBIND_FLOWMETER_ID;
                break;
            default:
                break;

        }
        return orderReceivingErrorCodeEnum;
    }

    /**
     * Returns the code passed to the constructor, such as 5 for TEAM_MEMBER_COUNT_SMALL.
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
