package com.jalmetro.common.common.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * 对默认 EventBus 的封装。重复注册和注销未注册的对象都会被忽略。
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 粘性事件：之后注册的订阅者也会收到最近一次的事件
     */
    public static void sendStickyEvent(Event event) {
        EventBus.getDefault().postSticky(event);
    }
}
