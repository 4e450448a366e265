/*
 * Defines five user roles, each with an int value and a display name chosen in the constructor by
 * a switch on that value. getEnum looks a role up by value or by exact name. Both overloads return
 * null when nothing matches, so callers must null-check.
 */
package com.alnelio.bean;

import com.jalmetro.common.common.constants.CommonEnumInterface;

/**
 * 用户角色枚举
 */
public enum UserRoleEnum implements CommonEnumInterface {

    BOSS_ROLE(0), CAPTAIN_ROLE(1), MEMBER_ROLE(2), PERSONAL_ROLE(3), TOURIST(4);

    private int mVaule;
    private String mName;

    /**
     * Each value from 0 to 4 gets its own name. String lookups must match these names character
     * for character, so getEnum("队长") returns CAPTAIN_ROLE.
     */
    UserRoleEnum(int vaule) {
        mVaule = vaule;
        switch (vaule) {
            case 0:
                mName = "老板";
                break;
            case 1:
                mName = "队长";
                break;
            case 2:
                mName = "队员";
                break;
            case 3:
                mName = "个人";
                break;
            case 4:
                mName = "游客";
                break;
        }
    }

    /**
     * Returns straight from the switch. Any value outside 0–4 falls through to null instead of
     * throwing.
     */
    public static UserRoleEnum getEnum(int value) {
        switch (value) {
            case 0:
                return UserRoleEnum.BOSS_ROLE;
            case 1:
                return UserRoleEnum.CAPTAIN_ROLE;
            case 2:
                return UserRoleEnum.MEMBER_ROLE;
            case 3:
                return UserRoleEnum.PERSONAL_ROLE;
            case 4:
                return UserRoleEnum.TOURIST;
        }
        return null;
    }

    /**
     * Compares each stored name with equals. A null or unknown name returns null without throwing.
     */
    public static UserRoleEnum getEnum(String name) {
        for (UserRoleEnum ure : values()) {
            if (ure.getName().equals(name)) {
                return ure;
            }
        }
        return null;
    }

    @Override
    public int getValue() {
        return mVaule;
    }

    @Override
    public String getName() {
        return mName;
    }
}
