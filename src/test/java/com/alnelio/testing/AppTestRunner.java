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
 * After each test the app's requests still in flight are let finish and their answers handled,
 * so an answer never reaches the next test before its application exists.
 */
public class AppTestRunner extends RobolectricTestRunner {

    private Sandbox sandbox;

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
        this.sandbox = sandbox;
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            ClassLoader loader = sandbox.getRobolectricClassLoader();
            Field client = loader.loadClass("com.jalmetro.common.common.network.utils.HttpUtils").getDeclaredField("sOkHttpClient");
            client.setAccessible(true);
            Object dispatcher = client.get(null).getClass().getMethod("dispatcher").invoke(client.get(null));
            Method running = dispatcher.getClass().getMethod("runningCallsCount");
            long end = System.currentTimeMillis() + 5000;
            while ((Integer) running.invoke(dispatcher) > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            loader.loadClass("org.robolectric.shadows.ShadowLooper").getMethod("idleMainLooper").invoke(null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }
}
