/*
 * Shows three wheels whose lists are rebuilt from one Calendar after each change. Selecting on a
 * wheel calls setField, which updates that calendar field and keeps the day inside the month. Then
 * refresh clamps the year to the range from FIRST_YEAR to the current year and refills all three
 * wheels, with the day wheel sized to the month's length. setSelectedTime writes the same
 * calendar, and getCurrentTime formats it.
 */
package com.selvono.rxb.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.selvono.rxb.view.DatePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * An inline day picker (year / month / day wheels) for the filter drawers: setSelectedTime and
 * getCurrentTime speak "yyyy-MM-dd". Years run from 2010 to the current one.
 */
public class CustomDateView extends LinearLayout {

    private static final int FIRST_YEAR = 2010;
    private final DatePickerView yearPv;
    private final DatePickerView monthPv;
    private final DatePickerView dayPv;
    /**
     * This starts at the current date; only its year, month and day are shown or read back.
     */
    private final Calendar selected = Calendar.getInstance();

    public CustomDateView(Context context) {
        this(context, null);
    }

    public CustomDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // This converts 120 dp to pixels, so at density 3 the wheels are 360 px tall.
        int height = (int) (120 * context.getResources().getDisplayMetrics().density);
        yearPv = column(context, height, 3, "年");
        monthPv = column(context, height, 2, "月");
        dayPv = column(context, height, 2, "日");
        yearPv.setOnSelectListener(text -> setField(Calendar.YEAR, Integer.parseInt(text)));
        monthPv.setOnSelectListener(text -> setField(Calendar.MONTH, Integer.parseInt(text) - 1));
        dayPv.setOnSelectListener(text -> setField(Calendar.DAY_OF_MONTH, Integer.parseInt(text)));
        refresh();
    }

    private DatePickerView column(Context context, int height, int weight, String unit) {
        DatePickerView view = new DatePickerView(context);
        view.setType(unit);
        view.setIsLoop(false);
        addView(view, new LayoutParams(0, height, weight));
        return view;
    }

    private void setField(int field, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        // Moving to day 1 first keeps Calendar from rolling over: from 31 January, setting
        // February would otherwise land in March.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            // This restores the earlier day, capped at the new month's length, so 31 becomes 28 or
            // 29 in February.
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    private void refresh() {
        int lastYear = Calendar.getInstance().get(Calendar.YEAR);
        // The year is clamped on every refresh, so a date before 2010 or after this year lands on
        // the nearer end of the range.
        int year = Math.max(FIRST_YEAR, Math.min(lastYear, selected.get(Calendar.YEAR)));
        selected.set(Calendar.YEAR, year);
        fill(yearPv, FIRST_YEAR, lastYear, year);
        fill(monthPv, 1, 12, selected.get(Calendar.MONTH) + 1);
        fill(dayPv, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), selected.get(Calendar.DAY_OF_MONTH));
    }

    private static void fill(DatePickerView view, int from, int to, int current) {
        List<String> values = new ArrayList<>();
        for (int i = from; i <= to; i++) values.add(i < 10 ? "0" + i : String.valueOf(i));
        view.setData(values);
        // The wheel index is the value's offset from the first entry, so day 15 is index 14 and
        // year 2012 is index 2.
        view.setSelected(current - from);
    }

    /** Shows the day "yyyy-MM-dd"; other text leaves the wheels where they are. */
    public void setSelectedTime(String time) {
        if (time == null) return;
        // Only the text before the first space is read, so "2023-05-06 10:00" works, while
        // "2023-05" has too few parts and is ignored.
        String[] parts = time.trim().split(" ")[0].split("-");
        if (parts.length < 3) return;
        try {
            selected.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, 1);
            // The day is set after month and year and capped, so "2023-02-30" shows 28 February.
            selected.set(Calendar.DAY_OF_MONTH, Math.min(Integer.parseInt(parts[2]),
                    selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } catch (NumberFormatException e) {
            return;
        }
        refresh();
    }

    /** Stops the wheels' animations (the screen is going away). */
    public void onDestory() {
        yearPv.onDestory();
        monthPv.onDestory();
        dayPv.onDestory();
    }

    /** The day on the wheels, "yyyy-MM-dd". */
    public String getCurrentTime() {
        return DateFormatUtil.parseDateToString(selected.getTime(), "yyyy-MM-dd");
    }
}
