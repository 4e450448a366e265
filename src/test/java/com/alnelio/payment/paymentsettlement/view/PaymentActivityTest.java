package com.alnelio.payment.paymentsettlement.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Paying an order, opened from the settlement with the order id and the allowed methods: the
 * amount is the server's, and an Alipay payment that is not made (the stand-in never pays) shows
 * the app's failure message.
 */
@RunWith(AppTestRunner.class)
public class PaymentActivityTest {

    private static final String SETTLEMENT = "/flyHandApp/api/pay/paySettlementPage";
    private static final String SIGNATURE = "/flyHandApp/api/pay/paySignature";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void showsTheAmountAndAnUnpaidAlipayFails() {
        TestServer.put(SETTLEMENT, "{\"errorCode\":0,\"datas\":{\"settlementPage\":{\"orderNumber\":\"A100\",\"orderMoney\":99.5}}}");
        TestServer.put(SIGNATURE, "{\"errorCode\":0,\"datas\":{\"orderSign\":\"app_id=1&sign=x\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("orderId", "A100");
        intent.putIntegerArrayListExtra("paymentMethods", new ArrayList<>(Arrays.asList(1, 2, 3)));
        final PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        final TextView money = activity.findViewById(R.id.tv_payment_money);
        TestServer.await(() -> "99.50".equals(money.getText().toString()) && activity.getAlipayOrderInfo() != null);
        assertEquals("A100", TestServer.fields(SETTLEMENT).get("orderNumber"));
        activity.findViewById(R.id.ll_alipay).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvConfirm).performClick();
        TestServer.await(() -> activity.getString(R.string.pay_fail).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weChatPayAsksTheServerForItsParameters() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        TestServer.put(SETTLEMENT, "{\"errorCode\":0,\"datas\":{\"settlementPage\":{\"orderNumber\":\"A101\",\"orderMoney\":20}}}");
        TestServer.put("/flyHandApp/api/pay/weChatPaySDK", "{\"errno\":3,\"errmsg\":\"Order already paid\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("orderId", "A101");
        final PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        final TextView money = activity.findViewById(R.id.tv_payment_money);
        TestServer.await(() -> "20.00".equals(money.getText().toString()));
        activity.findViewById(R.id.ll_wxapp).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        TestServer.await(() -> "Order already paid".equals(ShadowToast.getTextOfLatestToast()));
    }
}
