package com.alnelio.payment;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.R;
import com.alnelio.testing.TestServer;
import com.alnelio.utils.CustomTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The settlement of an order, opened from the demand detail with the order id: the prices shown
 * are the server's unit price, area, discounted and final totals.
 */
@RunWith(AppTestRunner.class)
public class OrderSettlementActivityTest {

    static final String PATH = "/flyHandApp/api/order/orderPreferentialQuery";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    private static OrderSettlementActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSettlementActivity.class);
        intent.putExtra("orderId", "A100");
        return Robolectric.buildActivity(OrderSettlementActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheServersAmounts() {
        TestServer.put(PATH, "{\"errorCode\":0,\"datas\":{\"preferential\":{\"orderNumber\":\"A100\",\"cropsName\":\"rice\","
                + "\"unitPrice\":8,\"finalArea\":12.5,\"preferentialMoney\":0.5,\"preferentialState\":0,"
                + "\"preferentialTotalPriceMoney\":99.5,\"finalTotalPrice\":100,\"isPay\":0}}}");
        final OrderSettlementActivity activity = open();
        TestServer.await(() -> "A100".equals(activity.mTvOrderId.getText().toString()));
        assertEquals("A100", TestServer.fields(PATH).get("orderNumber"));
        assertEquals("rice", activity.mProductName.getText().toString());
        assertEquals(activity.getString(R.string.service_price_value, CustomTools.formatCropArea(8)), activity.mServicePrice.getText().toString());
        // the discount, and what is left to pay after it
        assertEquals(activity.getString(R.string.discounted_price_value, CustomTools.formatCropArea(0.5)), activity.mDiscountedPrice.getText().toString());
        assertEquals(99.5, (Double) activity.mTvPaymentMoney.getTag(), 0.001);
    }

    @Test
    public void invalidSettlementShowsTheAppsMessage() {
        TestServer.put(PATH, "{\"errorCode\":0,\"datas\":{\"preferential\":{\"orderNumber\":\"\",\"cropsName\":\"rice\"}}}");
        final OrderSettlementActivity activity = open();
        TestServer.await(() -> activity.getString(R.string.network_other_err).equals(ShadowToast.getTextOfLatestToast()));
    }
}
