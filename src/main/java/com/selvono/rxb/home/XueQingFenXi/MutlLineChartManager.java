package com.selvono.rxb.home.XueQingFenXi;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of several score trends (student, class, grade averages per exam) over the same exams.
 * Lines are named by their label: initSingleLineChart collects them in order, showLineChart puts
 * them on the chart with the exam names on the x axis, updateSingleLineChart replaces one line's
 * values, and updatePointLineChart marks the selected exam of a line with a big dot.
 */
public class MutlLineChartManager {

    /** The lines of the next showLineChart, in the order they were set up (data set index). */
    private final List<ILineDataSet> lines = new ArrayList<>();

    /**
     * Sets up a line over the values in the colour (a colour resource). A line of the same label
     * is replaced, keeping its place.
     */
    public void initSingleLineChart(Context context, ArrayList<Entry> values, String label, int colorRes) {
        LineDataSet set = createLine(context, values, label, colorRes);
        for (int i = 0; i < lines.size(); i++) {
            if (label.equals(lines.get(i).getLabel())) {
                lines.set(i, set);
                return;
            }
        }
        lines.add(set);
    }

    /** Shows the lines set up so far on the chart, with xValues as the labels of the x axis. */
    public void showLineChart(Context context, LineChart chart, final ArrayList<String> xValues) {
        if (chart == null) return;
        initDataStyle(chart, xValues);
        chart.setData(new LineData(new ArrayList<>(lines)));
        chart.animateX(1000);
        chart.invalidate();
    }

    /** Replaces the values of the line with this label (adding it if missing); yMax tops the y axis. */
    public void updateSingleLineChart(LineChart chart, ArrayList<Entry> values, String label, int colorRes, float yMax) {
        if (chart == null) return;
        LineData data = lineData(chart);
        ILineDataSet set = data.getDataSetByLabel(label, false);
        if (set == null) {
            set = createLine(chart.getContext(), values, label, colorRes);
            data.addDataSet(set);
        } else {
            ((LineDataSet) set).setValues(values);
        }
        data.notifyDataChanged();
        chart.getAxisLeft().setAxisMaximum(yMax);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /** Marks one point (the selected exam) with a dot of the colour; the label names the mark. */
    public void updatePointLineChart(LineChart chart, Entry point, String label, int color) {
        if (chart == null || point == null) return;
        LineData data = lineData(chart);
        ArrayList<Entry> values = new ArrayList<>();
        values.add(new Entry(point.getX(), point.getY()));
        ILineDataSet set = data.getDataSetByLabel(label, false);
        if (set == null) {
            LineDataSet dot = new LineDataSet(values, label);
            dot.setColor(color);
            dot.setCircleColor(color);
            dot.setCircleRadius(5f);
            dot.setDrawCircles(true);
            dot.setDrawCircleHole(true);
            dot.setCircleHoleColor(Color.WHITE);
            dot.setCircleHoleRadius(2.5f);
            dot.setDrawValues(false);
            dot.setHighlightEnabled(false);
            data.addDataSet(dot);
        } else {
            ((LineDataSet) set).setValues(values);
        }
        data.notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    private static LineData lineData(LineChart chart) {
        LineData data = chart.getLineData();
        if (data == null) {
            data = new LineData();
            chart.setData(data);
        }
        return data;
    }

    private static LineDataSet createLine(Context context, List<Entry> values, String label, int colorRes) {
        LineDataSet set = new LineDataSet(values, label);
        set.setColors(new int[]{colorRes}, context);
        set.setCircleColors(set.getColor());
        set.setLineWidth(2f);
        set.setCircleRadius(3f);
        set.setDrawCircles(true);
        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        set.setHighLightColor(set.getColor());
        set.setDrawHorizontalHighlightIndicator(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        return set;
    }

    private static void initDataStyle(LineChart chart, final List<String> xValues) {
        chart.setNoDataText("还没有数据");
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setBackgroundColor(Color.WHITE);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelCount(Math.max(1, Math.min(xValues.size(), 6)));
        xAxis.setTextColor(Color.GRAY);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int i = Math.round(value);
                return i >= 0 && i < xValues.size() ? xValues.get(i) : "";
            }
        });

        YAxis left = chart.getAxisLeft();
        left.setAxisMinimum(0f);
        left.resetAxisMaximum();
        left.setDrawGridLines(true);
        left.setGridColor(Color.rgb(230, 230, 230));
        left.setTextColor(Color.GRAY);
        chart.getAxisRight().setEnabled(false);
    }
}
