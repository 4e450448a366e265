package com.jalmetro.common.common.widget.calendar;

import java.util.Locale;

/**
 * One day cell of a month page. moth is 1-based (1 = January), week is the Calendar.DAY_OF_WEEK
 * value (Calendar.SUNDAY = 1 ... Calendar.SATURDAY = 7), mothFlag tells whether the day belongs
 * to the month before the page's month (-1), to it (0) or to the month after (1), and chinaDay is
 * the day's name in the Chinese lunar calendar.
 */
public class CalendarBean {

    public int year;
    public int moth;
    public int day;
    public int week;
    public int mothFlag;
    public String chinaDay;

    public CalendarBean(int year, int moth, int day) {
        this.year = year;
        this.moth = moth;
        this.day = day;
    }

    /**
     * @return the day as "yyyy-MM-dd", e.g. "2024-03-05"
     */
    public String toStringYymmdd() {
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, moth, day);
    }
}
