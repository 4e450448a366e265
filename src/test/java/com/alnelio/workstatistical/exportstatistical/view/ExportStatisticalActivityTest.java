package com.alnelio.workstatistical.exportstatistical.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Export of the work statistics by e-mail, opened as the statistics screen opens it.
 */
@RunWith(AppTestRunner.class)
public class ExportStatisticalActivityTest {

    private static final String EXPORT = "/flyHandApp/api/order/exportWorkStatisticDetail";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private ExportStatisticalActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportStatisticalActivity.class)
                .putExtra("export_type", 1)
                .putExtra("defaultStartTime", 1500000000L)
                .putExtra("defaultEndTime", 1502000000L);
        return Robolectric.buildActivity(ExportStatisticalActivity.class, intent).setup().get();
    }

    private static void submit(ExportStatisticalActivity activity) {
        ShadowLooper.idleMainLooper();
        activity.mTvRight.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sendsTheRangeToTheEmail() {
        TestServer.put(EXPORT, "{\"errorCode\":0,\"info\":\"sent\"}");
        final ExportStatisticalActivity activity = open();
        activity.mEtEmail.setText("pilot@farm.example");
        submit(activity);
        TestServer.await(() -> activity.isFinishing());
        Map<String, String> fields = TestServer.fields(EXPORT);
        assertEquals("pilot@farm.example", fields.get("email"));
        assertEquals("1", fields.get("sendType"));
    }

    @Test
    public void badEmailIsRefused() {
        ExportStatisticalActivity activity = open();
        activity.mEtEmail.setText("not-an-email");
        submit(activity);
        assertNull(TestServer.fields(EXPORT));
        assertEquals(false, activity.isFinishing());
        assertEquals(false, ShadowToast.getTextOfLatestToast() == null);
    }
}
