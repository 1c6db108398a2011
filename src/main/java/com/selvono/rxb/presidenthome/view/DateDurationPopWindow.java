/*
 * Shows a popup for picking a date or a date range within two bounds. It uses two rows of
 * year/month/day wheels: the "first" wheels drive firstSelectedCalender (the start) and the other
 * wheels drive selectedCalender (the end). A constructor inflates the layout and calls
 * customDatePicker, which parses the bounds and binds the wheels. A show method must then run: it
 * fills the wheel lists from the bounds (initParameter, initTimer), attaches select listeners and
 * preselects the dates read from the anchor TextView. Confirm hands both calendars as yyyy-MM-dd
 * strings to the ConfimListener, and a radio group switches between single-day, single-month and
 * range modes.
 */
package com.selvono.rxb.presidenthome.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lljjcoder.utils.utils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.util.CustomDatePicker;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.DatePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Implements OnClickListener itself so the cancel and confirm views share one onClick handler.
 */
public class DateDurationPopWindow extends PopupWindow implements View.OnClickListener {
    private int mimeType;
    private static final int MAX_MONTH = 12;
    private static final int MIN_MINUTE = 0;
    private static final int MAX_HOUR = 23;
    private static final int MIN_HOUR = 0;
    private static final int MAX_MINUTE = 59;
    private View window;
    private View rootView;
    private DatePickerView year_pv;
    private DatePickerView month_pv;
    private DatePickerView day_pv;
    private DatePickerView year_first_pv;
    private DatePickerView month_first_pv;
    private DatePickerView day_first_pv;
    private View cancleView;
    private View conFimView;
    private ArrayList<String> year;
    private ArrayList<String> month;
    private ArrayList<String> day;
    private ArrayList<String> first_year;
    private ArrayList<String> first_month;
    private ArrayList<String> first_day;
    /**
     * Starts as the sum of the HOUR and MINUTE scroll values; disScrollUnit either resets it to
     * that sum or XOR-toggles values into it.
     */
    private int scrollUnits = CustomDatePicker.SCROLL_TYPE.HOUR.value + CustomDatePicker.SCROLL_TYPE.MINUTE.value;
    /**
     * End date being edited, driven by year_pv, month_pv and day_pv; onClick sends it as the
     * second confim argument.
     */
    private Calendar selectedCalender;
    /**
     * Start date being edited, driven by the *_first_pv wheels and sent as the first confim
     * argument; it stays null when customDatePicker rejected its input, which onClick checks.
     */
    private Calendar firstSelectedCalender;
    /**
     * Bounds parsed from the constructor strings or from updateDuringTime; initParameter splits
     * them into fields that every wheel list is built from.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Set true only when customDatePicker accepted both bounds; a non-date anchor text in
     * showAsDropDown clears it, and setSelectedTime, setIsLoop, showMinute and showSpecificTime
     * return early while it is false.
     */
    private boolean canAccess = false;
    /**
     * Filled by initParameter with months 1-based (January is 1), so they compare directly with
     * the wheel text.
     */
    private int startYear, startMonth, startDay, startHour, startMinute;
    private int endYear, endMonth, endDay, endHour, endMinute;
    /**
     * Marks the coarsest unit in which start and end differ; initTimer reads them through an
     * else-if chain from year downward.
     */
    private boolean spanYear, spanMon, spanDay, spanHour, spanMin;
    private Context context;
    private Animation animationIn;
    private Animation animationOut;
    private RadioButton mRadioDay;
    private RadioGroup mRadioGroup;
    private ConfimListener confimClickListener;
    /**
     * Both are shown only in range mode; the radio listener and setShowRadio hide them for day and
     * month modes.
     */
    private View tv_divider;
    private View ll_end;

    /**
     * Receives the chosen start and end as yyyy-MM-dd strings from onClick, and only after the
     * range-mode order check passes.
     */
    public interface ConfimListener {
        void confim(String start, String end);
    }

    /** ConfimListener under the name UnconfirmedParentActivity uses. */
    public interface ResultHandler extends ConfimListener {
        void handle(String start, String end);

        /**
         * Because confim has a default body, handle is ResultHandler's only abstract method, so a
         * lambda can implement it and still be used as a ConfimListener.
         */
        @Override
        default void confim(String start, String end) {
            handle(start, end);
        }
    }

