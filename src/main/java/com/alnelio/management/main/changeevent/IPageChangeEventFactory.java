/*
 * Maps an integer event id to its navigation action. The shown implementation returns null for
 * unknown ids.
 */
package com.alnelio.management.main.changeevent;

/**
 * IPageChangeEventFactory
 */

public interface IPageChangeEventFactory {
    IPageChangeEvent getPageChangeEvent(int eventId);
}
