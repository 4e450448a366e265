/*
 * Holds the payload for an order refresh: the order number plus an event tag, which is kept as a
 * String rather than an int.
 */
package com.alnelio.eventbus;

/**
 * 刷新订单数据
 */
public class RefleshOrderBean {
    private String orderNumber;
    private String mEventBusEnumValue;

    public String getEventBusEnumValue() {
        return mEventBusEnumValue;
    }

    public void setEventBusEnumValue(String EventBusEnumValue) {
        mEventBusEnumValue = EventBusEnumValue;
    }

    /**
     * The tag comes first and the order number second, the reverse of the field order.
     */
    public RefleshOrderBean(String mEventBusEnumValue, String orderNumber) {
        this.orderNumber = orderNumber;
        this.mEventBusEnumValue = mEventBusEnumValue;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
