/*
 * Tab filter states, each coded as a three-digit int with a display name, and getEnum maps a code
 * back to the constant. Order tabs use 122 to 124, task tabs use 132 to 134, demand tabs use 142
 * to 144, and ALL is 111.
 */
package com.jalmetro.common.common.constants;

public enum WorkTabState implements CommonEnumInterface{

    /**
     * 全部
     */
    ALL(111),

    /**
     * 订单-待作业
     */
    ORDER_DAIZUOYE(122),

    /**
     * 订单-待结算
     */
    ORDER_DAIJIESUAN(123),

    /**
     * 订单-已完成
     */
    ORDER_YIJIESUAN(124),

    /**
     * 任务-待领取
     */
    TASK_DAILINGQU(132),

    /**
     * 任务-未完成
     */
    TASK_WEIWANCHEN(133),

    /**
     * 任务-已完成
     */
    TASK_YIWANCHEN(134),

    /**
     * 需求-待审核
     */
    DEMAND_DAISHENHE(142),

    /**
     * 需求-待接单
     */
    DEMAND_DAIJIEDAN(143),

    /**
     * 需求-已完成
     */
    DEMAND_YIWANCHEN(144);

    private int mValue;
    private String mName;

    /**
     * Three constants, coded 124, 134 and 144, get the same display name, so getName cannot tell
     * them apart; compare getValue or the constant itself instead.
     */
    WorkTabState(int value) {
        mValue = value;
        switch (value){
            case 111:
                mName = "全部";
                break;
            case 122:
                mName = "待作业";
                break;
            case 123:
                mName = "待结算";
                break;
            case 124:
                mName = "已完成";
                break;
            case 132:
                mName = "待领取";
                break;
            case 133:
                mName = "未完成";
                break;
            case 134:
                mName = "已完成";
                break;
            case 142:
                mName = "待审核";
                break;
            case 143:
                mName = "待接单";
                break;
            case 144:
                mName = "已完成";
                break;
        }
    }

    /**
     * Only the ten listed codes resolve; any other value, including 121 or 0, returns null.
     */
    public static WorkTabState getEnum(int val) {
        WorkTabState ofs;
        switch (val){
            case 111:
                ofs = ALL;
                break;
            case 122:
                ofs = ORDER_DAIZUOYE;
                break;
            case 123:
                ofs = ORDER_DAIJIESUAN;
                break;
            case 124:
                ofs = ORDER_YIJIESUAN;
                break;
            case 132:
                ofs = TASK_DAILINGQU;
                break;
            case 133:
                ofs = TASK_WEIWANCHEN;
                break;
            case 134:
                ofs = TASK_YIWANCHEN;
                break;
            case 142:
                ofs = DEMAND_DAISHENHE;
                break;
            case 143:
                ofs = DEMAND_DAIJIEDAN;
                break;
            case 144:
                ofs = DEMAND_YIWANCHEN;
                break;
            default:
                ofs = null;
        }
        return ofs;
    }

    /**
     * Returns the code passed to the constructor, for example 133 for TASK_WEIWANCHEN.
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
