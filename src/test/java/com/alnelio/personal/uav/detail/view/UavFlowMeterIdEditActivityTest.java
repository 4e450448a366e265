package com.alnelio.personal.uav.detail.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * The flow-meter id editor, opened as the drone detail opens it (current id and the drone's id).
 */
@RunWith(AppTestRunner.class)
public class UavFlowMeterIdEditActivityTest {

    private static final String UPDATE = "/flyHandApp/api/user/toolUpdate";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void newIdIsSavedForTheDroneAndReturned() {
        TestServer.put(UPDATE, "{\"errorCode\":0,\"info\":\"saved\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UavFlowMeterIdEditActivity.class)
                .putExtra("defaultText", "1001").putExtra("flowerMeterId", 12);
        final UavFlowMeterIdEditActivity activity = Robolectric.buildActivity(UavFlowMeterIdEditActivity.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.update_edit_text);
        assertEquals("1001", edit.getText().toString());
        edit.setText("2002");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.next_textView).performClick();
        TestServer.await(() -> activity.isFinishing());
        Map<String, String> fields = TestServer.fields(UPDATE);
        assertEquals("2002", fields.get("flowMeterId"));
        assertEquals("12", fields.get("toolId"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue("2002".equals(Shadows.shadowOf(activity).getResultIntent().getStringExtra("textValue")));
    }
}
