package com.selvono.rxb.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selvono.rxb.R;
import com.selvono.rxb.view.DatePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A bottom dialog with year / month / day / hour / minute columns, bound to the range given at
 * construction ("yyyy-MM-dd HH:mm"; a bare "yyyy-MM-dd" is taken as midnight). show(time, tag)
 * opens it on `time` (clipped into the range); confirming hands the choice to the ResultHandler as
 * "yyyy-MM-dd HH:mm" together with the tag. showSpecificTime(false) hides the hour and minute
 * columns, showMinute(false) also the day column (a month picker); hidden columns keep the values
 * they were opened with.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time, int tag);
    }

    /** The same answer under another name: onTimeSelected receives what handle would. */
    public interface Callback extends ResultHandler {
        void onTimeSelected(String time, int tag);

        @Override
        default void handle(String time, int tag) {
            onTimeSelected(time, tag);
        }
    }

    /** The columns, as bits: DateDurationPopWindow combines them into a mask. */
    public enum SCROLL_TYPE {
        HOUR(1), MINUTE(2), DAY(4);

        public final int value;

        SCROLL_TYPE(int value) {
            this.value = value;
        }
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private boolean canAccess;
    private boolean showTime = true;
    private boolean showDay = true;
    private int tag;
    private Dialog dialog;
    private DatePickerView yearPv, monthPv, dayPv, hourPv, minutePv;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        Date start = parseBound(startDate);
        Date end = parseBound(endDate);
        if (start != null && end != null && !start.after(end)) {
            startCalendar.setTime(start);
            endCalendar.setTime(end);
            canAccess = true;
            initDialog();
        }
    }

    /** `mode` names the caller's use of the picker; it does not change the columns. */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate, String mode) {
        this(context, resultHandler, startDate, endDate);
    }

    /** True when `date` is a date of `pattern` (strict: "2020-02-30" is not). */
    public static boolean isValidDate(String date, String pattern) {
        if (date == null || pattern == null) return false;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    static Date parseBound(String text) {
        if (text == null) return null;
        String[] patterns = {FORMAT, "yyyy-MM-dd", "yyyy-MM"};
        for (String p : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(p, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private void initDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_date_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        yearPv = dialog.findViewById(R.id.year_pv);
        monthPv = dialog.findViewById(R.id.month_pv);
        dayPv = dialog.findViewById(R.id.day_pv);
        hourPv = dialog.findViewById(R.id.hour_pv);
        minutePv = dialog.findViewById(R.id.minute_pv);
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
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        TextView confirm = dialog.findViewById(R.id.tv_select);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            String time = new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime());
            dialog.dismiss();
            if (handler != null) handler.handle(time, tag);
        });
        applyVisibility();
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

    public void show(String time) {
        show(time, 0);
    }

    public void show(String time, int tag) {
        if (!canAccess) return;
        this.tag = tag;
        Date date = parseBound(time);
        selected.setTime(date != null ? date : startCalendar.getTime());
        if (selected.before(startCalendar)) selected.setTime(startCalendar.getTime());
        if (selected.after(endCalendar)) selected.setTime(endCalendar.getTime());
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        rebuild();
        dialog.show();
    }

    /** Fills each column with the values the range allows around the current choice. */
    private void rebuild() {
        int y = selected.get(Calendar.YEAR);
        int sy = startCalendar.get(Calendar.YEAR), ey = endCalendar.get(Calendar.YEAR);
        y = clamp(y, sy, ey);
        boolean atStartY = y == sy, atEndY = y == ey;
        int m = clamp(selected.get(Calendar.MONTH) + 1,
                atStartY ? startCalendar.get(Calendar.MONTH) + 1 : 1,
                atEndY ? endCalendar.get(Calendar.MONTH) + 1 : 12);
        boolean atStartM = atStartY && m == startCalendar.get(Calendar.MONTH) + 1;
        boolean atEndM = atEndY && m == endCalendar.get(Calendar.MONTH) + 1;
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(y, m - 1, 1);
        int dMin = atStartM ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1;
        int dMax = atEndM ? endCalendar.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int d = clamp(selected.get(Calendar.DAY_OF_MONTH), dMin, dMax);
        boolean atStartD = atStartM && d == dMin;
        boolean atEndD = atEndM && d == dMax;
        int hMin = atStartD ? startCalendar.get(Calendar.HOUR_OF_DAY) : 0;
        int hMax = atEndD ? endCalendar.get(Calendar.HOUR_OF_DAY) : 23;
        int h = clamp(selected.get(Calendar.HOUR_OF_DAY), hMin, hMax);
        boolean atStartH = atStartD && h == hMin;
        boolean atEndH = atEndD && h == hMax;
        int minMin = atStartH ? startCalendar.get(Calendar.MINUTE) : 0;
        int minMax = atEndH ? endCalendar.get(Calendar.MINUTE) : 59;
        int min = clamp(selected.get(Calendar.MINUTE), minMin, minMax);
        selected.set(y, m - 1, d, h, min);

        fill(yearPv, sy, ey, y, false);
        fill(monthPv, atStartY ? startCalendar.get(Calendar.MONTH) + 1 : 1, atEndY ? endCalendar.get(Calendar.MONTH) + 1 : 12, m, true);
        fill(dayPv, dMin, dMax, d, true);
        fill(hourPv, hMin, hMax, h, true);
        fill(minutePv, minMin, minMax, min, true);
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private static void fill(DatePickerView view, int from, int to, int current, boolean twoDigits) {
        List<String> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(twoDigits && i < 10 ? "0" + i : String.valueOf(i));
        }
        view.setData(values);
        view.setSelected(current - from);
        view.setCanScroll(values.size() > 1);
    }

    private void applyVisibility() {
        if (dialog == null) return;
        dayPv.setVisibility(showDay ? View.VISIBLE : View.GONE);
        int time = showDay && showTime ? View.VISIBLE : View.GONE;
        hourPv.setVisibility(time);
        minutePv.setVisibility(time);
    }

    /** Shows or hides the hour and minute columns. */
    public void showSpecificTime(boolean show) {
        showTime = show;
        applyVisibility();
    }

    /** false: year and month only; true: the day column again (hours as showSpecificTime set). */
    public void showMinute(boolean show) {
        showDay = show;
        applyVisibility();
    }

    public void setIsLoop(boolean isLoop) {
        if (!canAccess) return;
        yearPv.setIsLoop(isLoop);
        monthPv.setIsLoop(isLoop);
        dayPv.setIsLoop(isLoop);
        hourPv.setIsLoop(isLoop);
        minutePv.setIsLoop(isLoop);
    }

    public void onDestory() {
        if (dialog == null) return;
        if (dialog.isShowing()) dialog.dismiss();
        yearPv.onDestory();
        monthPv.onDestory();
        dayPv.onDestory();
        hourPv.onDestory();
        minutePv.onDestory();
    }
}
