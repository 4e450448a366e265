/*
 * Lists the pilot contract signing states with numeric codes 1 to 3 and Chinese display names.
 * getEnum maps a stored code back to its constant.
 */
package com.alnelio.utils;

import com.jalmetro.common.common.constants.CommonEnumInterface;

/**
 * 飞手合同签署状态
 */

public enum PilotSigningStateEnum implements CommonEnumInterface{

    //未签约
    UNSIGNED(1),
    //申请中
    APPLYING(2),
    //已签约
    SIGNED(3);

    private int mValue;
    private String mName;

    /**
     * The display name is chosen from the numeric value, so each constant's name follows its code.
     * A value outside 1 to 3 would leave mName null.
     */
    private PilotSigningStateEnum(final int value){
        mValue = value;
        switch (value){
            case 1:
                mName = "未签约";
                break;
            case 2:
                mName = "申请中";
                break;
            case 3:
                mName = "已签约";
                break;
        }
    }

    /**
     * Returns null for any value other than 1, 2 or 3, so callers must check the result before
     * use.
     */
    public static PilotSigningStateEnum getEnum(final int value) {
        PilotSigningStateEnum pte = null;
        switch (value){
            case 1:
                pte = UNSIGNED;
                break;
            case 2:
                pte = APPLYING;
                break;
            case 3:
                pte = SIGNED;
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
