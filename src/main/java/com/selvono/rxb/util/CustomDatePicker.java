package com.selvono.rxb.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selvono.rxb.R;
import com.selvono.rxb.view.DateColumns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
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
    private final DateColumns columns = new DateColumns();
    private final boolean canAccess;
    private int tag;
    private Dialog dialog;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        canAccess = columns.setRange(startDate, endDate);
        if (canAccess) {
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
        columns.attach(dialog::findViewById);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        TextView confirm = dialog.findViewById(R.id.tv_select);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            String time = columns.format(FORMAT);
            dialog.dismiss();
            if (handler != null) handler.handle(time, tag);
        });
    }

    public void show(String time) {
        show(time, 0);
    }

    public void show(String time, int tag) {
        if (!canAccess) return;
        this.tag = tag;
        Date date = DateColumns.parse(time);
        columns.open(date != null ? date : columns.start());
        dialog.show();
    }

    /** Shows or hides the hour and minute columns. */
    public void showSpecificTime(boolean show) {
        columns.showTime(show);
    }

    /** false: year and month only; true: the day column again (hours as showSpecificTime set). */
    public void showMinute(boolean show) {
        columns.showDay(show);
    }

    public void setIsLoop(boolean isLoop) {
        columns.setIsLoop(isLoop);
    }

    public void onDestory() {
        if (dialog == null) return;
        if (dialog.isShowing()) dialog.dismiss();
        columns.onDestory();
    }
}
