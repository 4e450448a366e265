package com.alnelio.certificatiion;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The older certification form: nothing is sent before the region is picked.
 */
@RunWith(AppTestRunner.class)
public class CertificationActivityTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void regionIsRequiredFirst() {
        CertificationActivity activity = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.next_textView).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.administrative_area_not_selected), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
