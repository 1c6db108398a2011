/*
 * Builds 52 Week objects ending at the week of the given day, plus a parallel list of their
 * labels. The picker shows the labels, and when the confirm view is tapped its selected index maps
 * straight back into the weeks list. The cancel view dismisses without calling the listener.
 */
package com.selvono.rxb.view.WeekPicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.selvono.rxb.R;
import com.selvono.rxb.view.DatePickerView;
import com.selvono.rxb.view.WeekPicker.entity.Week;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A bottom dialog offering the 52 weeks up to the week of the given day (that week preselected);
 * 确定 passes the chosen Week to the listener, 取消 closes without an answer.
 */
public class WeekPickerDialog {

    public interface OnWeekSelectListener {
        void onWeekSelect(Week week);
    }

    private static final int WEEKS = 52;
    private final Dialog dialog;
    private final List<Week> weeks = new ArrayList<>();
    private final DatePickerView weekPv;

    public WeekPickerDialog(Context context, Calendar calendar, final OnWeekSelectListener listener) {
        // Cloned so that stepping back and forth leaves the caller's Calendar unchanged.
        Calendar c = (Calendar) calendar.clone();
        // Starts 51 weeks back, so after 52 one-week steps index 0 is 51 weeks earlier and index
        // 51 is the given day's week.
        c.add(Calendar.WEEK_OF_YEAR, -(WEEKS - 1));
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < WEEKS; i++) {
            Week week = new Week(c.getTime());
            weeks.add(week);
            labels.add(week.getSelectWeekBeginAndEnd());
            c.add(Calendar.WEEK_OF_YEAR, 1);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.week_picker_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        weekPv = dialog.findViewById(R.id.week_pv);
        weekPv.setIsLoop(false);
        weekPv.setData(labels);
        // Index 51, the given day's week.
        weekPv.setSelected(WEEKS - 1);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            // weeks and labels share indices, so the picker's current index picks the matching
            // Week.
            if (listener != null) listener.onWeekSelect(weeks.get(weekPv.getCurrentSelected()));
        });
    }

    public void show() {
        dialog.show();
    }
}
