/*
 * Static wrapper around one shared idling resource: app code marks itself busy with increment and
 * idle with decrement, and Espresso tests register the object from getIdlingResource.
 */
package com.alnelio.utils;

import android.support.test.espresso.IdlingResource;

public class EspressoIdlingResource {

    private static final String RESOURCE = "GLOBAL";

    private static SimpleIdingResource sCountingIdlingResource = new SimpleIdingResource();

    /**
     * Calls do not nest: after two increments, a single decrement already reports idle.
     */
    public static void increment() {
        sCountingIdlingResource.setIdleNow(false);
    }

    public static void decrement() {
        sCountingIdlingResource.setIdleNow(true);
    }

    public static IdlingResource getIdlingResource() {
        return sCountingIdlingResource;
    }
}
