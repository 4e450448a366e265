package com.alnelio.order;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The order detail, opened from the order lists with the order id (not a self-operated order).
 */
@RunWith(AppTestRunner.class)
public class OrderDetailActivityTest {

    static final String API = "/flyHandApp/api/";
    static final String DETAIL = API + "order/oneOrderListQuery";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    static OrderDetailActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("isProprietary", false);
        intent.putExtra("mBroadcastId", 0L);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    static String order(String state, String extra) {
        return "{\"errorCode\":0,\"datas\":{\"order\":{\"order_number\":\"A100\",\"state\":\"" + state + "\",\"orderstate\":0,"
                + "\"crops_name\":\"rice\",\"area\":\"12.5\",\"unit_prices\":\"8\",\"total_price\":\"100\",\"createTimestamp\":\"1600000000\","
                + "\"coordinates\":[],\"msg_type\":\"1\",\"address\":\"Field 7\",\"customer\":\"Li\",\"phone\":\"13800000000\"" + extra + "}}}";
    }

    @Test
    public void showsTheOrderFromTheServer() {
        TestServer.put(DETAIL, order("3", ""));
        final OrderDetailActivity activity = open("A100");
        TestServer.await(() -> activity.mCropsText.getText().length() > 0);
        assertEquals("A100", TestServer.fields(DETAIL).get("orderNumber"));
        assertEquals("rice", activity.mCropsText.getText().toString());
        assertEquals("待作业", activity.mTvOrderState.getText().toString());
        assertEquals(View.VISIBLE, activity.mRlAddDrugCrop.getVisibility());
    }

    @Test
    public void dispatchedAndCanceledOrdersHideTheDrugReport() {
        TestServer.put(DETAIL, order("2", ""));
        final OrderDetailActivity dispatched = open("A100");
        TestServer.await(() -> dispatched.mTvOrderState.getText().length() > 0);
        assertEquals("待确认", dispatched.mTvOrderState.getText().toString());
        assertEquals(View.GONE, dispatched.mRlAddDrugCrop.getVisibility());

        TestServer.put(DETAIL, order("12", ",\"fly_user_type\":\"2\""));
        final OrderDetailActivity canceled = open("A100");
        TestServer.await(() -> canceled.mTvOrderState.getText().length() > 0);
        assertEquals(View.GONE, canceled.mRlAddDrugCrop.getVisibility());
        assertEquals(View.VISIBLE, canceled.mCancelDetailWholeLinearLayout.getVisibility());
    }

    @Test
    public void serverErrorShowsItsMessage() {
        TestServer.put(DETAIL, "{\"errorCode\":7,\"info\":\"order gone\"}");
        open("A100");
        TestServer.await(() -> "order gone".equals(ShadowToast.getTextOfLatestToast()));
    }
}
