/*
 * Formats, parses and compares date-time strings, mostly in the yyyy-MM-dd, yyyy-MM-dd HH:mm and
 * yyyy-MM-dd HH:mm:ss patterns held in three shared static formatters. Methods either build a
 * formatter from a caller's pattern or reuse a shared one, and they work in the default time zone
 * through Date and Calendar. Parse failures are mostly printed and turned into an empty string,
 * null, false or a fallback value instead of being thrown. dateToStamp instead declares
 * ParseException.
 */
package com.quadanix.common.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * Shared formatters reused by many methods below, using the default locale and time zone.
     */
    static SimpleDateFormat SDFYYYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
    static SimpleDateFormat SDFYYYYMMDDHHMMSS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static SimpleDateFormat SDFYYYYMMDDHHMM = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static String dateToString(Date date, String formatType) {
        // Null comes back for a null date, a null or empty pattern, or, through the catch, a
        // pattern SimpleDateFormat rejects.
        if (date == null) {
            return null;
        }
        if (formatType == null || "".equals(formatType)) {
            return null;
        }
        try {
            return new SimpleDateFormat(formatType).format(date);
        } catch (Exception e) {
            return null;
        }
    }

    //获取本月第一天
    public static String thisMonth() {
        Date thisDate = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(thisDate);
        // Moving to day 1 keeps the year and month, so any day of a month yields that month's
        // first day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date date = calendar.getTime();
        return SDFYYYYMMDD.format(date);
    }

    /*
     * 获取当天日期
     * @param formatter  日期类型 yyyy:年 MM:月 dd:天
     */
    public static String today(String formatter) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        Date time = new Date();
        return sdf.format(time);
    }

    //获取date后month个月的日期
    public static String getMonthDateYMD(Date date, int month) {

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date);
        // Setting MONTH past 11 or below 0 rolls the year through the lenient Calendar: a November
        // date plus 3 gives February of the next year, and day 31 in a 30-day target month spills
        // into the following month.
        calendar1.set(Calendar.MONTH, calendar1.get(Calendar.MONTH) + month);
        Date date2 = calendar1.getTime();
        return SDFYYYYMMDD.format(date2);
    }

