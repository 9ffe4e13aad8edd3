/*
 * Static helpers that convert between Date, pattern text and Unix-seconds strings. Each call makes
 * a new SimpleDateFormat, so none is shared between threads.
 */
package com.lanmetia.hime.business.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text in a given pattern, and Unix seconds as text, both in the device's time zone.
 */
public class DateUtils {

    public static String formatDate(Date date, String pattern) {
        // Uses the device's default locale and time zone.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * null when the text does not match the pattern.
     */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String formatTimestamp(String seconds, String pattern) {
        // Seconds are scaled to milliseconds, so "1500" becomes a Date at 1,500,000 ms. Text that
        // is not a number throws NumberFormatException.
        return formatDate(new Date(Long.parseLong(seconds) * 1000), pattern);
    }

    public static String parseToUnixSeconds(String text, String pattern) {
        // Integer division drops any sub-second part, so 1999 ms gives "1". Text that does not
        // match the pattern makes parseDate return null, and getTime then throws
        // NullPointerException.
        return String.valueOf(parseDate(text, pattern).getTime() / 1000);
    }
}
