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

/**
 * The screens the payment screen opens with the order id: the company-account transfer (payment
 * method 1) shows the server's account and amount, and the payment success shows the amount paid
 * and its discount.
 */
@RunWith(AppTestRunner.class)
public class PaymentResultScreensTest {

    private static final String ACCOUNT = "/flyHandApp/api/pay/orderTransferAccountQuery";
    private static final String SUCCESS = "/flyHandApp/api/pay/orderPaySuccessQuery";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void accountPaymentShowsTheAccountAndAmount() {
        TestServer.put(ACCOUNT, "{\"errorCode\":0,\"datas\":{\"transferAccount\":{\"account\":\"6222000011112222\",\"accountName\":\"Farm Co\","
                + "\"openBank\":\"Bank of Hebei\",\"orderMoney\":99.5,\"remittanceIdentificationNumber\":\"R77\",\"unionpayNumber\":\"313\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountPaymentsActivity.class);
        intent.putExtra("orderId", "A100");
        intent.putExtra("paymentMethod", 1);
        final AccountPaymentsActivity activity = Robolectric.buildActivity(AccountPaymentsActivity.class, intent).setup().get();
        TestServer.await(() -> "Farm Co".equals(activity.mTvPaymentAccount.getText().toString()));
        assertEquals("A100", TestServer.fields(ACCOUNT).get("orderNumber"));
        assertEquals(activity.getString(R.string.reward, CustomTools.formatCropArea(99.5)), activity.mTvPaymentMoney.getText().toString());
        assertEquals("R77", activity.mTvPaymentId.getText().toString());
    }

    @Test
    public void paymentSuccessShowsTheAmountPaidAndItsDiscount() {
        TestServer.put(SUCCESS, "{\"errorCode\":0,\"datas\":{\"paySuccess\":{\"isPayName\":\"paid\",\"orderMoney\":99.5,\"orderNumber\":\"A100\","
                + "\"orderPayTime\":1500000000,\"payType\":1,\"preferentialMoney\":0.5}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentSuccessfulActivity.class);
        intent.putExtra("orderId", "A100");
        final PaymentSuccessfulActivity activity = Robolectric.buildActivity(PaymentSuccessfulActivity.class, intent).setup().get();
        TestServer.await(() -> "A100".equals(activity.mTvPaymentSuccessOrderId.getText().toString()));
        assertEquals(activity.getString(R.string.reward, CustomTools.formatCropArea(99.5)), activity.mTvPaymentSuccessPayMoney.getText().toString());
        assertEquals(activity.getString(R.string.reward, CustomTools.formatCropArea(0.5)), activity.mTvPaymentSuccessPayDiscount.getText().toString());
    }
}
