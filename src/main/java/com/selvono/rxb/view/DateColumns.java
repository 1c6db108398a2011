package com.selvono.rxb.view;

import android.view.View;

import com.selvono.rxb.R;
import com.selvono.rxb.util.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.IntFunction;

/**
 * What the date pickers (DatePopWindow, CustomDatePicker) share: the year / month / day / hour /
 * minute columns (year_pv .. minute_pv) bound to a range ("yyyy-MM-dd HH:mm"; a bare day is taken
 * as midnight). Each column offers only the values the range allows around the current choice; a
 * pick in one column refills the others. The day column can be hidden (a month choice), the hour
 * and minute columns too; hidden columns keep their values.
 */
public final class DateColumns {

    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private boolean showTime = true;
    private boolean showDay = true;
    private DatePickerView yearPv, monthPv, dayPv, hourPv, minutePv;

    /** "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or "yyyy-MM" (strict); null for anything else. */
    public static Date parse(String text) {
        return DateTimeUtil.parseFirst(text, "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM");
    }

    /** Takes the range; false (and nothing taken) when an end is no date or the start is after the end. */
    public boolean setRange(String startDate, String endDate) {
        Date start = parse(startDate);
        Date end = parse(endDate);
        if (start == null || end == null || start.after(end)) return false;
        startCalendar.setTime(start);
        endCalendar.setTime(end);
        return true;
    }

    /** Finds the five columns through find (a view's or a dialog's findViewById) and wires their picks. */
    public void attach(IntFunction<View> find) {
        yearPv = (DatePickerView) find.apply(R.id.year_pv);
        monthPv = (DatePickerView) find.apply(R.id.month_pv);
        dayPv = (DatePickerView) find.apply(R.id.day_pv);
        hourPv = (DatePickerView) find.apply(R.id.hour_pv);
        minutePv = (DatePickerView) find.apply(R.id.minute_pv);
        yearPv.setType("年");
        monthPv.setType("月");
        dayPv.setType("日");
        hourPv.setType("时");
        minutePv.setType("分");
        yearPv.setOnSelectListener(text -> pick(Calendar.YEAR, text));
        monthPv.setOnSelectListener(text -> pick(Calendar.MONTH, text));
        dayPv.setOnSelectListener(text -> pick(Calendar.DAY_OF_MONTH, text));
        hourPv.setOnSelectListener(text -> pick(Calendar.HOUR_OF_DAY, text));
        minutePv.setOnSelectListener(text -> pick(Calendar.MINUTE, text));
        applyVisibility();
    }

    /** Opens the columns on date, clipped into the range (seconds dropped). */
    public void open(Date date) {
        selected.setTime(date);
        if (selected.before(startCalendar)) selected.setTime(startCalendar.getTime());
        if (selected.after(endCalendar)) selected.setTime(endCalendar.getTime());
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        rebuild();
    }

    public Date start() {
        return startCalendar.getTime();
    }

    /** The current choice in pattern. */
    public String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(selected.getTime());
    }

    private void pick(int field, String text) {
        int value = Integer.parseInt(text);
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // the day is kept, but not past the end of the new month (31 January -> 28 February)
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, field == Calendar.MONTH ? value - 1 : value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
        rebuild();
    }

    /** Fills each column with the values the range allows around the current choice. */
    private void rebuild() {
        int sy = startCalendar.get(Calendar.YEAR), ey = endCalendar.get(Calendar.YEAR);
        int y = clamp(selected.get(Calendar.YEAR), sy, ey);
        boolean atStartY = y == sy, atEndY = y == ey;
        int mMin = atStartY ? startCalendar.get(Calendar.MONTH) + 1 : 1;
        int mMax = atEndY ? endCalendar.get(Calendar.MONTH) + 1 : 12;
        int m = clamp(selected.get(Calendar.MONTH) + 1, mMin, mMax);
        boolean atStartM = atStartY && m == startCalendar.get(Calendar.MONTH) + 1;
        boolean atEndM = atEndY && m == endCalendar.get(Calendar.MONTH) + 1;
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(y, m - 1, 1);
        int dMin = atStartM ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1;
        int dMax = atEndM ? endCalendar.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int d = clamp(selected.get(Calendar.DAY_OF_MONTH), dMin, dMax);
        boolean atStartD = atStartM && d == dMin, atEndD = atEndM && d == dMax;
        int hMin = atStartD ? startCalendar.get(Calendar.HOUR_OF_DAY) : 0;
        int hMax = atEndD ? endCalendar.get(Calendar.HOUR_OF_DAY) : 23;
        int h = clamp(selected.get(Calendar.HOUR_OF_DAY), hMin, hMax);
        boolean atStartH = atStartD && h == hMin, atEndH = atEndD && h == hMax;
        int minMin = atStartH ? startCalendar.get(Calendar.MINUTE) : 0;
        int minMax = atEndH ? endCalendar.get(Calendar.MINUTE) : 59;
        int min = clamp(selected.get(Calendar.MINUTE), minMin, minMax);
        selected.set(y, m - 1, d, h, min, 0);
        fill(yearPv, sy, ey, y);
        fill(monthPv, mMin, mMax, m);
        fill(dayPv, dMin, dMax, d);
        fill(hourPv, hMin, hMax, h);
        fill(minutePv, minMin, minMax, min);
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private static void fill(DatePickerView view, int from, int to, int current) {
        List<String> values = new ArrayList<>();
        for (int i = from; i <= to; i++) values.add(i < 10 ? "0" + i : String.valueOf(i));
        view.setData(values);
        view.setSelected(current - from);
        view.setCanScroll(values.size() > 1);
    }

    private void applyVisibility() {
        if (yearPv == null) return;
        dayPv.setVisibility(showDay ? View.VISIBLE : View.GONE);
        int time = showDay && showTime ? View.VISIBLE : View.GONE;
        hourPv.setVisibility(time);
        minutePv.setVisibility(time);
    }

    /** Shows or hides the hour and minute columns. */
    public void showTime(boolean show) {
        showTime = show;
        applyVisibility();
    }

    /** false: year and month only; true: the day column again (hours as showTime set). */
    public void showDay(boolean show) {
        showDay = show;
        applyVisibility();
    }

    public void setIsLoop(boolean isLoop) {
        if (yearPv == null) return;
        yearPv.setIsLoop(isLoop);
        monthPv.setIsLoop(isLoop);
        dayPv.setIsLoop(isLoop);
        hourPv.setIsLoop(isLoop);
        minutePv.setIsLoop(isLoop);
    }

    public void onDestory() {
        if (yearPv == null) return;
        yearPv.onDestory();
        monthPv.onDestory();
        dayPv.onDestory();
        hourPv.onDestory();
        minutePv.onDestory();
    }
}
