package com.alnelio.certificatiion.authentication.pilot.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alnelio.testing.TestServer;
import com.alnelio.utils.errorcodes.MessageCodeConverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Pilot certification from the personal page: a recommending person's name and phone and the
 * agreement are checked, then the certification is sent.
 */
@RunWith(AppTestRunner.class)
public class PilotAuthenticationActivityTest {

    private static final String COMMIT = "/flyHandApp/api/user/putFlyAuth";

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

    private static String message(int code) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(MessageCodeConverter.convertErrorCode2StrResId(code));
    }

    @Test
    public void recommendedCertificationIsCheckedThenSent() {
        TestServer.put(COMMIT, "{\"errno\":0,\"errmsg\":\"\"}");
        PilotAuthenticationActivity activity = Robolectric.buildActivity(PilotAuthenticationActivity.class).setup().get();
        PilotAuthenticationFragment form = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PilotAuthenticationFragment) {
                form = (PilotAuthenticationFragment) f;
            }
        }
        form.mRbRecommendPreson.setChecked(true);
        View commit = activity.findViewById(com.alnelio.R.id.tv_commit);
        click(commit);
        assertEquals(message(1920), ShadowToast.getTextOfLatestToast());
        form.mEtRecommendPresonName.setText("Zhang");
        form.mEtRecommendPresonPhone.setText("13800001111");
        click(commit);
        assertEquals(message(1906), ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.fields(COMMIT));

        form.mCbAuthenReadState.setChecked(true);
        click(commit);
        TestServer.await(() -> TestServer.fields(COMMIT) != null);
        Map<String, String> fields = TestServer.fields(COMMIT);
        assertEquals("2", fields.get("flyAuthType"));
        assertEquals("Zhang", fields.get("referrerName"));
        assertEquals("13800001111", fields.get("referrerPhone"));
    }
}
