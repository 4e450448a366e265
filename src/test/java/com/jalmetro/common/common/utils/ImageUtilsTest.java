package com.jalmetro.common.common.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.alnelio.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * A photo taken for an upload is read back from its file under the native graphics that the
 * README's start uses, sampled down to the size asked for.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {

    @Test
    public void decodesALargePhotoDownToTheRequest() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(3000, 4000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        Bitmap bitmap = ImageUtils.decodeBitmapFromFile(photo.getPath(), 1080, 720);
        assertTrue(bitmap.getWidth() > 0 && bitmap.getWidth() <= 720 && bitmap.getHeight() <= 1080);
    }

    @Test
    public void aPhotoCutOffHalfwayGivesNoBitmapInsteadOfHanging() throws Exception {
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        Bitmap.createBitmap(3000, 4000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.WEBP_LOSSY, 80, whole);
        File photo = File.createTempFile("photo", ".webp");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(whole.toByteArray(), 0, whole.size() / 2);
        }
        // Decoded on a worker thread, as the app does, so a decode that never ends fails the test.
        FutureTask<Bitmap> decode = new FutureTask<>(() -> ImageUtils.decodeBitmapFromFile(photo.getPath(), 1080, 720));
        Thread worker = new Thread(decode);
        worker.setDaemon(true);
        worker.start();
        assertNull(decode.get(20, TimeUnit.SECONDS));
    }
}
