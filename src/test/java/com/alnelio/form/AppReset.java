package com.alnelio.form;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Between tests: the application installs EventBus's default instance once per process, so it is
 * cleared after each test for the next test's application; ButterKnife's click debouncing re-enables
 * clicks from a posted runnable that a finished test never runs, so it is re-enabled too.
 */
public final class AppReset {
    private AppReset() {
    }

    public static void eventBus() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays a list out tall enough for all its rows to be bound. */
    public static void layout(android.view.View list) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }
}
