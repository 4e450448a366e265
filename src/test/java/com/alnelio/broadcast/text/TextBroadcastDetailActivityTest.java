package com.alnelio.broadcast.text;

import android.content.Intent;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.broadcast.text.view.TextBroadcastDetailActivity;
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

import static org.junit.Assert.assertEquals;

/**
 * An article broadcast, opened from a list with its article id and message id.
 */
@RunWith(AppTestRunner.class)
public class TextBroadcastDetailActivityTest {
    static final String ARTICLE = "/msgcenter/article/getarticle";
    static final String READ_STATE = "/msgcenter/api/setmsgreadinfo";
    static final String ARTICLE_702 = "{\"errorCode\":0,\"data\":{\"createTime\":1600000000,\"content\":"
            + "{\"articleId\":702,\"title\":\"Spraying season opens\",\"digest\":\"d\","
            + "\"text\":\"Fly early, the wind is low.\",\"image\":[]}}}";

    @After
    public void cleanUp() {
        DatabaseCleanup.reset();
    }

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    private static Intent open(long articleId, long broadcastId) {
        return new Intent(RuntimeEnvironment.getApplication(), TextBroadcastDetailActivity.class)
                .putExtra("mArticleId", articleId).putExtra("mBroadcastId", broadcastId);
    }

    @Test
    public void showsTheArticleAndMarksTheMessageRead() {
        TestServer.put(ARTICLE, ARTICLE_702);
        TestServer.put(READ_STATE, "{\"errorCode\":0}");
        final TextBroadcastDetailActivity activity = Robolectric.buildActivity(TextBroadcastDetailActivity.class,
                open(702, 12)).setup().get();
        final TextView title = activity.findViewById(R.id.tvTitle);
        TestServer.await(() -> "Spraying season opens".equals(title.getText().toString()));
        assertEquals("d", ((TextView) activity.findViewById(R.id.tvSubTitle)).getText().toString());
        assertEquals("702", TestServer.fields(ARTICLE).get("articleid"));
        TestServer.await(() -> TestServer.count(READ_STATE) == 1);
        assertEquals("[12]", TestServer.fields(READ_STATE).get("msgidlist"));
    }

    @Test
    public void theOlderArticleScreenShowsTheSameArticle() {
        TestServer.put(ARTICLE, ARTICLE_702);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.alnelio.TextBroadcastDetailActivity.class)
                .putExtra("mArticleId", 702L).putExtra("mBroadcastId", 12L);
        final com.alnelio.TextBroadcastDetailActivity activity = Robolectric.buildActivity(
                com.alnelio.TextBroadcastDetailActivity.class, intent).setup().get();
        final TextView title = activity.findViewById(R.id.tvTitle);
        TestServer.await(() -> "Spraying season opens".equals(title.getText().toString()));
        assertEquals("d", ((TextView) activity.findViewById(R.id.tvSubTitle)).getText().toString());
    }

    @Test
    public void serverErrorShowsItsMessage() {
        TestServer.put(ARTICLE, "{\"errorCode\":7,\"info\":\"article withdrawn\"}");
        Robolectric.buildActivity(TextBroadcastDetailActivity.class, open(703, 13)).setup();
        TestServer.await(() -> ShadowToast.showedToast("article withdrawn"));
        assertEquals(0, TestServer.count(READ_STATE));
    }
}
