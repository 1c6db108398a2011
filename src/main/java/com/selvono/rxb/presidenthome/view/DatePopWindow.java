package com.selvono.rxb.presidenthome.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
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
 * A popup with year / month / day / hour / minute columns bound to the range given at construction
 * ("yyyy-MM-dd HH:mm", a bare day is taken as midnight). It opens on the date its anchor shows
 * ("2023-05-06", "2023-05" or "2023-05-06 10:00"; today when the text is none of these), clipped
 * into the range. Confirming passes the choice to the listener as "yyyy-MM-dd HH:mm" (as "yyyy-MM"
 * for a popup built as a month picker) and closes the popup. showSpecificTime(false) hides hour
 * and minute, showMinute(false) also the day (a month choice).
 */
public class DatePopWindow extends PopupWindow {

    public interface ConfimListener {
        void confim(String date);
    }

    /** ConfimListener under the names the screens use; each receives the same string. */
    public interface DoneInterface extends ConfimListener {
        void init(String date);

        @Override
        default void confim(String date) {
            init(date);
        }
    }

    public interface DateSelectedCallBack extends ConfimListener {
        void onDateSelected(String date);

        @Override
        default void confim(String date) {
            onDateSelected(date);
        }
    }

    public interface Callback extends ConfimListener {
        void onTimeSelected(String date);

        @Override
        default void confim(String date) {
            onTimeSelected(date);
        }
    }

    public interface ResultHandler extends ConfimListener {
        void handle(String date);

        @Override
        default void confim(String date) {
            handle(date);
        }
    }

    private final Context context;
    private final ConfimListener listener;
    private final boolean monthOnly;
    private final View window;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private boolean canAccess;
    private boolean showTime = true;
    private boolean showDay = true;
    private DatePickerView yearPv, monthPv, dayPv, hourPv, minutePv;

    /** `height`: the popup's height (the space below the anchor it drops from), dimmed outside the columns. */
    public DatePopWindow(Context context, int height, String startDate, String endDate, ConfimListener listener) {
        this(context, startDate, endDate, listener, false);
        setHeight(height);
        setBackgroundDrawable(new ColorDrawable(Color.argb(126, 0, 0, 0)));
    }

    public DatePopWindow(Context context, String startDate, String endDate, ConfimListener listener) {
        this(context, startDate, endDate, listener, false);
    }

    /** monthOnly: year and month columns only, and the answer is "yyyy-MM". */
    public DatePopWindow(Context context, String startDate, String endDate, ConfimListener listener, boolean monthOnly) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.monthOnly = monthOnly;
        window = LayoutInflater.from(context).inflate(R.layout.pop_date_selector, null);
        setContentView(window);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Date start = parse(startDate);
        Date end = parse(endDate);
        if (start != null && end != null && !start.after(end)) {
            startCalendar.setTime(start);
            endCalendar.setTime(end);
            canAccess = true;
        }
        initView();
        if (monthOnly) showDay = false;
        applyVisibility();
    }

    private static Date parse(String text) {
        if (text == null) return null;
        String t = text.trim();
        String[] patterns = {"yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};
        for (String p : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(p, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(t);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private void initView() {
        yearPv = window.findViewById(R.id.year_pv);
        monthPv = window.findViewById(R.id.month_pv);
        dayPv = window.findViewById(R.id.day_pv);
        hourPv = window.findViewById(R.id.hour_pv);
        minutePv = window.findViewById(R.id.minute_pv);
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
        TextView cancel = window.findViewById(R.id.tv_cancel);
        TextView confirm = window.findViewById(R.id.tv_confirm);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            String pattern = monthOnly ? "yyyy-MM" : "yyyy-MM-dd HH:mm";
            String date = new SimpleDateFormat(pattern, Locale.CHINA).format(selected.getTime());
            if (listener != null) listener.confim(date);
            dismiss();
        });
        // a tap on the dimmed part below the columns closes the popup
        window.setOnClickListener(v -> dismiss());
        window.findViewById(R.id.linear_root).setOnClickListener(v -> { });
    }

    private void pick(int field, String text) {
        int value = Integer.parseInt(text);
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, field == Calendar.MONTH ? value - 1 : value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
        rebuild();
    }

    /** Opens on the anchor's date; nothing opens when the range given at construction was invalid. */
    @Override
    public void showAsDropDown(View anchor) {
        if (!prepare(anchor)) return;
        super.showAsDropDown(anchor);
    }

    public void showAtCenter(View anchor, View parent) {
        if (!prepare(anchor)) return;
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private boolean prepare(View anchor) {
        if (!canAccess) return false;
        Date date = null;
        if (anchor instanceof TextView) {
            CharSequence text = ((TextView) anchor).getText();
            // "2023-05 月", "2023年05月" and the like: only digits and '-' count, "~" ends the date
            String s = text == null ? "" : text.toString().split("~")[0].replaceAll("[^0-9-: ]", "").trim();
            date = parse(s);
        }
        selected.setTime(date != null ? date : new Date());
        if (selected.before(startCalendar)) selected.setTime(startCalendar.getTime());
        if (selected.after(endCalendar)) selected.setTime(endCalendar.getTime());
        rebuild();
        return true;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setBackgroundAlpha(0.6f);
    }

    @Override
    public void dismiss() {
        if (!isShowing()) return;
        super.dismiss();
        setBackgroundAlpha(1f);
    }

    private void setBackgroundAlpha(float alpha) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) c).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) c).getWindow().setAttributes(lp);
        }
    }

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

    /** false: year and month only; true: the day column again. */
    public void showMinute(boolean show) {
        showDay = show && !monthOnly;
        applyVisibility();
    }

    public void setIsLoop(boolean isLoop) {
        yearPv.setIsLoop(isLoop);
        monthPv.setIsLoop(isLoop);
        dayPv.setIsLoop(isLoop);
        hourPv.setIsLoop(isLoop);
        minutePv.setIsLoop(isLoop);
    }

    public void onDestory() {
        dismiss();
        yearPv.onDestory();
        monthPv.onDestory();
        dayPv.onDestory();
        hourPv.onDestory();
        minutePv.onDestory();
    }
}
