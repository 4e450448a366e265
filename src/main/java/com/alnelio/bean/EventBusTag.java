package com.alnelio.bean;

/**
 * EventBus message between screens: a state code and a message naming what happened (e.g.
 * "REMOVE_HOME_WORK_ORDER").
 */
public class EventBusTag {
    private int state;
    private String message;

    public EventBusTag(int state, String message) {
        this.state = state;
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
