/*
 * Three client types, each paired with a fixed integer that getValue returns: 0, 1 and 4.
 */
package com.jalmetro.common.common.utils.constant;

public enum ClientTypeEnum {
    BUSINESS(0),
    FLY(1),
    HARVEST(4);

    private int mValue;

    ClientTypeEnum(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
