/*
 * Formats dates in the Chinese locale and computes the time ranges the course screens query:
 * Monday-to-Sunday weeks and a window of one year either side of today. Every range runs from a
 * midnight to the millisecond before the next boundary, computed in the default time zone through
 * startOfDay.
 */
package com.belderen.teacher.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts and the date ranges of the course lists and course search.
 */
public class DateUtils {

    private static final String TODAY_PREFIX = "今天 ";
    /**
     * The course search looks this many years back and ahead of today.
     */
    private static final int SEARCH_YEARS = 1;

    public static String formatDate(long millis, String pattern) {
        // A new formatter per call, so no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(millis));
    }

    /**
     * The header of a day in the course list: the date, with "今天 " ahead of it for today.
     */
    public static String formatSectionDate(long millis, String pattern, boolean today) {
        String date = formatDate(millis, pattern);
        return today ? TODAY_PREFIX + date : date;
    }

    public static String formatScore(double score) {
        return ScoreUtils.formatScore(score);
    }

    /**
     * Monday 00:00:00.000 of the week that holds the given time.
     */
    public static long getRangeStart(long millis) {
        Calendar calendar = startOfDay(millis);
        // Maps Calendar's Sunday=1 to Saturday=7 onto days since Monday. Monday (2) gives 0,
        // Sunday (1) gives 6, and Saturday (7) gives 5.
        int daysFromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
        return calendar.getTimeInMillis();
    }

    /**
     * Sunday 23:59:59.999 of the week that holds the given time.
     */
    public static long getRangeEnd(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getRangeStart(millis));
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        // Seven days after Monday midnight, minus 1 ms, is the end of Sunday.
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * Start of the course search: today's midnight a year ago.
     */
    public static long getStartTimestamp() {
        Calendar calendar = startOfDay(System.currentTimeMillis());
        // SEARCH_YEARS moves both ends, so changing it widens or narrows the window on both sides.
        calendar.add(Calendar.YEAR, -SEARCH_YEARS);
        return calendar.getTimeInMillis();
    }

    /**
     * End of the course search: the end of today a year ahead.
     */
    public static long getEndTimestamp() {
        Calendar calendar = startOfDay(System.currentTimeMillis());
        // A day is added first so the end covers all of today a year on.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.YEAR, SEARCH_YEARS);
        return calendar.getTimeInMillis() - 1;
    }

    private static Calendar startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
