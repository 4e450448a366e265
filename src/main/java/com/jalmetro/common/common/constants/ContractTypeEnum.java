/*
 * Identifies contract types by integer code and label, and getEnum reverses the code lookup.
 */
package com.jalmetro.common.common.constants;

public enum ContractTypeEnum implements CommonEnumInterface {
    /** 农业服务代理协议 */
    AGENT_CERTIFICATION_CONTRACT (1),
    /** 直客认证协议 */
    DIRECT_CUSTOMER_CERTIFICATION_CONTRACT (3);

    private int mValue;
    private String mName;
    /**
     * The codes are 1 and 3, with no 2, so getEnum(2) yields null. For code 3, getName returns the
     * label set here, which names a drone pesticide spraying service agreement.
     */
    private ContractTypeEnum(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 1:
                mName = "农业服务代理协议";
                break;
            case 3:
                mName = "无人机农药喷洒服务协议";
                break;
            default:
        }
    }

    public static ContractTypeEnum getEnum(int value)
    {
        ContractTypeEnum cte;
        switch (value)
        {
            case 1:
                cte = AGENT_CERTIFICATION_CONTRACT;
                break;
            case 3:
                cte = DIRECT_CUSTOMER_CERTIFICATION_CONTRACT;
                break;
            default:
                cte = null;
        }
        return cte;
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
