package com.alnelio.order.reservation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.R;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing a work car (extras: its name, captain and id): deleting a car that an order still uses
 * is refused by the server, and the app offers to open that order.
 */
@RunWith(AppTestRunner.class)
public class WorkCarActivityTest {

    private static final String DELETE = "/flyHandApp/api/reserve/deleteOperateCar";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void deletingABusyCarOffersItsOrder() {
        TestServer.put(DELETE, "{\"errno\":700102,\"errmsg\":\"car is on an order\",\"data\":{\"orderNumber\":\"A100\",\"unionId\":\"U7\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkCarActivity.class);
        intent.putExtra("intent_work_car_name", "Car A");
        intent.putExtra("intent_work_car_leader", "Li");
        intent.putExtra("intent_work_car_id", "C1");
        intent.putExtra("intent_page_type", 2);
        final WorkCarActivity activity = Robolectric.buildActivity(WorkCarActivity.class, intent).setup().get();
        assertEquals("Car A", activity.mTvCarName.getText().toString());
        activity.mCarCancelIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        TestServer.await(() -> TestServer.fields(DELETE) != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null
                && "car is on an order".equals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString()));
        assertEquals("C1", TestServer.fields(DELETE).get("carId"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A100", next.getStringExtra("order_id"));
    }
}
