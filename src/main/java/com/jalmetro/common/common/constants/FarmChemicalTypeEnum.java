/*
 * Classifies agricultural chemical products by integer codes 0 to 6, each paired with a Chinese
 * category label. getEnum turns a stored code back into its constant.
 */
package com.jalmetro.common.common.constants;

public enum FarmChemicalTypeEnum implements CommonEnumInterface{
    CHU_CAO_JI(0),
    SHA_CHONG_JI(1),
    SHA_JUN_JI(2),
    SHA_MAN_JI(3),
    YE_MIAN_FEI(4),
    ZHI_WU_SHNEG_ZHANG_TIAO_JIE_JI(5),
    YING_YANG_TIAO_JIE_JI(6);

    private int mValue;
    private String mName;
    /**
     * Codes start at 0, so 0 is a valid value (herbicide, CHU_CAO_JI) and not an empty marker, and
     * an int of 0 resolves to that constant. Each of the seven declared codes has a case, so mName
     * is set for every constant.
     */
    private FarmChemicalTypeEnum(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 0:
                mName = "除草剂";
                break;
            case 1:
                mName = "杀虫剂";
                break;
            case 2:
                mName = "杀菌剂";
                break;
            case 3:
                mName = "杀螨剂";
                break;
            case 4:
                mName = "叶面肥";
                break;
            case 5:
                mName = "植物生长调节剂";
                break;
            case 6:
                mName = "营养调节剂";
                break;
            default:
        }
    }

    /**
     * Values outside 0 to 6, such as -1 or 7, fall to the default and return null.
     */
    public static FarmChemicalTypeEnum getEnum(int value)
    {
        FarmChemicalTypeEnum fcte;
        switch (value)
        {
            case 0:
                fcte = CHU_CAO_JI;
                break;
            case 1:
                fcte = SHA_CHONG_JI;
                break;
            case 2:
                fcte = SHA_JUN_JI;
                break;
            case 3:
                fcte = SHA_MAN_JI;
                break;
            case 4:
                fcte = YE_MIAN_FEI;
                break;
            case 5:
                fcte = ZHI_WU_SHNEG_ZHANG_TIAO_JIE_JI;
                break;
            case 6:
                fcte = YING_YANG_TIAO_JIE_JI;
                break;
            default:
                fcte = null;
        }
        return fcte;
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
