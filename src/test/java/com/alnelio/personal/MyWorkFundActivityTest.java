package com.alnelio.personal;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Work fund: income (state 2) first, spending (state 1) on its button; an empty list says so.
 */
@RunWith(AppTestRunner.class)
public class MyWorkFundActivityTest {

    private static final String FUND = "/flyHandApp/api/fundPool/fundPoolQuery";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void listsIncomeThenSpending() {
        TestServer.put(FUND, "{\"errorCode\":0,\"datas\":{\"fundPool\":["
                + "{\"create_time\":\"2019-05-01\",\"detail\":\"order A\",\"money\":30},"
                + "{\"create_time\":\"2019-05-02\",\"detail\":\"order B\",\"money\":20}]}}");
        final MyWorkFundActivity activity = Robolectric.buildActivity(MyWorkFundActivity.class).setup().get();
        TestServer.await(() -> activity.mListView.getAdapter().getCount() == 2);
        assertEquals("2", TestServer.fields(FUND).get("state"));

        TestServer.put(FUND, "{\"errorCode\":0,\"datas\":{\"fundPool\":[]}}");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_expend_detail_fund).performClick();
        TestServer.await(() -> activity.mListView.getAdapter().getCount() == 0);
        assertEquals("1", TestServer.fields(FUND).get("state"));
        assertEquals(activity.getString(R.string.walletDetailNull), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSpendingListLeavesNoIncomeRows() {
        TestServer.put(FUND, "{\"errorCode\":0,\"datas\":{\"fundPool\":[{\"create_time\":\"2019-05-01\",\"detail\":\"order A\",\"money\":30}]}}");
        final MyWorkFundActivity activity = Robolectric.buildActivity(MyWorkFundActivity.class).setup().get();
        TestServer.await(() -> activity.mListView.getAdapter().getCount() == 1);

        TestServer.reset();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_expend_detail_fund).performClick();
        TestServer.await(() -> activity.mListView.getAdapter().getCount() == 0);
        assertEquals(activity.getString(R.string.network_err), ShadowToast.getTextOfLatestToast());
    }
}
