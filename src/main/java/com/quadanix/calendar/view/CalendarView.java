/*
 * Month grid widget: setData turns a year and 1-based month into Month items for every day from
 * the grid's first Monday to its last Sunday, shown seven per row. Each item gets a display state,
 * today gets state -1, and at most one item is checked, either today or the cell matching a given
 * yyyy-MM-dd string. A click makes the clicked item the only checked one and forwards it through
 * IDataCallBack, and every load ends with ILoadCallBack.loadSuccess. Both callbacks are called
 * without null checks, so they must be set before data is loaded or a cell is clicked.
 */
package com.quadanix.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadanix.calendar.R;
import com.quadanix.calendar.adapter.MonthAdapter;
import com.quadanix.calendar.bean.Month;
import com.quadanix.calendar.callback.IDataCallBack;
import com.quadanix.calendar.callback.ILoadCallBack;
import com.quadanix.calendar.callback.IOnItemClickListening;
import com.quadanix.calendar.utils.CDateUtils;
import com.quadanix.calendar.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarView extends LinearLayout implements IOnItemClickListening {
    //UI
    RecyclerView rv_month;
    //data、适配器
    MonthAdapter monthAdapter;
    /**
     * The list handed to MonthAdapter; it is cleared and refilled in place and the adapter
     * notified, never replaced.
     */
    List<Month> months;
    //控制
    IDataCallBack<Month> iDataCallBack;
    ILoadCallBack iLoadCallBack;

    public CalendarView(Context context) {
        super(context);
        initView(context);
    }

    public CalendarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public void setIDataCallBack(IDataCallBack<Month> iDataCallBack) {
        this.iDataCallBack = iDataCallBack;
    }

    public void setILoadCallBack(ILoadCallBack iLoadCallBack) {
        this.iLoadCallBack = iLoadCallBack;
    }

    private void initView(Context context) {
        // Inflated without attaching so layout parameters come from this view, then attached by
        // addView below.
        View view = LayoutInflater.from(context).inflate(R.layout.month_view, this, false);
        //初始化控件
        rv_month = view.findViewById(R.id.rv_month);
        //初始化数据
        months = new ArrayList<>();
        //添加适配器
        monthAdapter = new MonthAdapter(context, months);
        // Clicks reported by the adapter come back to onItemClickListening in this view.
        monthAdapter.setOnItemClickListening(this);
        //添加布局管理
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        //绑定
        rv_month.setLayoutManager(manager);
        rv_month.setAdapter(monthAdapter);
        addView(view);
    }

    @Override
    public void onItemClickListening(View view, Object bean, int position) {
        if (bean instanceof Month) {
            for (int i = 0; i < months.size(); i++) {
                months.get(i).setCheck(false);
            }
            // Every flag was just cleared, so isCheck is false here and the toggle always checks
            // the clicked item; tapping the selected day keeps it selected.
            boolean check = !months.get(position).isCheck();
            months.get(position).setCheck(check);
            monthAdapter.notifyDataSetChanged();
            // Called without a null check, so setIDataCallBack must run before the first click.
            iDataCallBack.result((Month) bean);
        }
    }

    /**
     * Y is the year and M the 1-based month; date is a yyyy-MM-dd string naming the cell to check,
     * or empty to check today, and must not be null.
     */
    public void setData(int Y, int M, int D, String date, List<Month> list) {
        setMonthData(Y, M, D, date, list);
    }

    public void setData(int Y, int M,  List<Month> list) {
        // The empty date makes setMonthData check today's cell when it falls inside the grid.
        setMonthData(Y, M, -1,"", list);
    }

    /**
     * 根据传入的年和月，初始化月时间数据
     */
    private void setMonthData(int Y, int M, int D,String date, List<Month> list) {
        // Cleared in place because MonthAdapter is bound to this list; at the end loadSuccess
        // receives new int[]{Y, M}, echoing the request rather than the grid's first date.
        months.clear();
        //构建数据
        List<Calendar> monthStartEnd = CalendarUtils.getMonthStartEnd(Y, M);
        for (int i = 0; i < monthStartEnd.size(); i++) {
            Calendar calendar = monthStartEnd.get(i);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);

            Month mb = new Month();

            // State cycles with the day of month: remainders 0 to 3 set the same number, e.g. day
            // 17 gives 2, while remainder 4 sets no state here.
            if (day % 5 == 0) {
                mb.setState(0);
            }
            if (day % 5 == 1) {
                mb.setState(1);
            }
            if (day % 5 == 2) {
                mb.setState(2);
            }
            if (day % 5 == 3) {
                mb.setState(3);
            }
            // Today is read for each cell; both this month and the grid's month are 0-based, so
            // they compare directly.
            int y = Calendar.getInstance().get(Calendar.YEAR);
            int m = Calendar.getInstance().get(Calendar.MONTH);
            int d = Calendar.getInstance().get(Calendar.DATE);
            // Empty date means no explicit selection: today is both marked with state -1 and
            // checked.
            if(date.equals("")){//当前日期
                if (day == d && month == m && year == y) {
                    mb.setState(-1);//今天
                    mb.setCheck(true);
                }
                mb.setDay(String.valueOf(day));
                mb.setCalendar(calendar);
            }else {//传过来的日期
                // With an explicit date, today is marked but not checked; the check goes to the
                // cell whose formatted date equals date, which may be a padding day from an
                // adjacent month.
                if (day == d && month == m && year == y) {
                    mb.setState(-1);//今天
                }
                mb.setDay(String.valueOf(day));
                mb.setCalendar(calendar);
                String s = CDateUtils.dateToString(calendar.getTime(),"yyyy-MM-dd");
                if (s.equals(date)){
                    mb.setCheck(true);
                }
            }

            months.add(mb);

        }
        //刷新数据
        monthAdapter.notifyDataSetChanged();
        //通知加载完成
        iLoadCallBack.loadSuccess(new int[]{Y,M});
    }


}
