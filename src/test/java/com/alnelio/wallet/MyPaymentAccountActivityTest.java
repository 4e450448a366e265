package com.alnelio.wallet;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnelio.bean.AccountListBean;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Payment accounts, opened from the withdrawal to pick another account (flag 1): the chosen
 * account goes back to the withdrawal.
 */
@RunWith(AppTestRunner.class)
public class MyPaymentAccountActivityTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void listsTheAccountsAndReturnsThePickedOne() {
        TestServer.put("/flyHandApp/api/flyuserwallet/accountList", "{\"errorCode\":0,\"datas\":{\"accountList\":["
                + "{\"id\":3,\"account\":\"6222000011112222\",\"bankName\":\"ABC\",\"accountType\":1},"
                + "{\"id\":4,\"account\":\"6222000033334444\",\"bankName\":\"BOC\",\"accountType\":1}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPaymentAccountActivity.class)
                .putExtra(MyPaymentAccountActivity.INTENT_PASS_KEY_FLAGE, 1);
        final MyPaymentAccountActivity activity = Robolectric.buildActivity(MyPaymentAccountActivity.class, intent).setup().get();
        final RecyclerView list = activity.mPaymentRecyclerView;
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CarryCashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, ((AccountListBean.DatasEntity.AccountListEntity) next.getSerializableExtra("bankBean")).getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshEndsWhenTheListIsMissing() {
        TestServer.put("/flyHandApp/api/flyuserwallet/accountList", "{\"errorCode\":0,\"datas\":{}}");
        final MyPaymentAccountActivity activity = Robolectric.buildActivity(MyPaymentAccountActivity.class).setup().get();
        final View header = activity.mAccountRefreshLayout.getChildAt(0);
        TestServer.await(() -> header.getVisibility() == View.GONE);
    }
}
