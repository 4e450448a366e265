package com.alnelio.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.login.login_password.view.LoginPasswordActivity;
import com.alnelio.main.ScreenHelpers;
import com.alnelio.testing.TestServer;
import com.alnelio.testing.AppTestRunner;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older sign-in screens (SMS code and password) and the agreement page they open. */
@RunWith(AppTestRunner.class)
public class OtherLoginScreensTest {

    static final String LOGIN_BEAN_JSON = "{\"errorCode\":0,\"info\":\"ok\",\"datas\":{\"loginSuccess\":{"
            + "\"token\":\"tk-4001\",\"userId\":\"4001\",\"phone\":\"13700000000\",\"hasPw\":true,\"balance\":\"3.00\","
            + "\"total\":\"0\",\"type\":\"1\",\"pilotType\":\"1\",\"state\":\"1\",\"team_people_number\":\"0\"}}}";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void smsCodeScreenChecksItsFieldsInOrder() {
        LogingActivity page = Robolectric.buildActivity(LogingActivity.class).setup().get();
        page.findViewById(R.id.login_btn_submit).performClick();
        ScreenHelpers.idle(0);
        assertEquals(page.getString(R.string.phone_null), ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.login_editText_phone)).setText("13700000000");
        page.findViewById(R.id.login_btn_submit).performClick();
        ScreenHelpers.idle(0);
        assertEquals(page.getString(R.string.verification_null), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestServer.count("/flyHandApp/api/user/login"));
    }

    @Test
    public void smsCodeScreenSignsIn() {
        TestServer.put("/flyHandApp/api/user/getSmsCheckCodeIp", "{\"errorCode\":0,\"info\":\"sent\"}");
        TestServer.put("/flyHandApp/api/user/login", LOGIN_BEAN_JSON);
        LogingActivity page = Robolectric.buildActivity(LogingActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.login_editText_phone)).setText("13700000000");
        page.findViewById(R.id.login_btn_verification_code).performClick();
        ScreenHelpers.idle(0);
        TestServer.await(() -> TestServer.count("/flyHandApp/api/user/getSmsCheckCodeIp") > 0);
        ((EditText) page.findViewById(R.id.login_editText_verification)).setText("9911");
        page.findViewById(R.id.login_btn_submit).performClick();
        ScreenHelpers.idle(0);
        TestServer.await(page::isFinishing);
        assertEquals("9911", TestServer.fields("/flyHandApp/api/user/login").get("checkCode"));
        assertEquals("tk-4001", AccountInfo.getInstance().getToken());
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsCodeScreenKeepsTheCodeOutOfAnalytics() throws IOException {
        TestServer.put("/flyHandApp/api/user/getSmsCheckCodeIp", "{\"errorCode\":0,\"info\":\"sent\"}");
        TestServer.put("/flyHandApp/api/user/login", LOGIN_BEAN_JSON);
        LogingActivity page = Robolectric.buildActivity(LogingActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.login_editText_phone)).setText("13700000005");
        page.findViewById(R.id.login_btn_verification_code).performClick();
        TestServer.await(() -> TestServer.count("/flyHandApp/api/user/getSmsCheckCodeIp") > 0);
        ((EditText) page.findViewById(R.id.login_editText_verification)).setText("5827");
        page.findViewById(R.id.login_btn_submit).performClick();
        TestServer.await(() -> SmsLoginTest.analyticsSent().contains("\"usr_nm\":\"13700000005\""));
        assertFalse(SmsLoginTest.analyticsSent().contains("5827"));
    }

    @Test
    public void passwordScreenSignsIn() {
        TestServer.put("/flyHandApp/api/user/loginPassword", LOGIN_BEAN_JSON);
        LoginPassWordActivity page = Robolectric.buildActivity(LoginPassWordActivity.class).setup().get();
        page.findViewById(R.id.login_btn_submit).performClick();
        ScreenHelpers.idle(0);
        assertEquals(page.getString(R.string.phone_null), ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.login_editText_phone)).setText("13700000000");
        ((EditText) page.findViewById(R.id.login_editText_verification)).setText("pw1234");
        page.findViewById(R.id.login_btn_submit).performClick();
        ScreenHelpers.idle(0);
        TestServer.await(page::isFinishing);
        assertEquals("pw1234", TestServer.fields("/flyHandApp/api/user/loginPassword").get("password"));
        assertEquals("tk-4001", AccountInfo.getInstance().getToken());
    }

    @Test
    public void presenterPasswordScreenSignsIn() {
        TestServer.put("/flyHandApp/api/user/loginPassword", LOGIN_BEAN_JSON);
        LoginPasswordActivity page = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.login_editText_phone)).setText("13700000000");
        ((EditText) page.findViewById(R.id.login_editText_verification)).setText("pw1234");
        page.findViewById(R.id.login_btn_submit).performClick();
        ScreenHelpers.idle(0);
        TestServer.await(page::isFinishing);
        assertEquals("13700000000", TestServer.fields("/flyHandApp/api/user/loginPassword").get("phone"));
        assertEquals("4001", AccountInfo.getInstance().getUserId());
    }

    @Test
    public void agreementOpensFromTheSignInScreen() {
        LogingActivity page = Robolectric.buildActivity(LogingActivity.class).setup().get();
        page.findViewById(R.id.agreement).performClick();
        ScreenHelpers.idle(0);
        Intent toAgreement = shadowOf(page).getNextStartedActivity();
        assertEquals(AgrementActivity.class.getName(), toAgreement.getComponent().getClassName());
        AgrementActivity agreement = Robolectric.buildActivity(AgrementActivity.class, toAgreement).setup().get();
        assertTrue(((TextView) agreement.findViewById(R.id.title_text)).getText().length() > 0);
        agreement.findViewById(R.id.titleLeftImage).performClick();
        ScreenHelpers.idle(0);
        assertTrue(agreement.isFinishing());
    }
}
