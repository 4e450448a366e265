package com.alnelio.order.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A work car's reservation, opened from the work car list with the page type, the car and the
 * reservation: the car, its captain, its regions and crop prices come from the server.
 */
@RunWith(AppTestRunner.class)
public class ReservationOrderActivityTest {

    private static final String PATH = "/flyHandApp/api/reserve/getReserveInfo";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void showsTheReservationOfTheCar() {
        TestServer.put(PATH, "{\"errorCode\":0,\"data\":{\"id\":\"R1\",\"flyOperateCar\":{\"id\":\"C1\",\"captainId\":\"P1\",\"carName\":\"Car A\",\"captainName\":\"Li\"},"
                + "\"flyReservePlanes\":[{\"planeId\":\"3\"},{\"planeId\":\"7\"}],"
                + "\"flyReserveRegions\":[{\"province\":\"Hebei\",\"provinceCode\":\"13\",\"city\":\"Baoding\",\"cityCode\":\"1306\"}],"
                + "\"cropPriceList\":[{\"province\":\"Hebei\",\"provinceCode\":13,\"city\":\"Baoding\",\"cityCode\":\"1306\",\"cropName\":\"wheat\",\"inputPrice\":7,\"advicePrice\":6,\"maxPrice\":10,\"minPrice\":4}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationOrderActivity.class);
        intent.putExtra("intent_page_type", 19);
        intent.putExtra("intent_work_car_id", "C1");
        intent.putExtra("intent_reservation_id", "R1");
        final ReservationOrderActivity activity = Robolectric.buildActivity(ReservationOrderActivity.class, intent).setup().get();
        TestServer.await(() -> "Li".equals(activity.mCarTeamLeader.getText().toString()));
        assertEquals("Car A", activity.mCarPlatformNumber.getText().toString());
        assertEquals("R1", TestServer.fields(PATH).get("reserveId"));
        assertTrue(activity.mReservationAddress.getText().toString().contains("Baoding"));
    }
}
