package com.alnelio.broadcast.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.testing.TestServer;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import com.jalmetro.common.common.utils.Preferences;

import com.alnelio.broadcast.DatabaseCleanup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.alnelio.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * 消息中心, opened from the message icon of the main page: the unread count and the system
 * message list.
 */
@RunWith(AppTestRunner.class)
public class MessageCenterActivityTest {
    static final String UNREAD = "/msgcenter/api/getunreadcount";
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
    public void showsUnreadCountAndSystemMessages() {
        TestServer.put(UNREAD, "{\"errno\":0,\"data\":{\"systemMsgCount\":3,\"universityMsgCount\":1}}");
        TestServer.put(MSG_LIST, "{\"errno\":0,\"data\":["
                + "{\"id\":12,\"contentype\":\"doc\",\"time\":1600000100,\"readed\":0,\"text\":{\"title\":\"a\",\"articleid\":702}},"
                + "{\"id\":11,\"contentype\":\"link\",\"time\":1600000000,\"readed\":0,\"text\":{\"title\":\"b\",\"urllink\":\"http://api.fieldapp.example/x\"}}]}");
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        final TextView unread = activity.findViewById(R.id.message_center_unread);
        final RecyclerView list = activity.findViewById(R.id.taskRecyclerView);
        TestServer.await(() -> unread.getText().length() > 0 && list.getAdapter().getItemCount() == 2);
        assertEquals(activity.getString(R.string.message_center_unread, 3), unread.getText().toString());
        assertEquals("[32]", TestServer.fields(UNREAD).get("msgTypes"));
    }

    @Test
    public void unreadCountErrorShowsTheServersMessage() {
        TestServer.put(UNREAD, "{\"errno\":9,\"errmsg\":\"count unavailable\"}");
        TestServer.put(MSG_LIST, "{\"errno\":0,\"data\":[]}");
        Robolectric.buildActivity(MessageCenterActivity.class).setup();
        TestServer.await(() -> ShadowToast.showedToast("count unavailable"));
    }

    @Test
    public void aFailedListRefreshStopsTheSpinner() {
        TestServer.put(UNREAD, "{\"errno\":0,\"data\":{\"systemMsgCount\":0,\"universityMsgCount\":0}}");
        TestServer.put(MSG_LIST, "{\"errno\":9,\"errmsg\":\"list unavailable\",\"data\":[]}");
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TestServer.await(() -> ShadowToast.showedToast("list unavailable"));
        RefreshLayout refresh = activity.findViewById(R.id.task_swipeRefreshLayout);
        assertEquals(View.GONE, refresh.getChildAt(0).getVisibility());
    }
}
