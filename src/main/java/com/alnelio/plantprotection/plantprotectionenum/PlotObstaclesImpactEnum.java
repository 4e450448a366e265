/*
 * Lists two levels of obstacle impact for a plot, with codes 1 and 2 and Chinese display names;
 * getEnum turns a stored code back into a constant.
 */
package com.alnelio.plantprotection.plantprotectionenum;

import com.jalmetro.common.common.constants.CommonEnumInterface;

/**
 * 地块障碍物影响枚举类
 */

public enum PlotObstaclesImpactEnum implements CommonEnumInterface {

    //小范围影响作业
    SLIGHT_IMPACT(1),
    //障碍物不影响作业
    NO_IMPACT(2);

    private int mValue;
    private String mName;

    /**
     * Only codes 1 and 2 get a name here; any other code would leave mName null.
     */
    PlotObstaclesImpactEnum(int value) {
        mValue = value;
        switch (value) {
            case 1:
                mName = "小范围影响作业";
                break;
            case 2:
                mName = "障碍物不影响作业";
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
     * 1 gives SLIGHT_IMPACT and 2 gives NO_IMPACT, so the higher code means less impact; any other
     * value returns null.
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
        }
        return obstaclesImpactEnum;
    }
}
