/*
 * Names the deployment environments, each with an integer code and a short text key, and offers
 * lookups from either form back to the constant. The int and String getEnum overloads each repeat
 * the constructor's code-to-key table, so all three must stay in step.
 */
package com.jalmetro.common.common.constants;

public enum EnvironmentEnum implements CommonEnumInterface {
    /**
     * 开发环境
     */
    DEVELOPMENT (4),
    /**
     * 测试环境
     */
    TEST (8),
    /**
     * 准生产环境
     */
    STAGING (10),
    /**
     * 生产环境
     */
    PRODUCTION (12);


    private int mValue;
    private String mName;

    /**
     * The codes are 4, 8, 10 and 12 and are not consecutive, so ordinal() cannot stand in for
     * getValue.
     */
    private EnvironmentEnum(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 4:
                mName = "dev";
                break;
            case 8:
                mName = "test";
                break;
            case 10:
                mName = "stg";
                break;
            case 12:
                mName = "pro";
                break;
            default:
        }
    }

    @Override
    public int getValue() {
        return mValue;
    }

    @Override
    public String getName() {
        return mName;
    }

    public static EnvironmentEnum getEnum(int value)
    {
        EnvironmentEnum ee;
        switch (value)
        {
            case 4:
                ee = DEVELOPMENT;
                break;
            case 8:
                ee = TEST;
                break;
            case 10:
                ee = STAGING;
                break;
            case 12:
                ee = PRODUCTION;
                break;
            default:
                ee = null;
        }
        return ee;
    }

    /**
     * Reverses getName exactly: getEnum("stg") gives STAGING, whose getValue is 10. Matching is
     * case-sensitive and unknown keys give null. A null name throws NullPointerException, because
     * a switch on a String dereferences it.
     */
    public static EnvironmentEnum getEnum(String name)
    {
        EnvironmentEnum oe;
        switch (name)
        {
            case "dev":
                oe = DEVELOPMENT;
                break;
            case "test":
                oe = TEST;
                break;
            case "stg":
                oe = STAGING;
                break;
            case "pro":
                oe = PRODUCTION;
                break;
            default:
                oe = null;
        }
        return oe;
    }
}
