/*
 * Configures MPAndroidChart line charts and fills them with entry data. showLineChart applies the
 * shared styling from initDataStyle, builds chart data around one unlabelled set on first use, and
 * replaces that set's values on later calls. updateSingleLineChart adds or refreshes one set per
 * label and fixes the left axis maximum. Both paths install a left-axis formatter that depends on
 * findIsReduce. setOnTouchListener and setTimeChoiceView share the long-press listener and a weak
 * reference to a TextView, so either may be called first.
 */
package com.selvono.rxb.home.evaluation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.selvono.rxb.R;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.BarLineChartLongPressTouchListener;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.view.TopMarkerClickableLineChart;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class LineChartManager {

    /**
     * Span selectors compared against the valueType argument of xValuesProcess; any other value
     * yields an empty label array.
     */
    public static int monthValue = 2;
    public static int weekValue = 1;
    public static int dayValue = 0;
    private static String lineName;
    private static String lineName1;
    private BarLineChartLongPressTouchListener lineChartLongPressTouchListener;
    /**
     * Held weakly so this manager does not keep the TextView alive; it reaches the long-press
     * listener both when the listener is created and when the view is set later.
     */
    private WeakReference<View> weakTimeChoiceView;

    /**
     * ****************************LineChart的样式设置********************************************************
     */
    private void initDataStyle(final Context context, LineChart mLineChart, final ArrayList<String> xValues) {
        // Sets look and behaviour only, no data. Touch stays on for markers and the long-press
        // listener, while dragging and scaling are off, so the chart shows its full range.
        mLineChart.setDrawBorders(false);//---不绘制外边框
        mLineChart.setNoDataText("还没有数据");//;没有数据时显示的文字
        mLineChart.setDescription(null);
        mLineChart.setDrawGridBackground(false);//// 是否显示表格颜色
        mLineChart.setGridBackgroundColor(Color.CYAN);// 表格的的颜色
        mLineChart.setTouchEnabled(true);//---可触摸
        mLineChart.setDragEnabled(false);// 是否可以拖动
        mLineChart.setPinchZoom(false);//---缩放--false->X、Y轴分别缩放
        mLineChart.setScaleEnabled(false);// 不可缩放
        mLineChart.setBackgroundColor(Color.WHITE);// 设置背景
        mLineChart.animateX(1000);
        /***图例 以什么形式展示的图例*/
        Legend legend = mLineChart.getLegend();
        // With no legend form and a zero form size, the legend shows its text without a colour
        // marker.
        legend.setForm(Legend.LegendForm.NONE);// 样式
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//---垂直对齐方式->上
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//---水平对齐方式->右
        legend.setFormSize(0f);// 图例形状大小
        legend.setTextColor(Color.rgb(201, 52, 55));// 颜色
        legend.setTextSize(24f);// 字体大小
        /*** X坐标轴的设置*/
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//---位置->下
        xAxis.setLabelRotationAngle(-30);
        // Fully transparent, so the X axis line is hidden while its labels are still drawn.
        xAxis.setAxisLineColor(Color.parseColor("#00000000"));//---X轴颜色
        // 设置此属性，表明X轴最小值和最大值要根据数据的情况自动定义
        xAxis.resetAxisMinimum();
        xAxis.resetAxisMaximum();
        xAxis.setAxisLineWidth(3.0f);//---X轴粗细
        xAxis.setTextColor(context.getResources().getColor(R.color.d_background));// X轴上文字的颜色
        xAxis.setDrawGridLines(false);//---不绘制网格线
        xAxis.setEnabled(true);//---X轴的文字是否显示
        // Maps each X value to a label by index. The xValues list is captured by reference, so the
        // labels come from whatever it holds at draw time.
        xAxis.setValueFormatter(new ValueFormatter() {
            private final SimpleDateFormat mFormat = new SimpleDateFormat("dd MMM HH:mm", Locale.ENGLISH);

            // 按下标返回X轴文字，超出范围返回空串
            @Override
            public String getFormattedValue(float value) {
                // Truncates the value to an index, e.g. 2.0 gives xValues[2]; an index at or past
                // the list size yields an empty label instead of throwing.
                int i = (int) value;
                if (i < xValues.size()) {
                    return xValues.get(i);
                } else {
                    return "";
                }
            }
        });

        /**** Y坐标轴的设置*/

        YAxis axisLeft = mLineChart.getAxisLeft();
        axisLeft.setAxisLineColor(Color.parseColor("#66CDAA"));//---Y轴颜色
        axisLeft.setAxisLineWidth(1.5f);//---Y轴宽度
        axisLeft.setGranularityEnabled(true);//---设置y轴显示等分
        // Forces exactly seven evenly spaced labels between the computed minimum and maximum,
        // instead of rounded steps.
        axisLeft.setLabelCount(7, true);
        axisLeft.setStartAtZero(false);//---是否从y轴0点开始绘制
        axisLeft.resetAxisMaximum();//---设置此属性，表明Y轴最小值和最大值要根据数据的情况自动定义
        axisLeft.resetAxisMinimum();
        axisLeft.setDrawGridLines(false);//---不绘制网格线
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//---Y轴描述的位置->外面

        YAxis yAxis = mLineChart.getAxisRight();
        //不显示右边Y轴
        yAxis.setEnabled(false);
    }

    /**
     * 更新单条曲线的数据
     */

    public void updateSingleLineChart(LineChart mLineChart, final ArrayList<Entry> yValue, String label,
                                      float yAlisMax, final int color, int findIsReduce) {
        // Creates empty chart data on first use so that sets can be added by label; each distinct
        // label becomes its own line on the same chart.
        LineData data = mLineChart.getLineData();
        if (data == null) {
            data = new LineData();
            mLineChart.setData(data);
        }
        ILineDataSet dataSet = data.getDataSetByLabel(label, false);//根据标签获取当前设置（有的话就返回没有的话就返回空）
        if (dataSet == null) {
            // Only a new set takes the color argument; an existing set keeps the style it was
            // created with, and only its values change.
            dataSet = createSet(label, color);
            data.addDataSet(dataSet);
        }
        ((LineDataSet) dataSet).setValues(yValue);
        // Both notifications are needed: the data recomputes its min and max from the new values,
        // then the chart recomputes its axes and legend before invalidate redraws.
        data.notifyDataChanged();
        mLineChart.notifyDataSetChanged();
        // Overrides the automatic maximum from initDataStyle, so the axis top is fixed at yAlisMax
        // while the minimum stays automatic.
        mLineChart.getAxisLeft().setAxisMaximum(yAlisMax);
        setYValueFormatter(mLineChart, findIsReduce);
        mLineChart.invalidate();//重绘图表
    }


    /**
     * ****************************单条折线的样式设置********************************************************
     */
    private LineDataSet createSet(String label, int color) {
        // Starts with no entries; callers fill it through setValues. Values are not drawn as text
        // next to the points.
        LineDataSet set = new LineDataSet(null, label);
        set.setLineWidth(2f);// 曲线宽度
        set.setCircleRadius(4.5f);// 设置小圆的大小
        set.setColor(color);// 曲线的颜色
        set.setCircleColor(color);// 拐点的颜色
        set.setHighLightColor(color);// 高亮显示的颜色
        set.setAxisDependency(YAxis.AxisDependency.LEFT);// 和y轴关联，依据y轴的变化只能变化
        set.setValueTextSize(10f);//曲线值字体大小
        set.setDrawValues(false);
        set.setCubicIntensity(0.2f);// 曲线平滑度
        return set;
    }

    /**
     * 加载单线图表
     */

    public void showLineChart(Context context, TopMarkerClickableLineChart mLineChart, ArrayList<String> xValues,
                              ArrayList<Entry> yValue, final int color, int findIsReduce) {
        // Restyles the chart on every call, which also rebinds the X formatter to this call's
        // xValues.
        initDataStyle(context, mLineChart, xValues);
        LineData data = mLineChart.getLineData();
        if (data == null) {
            // On first call the data is built around the set from initSingleLineChart, labelled
            // "". The lookup below then finds that set, so the color argument is not applied to
            // it.
            data = new LineData(initSingleLineChart(context, yValue));
            mLineChart.setData(data);
        }
        // On later calls the same unlabelled set is found and only its values are replaced. If
        // chart data exists without such a set, one is created with the given color.
        ILineDataSet dataSet = data.getDataSetByLabel("", false);//根据标签获取当前设置（有的话就返回没有的话就返回空）
        if (dataSet == null) {
            dataSet = createSet("", color);
            data.addDataSet(dataSet);
        }
        ((LineDataSet) dataSet).setValues(yValue);
        data.notifyDataChanged();
        mLineChart.setBorderWidth(2.5f);
        // Both axes animate linearly over one second on each load.
        mLineChart.animateY(1000, Easing.Linear);//抛的动画
        mLineChart.animateX(1000, Easing.Linear);//抛的动画
        setYValueFormatter(mLineChart, findIsReduce);
        mLineChart.setDrawMarkers(true);
        // Lets the Y range follow the min and max of the visible entries.
        mLineChart.setAutoScaleMinMaxEnabled(true);
        mLineChart.invalidate();//重绘图表
    }

    public void setOnTouchListener(TopMarkerClickableLineChart mLineChart, int findIsReduce) {
        // Long-press handling is installed only when findIsReduce is 0; any other value removes a
        // previously set touch listener.
        if (findIsReduce == 0) {
            lineChartLongPressTouchListener = new BarLineChartLongPressTouchListener(
                    mLineChart,
                    new ViewPortHandler().getMatrixTouch(), 3f);
            // weakTimeChoiceView is still null if setTimeChoiceView has not been called yet; that
            // method passes the view on later.
            lineChartLongPressTouchListener.setSpecialView(weakTimeChoiceView);
            mLineChart.setOnTouchListener(lineChartLongPressTouchListener);
        } else {
            mLineChart.setOnTouchListener(null);
        }
    }

    public void setYValueFormatter(LineChart mLineChart, int findIsReduce) {
        final YAxis yAxis1 = mLineChart.getAxisLeft();
        yAxis1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Formats with one decimal, e.g. 72.36 becomes "72.4". When findIsReduce is 1 a
                // single space is returned, so the axis shows no numbers.
                String s = String.format("%.1f", value);
                // findIsReduce为1时不显示Y轴数值
                String kui = findIsReduce == 1 ? " " : s;
                return kui;
            }
        });

    }

    /**
     * 初始化线性图的样式
     */
    public LineDataSet initSingleLineChart(Context mContext, final ArrayList<Entry> yValue) {
        // Builds the unlabelled set used by showLineChart. Circles are turned off, so only the
        // line itself is drawn.
        LineDataSet set = new LineDataSet(yValue, "");
        set.setLineWidth(2f);// 线宽
        //设置显示点
        set.setDrawCircleHole(false);
        set.setDrawCircles(false);
        set.setCircleColor(Color.rgb(63, 81, 181));
        //显示点的数值
        set.setDrawValues(false);//显示圆点坐标数值
        set.setCubicIntensity(0.2f);// 曲线平滑度
        //线的颜色
        set.setColors(new int[]{R.color.d_background}, mContext);// 把颜色传进一个数组

        return set;
    }


    /**
     * 根据天/周/月跨度切换X轴
     */
    private static String[] xValuesProcess(int valueType) {
        // Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar counts Sunday as 1 and
        // Saturday as 7.
        String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        if (valueType == dayValue) {
            String[] days = new String[7];
            long trueDate = System.currentTimeMillis();
            // Fills from the last slot backwards, so index 6 is now and index 0 the oldest. The
            // step is 86,400,000 / 8 = 10,800,000 ms, so the seven labels span 18 hours.
            for (int i = 6; i >= 0; i--) {
                days[i] = DateFormatUtil.dateToString(trueDate, DateFormatUtil.dateFormat_day);
                // 每次回退3小时
                trueDate -= 24 * 60 * 60 * 1000 / 8;
            }
            return days;
        } else if (valueType == weekValue) {
            String[] weeks = new String[7];
            Calendar c = Calendar.getInstance();
            int nowWeek = c.get(Calendar.DAY_OF_WEEK);
            // Example: on a Wednesday (4), slots 6 to 3 get 周三, 周二, 周一 and 周日, then 1 wraps to 7
            // and slots 2 to 0 get 周六, 周五 and 周四.
            for (int i = 6; i >= 0; i--) {
                weeks[i] = week[nowWeek - 1];
                nowWeek = nowWeek == 1 ? 7 : nowWeek - 1;
            }
            return weeks;
        } else if (valueType == monthValue) {
            String[] months = new String[7];
            long trueDate = System.currentTimeMillis();
            // Seven labels four days apart cover 24 days back from now; how each is printed
            // depends on DateFormatUtil.dateFormat_month.
            for (int i = 6; i >= 0; i--) {
                months[i] = DateFormatUtil.dateToString(trueDate, DateFormatUtil.dateFormat_month);
                // 每次回退4天
                trueDate -= 4 * 24 * 60 * 60 * 1000L;
            }
            return months;
        }

        return new String[]{};
    }

    /**
     * Works before or after setOnTouchListener: an existing listener is updated here, and a
     * listener created later picks up the stored reference.
     */
    public void setTimeChoiceView(TextView view) {
        weakTimeChoiceView = new WeakReference<>(view);
        if (lineChartLongPressTouchListener != null) {
            lineChartLongPressTouchListener.setSpecialView(weakTimeChoiceView);
        }
    }
}
