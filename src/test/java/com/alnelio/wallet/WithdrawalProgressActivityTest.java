package com.alnelio.wallet;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Withdrawal progress, opened as the wallet and the withdrawal open it (the withdrawal id).
 */
@RunWith(AppTestRunner.class)
public class WithdrawalProgressActivityTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void paidWithdrawalShowsAmountCardAndPayTime() {
        TestServer.put("/flyHandApp/api/user/withdrawalQuery", "{\"errorCode\":0,\"datas\":{\"withdrawal\":{"
                + "\"state\":\"3\",\"bank_name\":\"ICBC\",\"bank_card\":\"6222020012345678\",\"withdrawal_amount\":\"120.50\","
                + "\"creation_time\":\"2019-05-01 10:00\",\"checkTime\":\"2019-05-02 10:00\",\"payTime\":\"2019-05-03 10:00\",\"withdrawalCode\":\"TX9\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalProgressActivity.class)
                .putExtra("current", "2019-05-01").putExtra("withdrawalId", "W42");
        final WithdrawalProgressActivity activity =
                Robolectric.buildActivity(WithdrawalProgressActivity.class, intent).setup().get();
        TestServer.await(() -> "120.50".equals(activity.mWithdrawalMoneyText.getText().toString()));
        assertEquals("ICBC(5678)", activity.mBankCardEndText.getText().toString());
        assertEquals("2019-05-03 10:00", activity.mCompleteTimeText.getText().toString());
        assertEquals(activity.getString(R.string.play_money_succed), activity.mCompleteText.getText().toString());
        assertEquals("W42", TestServer.fields("/flyHandApp/api/user/withdrawalQuery").get("withdrawalid"));
    }
}
