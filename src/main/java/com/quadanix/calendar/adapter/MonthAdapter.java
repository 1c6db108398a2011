/*
 * Binds one calendar cell per Month in the list, showing the day of month and a status label whose
 * colors depend on the month's state and whether it is checked. Each bind first restores the cell
 * background saved by the ViewHolder, then applies the state's label and colors. It then attaches
 * a click listener that reports the Month and its position to the IOnItemClickListening set by
 * setOnItemClickListening. The list is held by reference, so changes to it appear once the adapter
 * is notified.
 */
package com.quadanix.calendar.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadanix.calendar.R;
import com.quadanix.calendar.bean.Month;
import com.quadanix.calendar.callback.IOnItemClickListening;

import java.util.Calendar;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {

    private Context context;
    private List<Month> months;
    private LayoutInflater inflater;
    private IOnItemClickListening onItemClickListening;

    public void setOnItemClickListening(IOnItemClickListening onItemClickListening) {
        this.onItemClickListening = onItemClickListening;
    }

    public MonthAdapter(Context context, List<Month> months) {
        this.context = context;
        this.months = months;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthAdapter.ViewHolder(inflater.inflate(R.layout.month_item, parent, false));
    }


    @Override
    public void onBindViewHolder(MonthAdapter.ViewHolder holder, final int position) {
        // The day number comes from the Month's Calendar, so a Calendar set to March 5 shows 5.
        final Month month = months.get(position);
        holder.tv_month_day.setText(String.valueOf(month.getCalendar().get(Calendar.DAY_OF_MONTH)));
        // Default label, kept by state 1 and by any state not matched below.
        String state = "正常";
        Resources resources = this.context.getResources();
        // Resetting to the layout's own background first stops a recycled cell from keeping the
        // checked highlight of an earlier item.
        holder.ll_month_day.setBackground(holder.defaultBackground);
        // States 0, 2 and 3 share one pattern: a checked cell gets the highlight background with
        // white text, and an unchecked one gets black text for 0 and a fixed hex color for 2 and
        // 3.
        if (month.getState() == 0) {//正常

            if (month.isCheck()) {
                holder.ll_month_day.setBackground(resources.getDrawable(R.drawable.layout_bg_cal_4db5ff_r10));
                holder.tv_month_day.setTextColor(resources.getColor(R.color.white));
                holder.tv_month_day_state.setTextColor(resources.getColor(R.color.white));
            } else {
                holder.tv_month_day.setTextColor(resources.getColor(R.color.black));
                holder.tv_month_day_state.setTextColor(resources.getColor(R.color.black));
            }

        } else if (month.getState() == 1) {//空白


        } else if (month.getState() == 2) {// 异常
            state = "异常";

            if (month.isCheck()) {
                holder.ll_month_day.setBackground(resources.getDrawable(R.drawable.layout_bg_cal_4db5ff_r10));
                holder.tv_month_day.setTextColor(resources.getColor(R.color.white));
                holder.tv_month_day_state.setTextColor(resources.getColor(R.color.white));
            } else {
                holder.tv_month_day.setTextColor(Color.parseColor("#FF553F"));
                holder.tv_month_day_state.setTextColor(Color.parseColor("#FF553F"));
            }

        } else if (month.getState() == 3) {

            state = "未到";
            if (month.isCheck()) {
                holder.ll_month_day.setBackground(resources.getDrawable(R.drawable.layout_bg_cal_4db5ff_r10));
                holder.tv_month_day.setTextColor(resources.getColor(R.color.white));
                holder.tv_month_day_state.setTextColor(resources.getColor(R.color.white));
            } else {
                holder.tv_month_day.setTextColor(Color.parseColor("#cfcfcf"));
                holder.tv_month_day_state.setTextColor(Color.parseColor("#cfcfcf"));
            }


        } else if (month.getState() == -1) {//当前

            // State -1 sets the blue text first, and a checked cell then overrides it with white
            // on the highlight.
            state = "当前";
            holder.tv_month_day.setTextColor(resources.getColor(R.color.color_text_4db5ff));
            holder.tv_month_day_state.setTextColor(resources.getColor(R.color.color_text_4db5ff));

            if (month.isCheck()) {
                holder.ll_month_day.setBackground(resources.getDrawable(R.drawable.layout_bg_cal_4db5ff_r10));
                holder.tv_month_day.setTextColor(resources.getColor(R.color.white));
                holder.tv_month_day_state.setTextColor(resources.getColor(R.color.white));
            }

        }
        holder.tv_month_day_state.setText(state);

        holder.ll_month_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // month and position are the values captured at bind time, and the listener must
                // be set before the first tap.
                onItemClickListening.onItemClickListening(view, month, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_month_day;
        TextView tv_month_day;
        TextView tv_month_day_state;
        /**
         * Background of the inflated layout, read in the constructor before any bind alters it and
         * restored at the start of every bind.
         */
        Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_month_day = itemView.findViewById(R.id.ll_month_day);
            defaultBackground = ll_month_day.getBackground();
            tv_month_day = itemView.findViewById(R.id.tv_month_day);
            tv_month_day_state = itemView.findViewById(R.id.tv_month_day_state);
        }
    }
}
