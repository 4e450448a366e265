package com.alnelio.payment;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
}
