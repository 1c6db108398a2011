/*
 * Keeps the picked time in one Calendar, selected, and treats the five NumberPickers as views of
 * it. show(time) parses and clamps it, builds the dialog once, hides the wheels the mode leaves
 * out and recomputes every wheel's range. A wheel's change writes its field back into selected and
 * recomputes only the wheels to its right, since their bounds depend on it. Mode setters belong
 * before show, which reads them to set wheel visibility; the confirm button reads the mode again
 * when clicked.
 */
package com.quadanix.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date/time picker shown at the bottom of the screen: wheels for year, month, day, hour and
 * minute, each limited to the range [startDate, endDate] ("yyyy-MM-dd HH:mm"). The wheels shown
 * follow the mode: all of them, the date only (showSpecificTime(false)), the date and hour
 * (showMinute(false)) or the minute only (showOnlyMinute(true)). "确定" hands the picked time,
 * "yyyy-MM-dd HH:mm", to the ResultHandler together with the mode (TYPE_*); the fields whose
 * wheel is hidden keep the value given to show(time).
 */
public class CustomDatePickerSign {
    public static final int TYPE_DATE_TIME = 0;
    public static final int TYPE_DATE_HOUR = 1;
    public static final int TYPE_DATE = 2;
    public static final int TYPE_MINUTE = 3;

    private static final String PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * Wheel order, left to right: index 0 is year, 1 month, 2 day, 3 hour and 4 minute, the
     * indices that shown, value, setField and updateWheels test.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    public interface ResultHandler {
        void handle(String time, int type);
    }

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /**
     * The one value the wheels show and edit; start and end are only read after the constructor.
     */
    private final Calendar selected = Calendar.getInstance();
    private boolean specificTime = true;
    private boolean minute = true;
    private boolean onlyMinute;
    /**
     * Applied again in every updateWheels, so a setting made before the wheels exist still takes
     * effect.
     */
    private boolean loop = true;

    private Dialog dialog;
    /**
     * Null until the first show builds the dialog, hence the null check in setIsLoop.
     */
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public CustomDatePickerSign(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // A missing or unparsable start falls back to the epoch and a missing end to the current
        // time, so the range is open below and ends now.
        start.setTime(parse(startDate, new Date(0)));
        end.setTime(parse(endDate, new Date()));
        // Seconds and milliseconds are zeroed here and in show, so before/after and the field
        // comparisons in updateWheels work at minute precision.
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
    }

    /** false: date only, no hour and minute wheels. */
    public void showSpecificTime(boolean show) {
        specificTime = show;
    }

    /** false: no minute wheel. */
    public void showMinute(boolean show) {
        minute = show;
    }

    /** true: the minute wheel only. */
    public void showOnlyMinute(boolean show) {
        onlyMinute = show;
    }

