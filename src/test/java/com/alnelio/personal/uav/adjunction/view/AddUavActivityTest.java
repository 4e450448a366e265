package com.alnelio.personal.uav.adjunction.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.R;
import com.alnelio.testing.TestServer;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.jalmetro.common.common.model.SingleSelectionBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Adding a drone: without a model nothing is sent; the model is picked from the server's models.
 */
@RunWith(AppTestRunner.class)
public class AddUavActivityTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private static void click(android.view.View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void modelIsRequiredAndPickedFromTheServersModels() {
        TestServer.put("/flyHandApp/api/tool/toolAllQuery", "{\"errorCode\":0,\"datas\":{\"tool\":["
                + "{\"id\":1,\"model\":\"MG-1\"},{\"id\":2,\"model\":\"P20\"}]}}");
        final AddUavActivity activity = Robolectric.buildActivity(AddUavActivity.class).setup().get();
        click(activity.findViewById(R.id.next_textView));
        assertEquals(activity.getString(MessageCodeConverter.convertErrorCode2StrResId(1200)), ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.ll_uav_brand_model_number));
        TestServer.await(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(OrderlySingleSelectionActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<SingleSelectionBean> options = picker.getParcelableArrayListExtra("dataList");
        // the server's two models and "not listed"
        assertEquals(3, options.size());
        assertEquals("MG-1", options.get(0).getName());

        OrderlySingleSelectionActivity list = Robolectric.buildActivity(OrderlySingleSelectionActivity.class, picker).setup().get();
        assertEquals(false, list.isFinishing());
    }
}
