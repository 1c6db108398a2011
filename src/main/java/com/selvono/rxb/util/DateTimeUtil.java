package com.selvono.rxb.util;

import com.selvono.rxb.jixiao.bean.TaskMonth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date text helpers. The server writes times as "yyyy-MM-dd HH:mm:ss" (some as "yyyy-MM-dd HH:mm"
 * or a bare day); the parsers here take any of these. The pickers' bounds and the leave forms use
 * "yyyy-MM-dd HH:mm" (DateToStr), the range labels "yyyy-MM-dd" (dateToStr).
 */
public class DateTimeUtil {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static Date parseAny(String text) {
        return parseFirst(text, PATTERNS);
    }

    /** text (trimmed) read by the first of patterns that fits it strictly; null when none does. */
    public static Date parseFirst(String text, String... patterns) {
        if (text == null) return null;
        String t = text.trim();
        for (String p : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(p, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(t);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String DateToStr(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm", the form the leave screens send and compare. */
    public static String DateToStrEx(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd". */
    public static String dateToStr(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String formatDateTime(Date date, String pattern) {
        return format(date, pattern);
    }

    /** Any of the server's forms; null when the text is none of them. */
    public static Date StrToDate(String text) {
        return parseAny(text);
    }

    /** A day "yyyy-MM-dd" (a longer text is read up to its day); throws when there is none. */
    public static Date StrToDateEx(String text) throws ParseException {
        if (text == null) throw new ParseException("null", 0);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text.trim());
    }

    /** "yyyy-MM-dd HH:mm:ss" (or the shorter forms); null when the text is none of them. */
    public static Date strToDateHHMMSS(String text) {
        return parseAny(text);
    }

    public static Date parseDate(String text) {
        return parseAny(text);
    }

    /** The server's time shown as "yyyy-MM-dd HH:mm"; text that is no date comes back as it was. */
    public static String parseDateToTine(String text) {
        Date date = parseAny(text);
        return date == null ? (text == null ? "" : text) : format(date, "yyyy-MM-dd HH:mm");
    }

    public static long toTimestamp(Date date) {
        return date == null ? Long.MAX_VALUE : date.getTime();
    }

    /** Milliseconds of the time; a missing or unreadable time counts as "no limit" (Long.MAX_VALUE). */
    public static long toTimestamp(String text) {
        return toTimestamp(parseAny(text));
    }

    /**
     * Compares two days (the time of day is ignored): 1 when the first is later, -1 when earlier,
     * 0 when the same day or when either text is no date.
     */
    public static int compare_date(String date1, String date2) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date d1 = day.parse(date1.trim());
            Date d2 = day.parse(date2.trim());
            return Integer.compare(d1.compareTo(d2), 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The months from `from` to `to`, both included, each named by its number ("3"), none selected. */
    public static List<TaskMonth> dayCompare(Date from, Date to) {
        List<TaskMonth> months = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        c.set(Calendar.DAY_OF_MONTH, 1);
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        int last = end.get(Calendar.YEAR) * 12 + end.get(Calendar.MONTH);
        while (c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH) <= last) {
            months.add(new TaskMonth(String.valueOf(c.get(Calendar.MONTH) + 1), false));
            c.add(Calendar.MONTH, 1);
        }
        return months;
    }

    /**
     * How long ago: "刚刚" within a minute, "N分钟前" within an hour, "N小时前" on the same day,
     * "昨天 HH:mm" the day before, "N天前" within a week, else the day "yyyy-MM-dd".
     */
    public static String formatFriendly(Date date) {
        if (date == null) return "";
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 0) return format(date, "yyyy-MM-dd HH:mm");
        long minutes = diff / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        int dayDiff = (int) Math.round((startOfDay(now) - startOfDay(then)) / (24.0 * 3600 * 1000));
        if (dayDiff == 0) return (minutes / 60) + "小时前";
        if (dayDiff == 1) return "昨天 " + format(date, "HH:mm");
        if (dayDiff < 7) return dayDiff + "天前";
        return format(date, "yyyy-MM-dd");
    }

    private static long startOfDay(Calendar c) {
        Calendar d = (Calendar) c.clone();
        d.set(Calendar.HOUR_OF_DAY, 0);
        d.set(Calendar.MINUTE, 0);
        d.set(Calendar.SECOND, 0);
        d.set(Calendar.MILLISECOND, 0);
        return d.getTimeInMillis();
    }
}
