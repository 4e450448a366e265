package com.jalmetro.common.common.modification;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alnelio.R;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.agis.ScreenTestBase;
import com.jalmetro.common.common.modification.activity.LineEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

/**
 * The one-line editor as the team detail screen opens it: the text goes to the update URL under
 * the field name, and the caller gets it back.
 */
@RunWith(AppTestRunner.class)
public class LineEditorActivityTest extends ScreenTestBase {

    private String mPath;

    @Before
    public void setUp() throws Exception {
        mPath = new URL(UrlUtils.getUpdateFlyUserTeamInfo()).getPath();
    }

    /** The intent of TeamDetailActivity.createLineEditorIntent. */
    private ActivityController<LineEditorActivity> open(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LineEditorActivity.class);
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("updateUrl", UrlUtils.getUpdateFlyUserTeamInfo());
        intent.putExtra("parameterName", "teamName");
        intent.putExtra("textValue", text);
        intent.putExtra("title_name", "Team name");
        intent.putExtra("titleRightText;", "Done");
        return Robolectric.buildActivity(LineEditorActivity.class, intent).setup();
    }

    @Test
    public void sendsTheFieldAndReturnsTheText() {
        TestServer.put(mPath, "{\"errorCode\":0,\"info\":\"saved\"}");
        LineEditorActivity activity = open("Team A").get();
        ((EditText) activity.findViewById(R.id.update_edit_text)).setText("Team B");
        activity.findViewById(R.id.next_textView).performClick();
        TestServer.await(activity::isFinishing);

        assertEquals("Team B", TestServer.fields(mPath).get("teamName"));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertEquals("Team B", org.robolectric.Shadows.shadowOf(activity).getResultIntent()
                .getStringExtra(LineEditorActivity.TEXT_VALUE));
    }

    @Test
    public void emptyTextIsRefusedAndServerRefusalKeepsTheScreen() {
        LineEditorActivity activity = open("Team A").get();
        EditText edit = activity.findViewById(R.id.update_edit_text);
        edit.setText("");
        activity.findViewById(R.id.next_textView).performClick();
        assertEquals(activity.getString(R.string.text_value_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestServer.count(mPath));

        TestServer.put(mPath, "{\"errorCode\":1,\"info\":\"name taken\"}");
        edit.setText("Team C");
        activity.findViewById(R.id.next_textView).performClick();
        TestServer.await(() -> "name taken".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unchangedTextClosesWithoutSending() {
        LineEditorActivity activity = open("Team A").get();
        activity.findViewById(R.id.next_textView).performClick();
        assertEquals(Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertNull(TestServer.fields(mPath));
    }
}
