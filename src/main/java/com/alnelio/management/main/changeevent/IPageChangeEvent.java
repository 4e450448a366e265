/*
 * A single navigation action: onChangeEvent performs it, and getEventId reports the id it is
 * registered under.
 */
package com.alnelio.management.main.changeevent;

/**
 * IPageChangeEvent
 */

public interface IPageChangeEvent {
    void onChangeEvent();
    int getEventId();
}
