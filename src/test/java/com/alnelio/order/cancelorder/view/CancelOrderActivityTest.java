package com.alnelio.order.cancelorder.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Cancelling an order, opened from the order detail with the order number: the server's reasons
 * show, and the confirmed cancel sends the order number with the chosen reasons.
 */
@RunWith(AppTestRunner.class)
public class CancelOrderActivityTest {

    private static final String REASONS = "/flyHandApp/api/order/getOrderCancelReason";
    private static final String COMMIT = "/flyHandApp/api/order/cancelOrder";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void showsReasonsAndSendsTheCancel() {
        TestServer.put(REASONS, "{\"errno\":0,\"data\":[{\"id\":1,\"value\":\"rain\"},{\"id\":2,\"value\":\"no drone\"}]}");
        TestServer.put(COMMIT, "{\"errno\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelOrderActivity.class);
        intent.putExtra("orderNumber", "A100");
        final CancelOrderActivity activity = Robolectric.buildActivity(CancelOrderActivity.class, intent).setup().get();
        TestServer.await(() -> activity.mRecyclerView.getAdapter() != null && activity.mRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals("A100", TestServer.fields(REASONS).get("orderNumber"));
        activity.mEtOtherText.setText("field flooded");
        activity.canceOrderYesClick();
        TestServer.await(() -> TestServer.fields(COMMIT) != null);
        assertEquals("A100", TestServer.fields(COMMIT).get("orderNumber"));
        assertTrue(TestServer.fields(COMMIT).get("reason").contains("field flooded"));
    }

    @Test
    public void noReasonsClosesTheScreen() {
        TestServer.put(REASONS, "{\"errno\":0,\"data\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelOrderActivity.class);
        intent.putExtra("orderNumber", "A100");
        final CancelOrderActivity activity = Robolectric.buildActivity(CancelOrderActivity.class, intent).setup().get();
        TestServer.await(activity::isFinishing);
    }
}
