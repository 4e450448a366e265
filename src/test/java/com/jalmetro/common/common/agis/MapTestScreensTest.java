package com.jalmetro.common.common.agis;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalmetro.common.R;
import com.jalmetro.common.common.TestCmapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The library's two test screens: the bare osmdroid map (closed from its button, its overlays
 * released) and the intent receiver.
 */
@RunWith(AppTestRunner.class)
public class MapTestScreensTest extends ScreenTestBase {

    @Test
    public void mapTestScreenShowsTheMapAndCloses() {
        ActivityController<TestCmapActivity> controller = Robolectric.buildActivity(TestCmapActivity.class).setup();
        TestCmapActivity activity = controller.get();
        MapView map = activity.findViewById(R.id.order_map);
        assertTrue(map.isShown());
        activity.findViewById(R.id.closeTheMap).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(0, map.getOverlays().size());
    }

    @Test
    public void intentTestScreenOpensWithExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntentTestActivity.class).putExtra("key", "value");
        IntentTestActivity activity = Robolectric.buildActivity(IntentTestActivity.class, intent).setup().get();
        assertEquals("value", activity.getIntent().getStringExtra("key"));
    }
}
