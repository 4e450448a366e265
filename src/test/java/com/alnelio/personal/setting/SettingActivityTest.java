package com.alnelio.personal.setting;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.login.view.LoginActivity;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Settings: the order-message switch and signing out.
 */
@RunWith(AppTestRunner.class)
public class SettingActivityTest {

    private static final String API = "/flyHandApp/api/user/";

    @Before
    public void setUp() {
        TestServer.reset();
        com.jalmetro.common.common.utils.Preferences.build(org.robolectric.RuntimeEnvironment.getApplication()).putString("userId", "7");
    }

    private static void click(android.view.View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void switchSendsTheNewStateAndRollsBackWhenRefused() {
        TestServer.put(API + "setDistrubuteSms", "{\"errorCode\":0,\"info\":\"ok\"}");
        final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        final boolean before = activity.mTbReceiveMsg.isChecked();
        click(activity.mTbReceiveMsg);
        TestServer.await(() -> TestServer.fields(API + "setDistrubuteSms") != null);
        assertEquals(before ? "1" : "0", TestServer.fields(API + "setDistrubuteSms").get("disSms"));
        ShadowLooper.idleMainLooper();
        assertNotEquals(before, activity.mTbReceiveMsg.isChecked());

        TestServer.put(API + "setDistrubuteSms", "{\"errorCode\":9,\"info\":\"busy\"}");
        click(activity.mTbReceiveMsg);
        TestServer.await(() -> activity.mTbReceiveMsg.isChecked() != before);
    }

    @Test
    public void signOutClearsTheAccountAndOpensLogin() {
        final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity.mTvLogout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tvConfirm));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse("7".equals(AccountInfo.getInstance().getUserId()));
        TestServer.await(() -> TestServer.count(API + "exit") == 1);
    }
}
