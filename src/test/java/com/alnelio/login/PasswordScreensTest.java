package com.alnelio.login;

import android.content.Intent;
import android.widget.EditText;

import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.main.ScreenHelpers;
import com.alnelio.testing.TestServer;
import com.alnelio.testing.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting a password after the first sign-in, and changing it with an SMS code. */
@RunWith(AppTestRunner.class)
public class PasswordScreensTest {

    @Before
    public void setUp() {
        TestServer.reset();
        ScreenHelpers.signIn("3001");
        AccountInfo.getInstance().setHasSetPassword(false);
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void setPasswordSendsItAndOpensMain() {
        TestServer.put("/flyHandApp/api/user/loginAdd", "{\"errorCode\":0,\"info\":\"ok\"}");
        SettingPasswordActivity page = Robolectric.buildActivity(SettingPasswordActivity.class).setup().get();
        type(page, R.id.edit_new_password, "abc123");
        type(page, R.id.edit_affirm_password, "abc123");
        page.findViewById(R.id.next_textView).performClick();
        TestServer.await(page::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> fields = TestServer.fields("/flyHandApp/api/user/loginAdd");
        assertEquals("abc123", fields.get("password"));
        assertEquals("13800000000", fields.get("phone"));
        assertTrue(AccountInfo.getInstance().getHasSetPassword());
    }

    @Test
    public void passwordRulesAreCheckedBeforeSending() {
        SettingPasswordActivity page = Robolectric.buildActivity(SettingPasswordActivity.class).setup().get();
        page.findViewById(R.id.next_textView).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(page, R.id.edit_new_password, "123456");
        page.findViewById(R.id.next_textView).performClick();
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        type(page, R.id.edit_new_password, "abc123");
        type(page, R.id.edit_affirm_password, "abc124");
        page.findViewById(R.id.next_textView).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestServer.count("/flyHandApp/api/user/loginAdd"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void changePasswordWithTheServersCode() {
        AccountInfo.getInstance().setHasSetPassword(true);
        TestServer.put("/flyHandApp/api/user/getSmsCheckCodeIp", "{\"errorCode\":0,\"info\":\"sent\"}");
        TestServer.put("/flyHandApp/api/user/loginUpdate", "{\"errorCode\":0,\"info\":\"ok\"}");
        ChangePasswordActivity page = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        page.findViewById(R.id.login_bt_getVF).performClick();
        TestServer.await(() -> TestServer.count("/flyHandApp/api/user/getSmsCheckCodeIp") > 0
                && page.getString(R.string.code_succeed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000000", TestServer.fields("/flyHandApp/api/user/getSmsCheckCodeIp").get("phone"));
        assertFalse(page.findViewById(R.id.login_bt_getVF).isEnabled());

        type(page, R.id.edit_code, "5173");
        type(page, R.id.edit_new_password, "new123");
        type(page, R.id.edit_affirm_password, "new123");
        page.findViewById(R.id.next_textView).performClick();
        TestServer.await(page::isFinishing);
        Map<String, String> fields = TestServer.fields("/flyHandApp/api/user/loginUpdate");
        assertEquals("5173", fields.get("checkCode"));
        assertEquals("new123", fields.get("password"));
        assertEquals("3001", fields.get("userId"));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordNeedsTheCode() {
        AccountInfo.getInstance().setHasSetPassword(true);
        ChangePasswordActivity page = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(page, R.id.edit_new_password, "new123");
        page.findViewById(R.id.next_textView).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestServer.count("/flyHandApp/api/user/loginUpdate"));
    }

    @Test
    public void offlineShowsTheNetworkMessageAndSendsNothing() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SettingPasswordActivity page = Robolectric.buildActivity(SettingPasswordActivity.class).setup().get();
        type(page, R.id.edit_new_password, "abc123");
        type(page, R.id.edit_affirm_password, "abc123");
        page.findViewById(R.id.next_textView).performClick();
        assertEquals(page.getString(R.string.network_err), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestServer.count("/flyHandApp/api/user/loginAdd"));
    }
}
