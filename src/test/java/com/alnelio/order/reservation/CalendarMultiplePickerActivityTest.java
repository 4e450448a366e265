package com.alnelio.order.reservation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Picking reservation days of a work car (extra: the car id): the car's calendar is asked for.
 */
@RunWith(AppTestRunner.class)
public class CalendarMultiplePickerActivityTest {

    private static final String PATH = "/flyHandApp/api/reserve/getReserveCalendar";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void asksForTheCarsCalendar() {
        TestServer.put(PATH, "{\"errno\":0,\"data\":[{\"time\":\"1500000000\",\"isBusy\":1,\"number\":100},{\"time\":\"1500086400\",\"isBusy\":0}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarMultiplePickerActivity.class);
        intent.putExtra("intent_work_car_id", "C1");
        Robolectric.buildActivity(CalendarMultiplePickerActivity.class, intent).setup().get();
        TestServer.await(() -> TestServer.fields(PATH) != null);
        assertEquals("C1", TestServer.fields(PATH).get("carId"));
    }

    @Test
    public void aRecreatedScreenLoadsTheDaysAgain() {
        TestServer.put(PATH, "{\"errno\":0,\"data\":[{\"time\":\"1500000000\",\"isBusy\":1,\"number\":100}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarMultiplePickerActivity.class);
        intent.putExtra("intent_work_car_id", "C1");
        ActivityController<CalendarMultiplePickerActivity> controller = Robolectric.buildActivity(CalendarMultiplePickerActivity.class, intent).setup();
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        controller.recreate();
        TestServer.await(() -> TestServer.count(PATH) == 2 && !ShadowDialog.getLatestDialog().isShowing());
    }
}
