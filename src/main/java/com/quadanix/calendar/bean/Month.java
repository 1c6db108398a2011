package com.quadanix.calendar.bean;

import java.util.Calendar;

/**
 * One day cell of the CalendarView month grid: its Calendar, day number text, state (0 normal,
 * 1 blank, 2 abnormal, 3 not yet, -1 today) and whether it is the selected cell.
 */
public class Month extends BaseBean {
    private Calendar calendar;
    private String day;
    private int state;
    private boolean check;

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
