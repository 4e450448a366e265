/*
 * Tells which path started the work, measuring or adding farmland, each with integer code 0 or 1.
 */
package com.jalmetro.common.common.agis.tool.area;

/**
 * 枚举UsedType。判断由测亩进的。。
 */
public enum FarmlandUsedType {

    USED_MEASURE_AREA(0), //由测亩进的。
    USED_ADD_FARMLAND(1); //由地块添加进的。

    private int mValue;

    FarmlandUsedType(int value){
        this.mValue  = value;
    }

    public int getValue(){
        return mValue;
    }
}
