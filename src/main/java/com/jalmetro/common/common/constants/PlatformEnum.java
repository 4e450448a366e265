/*
 * Identifies client operating systems by codes 1 to 3 with short labels, and converts codes back
 * to constants through getEnum.
 */
package com.jalmetro.common.common.constants;

public enum PlatformEnum implements CommonEnumInterface{

    ANDROID (1),
    IOS (2),
    WINDOWS (3);


    private int mValue;
    private String mName;
    private PlatformEnum(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 1:
                // Labels keep the casing written here, such as "iOS". No method parses a label
                // back, so lookups go only by code.
                mName = "android";
                break;
            case 2:
                mName = "iOS";
                break;
            case 3:
                mName = "windows";
                break;
            default:
        }
    }

    @Override
    public int getValue() {
        return mValue;
    }

    /**
     * Any code outside 1 to 3, including 0, returns null.
     */
    public static PlatformEnum getEnum(int value)
    {
        PlatformEnum pe;
        switch (value)
        {
            case 1:
                pe = ANDROID;
                break;
            case 2:
                pe = IOS;
                break;
            case 3:
                pe = WINDOWS;
                break;
            default:
                pe = null;
        }
        return pe;
    }

    @Override
    public String getName() {
        return mName;
    }
}
