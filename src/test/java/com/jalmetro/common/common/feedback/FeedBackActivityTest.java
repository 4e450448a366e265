package com.jalmetro.common.common.feedback;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.main.ScreenHelpers;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.testing.TestServer;
import com.alnelio.testing.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The feedback screen, opened as the settings screen opens it. */
@RunWith(AppTestRunner.class)
public class FeedBackActivityTest {

    @Before
    public void setUp() {
        TestServer.reset();
        ScreenHelpers.signIn("5001");
    }

    private static FeedBackActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class);
        intent.putExtra("title_name", RuntimeEnvironment.getApplication().getString(R.string.feedback));
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("buttonSubmit", R.drawable.login_btn);
        intent.putExtra("textHint", "");
        intent.putExtra("titleRightText;", "");
        intent.putExtra("feedbackUrl", UrlUtils.feedbackUrl());
        intent.putExtra("orderNumber", "");
        intent.putExtra("flowMeterId", "");
        return Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
    }

    @Test
    public void submitSendsTheTextAndCloses() {
        TestServer.put("/flyHandApp/api/feedback/addFeedback", "{\"errorCode\":0,\"info\":\"Thanks for your feedback\"}");
        FeedBackActivity page = open();
        assertEquals(page.getString(R.string.feedback), ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        ((EditText) page.findViewById(R.id.edit_feedback)).setText("Map tiles load slowly\nin the field");
        page.findViewById(R.id.mSumbitButton).performClick();
        TestServer.await(page::isFinishing);
        Map<String, String> fields = TestServer.fields("/flyHandApp/api/feedback/addFeedback");
        assertEquals("Map tiles load slowly<br>in the field", fields.get("content"));
        assertEquals("0", fields.get("orderNumber"));
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTextShowsTheAppsMessage() {
        FeedBackActivity page = open();
        page.findViewById(R.id.mSumbitButton).performClick();
        assertEquals(page.getString(R.string.feed_null), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestServer.count("/flyHandApp/api/feedback/addFeedback"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void serverErrorKeepsTheText() {
        TestServer.put("/flyHandApp/api/feedback/addFeedback", "{\"errorCode\":3,\"info\":\"Too long\"}");
        FeedBackActivity page = open();
        ((EditText) page.findViewById(R.id.edit_feedback)).setText("again");
        page.findViewById(R.id.mSumbitButton).performClick();
        TestServer.await(() -> "Too long".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertTrue(((EditText) page.findViewById(R.id.edit_feedback)).getText().toString().contains("again"));
    }
}
