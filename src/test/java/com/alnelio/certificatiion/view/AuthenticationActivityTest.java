package com.alnelio.certificatiion.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import com.alnelio.R;
import com.alnelio.utils.errorcodes.MessageCodeConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The one-page certification form: the name is asked for first.
 */
@RunWith(AppTestRunner.class)
public class AuthenticationActivityTest {

    @Test
    public void nameIsRequiredFirst() {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(MessageCodeConverter.convertErrorCode2StrResId(1900)), ShadowToast.getTextOfLatestToast());
    }
}
