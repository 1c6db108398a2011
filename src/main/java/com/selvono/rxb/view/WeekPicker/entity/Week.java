package com.selvono.rxb.view.WeekPicker.entity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One Monday-to-Sunday week: its first and last day as "MM/dd" (weekBegin, weekEnd) with their
 * years (a week may span New Year), and the label "yyyy/MM/dd~yyyy/MM/dd" the screens show.
 */
public class Week {

    private final int beginYear;
    private final int endYear;
    private final String weekBegin;
    private final String weekEnd;

    public Week(Date anyDayOfWeek) {
        Date first = DateUtil.getFirstDayOfWeek(anyDayOfWeek);
        Date last = DateUtil.getLastDayOfWeek(anyDayOfWeek);
        Calendar c = Calendar.getInstance();
        c.setTime(first);
        beginYear = c.get(Calendar.YEAR);
        c.setTime(last);
        endYear = c.get(Calendar.YEAR);
        SimpleDateFormat md = new SimpleDateFormat("MM/dd", Locale.CHINA);
        weekBegin = md.format(first);
        weekEnd = md.format(last);
    }

    public int getBeginYear() {
        return beginYear;
    }

    public int getEndYear() {
        return endYear;
    }

    public String getWeekBegin() {
        return weekBegin;
    }

    public String getWeekEnd() {
        return weekEnd;
    }

    public String getSelectWeekBeginAndEnd() {
        return beginYear + "/" + weekBegin + "~" + endYear + "/" + weekEnd;
    }
}
