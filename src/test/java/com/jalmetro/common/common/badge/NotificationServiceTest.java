package com.jalmetro.common.common.badge;

import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.jalmetro.common.common.badge.service.NotificationService;
import com.alnelio.testing.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The notification listener keeps the launcher badge at the number of the app's notifications. */
@RunWith(AppTestRunner.class)
public class NotificationServiceTest {

    @After
    public void tearDown() {
        NotificationService.sCurrentNotifications.clear();
    }

    @SuppressWarnings("deprecation")
    private static StatusBarNotification sbn(String pkg, int id) {
        return new StatusBarNotification(pkg, pkg, id, null, 0, 0, 0, new Notification(), Process.myUserHandle(), 0L);
    }

    private static int lastBadgeCount() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.get(i).getAction())) {
                return sent.get(i).getIntExtra("badge_count", -1);
            }
        }
        return -1;
    }

    @Test
    public void ownNotificationsCountOnTheBadge() {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        String own = RuntimeEnvironment.getApplication().getPackageName();
        service.onNotificationPosted(sbn(own, 7));
        service.onNotificationPosted(sbn(own, 8));
        assertEquals(2, lastBadgeCount());
        service.onNotificationPosted(sbn("com.other.app", 9));
        assertEquals(2, NotificationService.sCurrentNotifications.size());
        service.onNotificationRemoved(sbn(own, 7));
        assertEquals(1, lastBadgeCount());
    }
}
