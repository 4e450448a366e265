/*
 * States of the farmland editor, each paired with a fixed int code from 0 to 4.
 */
package com.jalmetro.common.common.agis.tool.area;

public enum FarmlandEditState {
    INIT(0),
    EDIT(1),
    OPEN(2),
    CLOSE(3),
    EDITING(4);


    private int mValue;

    FarmlandEditState(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
