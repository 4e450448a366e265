package com.alnelio.wxapi;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * WeChat's pay callback: the result of a payment reaches the callback registered for that order
 * once, and the screen closes.
 */
@RunWith(AppTestRunner.class)
public class WXPayEntryActivityTest {


    @Test
    public void passesThePayResultToTheRegisteredOrderOnce() {
        final String[] order = new String[1];
        final int[] calls = new int[1];
        final int[] code = new int[1];
        WXPayEntryActivity.setWeChatCallBack("A100", new WXPayEntryActivity.WeChatPaymentCallBack() {
            @Override
            public void weChatPaymentCallBack(String orderNumber, int errCode) {
                order[0] = orderNumber;
                code[0] = errCode;
                calls[0]++;
            }
        });
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancel = new PayResp();
        cancel.errCode = -2;
        activity.onResp(cancel);
        activity.onResp(cancel);
        assertEquals("A100", order[0]);
        assertEquals(-2, code[0]);
        assertEquals(1, calls[0]);
        assertTrue(activity.isFinishing());
    }
}
