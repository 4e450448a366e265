/*
 * Lists four slope grades of a plot. Each grade carries an integer code from 1 to 4 and a Chinese
 * display name. getEnum maps a stored code back to its constant.
 */
package com.alnelio.plantprotection.plantprotectionenum;

import com.jalmetro.common.common.constants.CommonEnumInterface;

/**
 * 地块详情坡度枚举类
 */

public enum PlotGradientEnum implements CommonEnumInterface {


    //无坡度
    NO_SLOPE(1),
    //小坡度
    GENTLE_SLOPE(2),
    //坡度较陡
    STEEP_SLOPE(3),
    //连续上下坡
    CONTINUOUS_SLOPE(4);

    /**
     * This is the code passed to the constructor; getValue returns it and getEnum matches on it.
     */
    private int mValue;
    private String mName;

    /**
     * The display name is picked from the code, so a constant declared with a code outside 1–4
     * would get a null name.
     */
    PlotGradientEnum(int value) {
        mValue = value;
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


        }
    }

    @Override
    public int getValue() {
        return this.mValue;
    }

    @Override
    public String getName() {
        return this.mName;
    }

    /**
     * Reverse lookup by code: 3 gives STEEP_SLOPE, while 0, 5 or any other unknown code gives
     * null, so callers must check the result before use.
     */
    public static PlotGradientEnum getEnum(int value) {
        PlotGradientEnum gradient;
        switch (value) {
            case 1:
                gradient = NO_SLOPE;
                break;
            case 2:
                gradient = GENTLE_SLOPE;
                break;
            case 3:
                gradient = STEEP_SLOPE;
                break;
            case 4:
                gradient = CONTINUOUS_SLOPE;
                break;
            default:
                gradient = null;
        }
        return gradient;
    }
}
