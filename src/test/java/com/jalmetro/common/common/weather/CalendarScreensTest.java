package com.jalmetro.common.common.weather;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.ScreenTestBase;
import com.jalmetro.common.common.weather.calendar.view.CalendarActivity;
import com.jalmetro.common.common.weather.calendar.view.CalendarMultiplePickerActivity;
import com.jalmetro.common.common.widget.calendar.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The date pickers: the weather calendar's far day (from 14 days ahead) and the work-car
 * reservation's range within the next 7 days.
 */
@RunWith(AppTestRunner.class)
public class CalendarScreensTest extends ScreenTestBase {

    /** Taps the first cell of the shown month page that shows that day of month. */
    private static void tapDay(Activity activity, int day) {
        ViewGroup pager = activity.findViewById(R.id.calendarDateView);
        for (int p = 0; p < pager.getChildCount(); p++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(p);
            if (!(page instanceof CalendarView) || page.getLeft() != pager.getScrollX()) {
                continue;
            }
            for (int i = 0; i < page.getChildCount(); i++) {
                TextView text = page.getChildAt(i).findViewById(R.id.text);
                if (text != null && String.valueOf(day).contentEquals(text.getText())) {
                    page.getChildAt(i).performClick();
                    return;
                }
            }
        }
    }

    private static Calendar daysAhead(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    @Test
    public void weatherCalendarTakesOnlyDaysFromTwoWeeksAhead() {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class,
                new Intent().setClassName("com.alnelio", CalendarActivity.class.getName())).setup().get();
        Calendar near = daysAhead(3);
        Calendar far = daysAhead(15);
        if (near.get(Calendar.MONTH) == far.get(Calendar.MONTH)) {
            tapDay(activity, near.get(Calendar.DAY_OF_MONTH));
            assertFalse(activity.isFinishing());
        }
        tapDay(activity, far.get(Calendar.DAY_OF_MONTH));
        assertTrue(activity.isFinishing());
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(far.getTime()),
                shadowOf(activity).getResultIntent().getStringExtra(CalendarActivity.sSelectData));
    }

    @Test
    public void rangePickerReturnsTheFirstAndLastDayOfTheRange() {
        CalendarMultiplePickerActivity activity = Robolectric.buildActivity(CalendarMultiplePickerActivity.class).setup().get();
        Calendar first = daysAhead(1);
        Calendar last = daysAhead(3);
        org.junit.Assume.assumeTrue(first.get(Calendar.MONTH) == last.get(Calendar.MONTH));
        View confirm = activity.findViewById(R.id.tv_calendar_confirm);
        assertFalse(confirm.isEnabled());

        tapDay(activity, first.get(Calendar.DAY_OF_MONTH));
        tapDay(activity, last.get(Calendar.DAY_OF_MONTH));
        confirm.performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        long start = result.getIntExtra("result_param_start_time", 0) * 1000L;
        long end = result.getIntExtra("result_param_end_time", 0) * 1000L;
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        assertEquals(day.format(first.getTime()), day.format(start));
        assertEquals(day.format(last.getTime()), day.format(end));
    }
}
