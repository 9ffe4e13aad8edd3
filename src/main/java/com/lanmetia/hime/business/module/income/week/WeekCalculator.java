/*
 * Calendar arithmetic for Monday-to-Sunday weeks and month bounds, producing WeekBean pairs of
 * formatted Monday and Sunday strings. mondayOffset turns a day of the week into the number of
 * days back to Monday, and weekStart and weekEnd apply it to a copy of the input. getWeekOf,
 * getPreviousWeek, getNextWeek and getWeeksOfMonth parse a date string with a caller-given
 * pattern, shift it, and format both ends with that same pattern. In getWeekOf and getWeeksOfMonth
 * a parse failure falls back to the current date.
 */
package com.lanmetia.hime.business.module.income.week;

import android.util.Log;

import com.lanmetia.hime.business.bean.WeekBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class WeekCalculator {

    /**
     * 获取一周的开始一天
     */
    public static Calendar weekStart(Calendar date) {
        int offset = mondayOffset(date);
        // Copies only the instant into a new calendar in the default zone, so the caller's
        // Calendar is not changed and the time of day is kept.
        GregorianCalendar monday = new GregorianCalendar();
        monday.setTime(date.getTime());
        monday.add(Calendar.DATE, offset);
        return monday;
    }

    /**
     * 获取一周的结束一天
     */
    public static Calendar weekEnd(Calendar date) {
        int offset = mondayOffset(date);
        GregorianCalendar sunday = new GregorianCalendar();
        sunday.setTime(date.getTime());
        // From a Wednesday, -2 + 6 = 4 days on, the Sunday.
        sunday.add(Calendar.DATE, offset + 6);
        return sunday;
    }

    /**
     * 获取该日期所在月份的第一天
     */
    public static Calendar firstDayOfMonth(Date date) {
        Calendar firstDay = Calendar.getInstance();
        firstDay.setTime(date);
        // Only the day field changes; month, year and time of day stay as given.
        firstDay.set(Calendar.DAY_OF_MONTH, 1);
        return firstDay;
    }


    /**
     * 获取该日期的月份的结束一天
     */
    public static Calendar lastDayOfMonth(Date date) {
        Calendar lastDay = Calendar.getInstance();
        lastDay.setTime(date);
        // getActualMaximum follows month length and leap years, giving 29 for February in a leap
        // year.
        lastDay.set(Calendar.DAY_OF_MONTH, lastDay.getActualMaximum(Calendar.DAY_OF_MONTH));
        return lastDay;
    }

    /**
     * 获得指定日期的前一天
     */
    public static Calendar yesterday(Date specifiedDay) {
        Calendar date = Calendar.getInstance();
        date.setTime(specifiedDay);
        // Calendar.add rolls into the previous month or year, so the day before the 1st is the
        // last day of the month before.
        date.add(Calendar.DAY_OF_MONTH, -1);
        return date;
    }

    /**
     * 获得指定日期的后一天
     */
    public static Calendar tomorrow(Date specifiedDay) {
        Calendar date = Calendar.getInstance();
        date.setTime(specifiedDay);
        // DATE is the same field as DAY_OF_MONTH in yesterday, so this also rolls across month and
        // year ends.
        date.add(Calendar.DATE, 1);
        return date;
    }


    // 距离本周一的天数（周日算作一周的最后一天）
    private static int mondayOffset(Calendar calendar) {
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Wednesday gives -2 and Sunday gives -6, making Sunday the last day of its week whatever
        // the locale.
        return dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek;
    }


    private static int weekCountOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // With Monday first, WEEK_OF_MONTH counts Monday-started rows. A 30-day month whose 1st is
        // a Sunday spans 6 rows when the locale's minimal days in the first week is 1.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        return c.getActualMaximum(Calendar.WEEK_OF_MONTH);
    }


    /**
     * 获取该日期所在周的周一和周日
     */
    public static WeekBean getWeekOf(String date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date day;
        try {
            // Parsing and the later formatting use the same pattern, so the returned strings have
            // the form of the input.
            day = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            day = new Date();
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        // Both ends come from the same calendar; weekStart and weekEnd work on copies, so the
        // order of the two calls does not matter.
        Calendar monday = weekStart(calendar);
        Calendar sunday = weekEnd(calendar);
        Log.i("yzmhand", "日期：" + monday.get(Calendar.DAY_OF_MONTH) + "---" + sunday.get(Calendar.DAY_OF_MONTH));
        return new WeekBean(simpleDateFormat.format(monday.getTime()), simpleDateFormat.format(sunday.getTime()));
    }

    /**
     * 获取上一周的周一和周日
     * @param currentWeek 原先的周一
     * @param pattern 日期格式
     */
    public static WeekBean getPreviousWeek(WeekBean currentWeek, String pattern){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date monday = null;
        try {
            monday = simpleDateFormat.parse(currentWeek.getMonday());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c=Calendar.getInstance();
        c.setTime(monday);
        // Moves to the Monday first, so a stored string that is not a Monday still yields a whole
        // week.
        c = weekStart(c);
        c.add(Calendar.DAY_OF_MONTH, -7);//减少一周
        // c is now a Monday, offset 0, so weekEnd adds 6 days and lands on the Sunday of that
        // week.
        Calendar d =weekEnd(c);
        return new WeekBean(simpleDateFormat.format(c.getTime()), simpleDateFormat.format(d.getTime()));
    }

    /**
     * 获取下一周的周一和周日
     */
    public static WeekBean getNextWeek(WeekBean currentWeek, String pattern){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date monday = null;
        try {
            monday = simpleDateFormat.parse(currentWeek.getMonday());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c=Calendar.getInstance();
        c.setTime(monday);
        // Same Monday step as getPreviousWeek, then seven days forward instead of back.
        c = weekStart(c);
        c.add(Calendar.DAY_OF_MONTH, 7);//增加一周
        Calendar d =weekEnd(c);
        return new WeekBean(simpleDateFormat.format(c.getTime()), simpleDateFormat.format(d.getTime()));
    }



    public static List<WeekBean> getWeeksOfMonth(String date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        List<WeekBean> resultList = new ArrayList<>();
        Date day;
        try {
            day = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            day = new Date();
            e.printStackTrace();
        }

        // The fallback date also sets which month is used here.
        int weekcount = weekCountOfMonth(day);
        Calendar calendar = firstDayOfMonth(day);
        // The first week starts on the Monday on or before the 1st, which may fall in the previous
        // month; if the 1st is a Wednesday, monday is two days earlier.
        Calendar monday = weekStart(calendar);
        Calendar sunday = weekEnd(calendar);
        resultList.add(new WeekBean(simpleDateFormat.format(monday.getTime()), simpleDateFormat.format(sunday.getTime())));
        // Adds weekcount - 1 more weeks, moving the same two Calendar objects on by seven days
        // each time. Each WeekBean holds formatted strings, so later shifts do not change earlier
        // entries.
        for (int i = 0; i < weekcount - 1; i++) {
            monday.add(Calendar.DAY_OF_MONTH, 7);
            sunday.add(Calendar.DAY_OF_MONTH, 7);
            resultList.add(new WeekBean(simpleDateFormat.format(monday.getTime()), simpleDateFormat.format(sunday.getTime())));
        }
        return resultList;
    }
}
