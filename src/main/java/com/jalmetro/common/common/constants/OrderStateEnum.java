/*
 * Lists the states an order can be in, each carried as an integer code with a Chinese label. They
 * cover audit, dispatch, spraying, completeness and effect audits, respraying, cancellation,
 * details still to be completed, being sent back, and splitting. getEnum rebuilds a constant from
 * a code. The constructor's code-to-label table and getEnum's code-to-constant table are separate,
 * so adding a state means adding a case to each.
 */
package com.jalmetro.common.common.constants;

public enum  OrderStateEnum implements CommonEnumInterface{
    TO_AUDIT(1),
    DISPATCHED(2),
    TO_SPRAY(3),
    TO_AUDIT_COMPLETENESS(4),
    COMPLETENESS_AUDIT_PASS(5),
    TO_AUDIT_SPRAY_EFFECT(6),
    EFFECT_AUDIT_PASS(7),
    TO_RESPRAY(8),
    TO_AUDIT_RESPRAY_EFFECT(9),
    RESPRAY_EFFECT_AUDIT_PASS(10),
    RESPRAY_EFFECT_AUDIT_FAIL(11),
    CANCELED(12),
    TO_REPLENISH(13),
    AUDIT_FAIL(14),
    /**
     * SPLIT uses code 99 while the other codes run from 1 to 14, so its ordinal (14) and its code
     * differ. Never store ordinal().
     */
    SPLIT(99)
    ;

    private int mValue;
    private String mName;
    /**
     * Each declared code has a case here, so mName is set for all fifteen constants. A new
     * constant whose code lacks a case would report a null name.
     */
    private OrderStateEnum(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 1:
                mName = "待审核";
                break;
            case 2:
                mName = "派单中";
                break;
            case 3:
                mName = "待作业";
                break;
            case 4:
                mName = "作业完成度审核中";
                break;
            case 5:
                mName = "作业完成度审核通过";
                break;
            case 6:
                mName = "作业效果审核中";
                break;
            case 7:
                mName = "作业效果审核通过";
                break;
            case 8:
                mName = "待补喷";
                break;
            case 9:
                mName = "补喷效果审核中";
                break;
            case 10:
                mName = "补喷效果审核通过";
                break;
            case 11:
                mName = "补喷效果审核不通过";
                break;
            case 12:
                mName = "已取消";
                break;
            case 13:
                mName = "待完善";
                break;
            case 14:
                mName = "被打回";
                break;
            case 99:
                mName = "已拆单";
                break;
            default:
        }
    }

    /**
     * Codes 15 to 98, 0, negatives and anything above 99 fall through to null. For example,
     * getEnum(15) is null while getEnum(99) is SPLIT.
     */
    public static OrderStateEnum getEnum(int value)
    {
        OrderStateEnum ose;
        switch (value)
        {
            case 1:
                ose = TO_AUDIT;
                break;
            case 2:
                ose = DISPATCHED;
                break;
            case 3:
                ose = TO_SPRAY;
                break;
            case 4:
                ose = TO_AUDIT_COMPLETENESS;
                break;
            case 5:
                ose = COMPLETENESS_AUDIT_PASS;
                break;
            case 6:
                ose = TO_AUDIT_SPRAY_EFFECT;
                break;
            case 7:
                ose = EFFECT_AUDIT_PASS;
                break;
            case 8:
                ose = OrderStateEnum.TO_RESPRAY;
                break;
            case 9:
                ose = OrderStateEnum.TO_AUDIT_RESPRAY_EFFECT;
                break;
            case 10:
                ose = OrderStateEnum.RESPRAY_EFFECT_AUDIT_PASS;
                break;
            case 11:
                ose = OrderStateEnum.RESPRAY_EFFECT_AUDIT_FAIL;
                break;
            case 12:
                ose = OrderStateEnum.CANCELED;
                break;
            case 13:
                ose = OrderStateEnum.TO_REPLENISH;
                break;
            case 14:
                ose = OrderStateEnum.AUDIT_FAIL;
                break;
            case 99:
                ose = OrderStateEnum.SPLIT;
                break;
            default:
                ose = null;
        }
        return ose;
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
