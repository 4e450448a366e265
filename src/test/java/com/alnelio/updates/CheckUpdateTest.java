package com.alnelio.updates;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.broadcast.AfterEachTest;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.alnelio.testing.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The version check: the app's name and version go to the server, and a newer version is offered
 * in a dialog; a forced update cannot be put off.
 */
@RunWith(AppTestRunner.class)
public class CheckUpdateTest {
    private String mUpdatePath;
    private AppCompatActivity mActivity;

    @After
    public void cleanUp() {
        AfterEachTest.reset();
    }

    @Before
    public void open() {
        TestServer.reset();
        mUpdatePath = UrlUtils.getUpdateAppUrl().replace("http://api.fieldapp.example", "");
        mActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        mActivity.setTheme(R.style.AppTheme);
    }

    private AlertDialog checkAndWaitForDialog(String type) {
        TestServer.put(mUpdatePath, "{\"errorCode\":0,\"datas\":{\"version\":{\"versionNumber\":\"200\","
                + "\"versionName\":\"3.4.0\",\"apkURl\":\"http://api.fieldapp.example/apk/app-3.4.0.apk\","
                + "\"size\":\"1024\",\"type\":\"" + type + "\",\"content\":\"Faster maps\"}}}");
        File cache = new File(mActivity.getCacheDir(), "update");
        CheckUpdate.init(mActivity, UrlUtils.getUpdateAppUrl(), cache.getPath() + File.separator);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void offersTheNewVersion() {
        AlertDialog dialog = checkAndWaitForDialog("0");
        Map<String, String> fields = TestServer.fields(mUpdatePath);
        assertEquals(mActivity.getString(R.string.app_name), fields.get("name"));
        assertNotNull(fields.get("versionNumber"));
        assertEquals("Faster maps", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void aForcedUpdateCannotBePutOff() {
        Dialog dialog = checkAndWaitForDialog("1");
        assertEquals(View.GONE, ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }
}
