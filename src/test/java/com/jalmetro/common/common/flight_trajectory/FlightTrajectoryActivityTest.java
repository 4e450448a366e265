package com.jalmetro.common.common.flight_trajectory;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.agis.ScreenTestBase;
import com.jalmetro.common.common.aircraftpath.view.AircraftPathActivity;
import com.jalmetro.common.common.utils.constant.ClientTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

/**
 * The flowmeters (aircraft) that worked on an order, as the order detail screen opens the list;
 * a row opens that aircraft's flight path for the order's dates.
 */
@RunWith(AppTestRunner.class)
public class FlightTrajectoryActivityTest extends ScreenTestBase {

    @Test
    public void listsTheOrdersAircraftAndOpensAFlightPath() throws Exception {
        String path = new URL(UrlUtils.getAccordingToOrdernumberQueryFlowmeter()).getPath();
        TestServer.put(path, "{\"errno\":0,\"data\":["
                + "{\"id\":7,\"flowmeterid\":\"FM-7\",\"totalModel\":\"M7\",\"name\":\"Li\",\"totalArea\":12.25,\"userId\":\"u2\"},"
                + "{\"id\":3,\"flowmeterid\":\"FM-3\",\"totalModel\":\"M3\",\"name\":\"Wang\",\"totalArea\":8,\"userId\":\"u3\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightTrajectoryActivity.class)
                .putExtra("title_name", "Flight path")
                .putExtra("titleLayout", R.layout.title_bar_layout)
                .putExtra("titleRightId", R.id.next_textView)
                .putExtra("titleRightIdEnable", true)
                .putExtra("titleNameId", R.id.title_text)
                .putExtra("titleLeftBackId", R.id.titleLeftImage)
                .putExtra("queryUrl", UrlUtils.getAccordingToOrdernumberQueryFlowmeter())
                .putExtra("order_number", "D-1")
                .putExtra("isSelfOpOrder", false)
                .putExtra("fight_trajectory_type", ClientTypeEnum.FLY.getValue())
                .putExtra("fight_trajectory_work_address", "Plot 3")
                .putExtra("fight_trajectory_work_time", "2026-12-10 08:00");
        FlightTrajectoryActivity activity = Robolectric.buildActivity(FlightTrajectoryActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.mFlowMeterListView);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        assertEquals("D-1", TestServer.fields(path).get("order_number"));
        assertEquals("2026-12-10", TestServer.fields(path).get("start_time"));
        // other pilots' aircraft in binding order
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("FM-3", ((TextView) first.findViewById(R.id.mFlowMeterIdInfo)).getText().toString());

        list.performItemClick(first, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AircraftPathActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FM-3", next.getStringExtra("fluidMeterId"));
        assertEquals("2026-12-10", next.getStringExtra("startTime"));
    }
}
