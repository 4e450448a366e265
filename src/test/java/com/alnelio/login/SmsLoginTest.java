package com.alnelio.login;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.login.view.InputPhoneNumActivity;
import com.alnelio.login.view.InputPwdActivity;
import com.alnelio.login.view.InputSmsNumActivity;
import com.alnelio.login.view.InputVerifyCodeActivity;
import com.alnelio.login.view.LoginActivity;
import com.alnelio.testing.TestServer;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.main.ScreenHelpers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in with phone and an SMS code that the server sends. */
@RunWith(AppTestRunner.class)
public class SmsLoginTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private static EditText codeInput(View layout) {
        if (layout instanceof EditText) {
            return (EditText) layout;
        }
        if (layout instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) layout).getChildCount(); i++) {
                EditText found = codeInput(((ViewGroup) layout).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void codeRequestedFromTheServerSignsIn() {
        TestServer.put("/flyHandApp/api/user/checkAccountRegisted", "{\"errorCode\":0,\"info\":\"registered\"}");
        TestServer.put("/flyHandApp/api/user/getSmsCheckCode", "{\"errorCode\":0,\"info\":\"sent\"}");
        TestServer.put("/flyHandApp/api/user/login", LoginActivityTest.LOGIN_JSON);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_sms).performClick();
        Intent toPhone = shadowOf(login).getNextStartedActivity();
        assertEquals(InputPhoneNumActivity.class.getName(), toPhone.getComponent().getClassName());

        InputPhoneNumActivity phonePage = Robolectric.buildActivity(InputPhoneNumActivity.class, toPhone).setup().get();
        ((EditText) phonePage.findViewById(R.id.et_input_phone_input)).setText("13912345678");
        phonePage.findViewById(R.id.tv_input_phone_commit).performClick();
        TestServer.await(() -> shadowOf(phonePage).peekNextStartedActivity() != null);
        Intent toSms = shadowOf(phonePage).getNextStartedActivity();
        assertEquals(InputSmsNumActivity.class.getName(), toSms.getComponent().getClassName());
        assertEquals("13912345678", TestServer.fields("/flyHandApp/api/user/getSmsCheckCode").get("phone"));

        InputSmsNumActivity smsPage = Robolectric.buildActivity(InputSmsNumActivity.class, toSms).setup().get();
        assertEquals("13912345678", ((TextView) smsPage.findViewById(R.id.tv_input_sms_phone)).getText().toString());
        codeInput(smsPage.findViewById(R.id.icl_input_sms_layout)).setText("4821");
        TestServer.await(smsPage::isFinishing);
        Intent next = shadowOf(smsPage).getNextStartedActivity();
        assertEquals(InputPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4821", TestServer.fields("/flyHandApp/api/user/login").get("checkCode"));
        assertEquals("tk-2001", AccountInfo.getInstance().getToken());
    }

    @Test
    public void theCodeIsKeptOutOfAnalytics() throws IOException {
        TestServer.put("/flyHandApp/api/user/login", LoginActivityTest.LOGIN_JSON.replace("13912345678", "13912345670"));
        Intent intent = new Intent().putExtra(InputSmsNumActivity.INTENT_PHONE_NUMBER, "13912345670");
        InputSmsNumActivity smsPage = Robolectric.buildActivity(InputSmsNumActivity.class, intent).setup().get();
        codeInput(smsPage.findViewById(R.id.icl_input_sms_layout)).setText("6093");
        TestServer.await(smsPage::isFinishing);
        // The event is stored on a worker and sent with the next timed upload.
        TestServer.await(() -> {
            ScreenHelpers.idle(1000);
            return analyticsSent().contains("\"usr_nm\":\"13912345670\"");
        });
        assertFalse(analyticsSent().contains("6093"));
    }

    /** What the app has sent to the analytics server so far, unpacked. */
    @SuppressWarnings("unchecked")
    static String analyticsSent() throws IOException {
        StringBuilder sent = new StringBuilder();
        List<Map<String, Object>> calls = (List<Map<String, Object>>) System.getProperties().get("standin.calls");
        synchronized (calls) {
            for (Map<String, Object> call : calls) {
                if ("/tongji/api/pushdata".equals(call.get("path"))) {
                    byte[] zipped = Base64.getMimeDecoder().decode(((Map<String, String>) call.get("fields")).get("data_list"));
                    sent.append(new Scanner(new GZIPInputStream(new ByteArrayInputStream(zipped)), "UTF-8").useDelimiter("\\A").next());
                }
            }
        }
        return sent.toString();
    }

    @Test
    public void badPhoneShowsTheErrorTipAndRequestsNoCode() {
        Intent intent = new Intent().putExtra(InputPhoneNumActivity.INTENT_PHONE_NUMBER, "")
                .putExtra(InputPhoneNumActivity.INTENT_NEED_REGISTER, false);
        InputPhoneNumActivity phonePage = Robolectric.buildActivity(InputPhoneNumActivity.class, intent).setup().get();
        ((EditText) phonePage.findViewById(R.id.et_input_phone_input)).setText("1391234");
        phonePage.findViewById(R.id.tv_input_phone_commit).performClick();
        TextView tip = phonePage.findViewById(R.id.tv_input_phone_error_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(phonePage.getString(R.string.input_phone_error), tip.getText().toString());
        assertEquals(0, TestServer.count("/flyHandApp/api/user/checkAccountRegisted"));
        assertNull(shadowOf(phonePage).getNextStartedActivity());
    }

    @Test
    public void unregisteredPhoneIsToldToRegister() {
        TestServer.put("/flyHandApp/api/user/checkAccountRegisted", "{\"errorCode\":1,\"info\":\"not registered\"}");
        Intent intent = new Intent().putExtra(InputPhoneNumActivity.INTENT_PHONE_NUMBER, "13912345678");
        InputPhoneNumActivity phonePage = Robolectric.buildActivity(InputPhoneNumActivity.class, intent).setup().get();
        phonePage.findViewById(R.id.tv_input_phone_commit).performClick();
        TextView tip = phonePage.findViewById(R.id.tv_input_phone_error_tip);
        TestServer.await(() -> phonePage.getString(R.string.go_to_register).equals(tip.getText().toString()));
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(0, TestServer.count("/flyHandApp/api/user/getSmsCheckCode"));
        assertFalse(phonePage.isFinishing());
    }

    @Test
    public void serverAskingForAPictureCodeGoesThroughThePicturePage() {
        TestServer.put("/flyHandApp/api/user/checkAccountRegisted", "{\"errorCode\":0,\"info\":\"registered\"}");
        TestServer.put("/flyHandApp/api/user/getSmsCheckCode", "{\"errorCode\":990002,\"info\":\"\",\"datas\":{\"requestKey\":\"rk-77\"}}");
        Intent intent = new Intent().putExtra(InputPhoneNumActivity.INTENT_PHONE_NUMBER, "13912345678");
        InputPhoneNumActivity phonePage = Robolectric.buildActivity(InputPhoneNumActivity.class, intent).setup().get();
        phonePage.findViewById(R.id.tv_input_phone_commit).performClick();
        TestServer.await(() -> shadowOf(phonePage).peekNextStartedActivity() != null);
        Intent toPicture = shadowOf(phonePage).getNextStartedActivity();
        assertEquals(InputVerifyCodeActivity.class.getName(), toPicture.getComponent().getClassName());
        assertEquals("rk-77", toPicture.getStringExtra(InputVerifyCodeActivity.INTENT_GET_VERIFY_CODE_KEY));

        TestServer.put("/flyHandApp/api/tool/getPicVerification", "{\"errorCode\":0,\"info\":\"\",\"datas\":{\"url\":\"http://img.fieldapp.example/code.png\"}}");
        TestServer.put("/flyHandApp/api/user/getSmsCheckCode", "{\"errorCode\":0,\"info\":\"sent\"}");
        InputVerifyCodeActivity picturePage = Robolectric.buildActivity(InputVerifyCodeActivity.class, toPicture).setup().get();
        TestServer.await(() -> TestServer.count("/flyHandApp/api/tool/getPicVerification") > 0);
        assertEquals("rk-77", TestServer.fields("/flyHandApp/api/tool/getPicVerification").get("validation"));
        codeInput(picturePage.findViewById(R.id.icl_input_verify_code_layout)).setText("x7k2");
        picturePage.findViewById(R.id.tv_input_verify_code_commit).performClick();
        TestServer.await(() -> shadowOf(picturePage).peekNextStartedActivity() != null);
        assertEquals(InputSmsNumActivity.class.getName(), shadowOf(picturePage).getNextStartedActivity().getComponent().getClassName());
        assertEquals("x7k2", TestServer.fields("/flyHandApp/api/user/getSmsCheckCode").get("code"));
    }

    @Test
    public void passwordPageSetsThePasswordOrShowsWhatIsWrong() {
        com.alnelio.main.ScreenHelpers.signIn("2002");
        TestServer.put("/flyHandApp/api/user/loginAdd", "{\"errorCode\":0,\"info\":\"ok\"}");
        Intent intent = new Intent().putExtra(InputPwdActivity.INTENT_IF_SHOW_SKIP_ICON, false);
        InputPwdActivity page = Robolectric.buildActivity(InputPwdActivity.class, intent).setup().get();
        TextView tip = page.findViewById(R.id.tv_input_pwd_error_tip);
        page.findViewById(R.id.tv_input_pwd_commit).performClick();
        assertEquals(page.getString(R.string.password_empty), tip.getText().toString());
        ((EditText) page.findViewById(R.id.et_input_pwd_input)).setText("abc123");
        ((EditText) page.findViewById(R.id.et_input_confirm_pwd_input)).setText("abc12");
        page.findViewById(R.id.tv_input_pwd_commit).performClick();
        assertEquals(page.getString(R.string.input_password_error), tip.getText().toString());
        assertEquals(0, TestServer.count("/flyHandApp/api/user/loginAdd"));

        ((EditText) page.findViewById(R.id.et_input_confirm_pwd_input)).setText("abc123");
        page.findViewById(R.id.tv_input_pwd_commit).performClick();
        TestServer.await(page::isFinishing);
        assertEquals("abc123", TestServer.fields("/flyHandApp/api/user/loginAdd").get("password"));
        assertEquals(com.alnelio.MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AccountInfo.getInstance().getHasSetPassword());
    }
}