//获取date后month个月的日期

    public static String getMonthDateYMDHM(Date date, int month) {

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date);
        calendar1.set(Calendar.MONTH, calendar1.get(Calendar.MONTH) + month);
        Date date2 = calendar1.getTime();
        return SDFYYYYMMDDHHMM.format(date2);
    }

    /**
     * 日期格式化
     */
    public static String stringDateFormat(String dateStr, String befPattern, String latPattern) {
        String dateString;
        SimpleDateFormat befFormat = new SimpleDateFormat(befPattern);
        SimpleDateFormat latFormat = new SimpleDateFormat(latPattern);
        ParsePosition pos = new ParsePosition(0);
        // The ParsePosition overload reads from index 0 and does not need the whole string to
        // match, so text after the befPattern fields is ignored.
        Date strtodate = befFormat.parse(dateStr, pos);
        dateString = latFormat.format(strtodate);
        return dateString;
    }

    /**
     * 日期转时间戳
     */
    public static String dateToStamp(String s) throws ParseException {
        // Needs the full yyyy-MM-dd HH:mm:ss form, read in the default time zone; the result is
        // milliseconds since the epoch as decimal text.
        Date date = SDFYYYYMMDDHHMMSS.parse(s);
        long ts = date.getTime();
        return String.valueOf(ts);
    }

    public static String dealDateFormat(String oldDateStr) {
        if (oldDateStr == null) {
            return "";
        }
        Date date1 = null;
        Date date2 = null;
        // The text is parsed, its Date.toString form is reparsed with a UK-locale pattern, and the
        // result is formatted back to yyyy-MM-dd HH:mm:ss; any ParseException returns an empty
        // string.
        try {
            date1 = SDFYYYYMMDDHHMMSS.parse(oldDateStr);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);
            date2 = simpleDateFormat.parse(date1.toString());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat df2 = SDFYYYYMMDDHHMMSS;
        return df2.format(date2);
    }

    /**
     * @param dateString yyyy-MM-dd HH:mm:ss
     * @return MM/dd HH:mm
     */
    public static String formatMMDDHHMM(String dateString) {
        if (dateString == null) {
            return "";
        }
        Date date0 = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
        String string0 = "";
        try {
            // A string that does not parse leaves string0 empty, so failures return "" just like
            // null input.
            date0 = SDFYYYYMMDDHHMMSS.parse(dateString);
            string0 = simpleDateFormat.format(date0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return string0;
    }

    /**
     * @param dateString yyyy-MM-dd HH:mm:ss
     * @return yyyy-MM-dd
     */
    public static String yyyyMMdd(String dateString) {
        if (dateString == null) {
            return "";
        }
        Date date0 = null;
        String string0 = "";
        // Only the date fields of the parsed value are formatted, so the time part is dropped.
        try {
            date0 = SDFYYYYMMDDHHMMSS.parse(dateString);
            string0 = SDFYYYYMMDD.format(date0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return string0;
    }

    //根据给定的时间戳返回时间字符串,若转换失败则返回原值
    public static String timestampToTime(String time) {
        if (time == null || time.isEmpty() || time.equals("null")) {
            return "";
        }
        Date d;
        try {
            // Input is epoch milliseconds, so "1000" is one second after the epoch; text such as
            // "abc" makes parseLong throw, the catch swallows it, and the unchanged string is
            // returned.
            d = new Date(Long.parseLong(time));
            time = SDFYYYYMMDDHHMMSS.format(d);
        } catch (Exception e) {

        }
        return time;
    }

    //根据给定的时间戳返回时间字符串,若转换失败则返回原值
    public static String timestampToTime(String time, String formatStyle) {
        if (time == null || time.isEmpty() || time.equals("null")) {
            return "";
        }
        Date d;
        // The formatter is built before the try, so a formatStyle that SimpleDateFormat rejects
        // throws to the caller instead of returning time.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStyle);
        try {
            d = new Date(Long.valueOf(time));
            time = sdf.format(d);
        } catch (Exception e) {

        }
        return time;
    }

    //判断超时，以秒为单位返回
    public static long isTimeout(String addDate) {

        /** 取现在的时间**/
        Date now = new Date();
        // Now is round-tripped through the seconds pattern, dropping its milliseconds so both
        // values share whole-second precision.
        String dateString = SDFYYYYMMDDHHMMSS.format(now);

        /*格式化时间 */
        long t1 = 0L;
        long t2 = 0L;
        try {
            t1 = SDFYYYYMMDDHHMMSS.parse(dateString).getTime();
            t2 = SDFYYYYMMDDHHMMSS.parse(addDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Positive when addDate is in the past; division truncates toward zero, so 1999 ms gives 1
        // second. An unparsable addDate leaves t2 at 0.
        long diff = t1 - t2;
        long diffSeconds = diff / 1000;
        return diffSeconds;
    }
    //判断超时，以分钟为单位返回
    public static long isTimeoutHours(String addDate) {
        /** 取现在的时间**/
        Date now = new Date();

        String dateString = SDFYYYYMMDDHHMMSS.format(now);

        /*格式化时间 */
        long t1 = 0L;
        long t2 = 0L;
        try {
            t1 = SDFYYYYMMDDHHMMSS.parse(dateString).getTime();
            t2 = SDFYYYYMMDDHHMMSS.parse(addDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = t1 - t2;
        long diffSeconds = diff / 1000;
        // Each division truncates: 150 seconds of difference gives 2.
        long diffMinute = diffSeconds / 60;
        return diffMinute;
    }

    //判断超时，以天为单位返回
    public static long isTimeoutDay(String addDate) {
        /** 取现在的时间**/
        Date now = new Date();
        String dateString = SDFYYYYMMDDHHMMSS.format(now);

        /*格式化时间 */
        long t1 = 0L;
        long t2 = 0L;
        long diffDay=0;
        try {
            t1 = SDFYYYYMMDDHHMMSS.parse(dateString).getTime();
            t2 = SDFYYYYMMDDHHMMSS.parse(addDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = t1 - t2;
        long diffSeconds = diff / 1000;
        long diffMinute = diffSeconds / 60;
        // 1440 minutes per day: 90000 seconds becomes 1500 minutes and then 1 day.
        diffDay = diffMinute / 1440;
        return diffDay;
    }

    public static Calendar stringToCalendar(String dateStr) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // On a parse failure the calendar keeps the current time set by getInstance.
            calendar.setTime(sdf.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /*
     * 获取yyyyMMddHHMM字符串
     */
    public static String yyyyMMddHHMM() {
        return SDFYYYYMMDDHHMM.format(new Date());
    }

    public static String getDayYyyyMMddHHMMss() {

        return SDFYYYYMMDDHHMMSS.format(new Date());
    }

    /***
     * 判断当前系统 当前是生效时间 是否在开始时间和结束时间之间 包含边界
     *
     * @param nowTimeRes   当前系统时间
     * @param startTimeRes 开始的时间
     * @param endTimeRes   结束的时间
     */
    public static boolean isEffectiveDate(String nowTimeRes, String startTimeRes, String endTimeRes) {


        Date nowDate = null;
        Date beginDate = null;
        Date endDate = null;

        try {
            // All three parse at minute precision; any unparsable input returns false.
            nowDate = SDFYYYYMMDDHHMM.parse(nowTimeRes);
            beginDate = SDFYYYYMMDDHHMM.parse(startTimeRes);
            endDate = SDFYYYYMMDDHHMM.parse(endTimeRes);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        // Calendar.after and before are strict, so equal times are checked here to make both
        // bounds inclusive: with begin 09:00 and end 17:00, now at 09:00 or 17:00 passes.
        if (nowDate.getTime() == beginDate.getTime() || nowDate.getTime() == endDate.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowDate);

        Calendar begin = Calendar.getInstance();
        begin.setTime(beginDate);

        Calendar end = Calendar.getInstance();
        end.setTime(endDate);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /***
     * 判断timeRes1是否晚于timeRes2
     *
     * @param timeRes1 前者 为Date时取当前系统时间
     * @param timeRes2 后者 yyyy-MM-dd HH:mm
     * @return 当前系统时间timeRes1 大于后者timeRes2 结果为true 否则 false
     */
    public static boolean isTime1DTime2(Object timeRes1, String timeRes2) {

        Date now = null;
        Date effectiveTime = null;

        String oldDate = "";
        // Only a Date argument sets oldDate, and then to the current time rather than to that
        // Date's value; any other type leaves it empty, which fails to parse and returns false.
        if (timeRes1 instanceof Date) {
            oldDate = DateTimeUtils.getDayYyyyMMddHHMMss();
        }
        try {
            // The seconds string is read with the minutes pattern, which stops after the minutes,
            // so seconds are dropped; equal minutes then give false because the comparison is
            // strict.
            now = SDFYYYYMMDDHHMM.parse(oldDate);
            effectiveTime = SDFYYYYMMDDHHMM.parse(timeRes2);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return now.getTime() > effectiveTime.getTime();
    }
}
