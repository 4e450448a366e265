package com.alnelio.management;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * MyApplication installs the default EventBus in onCreate, which may happen once per class loader;
 * Robolectric creates the application again for each test in the same loader, so each test clears
 * it afterwards.
 */
public final class AppReset {
    private AppReset() {
    }

    public static void clearDefaultEventBus() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
