package com.jalmetro.common.common.widget.calendar;

import java.util.Date;

/**
 * Month helpers of the multiple-choice calendar.
 */
public class CalendarUtils {

    /**
     * @return {year, month}, the month 1-based
     */
    public static int[] getYearMonth(Date date) {
        int[] ymd = CalendarUtil.getYmd(date);
        return new int[]{ymd[0], ymd[1]};
    }

    private CalendarUtils() {
    }
}
