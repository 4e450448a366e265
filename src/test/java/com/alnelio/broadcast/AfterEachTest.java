package com.alnelio.broadcast;

import com.alnelio.db.DbUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Cleanup after each test of the broadcast screens: the database connection is closed (the next
 * test's application gets a fresh one) and EventBus's default instance, which the application
 * installs once per process, is cleared for the next test's application.
 */
public final class AfterEachTest {
    private AfterEachTest() {
    }

    public static void reset() {
        DbUtil.resetDb();
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
