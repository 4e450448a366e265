package com.alnelio.order;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.jalmetro.common.common.utils.Preferences;

import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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

    @Test
    public void acceptingADispatchedOrderShowsThePromptWithTheOrderInBold() {
        // opened from the order's broadcast
        TestServer.put(API + "order/oneOrderQuery", order("2", ",\"planeNumber\":\"2\",\"teleAddress\":\"Field 7\""));
        TestServer.put(API + "order/orderPromptQuery", "{\"errorCode\":0,\"datas\":{\"prompt\":{\"promptCode\":0}}}");
        // the accept countdown of this order has already run out
        Preferences.build(RuntimeEnvironment.getApplication(), "A100" + AccountInfo.getInstance().getUserId())
                .putBoolean("orderIsShowCountDown", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("order_id", "A100");
        intent.putExtra("isProprietary", false);
        intent.putExtra("mBroadcastId", 5L);
        final OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TestServer.await(() -> activity.mOrderStateLayout.isEnabled() && activity.mTvOrderState.getText().length() > 0);
        activity.mOrderStateLayout.performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spanned message = (Spanned) ((TextView) dialog.findViewById(R.id.tvMessage)).getText();
        StyleSpan[] bold = message.getSpans(0, message.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        String marked = message.subSequence(message.getSpanStart(bold[0]), message.getSpanEnd(bold[0])).toString();
        assertEquals("作物：rice，面积：12.5亩，单价：8元/亩，需飞机2架，地址：Field 7", marked);
    }

    @Test
    public void aLinkWithNoOrderIdClosesThePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.example/orderDetail?isProprietary=0"));
        intent.setClass(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        // a device skips onStart after a finish in onCreate
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
