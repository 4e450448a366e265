/*
 * Maps each user type to a fixed int code, a cached string form of that code and a display name
 * chosen in the constructor. getEnum reverses the lookup from a stored code back to the constant.
 */
package com.jalmetro.common.common.constants;

public enum UserTypeEnum implements CommonEnumInterface{
    /**
     * 拜访人:0
     */
    CANDIDATE(0),
    /**
     * 合伙人:1
     */
    AGENT(1),
    /**
     * 业务员:2
     */
    JALMETRO_BD(2),
    /**
     * 直客:3
     */
    DIRECT_CUSTOMER(3),
    /**
     * 门店:4
     */
    STORE_AGENT(4);

    private int mValue;
    private String mValueString;
    private String mName;

    /**
     * The switch covers exactly the five declared codes, so every constant gets a name; a constant
     * added with an unlisted code would leave mName null.
     */
    UserTypeEnum(int value){
        mValue = value;
        // Computed once per constant, so getValueString returns for example "3" for
        // DIRECT_CUSTOMER without formatting again.
        mValueString = String.valueOf(mValue);

        switch (value) {
            case 0:
                mName = "拜访人";
                break;
            case 1:
                mName = "合伙人";
                break;
            case 2:
                mName = "业务员";
                break;
            case 3:
                mName = "直客";
                break;
            case 4:
                mName = "门店";
                break;
        }
    }

    /**
     * Codes outside 0 to 4 fall to the default branch and return null rather than throwing, so
     * getEnum(5) yields null and callers must check for it.
     */
    public static UserTypeEnum getEnum(int val) {
        UserTypeEnum ute;
        switch (val){
            case 0:
                ute = CANDIDATE;
                break;
            case 1:
                ute = AGENT;
                break;
            case 2:
                ute = JALMETRO_BD;
                break;
            case 3:
                ute = DIRECT_CUSTOMER;
                break;
            case 4:
                ute = STORE_AGENT;
                break;
            default:
                ute = null;
                break;
        }
        return ute;
    }

    @Override
    public int getValue() {
        return mValue;
    }

    public String getValueString() {
        return mValueString;
    }

    /**
     * get the name
     * @return name in string
     */
    @Override
    public String getName() {
        return mName;
    }
}
