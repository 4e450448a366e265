package com.alnelio.personal;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alnelio.bean.AccountListBean;
import com.alnelio.testing.TestServer;
import com.alnelio.wallet.CarryCashActivity;
import com.alnelio.wallet.MyPaymentAccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * My wallet: balance and income, and the withdrawal button that needs a payment account.
 */
@RunWith(AppTestRunner.class)
public class MyWalletActivityTest {

    private static final String API = "/flyHandApp/api/flyuserwallet/";

    @Before
    public void setUp() {
        TestServer.reset();
        TestServer.put(API + "userWalletQuery", "{\"errorCode\":0,\"datas\":{\"userWallet\":\"88.5\"}}");
        TestServer.put(API + "incomeList", "{\"errorCode\":0,\"datas\":{\"incomeList\":["
                + "{\"changeMoney\":\"30\",\"changeTime\":\"2019-05-01\",\"changeTitle\":\"order A\"},"
                + "{\"changeMoney\":\"58.5\",\"changeTime\":\"2019-05-02\",\"changeTitle\":\"order B\"}]}}");
    }

    private MyWalletActivity open() {
        final MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TestServer.await(() -> activity.mListView.getAdapter().getCount() == 2 && activity.mTvBalance.getText().length() > 0);
        return activity;
    }

    private Intent withdraw(final MyWalletActivity activity) {
        ShadowLooper.idleMainLooper();
        activity.mTvWithdrawal.performClick();
        TestServer.await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsBalanceAndIncomeAndWithdrawsToTheFirstAccount() {
        TestServer.put(API + "accountList", "{\"errorCode\":0,\"datas\":{\"mostDrawalAmount\":\"88.5\",\"accountList\":["
                + "{\"id\":3,\"account\":\"6222000011112222\",\"bankName\":\"ABC\",\"realName\":\"Li\"},"
                + "{\"id\":4,\"account\":\"alipay@x\",\"bankName\":\"Alipay\"}]}}");
        MyWalletActivity activity = open();
        assertTrue(activity.mTvBalance.getText().toString().contains("88.5"));
        Intent next = withdraw(activity);
        assertEquals(CarryCashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88.5", next.getStringExtra("carrycashMoney"));
        AccountListBean.DatasEntity.AccountListEntity bank =
                (AccountListBean.DatasEntity.AccountListEntity) next.getSerializableExtra("bankBean");
        assertEquals(3, bank.getId());
    }

    @Test
    public void withdrawalWithoutAccountOpensThePaymentAccounts() {
        TestServer.put(API + "accountList", "{\"errorCode\":0,\"datas\":{\"mostDrawalAmount\":\"0\",\"accountList\":[]}}");
        Intent next = withdraw(open());
        assertEquals(MyPaymentAccountActivity.class.getName(), next.getComponent().getClassName());
    }
}
