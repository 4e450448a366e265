package com.alnelio.order.workconfirm.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Confirming the work of an order, opened from the order detail with the report type, the order
 * and its area: the members' reports come from the server.
 */
@RunWith(AppTestRunner.class)
public class WorkConfirmActivityTest {

    private static final String PATH = "/flyHandApp/api/order/orderBoundQuery";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void asksForTheMembersReportsOfTheOrder() {
        TestServer.put(PATH, "{\"errno\":0,\"data\":{\"oneselfBound\":\"1\",\"oneselfRole\":\"1\",\"oneselfRoleName\":\"captain\",\"isOrderOwner\":\"1\",\"submitOrderArea\":12.5,"
                + "\"teamTask\":[{\"teamId\":\"T1\",\"state\":\"3\",\"area\":\"5\",\"liableName\":\"Wang\",\"role\":\"1\",\"roleName\":\"pilot\"},{\"teamId\":\"T2\",\"state\":\"3\",\"area\":\"6\",\"liableName\":\"Zhao\",\"role\":\"1\",\"roleName\":\"pilot\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkConfirmActivity.class);
        intent.putExtra("reportType", 1);
        intent.putExtra("orderId", "A100");
        intent.putExtra("selfOperatingOrder", false);
        intent.putExtra("orderArea", 12.5);
        intent.putExtra("workDuration", "2020-05-01 至 2020-05-03");
        intent.putExtra("workAddress", "Field 7");
        intent.putExtra("customerType", "2");
        final WorkConfirmActivity activity = Robolectric.buildActivity(WorkConfirmActivity.class, intent).setup().get();
        TestServer.await(() -> TestServer.fields(PATH) != null);
        assertEquals("A100", TestServer.fields(PATH).get("orderNumber"));
        assertEquals("1", TestServer.fields(PATH).get("taskOrderType"));
        TestServer.await(() -> activity.mLlMemberReports.getChildCount() == 2);
        // the team's total is the sum of the members' areas
        assertEquals(String.format(activity.getString(com.alnelio.R.string.total_sprayed_area), 11.0), activity.mTvTotalSprayedArea4Team.getText().toString());
    }
}
