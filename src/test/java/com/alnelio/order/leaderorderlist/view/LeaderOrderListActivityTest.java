package com.alnelio.order.leaderorderlist.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.alliance.data.bean.AllianceDigestBean;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.constants.UnionRoleEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * An alliance's orders, opened from the alliance screen with the alliance and the user's role in it:
 * the server's orders of that alliance are listed.
 */
@RunWith(AppTestRunner.class)
public class LeaderOrderListActivityTest {

    private static final String PATH = "/flyHandApp/api/union/queryUnionOrder";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void listsTheAlliancesOrders() {
        TestServer.put(PATH, "{\"errno\":0,\"data\":["
                + "{\"orderId\":\"A100\",\"cropsName\":\"rice\",\"area\":\"12\",\"state\":\"3\",\"unitPrice\":8,\"totalPrice\":96},"
                + "{\"orderId\":\"A101\",\"cropsName\":\"corn\",\"area\":\"5\",\"state\":\"3\",\"unitPrice\":9,\"totalPrice\":45}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaderOrderListActivity.class);
        intent.putExtra("intentdata", new AllianceDigestBean("7", "U7", "North alliance", 3, 1));
        intent.putExtra("query_order_person_type", UnionRoleEnum.LEADER.getName());
        final LeaderOrderListActivity activity = Robolectric.buildActivity(LeaderOrderListActivity.class, intent).setup().get();
        TestServer.await(() -> activity.mOrderRecyclerview.getAdapter() != null && activity.mOrderRecyclerview.getAdapter().getItemCount() == 2);
        assertEquals("U7", TestServer.fields(PATH).get("unionNumber"));
    }
}
