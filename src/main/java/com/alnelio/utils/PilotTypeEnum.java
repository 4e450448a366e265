/*
 * Lists the pilot types, individual pilot (1) and spraying team (2), with display names. getEnum
 * maps a numeric code back to its constant.
 */
package com.alnelio.utils;

import com.jalmetro.common.common.constants.CommonEnumInterface;

/**
 * 飞手类型，
 */

public enum PilotTypeEnum implements CommonEnumInterface {

    //飞手
    PILOT_PERSONAL(1),
    //飞防队
    PILOT_TEAM(2);

    private int mValue;
    private String mName;

    /**
     * The name is chosen by a switch on the value, and any value other than 1 or 2 leaves it null.
     */
    private PilotTypeEnum(final int value) {
        mValue = value;
        switch (value){
            case 1:
                mName = "飞手";
                break;
            case 2:
                mName = "飞防队";
                break;
        }
    }

    /**
     * An unknown code returns null, for example getEnum(3).
     */
    public static PilotTypeEnum getEnum(final int value) {
        PilotTypeEnum pte = null;
        switch (value){
            case 1:
                pte = PILOT_PERSONAL;
                break;
            case 2:
                pte = PILOT_TEAM;
                break;
        }
        return pte;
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
