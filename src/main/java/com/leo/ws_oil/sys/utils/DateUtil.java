/*
 * Date checks and text parsing used by DateView's forward arrow. pare picks a test by step type (0
 * day, 1 month, 2 year). Each test compares the given Calendar with a fresh Calendar.getInstance()
 * taken at call time. match compares year, month and day of month against today shifted by
 * plusDay. matchByMonth and matchByYear compare years first, then apply a December and day-26
 * rule. getCalendar turns text into a Calendar.
 */
package com.leo.ws_oil.sys.utils;

import com.leo.ws_oil.sys.view.DateView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtil {

    private DateUtil() {
    }

    /**
     * 判断日期是否为今天
     **/
    public static boolean pare(Calendar calendarCompare) {
        // A plusDay of 0 makes today itself the target, and only the date fields are compared, so
        // the time of day never matters.
        return match(calendarCompare, 0);
    }

    /**
     * 按类型（0 日、1 月、2 年）判断是否还能切换到下一个日期
     */

    public static boolean pare(Calendar calendarCompare, int type) {
        boolean haveNext = false;
        switch (type) {
            case DateView.CHANGE_DAY:
                // In day mode a next step is allowed unless the shown day is already today: a
                // shown yesterday gives true, a shown today gives false.
                haveNext = !match(calendarCompare, 0);
                break;
            case DateView.CHANGE_MONTH:
                haveNext = matchByMonth(calendarCompare);
                break;
            case DateView.CHANGE_YEAR:
                haveNext = matchByYear(calendarCompare);
                break;

        }
        return haveNext;
    }

    /**
     * 比较日期是否匹配
     */
    public static boolean match(Calendar calendarCompare, int plusDay) {

        Calendar calendar = Calendar.getInstance();
        // Shifting the current date by plusDay lets callers test other days, for example -1 for
        // yesterday, with month and year rollover handled by Calendar.
        calendar.add(Calendar.DATE, plusDay);
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowMonthDay = calendar.get(Calendar.DAY_OF_MONTH);

        int compearYear = calendarCompare.get(Calendar.YEAR);
        int compearMonth = calendarCompare.get(Calendar.MONTH);
        int compearMonthDay = calendarCompare.get(Calendar.DAY_OF_MONTH);

        return nowYear == compearYear && nowMonth == compearMonth && nowMonthDay == compearMonthDay;

    }

    /**
     * 按年匹配；
     */
    public static boolean matchByYear(Calendar calendarCompare) {
        Calendar calendar = Calendar.getInstance();

        // Any earlier year gives true without looking at month or day.
        if (calendarCompare.get(Calendar.YEAR) < calendar.get(Calendar.YEAR)) {
            return true;
        } else if (calendarCompare.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            // Within the current year this test reads the month of the current calendar, not of
            // calendarCompare. Calendar.MONTH is 0-based, so +1 gives 1..12, and only a current
            // December reaches the day check: today the 10th of December gives false, the 28th
            // gives true.
            if ((calendar.get(Calendar.MONTH) + 1) < 12) {
                return true;
            } else {
                return calendar.get(Calendar.DAY_OF_MONTH) >= 26;
            }
        } else {
            return false;
        }
    }

    /**
     * 按月匹配；
     */
    public static boolean matchByMonth(Calendar calendarCompare) {
        Calendar calendar = Calendar.getInstance();
        if (calendarCompare.get(Calendar.YEAR) < calendar.get(Calendar.YEAR)) {
            return true;
        } else if (calendarCompare.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            // Here the month comes from calendarCompare. A shown January to November of the
            // current year gives true; a shown December depends on whether today is day 26 or
            // later.
            if ((calendarCompare.get(Calendar.MONTH) + 1) < 12) {
                return true;
            } else {
                return calendar.get(Calendar.DAY_OF_MONTH) >= 26;
            }
        } else if (calendarCompare.get(Calendar.YEAR) > calendar.get(Calendar.YEAR)) {
            // For a year after the current one the result is true unless the shown month is
            // December.
            return (calendarCompare.get(Calendar.MONTH) + 1) != 12;
        } else {
            return false;
        }
    }

    public static Calendar getCalendar(String timeString) {
        // Parses with a year-month-day pattern, building a new formatter on each call.
        return getCalendar(timeString, new SimpleDateFormat("yyyy-MM-dd"));
    }

    public static Calendar getCalendar(String timeString, SimpleDateFormat sdf) {
        Calendar calendar = Calendar.getInstance();
        try {
            // On a ParseException the stack trace is printed and the returned calendar still holds
            // the current moment set by getInstance.
            calendar.setTime(sdf.parse(timeString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }
}
