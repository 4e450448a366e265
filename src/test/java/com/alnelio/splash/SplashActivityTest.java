package com.alnelio.splash;

import android.content.Intent;

import com.alnelio.MainActivity;
import com.alnelio.utils.PreferenceKeys;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.testing.AppTestRunner;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    private Intent launch(long waitMs) {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(waitMs, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null) {
            assertTrue(splash.isFinishing());
        }
        return next;
    }

    @Test
    public void firstRunOpensGuideAfterTheSplashTime() {
        assertNull(launch(SplashActivity.SPLASH_DURATION - 100));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = launch(SplashActivity.SPLASH_DURATION);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterRunOpensMain() {
        Preferences.build(RuntimeEnvironment.getApplication()).putBoolean(PreferenceKeys.ISNOTFIRST, true);
        Intent next = launch(SplashActivity.SPLASH_DURATION);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainStoresTheServersSplashPictureForTheNextStart() {
        com.alnelio.testing.TestServer.reset();
        com.alnelio.main.ScreenHelpers.signIn("1008");
        com.alnelio.main.ScreenHelpers.deviceReadyForMain();
        com.alnelio.testing.TestServer.put("/flyHandApp/api/tool/getFlyUserStartPageUrl",
                "{\"errno\":0,\"errmsg\":\"\",\"data\":[{\"picUrl\":\"http://img.fieldapp.example/spring.jpg\"}]}");
        Robolectric.buildActivity(MainActivity.class).setup();
        com.alnelio.testing.TestServer.await(() -> "http://img.fieldapp.example/spring.jpg"
                .equals(com.alnelio.application.AccountInfo.getInstance().getSplashImageUrlStr()));
    }
}
