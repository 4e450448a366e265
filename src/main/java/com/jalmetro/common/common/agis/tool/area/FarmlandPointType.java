/*
 * Two point kinds, anchor and edit, each with a fixed integer code returned by getValue.
 */
package com.jalmetro.common.common.agis.tool.area;

/**
 * 地块测亩点的类型。包括编辑点和锚点
 */
public  enum FarmlandPointType {
    ANCHOR_POINT(0), //锚点
    EDIT_POINT(1); //编辑点
    int mValue;

    FarmlandPointType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
