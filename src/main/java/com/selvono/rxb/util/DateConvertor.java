package com.selvono.rxb.util;

/** "2020-05-01" (or "2020-05") as "2020年05月"; text without a year and month comes back as it was. */
public class DateConvertor {

    public static String formatYM(String date) {
        if (date == null) return "";
        String[] parts = date.trim().split("[- /.]");
        if (parts.length >= 2 && parts[0].matches("\\d{4}") && parts[1].matches("\\d{1,2}")) {
            String month = parts[1].length() == 1 ? "0" + parts[1] : parts[1];
            return parts[0] + "年" + month + "月";
        }
        return date;
    }
}
