package com.alnelio.order;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.content.Intent;

import com.alnelio.network.utils.UrlUtils;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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


    @Test
    public void asksForTheOrdersPlots() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", "A100");
        bundle.putString("queryUrl", UrlUtils.getOrderMap());
        ArrayList<MapTypeEnum> types = new ArrayList<>();
        types.add(MapTypeEnum.MAP_TYPE_CMAP);
        bundle.putSerializable("optionalMapTypes", types);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderMapActivity.class).putExtras(bundle);
        Robolectric.buildActivity(OrderMapActivity.class, intent).setup().get();
        TestServer.await(() -> TestServer.fields(PATH) != null);
        assertEquals("A100", TestServer.fields(PATH).get("orderNumber"));
    }
}
