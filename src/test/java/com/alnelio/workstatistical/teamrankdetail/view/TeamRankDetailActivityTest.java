package com.alnelio.workstatistical.teamrankdetail.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * A pilot's work detail, opened as the team rank list opens it (pilot and range in seconds).
 */
@RunWith(AppTestRunner.class)
public class TeamRankDetailActivityTest {

    private static final String DETAIL = "/flyHandApp/api/order/flyUserWorkStatisticDetail";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private TeamRankDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamRankDetailActivity.class)
                .putExtra("monthMillisSecondes", 1500000000L)
                .putExtra("monthMillisSecondesEnd", 1502000000L)
                .putExtra("pilotId", "P9");
        return Robolectric.buildActivity(TeamRankDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePilotsOrdersAndCrops() {
        TestServer.put(DETAIL, "{\"errno\":0,\"data\":{\"flyUserName\":\"Wang\",\"orderCount\":2,\"submitOrderAllArea\":30,"
                + "\"cropAreaList\":[{\"cropName\":\"rice\",\"cropArea\":30}],"
                + "\"orderList\":[{\"orderNumber\":\"O1\",\"workStartTime\":\"1500000000\",\"workDays\":1,\"cropName\":\"rice\",\"workAddress\":\"A\",\"isSameWorkAndFinal\":1,\"submitCropArea\":10,\"finalOrderArea\":10},"
                + "{\"orderNumber\":\"O2\",\"workStartTime\":\"1500100000\",\"workDays\":2,\"cropName\":\"rice\",\"workAddress\":\"B\",\"isSameWorkAndFinal\":0,\"submitCropArea\":20,\"finalOrderArea\":18}]}}");
        final TeamRankDetailActivity activity = open();
        final ListView orders = activity.findViewById(R.id.order_list);
        TestServer.await(() -> orders.getAdapter().getCount() == 2);
        assertEquals("Wang", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(1, ((ListView) activity.findViewById(R.id.crops_list)).getAdapter().getCount());
        Map<String, String> fields = TestServer.fields(DETAIL);
        assertEquals("P9", fields.get("flyUserId"));
        assertEquals("1500000000", fields.get("startTimestamp"));
        assertEquals("1502000000", fields.get("endTimestamp"));
    }

    @Test
    public void noWorkShowsTheEmptyViewAndErrorsTheirMessage() {
        TestServer.put(DETAIL, "{\"errno\":0,\"data\":{\"flyUserName\":\"Wang\",\"orderCount\":0}}");
        final TeamRankDetailActivity activity = open();
        TestServer.await(() -> activity.findViewById(R.id.ll_work_summary_is_empty).getVisibility() == View.VISIBLE);
        TestServer.put(DETAIL, "{\"errno\":7,\"errmsg\":\"no such pilot\"}");
        open();
        TestServer.await(() -> "no such pilot".equals(ShadowToast.getTextOfLatestToast()));
    }
}
