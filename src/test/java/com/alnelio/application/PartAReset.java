package com.alnelio.application;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Cleanup after each part A test: MyApplication installs EventBus's default instance once per
 * process, so it is cleared for the next test's application.
 */
public final class PartAReset {
    private PartAReset() {
    }

    public static void reset() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
