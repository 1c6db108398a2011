/*
 * Builds the day grid for a month view: every date from the Monday on or before the 1st through
 * the Sunday on or after the last day, so the count is a multiple of seven. getMonthStartEnd takes
 * a 1-based month and gets both ends from getThisMonthStart and getThisMonthEnd. The weekday
 * tables turn Calendar.DAY_OF_WEEK (Sunday = 1) into day offsets.
 */
package com.quadanix.calendar.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarUtils {

    /**
     * Returns day 1 of 0-based month j in year i, keeping the current time of day; the lenient
     * default Calendar carries j = 12 into January of i + 1.
     */
    public static Calendar getTheDay(int i, int j) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, i);
        cal.set(Calendar.MONTH, j);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // 触发日历字段重新计算
        cal.getTime();
        return cal;
    }

    /**
     * Returns the last day of 0-based month j: roll wraps day 1 back within the same month instead
     * of into the previous one, e.g. j = 1 in 2024 gives 29 February.
     */
    public static Calendar getLastDay(int i, int j) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, i);
        cal.set(Calendar.MONTH, j);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        // 触发日历字段重新计算
        cal.get(Calendar.DATE);
        return cal;
    }

    /**
     * 日历字段也可以进行+ -操作
     */
    public static List<Calendar> getMonthStartEnd(int mYear, int mMonth) {
        // mMonth is 1-based because the helpers subtract one; March 2024 yields 26 February
        // through 31 March, 35 entries.
        List<Calendar> list = new ArrayList<>();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Calendar thisMonthStart = getThisMonthStart(mYear, mMonth);
        Log.e("月初日历", simpleDateFormat.format(thisMonthStart.getTime()));
        Calendar thisMonthEnd = getThisMonthEnd(mYear, mMonth);
        Log.e("月尾日历", simpleDateFormat.format(thisMonthEnd.getTime()));


        // Both ends carry the time of day they were built with, so the loop compares instants
        // rather than dates.
        long start = thisMonthStart.getTimeInMillis();
        long end = thisMonthEnd.getTimeInMillis();

        while (start <= end) {

            Date date = new Date(start);
            String format = simpleDateFormat.format(date);
            Log.e("日期：", format);

            // Each day gets its own Calendar with only year, month and day copied, so later add
            // calls on thisMonthStart leave entries already listed unchanged.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, thisMonthStart.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, thisMonthStart.get(Calendar.MONTH));
            calendar.set(Calendar.DAY_OF_MONTH, thisMonthStart.get(Calendar.DAY_OF_MONTH));
            list.add(calendar);

            thisMonthStart.add(Calendar.DATE, 1);

            start = thisMonthStart.getTimeInMillis();
        }


        return list;
    }

    //获取当月第一天
    public static Calendar getThisMonthStart(int i, int j) {
        // j − 1 picks the 0-based month, then the days since Monday are subtracted, e.g. 1 March
        // 2024 is a Friday (6), getStartDay gives 4, result 26 February.
        Calendar first = getTheDay(i, j - 1);

        int start = getStartDay(first.get(Calendar.DAY_OF_WEEK));
        first.add(Calendar.DATE, -start);
        return first;
    }

    //获取当月最后一天
    public static Calendar getThisMonthEnd(int i, int j) {
        Calendar last = getTheDay(i, j);

        int start = getStartDay(last.get(Calendar.DAY_OF_WEEK));
        last.add(Calendar.DATE, 6 - start);

        // Takes the last day of 1-based month j and moves forward to its Sunday, e.g. 30 April
        // 2024 is a Tuesday (3), getLastDay(3) gives 5, result 5 May.
        Calendar first = getLastDay(i, j - 1);
        int after = getLastDay(first.get(Calendar.DAY_OF_WEEK));
        first.add(Calendar.DATE, after);
        return first;
    }

    /**
     * Returns the same offsets as getStartDay: days since Monday, 0 for any value outside 1–7.
     */
    public static int getEndDay(int first) {
        if (first == 1) {//如果是周日
            return 6;//则本周末还要再加6天
        } else if (first == 2) {//如果是周一
            return 0;//0表示本周末不用加其他天数
        } else if (first == 3) {//如果是周二
            return 1;//则本周末还要再加1天
        } else if (first == 4) {//如果是周三
            return 2;//则本周末还要再加2天
        } else if (first == 5) {//如果是周四
            return 3;//则本周末还要再加3天
        } else if (first == 6) {//如果是周五
            return 4;//则本周末还要再加4天
        } else if (first == 7) {//如果是周六
            return 5;//则本周末还要再加5天
        }
        return 0;
    }

    /**
     * Days forward to Sunday: 0 for Sunday, 6 for Monday down to 1 for Saturday, and 0 outside
     * 1–7.
     */
    public static int getLastDay(int last) {
        if (last == 1) {//如果是周日
            return 0;//0表示不用加其他天数
        } else if (last == 2) {//如果是周一
            return 6;//则还要再加6天
        } else if (last == 3) {//如果是周二
            return 5;//则还要再加5天
        } else if (last == 4) {//如果是周三
            return 4;//则还要再加4天
        } else if (last == 5) {//如果是周四
            return 3;//则还要再加3天
        } else if (last == 6) {//如果是周五
            return 2;//则还要再加2天
        } else if (last == 7) {//如果是周六
            return 1;//则还要再加1天
        }
        return 0;
    }

    /**
     * Days back to the Monday that starts the week; Sunday gives 6 because the grid ends each week
     * on Sunday, and values outside 1–7 give 0.
     */
    public static int getStartDay(int first) {
        if (first == 1) {
            return 6;
        } else if (first == 2) {
            return 0;
        } else if (first == 3) {
            return 1;
        } else if (first == 4) {
            return 2;
        } else if (first == 5) {
            return 3;
        } else if (first == 6) {
            return 4;
        } else if (first == 7) {
            return 5;
        }

        return 0;
    }
}
