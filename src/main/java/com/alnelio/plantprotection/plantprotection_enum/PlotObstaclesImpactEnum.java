/*
 * Lists the two obstacle-impact ratings for a plot, each with an integer code and a display label,
 * with a static getEnum lookup back from the code.
 */
package com.alnelio.plantprotection.plantprotection_enum;

import com.jalmetro.common.common.constants.CommonEnumInterface;

public enum  PlotObstaclesImpactEnum implements CommonEnumInterface {
    SLIGHT_IMPACT (1),//小范围影响作业
    NO_IMPACT(2);//障碍物不影响作业

    private int mValue;
    private String mName;

    PlotObstaclesImpactEnum(int value) {
        mValue = value;
        // The label comes from the code, so a new constant needs its own case here or getName
        // returns null.
        switch (value) {
            case 1:
                mName = "小范围影响作业";
                break;
            case 2:
                mName = "障碍物不影响作业";
                break;
            default:
                break;
        }
    }

    /**
     * For example, getEnum(2) returns NO_IMPACT, while any code other than 1 or 2 returns null.
     */
    public static PlotObstaclesImpactEnum getEnum(int value) {
        PlotObstaclesImpactEnum obstaclesImpactEnum;
        switch (value) {
            case 1:
                obstaclesImpactEnum = SLIGHT_IMPACT;
                break;
            case 2:
                obstaclesImpactEnum = NO_IMPACT;
                break;
            default:
                obstaclesImpactEnum = null;
                break;
        }
        return obstaclesImpactEnum;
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
