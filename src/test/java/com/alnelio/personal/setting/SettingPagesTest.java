package com.alnelio.personal.setting;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.personal.AboutActivity;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The pages under settings: about, the update check and the app feedback form.
 */
@RunWith(AppTestRunner.class)
public class SettingPagesTest {

    private static final String API = "/flyHandApp/api/";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void aboutShowsItsTitle() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(activity.getString(R.string.about), ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void updateAsksTheServerForTheLatestVersion() {
        TestServer.put(API + "tool/versionQuery", "{\"errorCode\":0,\"datas\":{}}");
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.update_submit_btn).performClick();
        TestServer.await(() -> TestServer.count(API + "tool/versionQuery") == 1);
    }

    @Test
    public void appFeedbackPostsTheText() {
        TestServer.put(API + "feedback/addFeedback", "{\"errorCode\":0,\"info\":\"thanks\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackAppActivity.class)
                .putExtra("title_name", "Feedback")
                .putExtra("titleLayout", R.layout.title_bar_layout)
                .putExtra("titleRightId", R.id.next_textView)
                .putExtra("titleNameId", R.id.title_text)
                .putExtra("titleLeftBackId", R.id.titleLeftImage)
                .putExtra("buttonSubmit", R.drawable.login_btn)
                .putExtra("textHint", "")
                .putExtra("feedbackUrl", "http://api.fieldapp.example/flyHandApp/api/feedback/addFeedback")
                .putExtra("orderNumber", "")
                .putExtra("flowMeterId", "");
        final FeedBackAppActivity activity = Robolectric.buildActivity(FeedBackAppActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edit_feedback)).setText("map loads slowly");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.mSumbitButton).performClick();
        TestServer.await(() -> TestServer.fields(API + "feedback/addFeedback") != null);
        assertEquals("map loads slowly", TestServer.fields(API + "feedback/addFeedback").get("content"));
    }
}
