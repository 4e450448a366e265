/*
 * Map types carry integer values 1 and 2, which getEnum converts back to constants.
 */
package com.jalmetro.common.common.agis.constant;

public enum  MapTypeEnum{

    /** 畅图地图 */
    MAP_TYPE_CMAP(1),
    /** 高德地图 */
    MAP_TYPE_AMAP(2);

    /** 值 */
    private int mValue;

    private MapTypeEnum(int value) {
        mValue = value;
    }

    public static MapTypeEnum getEnum(int value){
        MapTypeEnum result = null;
        // Any value other than 1 or 2 falls through the switch and yields null.
        switch (value) {
            case 1: result = MAP_TYPE_CMAP; break;
            case 2: result = MAP_TYPE_AMAP; break;
        }
        return result;
    }

    /**
     * @return the mValue
     */
    public int getValue() {
        return mValue;
    }

}
