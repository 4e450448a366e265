/*
 * Identifies which push channel delivers messages, two external services and one built in-house,
 * using codes 1 to 3 with short Chinese labels.
 */
package com.jalmetro.common.common.constants;

/** 第三方推送渠道
 */
public enum ThirdPartyPushEnum implements CommonEnumInterface {
    /** 极光推送  */
    JPush(1),
    /** 百度推送  */
    BaiDuPush(2),
    /** 自建推送  */
    SelfBuiltPush(3);


    private int mValue;
    private String mName;
    /**
     * The constant names are mixed-case (JPush, BaiDuPush), so name() and valueOf use that
     * spelling. getName returns the shorter label set here instead.
     */
    private ThirdPartyPushEnum(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 1:
                mName = "极光";
                break;
            case 2:
                mName = "百度";
                break;
            case 3:
                mName = "自建";
                break;
            default:
        }
    }

    /**
     * Unknown codes, including 0 and 4, return null.
     */
    public static ThirdPartyPushEnum getEnum(int value)
    {
        ThirdPartyPushEnum tppe;
        switch (value)
        {
            case 1:
                tppe = JPush;
                break;
            case 2:
                tppe = BaiDuPush;
                break;
            case 3:
                tppe = SelfBuiltPush;
                break;
            default:
                tppe = null;
        }
        return tppe;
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
