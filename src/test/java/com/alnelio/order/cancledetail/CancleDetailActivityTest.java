package com.alnelio.order.cancledetail;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.order.cancledetail.view.CancleDetailActivity;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The cancel progress of an order, opened from the order detail with the order number.
 */
@RunWith(AppTestRunner.class)
public class CancleDetailActivityTest {

    private static final String PATH = "/flyHandApp/api/order/getOrderCancelReasonInfo";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    private static CancleDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancleDetailActivity.class);
        intent.putExtra("save_ordernumber", "A100");
        return Robolectric.buildActivity(CancleDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsEachProgressStep() {
        TestServer.put(PATH, "{\"errno\":0,\"data\":{\"list\":["
                + "{\"title\":\"applied\",\"content\":\"weather\",\"createTimeUnix\":1500000000},"
                + "{\"title\":\"approved\",\"content\":\"ok\",\"createTimeUnix\":1500000100}]}}");
        final CancleDetailActivity activity = open();
        // two steps and the rule footer
        TestServer.await(() -> activity.findViewById(R.id.mCancleListView) != null
                && ((android.widget.ListView) activity.findViewById(R.id.mCancleListView)).getAdapter().getCount() == 3);
        assertEquals("A100", TestServer.fields(PATH).get("orderNumber"));
        android.widget.ListView list = activity.findViewById(R.id.mCancleListView);
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("approved", ((TextView) row.findViewById(R.id.tvDescText)).getText().toString());
    }

    @Test
    public void serverErrorShowsItsMessage() {
        TestServer.put(PATH, "{\"errno\":3,\"message\":\"no such order\"}");
        open();
        TestServer.await(() -> "no such order".equals(ShadowToast.getTextOfLatestToast()));
    }
}
