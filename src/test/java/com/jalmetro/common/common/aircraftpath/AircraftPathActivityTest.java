package com.jalmetro.common.common.aircraftpath;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.alnelio.R;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.agis.ScreenTestBase;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftTimeBean;
import com.jalmetro.common.common.aircraftpath.view.AircraftPathActivity;
import com.jalmetro.common.common.utils.constant.ClientTypeEnum;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.io.WKBWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * One aircraft's flight path on a day, as the flowmeter list opens it: the work dates, then that
 * day's flights (each a line of track points) from the flowmeter server, listed and drawn.
 */
@RunWith(AppTestRunner.class)
public class AircraftPathActivityTest extends ScreenTestBase {

    private static final String DATES = "/flowcounter_web/flowcount/v1/getworkdateFull";
    private static final String TRACK = "/flowcounter_web/flowcount/v1/getflytrack";

    private static String line(double lon, double lat) {
        GeometryFactory f = new GeometryFactory();
        return WKBWriter.toHex(new WKBWriter().write(f.createLineString(new Coordinate[]{
                new Coordinate(lon, lat), new Coordinate(lon + 0.001, lat), new Coordinate(lon + 0.001, lat + 0.001)})));
    }

    /** The bundle of FlightTrajectoryActivity.gotoFlghtTractoryActivity. */
    private static Intent intent() {
        Bundle bundle = new Bundle();
        ArrayList<MapTypeEnum> mapTypes = new ArrayList<>();
        mapTypes.add(MapTypeEnum.MAP_TYPE_CMAP);
        bundle.putSerializable("optionalMapTypes", mapTypes);
        bundle.putInt("titleLayout", R.layout.title_bar_layout);
        bundle.putInt("titleLeftBackId", R.id.titleLeftImage);
        bundle.putInt("titleRightId", R.id.next_textView);
        bundle.putInt("titleNameId", R.id.title_text);
        bundle.putString("title_name", "Flight path");
        bundle.putString("orderNumber", "D-1");
        bundle.putString("fluidMeterId", "FM-3");
        bundle.putBoolean("showAllTimeView", false);
        bundle.putString("startTime", "2026-12-10");
        bundle.putString("endTime", "2026-12-10");
        bundle.putSerializable("ClientType", ClientTypeEnum.FLY);
        bundle.putInt("order_product_type", -1);
        return new Intent(RuntimeEnvironment.getApplication(), AircraftPathActivity.class).putExtras(bundle);
    }

    @Test
    public void listsAndDrawsTheDaysFlights() {
        TestServer.put(DATES, "{\"errno\":0,\"data\":{\"traffic\":[\"2026-12-10\"],\"origin\":[\"2026-12-10\"]}}");
        TestServer.put(TRACK, "{\"errno\":0,\"data\":{"
                + "\"flytimesAmount\":{\"sumDrugArea\":20.5,\"sumDrugAmount\":30,\"sumDuringTime\":1500,\"avgSpeed\":4.5},"
                + "\"flytimes\":["
                + "{\"startTime\":1796882400000,\"endTime\":1796883000000,\"moduleid\":3,\"drugArea\":12.5,\"duringTime\":600,\"lineStr\":\"" + line(116.40, 39.90) + "\"},"
                + "{\"startTime\":1796884800000,\"endTime\":1796885700000,\"moduleid\":3,\"drugArea\":8,\"duringTime\":900,\"lineStr\":\"" + line(116.41, 39.91) + "\"}]}}");
        AircraftPathActivity activity = Robolectric.buildActivity(AircraftPathActivity.class, intent()).setup().get();
        ListView flights = activity.findViewById(R.id.aircraftPathTimeListView);
        TestServer.await(() -> flights.getAdapter() != null && flights.getAdapter().getCount() == 2);

        assertEquals("FM-3", TestServer.fields(TRACK).get("moduleid"));
        AircraftTimeBean second = (AircraftTimeBean) flights.getAdapter().getItem(1);
        assertEquals(8, second.getDrugArea(), 0.001);
        // the track arrives in WGS84 and is drawn in GCJ02 (the map's system): shifted, same shape
        assertEquals(3, second.getGeometry().getCoordinates().length);
    }

    @Test
    public void dropsAFlightsPointWithoutAFix() {
        TestServer.put(DATES, "{\"errno\":0,\"data\":{\"traffic\":[\"2026-12-10\"],\"origin\":[\"2026-12-10\"]}}");
        // five track points, the third one a (0, 0) fix from before the GPS locked on
        String track = WKBWriter.toHex(new WKBWriter().write(new GeometryFactory().createLineString(new Coordinate[]{
                new Coordinate(116.400, 39.900), new Coordinate(116.401, 39.901), new Coordinate(0, 0),
                new Coordinate(116.402, 39.900), new Coordinate(116.403, 39.901)})));
        TestServer.put(TRACK, "{\"errno\":0,\"data\":{\"flytimes\":[{\"startTime\":1796882400000,\"endTime\":1796883000000,"
                + "\"moduleid\":3,\"lineStr\":\"" + track + "\"}]}}");
        AircraftPathActivity activity = Robolectric.buildActivity(AircraftPathActivity.class, intent()).setup().get();
        ListView flights = activity.findViewById(R.id.aircraftPathTimeListView);
        TestServer.await(() -> flights.getAdapter() != null && flights.getAdapter().getCount() == 1);

        AircraftTimeBean flight = (AircraftTimeBean) flights.getAdapter().getItem(0);
        assertEquals(4, flight.getGeometry().getCoordinates().length);
    }

    @Test
    public void aircraftDetailsAllDatesViewOpensOnTheLastWorkDay() {
        TestServer.put(DATES, "{\"errno\":0,\"data\":{\"traffic\":[\"2026-12-10\",\"2026-12-01\"],\"origin\":[]}}");
        Intent intent = intent().putExtra("showAllTimeView", true)        // as UavDetailActivity opens it
                .putExtra("startTime", "2026-11-16").putExtra("endTime", "2026-12-16");
        Robolectric.buildActivity(AircraftPathActivity.class, intent).setup();
        TestServer.await(() -> TestServer.count(TRACK) > 0);
        assertEquals("2026-11-16", TestServer.fields(DATES).get("start_time"));
        assertEquals("2026-12-10", TestServer.fields(TRACK).get("date"));
    }
}
