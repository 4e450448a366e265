/*
 * Defines the union roles leader and member, with codes 1 and 2 and English labels.
 */
package com.jalmetro.common.common.constants;

public enum UnionRoleEnum implements CommonEnumInterface {
    LEADER (1),
    MEMBER (2);
    
    private int mValue;
    private String mName;

    private UnionRoleEnum(int value) {
        mValue = value;
        switch (mValue) {
            case 1:
                // The label repeats the constant name, so getName and name() agree here. The
                // sibling enums' labels are Chinese text or short keys instead.
                mName = "LEADER";
                break;
            case 2:
                mName = "MEMBER";
                break;
            default:
        }
    }

    @Override
    public int getValue() {
        return mValue;
    }

    /**
     * Any code other than 1 or 2 returns null.
     */
    public static UnionRoleEnum getEnum(int value) {
        UnionRoleEnum ure;
        switch (value) {
            case 1:
                ure = UnionRoleEnum.LEADER;
                break;
            case 2:
                ure = UnionRoleEnum.MEMBER;
                break;
            default:
                ure = null;
        }
        return ure;
    }

    @Override
    public String getName() {
        return mName;
    }
}
