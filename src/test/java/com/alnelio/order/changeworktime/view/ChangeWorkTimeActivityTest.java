package com.alnelio.order.changeworktime.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.R;
import com.alnelio.testing.TestServer;
import com.alnelio.utils.errorcodes.MessageCodeConverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing an order's work time, opened from the order detail's menu with the order's time and
 * days: the server's reasons show, and a submit with no reason shows the app's own message.
 */
@RunWith(AppTestRunner.class)
public class ChangeWorkTimeActivityTest {

    private static final String REASONS = "/flyHandApp/api/order/getChangeOrderTimeReason";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    private static Intent order() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeWorkTimeActivity.class);
        intent.putExtra("orderNumber", "A100");
        intent.putExtra("expectWorkTime", "2020-05-01");
        intent.putExtra("WorkCycle", 3);
        intent.putExtra("longitude", "116.3");
        intent.putExtra("latitude", "39.9");
        return intent;
    }

    @Test
    public void showsReasonsAndAsksForOneBeforeSubmitting() {
        TestServer.put(REASONS, "{\"errno\":0,\"data\":[{\"id\":1,\"value\":\"rain\"},{\"id\":2,\"value\":\"drone repair\"}]}");
        Intent intent = order();
        intent.putExtra("address", "Field 7");
        final ChangeWorkTimeActivity activity = Robolectric.buildActivity(ChangeWorkTimeActivity.class, intent).setup().get();
        TestServer.await(() -> activity.mGridView.getAdapter() != null && activity.mGridView.getAdapter().getCount() == 2);
        activity.findViewById(R.id.mBtnCommit).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(MessageCodeConverter.convertErrorCode2StrResId(4902)), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitWithNoReasonsFromTheServerAsksForOne() {
        TestServer.put(REASONS, "{\"errno\":0,\"data\":[]}");
        Intent intent = order();
        final ChangeWorkTimeActivity activity = Robolectric.buildActivity(ChangeWorkTimeActivity.class, intent).setup().get();
        TestServer.await(() -> TestServer.count(REASONS) == 1);
        activity.findViewById(R.id.mBtnCommit).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(MessageCodeConverter.convertErrorCode2StrResId(4902)), ShadowToast.getTextOfLatestToast());
    }
}
