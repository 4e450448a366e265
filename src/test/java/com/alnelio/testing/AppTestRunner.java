package com.alnelio.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric's runner for the app's tests. MyApplication installs the default EventBus, which
 * a process does once; Robolectric makes a new application for each test in the same class
 * loader, so the bus of the test before is removed first. ButterKnife's click debouncing is
 * turned on again too: it waits for a main-looper task that Robolectric drops between tests.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Class<?> bus = sandbox.getRobolectricClassLoader().loadClass("org.greenrobot.eventbus.EventBus");
        Field defaultInstance = bus.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        Field clicksEnabled = sandbox.getRobolectricClassLoader()
                .loadClass("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
