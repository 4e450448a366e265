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

/**
 * The QR-code payment, opened from the payment screen with the order id: it shows the order and
 * the amount to receive from the server.
 */
@RunWith(AppTestRunner.class)
public class QrCodePaymentActivityTest {

    private static final String PATH = "/flyHandApp/api/pay/payQrCode";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void showsTheAmountToReceive() {
        TestServer.put(PATH, "{\"errorCode\":0,\"datas\":{\"payment\":{\"orderNumber\":\"A100\",\"orderMoney\":99.5,"
                + "\"QrCode\":\"http://img.example/qr.png\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodePaymentActivity.class);
        intent.putExtra("orderId", "A100");
        org.robolectric.android.controller.ActivityController<QrCodePaymentActivity> controller = Robolectric.buildActivity(QrCodePaymentActivity.class, intent).setup();
        final QrCodePaymentActivity activity = controller.get();
        TestServer.await(() -> "A100".equals(activity.mTvQrPaymentOderId.getText().toString()));
        assertEquals(activity.getString(R.string.reward, "99.5"), activity.mTvQrPaymentAmountReceivable.getText().toString());
        // leaving the screen stops its payment-state polling
        controller.pause().stop().destroy();
    }
}