    /**
     * Fixed-height variant: the popup, the inflated view and linear_root all take hight, the width
     * is the screen width, and the background is black at alpha 126 of 255.
     */
    public DateDurationPopWindow(Context context, int hight, String startDate, String endDate, ConfimListener linstener) {
        this.context = context;
        confimClickListener = linstener;
        window = LayoutInflater.from(context.getApplicationContext()).inflate(
                R.layout.pop_date_duration_selector, null);
        this.setContentView(window);
        this.setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(ScreenUtils.getScreenWidth(context));
        this.setHeight(hight);

        window.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        window.getLayoutParams().height = hight;
        this.setAnimationStyle(R.style.WindowStyle);

        this.setFocusable(true);// 获取焦点
        this.setOutsideTouchable(false);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(Color.argb(126, 0, 0, 0)));
        animationIn = AnimationUtils.loadAnimation(context.getApplicationContext(),
                R.anim.photo_album_show);
        animationOut = AnimationUtils.loadAnimation(context.getApplicationContext(),
                R.anim.photo_album_dismiss);
        // initPopWindow runs before customDatePicker, so cancel and confirm are wired even if the
        // bounds are rejected and the wheels are never bound.
        initPopWindow(hight);
        customDatePicker(startDate, endDate);
    }

    /**
     * Variant without a fixed height: the size comes from the layout's MATCH_PARENT/WRAP_CONTENT
     * params, and no background drawable is set here.
     */
    public DateDurationPopWindow(Context context, String startDate, String endDate, ConfimListener linstener) {
        this.context = context;
        confimClickListener = linstener;
        window = LayoutInflater.from(context.getApplicationContext()).inflate(
                R.layout.pop_date_duration_selector, null);
        this.setContentView(window);
        this.setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        window.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        this.setAnimationStyle(R.style.WindowStyle);

        this.setFocusable(true);// 获取焦点
        this.setOutsideTouchable(false);
        this.update();
        animationIn = AnimationUtils.loadAnimation(context.getApplicationContext(),
                R.anim.photo_album_show);
        animationOut = AnimationUtils.loadAnimation(context.getApplicationContext(),
                R.anim.photo_album_dismiss);
        initPopWindow();
        customDatePicker(startDate, endDate);
    }


    /**
     * Both strings must match yyyy-MM-dd HH:mm, e.g. "2021-03-10 08:00". If either fails, the
     * method returns with canAccess false and the calendars null, and the show methods then
     * display the popup without filling the wheels.
     */
    public void customDatePicker(String start, String end) {
        if (!(CustomDatePicker.isValidDate(start, "yyyy-MM-dd HH:mm") && CustomDatePicker.isValidDate(end, "yyyy-MM-dd HH:mm"))) {
            return;
        }
        canAccess = true;
        selectedCalender = Calendar.getInstance();
        firstSelectedCalender = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // On a ParseException the error is only printed, and a calendar not yet set keeps the
        // current time from Calendar.getInstance().
        try {
            startCalendar.setTime(outFormat.parse(start));
            endCalendar.setTime(outFormat.parse(end));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Runs after the calendars exist, binding the wheels and the radio group from the inflated
        // window.
        initView();
    }

    private void initView() {
        year_pv = (DatePickerView) window.findViewById(R.id.year_pv);
        // Each wheel is labelled with its unit character for year, month or day.
        year_pv.setType("年");
        month_pv = (DatePickerView) window.findViewById(R.id.month_pv);
        month_pv.setType("月");
        day_pv = (DatePickerView) window.findViewById(R.id.day_pv);
        day_pv.setType("日");
        year_first_pv = (DatePickerView) window.findViewById(R.id.year_first_pv);
        year_first_pv.setType("年");
        month_first_pv = (DatePickerView) window.findViewById(R.id.month_first_pv);
        month_first_pv.setType("月");
        day_first_pv = (DatePickerView) window.findViewById(R.id.day_first_pv);
        day_first_pv.setType("日");
        mRadioGroup = window.findViewById(R.id.radio_group);
        // Day mode shows only the start row with its day column, month mode also hides that day
        // column, and range mode shows both rows. The listener reads tv_divider and ll_end, which
        // are assigned just below; this works because it only runs on a later check change.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_day:
                        tv_divider.setVisibility(View.GONE);
                        ll_end.setVisibility(View.GONE);
                        day_first_pv.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_month:
                        tv_divider.setVisibility(View.GONE);
                        ll_end.setVisibility(View.GONE);
                        day_first_pv.setVisibility(View.GONE);
                        break;
                    case R.id.radio_range:
                        tv_divider.setVisibility(View.VISIBLE);
                        ll_end.setVisibility(View.VISIBLE);
                        day_first_pv.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        mRadioDay = window.findViewById(R.id.radio_day);
        tv_divider = window.findViewById(R.id.tv_divider);
        ll_end = window.findViewById(R.id.ll_end);
    }

    /**
     * Forwards teardown to all six wheels, so initView must have bound them.
     */
    public void onDestory() {
        year_pv.onDestory();
        month_pv.onDestory();
        day_pv.onDestory();
        year_first_pv.onDestory();
        month_first_pv.onDestory();
        day_first_pv.onDestory();
    }

    public void initPopWindow(int hight) {
        rootView = window.findViewById(R.id.linear_root);
        cancleView = window.findViewById(R.id.tv_cancel);
        conFimView = window.findViewById(R.id.tv_confirm);
        cancleView.setOnClickListener(this);
        conFimView.setOnClickListener(this);
        // Forces linear_root to hight so the content fills the fixed-height popup.
        rootView.getLayoutParams().height = hight;
    }

    public void initPopWindow() {
        rootView = window.findViewById(R.id.linear_root);
        cancleView = window.findViewById(R.id.tv_cancel);
        conFimView = window.findViewById(R.id.tv_confirm);
        cancleView.setOnClickListener(this);
        conFimView.setOnClickListener(this);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (anchor instanceof TextView) {
            TextView temp = (TextView) anchor;
            String date = temp.getText().toString();
            // Matches runs of characters other than digits and '-', so replaceAll leaves only
            // digits and hyphens; the zero-length matches remove nothing.
            Pattern pattern = Pattern.compile("([^0-9-]){0,}");
            if (canAccess) {
                date = pattern.matcher(date).replaceAll("");
                if (date.length() == 7 && CustomDatePicker.isValidDate(date, "yyyy-MM")) {
                    date += "-01";
                }
                if (CustomDatePicker.isValidDate(date, "yyyy-MM-dd")) {
                    // The wheels are rebuilt only when start is strictly before end; otherwise the
                    // popup shows whatever the wheels held before.
                    if (startCalendar.getTime().getTime() < endCalendar.getTime().getTime()) {
                        canAccess = true;
                        initParameter();
                        initTimer();
                        addListener();
                        setSelectedTime(date);
                    }
                } else {
                    // A non-date anchor text clears canAccess, so later calls on this instance
                    // skip the wheel setup.
                    canAccess = false;
                }
            }
            super.showAsDropDown(anchor);
            // The content view runs the photo_album_show animation on top of the window animation
            // style.
            window.startAnimation(animationIn);
        }

    }

    /**
     * Range entry point: the anchor text is split on '~' into parts, each normalized to
     * yyyy-MM-dd. Unlike showAsDropDown, an invalid part or a start after end returns without
     * showing the popup at all.
     */
    public void showAtCenter(View anchor, View parent) {
        if (anchor instanceof TextView) {
            TextView temp = (TextView) anchor;
            String date = temp.getText().toString();
            Pattern pattern = Pattern.compile("([^0-9-]){0,}");
            String[] dates = date.split("~");
            //判断是否能访问日期所用参数
            if (canAccess) {
                for (int i = 0; i < dates.length; i++) {
                    String s = pattern.matcher(dates[i]).replaceAll("");
                    // A length of 4 is a bare year ("2021" -> "2021-01-01"), 5 is month-day with
                    // the current year prefixed ("03-10" -> that year plus "-03-10"), and 7 is
                    // yyyy-MM given day 01.
                    if (s.length() == 4)
                        s += "-01-01";
                    else if (s.length() == 5)
                        s = Calendar.getInstance().get(Calendar.YEAR) + "-" + s;
                    else if (s.length() == 7 && CustomDatePicker.isValidDate(s, "yyyy-MM")) {
                        s += "-01";
                    }
                    // Normalized parts are written back into dates so setSelectedTime receives
                    // them.
                    dates[i] = s;
                    if (!CustomDatePicker.isValidDate(s, "yyyy-MM-dd")) {
                        return;
                    }
                }
                // Equal bounds pass this check, whereas showAsDropDown needs start strictly before
                // end.
                if (startCalendar.getTime().getTime() > endCalendar.getTime().getTime())
                    return;
                canAccess = true;
                initParameter();
                initTimer();
                addListener();
                // One part selects the same date on both rows; two parts select the start on the
                // first row and the end on the second.
                setSelectedTime(dates);
            } else {
                canAccess = false;
            }
        }
        // Goes through the overridden showAtLocation, which also runs the entry animation and
        // lowers the background alpha.
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        window.startAnimation(animationIn);
        // Paired with the 1f call in dismiss.
        utils.setBackgroundAlpha(context, 0.6f);
    }

    @Override
    public void dismiss() {
        // Returning when the popup is not showing keeps a repeated call from restarting the exit
        // animation.
        if (!isShowing()) {
            return;
        }
        // The real dismissal happens in onAnimationEnd, so the popup stays up for the length of
        // photo_album_dismiss, while the background alpha is restored at once.
        window.startAnimation(animationOut);
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // On API 16 and below the dismissal is posted through dismiss4Pop instead of
                // running inside the animation callback.
                if (Build.VERSION.SDK_INT <= 16) {
                    dismiss4Pop();
                } else {
                    DateDurationPopWindow.super.dismiss();
                }
            }
        });
        utils.setBackgroundAlpha(context, 1f);
    }

    private void dismiss4Pop() {
        // new Handler() binds to the Looper of the calling thread, the one delivering the
        // animation callback, so super.dismiss runs on a later turn of that loop.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                DateDurationPopWindow.super.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // firstSelectedCalender is null only when customDatePicker rejected the bounds, so
                // confirm then just closes the popup.
                if (firstSelectedCalender == null) {
                    dismiss();
                    break;
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date firstData = firstSelectedCalender.getTime(), endData = selectedCalender.getTime();
                // Only range mode checks the order, and it needs the end strictly after the start:
                // the same day on both rows shows the toast and keeps the popup open. Day and
                // month modes still pass selectedCalender as the end.
                if (mRadioGroup.getCheckedRadioButtonId() == R.id.radio_range)
                    if (!endData.after(firstData)) {
                        ToastUtil.INSTANCE.showShort(context, "开始时间不能大于结束时间");
                        break;
                    }
                // The format drops the time, so a start of 2021-03-10 08:00 is sent as
                // "2021-03-10".
                confimClickListener.confim(sdf.format(firstSelectedCalender.getTime()), sdf.format(selectedCalender.getTime()));
                dismiss();
                break;
        }
    }

    /**
     * Replaces only the bounds, in the same format as customDatePicker; the wheel lists are
     * rebuilt from them on the next showAsDropDown or showAtCenter, which call initParameter and
     * initTimer. The calendars must already exist.
     */
    public void updateDuringTime(String start, String end) {
        SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            startCalendar.setTime(outFormat.parse(start));
            endCalendar.setTime(outFormat.parse(end));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the mode selector visible in day mode. The end views are hidden directly because the
     * group's listener does not fire when radio_day was already checked.
     */
    public void setShowRadio() {
        mRadioGroup.setVisibility(View.VISIBLE);
        mRadioDay.setChecked(true);
        tv_divider.setVisibility(View.GONE);
        ll_end.setVisibility(View.GONE);
    }

    /**
     * 初始化参数
     */
    private void initParameter() {
        startYear = startCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so +1 turns March from 2 into 3 to match the wheel text.
        startMonth = startCalendar.get(Calendar.MONTH) + 1;
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        startMinute = startCalendar.get(Calendar.MINUTE);

        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH) + 1;
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        endMinute = endCalendar.get(Calendar.MINUTE);

        // Each flag is true only if the coarser one before it is false, e.g. 2021-03-10 to
        // 2021-03-25 gives spanYear false, spanMon false and spanDay true. spanDay does not test
        // spanYear, so it can also be true across years; initTimer's else-if order lets spanYear
        // win.
        spanYear = startYear != endYear;
        spanMon = !spanYear && startMonth != endMonth;
        spanDay = !spanMon && startDay != endDay;
        spanHour = !spanDay && startHour != endHour;
        spanMin = !spanHour && startMinute != endMinute;

        // Both selections start at the lower bound, matching the index 0 that loadComponent
        // selects on every wheel.
        selectedCalender.setTime(startCalendar.getTime());
        firstSelectedCalender.setTime(startCalendar.getTime());
    }

    /**
     * 初始化时间控件
     */
    private void initTimer() {
        // Builds the first lists from the lower bound up to the unit that spans. For example,
        // spanYear for 2021-11-20 to 2023-02-01 gives years 2021-2023, months 11-12 and days
        // 20-30, on both rows.
        initArrayList();
        if (spanYear) {
            for (int i = startYear; i <= endYear; i++) {
                year.add(String.valueOf(i));
                first_year.add(String.valueOf(i));
            }
            for (int i = startMonth; i <= MAX_MONTH; i++) {
                month.add(formatTimeUnit(i));
                first_month.add(formatTimeUnit(i));
            }
            for (int i = startDay; i <= startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                day.add(formatTimeUnit(i));
                first_day.add(formatTimeUnit(i));
            }
        } else if (spanMon) {
            first_year.add(String.valueOf(startYear));
            year.add(String.valueOf(startYear));
            for (int i = startMonth; i <= endMonth; i++) {
                month.add(formatTimeUnit(i));
                first_month.add(formatTimeUnit(i));
            }
            for (int i = startDay; i <= startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                day.add(formatTimeUnit(i));
                first_day.add(formatTimeUnit(i));
            }
        } else if (spanDay) {
            year.add(String.valueOf(startYear));
            first_year.add(String.valueOf(startYear));
            month.add(formatTimeUnit(startMonth));
            first_month.add(formatTimeUnit(startMonth));
            for (int i = startDay; i <= endDay; i++) {
                day.add(formatTimeUnit(i));
                first_day.add(formatTimeUnit(i));
            }
        } else if (spanHour) {
            year.add(String.valueOf(startYear));
            month.add(formatTimeUnit(startMonth));
            day.add(formatTimeUnit(startDay));
        } else if (spanMin) {
            year.add(String.valueOf(startYear));
            month.add(formatTimeUnit(startMonth));
            day.add(formatTimeUnit(startDay));
        }
        loadComponent();
    }

    /**
     * 格式化时间单位（小于10前面加0）
     */
    private String formatTimeUnit(int timeUnit) {
        // Zero-pads to two digits: 7 becomes "07" and 12 stays "12", matching the parts of
        // yyyy-MM-dd text passed to setSelected.
        return timeUnit < 10 ? "0" + String.valueOf(timeUnit) : String.valueOf(timeUnit);
    }

    /**
     * The same list objects live as long as the popup and are cleared on each rebuild; these are
     * the objects handed to the wheels by setData.
     */
    private void initArrayList() {
        if (year == null)
            year = new ArrayList<>();
        if (month == null)
            month = new ArrayList<>();
        if (day == null)
            day = new ArrayList<>();
        year.clear();
        month.clear();
        day.clear();
        if (first_year == null)
            first_year = new ArrayList<>();
        if (first_month == null)
            first_month = new ArrayList<>();
        if (first_day == null)
            first_day = new ArrayList<>();
        first_year.clear();
        first_month.clear();
        first_day.clear();
    }

    /**
     * Selects index 0 on every wheel, which is the lower bound set by initParameter, then
     * refreshes which wheels may scroll.
     */
    private void loadComponent() {
        year_pv.setData(year);
        month_pv.setData(month);
        day_pv.setData(day);
        year_pv.setSelected(0);
        month_pv.setSelected(0);
        day_pv.setSelected(0);
        year_first_pv.setData(first_year);
        month_first_pv.setData(first_month);
        day_first_pv.setData(first_day);
        year_first_pv.setSelected(0);
        month_first_pv.setSelected(0);
        day_first_pv.setSelected(0);
        executeScroll();
    }

    /**
     * Each wheel writes its value into its own row's calendar. Year wheels then rebuild the month
     * list, which later rebuilds the days; month wheels rebuild the day list; day wheels only set
     * the day.
     */
    private void addListener() {
        year_pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedCalender.set(Calendar.YEAR, Integer.parseInt(text));
                monthChange();
            }
        });
        year_first_pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                firstSelectedCalender.set(Calendar.YEAR, Integer.parseInt(text));
                firstMonthChange();
            }
        });
        month_pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // The day is reset to 1 before the month changes, so a lenient Calendar holding
                // day 31 does not roll into the following month when moved to a 30-day month.
                selectedCalender.set(Calendar.DAY_OF_MONTH, 1);
                selectedCalender.set(Calendar.MONTH, Integer.parseInt(text) - 1);
                dayChange();
            }
        });
        month_first_pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                firstSelectedCalender.set(Calendar.DAY_OF_MONTH, 1);
                firstSelectedCalender.set(Calendar.MONTH, Integer.parseInt(text) - 1);
                firstDayChange();
            }
        });
        day_pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
            }
        });
        day_first_pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                firstSelectedCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
            }
        });
    }


    /**
     * Day range for the start row: from startDay in the start month, up to endDay in the end
     * month, otherwise the whole month; the start-month test is checked first.
     */
    private void firstDayChange() {
        first_day.clear();
        int firstSelectedYear = firstSelectedCalender.get(Calendar.YEAR);
        int firstSelectedMonth = firstSelectedCalender.get(Calendar.MONTH) + 1;
        if (firstSelectedYear == startYear && firstSelectedMonth == startMonth) {
            for (int i = startDay; i <= firstSelectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH); i++)
                first_day.add(formatTimeUnit(i));
        } else if (firstSelectedYear == endYear && firstSelectedMonth == endMonth) {
            for (int i = 1; i <= endDay; i++)
                first_day.add(formatTimeUnit(i));
        } else {
            for (int i = 1; i <= firstSelectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH); i++)
                first_day.add(formatTimeUnit(i));
        }
        // Keeps the old index where it still fits, else moves to the last entry: index 30 (day 31)
        // on a 28-entry list from 1 becomes 27, i.e. day 28.
        int pos = day_first_pv.getCurrentSelected();
        while (first_day.size() < pos + 1) {
            pos--;
        }
        // The calendar takes the list value before setData, so it agrees with the wheel even when
        // the index was clamped.
        firstSelectedCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(first_day.get(pos)));
        day_first_pv.setData(first_day);
        day_first_pv.setSelected(pos);
        executeAnimator(day_first_pv);
    }

    /**
     * Month range for the start row: from startMonth in the start year, up to endMonth in the end
     * year, otherwise 1-12; the start-year test is checked first.
     */
    private void firstMonthChange() {
        first_month.clear();
        firstSelectedCalender.get(Calendar.MONTH);
        int selectedYear = firstSelectedCalender.get(Calendar.YEAR);
        if (selectedYear == startYear) {
            for (int i = startMonth; i <= MAX_MONTH; i++)
                first_month.add(formatTimeUnit(i));
        } else if (selectedYear == endYear) {
            for (int i = 1; i <= endMonth; i++)
                first_month.add(formatTimeUnit(i));
        } else {
            for (int i = 1; i <= MAX_MONTH; i++)
                first_month.add(formatTimeUnit(i));
        }
        int pos = month_first_pv.getCurrentSelected();
        while (first_month.size() < pos + 1) {
            pos--;
        }
        firstSelectedCalender.set(Calendar.MONTH, Integer.parseInt(first_month.get(pos)) - 1);
        month_first_pv.setData(first_month);
        month_first_pv.setSelected(pos);
        executeAnimator(month_first_pv);
        // The day list is rebuilt 100 ms later on the wheel's message queue, from the month just
        // written into firstSelectedCalender.
        month_first_pv.postDelayed(new Runnable() {
            @Override
            public void run() {
                firstDayChange();
            }
        }, 100);
    }

    /**
     * Same steps as firstMonthChange, applied to the end row and selectedCalender.
     */
    private void monthChange() {
        month.clear();
        selectedCalender.get(Calendar.MONTH);
        int selectedYear = selectedCalender.get(Calendar.YEAR);
        if (selectedYear == startYear) {
            for (int i = startMonth; i <= MAX_MONTH; i++)
                month.add(formatTimeUnit(i));
        } else if (selectedYear == endYear) {
            for (int i = 1; i <= endMonth; i++)
                month.add(formatTimeUnit(i));
        } else {
            for (int i = 1; i <= MAX_MONTH; i++)
                month.add(formatTimeUnit(i));
        }
        int pos = month_pv.getCurrentSelected();
        while (month.size() < pos + 1) {
            pos--;
        }
        selectedCalender.set(Calendar.MONTH, Integer.parseInt(month.get(pos)) - 1);
        month_pv.setData(month);
        month_pv.setSelected(pos);
        executeAnimator(month_pv);
        month_pv.postDelayed(new Runnable() {
            @Override
            public void run() {
                dayChange();
            }
        }, 100);
    }

    /**
     * Same steps as firstDayChange, applied to the end row and selectedCalender; year changes
     * reach it through monthChange's delayed post.
     */
    private void dayChange() {
        day.clear();
        int selectedYear = selectedCalender.get(Calendar.YEAR);
        int selectedMonth = selectedCalender.get(Calendar.MONTH) + 1;
        if (selectedYear == startYear && selectedMonth == startMonth) {
            for (int i = startDay; i <= selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH); i++)
                day.add(formatTimeUnit(i));
        } else if (selectedYear == endYear && selectedMonth == endMonth) {
            for (int i = 1; i <= endDay; i++)
                day.add(formatTimeUnit(i));
        } else {
            for (int i = 1; i <= selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH); i++)
                day.add(formatTimeUnit(i));
        }
        int pos = day_pv.getCurrentSelected();
        while (day.size() < pos + 1) {
            pos--;
        }
        selectedCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day.get(pos)));
        day_pv.setData(day);
        day_pv.setSelected(pos);
        executeAnimator(day_pv);
    }


    /**
     * Pulses a wheel for 200 ms, taking alpha 1 -> 0 -> 1 while scaling to 1.3 and back, each time
     * its list is replaced.
     */
    private void executeAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f)
        );
        animator.setDuration(200);
        animator.start();
    }

    private void executeScroll() {
        // Year and day wheels scroll only with more than one entry; month wheels always scroll.
        year_pv.setCanScroll(year.size() > 1);
        month_pv.setCanScroll(true);
        day_pv.setCanScroll(day.size() > 1);
        year_first_pv.setCanScroll(first_year.size() > 1);
        month_first_pv.setCanScroll(true);
        day_first_pv.setCanScroll(first_day.size() > 1);
    }

    /**
     * With no arguments, scrollUnits is reset to HOUR plus MINUTE; otherwise each type's value is
     * XORed in, so applying the same type twice restores the earlier value. Returns the new value.
     */
    private int disScrollUnit(CustomDatePicker.SCROLL_TYPE... scroll_types) {
        if (scroll_types == null || scroll_types.length == 0) {
            scrollUnits = CustomDatePicker.SCROLL_TYPE.HOUR.value + CustomDatePicker.SCROLL_TYPE.MINUTE.value;
        } else {
            for (CustomDatePicker.SCROLL_TYPE scroll_type : scroll_types)
                scrollUnits = scrollUnits ^ scroll_type.value;
        }
        return scrollUnits;
    }

    /**
     * Passing false toggles DAY, HOUR and MINUTE in scrollUnits and hides the end day wheel; true
     * only resets scrollUnits and leaves day_pv's visibility as it was.
     */
    public void showMinute(boolean isShowMinute) {
        if (!canAccess)
            return;
        if (isShowMinute) {
            disScrollUnit();
        } else {
            disScrollUnit(CustomDatePicker.SCROLL_TYPE.DAY, CustomDatePicker.SCROLL_TYPE.HOUR, CustomDatePicker.SCROLL_TYPE.MINUTE);
            day_pv.setVisibility(View.GONE);
        }
    }

    /**
     * Passing false toggles HOUR and MINUTE in scrollUnits and makes the end day wheel visible
     * again; true only resets scrollUnits.
     */
    public void showSpecificTime(boolean isShowSpecificTime) {
        if (!canAccess)
            return;
        if (isShowSpecificTime) {
            disScrollUnit();
        } else {
            disScrollUnit(CustomDatePicker.SCROLL_TYPE.HOUR, CustomDatePicker.SCROLL_TYPE.MINUTE);
            day_pv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies to all six wheels; does nothing until customDatePicker has accepted the bounds.
     */
    public void setIsLoop(boolean isLoop) {
        if (!canAccess)
            return;
        year_pv.setIsLoop(isLoop);
        month_pv.setIsLoop(isLoop);
        day_pv.setIsLoop(isLoop);
        year_first_pv.setIsLoop(isLoop);
        month_first_pv.setIsLoop(isLoop);
        day_first_pv.setIsLoop(isLoop);
    }


    /**
     * Preselects dates given as yyyy-MM-dd, optionally followed by a space and a time: one string
     * for both rows, or start then end. Unlike the select listeners, it rebuilds month and day
     * lists in one pass and selects wheels by text, not index.
     */
    public void setSelectedTime(String... dates) {
        if (!canAccess)
            return;
        String[] dateSplit = new String[]{};
        String[] dateFirstSplit = new String[]{};
        if (dates.length == 1) {
            // Text after the first space is dropped, so "2021-03-10 08:00" splits into {"2021",
            // "03", "10"}.
            dateSplit = dates[0].split(" ")[0].split("-");
            dateFirstSplit = dateSplit;
        } else if (dates.length == 2) {
            String[] firstSplit = dates[0].split(" ");
            dateFirstSplit = firstSplit[0].split("-");
            String endSplit = dates[1].split(" ")[0];
            dateSplit = endSplit.split("-");
        }
        year_pv.setSelected(dateSplit[0]);
        selectedCalender.set(Calendar.YEAR, Integer.parseInt(dateSplit[0]));
        year_first_pv.setSelected(dateFirstSplit[0]);
        firstSelectedCalender.set(Calendar.YEAR, Integer.parseInt(dateFirstSplit[0]));
        //更新月
        month.clear();
        first_month.clear();
        int selectedYear = selectedCalender.get(Calendar.YEAR);
        // endMonth and endDay are re-read from endCalendar before the month and day ranges below
        // are computed.
        endMonth = endCalendar.get(Calendar.MONTH) + 1;
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        // When start and end fall in the same year, the end-year branch wins, so months run from
        // startMonth up to endMonth.
        if (selectedYear == startYear && selectedYear != endYear) {
            for (int i = startMonth; i <= MAX_MONTH; i++)
                month.add(formatTimeUnit(i));
        } else if (selectedYear == endYear) {
            for (int i = selectedYear == startYear ? startMonth : 1; i <= endMonth; i++)
                month.add(formatTimeUnit(i));
        } else {
            for (int i = 1; i <= MAX_MONTH; i++)
                month.add(formatTimeUnit(i));
        }
        int firstSelectedYear = firstSelectedCalender.get(Calendar.YEAR);
        if (firstSelectedYear == startYear && firstSelectedYear != endYear) {
            for (int i = startMonth; i <= MAX_MONTH; i++)
                first_month.add(formatTimeUnit(i));
        } else if (firstSelectedYear == endYear) {
            for (int i = firstSelectedYear == startYear ? startMonth : 1; i <= endMonth; i++)
                first_month.add(formatTimeUnit(i));
        } else {
            for (int i = 1; i <= MAX_MONTH; i++)
                first_month.add(formatTimeUnit(i));
        }
        month_pv.setData(month);
        month_pv.setSelected(dateSplit[1]);
        //first时间
        month_first_pv.setData(first_month);
        month_first_pv.setSelected(dateFirstSplit[1]);
        //设置日历变量
        selectedCalender.set(Calendar.MONTH, Integer.parseInt(dateSplit[1]) - 1);
        firstSelectedCalender.set(Calendar.MONTH, Integer.parseInt(dateFirstSplit[1]) - 1);
        executeAnimator(month_pv);
        executeAnimator(month_first_pv);

        //日历更新
        first_day.clear();
        day.clear();
        int selectedMonth = selectedCalender.get(Calendar.MONTH) + 1;
        // Day lists here start at 1 in every month; only the end month is capped at endDay.
        if (selectedYear == endYear && selectedMonth == endMonth) {
            for (int i = 1; i <= endDay; i++)
                day.add(formatTimeUnit(i));
        } else {
            for (int i = 1; i <= selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH); i++)
                day.add(formatTimeUnit(i));
        }
        int firstSelectedMonth = firstSelectedCalender.get(Calendar.MONTH) + 1;
        if (firstSelectedYear == endYear && firstSelectedMonth == endMonth) {
            for (int i = 1; i <= endDay; i++)
                first_day.add(formatTimeUnit(i));
        } else {
            for (int i = 1; i <= firstSelectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH); i++)
                first_day.add(formatTimeUnit(i));
        }
        day_pv.setData(day);
        day_pv.setSelected(dateSplit[2]);
        day_first_pv.setData(first_day);
        day_first_pv.setSelected(dateFirstSplit[2]);
        selectedCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateSplit[2]));
        firstSelectedCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateFirstSplit[2]));
        executeAnimator(day_pv);
        executeAnimator(day_first_pv);
        // Scroll flags are recomputed from the new list sizes, because the lists may now hold one
        // entry or several.
        executeScroll();
    }

}
