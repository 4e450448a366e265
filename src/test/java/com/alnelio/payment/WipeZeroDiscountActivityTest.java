package com.alnelio.payment;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Asking for a wipe-zero discount, opened from the settlement with the order id and the amount
 * receivable: a discount above that amount is refused with the app's message, a valid one is sent.
 */
@RunWith(AppTestRunner.class)
public class WipeZeroDiscountActivityTest {

    private static final String APPLY = "/flyHandApp/api/order/addOrderPreferential";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void refusesTooLargeAndSendsAValidDiscount() {
        TestServer.put(APPLY, "{\"errorCode\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WipeZeroDiscountActivity.class);
        intent.putExtra("orderId", "A100");
        intent.putExtra("orderAmountReceivable", 99.5);
        final WipeZeroDiscountActivity activity = Robolectric.buildActivity(WipeZeroDiscountActivity.class, intent).setup().get();

        activity.mEtDiscountedPrice.setText("120");
        activity.mSubmit.performClick();
        assertEquals(activity.getString(R.string.discounted_price_error), ShadowToast.getTextOfLatestToast());

        activity.mEtDiscountedPrice.setText("0.5");
        activity.mSubmit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        TestServer.await(() -> TestServer.fields(APPLY) != null);
        assertEquals("A100", TestServer.fields(APPLY).get("orderNumber"));
        assertEquals("0.5", TestServer.fields(APPLY).get("mMoney"));
    }

    @Test
    public void aPendingApplicationStaysLockedOnReturn() {
        TestServer.put("/flyHandApp/api/order/orderPreferentialQuery", "{\"errorCode\":0,\"datas\":{\"preferential\":{"
                + "\"orderNumber\":\"A100\",\"cropsName\":\"rice\",\"unitPrice\":8,\"finalArea\":12.5,\"preferentialMoney\":0.5,"
                + "\"preferentialState\":1,\"preferentialTotalPriceMoney\":99.5,\"finalTotalPrice\":100,\"isPay\":0}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WipeZeroDiscountActivity.class);
        intent.putExtra("orderId", "A100");
        ActivityController<WipeZeroDiscountActivity> controller = Robolectric.buildActivity(WipeZeroDiscountActivity.class, intent).setup();
        final WipeZeroDiscountActivity activity = controller.get();
        TestServer.await(() -> !activity.mSubmit.isEnabled());
        controller.pause().stop().restart().resume();
        assertFalse(activity.mSubmit.isEnabled());
        // The return fetches the progress again; its answer keeps the lock.
        TestServer.await(() -> TestServer.count("/flyHandApp/api/order/orderPreferentialQuery") == 2
                && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.mSubmit.isEnabled());
    }
}
