package com.alnelio.order;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Between tests: the application installs EventBus's default instance once per process, so it is
 * cleared after each test for the next test's application.
 */
public final class PartCReset {
    private PartCReset() {
    }

    public static void eventBus() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