    /** Whether the wheels wrap around at their ends. */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        for (NumberPicker picker : pickers) {
            if (picker != null) picker.setWrapSelectorWheel(isLoop);
        }
    }

    private int getType() {
        // Checked in this order, so onlyMinute wins over both other flags and a date-only setting
        // hides the hour whatever showMinute says.
        if (onlyMinute) return TYPE_MINUTE;
        if (!specificTime) return TYPE_DATE;
        if (!minute) return TYPE_DATE_HOUR;
        return TYPE_DATE_TIME;
    }

    private boolean shown(int index) {
        switch (getType()) {
            case TYPE_MINUTE:
                return index == 4;
            case TYPE_DATE:
                return index <= 2;
            case TYPE_DATE_HOUR:
                return index <= 3;
            default:
                return true;
        }
    }

    /** Shows the picker set to time ("yyyy-MM-dd HH:mm"; kept inside the range when the date wheels are shown). */
    public void show(String time) {
        selected.setTime(parse(time, new Date()));
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        // In minute-only mode the range is not applied, so a time outside it keeps its date.
        if (getType() != TYPE_MINUTE) {
            if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
            if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
        }
        // Built once and reused; visibility and ranges are reset on every show.
        if (dialog == null) {
            dialog = build();
        }
        for (int i = 0; i < pickers.length; i++) {
            pickers[i].setVisibility(shown(i) ? NumberPicker.VISIBLE : NumberPicker.GONE);
        }
        // From index 0, so every wheel gets fresh bounds and labels for the new selected value.
        updateWheels(0);
        dialog.show();
    }

    private Dialog build() {
        Dialog d = new Dialog(context);
        d.setCanceledOnTouchOutside(true);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", Color.GRAY, density);
        cancel.setOnClickListener(v -> d.dismiss());
        TextView ok = button("确定", Color.parseColor("#4DB5FF"), density);
        ok.setOnClickListener(v -> {
            d.dismiss();
            // The fields whose wheels are hidden come straight from selected, as show set them
            // from its argument.
            handler.handle(new SimpleDateFormat(PATTERN, Locale.CHINA).format(selected.getTime()), getType());
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        cancel.setGravity(Gravity.START);
        ok.setGravity(Gravity.END);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // A change rewrites its own field and then only the wheels after it, whose bounds may
            // depend on it; the changed wheel keeps its range.
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                setField(index, newVal);
                updateWheels(index + 1);
            });
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView button(String text, int color, float density) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        int padding = (int) (14 * density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Wheel value of a field: months are shown 1..12. */
    private int value(int index) {
        int v = selected.get(FIELDS[index]);
        // Calendar.MONTH runs 0..11, so March is 2 here and 3 on the wheel; setField subtracts the
        // one again.
        return index == 1 ? v + 1 : v;
    }

    private void setField(int index, int wheelValue) {
        int field = FIELDS[index];
        int v = index == 1 ? wheelValue - 1 : wheelValue;
        if (field == Calendar.MONTH) {
            // keep the day inside the new month (31 January to February gives its last day)
            Calendar probe = (Calendar) selected.clone();
            // The probe starts at day 1 so that setting the month cannot roll it into the
            // following month before its length is read.
            probe.set(Calendar.DAY_OF_MONTH, 1);
            probe.set(Calendar.MONTH, v);
            // The day is clamped before the month is set, because the lenient Calendar would turn
            // 31 January set to February 2023 into 3 March.
            selected.set(Calendar.DAY_OF_MONTH, Math.min(selected.get(Calendar.DAY_OF_MONTH), probe.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else if (field == Calendar.YEAR) {
            // Same for the year: 29 February 2024 moved to 2023 becomes 28 February.
            Calendar probe = (Calendar) selected.clone();
            probe.set(Calendar.DAY_OF_MONTH, 1);
            probe.set(Calendar.YEAR, v);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(selected.get(Calendar.DAY_OF_MONTH), probe.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        selected.set(field, v);
    }

    /**
     * Sets the range of the wheels from index `from` on. A wheel is bounded by the range's start
     * (end) only while every shown wheel before it sits on the start's (end's) value.
     */
    private void updateWheels(int from) {
        // Minute-only mode skips the range and pins the year wheel to the selected year; the other
        // wheels keep their full ranges.
        boolean rangeApplies = getType() != TYPE_MINUTE;
        boolean atStart = rangeApplies, atEnd = rangeApplies;
        for (int i = 0; i < FIELDS.length; i++) {
            // The other bounds come from selected as already clamped by earlier iterations, so the
            // day wheel of February 2023 ends at 28.
            int min = i == 1 ? 1 : selected.getActualMinimum(FIELDS[i]);
            int max = i == 1 ? 12 : selected.getActualMaximum(FIELDS[i]);
            if (i == 0 && !rangeApplies) {
                min = max = value(0);
            }
            int startValue = i == 1 ? start.get(FIELDS[i]) + 1 : start.get(FIELDS[i]);
            int endValue = i == 1 ? end.get(FIELDS[i]) + 1 : end.get(FIELDS[i]);
            // Example: start 2023-03-15 10:30 and selected 2023-03 give a day wheel from 15; with
            // selected 2023-04 atStart is already false, so it starts at 1.
            if (atStart) min = Math.max(min, startValue);
            if (atEnd) max = Math.min(max, endValue);
            // An end before the start would put max below min; the wheel then holds the single
            // value min.
            if (max < min) max = min;
            int current = Math.max(min, Math.min(max, value(i)));
            // Pulls selected inside the new bounds, which in turn shapes the later wheels' bounds
            // in this same pass.
            if (current != value(i)) setField(i, current);
            // Earlier wheels are still walked, since clamping and atStart/atEnd depend on them,
            // but their pickers are left untouched.
            if (i >= from) {
                NumberPicker picker = pickers[i];
                // The old labels are dropped first, as the old array may be too short for the new
                // range while min and max change.
                picker.setDisplayedValues(null);
                picker.setMinValue(min);
                picker.setMaxValue(max);
                picker.setValue(current);
                picker.setWrapSelectorWheel(loop);
                String[] labels = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    // The year is shown as is, the rest with two digits and a unit, e.g. month 3
                    // as 03月.
                    labels[v - min] = (i == 0 ? String.valueOf(v) : String.format(Locale.CHINA, "%02d", v)) + UNITS[i];
                }
                picker.setDisplayedValues(labels);
            }
            // Stays true only while every wheel so far sits on the start's value, which is what
            // lets the next wheel be bounded by it.
            atStart = atStart && current == startValue;
            atEnd = atEnd && current == endValue;
        }
    }

    private static Date parse(String time, Date fallback) {
        if (time == null) return fallback;
        try {
            // Tries the full pattern, then date-only text such as 2023-05-01 (read as midnight),
            // then the fallback.
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
            } catch (ParseException e2) {
                return fallback;
            }
        }
    }
}
