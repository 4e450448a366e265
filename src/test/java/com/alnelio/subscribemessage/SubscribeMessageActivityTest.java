package com.alnelio.subscribemessage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alnelio.R;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.utils.Preferences;

import com.alnelio.broadcast.DatabaseCleanup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.alnelio.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 订阅消息: orders matching the pilot's subscription, opened from the main page.
 */
@RunWith(AppTestRunner.class)
public class SubscribeMessageActivityTest {
    static final String MSG_LIST = "/msgcenter/api/getUserPlatFormMsg";

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    @After
    public void closeDb() {
        DatabaseCleanup.reset();
    }

    @Test
    public void showsSubscribedOrdersAndOpensOne() {
        TestServer.put(MSG_LIST, "{\"errno\":0,\"data\":["
                + "{\"id\":22,\"contentype\":\"order\",\"time\":1600000100,\"readed\":0,"
                + "\"text\":{\"orderid\":\"DD2001\",\"title\":\"Wheat 120 mu\",\"crop\":\"Wheat\",\"acreage\":\"120\"}},"
                + "{\"id\":21,\"contentype\":\"order\",\"time\":1600000000,\"readed\":0,"
                + "\"text\":{\"orderid\":\"DD2000\",\"title\":\"Rice 80 mu\",\"crop\":\"Rice\",\"acreage\":\"80\"}}]}");
        SubscribeMessageActivity activity = Robolectric.buildActivity(SubscribeMessageActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.taskRecyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("128", TestServer.fields(MSG_LIST).get("type"));

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_broadcast_order_container).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DD2000", next.getStringExtra("order_id"));
        assertEquals(21L, next.getLongExtra("mBroadcastId", 0));
    }
}
