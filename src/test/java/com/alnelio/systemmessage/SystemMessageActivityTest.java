package com.alnelio.systemmessage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.broadcast.text.view.TextBroadcastDetailActivity;
import com.alnelio.db.DbUtil;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 系统消息: the list of system messages from the message centre, opened from the main page.
 */
@RunWith(AppTestRunner.class)
public class SystemMessageActivityTest {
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

    static String twoDocs() {
        return "{\"errno\":0,\"data\":["
                + "{\"id\":12,\"contentype\":\"doc\",\"time\":1600000100,\"readed\":0,"
                + "\"text\":{\"title\":\"Spraying season opens\",\"digest\":\"d1\",\"articleid\":702}},"
                + "{\"id\":11,\"contentype\":\"doc\",\"time\":1600000000,\"readed\":1,"
                + "\"text\":{\"title\":\"New drone rules\",\"digest\":\"d2\",\"articleid\":701}}]}";
    }

    @Test
    public void showsTheServersMessagesAndOpensOne() {
        TestServer.put(MSG_LIST, twoDocs());
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemMessageActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.taskRecyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        Map<String, String> fields = TestServer.fields(MSG_LIST);
        assertEquals("32", fields.get("type"));
        assertEquals("42", fields.get("outer_uid"));
        // The read states the server gave are kept in the database, also after a restart.
        DbUtil.resetDb();
        assertEquals((1600000000L + 1000) * 1000, DbUtil.getBroadcastReadStateHelper().getReadStateFromId(11L));
        assertEquals(0L, DbUtil.getBroadcastReadStateHelper().getReadStateFromId(12L));

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Spraying season opens",
                ((TextView) first.itemView.findViewById(R.id.tv_broadcast_text_title)).getText().toString());

        first.itemView.findViewById(R.id.ll_text_broadcast_container).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextBroadcastDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(702L, next.getLongExtra("mArticleId", 0));
        assertEquals(12L, next.getLongExtra("mBroadcastId", 0));
    }

    @Test
    public void serverErrorShowsItsMessage() {
        TestServer.put(MSG_LIST, "{\"errno\":5,\"errmsg\":\"msg center busy\",\"data\":[]}");
        Robolectric.buildActivity(SystemMessageActivity.class).setup();
        TestServer.await(() -> ShadowToast.showedToast("msg center busy"));
    }
}
