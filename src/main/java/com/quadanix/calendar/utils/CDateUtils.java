/*
 * Formats a Date with a SimpleDateFormat pattern, returning null instead of throwing when the date
 * is null, the pattern is null or empty, or the pattern is invalid.
 */
package com.quadanix.calendar.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CDateUtils {

    /**
     * 格式化时间
     *
     * @param args :时间格式
     */
    public static String dateToString(Date date, String args) {
        if (date == null) {
            return null;
        }
        String str = null;
        if (args == null || "".equals(args)) {
            return str;
        }
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat(args);
            str = sdf1.format(date);
        } catch (Exception e) {
            return null;
        }
        return str;
    }
}
