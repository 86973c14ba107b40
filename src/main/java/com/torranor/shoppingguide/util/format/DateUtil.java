/*
 * Reads the month and day of a millisecond time from a Calendar in the default time zone.
 */
package com.torranor.shoppingguide.util.format;

import java.util.Calendar;

/**
 * Parts of a date given in milliseconds, in the local time zone.
 */
public class DateUtil {

    public static int getMonth(long millis) {
        // Calendar.MONTH counts from 0, so January comes back as 1.
        return calendar(millis).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
