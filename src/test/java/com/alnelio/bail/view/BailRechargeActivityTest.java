package com.alnelio.bail.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Bail recharge, opened as the bail screen opens it (the wallet balance): paying from the wallet
 * sends the SMS code and opens the code page; WeChat pay needs WeChat, which is not there.
 */
@RunWith(AppTestRunner.class)
public class BailRechargeActivityTest {

    private static final String API = "/flyHandApp/api/bail/";

    @Before
    public void setUp() {
        TestServer.reset();
        com.jalmetro.common.common.utils.Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "7");
        AccountInfo.getInstance().setPhone("13800001111");
    }

    private BailRechargeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BailRechargeActivity.class)
                .putExtra("intent_key_wallet_money", "500");
        return Robolectric.buildActivity(BailRechargeActivity.class, intent).setup().get();
    }

    private static void click(android.view.View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void walletPaymentSendsTheCodeAndOpensTheCodePage() {
        TestServer.put(API + "walletChargeBailPreSendCheckCode", "{\"errorCode\":0,\"info\":\"sent\"}");
        final BailRechargeActivity activity = open();
        click(activity.findViewById(R.id.wallet_recharge_layout));
        activity.mRechargeMoneyEt.setText("200");
        click(activity.mRechargeBtn);
        TestServer.await(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals("13800001111", TestServer.fields(API + "walletChargeBailPreSendCheckCode").get("phoneNo"));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BailWalletPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("200", next.getStringExtra(BailWalletPaymentActivity.INTENT_KEY_RECHARGE_MONEY));

        BailWalletPaymentActivity payment = Robolectric.buildActivity(BailWalletPaymentActivity.class, next).setup().get();
        assertEquals(true, payment.mSendVerifyCodeSuccessPromptTv.getText().toString().contains("138****1111"));
    }

    @Test
    public void weChatPayWithoutWeChatIsRefused() {
        final BailRechargeActivity activity = open();
        click(activity.findViewById(R.id.weixin_recharge_layout));
        activity.mRechargeMoneyEt.setText("200");
        click(activity.mRechargeBtn);
        TestServer.await(() -> ShadowToast.showedToast(activity.getString(R.string.wechat_no_install)));
        assertNull(Shadows.shadowOf(activity).peekNextStartedActivityForResult());
    }
}
