/*
 * Converts between timestamps, Date objects and display strings: fixed and caller-given
 * SimpleDateFormat patterns, relative labels such as minutes or days ago, day and month
 * boundaries, and day counts between two times. All conversions use the device's default time
 * zone. Only the long overload of getTimestampString touches shared mutable state, the static
 * sCalendar, whose two year reads must not interleave with another thread's call. The parsing
 * helpers differ on failure: string2Date falls back to the current time, date2TimeStamp to 0,
 * getGetDateLong to now for each failed entry, and stringToDate throws.
 */
package com.jalmetro.common.common.utils;

import android.text.TextUtils;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {
    /**
     * Milliseconds in 24 hours; getDayStampString divides by it and takes the remainder, so a day
     * here is a fixed 86,400,000 ms, not a calendar day.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;
    private static final long ONE_HOUR = 60 * 60 * 1000;
    private static final long ONE_MINUTE = 60 * 1000;
    private static final long ONE_SECOND = 1000;
    private static final int HOUR = 24;
    private static final int MINUTE = 60;
    private static final int JUST = 3; // minutes
    private static final int ZERO = 0;
    private static final int DAY = 7;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6; the week formatters append the entry after the 星期 prefix.
     */
    private static String[] sWeek = new String[]{"天", "一", "二", "三", "四", "五", "六",};
    /**
     * Shared mutable calendar used only by getTimestampString(long); each call overwrites its time
     * twice, so concurrent calls can read each other's year.
     */
    private static Calendar sCalendar = Calendar.getInstance();
    /**
     * A ParseException is printed and replaced by the current time, so a caller cannot tell an
     * unparseable string from "now".
     */
    public static Date string2Date(String dateStr, String pattern) {
        Date date;
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    public static String date2String(long time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // format(Object) accepts the boxed long as epoch milliseconds.
        return sdf.format(time);
    }

    public static String date2String(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(time);
    }

    /**
     * 获取当天零点的时间（本地时区）
     * 毫秒换成2016-04-18 00:00:00.000
     */
    public static long getYearMonthDay(long date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Relative label for a past Date: under a minute gives 刚刚, then whole minutes, hours or days,
     * each floored; at 30 days or more it shows the absolute month, day and time instead. A future
     * date gives a negative difference, which is below every threshold and so yields 刚刚.
     */
    public static String getTimestampString(Date date) {
        Date curDate = new Date();
        long splitTime = curDate.getTime() - date.getTime();
        // The 30-day bound is computed in long because 2,592,000,000 ms exceeds the int range; the
        // smaller bounds below fit in int.
        if (splitTime < 1000L * 60 * 60 * 24 * 30) {
            if (splitTime < 1000 * 60) {
                return "刚刚";
            } else if (splitTime < 1000 * 60 * 60) {
                return String.format("%d分钟前", splitTime / (1000 * 60));
            } else if (splitTime < 1000 * 60 * 60 * 24) {
                return String.format("%d小时前", splitTime / (1000 * 60 * 60));
            } else {
                // Reached for 1 to 29 days; for example, 36 hours floors to 1天前.
                return String.format("%d天前", splitTime / (1000 * 60 * 60 * 24));
            }
        } else {
            String pattern = "M月d日 HH:mm";
            SimpleDateFormat myFmt = new SimpleDateFormat(pattern, Locale.CHINA);
            return myFmt.format(date);
        }
    }

    /**
     * Labels a millisecond timestamp. A different calendar year from now gives yyyy-MM-dd. Within
     * the same year, under 3 minutes gives 刚刚, under an hour gives minutes, under a day gives
     * hours and under 7 days gives days, all floored; anything older gives MM-dd. For example, 90
     * minutes ago gives 5,400,000 / 3,600,000 = 1小时前.
     */
    public static String getTimestampString(long date) {
        Date curDate = new Date();
        // The input's year and the current year are read one after the other from the shared
        // calendar; each set must be followed directly by its get.
        sCalendar.setTimeInMillis(date);
        final int startYear = sCalendar.get(Calendar.YEAR);
        sCalendar.setTimeInMillis(curDate.getTime());
        final int currentYear = sCalendar.get(Calendar.YEAR);
        String result;
        if (startYear != currentYear) {
            result = DateFormat.format("yyyy-MM-dd", date).toString();
        } else {
            long splitTime = curDate.getTime() - date;
            // 604,800,000 ms fits in int, so this bound needs no long literal.
            if (splitTime < 1000 * 60 * 60 * 24 * 7) {
                if (splitTime < 1000 * 60 * 3) {
                    return "刚刚";
                } else if (splitTime < 1000 * 60 * 60) {
                    return String.format("%d分钟前", splitTime / (1000 * 60));
                } else if (splitTime < 1000 * 60 * 60 * 24) {
                    return String.format("%d小时前", splitTime / (1000 * 60 * 60));
                } else {
                    return String.format("%d天前", splitTime / (1000 * 60 * 60 * 24));
                }
            } else {
                result = new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
            }
        }
        return result;
    }

    /**
     * Days from now until date, rounded the same way as the two-argument overload.
     */
    public static int getDayStampString(long date) {
        return getDayStampString(System.currentTimeMillis(), date);
    }

    /**
     * Rounds the millisecond gap up to whole 24-hour blocks: 1.5 days leaves a nonzero remainder
     * and gives 2, while exactly 2 days gives 2. A negative gap truncates toward zero before one
     * is added, so minus 1.5 days gives 0. The quotient goes through Integer.parseInt, which
     * throws NumberFormatException if it leaves the int range.
     */
    public static int getDayStampString(long startDate, long endDate) {
        long diff = endDate - startDate;
        long day = diff % ONE_DAY;
        if (day != 0) {
            return Integer.parseInt(String.valueOf((diff / ONE_DAY))) + 1;
        } else {
            return Integer.parseInt(String.valueOf((diff / ONE_DAY)));
        }
    }

    /**
     * 把24小时制的时间转换为 12小时制的上下午。
     */
    public static String time24To12(String time) {
        //8:00
        String[] ss = time.split(":");
        // Expects H:mm or HH:mm; input without a colon throws ArrayIndexOutOfBoundsException at
        // ss[1], and non-digits throw NumberFormatException. Hour 0 becomes 12 上午, hours 1 to 11
        // stay 上午, 12 stays 12 下午, and 13 to 23 drop 12, so 13:05 gives 1:05下午 and 0:30 gives
        // 12:30上午.
        int hour = Integer.valueOf(ss[0]);
        int min = Integer.valueOf(ss[1]);
        String ampm;
        if (hour < 1) {
            ampm = "上午";
            hour = 12;
        } else if (hour < 12) {
            ampm = "上午";
        } else if (hour < 13) {
            ampm = "下午";
        } else {
            ampm = "下午";
            hour = hour - 12;
        }
        return String.format("%d:%02d%s", hour, min, ampm);
    }

    /**
     * 把日期转为14
     */
    public static String date2HH(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        return sdf.format(date);
    }

    /**
     * 把日期转为14:23
     */
    public static String date2HHmm(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    /**
     * 把日期转为14:23:05
     */
    public static String date2HHmmss(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 把日期转为2018-08-18 14:23:05
     */
    public static String date2MMddHHmmss(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * @param dateLong long类型时间
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String dateLong2MMddHHmmss(long dateLong) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(dateLong);
    }


    /**
     * 把日期转为 08.18
     */
    public static String date2MMdd(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        return sdf.format(date);
    }

    /**
     * 把日期转为 2018年08月18日
     */
    public static String date2yyyyMMdd(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(date);
    }

    /**
     * 把秒级时间戳转为 2018年08月18日
     */
    public static String dateLong2yyyyMMdd(long dateLong) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // The seconds value is scaled to milliseconds in long arithmetic, so large second counts
        // do not overflow.
        Date dt = new Date(dateLong * 1000);
        return sdf.format(dt);
    }

    /**
     * 把毫秒时间戳转为 2018.04.25
     */
    public static String dateLongToyyyyMMdd(long dateLong) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date dt = new Date(dateLong);
        return sdf.format(dt);
    }

    /**
     * 把秒级时间戳按指定格式转为字符串
     */
    public static String dateLong2yyyyMMdd(long dateLong, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date dt = new Date(dateLong * 1000);
        return sdf.format(dt);
    }

    /**
     * 把日期转为 08月18日
     */
    public static String Datalong2MMdd(long dateLong) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        Date dt = new Date(dateLong);
        return sdf.format(dt);
    }

    /**
     * 把日期转为 2018年08月
     * @param dateLong long毫秒值
     */
    public static String dateLong2yyyyMM(long dateLong){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        Date dt = new Date(dateLong);
        return sdf.format(dt);
    }


    /**
     * Appends the weekday character from sWeek to the formatted month and day; a Sunday has
     * DAY_OF_WEEK 1, reads sWeek[0] and ends in 星期天.
     */
    public static String date2MMddWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int w = calendar.get(Calendar.DAY_OF_WEEK);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 星期");
        return sdf.format(date) + sWeek[w - 1];
    }


    /**
     * Same as date2MMddWeek with the year prefixed.
     */
    public static String date2yyyyMMddWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int w = calendar.get(Calendar.DAY_OF_WEEK);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 星期");
        return sdf.format(date) + sWeek[w - 1];
    }

    /**
     * 判断两个时间相差几天。
     * 相差的天数>7 return true, 否则 return false
     */
    public static boolean checkTwoTimeDifferDay(Date beginDate, Date endDate) {
        // Strictly greater than seven whole days; a gap of exactly seven days, or seven days plus
        // some hours (truncated to 7), returns false.
        if (getTwoTimeDifferDay(beginDate, endDate) > DAY) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取两个时间相差的整天数（按毫秒差计算，不足一天的部分舍去）
     *
     * @param beginDate 开始时间
     * @param endDate   结束时间
     * @return int
     */
    public static int getTwoTimeDifferDay(Date beginDate, Date endDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(beginDate);
        long beginTime = calendar.getTimeInMillis();
        calendar.setTime(endDate);
        long endTime = calendar.getTimeInMillis();
        // 86,400,000 fits in int, so the constant product is computed correctly. The long quotient
        // truncates toward zero, so 47 hours counts as 1 day and a reversed pair gives a negative
        // count.
        long betweenDays = (endTime - beginTime) / (1000 * 60 * 60 * 24);
        // Integer.parseInt throws NumberFormatException if the day count leaves the int range.
        return Integer.parseInt(String.valueOf(betweenDays));
    }


    /**
     * Relative label for a yyyy-MM-dd HH:mm:ss string; null, empty or inputs of 10 characters or
     * fewer return an empty string. Thresholds are in whole minutes: 0 to 3 gives 刚刚, then
     * minutes, hours, and days under seven. From seven days on it returns the string itself,
     * trimmed to MM-dd when its year prefix matches the current year. A future time makes minute
     * negative, so no branch matches and the result is empty.
     */
    public static String getDate(String crateTime) {

        if (TextUtils.isEmpty(crateTime) || crateTime.length() <= 10) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);

        // On a parse failure string2Date returns now, so diff is about zero and the label becomes
        // 刚刚.
        Date date = string2Date(crateTime, "yyyy-MM-dd HH:mm:ss");

        long diff = currentTime - date.getTime();
        // Truncated to whole minutes first; hours and days are then floored from minutes.
        int minute = (int) (diff / (60 * 1000));
        int hours = minute / 60;
        int days = hours / 24;

        // Exactly 3 minutes satisfies this first branch, so the minutes branch effectively starts
        // at 4.
        if (minute <= 3 && minute >= 0) {
            return "刚刚";
        } else if (minute >= 3 && minute < 60) {
            return minute + "分钟前";
        } else if (minute >= 60 && hours > 0 && hours < 24) {
            return hours + "小时前";
        } else if (hours >= 24 && days < DAY) {
            return days + "天前";
        } else if (days >= DAY) {
            // Compares the input's first four characters with the year of the formatted current
            // time; both depend on the yyyy-MM-dd HH:mm:ss layout.
            String time = crateTime.substring(0, 4);
            String formattedCurrentTime = formatter.format(calendar.getTime());
            String currentYear = formattedCurrentTime.substring(0, 4);
            if (currentYear.equals(time)) {
                // Characters 5 to 9 are the MM-dd part of that layout.
                return crateTime.substring(5, 10);
            } else {
                return crateTime;
            }
        } else {
            return "";
        }
    }


    /**
     * 判断 是不是 同一天
     */
    public static boolean isSameDay(long startTime, long endTime) {

        // Compares yyyy-MM-dd strings in the default time zone, so two instants match when they
        // share a local calendar date, whatever their millisecond gap.
        return formatDateYYYYMMDD(startTime).equals(formatDateYYYYMMDD(endTime));
    }

    public static String formatDateYYYYMMDDHHmm(long date) {
        java.text.DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date dt = new Date(date);
        return dateFormat.format(dt);
    }

    public static String formatDateYYYYMM(long date) {
        java.text.DateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Date dt = new Date(date);
        return dateFormat.format(dt);
    }

    /**
     * Unlike string2Date, a parse failure is thrown to the caller.
     */
    public static Date stringToDate(String dateString, String pattern) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.parse(dateString);
    }

    /**
     * @param startTimeStamp 开始时间 单位：秒
     * @param workDays 天数 >= 1
     * @return 获取两个时间之间的某一天时间戳 单位：毫秒
     */
    public static long getAfterDaysStamp(long startTimeStamp, int workDays) {

        // Takes seconds and returns milliseconds. Adding workDays - 1 days makes workDays 1 return
        // the start itself and workDays 3 return two days later at the same local time; adding to
        // DAY_OF_MONTH carries into the following months.
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(startTimeStamp * 1000);
        calendar.add(Calendar.DAY_OF_MONTH, workDays-1);
        return calendar.getTime().getTime();
    }
    /**
     * 计算 传入日期所属月份的月初时间戳，参数不大于 0 时返回 -1
     */
    public static long getMonthBeginMilliSeconds(long timeInMilliSecond) {
        long time = -1;
        if(timeInMilliSecond > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMilliSecond);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.DATE, 1);
            time = calendar.getTimeInMillis();
        }
        return time; // 单位 ms
    }

    /**
     * 计算 传入日期所属月份的月末（最后一天零点）时间戳，参数不大于 0 时返回 -1
     */
    public static long getMonthEndMilliSeconds(long timeInMilliSecond) {
        long time = -1;
        if(timeInMilliSecond > 0){
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMilliSecond);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            // getActualMaximum reads the length of the calendar's current month, for example 30
            // for a 30-day month, so the result is midnight at the start of the last day, not the
            // end of the month.
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
            time = calendar.getTimeInMillis();
        }
        return time; // 单位 ms
    }

    /**
     * 获取时间戳， 知道时间字符串从那开始到那个时间点的时间戳， 比如给我2018:05:10  14:53:11 这个就是从1970:01:01 0:0:0 到这个时间的时间戳
     */
    public static long date2TimeStamp(String date_str, String format){
        // Any failure is printed and yields 0, the epoch, which the caller cannot tell apart from
        // a real epoch input.
        long timeSta = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            timeSta = sdf.parse(date_str).getTime();
            return timeSta;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeSta;
    }

    /**
     * 时间戳转 yyyy-MM-dd 字符串
     */
    public static String formatDateYYYYMMDD(long dateLong) {
        java.text.DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date dt = new Date(dateLong);
        return dateFormat.format(dt);
    }

    /**
     * Parses each yyyy-MM-dd string into local-midnight milliseconds at the same index; an entry
     * that fails to parse gets the current time, so the array keeps one value per list entry.
     */
    public static long[] getGetDateLong(List<String> taskList) {
        long[] dates = new long[taskList.size()];
        java.text.SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < taskList.size(); i++) {
            try {
                Date date = sf.parse(taskList.get(i));
                dates[i] = date.getTime();
            } catch (Exception e) {
                dates[i] = new Date().getTime();
                e.printStackTrace();
            }

        }
        return dates;
    }
}
