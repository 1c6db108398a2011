/*
 * Tests CalendarView on a bare Robolectric activity. setUp builds the view, records each
 * loadSuccess payload in loaded and each value handed to the data callback in picked, then sets
 * the view as content. Each test calls setData for a month, then uses grid to measure and lay out
 * rv_month at 700 pixels wide and run the main looper so the cells are bound, and reads the day
 * and state texts by cell position. The assertions pin a 35-cell grid for March and September
 * 2021, the state labels and text colours of chosen days, the year and month passed to
 * loadSuccess, and the day reported on a tap.
 */
package com.quadanix.calendar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadanix.calendar.R;
import com.quadanix.calendar.bean.Month;
import com.quadanix.calendar.callback.ILoadCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The month grid of the staff-attendance calendar: CalendarView inflates month_view and one
 * month_item per day (layouts linked by aapt, looked up through com.quadanix.calendar.R) and shows
 * the weeks, Monday to Sunday, that cover the month it is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarViewTest {
    private Activity activity;
    private CalendarView calendarView;
    /**
     * Filled by the load callback; the first test expects one entry, an int array holding the year
     * and then the month.
     */
    private final List<Object> loaded = new ArrayList<>();
    /**
     * The values the data callback hands over, in the order of the taps.
     */
    private final List<Month> picked = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume before the calendar is put
        // in it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendarView = new CalendarView(activity);
        calendarView.setILoadCallBack(new ILoadCallBack() {
            @Override
            public void loadSuccess(Object t) {
                loaded.add(t);
            }

            // Load errors are dropped; no test checks them.
            @Override
            public void loadError() {
            }
        });
        // The method reference shows that the data callback passes one Month per call.
        calendarView.setIDataCallBack(picked::add);
        activity.setContentView(calendarView);
    }

    private RecyclerView grid() {
        RecyclerView rv = calendarView.findViewById(R.id.rv_month);
        assertNotNull("month_view has rv_month", rv);
        // The exact 700-pixel width fixes the cell widths, and the 4000-pixel height limit leaves
        // room for all five weeks, which the 35-children assertion relies on.
        rv.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 700, 4000);
        // Idles the main looper so work posted by setData or the layout has run before the caller
        // reads the children.
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    private static String text(View cell, int id) {
        // The cast is unchecked, so id must name a TextView inside cell.
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheWeeksOfTheGivenMonth() {
        // March 2021 starts on a Monday and ends on a Wednesday: 1..31 March then 1..4 April
        calendarView.setData(2021, 3, null);
        RecyclerView rv = grid();

        // 35 cells are five weeks of seven days; because March 2021 starts on a Monday, no
        // February days lead the grid.
        assertEquals(35, rv.getAdapter().getItemCount());
        assertEquals(35, rv.getChildCount());
        for (int i = 0; i < 35; i++) {
            // Below index 31, a cell shows index plus one (cell 0 is 1 March); from 31 on, the
            // count restarts in April, so cell 34 shows 34 - 30 = 4.
            String expected = String.valueOf(i < 31 ? i + 1 : i - 30);
            assertEquals("cell " + i, expected, text(rv.getChildAt(i), R.id.tv_month_day));
        }
        // the state label follows the day: 12 is "abnormal", 13 "not yet", 15 "normal"
        assertEquals("异常", text(rv.getChildAt(11), R.id.tv_month_day_state));
        assertEquals("未到", text(rv.getChildAt(12), R.id.tv_month_day_state));
        assertEquals("正常", text(rv.getChildAt(14), R.id.tv_month_day_state));
        // setData caused exactly one loadSuccess, whose int array has the year at index 0 and the
        // month at index 1.
        assertEquals(1, loaded.size());
        assertEquals(2021, ((int[]) loaded.get(0))[0]);
        assertEquals(3, ((int[]) loaded.get(0))[1]);
    }

    @Test
    public void aMonthStartingMidWeekBeginsWithTheDaysOfThePreviousMonth() {
        // September 2021 starts on a Wednesday: Monday 30 and Tuesday 31 August come first
        calendarView.setData(2021, 9, null);
        RecyclerView rv = grid();

        // Two August days plus September's 30 make 32, and three October days pad the grid to 35,
        // so cell 34 shows 3.
        assertEquals(35, rv.getAdapter().getItemCount());
        assertEquals("30", text(rv.getChildAt(0), R.id.tv_month_day));
        assertEquals("31", text(rv.getChildAt(1), R.id.tv_month_day));
        assertEquals("1", text(rv.getChildAt(2), R.id.tv_month_day));
        assertEquals("3", text(rv.getChildAt(34), R.id.tv_month_day));
    }

    @Test
    public void theGivenDateIsSelectedAndATapReportsTheDay() {
        // This overload also takes a day and a date string, which make 15 March, cell 14, the
        // selected day.
        calendarView.setData(2021, 3, 15, "2021-03-15", null);
        RecyclerView rv = grid();

        // the selected (normal-state) cell is drawn in white, its neighbours are not
        assertEquals(Color.WHITE, ((TextView) rv.getChildAt(14).findViewById(R.id.tv_month_day)).getCurrentTextColor());
        // Cell 9 is 10 March, an unselected day, and keeps black text.
        assertEquals(Color.BLACK, ((TextView) rv.getChildAt(9).findViewById(R.id.tv_month_day)).getCurrentTextColor());

        // Cell 20 is 21 March (index plus one); the click goes to the ll_month_day view inside the
        // cell, not to the cell itself.
        rv.getChildAt(20).findViewById(R.id.ll_month_day).performClick();
        assertEquals(1, picked.size());
        // Calendar.MONTH is zero-based, so March is compared against Calendar.MARCH, not against
        // 3.
        Calendar day = picked.get(0).getCalendar();
        assertEquals(2021, day.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, day.get(Calendar.MONTH));
        assertEquals(21, day.get(Calendar.DAY_OF_MONTH));
    }
}
