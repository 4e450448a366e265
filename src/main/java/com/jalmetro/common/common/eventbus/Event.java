/*
 * A generic event holding an int type code and an optional payload of type T. The one-argument
 * constructor leaves the payload null.
 */
package com.jalmetro.common.common.eventbus;

/**
 * 作为事件的参数类型
 */
public class Event<T> {
    private int mEventType;

    private T mData;

    public Event(int eventType){
        mEventType = eventType;
    }

    public Event(int eventType, T data){
        mEventType = eventType;
        mData = data;
    }

    public int getEventType() {
        return mEventType;
    }

    public T getData() {
        return mData;
    }
}
