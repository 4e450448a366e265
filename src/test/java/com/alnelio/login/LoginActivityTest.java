package com.alnelio.login;

import android.content.Intent;
import android.widget.EditText;

import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.login.view.LoginActivity;
import com.alnelio.testing.TestServer;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.testing.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in with phone and password on the login screen that the main screen hands over to. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    static final String LOGIN_JSON = "{\"errorCode\":0,\"info\":\"ok\",\"datas\":{\"loginSuccess\":{"
            + "\"token\":\"tk-2001\",\"userId\":\"2001\",\"phone\":\"13912345678\",\"liable_name\":\"Li Na\",\"hasPw\":true,"
            + "\"userRole\":\"3\",\"authState\":1,\"pilotAuthState\":1,\"balance\":\"12.50\",\"team_people_number\":\"0\"}}}";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static String message(int code) {
        return RuntimeEnvironment.getApplication().getString(MessageCodeConverter.convertErrorCode2StrResId(code));
    }

    @Test
    public void signInWithPasswordOpensMainAndKeepsTheToken() {
        TestServer.put("/flyHandApp/api/user/checkAccountRegisted", "{\"errorCode\":0,\"info\":\"registered\"}");
        TestServer.put("/flyHandApp/api/user/loginPassword", LOGIN_JSON);
        LoginActivity login = open();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13912345678");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("abc123");
        login.findViewById(R.id.tv_to_login).performClick();
        TestServer.await(login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Map<String, String> fields = TestServer.fields("/flyHandApp/api/user/loginPassword");
        assertEquals("13912345678", fields.get("phone"));
        assertEquals("abc123", fields.get("password"));
        assertEquals("2001", Preferences.build(login).getString("userId", null));
        assertEquals("tk-2001", AccountInfo.getInstance().getToken());
        assertEquals(message(ClientMessageCodes.ERROR_LOGIN_SUCCEED), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrBadInputShowsTheAppsMessageAndSendsNothing() {
        LoginActivity login = open();
        login.findViewById(R.id.tv_to_login).performClick();
        assertEquals(message(ClientMessageCodes.ERROR_CLIENT_PHONE_EMPTY), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_login_phone)).setText("12345");
        login.findViewById(R.id.tv_to_login).performClick();
        assertEquals(message(ClientMessageCodes.ERROR_CLIENT_PHONE_ILLEGAL), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13912345678");
        login.findViewById(R.id.tv_to_login).performClick();
        assertEquals(message(ClientMessageCodes.ERROR_PASSWORD_EMPTY), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestServer.count("/flyHandApp/api/user/checkAccountRegisted"));
    }

    @Test
    public void serverRefusalShowsItsInfoAndStaysSignedOut() {
        TestServer.put("/flyHandApp/api/user/checkAccountRegisted", "{\"errorCode\":0,\"info\":\"registered\"}");
        TestServer.put("/flyHandApp/api/user/loginPassword", "{\"errorCode\":1401,\"info\":\"Wrong password\"}");
        LoginActivity login = open();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13912345678");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("abc124");
        login.findViewById(R.id.tv_to_login).performClick();
        TestServer.await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());
        assertNull(Preferences.build(login).getString("userId", null));
    }
}
