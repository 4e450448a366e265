/*
 * Administrative levels from province down to village, each a distinct power of two growing with
 * depth.
 */
package com.alnelio.positionselect;

public enum AdministrationLevel {
    PROVINCE(2L),
    CITY(4L),
    COUNTY(8L),
    TOWN(16L),
    VILLAGE(32L);

    private long mValue;

    AdministrationLevel(long value) {
        mValue = value;
    }

    public long getValue() {
        return mValue;
    }
}
