package com.alnelio.order;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The deduction of an order, opened from the order detail's deduction row with the order's
 * deduction and its reason.
 */
@RunWith(AppTestRunner.class)
public class CutPaymentActivityTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void showsTheDeductionOfTheOrder() {
        TestServer.put(OrderDetailActivityTest.DETAIL, OrderDetailActivityTest.order("3",
                ",\"deductMoney\":5,\"deductMoneyReason\":\"missed rows\""));
        final OrderDetailActivity detail = OrderDetailActivityTest.open("A100");
        TestServer.await(() -> detail.mCutPaymentCount.getText().length() > 0);
        detail.mCutPaymentContainer.performClick();
        Intent next = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(CutPaymentActivity.class.getName(), next.getComponent().getClassName());
        CutPaymentActivity activity = Robolectric.buildActivity(CutPaymentActivity.class, next).setup().get();
        assertEquals(activity.getString(com.alnelio.R.string.cut_payment_count, "5.0"), activity.mCutPaymentTv.getText().toString());
        assertEquals("missed rows", activity.mCutReasonTv.getText().toString());
    }
}
