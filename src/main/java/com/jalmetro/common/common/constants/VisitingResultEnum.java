/*
 * Pairs each visit outcome with its int code 0 to 3 and a display name, and getEnum turns a stored
 * code back into the constant.
 */
package com.jalmetro.common.common.constants;

/**
 * 拜访结果（0-签约成功 1-达成意向 2-继续跟进 3-无意向）
 */
public enum VisitingResultEnum implements CommonEnumInterface{
    /**
     * contract signed
     */
    CONTRACT_SIGNED(0),

    /**
     * cooperation intention achieved
     */
    COOPERATION_INTENTION_ACHIEVED(1),

    /**
     * follow-up needed
     */
    FOLLOW_UP_NEEDED(2),

    /**
     * no cooperation intention
     */
    NO_COOPERATION_INTENTION(3);

    private int mValue;
    private String mName;

    /**
     * The name is picked by code, so the constants and the switch cases must stay in step; getName
     * returns null for a constant whose code has no case.
     */
    VisitingResultEnum(int value){
        mValue = value;
        switch (value) {
            case 0:
                mName = "签约成功";
                break;
            case 1:
                mName = "达成意向";
                break;
            case 2:
                mName = "继续跟进";
                break;
            case 3:
                mName = "无意向";
                break;
        }
    }

    /**
     * vre starts as null and the switch has no default, so any code other than 0 to 3, such as -1
     * or 4, returns null.
     */
    public static VisitingResultEnum getEnum(int val) {
        VisitingResultEnum vre = null;
        switch (val){
            case 0:
                vre = CONTRACT_SIGNED;
                break;
            case 1:
                vre = COOPERATION_INTENTION_ACHIEVED;
                break;
            case 2:
                vre = FOLLOW_UP_NEEDED;
                break;
            case 3:
                vre = NO_COOPERATION_INTENTION;
                break;
        }
        return vre;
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
