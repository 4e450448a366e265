package com.alnelio.qrcode;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alnelio.university.H5EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import io.github.xudaojie.qrcodelib.CaptureActivity;

/**
 * QR code: the scanner opens at once; a scanned link opens its page, other text is shown, a
 * cancelled scan closes the screen.
 */
@RunWith(AppTestRunner.class)
public class QrCodeActivityTest {

    private QrCodeActivity scan(int resultCode, String result) {
        ActivityController<QrCodeActivity> controller = Robolectric.buildActivity(QrCodeActivity.class).setup();
        QrCodeActivity activity = controller.get();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult scanner = shadow.getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadow.receiveResult(scanner.intent, resultCode, result == null ? null : new Intent().putExtra("result", result));
        return activity;
    }

    @Test
    public void scannedLinkOpensItsPage() {
        QrCodeActivity activity = scan(Activity.RESULT_OK, "http://h5.example/p?id=1");
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(H5EditorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://h5.example/p?id=1", next.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherTextIsShownAndCancelCloses() {
        QrCodeActivity activity = scan(Activity.RESULT_OK, "just text");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(scan(Activity.RESULT_CANCELED, null).isFinishing());
    }
}
