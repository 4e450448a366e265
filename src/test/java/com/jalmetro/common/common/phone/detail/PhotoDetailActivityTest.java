package com.jalmetro.common.common.phone.detail;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The photo viewer, opened with the photo list and position its callers put. */
@RunWith(AppTestRunner.class)
public class PhotoDetailActivityTest {

    @Test
    public void showsOnePagePerPhotoAtThePosition() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class);
        intent.putStringArrayListExtra(PhotoDetailActivity.PHOTO_LIST, new ArrayList<>(Arrays.asList(
                "http://img.fieldapp.example/a.jpg", "http://img.fieldapp.example/b.jpg", "http://img.fieldapp.example/c.jpg")));
        intent.putExtra(PhotoDetailActivity.POSITION, 2);
        PhotoDetailActivity page = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        ViewPager pager = page.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3", ((TextView) page.findViewById(R.id.tv_img_count)).getText().toString());
    }

    @Test
    public void hidesTheProgressWhenThePhotoFailsToLoad() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class);
        intent.putStringArrayListExtra(PhotoDetailActivity.PHOTO_LIST, new ArrayList<>(Arrays.asList(
                "http://img.fieldapp.example/missing.jpg")));
        PhotoDetailActivity page = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        View progress = page.findViewById(R.id.view_pager).findViewById(R.id.vdi_ll_progress);
        TestServer.await(() -> progress.getVisibility() == View.GONE);
    }
}
