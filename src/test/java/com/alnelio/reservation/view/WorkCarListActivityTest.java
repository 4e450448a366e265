package com.alnelio.reservation.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The work cars of a team, opened from the main screen: the server's cars are listed, and no car
 * shows the empty view.
 */
@RunWith(AppTestRunner.class)
public class WorkCarListActivityTest {

    private static final String CARS = "/flyHandApp/api/reserve/getOperateCarList";
    private static final String OFF_SEASON = "/flyHandApp/api/reserve/judgeHasOrder";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    private static WorkCarListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkCarListActivity.class);
        return Robolectric.buildActivity(WorkCarListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheServersCars() {
        TestServer.put(OFF_SEASON, "{\"errno\":0,\"data\":{\"hasOrder\":0}}");
        TestServer.put(CARS, "{\"errno\":0,\"data\":{\"total\":2,\"list\":["
                + "{\"id\":\"1\",\"carName\":\"Car A\",\"captainName\":\"Li\",\"carState\":0,\"flyReserveQuery\":{\"id\":11,\"planeNumber\":2,"
                + "\"flyReserveRegions\":[{\"province\":\"Hebei\",\"provinceCode\":\"13\",\"city\":\"Baoding\",\"cityCode\":\"1306\"}],\"flyReserveTimes\":[{\"time\":1500000000}]}},"
                + "{\"id\":\"2\",\"carName\":\"Car B\",\"captainName\":\"Wu\",\"carState\":1,\"flyReserveQuery\":{\"id\":12,\"planeNumber\":1}}]}}");
        final WorkCarListActivity activity = open();
        TestServer.await(() -> activity.mRecyclerView.getAdapter() != null && activity.mRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, activity.mLlWorkCarIsEmpty.getVisibility());
    }

    @Test
    public void aCarWithoutReservationsIsListed() {
        TestServer.put(OFF_SEASON, "{\"errno\":0,\"data\":{\"hasOrder\":0}}");
        TestServer.put(CARS, "{\"errno\":0,\"data\":{\"total\":1,\"list\":["
                + "{\"id\":\"3\",\"carName\":\"Car C\",\"captainName\":\"Ma\",\"carState\":0}]}}");
        final WorkCarListActivity activity = open();
        TestServer.await(() -> activity.mRecyclerView.getAdapter() != null && activity.mRecyclerView.getAdapter().getItemCount() == 1);
    }

    @Test
    public void noCarShowsTheEmptyView() {
        TestServer.put(OFF_SEASON, "{\"errno\":0,\"data\":{\"hasOrder\":0}}");
        TestServer.put(CARS, "{\"errno\":0,\"data\":{\"total\":0,\"list\":[]}}");
        final WorkCarListActivity activity = open();
        TestServer.await(() -> activity.mLlWorkCarIsEmpty.getVisibility() == View.VISIBLE);
    }
}
