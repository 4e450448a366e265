/*
 * Represents payment status as codes 0 to 3 with Chinese labels. It also caches each code's
 * decimal string for callers that need text rather than an int.
 */
package com.jalmetro.common.common.constants;

public enum  PaymentStateEnum implements CommonEnumInterface {

    /**   0 未支付  */
    UNPAID (0),
    /**   1 已支付  */
    PAID (1),
    /**   2 已退款  */
    REFUNDED (2),
    /**   3 已部分支付  */
    PARTIAL_PAYMENT (3);

    private int mValue;
    private String mValueString;
    private String mName;
    private PaymentStateEnum(int value)
    {
        mValue = value;
        // The string is computed once per constant at class initialization, so getValueString
        // returns the same String on every call. For example, PARTIAL_PAYMENT gives "3".
        mValueString = String.valueOf(mValue);
        switch (mValue)
        {
            case 0:
                mName = "未支付";
                break;
            case 1:
                mName = "已支付";
                break;
            case 2:
                mName = "已退款";
                break;
            case 3:
                mName = "已部分支付";
                break;
            default:
        }
    }

    /**
     * Code 0 is UNPAID, so a zero resolves to a constant. Only values outside 0 to 3 return null.
     */
    public static PaymentStateEnum getEnum(int value)
    {
        PaymentStateEnum pse;
        switch (value)
        {
            case 0:
                pse = UNPAID;
                break;
            case 1:
                pse = PAID;
                break;
            case 2:
                pse = REFUNDED;
                break;
            case 3:
                pse = PARTIAL_PAYMENT;
                break;
            default:
                pse = null;
        }
        return pse;
    }

    @Override
    public int getValue() {
        return mValue;
    }

    public String getValueString(){
        return mValueString;
    }

    @Override
    public String getName() {
        return mName;
    }
}
