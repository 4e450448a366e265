package com.alnelio.order.reservation.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Choosing the work area of a work car, opened from the reservation with the car captain's id and
 * the regions chosen so far: provinces and their cities come from the server, and the chosen city
 * goes back with its province.
 */
@RunWith(AppTestRunner.class)
public class ReservationOrderWorkAreaSelectActivityTest {

    private static final String PATH = "/flyHandApp/api/reserve/getWorkRegion";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    private static ReservationOrderWorkAreaSelectActivity open() {
        TestServer.put(PATH, "{\"errno\":0,\"data\":["
                + "{\"provinceName\":\"Hebei\",\"provinceCode\":\"13\",\"cityName\":\"Baoding\",\"cityCode\":\"1306\",\"hotFlag\":true},"
                + "{\"provinceName\":\"Henan\",\"provinceCode\":\"41\",\"cityName\":\"Kaifeng\",\"cityCode\":\"4102\",\"hotFlag\":false}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationOrderWorkAreaSelectActivity.class);
        intent.putExtra("car_captain_id", "C1");
        intent.putExtra("work_region_bean_list", "[]");
        return Robolectric.buildActivity(ReservationOrderWorkAreaSelectActivity.class, intent).setup().get();
    }

    @Test
    public void returnsTheChosenCityWithItsProvince() {
        final ReservationOrderWorkAreaSelectActivity activity = open();
        TestServer.await(() -> activity.mCityRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals(2, activity.mProvinceRecyclerView.getAdapter().getItemCount());
        assertEquals("13", TestServer.fields(PATH).get("provinceCode"));
        android.support.v7.widget.RecyclerView cities = activity.mCityRecyclerView;
        cities.measure(0, 0);
        cities.layout(0, 0, 1000, 2000);
        cities.getChildAt(1).findViewById(com.alnelio.R.id.city_layout).performClick();
        activity.mSubmitBtn.performClick();
        assertTrue(activity.isFinishing());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(result.getStringExtra("work_region_bean_list").contains("\"cityCode\":\"4102\""));
    }

    @Test
    public void submitWithoutACityAsksForOne() {
        final ReservationOrderWorkAreaSelectActivity activity = open();
        TestServer.await(() -> activity.mCityRecyclerView.getAdapter().getItemCount() == 2);
        activity.mSubmitBtn.performClick();
        TestServer.await(() -> "请选择可作业区域".equals(ShadowToast.getTextOfLatestToast()));
    }
}
