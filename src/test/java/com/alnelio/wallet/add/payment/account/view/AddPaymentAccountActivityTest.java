package com.alnelio.wallet.add.payment.account.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alnelio.testing.TestServer;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.wallet.MyPaymentAccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Adding a personal payment account: missing fields are named one at a time, a full form is sent.
 */
@RunWith(AppTestRunner.class)
public class AddPaymentAccountActivityTest {

    private static final String ADD = "/flyHandApp/api/flyuserwallet/addAccount";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private static void click(android.view.View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void personalAccountIsCheckedThenSent() {
        TestServer.put(ADD, "{\"errorCode\":0,\"info\":\"added\"}");
        final AddPaymentAccountActivity activity = Robolectric.buildActivity(AddPaymentAccountActivity.class).setup().get();
        click(activity.mRadioButtonPerson);
        click(activity.mTvComplete);
        assertEquals(activity.getString(MessageCodeConverter.convertErrorCode2StrResId(1303)), ShadowToast.getTextOfLatestToast());
        activity.mCardholderName.setText("Li Lei");
        click(activity.mTvComplete);
        assertEquals(activity.getString(MessageCodeConverter.convertErrorCode2StrResId(1300)), ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.fields(ADD));

        activity.mEtBlakCardId.setText("6222020012345678");
        activity.mEtBranchName.setText("ICBC Haidian");
        activity.mRegisterBankPhone.setText("13800001111");
        activity.mVerificationCode.setText("5678");
        click(activity.mTvComplete);
        TestServer.await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Map<String, String> fields = TestServer.fields(ADD);
        assertEquals("6222020012345678", fields.get("account"));
        assertEquals("Li Lei", fields.get("cardholderName"));
        assertEquals("5678", fields.get("smsCode"));
        assertEquals("1", fields.get("userType"));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPaymentAccountActivity.class.getName(), next.getComponent().getClassName());
    }
}
