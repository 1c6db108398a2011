package com.quadanix.calendar.bean;

import java.util.Calendar;

/**
 * One cell of the WeekView strip: a day (weekId 1..7 for Monday..Sunday, with its year, month and
 * day as two-digit text and its Calendar) or, with weekId 0, the trailing "more" cell.
 */
public class Week extends BaseBean {
    private int weekId;
    private String weekName;
    private String year;
    private String month;
    private String day;
    private Calendar calendar;
    private boolean check;

    public int getWeekId() {
        return weekId;
    }

    public void setWeekId(int weekId) {
        this.weekId = weekId;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
