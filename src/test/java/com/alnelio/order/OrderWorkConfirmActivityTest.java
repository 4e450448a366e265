package com.alnelio.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.R;
import com.alnelio.bean.EvaluateBean;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;
import com.alnelio.utils.CustomTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Confirming an order's work (extra: the order's EvaluateBean, as the task confirmation passes it):
 * the order, its area and the typed dose are sent as the work done.
 */
@RunWith(AppTestRunner.class)
public class OrderWorkConfirmActivityTest {

    private static final String PATH = "/flyHandApp/api/order/updateOrderState";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void sendsTheWorkDone() {
        TestServer.put(PATH, "{\"errorCode\":0}");
        EvaluateBean order = new EvaluateBean();
        order.setOrderID("A100");
        order.setOrderArea("12.5");
        order.setMsgId("55");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderWorkConfirmActivity.class);
        intent.putExtra("EvaluateBean", order);
        final OrderWorkConfirmActivity activity = Robolectric.buildActivity(OrderWorkConfirmActivity.class, intent).setup().get();
        activity.mEditDrugAmount.setText("3");
        activity.findViewById(R.id.btn_submit).performClick();
        TestServer.await(() -> TestServer.fields(PATH) != null);
        assertEquals("A100", TestServer.fields(PATH).get("orderNumber"));
        assertEquals("4", TestServer.fields(PATH).get("state"));
        assertEquals("3", TestServer.fields(PATH).get("fly_dosage"));
    }

    @Test
    public void anAreaStartedWithTheDecimalPointIsPriced() {
        EvaluateBean order = new EvaluateBean();
        order.setOrderID("A100");
        order.setOrderArea("12.5");
        order.setOrderPrice("8");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderWorkConfirmActivity.class);
        intent.putExtra("EvaluateBean", order);
        final OrderWorkConfirmActivity activity = Robolectric.buildActivity(OrderWorkConfirmActivity.class, intent).setup().get();
        activity.mEditActualArea.setText(".");
        activity.mEditActualArea.setText(".5");
        assertEquals(activity.getString(R.string.yuan_null, CustomTools.checkPrice("4.0")), activity.mTvTotalPrice.getText().toString());
    }
}
