/*
 * Maps each client application to a fixed integer code and a Chinese display label, and getEnum
 * turns a stored code back into its constant. The constructor and getEnum each hold their own
 * table of codes, so a new constant needs a case in both.
 */
package com.jalmetro.common.common.constants;

/** 应用标识
 */
public enum ApplicationIdentifierEnum implements CommonEnumInterface{
    /** 飞手端 */
    PILOT (1),
    /** 业务宝  */
    BUSINESS (2),
    /** 机手端 */
    HARVEST (4);

    private int mValue;
    private String mName;
    /**
     * The codes are 1, 2 and 4, so ordinal() differs from the code for HARVEST (ordinal 2, code
     * 4). Persist getValue, not ordinal.
     */
    private ApplicationIdentifierEnum(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 1:
                mName = "飞手端";
                break;
            case 2:
                mName = "业务宝";
                break;
            case 4:
                mName = "机手端";
                break;
            default:
        }
    }

    /**
     * Returns null for 3 or any other unlisted code.
     */
    public static ApplicationIdentifierEnum getEnum(int value)
    {
        ApplicationIdentifierEnum aie;
        switch (value)
        {
            case 1:
                aie = PILOT;
                break;
            case 2:
                aie = BUSINESS;
                break;
            case 4:
                aie = HARVEST;
                break;
            default:
                aie = null;
        }
        return aie;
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
