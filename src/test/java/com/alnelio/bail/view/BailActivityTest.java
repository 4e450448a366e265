package com.alnelio.bail.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Bail: its balance and its transactions (income with "+", spending with "-").
 */
@RunWith(AppTestRunner.class)
public class BailActivityTest {

    private static final String API = "/flyHandApp/api/bail/";

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        TestServer.put("/flyHandApp/api/flyuserwallet/userWalletQuery", "{\"errorCode\":0,\"datas\":{\"userWallet\":\"500\"}}");
        // The bail screen's toast helper keeps one Toast for the process; each test starts without.
        java.lang.reflect.Field toast = com.jalmetro.common.common.agis.util.ToastUtil.class.getDeclaredField("sToast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    @Test
    public void showsBalanceAndTransactions() {
        TestServer.put(API + "queryFlyUserBailBalance", "{\"errorCode\":0,\"data\":\"300\"}");
        TestServer.put(API + "queryFlyUserBailStream", "{\"errno\":0,\"data\":{\"flyUserBailStreamList\":["
                + "{\"changeMoney\":\"200\",\"remarks\":\"recharge\",\"changeTime\":\"1500000000\",\"streamType\":0},"
                + "{\"changeMoney\":\"50\",\"remarks\":\"deduction\",\"changeTime\":\"1500000100\",\"streamType\":1}]}}");
        final BailActivity activity = Robolectric.buildActivity(BailActivity.class).setup().get();
        TestServer.await(() -> activity.mTransactionListView.getAdapter().getItemCount() == 3);
        TestServer.await(() -> activity.mBailMoneyTv.getText().length() > 0);
        assertEquals(View.GONE, activity.mNoDataView.getVisibility());
        android.support.v7.widget.RecyclerView.Adapter adapter = activity.mTransactionListView.getAdapter();
        android.support.v7.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(activity.mTransactionListView, adapter.getItemViewType(2));
        adapter.bindViewHolder(row, 2);
        android.widget.TextView money = row.itemView.findViewById(R.id.transaction_money);
        assertEquals("-50元", money.getText().toString());
    }

    @Test
    public void emptyStreamShowsNoDataView() {
        TestServer.put(API + "queryFlyUserBailBalance", "{\"errorCode\":0,\"data\":\"0\"}");
        TestServer.put(API + "queryFlyUserBailStream", "{\"errno\":0,\"data\":{\"flyUserBailStreamList\":[]}}");
        final BailActivity activity = Robolectric.buildActivity(BailActivity.class).setup().get();
        TestServer.await(() -> activity.mNoDataView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void serverErrorShowsItsMessage() throws Exception {
        TestServer.put(API + "queryFlyUserBailBalance", "{\"errorCode\":0,\"data\":\"0\"}");
        TestServer.put(API + "queryFlyUserBailStream", "{\"errno\":5,\"errmsg\":\"stream closed\"}");
        Robolectric.buildActivity(BailActivity.class).setup().get();
        TestServer.await(() -> ShadowToast.showedToast("stream closed"));
    }
}
