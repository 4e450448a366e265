/*
 * Numbers four entry points with codes 1 to 4. getEnum maps a code back to its constant and
 * returns null for anything else.
 */
package com.jalmetro.common.common.constants;

public enum EntranceTypeEnum implements CommonEnumInterface {
    STATISTICALDETAIL(1),
    PARTICIPANT(2),
    DAILYSCHEDULE(3),
    TEAMAGGREGATION(4);

    private int mValue;
    private String mName;
    /**
     * The label is just the code as a digit string: TEAMAGGREGATION has value 4 and name "4", so
     * getName gives no readable text.
     */
    private EntranceTypeEnum(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 1:
                mName = "1";
                break;
            case 2:
                mName = "2";
                break;
            case 3:
                mName = "3";
                break;
            case 4:
                mName = "4";
                break;
            default:
        }
    }

    @Override
    public int getValue() {
        return mValue;
    }

    /**
     * Codes 1 to 4 happen to equal ordinal plus one here, but lookup goes through the explicit
     * switch, so reordering the constants leaves getEnum unchanged.
     */
    public static EntranceTypeEnum getEnum(int value)
    {
        EntranceTypeEnum ete;
        switch (value)
        {
            case 1:
                ete = EntranceTypeEnum.STATISTICALDETAIL;
                break;
            case 2:
                ete = EntranceTypeEnum.PARTICIPANT;
                break;
            case 3:
                ete = EntranceTypeEnum.DAILYSCHEDULE;
                break;
            case 4:
                ete = EntranceTypeEnum.TEAMAGGREGATION;
                break;
            default:
                ete = null;
        }
        return ete;
    }

    @Override
    public String getName() {
        return mName;
    }
}
