/*
 * Lists the four slope ratings a plot can have, each with an integer code and a display label, and
 * converts between them through the CommonEnumInterface getters and the static getEnum lookup.
 */
package com.alnelio.plantprotection.plantprotection_enum;

import com.jalmetro.common.common.constants.CommonEnumInterface;

public enum  PlotGradientEnum implements CommonEnumInterface{
    NO_SLOPE (1),//无坡度
    GENTLE_SLOPE(2),//小坡度
    STEEP_SLOPE(3),//坡度较陡
    CONTINUOUS_SLOPE(4);//连续上下坡

    private int mValue;
    private String mName;

    PlotGradientEnum(int value) {
        mValue = value;
        // The label is picked from the code, so a new constant needs a matching case here or its
        // getName returns null.
        switch (value) {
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
                break;
        }
    }

    /**
     * Reverse lookup by code: getEnum(3) returns STEEP_SLOPE, and any code outside 1 to 4 returns
     * null, which callers must handle.
     */
    public static PlotGradientEnum getEnum(int value) {
        PlotGradientEnum gradientEnum;
        switch (value) {
            case 1:
                gradientEnum = NO_SLOPE;
                break;
            case 2:
                gradientEnum = GENTLE_SLOPE;
                break;
            case 3:
                gradientEnum = STEEP_SLOPE;
                break;
            case 4:
                gradientEnum = CONTINUOUS_SLOPE;
                break;
            default:
                gradientEnum = null;
                break;
        }
        return gradientEnum;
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
