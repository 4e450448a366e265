package com.alnelio.certificatiion.pilotcertificationview;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alnelio.testing.TestServer;
import com.alnelio.utils.errorcodes.MessageCodeConverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Pilot certification: by a recommending person, or skipped; the choice goes back to the caller.
 */
@RunWith(AppTestRunner.class)
public class PilotCertificationActivityTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void recommendingPersonIsReturnedToTheCertification() {
        PilotCertificationActivity activity = Robolectric.buildActivity(PilotCertificationActivity.class).setup().get();
        activity.mRbRecommendPreson.setChecked(true);
        assertEquals(View.VISIBLE, activity.mLlRecommend.getVisibility());
        activity.mEtRecommendPresonName.setText(" Zhang ");
        activity.mEtRecommendPresonPhone.setText("13800001111");
        click(activity.mTvTitleRight);
        assertTrue(activity.isFinishing());
        com.alnelio.certificatiion.data.bean.PilotCertificationBean bean = (com.alnelio.certificatiion.data.bean.PilotCertificationBean)
                Shadows.shadowOf(activity).getResultIntent().getSerializableExtra(PilotCertificationActivity.CERTIFICATION_SUCEED_BEAN);
        assertEquals("2", bean.getPlilotCertificationType());
        assertEquals("Zhang", bean.getRefereesPersonalName());
        assertEquals("13800001111", bean.getRefereesPersonalPhone());
    }

    @Test
    public void skipReturnsAnEmptyCertification() {
        PilotCertificationActivity activity = Robolectric.buildActivity(PilotCertificationActivity.class).setup().get();
        click(activity.mBtnSkip);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }
}
