/*
 * Maps payment methods to integer codes and Chinese labels, and getEnum turns a code back into its
 * constant.
 */
package com.jalmetro.common.common.constants;

//支付方式（1支付宝,2线下，3微信，5钱包）
public enum PaymentMethodEnum implements CommonEnumInterface {

    ALIPAY (1),
    OFFLINE (2),
    WECHAT (3),
    WALLET (5);

    private int mValue;
    private String mName;

    /**
     * The default branch sets a fallback label meaning an unknown method. It is never reached for
     * these constants, because each declared code (1, 2, 3, 5) has its own case.
     */
    private PaymentMethodEnum(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 1:
                mName = "支付宝";
                break;
            case 2:
                mName = "线下";
                break;
            case 3:
                mName = "微信";
                break;
            case 5:
                mName = "钱包";
                break;
            default:
                mName = "未知方式";
        }
    }

    /**
     * Code 4 is unassigned, so getEnum(4) returns null, as does any code outside 1, 2, 3 and 5.
     */
    public static PaymentMethodEnum getEnum(int value)
    {
        PaymentMethodEnum pme;
        switch (value)
        {
            case 1:
                pme = ALIPAY;
                break;
            case 2:
                pme = OFFLINE;
                break;
            case 3:
                pme = WECHAT;
                break;
            case 5:
                pme = WALLET;
                break;
            default:
                pme = null;
        }
        return pme;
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
