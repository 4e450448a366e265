package com.jalmetro.common.common.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.broadcast.DatabaseCleanup;
import com.jalmetro.common.common.widget.calendar.CalendarBean;
import com.jalmetro.common.common.widget.calendar.CalendarDateView;
import com.jalmetro.common.common.widget.calendar.CalendarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.alnelio.testing.AppTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The month-page date picker (flight paths, reports): a day within the allowed range is reported
 * as its local midnight and closes the picker; days out of range are not reported; the arrows
 * page to the next month.
 */
@RunWith(AppTestRunner.class)
public class CalendarDatePickerDialogTest {

    @After
    public void cleanUp() {
        DatabaseCleanup.reset();
    }

    private static long day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /** The 42 cells of the shown page whose first cell is the given day of the month before. */
    private static ViewGroup page(CalendarDateView pager, String firstCell) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            TextView first = page.getChildAt(0).findViewById(R.id.tv_day_of_month);
            if (firstCell.equals(first.getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page starting on " + firstCell);
    }

    @Test
    public void reportsADayWithinRangeAndPagesMonths() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Calendar> picked = new ArrayList<>();
        final List<CalendarBean> pages = new ArrayList<>();
        CalendarDatePickerDialog dialog = new CalendarDatePickerDialog(activity);
        dialog.setDefaultDate(day(2024, 3, 5));
        dialog.setMinDate(day(2024, 3, 1));
        dialog.setMaxDate(day(2024, 3, 20));
        dialog.setOnDateSelectedListener(picked::add);
        dialog.setOnPageChangeListener(new CalendarView.OnPageChangeListener() {
            @Override
            public void onPageChange(View view, int position, CalendarBean bean) {
                pages.add(bean);
            }
        });
        dialog.show();
        ShadowLooper.idleMainLooper();
        CalendarDateView pager = dialog.findViewById(R.id.calendar_date_view);
        // The header names the default date's month from the start.
        assertEquals("2024年 3月", ((TextView) dialog.findViewById(R.id.tv_calendar_title)).getText().toString());

        // March 2024 starts on a Friday, so its page opens with Sunday 25 February: 25 March is
        // cell 29, 10 March cell 14.
        ViewGroup march = page(pager, "25");
        march.getChildAt(29).performClick();
        assertTrue(picked.isEmpty());
        assertTrue(dialog.isShowing());

        march.getChildAt(14).performClick();
        assertEquals(1, picked.size());
        assertEquals(day(2024, 3, 10), picked.get(0).getTimeInMillis());
        assertFalse(dialog.isShowing());

        dialog.findViewById(R.id.ll_next_month).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2024-04-01", pages.get(pages.size() - 1).toStringYymmdd());
        assertEquals("2024年 4月", ((TextView) dialog.findViewById(R.id.tv_calendar_title)).getText().toString());
    }
}
