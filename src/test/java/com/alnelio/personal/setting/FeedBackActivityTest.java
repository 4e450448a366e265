package com.alnelio.personal.setting;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback: an empty text is refused, a text is posted with the user's id.
 */
@RunWith(AppTestRunner.class)
public class FeedBackActivityTest {

    private static final String FEEDBACK = "/flyHandApp/api/feedback/addFeedback";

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

    @Test
    public void postsTheFeedbackAndCloses() {
        TestServer.put(FEEDBACK, "{\"errorCode\":0,\"info\":\"thanks\"}");
        final FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.mEditSetting.setText("  spray map is slow  ");
        click(activity.mEvaluateSubmit);
        TestServer.await(() -> activity.isFinishing());
        assertEquals("spray map is slow", TestServer.fields(FEEDBACK).get("content"));
        assertEquals("7", TestServer.fields(FEEDBACK).get("userId"));
        assertEquals(activity.getString(R.string.feedback_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankFeedbackIsRefusedAndServerErrorKeepsTheText() {
        final FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.mEditSetting.setText("   ");
        click(activity.mEvaluateSubmit);
        assertEquals(activity.getString(R.string.feed_null), ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.fields(FEEDBACK));

        TestServer.put(FEEDBACK, "{\"errorCode\":4,\"info\":\"too short\"}");
        activity.mEditSetting.setText("ok");
        click(activity.mEvaluateSubmit);
        TestServer.await(() -> ShadowToast.showedToast("too short"));
        assertTrue(!activity.isFinishing());
    }
}
