package com.jalmetro.common.common.jpush;

import android.content.Intent;

import com.jalmetro.common.common.constants.PushInformType;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.model.PushSendMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import com.alnelio.testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The push receiver, as the push SDK delivers to it (declared in the manifest). */
@RunWith(AppTestRunner.class)
public class MyPushReceiverTest {

    public static class Collector {
        final List<Event> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            events.add(event);
        }
    }

    private static List<Event> deliver(String action, String extra) {
        Collector collector = new Collector();
        EventBus.getDefault().register(collector);
        Intent intent = new Intent(action);
        if (extra != null) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        }
        // Sent as the push SDK sends it, so the manifest's receiver declaration is what delivers it.
        intent.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        EventBus.getDefault().unregister(collector);
        return collector.events;
    }

    @Test
    public void customMessageReachesTheAppThenARefresh() {
        List<Event> events = deliver(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"msg_content\":\"{\\\"type\\\":\\\"order\\\",\\\"id\\\":42}\"}");
        assertEquals(2, events.size());
        assertEquals(3, events.get(0).getEventType());
        PushSendMessage message = (PushSendMessage) events.get(0).getData();
        assertEquals("{\"type\":\"order\",\"id\":42}", message.getMessageContect());
        assertEquals(PushInformType.CUSTOMMESSAGE.getValue(), message.getPushInformType());
        assertEquals(4, events.get(1).getEventType());
    }

    @Test
    public void notificationTapIsMarkedAndBadExtraGivesEmptyContent() {
        List<Event> events = deliver(JPushInterface.ACTION_NOTIFICATION_OPENED, "not json");
        PushSendMessage message = (PushSendMessage) events.get(0).getData();
        assertTrue(message.isNotificationClick());
        assertEquals("", message.getMessageContect());
        assertEquals(0, deliver(JPushInterface.ACTION_NOTIFICATION_RECEIVED, null).size());
    }
}
