/*
 * Records whether obstacles on a plot affect field work: code 1 means work is affected over a
 * small area and code 2 means it is not affected. Each code has a matching Chinese label.
 */
package com.jalmetro.common.common.constants;

//障碍物对作业的影响 (1小范围影响作业,2障碍物不影响作业)
public enum PlotObstaclesImpactEnum implements CommonEnumInterface {
    SLIGHT_IMPACT (1),
    NO_IMPACT (2);

    private int mValue;
    private String mName;
    private PlotObstaclesImpactEnum(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 1:
                mName = "小范围影响作业";
                break;
            case 2:
                mName = "障碍物不影响作业";
                break;
            default:
        }
    }

    /**
     * Only 1 and 2 resolve. Any other code, including 0, gives null, so callers must handle a
     * missing constant.
     */
    public static PlotObstaclesImpactEnum getEnum(int value)
    {
        PlotObstaclesImpactEnum poie;
        switch (value)
        {
            case 1:
                poie = SLIGHT_IMPACT;
                break;
            case 2:
                poie = NO_IMPACT;
                break;
            default:
                poie = null;
        }
        return poie;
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
