package com.alnelio.university;

import android.content.Intent;
import android.webkit.WebView;

import com.alnelio.broadcast.DatabaseCleanup;
import com.alnelio.broadcast.LinkBroadcastDetailActivityTest;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.alnelio.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 飞防学院: the university pages in the in-app browser, opened from the university messages of
 * the broadcast list (its own page title).
 */
@RunWith(AppTestRunner.class)
public class H5EditorActivityTest {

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
    public void opensTheUniversityMessages() {
        String url = UrlUtils.getUniversityMessage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5EditorActivity.class)
                .putExtra("url", url).putExtra("showSelfTitle", true);
        H5EditorActivity activity = Robolectric.buildActivity(H5EditorActivity.class, intent).setup().get();
        WebView webView = LinkBroadcastDetailActivityTest.findWebView(activity.getWindow().getDecorView());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(url.substring(0, url.indexOf('#'))));
    }
}
