package com.cy18.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具: the current hour (for the 必抢 time slots), the "MM-dd" labels of the last seven days
 * (x axis of the 今日收益 chart, oldest first) and the bounds of the current week and month in the
 * app's "yyyy-MM-dd HH:mm:ss" format (query_time_start/end of the wallet detail list).
 */
public class DateUtils {

    private static final String DAY_FORMAT = "MM-dd";
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static String getDaysAgo6() {
        return daysAgo(6);
    }

    public static String getDaysAgo5() {
        return daysAgo(5);
    }

    public static String getDaysAgo4() {
        return daysAgo(4);
    }

    public static String getDaysAgo3() {
        return daysAgo(3);
    }

    public static String getDayBeforeYesterday() {
        return daysAgo(2);
    }

    public static String getYesterday() {
        return daysAgo(1);
    }

    public static String getToday() {
        return daysAgo(0);
    }

    /** Monday of this week, 00:00:00. */
    public static String getWeekStartTime() {
        Calendar c = startOfToday();
        // Monday is the first day of the week here, whatever the locale says.
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        return format(c, TIME_FORMAT);
    }

    /** Sunday of this week, 23:59:59. */
    public static String getWeekEndTime() {
        Calendar c = startOfToday();
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, 7 - offset);
        c.add(Calendar.SECOND, -1);
        return format(c, TIME_FORMAT);
    }

    /** First day of this month, 00:00:00. */
    public static String getMonthStartTime() {
        Calendar c = startOfToday();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(c, TIME_FORMAT);
    }

    /** Last day of this month, 23:59:59. */
    public static String getMonthEndTime() {
        Calendar c = startOfToday();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1);
        c.add(Calendar.SECOND, -1);
        return format(c, TIME_FORMAT);
    }

    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return format(c, DAY_FORMAT);
    }

    private static Calendar startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static String format(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }
}
