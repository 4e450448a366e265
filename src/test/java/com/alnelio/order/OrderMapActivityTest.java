package com.alnelio.order;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.content.Intent;
import android.view.View;

import com.alnelio.network.utils.UrlUtils;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The plots of an order on a map, opened from the order detail with the order id, the query URL
 * and the CMap map type: once the map has loaded, the plots of that order are asked for.
 */
@RunWith(AppTestRunner.class)
public class OrderMapActivityTest {

    private static final String PATH = "/flyHandApp/api/order/queryOrderFarmland";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    private static OrderMapActivity open() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", "A100");
        bundle.putString("queryUrl", UrlUtils.getOrderMap());
        ArrayList<MapTypeEnum> types = new ArrayList<>();
        types.add(MapTypeEnum.MAP_TYPE_CMAP);
        bundle.putSerializable("optionalMapTypes", types);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderMapActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(OrderMapActivity.class, intent).setup().get();
    }

    @Test
    public void asksForTheOrdersPlots() {
        open();
        TestServer.await(() -> TestServer.fields(PATH) != null);
        assertEquals("A100", TestServer.fields(PATH).get("orderNumber"));
    }

    @Test
    public void showsTheServedPlots() {
        // farmlandGeom: hex WKB of a small polygon
        TestServer.put(PATH, "{\"errorCode\":0,\"datas\":{\"farmlands\":[{\"latitude\":30.1,\"longitude\":120.2,\"area\":\"12\","
                + "\"apron\":\"1\",\"remarks\":\"东村\",\"farmlandGeom\":\"00000000030000000100000004405E0CCCCCCCCCCD403E19999999999A"
                + "405E0D70A3D70A3D403E19999999999A405E0D70A3D70A3D403E1C28F5C28F5C405E0CCCCCCCCCCD403E19999999999A\"},"
                + "{\"latitude\":30.2,\"longitude\":120.3,\"area\":\"8\",\"apron\":\"0\",\"remarks\":\"西村\"}]}}");
        final OrderMapActivity activity = open();
        TestServer.await(() -> activity.mCropsAreaText.getText().length() > 0);
        assertEquals(View.VISIBLE, activity.mBottomPlotLayout.getVisibility());
        assertEquals(activity.getString(com.alnelio.R.string.mu_null, "12"), activity.mCropsAreaText.getText().toString());
        assertEquals("东村", activity.mOtherDescText.getText().toString());
        assertEquals("1", activity.mMarkerNumberText.getText().toString());
    }

    @Test
    public void showsAPlotWithAHole() {
        // farmlandGeom: hex WKB of a polygon with one hole
        TestServer.put(PATH, "{\"errorCode\":0,\"datas\":{\"farmlands\":[{\"latitude\":30.1,\"longitude\":120.2,\"area\":\"12\","
                + "\"apron\":\"1\",\"remarks\":\"东村\",\"farmlandGeom\":\"00000000030000000200000005405E0CCCCCCCCCCD403E19999999999A"
                + "405E0E147AE147AE403E19999999999A405E0E147AE147AE403E1EB851EB851F405E0CCCCCCCCCCD403E1EB851EB851F405E0CCCCCCCCCCD403E19999999999A"
                + "00000004405E0D1EB851EB85403E1AE147AE147B405E0D70A3D70A3D403E1AE147AE147B405E0D70A3D70A3D403E1C28F5C28F5C405E0D1EB851EB85403E1AE147AE147B\"}]}}");
        final OrderMapActivity activity = open();
        TestServer.await(() -> activity.mCropsAreaText.getText().length() > 0);
        assertEquals("东村", activity.mOtherDescText.getText().toString());
    }

    @Test
    public void anOrderWithNoPlotsLeavesThePanelEmpty() {
        TestServer.put(PATH, "{\"errorCode\":0,\"datas\":{\"farmlands\":[]}}");
        final OrderMapActivity activity = open();
        TestServer.await(() -> TestServer.count(PATH) == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", activity.mMarkerNumberText.getText().toString());
    }
}
