/*
 * Separates orders into aerial spraying and harvest kinds, each with a code and a Chinese label.
 * Either the code or the label can be resolved back to a constant.
 */
package com.jalmetro.common.common.constants;

public enum OrderProductTypeEnum implements CommonEnumInterface{
    /** 飞防订单  */
    FLY(0),
    /** 收割订单 */
    HARVEST(1);

    private int mValue;
    private String mName;
    private OrderProductTypeEnum(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 0:
                mName = "飞防订单";
                break;
            case 1:
                mName = "收割订单";
                break;
            default:
        }
    }

    /**
     * Code 0 is FLY, so an int of 0 resolves to FLY rather than null. Only codes other than 0 and
     * 1 give null.
     */
    public static OrderProductTypeEnum getEnum(int value)
    {
        OrderProductTypeEnum opte;
        switch (value)
        {
            case 0:
                opte = FLY;
                break;
            case 1:
                opte = HARVEST;
                break;
            default:
                opte = null;
        }
        return opte;
    }


    /**
     * Accepts exactly the strings getName returns, so getEnum(HARVEST.getName()) yields HARVEST.
     * Any other text gives null, and a null argument throws NullPointerException.
     */
    public static OrderProductTypeEnum getEnum(String name)
    {
        OrderProductTypeEnum opte;
        switch (name)
        {
            case "飞防订单":
                opte = FLY;
                break;
            case "收割订单":
                opte = HARVEST;
                break;
            default:
                opte = null;
        }
        return opte;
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
