package com.alnelio.order;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A team member's work on an order (extras: the member's TeamTaskBean and the order number): the
 * member's name and phone come from the server's work detail.
 */
@RunWith(AppTestRunner.class)
public class TeamMemberStatusActivityTest {

    private static final String PATH = "/flyHandApp/api/demand/workDetailQuery";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void showsTheMembersWork() {
        TestServer.put(PATH, "{\"errorCode\":0,\"datas\":{\"workDetail\":{\"liable_name\":\"Wang\",\"phone\":13900000000,\"area\":12.5,\"state\":2,"
                + "\"flowMeterId\":\"FM1\",\"getTime\":\"2020-05-01\"}}}");
        OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean member = new OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean();
        member.setTeamId("T1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamMemberStatusActivity.class);
        intent.putExtra("TeamTaskBean", member);
        intent.putExtra("mOrderNumber", "A100");
        final TeamMemberStatusActivity activity = Robolectric.buildActivity(TeamMemberStatusActivity.class, intent).setup().get();
        TestServer.await(() -> "Wang".equals(activity.mTeamMemberName.getText().toString()));
        assertEquals("13900000000", activity.mTeamMemberPhone.getText().toString());
        assertEquals("T1", TestServer.fields(PATH).get("teamId"));
        assertEquals("A100", TestServer.fields(PATH).get("orderNumber"));
    }
}
