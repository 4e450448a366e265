package com.alnelio.plantprotection;

import com.alnelio.testing.AppTestRunner;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/**
 * 植保需求详情: a demand opened from the work tab's demand list by its order number.
 */
@RunWith(AppTestRunner.class)
public class DemandDetailsTest {
    static final String DETAIL = "/flyHandApp/api/order/oneOrderListQueryDemand";

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    @Test
    public void showsTheDemandOfTheOrder() {
        TestServer.put(DETAIL, "{\"errorCode\":0,\"datas\":{\"order\":{\"order_number\":\"ORD-1\",\"crops_name\":\"Wheat\","
                + "\"orderNote\":\"Near the river\",\"guideName\":\"Wu\",\"guidePhone\":\"13500000000\"}}}");
        Bundle bundle = new Bundle();
        bundle.putString("order_id", "ORD-1");
        PlantProtectionRequirementsDetails activity = Robolectric.buildActivity(PlantProtectionRequirementsDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), PlantProtectionRequirementsDetails.class).putExtras(bundle)).setup().get();
        final TextView crops = activity.findViewById(R.id.crops_text);
        TestServer.await(() -> "Wheat".equals(crops.getText().toString()));
        assertEquals("ORD-1", TestServer.fields(DETAIL).get("orderNumber"));
        assertEquals("Near the river", ((TextView) activity.findViewById(R.id.other_desc_text)).getText().toString());
        assertEquals("Wu", ((TextView) activity.findViewById(R.id.mLeadTheWayText)).getText().toString());
    }

    @Test
    public void rotationKeepsTheDemand() {
        TestServer.put(DETAIL, "{\"errorCode\":0,\"datas\":{\"order\":{\"order_number\":\"ORD-1\",\"crops_name\":\"Wheat\"}}}");
        Bundle bundle = new Bundle();
        bundle.putString("order_id", "ORD-1");
        ActivityController<PlantProtectionRequirementsDetails> controller = Robolectric.buildActivity(PlantProtectionRequirementsDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), PlantProtectionRequirementsDetails.class).putExtras(bundle)).setup();
        TestServer.await(() -> "Wheat".equals(((TextView) controller.get().findViewById(R.id.crops_text)).getText().toString()));

        controller.recreate();
        final TextView crops = controller.get().findViewById(R.id.crops_text);
        TestServer.await(() -> "Wheat".equals(crops.getText().toString()));
    }
}
