// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), which no registry serves: a dialog with
// wheels for the shown fields (year, month, day, hour, minute, second), kept within the range; submit
// hands the chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final Calendar date;
    private PickerDialog picker;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar start, Calendar end, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.type = type != null && type.length == 6 ? type : new boolean[]{true, true, true, false, false, false};
        this.start = start;
        this.end = end;
        this.date = date;
    }

    private Calendar startOrDefault() {
        if (start != null) return start;
        Calendar c = Calendar.getInstance();
        c.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        return c;
    }

    private Calendar endOrDefault() {
        if (end != null) return end;
        Calendar c = Calendar.getInstance();
        c.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        return c;
    }

    public void show() {
        Calendar s = startOrDefault();
        Calendar e = endOrDefault();
        Calendar initial = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        if (initial.before(s)) initial = (Calendar) s.clone();
        if (initial.after(e)) initial = (Calendar) e.clone();
        final Calendar selected = initial;

        picker = new PickerDialog(context, "", "确定", "取消", 0xff000000, 0xff057dff, 0xff057dff, 18, 17, true);
        int[] values = {selected.get(Calendar.YEAR), selected.get(Calendar.MONTH) + 1, selected.get(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), selected.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(v -> String.format(Locale.getDefault(), "%02d", v));
            wheel.setWrapSelectorWheel(false);
            wheels[i] = wheel;
            if (type[i]) {
                picker.wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                TextView label = new TextView(context);
                label.setText(LABELS[i]);
                picker.wheels.addView(label);
            }
        }
        updateRanges(values, s, e);
        for (int i = 0; i < 6; i++) {
            final int field = i;
            wheels[i].setOnValueChangedListener((p, oldVal, newVal) -> {
                int[] now = current();
                now[field] = newVal;
                updateRanges(now, s, e);
            });
        }
        picker.submit.setOnClickListener(v -> {
            int[] now = current();
            Calendar result = (Calendar) selected.clone();
            result.set(now[0], now[1] - 1, 1, now[3], now[4], now[5]);
            result.set(Calendar.DAY_OF_MONTH, Math.min(now[2], result.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (listener != null) listener.onTimeSelect(result.getTime(), v);
            picker.dialog.dismiss();
        });
        picker.dialog.show();
    }

    private int[] current() {
        int[] now = new int[6];
        for (int i = 0; i < 6; i++) now[i] = wheels[i].getValue();
        return now;
    }

    /** Sets each wheel's bounds for the chosen year/month (range ends, days of the month) and its value. */
    private void updateRanges(int[] v, Calendar s, Calendar e) {
        int sy = s.get(Calendar.YEAR), sm = s.get(Calendar.MONTH) + 1, sd = s.get(Calendar.DAY_OF_MONTH);
        int ey = e.get(Calendar.YEAR), em = e.get(Calendar.MONTH) + 1, ed = e.get(Calendar.DAY_OF_MONTH);
        int year = clamp(v[0], sy, ey);
        int minMonth = year == sy ? sm : 1;
        int maxMonth = year == ey ? em : 12;
        int month = clamp(v[1], minMonth, maxMonth);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int minDay = year == sy && month == sm ? sd : 1;
        int maxDay = year == ey && month == em ? ed : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = clamp(v[2], minDay, maxDay);
        setRange(wheels[0], sy, ey, year);
        setRange(wheels[1], minMonth, maxMonth, month);
        setRange(wheels[2], minDay, maxDay, day);
        setRange(wheels[3], 0, 23, clamp(v[3], 0, 23));
        setRange(wheels[4], 0, 59, clamp(v[4], 0, 59));
        setRange(wheels[5], 0, 59, clamp(v[5], 0, 59));
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }

    public void dismiss() {
        if (picker != null) picker.dialog.dismiss();
    }

    public boolean isShowing() {
        return picker != null && picker.dialog.isShowing();
    }
}
