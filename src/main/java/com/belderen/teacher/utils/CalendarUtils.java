/*
 * Works out month boundaries relative to the current month in the default time zone, and whole-day
 * gaps between dates. getMonthEnd is built from the next month's start, so it always lands on the
 * last millisecond whatever the month's length. The Start/End pairs are aliases of the Month
 * pairs.
 */
package com.belderen.teacher.utils;

import java.util.Calendar;

/**
 * 日期工具: 以当前月份为基准按月偏移, 给报告列表的时间筛选和日历选择器使用
 */
public class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * 偏移 monthOffset 个月后那个月第一天 00:00:00.000 的毫秒值, 0 为本月, -1 为上月
     */
    public static long getMonthStart(int monthOffset) {
        Calendar calendar = Calendar.getInstance();
        // The month is shifted before the day is set to 1. So offset -1 on March 31 first clamps
        // to the end of February, then moves to February 1, never spilling into March.
        calendar.add(Calendar.MONTH, monthOffset);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 偏移 monthOffset 个月后那个月最后一天 23:59:59.999 的毫秒值
     */
    public static long getMonthEnd(int monthOffset) {
        // For example, offset 0 in February: the start of March minus 1 ms is the last day of
        // February at 23:59:59.999, in a leap year or not.
        return getMonthStart(monthOffset + 1) - 1;
    }

    /**
     * 同 getMonthStart
     */
    public static long getStartMillis(int monthOffset) {
        return getMonthStart(monthOffset);
    }

    /**
     * 同 getMonthEnd
     */
    public static long getEndMillis(int monthOffset) {
        return getMonthEnd(monthOffset);
    }

    /**
     * 当前时间偏移 monthOffset 个月
     */
    public static Calendar getCalendarByOffset(int monthOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthOffset);
        return calendar;
    }

    /**
     * @param month 1-12
     */
    public static Calendar getCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so the result is midnight of that date with no
        // leftover time.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    /**
     * 两个日期之间相差的天数(按日历日计, 不足一天不算)
     */
    public static int getDaysBetween(Calendar start, Calendar end) {
        Calendar from = getCalendar(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH));
        Calendar to = getCalendar(end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH));
        // Both ends are cut to midnight first, so Jan 1 23:00 to Jan 2 01:00 counts 1 day. An end
        // before the start gives a negative count.
        long days = (to.getTimeInMillis() - from.getTimeInMillis()) / (24L * 60 * 60 * 1000);
        return (int) days;
    }
}
