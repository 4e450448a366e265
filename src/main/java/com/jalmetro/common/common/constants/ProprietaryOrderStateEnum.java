/*
 * Tracks self-operated orders with codes 1 to 4 and Chinese labels: awaiting acceptance, awaiting
 * work, completed and cancelled.
 */
package com.jalmetro.common.common.constants;

//自营订单状态（1待接单，2待作业，3已完成，4已取消）
public enum  ProprietaryOrderStateEnum implements CommonEnumInterface {
    /**
     * These codes do not line up with OrderStateEnum, even where the constant names match.
     * DISPATCHED is 1 here but 2 there, and CANCELED is 4 here but 12 there, so a code must be
     * decoded with the enum that produced it.
     */
    DISPATCHED(1),
    TO_SPRAY(2),
    ORDER_COMPLETE(3),
    CANCELED(4);

    private int mValue;
    private String mName;
    private ProprietaryOrderStateEnum(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 1:
                mName = "待接单";
                break;
            case 2:
                mName = "待作业";
                break;
            case 3:
                mName = "已完成";
                break;
            case 4:
                mName = "已取消";
                break;
            default:
        }
    }

    /**
     * Codes other than 1 to 4 yield null.
     */
    public static ProprietaryOrderStateEnum getEnum(int value)
    {
        ProprietaryOrderStateEnum pose;
        switch (value)
        {
            case 1:
                pose = DISPATCHED;
                break;
            case 2:
                pose = TO_SPRAY;
                break;
            case 3:
                pose = ORDER_COMPLETE;
                break;
            case 4:
                pose = CANCELED;
                break;
            default:
                pose = null;
        }
        return pose;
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
