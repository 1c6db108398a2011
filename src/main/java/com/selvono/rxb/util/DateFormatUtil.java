package com.selvono.rxb.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The date patterns the screens share. The pickers hand back "yyyy-MM-dd HH:mm" (SIMPLE_DATE_FORMAT);
 * screens show and send a day as "yyyy-MM-dd" (SIMPLE_DAY_FORMAT) and a month as "yyyy-MM"
 * (SIMPLE_MONTH_DAY_FORMAT, to which requests append "-01"); the server's times come as
 * "yyyy-MM-dd HH:mm:ss" (SIMPLE_DATE_SS_FORMAT) or, for a few, in java.util.Date's own text form
 * (SIMPLE_EEE_FORMAT, "Wed Mar 18 10:00:00 CST 2020").
 */
public class DateFormatUtil {

    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat SIMPLE_DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat SIMPLE_MONTH_DAY_FORMAT = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    public static final SimpleDateFormat SIMPLE_HOUR_MINTER_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public static final SimpleDateFormat SIMPLE_DATE_SS_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat SIMPLE_MONTH_DAY_MINUTE_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat SIMPLE_EEE_FORMAT = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);

    static {
        // The server's "CST" is China Standard Time; the format's own zone is matched first when parsing.
        SIMPLE_EEE_FORMAT.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    /** Chart labels: the hours of one day, and the days of one month. */
    public static final String dateFormat_day = "HH:mm";
    public static final String dateFormat_month = "MM-dd";

    public static String dateToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String parseDateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Date parseStringToDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }
}
