package com.alnelio.broadcast;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.main.ScreenHelpers;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.alnelio.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A link broadcast opens in the in-app browser, as the broadcast list opens it ("url", and the
 * message id whose read state is reported).
 */
@RunWith(AppTestRunner.class)
public class LinkBroadcastDetailActivityTest {
    static final String READ_STATE = "/msgcenter/api/setmsgreadinfo";

    @After
    public void cleanUp() {
        DatabaseCleanup.reset();
    }

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    @Test
    public void loadsTheLinkAndReportsItRead() {
        TestServer.put(READ_STATE, "{\"errorCode\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkBroadcastDetailActivity.class)
                .putExtra("url", "http://api.fieldapp.example/front/news/7.html")
                .putExtra("mBroadcastId", 31L);
        LinkBroadcastDetailActivity activity = Robolectric.buildActivity(LinkBroadcastDetailActivity.class, intent).setup().get();

        WebView webView = findWebView(activity.getWindow().getDecorView());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("http://api.fieldapp.example/front/news/7.html"));
        TestServer.await(() -> TestServer.count(READ_STATE) == 1);
        assertEquals("[31]", TestServer.fields(READ_STATE).get("msgidlist"));
    }

    @Test
    public void aLinkThatIsNotWebIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkBroadcastDetailActivity.class)
                .putExtra("url", "ftp://www.unreliable-host.example/doc.pdf");
        LinkBroadcastDetailActivity activity = Robolectric.buildActivity(LinkBroadcastDetailActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(activity.getString(R.string.link_error)));
    }

    @Test
    public void aViewLinkToAnotherSiteIsNotOpened() {
        ScreenHelpers.signIn("42");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alnelio://broadcast?url=http%3A%2F%2Fwww.other-site.example%2Fpage.html"))
                .setClass(RuntimeEnvironment.getApplication(), LinkBroadcastDetailActivity.class);
        LinkBroadcastDetailActivity activity = Robolectric.buildActivity(LinkBroadcastDetailActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(findWebView(activity.getWindow().getDecorView()));
    }

    public static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
