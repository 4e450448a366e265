package com.alnelio.imagebrows;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Photo browsing: one page a photo, opened at the given photo.
 */
@RunWith(AppTestRunner.class)
public class PhotoDetailActivityTest {

    @Test
    public void pagesThroughThePhotosFromTheGivenOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class)
                .putStringArrayListExtra(PhotoDetailActivity.PHOTOLIST, new ArrayList<>(Arrays.asList(
                        "http://img.example/1.jpg", "http://img.example/2.jpg", "http://img.example/3.jpg")))
                .putExtra(PhotoDetailActivity.POSTION, 1);
        PhotoDetailActivity activity = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        assertEquals("3", activity.tvImgCount.getText().toString());
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
    }
}
