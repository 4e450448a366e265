package com.alnelio.wallet;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;

import com.alnelio.R;
import com.alnelio.bean.AccountListBean;
import com.alnelio.testing.TestServer;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Withdrawal: opened as the wallet opens it (first account and the most that can be drawn).
 */
@RunWith(AppTestRunner.class)
public class CarryCashActivityTest {

    private static final String API = "/flyHandApp/api/";

    private CarryCashActivity mActivity;

    @Before
    public void setUp() {
        TestServer.reset();
        TestServer.put(API + "user/withdrawalTimeQuery",
                "{\"errorCode\":0,\"datas\":{\"withdrawalTime\":\"1-3 days\",\"prompt\":\"fees apply\"}}");
        AccountListBean accounts = new Gson().fromJson("{\"errorCode\":0,\"datas\":{\"mostDrawalAmount\":\"500\","
                + "\"accountList\":[{\"id\":7,\"account\":\"6222020012345678\",\"realName\":\"Li\",\"bankName\":\"ICBC\"}]}}",
                AccountListBean.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bankBean", accounts.getDatas().getAccountList().get(0));
        bundle.putString("carrycashMoney", accounts.getDatas().getMostDrawalAmount());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarryCashActivity.class).putExtras(bundle);
        mActivity = Robolectric.buildActivity(CarryCashActivity.class, intent).setup().get();
        TestServer.await(() -> mActivity.mCarryCashTime.getText().length() > 0);
    }

    /** Clicks the way a user does: ButterKnife takes one click per main-looper turn. */
    private static void click(android.view.View view) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void submitSendsWithdrawalAndOpensItsProgress() {
        TestServer.put(API + "user/addWithdrawal", "{\"errorCode\":0,\"datas\":{\"withdrawalid\":\"W42\"}}");
        assertEquals("ICBC", mActivity.mAccountNameText.getText().toString());
        assertEquals("fees apply", mActivity.mContentPrompt.getText().toString());
        mActivity.mMoneyEdit.setText("120.5");
        mActivity.mVerificationEdit.setText("1234");
        click(mActivity.mBtnSubmit);
        TestServer.await(() -> mActivity.isFinishing());
        Map<String, String> fields = TestServer.fields(API + "user/addWithdrawal");
        assertEquals("120.5", fields.get("withdrawalAmount"));
        assertEquals("1234", fields.get("checkCode"));
        assertEquals("6222020012345678", fields.get("bank_card"));
        assertEquals("7", fields.get("cardId"));
        Intent next = Shadows.shadowOf(mActivity).getNextStartedActivity();
        assertEquals(WithdrawalProgressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("W42", next.getStringExtra("withdrawalId"));
    }

    @Test
    public void wrongInputIsRefusedWithTheAppsMessage() {
        click(mActivity.mBtnSubmit);
        assertEquals(mActivity.getString(R.string.carry_cash_input_money), ShadowToast.getTextOfLatestToast());
        mActivity.mMoneyEdit.setText("600");
        click(mActivity.mBtnSubmit);
        assertEquals(mActivity.getString(R.string.carry_cash_money_exceed), ShadowToast.getTextOfLatestToast());
        mActivity.mMoneyEdit.setText("100");
        click(mActivity.mBtnSubmit);
        assertEquals(mActivity.getString(R.string.carry_cash_input_code), ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.fields(API + "user/addWithdrawal"));
    }

    @Test
    public void serverRefusalShowsItsInfoAndStays() {
        TestServer.put(API + "user/addWithdrawal", "{\"errorCode\":3,\"info\":\"code expired\"}");
        mActivity.mMoneyEdit.setText("10");
        mActivity.mVerificationEdit.setText("1");
        click(mActivity.mBtnSubmit);
        TestServer.await(() -> "code expired".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(TestServer.fields(API + "user/addWithdrawal"));
        assertEquals(false, mActivity.isFinishing());
    }
}
