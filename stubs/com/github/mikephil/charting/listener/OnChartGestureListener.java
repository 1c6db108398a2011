// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: told of taps
// on a chart.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {
    void onChartSingleTapped(MotionEvent me);
}
