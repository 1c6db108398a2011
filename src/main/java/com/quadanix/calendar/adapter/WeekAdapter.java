/*
 * Binds one week-strip cell per Week, choosing between a content layout (weekday name, day and
 * month) and an empty placeholder layout. A Week with id 0 shows only the placeholder, and any
 * other id shows the content, styled as highlighted or plain by isCheck. Every cell, placeholder
 * included, gets a click listener on its card that passes the Week and its position to the
 * IOnItemClickListening set through setOnItemClickListening.
 */
package com.quadanix.calendar.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quadanix.calendar.R;
import com.quadanix.calendar.bean.Week;
import com.quadanix.calendar.callback.IOnItemClickListening;

import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.ViewHolder> {

    Context context;
    IOnItemClickListening onItemClickListening;
    private LayoutInflater inflater;
    private List<Week> weeks;

    public void setOnItemClickListening(IOnItemClickListening onItemClickListening) {
        this.onItemClickListening = onItemClickListening;
    }

    public WeekAdapter(Context context, List<Week> weeks) {
        this.context = context;
        this.weeks = weeks;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public WeekAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WeekAdapter.ViewHolder(inflater.inflate(R.layout.week_item, parent, false));
    }


    @Override
    public void onBindViewHolder(final WeekAdapter.ViewHolder holder, final int position) {
        final Week week = weeks.get(position);

        // Both layouts are made visible first and each branch below then hides one, so a recycled
        // holder never carries the previous item's visibility.
        holder.llWeekShow.setVisibility(View.VISIBLE);
        holder.llWeekGone.setVisibility(View.VISIBLE);
        Resources resources = this.context.getResources();
        if (week.getWeekId() != 0) {
            holder.llWeekGone.setVisibility(View.GONE);
            holder.llWeekShow.setVisibility(View.VISIBLE);

            holder.weekName.setText(week.getWeekName());
            holder.day.setText(week.getDay());
            holder.month.setText(week.getMonth());

            // Checked cells get the highlight background, a fixed strip color and white text, and
            // unchecked ones get the plain background, another strip color and black text. Every
            // bind therefore sets all colors, whatever state the holder last showed.
            if (week.isCheck()) {
                holder.llWeekShow.setBackground(resources.getDrawable(R.drawable.layout_bg_cal_4db5ff_r10));

                holder.weekName.setBackgroundColor(Color.parseColor("#98d4ff"));
                holder.weekName.setTextColor(resources.getColor(R.color.white));

                holder.month.setTextColor(resources.getColor(R.color.white));
                holder.tv_slash.setTextColor(resources.getColor(R.color.white));
                holder.day.setTextColor(resources.getColor(R.color.white));


            } else {

                holder.llWeekShow.setBackground(resources.getDrawable(R.drawable.layout_bg_cal_f7f8fa_r10));

                holder.weekName.setBackgroundColor(Color.parseColor("#EDEEF0"));
                holder.weekName.setTextColor(resources.getColor(R.color.black));

                holder.month.setTextColor(resources.getColor(R.color.black));
                holder.tv_slash.setTextColor(resources.getColor(R.color.black));
                holder.day.setTextColor(resources.getColor(R.color.black));

            }


        } else {
            // Week id 0 marks a placeholder: only the empty layout is shown and no text is bound.
            holder.llWeekGone.setVisibility(View.VISIBLE);

            holder.llWeekShow.setVisibility(View.GONE);


        }
        // The listener is attached in both branches, so tapping a placeholder also reports its
        // Week. It must be set before the first tap, and position is the one captured at bind
        // time.
        holder.llWeekClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onItemClickListening.onItemClickListening(view, week, position);

            }
        });


        

    }

    @Override
    public int getItemCount() {
        return weeks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The card that receives taps for the cell.
         */
        CardView llWeekClick;
        LinearLayout llWeekGone, llWeekShow;
        TextView weekName, day, month, tv_slash;

        public ViewHolder(View itemView) {
            super(itemView);
            llWeekClick = itemView.findViewById(R.id.ll_week_click);
            weekName = itemView.findViewById(R.id.tv_week_name);//星期
            tv_slash = itemView.findViewById(R.id.tv_slash);//斜杠
            day = itemView.findViewById(R.id.tv_day);//天
            month = itemView.findViewById(R.id.tv_month);//月
            llWeekGone = itemView.findViewById(R.id.ll_week_gone);//存储空
            llWeekShow = itemView.findViewById(R.id.ll_week_show);//显示内容

        }
    }
}
