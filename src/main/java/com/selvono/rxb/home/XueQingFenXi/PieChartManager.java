package com.selvono.rxb.home.XueQingFenXi;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;

/**
 * The look of the score distribution pies: a ring (white hole) of percent slices starting at the
 * top, without labels, description or legend on the chart (the screens list the bands beside it).
 */
public class PieChartManager {

    public static void initDataStyle(Context context, PieChart pieChart) {
        if (pieChart == null) return;
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setExtraOffsets(5f, 5f, 5f, 5f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(50f);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setTransparentCircleRadius(55f);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationAngle(-90f);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDrawEntryLabels(false);
        pieChart.setNoDataText("还没有数据");
    }
}
