/*
 * Horizontal one-week strip: setDate takes a Date or a yyyy-MM-dd value, finds the Monday of its
 * week with Sunday counted as the last day, and fills the list with seven Week items Monday to
 * Sunday plus an eighth item with weekId 0 for viewing more. The item for the given date is
 * checked, and its index and yyyy-MM-dd text are kept in selectPosition and selectDate. A click
 * moves the check to the clicked item, updates selectDate unless the more item was clicked, and
 * passes the item to IDataCallBack, which must be set beforehand.
 */
package com.quadanix.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadanix.calendar.R;
import com.quadanix.calendar.adapter.WeekAdapter;
import com.quadanix.calendar.bean.Week;
import com.quadanix.calendar.callback.IDataCallBack;
import com.quadanix.calendar.callback.IOnItemClickListening;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeekView extends LinearLayout implements IOnItemClickListening {
    //UI
    RecyclerView rv_week;
    //data,适配器
    WeekAdapter weekAdapter;
    /**
     * Handed to WeekAdapter and refilled in place; indexes 0–6 are Monday to Sunday and index 7 is
     * the more item.
     */
    List<Week> weeks;
    //控制
    SimpleDateFormat sdf;
    IDataCallBack<Week> iDataCallBack;
    /**
     * Index of the checked item in weeks, -1 until setDate or a click; it can point at the more
     * item.
     */
    int selectPosition = -1;
    /**
     * yyyy-MM-dd text built from the zero-padded item fields; clicking the more item leaves it on
     * the last real day.
     */
    String selectDate;

    public WeekView(Context context) {
        super(context);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        initView(context);
    }

    public WeekView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        initView(context);
    }

    public void setIDataCallBack(IDataCallBack<Week> iDataCallBack) {
        this.iDataCallBack = iDataCallBack;
    }

    public String getSelectDate() {
        return selectDate;
    }

    /**
     * Only stores the text; no item's check flag or the list changes.
     */
    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.week_view, this, false);
        //初始化控件
        rv_week = view.findViewById(R.id.rv_week);
        //初始化数据
        weeks = new ArrayList<>();
        //构建适配器
        weekAdapter = new WeekAdapter(context, weeks);
        weekAdapter.setOnItemClickListening(this);
        //布局管理
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal, so the eight items form one scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //绑定
        rv_week.setLayoutManager(manager);
        rv_week.setAdapter(weekAdapter);
        addView(view);
    }

    public void setDate(Object time) {
        setWeekData(time);
    }

    /**
     * 通过传入的Date 拼接本周日历
     *
     * @param time Date 或 yyyy-MM-dd 格式的日期
     */
    private void setWeekData(Object time) {
        // Cleared in place because WeekAdapter is bound to this list.
        weeks.clear();
        Date temp;
        if (time instanceof Date) {
            temp = (Date) time;
        } else {
            // Any non-Date value is read through toString as yyyy-MM-dd, so time must not be null;
            // if parsing throws, temp keeps the current date from new Date().
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            temp = new Date();
            try {
                temp = format.parse(time.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Date dt = new Date();
        dt.setTime(temp.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
        SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        //星期日但不是第一天
        if (1 == cal.get(Calendar.DAY_OF_WEEK)) {
            // Sunday is stepped back to Saturday first: DAY_OF_WEEK counts Sunday as 1, so the
            // Monday shift below would give +1 and jump into the next week, e.g. Sunday 10 March
            // 2024 becomes Saturday 9 March.
            cal.add(Calendar.DATE, -1);
        }
        System.out.println("要计算日期为:" + sdfMonth.format(cal.getTime()));         //输出已知的Calendar对象的时间
        // Only the value getFirstDayOfWeek returns (2) is used below; DAY_OF_WEEK numbering stays
        // Sunday = 1 regardless.
        cal.setFirstDayOfWeek(Calendar.MONDAY);//设置星期一为一周开始的第一天
        int day = cal.get(Calendar.DAY_OF_WEEK);//获得当前是星期几
        // Adds 2 minus DAY_OF_WEEK days, e.g. Saturday 9 March (7) moves back 5 to Monday 4 March,
        // while a Monday moves by 0.
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);
        String imptimeBegin = sdfMonth.format(cal.getTime()) + "-" + sdfDay.format(cal.getTime());
        System.out.println("所在周星期一的日期：" + imptimeBegin);

        // Each item stores zero-padded year, month and day strings plus a clone of cal, since cal
        // keeps moving forward one day for the items that follow.
        Week week = new Week();
        week.setWeekId(1);
        week.setDay(sdfDay.format(cal.getTime()));
        week.setMonth(sdfMonth.format(cal.getTime()));
        week.setYear(sdf.format(cal.getTime()));
        week.setCalendar((Calendar) cal.clone());
        week.setWeekName("星期一");
        weeks.add(week);

        // Adding to DAY_OF_MONTH carries into the next month or year, so a week that spans a month
        // end still gets the right dates.
        cal.add(Calendar.DAY_OF_MONTH, 1);
        Week week1 = new Week();
        week1.setWeekId(2);
        week1.setDay(sdfDay.format(cal.getTime()));
        week1.setMonth(sdfMonth.format(cal.getTime()));
        week1.setYear(sdf.format(cal.getTime()));
        week1.setCalendar((Calendar) cal.clone());
        week1.setWeekName("星期二");
        weeks.add(week1);

        cal.add(Calendar.DAY_OF_MONTH, 1);
        Week week2 = new Week();
        week2.setWeekId(3);
        week2.setDay(sdfDay.format(cal.getTime()));
        week2.setMonth(sdfMonth.format(cal.getTime()));
        week2.setYear(sdf.format(cal.getTime()));
        week2.setCalendar((Calendar) cal.clone());
        week2.setWeekName("星期三");
        weeks.add(week2);

        cal.add(Calendar.DAY_OF_MONTH, 1);
        Week week3 = new Week();
        week3.setWeekId(4);
        week3.setDay(sdfDay.format(cal.getTime()));
        week3.setMonth(sdfMonth.format(cal.getTime()));
        week3.setYear(sdf.format(cal.getTime()));
        week3.setCalendar((Calendar) cal.clone());
        week3.setWeekName("星期四");
        weeks.add(week3);

        cal.add(Calendar.DAY_OF_MONTH, 1);
        Week week4 = new Week();
        week4.setWeekId(5);
        week4.setDay(sdfDay.format(cal.getTime()));
        week4.setMonth(sdfMonth.format(cal.getTime()));
        week4.setYear(sdf.format(cal.getTime()));
        week4.setCalendar((Calendar) cal.clone());
        week4.setWeekName("星期五");
        weeks.add(week4);

        cal.add(Calendar.DAY_OF_MONTH, 1);
        Week week5 = new Week();
        week5.setWeekId(6);
        week5.setDay(sdfDay.format(cal.getTime()));
        week5.setMonth(sdfMonth.format(cal.getTime()));
        week5.setYear(sdf.format(cal.getTime()));
        week5.setCalendar((Calendar) cal.clone());
        week5.setWeekName("星期六");
        weeks.add(week5);

        cal.add(Calendar.DAY_OF_MONTH, 1);
        Week week6 = new Week();
        week6.setWeekId(7);
        week6.setDay(sdfDay.format(cal.getTime()));
        week6.setMonth(sdfMonth.format(cal.getTime()));
        week6.setYear(sdf.format(cal.getTime()));
        week6.setCalendar((Calendar) cal.clone());
        week6.setWeekName("星期日");
        weeks.add(week6);


        // Selection is taken from temp, the requested date, not from cal, which has been shifted
        // through the week.
        Calendar select = Calendar.getInstance();
        select.setTime(temp);

        // +1 turns the 0-based month into the value the MM strings parse to; the year is not
        // compared because seven consecutive days never repeat a month and day.
        int selectMonth = select.get(Calendar.MONTH) + 1;
        int selectDay = select.get(Calendar.DATE);

        // temp always lies inside the built week, so exactly one item matches and sets
        // selectPosition and selectDate here.
        for (int i = 0; i < weeks.size(); i++) {
            Week week7 = weeks.get(i);
            String month = week7.getMonth();
            String day1 = week7.getDay();
            if (selectMonth == Integer.parseInt(month) && selectDay == Integer.parseInt(day1)) {
                weeks.get(i).setCheck(true);
                selectPosition = i;
                selectDate = week7.getYear() + "-" + week7.getMonth() + "-" + week7.getDay();
                break;
            }
        }

        //更多
        Week week7 = new Week();
        // weekId 0 marks the trailing more item; none of calendar, month or year is set on it, so
        // readers of those fields must check weekId first.
        week7.setWeekId(0);
        week7.setDay("查看更多");
        weeks.add(week7);

        weekAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickListening(View view, Object bean, int position) {
        if (bean instanceof Week) {
            Week week = weeks.get(position);
            // The previous item is unchecked and redrawn before the new one is checked; clicking
            // the same item leaves it checked.
            if (selectPosition != -1) {
                weeks.get(selectPosition).setCheck(false);
                weekAdapter.notifyItemChanged(selectPosition);
            }
            selectPosition = position;
            week.setCheck(true);
            // The more item still takes the check and selectPosition, but selectDate keeps the
            // last real day because this item carries no date fields.
            if (week.getWeekId() != 0) {
                selectDate = week.getYear() + "-" + week.getMonth() + "-" + week.getDay();
            }
            weekAdapter.notifyItemChanged(selectPosition);
            // Called without a null check, so setIDataCallBack must run before clicks arrive; the
            // receiver can tell the more item by weekId 0.
            iDataCallBack.result(week);
        }
    }
}
