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
import com.selvono.rxb.view.DateColumns;

import java.util.Date;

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
    private final DateColumns columns = new DateColumns();
    private final boolean canAccess;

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
        canAccess = columns.setRange(startDate, endDate);
        initView();
        if (monthOnly) columns.showDay(false);
    }

    private void initView() {
        columns.attach(window::findViewById);
        TextView cancel = window.findViewById(R.id.tv_cancel);
        TextView confirm = window.findViewById(R.id.tv_confirm);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            String date = columns.format(monthOnly ? "yyyy-MM" : "yyyy-MM-dd HH:mm");
            if (listener != null) listener.confim(date);
            dismiss();
        });
        // a tap on the dimmed part below the columns closes the popup
        window.setOnClickListener(v -> dismiss());
        window.findViewById(R.id.linear_root).setOnClickListener(v -> { });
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
            date = DateColumns.parse(s);
        }
        columns.open(date != null ? date : new Date());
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

    /** Shows or hides the hour and minute columns. */
    public void showSpecificTime(boolean show) {
        columns.showTime(show);
    }

    /** false: year and month only; true: the day column again. */
    public void showMinute(boolean show) {
        columns.showDay(show && !monthOnly);
    }

    public void setIsLoop(boolean isLoop) {
        columns.setIsLoop(isLoop);
    }

    public void onDestory() {
        dismiss();
        columns.onDestory();
    }
}
