/*
 * Grades a plot's slope from code 1, no slope, through code 4, continuous up-and-down slopes, each
 * with a Chinese label. getEnum turns codes back into constants.
 */
package com.jalmetro.common.common.constants;

//地块坡度 (1无坡度,2小坡度,3坡度较陡,4连续上下坡)
public enum PlotGradientEnum implements CommonEnumInterface {
    NO_SLOPE (1),
    GENTLE_SLOPE (2),
    STEEP_SLOPE (3),
    CONTINUOUS_SLOPE(4);

    private int mValue;
    private String mName;
    private PlotGradientEnum(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 1:
                mName = "无坡度";
                break;
            case 2:
                mName = "小坡度";
                break;
            case 3:
                mName = "坡度较陡";
                break;
            case 4:
                mName = "连续上下坡";
                break;
            default:
        }
    }

    /**
     * Codes start at 1, so ordinal() is one less than getValue. Lookups go through the explicit
     * switch, and codes such as 0 or 5 return null.
     */
    public static PlotGradientEnum getEnum(int value)
    {
        PlotGradientEnum pge;
        switch (value)
        {
            case 1:
                pge = NO_SLOPE;
                break;
            case 2:
                pge = GENTLE_SLOPE;
                break;
            case 3:
                pge = STEEP_SLOPE;
                break;
            case 4:
                pge = CONTINUOUS_SLOPE;
                break;
            default:
                pge = null;
        }
        return pge;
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
