package com.jalmetro.common.common.widget.calendar;

import android.os.Build;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers of the calendar views: the 42 days of a month page, year/month/day of a date,
 * two-digit month and day texts, and the lunar name of a day.
 */
public class CalendarUtil {

    /**
     * A month page shows six weeks.
     */
    static final int DAYS_OF_PAGE = 42;

    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七",
            "初八", "初九", "初十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九",
            "二十", "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月",
            "八月", "九月", "十月", "冬月", "腊月"};

    private CalendarUtil() {
    }

    /**
     * @return {year, month, day}, the month 1-based
     */
    public static int[] getYmd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * Month or day as two digits: 3 gives "03", 12 gives "12".
     */
    public static String replaceData(int data) {
        return data < 10 ? "0" + data : String.valueOf(data);
    }

    /**
     * Month or day text without its leading zero: "03" gives "3", "12" stays "12".
     */
    public static String replaceData(String data) {
        if (!TextUtils.isEmpty(data) && data.length() > 1 && data.startsWith("0")) {
            return data.substring(1);
        }
        return data;
    }

    /**
     * @param date "yyyy-M-d", e.g. "2024-3-5"
     * @return local midnight of that day in milliseconds, or 0 when the text is not a date
     */
    public static long dataToTimeMillis(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The 42 days of the page of a month: the end of the month before (mothFlag -1), the month
     * (mothFlag 0) and the start of the month after (mothFlag 1), weeks starting on Sunday.
     *
     * @param moth 1-based
     */
    static List<CalendarBean> getMonthOfDayList(int year, int moth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, moth - 1, 1);
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        calendar.add(Calendar.DAY_OF_MONTH, -leading);
        List<CalendarBean> days = new ArrayList<>(DAYS_OF_PAGE);
        for (int i = 0; i < DAYS_OF_PAGE; i++) {
            CalendarBean bean = new CalendarBean(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            bean.week = calendar.get(Calendar.DAY_OF_WEEK);
            int monthIndex = bean.year * 12 + bean.moth;
            int pageIndex = year * 12 + moth;
            bean.mothFlag = Integer.compare(monthIndex, pageIndex);
            bean.chinaDay = getChinaDay(calendar.getTime());
            days.add(bean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * Lunar name of a day: the month's name on its first day, else the day's name ("初二" ...).
     * Empty where the system has no Chinese calendar (before Android 7.0).
     */
    static String getChinaDay(Date date) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return "";
        }
        android.icu.util.ChineseCalendar chinese = new android.icu.util.ChineseCalendar(date);
        int lunarDay = chinese.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1) {
            return LUNAR_MONTHS[chinese.get(android.icu.util.ChineseCalendar.MONTH)];
        }
        return LUNAR_DAYS[lunarDay - 1];
    }
}
