package com.alnelio.splash;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.utils.PreferenceKeys;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class GuideActivityTest {

    @Test
    public void lastPageEntersMainAndRemembersTheFirstRun() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        View enter = guide.findViewById(R.id.guide_bt);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        assertFalse(Preferences.build(guide).getBoolean(PreferenceKeys.ISNOTFIRST, false));

        enter.performClick();
        assertTrue(Preferences.build(guide).getBoolean(PreferenceKeys.ISNOTFIRST, false));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
