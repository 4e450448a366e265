/*
 * Defines five order-taker roles, each holding an int value and a string code. The constructor
 * picks the code with a switch on the value. The two getEnum overloads look a constant up by its
 * value or by its code, and both return null when nothing matches.
 */
package com.alnelio.bean;

import com.jalmetro.common.common.constants.CommonEnumInterface;

/**
 * 接单角色枚举
 */
public enum TakerOrderRoleEnum implements CommonEnumInterface {
    FARMER_TAKE_ORDER(0), PARNTER_TAKE_ORDER(1), SALESMAN_TAKE_ORDER(2), VX_H5(3), VX_STORE(4);

    private int mVaule;
    private String mName;

    /**
     * The code is not the value written as text: 0 gives "1", 1 gives "2", 2 gives "0", 3 gives
     * "4" and 4 gives "5". No constant carries "3".
     */
    TakerOrderRoleEnum(int vaule) {
        mVaule = vaule;
        switch (vaule) {
            case 0:
                mName = "1";
                break;
            case 1:
                mName = "2";
                break;
            case 2:
                mName = "0";
                break;
            case 3:
                mName = "4";
                break;
            case 4:
                mName = "5";
                break;
        }
    }

    /**
     * Any value outside 0–4 falls through to the default branch and yields null rather than
     * throwing, so callers must null-check.
     */
    public static TakerOrderRoleEnum getEnum(int value) {
        TakerOrderRoleEnum tore;
        switch (value) {
            case 0:
                tore = TakerOrderRoleEnum.FARMER_TAKE_ORDER;
                break;
            case 1:
                tore = TakerOrderRoleEnum.PARNTER_TAKE_ORDER;
                break;
            case 2:
                tore = TakerOrderRoleEnum.SALESMAN_TAKE_ORDER;
                break;
            case 3:
                tore = TakerOrderRoleEnum.VX_H5;
                break;
            case 4:
                tore = TakerOrderRoleEnum.VX_STORE;
                break;
            default:
                tore = null;
                break;
        }
        return tore;
    }

    /**
     * Matches on the code set in the constructor, not on the constant's name, so getEnum("0")
     * returns SALESMAN_TAKE_ORDER. A null or unknown code returns null because equals is called on
     * the stored code.
     */
    public static TakerOrderRoleEnum getEnum(String name) {
        for (TakerOrderRoleEnum tore : values()) {
            if (tore.getName().equals(name)) {
                return tore;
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
