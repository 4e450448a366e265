/*
 * Enumerates two order-refresh events, each carrying an int code and a display name that the
 * constructor picks from that code; getEnum maps a code back to its constant.
 */
package com.alnelio.eventbus;

import com.jalmetro.common.common.constants.CommonEnumInterface;

/**
 * Eventbus类型定义类，包含了各种操作的类型，用于接收各个对象发出的事件。Eventbus实现类间的解耦。<br>
 */
public enum EventTypeEnum implements CommonEnumInterface {
    REFLESHORDER(1), REFLESHORDER_LIST(2);
    public String mName;
    public int mValue;

    private EventTypeEnum(int value) {
        this.mValue = value;
        // The name comes from the code, so a new constant also needs a case here, or its mName
        // stays null.
        switch (mValue) {
            case 1:
                this.mName = "刷新订单";
                break;
            case 2:
                this.mName = "刷新订单列表";
                break;
            default:
                break;
        }
    }

    public static EventTypeEnum getEnum(int value) {
        EventTypeEnum eventTypeEnum = null;
        switch (value) {
            case 1:
                eventTypeEnum = EventTypeEnum.REFLESHORDER;
                break;
            case 2:
                eventTypeEnum = EventTypeEnum.REFLESHORDER_LIST;
                break;
            default:
                break;
        }
        // Returns null for any code other than 1 or 2.
        return eventTypeEnum;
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
