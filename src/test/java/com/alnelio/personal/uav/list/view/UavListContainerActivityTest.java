package com.alnelio.personal.uav.list.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alnelio.personal.uav.detail.view.UavDetailActivity;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * My drones, opened as the main screen's entry opens it: the list tab shows the server's drones
 * and a drone opens its detail.
 */
@RunWith(AppTestRunner.class)
public class UavListContainerActivityTest {

    private static final String LIST = "/flyHandApp/api/user/toolList";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private UavListFragment listTab(UavListContainerActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UavListFragment) {
                return (UavListFragment) f;
            }
        }
        throw new AssertionError("no list tab");
    }

    @Test
    public void listsTheDronesAndOpensOne() {
        TestServer.put(LIST, "{\"errorCode\":0,\"datas\":{\"toolList\":["
                + "{\"toolId\":\"11\",\"toolModel\":\"MG-1\",\"planeSn\":\"SN1\",\"flowMeterId\":\"F1\",\"editable\":1},"
                + "{\"toolId\":\"12\",\"toolModel\":\"P20\",\"planeSn\":\"SN2\",\"editable\":0}]}}");
        final UavListContainerActivity activity = Robolectric.buildActivity(UavListContainerActivity.class).setup().get();
        final UavListFragment tab = listTab(activity);
        TestServer.await(() -> tab.mLvUavList.getAdapter() != null && tab.mLvUavList.getAdapter().getCount() == 2);
        View row = tab.mLvUavList.getAdapter().getView(1, null, tab.mLvUavList);
        row.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(UavDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getExtras().getInt("uavId"));
    }

    @Test
    public void noDroneShowsTheEmptyView() {
        TestServer.put(LIST, "{\"errorCode\":0,\"datas\":{\"toolList\":[]}}");
        final UavListContainerActivity activity = Robolectric.buildActivity(UavListContainerActivity.class).setup().get();
        final UavListFragment tab = listTab(activity);
        TestServer.await(() -> tab.mNoAddTeamMemberShowLinearLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void mapButtonShowsTheMapList() {
        TestServer.put(LIST, "{\"errorCode\":0,\"datas\":{\"toolList\":[]}}");
        UavListContainerActivity activity = Robolectric.buildActivity(UavListContainerActivity.class).setup().get();
        activity.findViewById(com.alnelio.R.id.radioBtnOrder).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(com.alnelio.R.id.iv_uav_list_map_head).isShown());
    }
}
