/*
 * Records whether the last locate action was a location-point move or a search, with codes 0 and
 * 1.
 */
package com.jalmetro.common.common.agis.tool.area;

public enum LastLocateOperationEnum {
    /**
     * 定位点移动操作
     */
    LOCATE_OPERATION(0),
    /**
     * 搜索操作
     */
    SEARCH_OPERATION(1);
    private int mValue;

    LastLocateOperationEnum(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
