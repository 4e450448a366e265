/*
 * Codes the way a visit was made as 0 to 2 with a display name, and getEnum resolves a stored code
 * back to the constant.
 */
package com.jalmetro.common.common.constants;

/**
 * 拜访方式：0-上门拜访，1-电话联系，2-勘察田地
 */
public enum VisitingWayEnum implements CommonEnumInterface{
    ON_SITE(0),
    BY_PHONE(1),
    IN_FARMLAND(2);

    private int mValue;
    private String mName;

    /**
     * mName stays null for any code outside the three cases.
     */
    VisitingWayEnum(int value){
        mValue = value;
        switch (value) {
            case 0:
                mName = "上门拜访";
                break;
            case 1:
                mName = "电话联系";
                break;
            case 2:
                mName = "勘察田地";
                break;
        }
    }

    /**
     * An unknown code such as 3 reaches the default branch and returns null.
     */
    public static VisitingWayEnum getEnum(int val) {
        VisitingWayEnum vwe;
        switch (val){
            case 0:
                vwe = ON_SITE;
                break;
            case 1:
                vwe = BY_PHONE;
                break;
            case 2:
                vwe = IN_FARMLAND;
                break;
            default:
                vwe = null;
        }
        return vwe;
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
