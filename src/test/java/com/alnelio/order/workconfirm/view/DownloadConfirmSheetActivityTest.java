package com.alnelio.order.workconfirm.view;

import static org.junit.Assert.assertEquals;

import com.alnelio.R;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Mailing the service confirmation sheet, opened from the work confirmation: a malformed address
 * is refused with the app's message, a good one is sent.
 */
@RunWith(AppTestRunner.class)
public class DownloadConfirmSheetActivityTest {

    private static final String PATH = "/flyHandApp/api/tool/sendEmailWithConfirmSheet";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void refusesABadAddressAndSendsAGoodOne() {
        TestServer.put(PATH, "{\"errorCode\":0}");
        final DownloadConfirmSheetActivity activity = Robolectric.buildActivity(DownloadConfirmSheetActivity.class).setup().get();
        activity.mEtInputEmail.setText("not-an-address");
        activity.mConfirmBtn.performClick();
        TestServer.await(() -> activity.getString(R.string.download_sheet_email_pattern_error).equals(ShadowToast.getTextOfLatestToast()));
        activity.mEtInputEmail.setText("pilot@example.com");
        activity.mConfirmBtn.performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("pilot@example.com", TestServer.fields(PATH).get("email"));
    }
}
