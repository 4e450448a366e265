/*
 * Pairs each business line with an integer code and a Chinese label, and resolves a code back to
 * its constant.
 */
package com.jalmetro.common.common.constants;

public enum BusinessLineEnum implements CommonEnumInterface {
    PILOT_LINE(1),
    REAP_LINE(2);

    private int mValue;
    private String mName;
    private BusinessLineEnum(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 1:
                mName = "飞手业务线";
                break;
            case 2:
                mName = "收割业务线";
                break;
            default:
        }
    }

    /**
     * Returns null for any code other than 1 or 2, such as getEnum(0), so callers must check the
     * result before dereferencing it.
     */
    public static BusinessLineEnum getEnum(int value)
    {
        BusinessLineEnum ble;
        switch (value)
        {
            case 1:
                ble = PILOT_LINE;
                break;
            case 2:
                ble =  REAP_LINE;
                break;
            default:
                ble = null;
        }
        return ble;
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
