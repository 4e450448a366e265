package com.jalmetro.common.common.agis;

import com.alnelio.testing.TestServer;

import org.junit.After;
import org.junit.Before;

/**
 * Common set-up of the map, editor and weather screen tests: an empty stand-in server before
 * each test, and no default EventBus after it (MyApplication installs one per application, and
 * each test gets a new application).
 */
public abstract class ScreenTestBase {

    @Before
    public void resetServer() {
        TestServer.reset();
    }

    @After
    public void clearDefaultEventBus() throws Exception {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
