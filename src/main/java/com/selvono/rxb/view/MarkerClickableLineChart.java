/*
 * Sends touches that land inside a visible CercleMarkerView marker to the marker itself, so the
 * marker can take clicks. All other touches go to the normal LineChart handling.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.selvono.rxb.home.XueQingFenXi.CercleMarkerView;

public class MarkerClickableLineChart extends LineChart{
    public MarkerClickableLineChart(Context context) {
        super(context);
    }

    public MarkerClickableLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkerClickableLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stays true when the marker gets the event, so the chart keeps receiving the rest of the
        // gesture.
        boolean result = true;
        if (isShowingMarker() && getMarker() instanceof CercleMarkerView) {
            CercleMarkerView markerView = (CercleMarkerView) getMarker();
            // The marker's hit area in chart pixels, built from its last drawing position plus its
            // measured width and height.
            Rect bounds = new Rect((int) markerView.drawingPosX, (int) markerView.drawingPosY,
                    (int) markerView.drawingPosX + markerView.getWidth(), (int) markerView.drawingPosY + markerView.getHeight());
            if (bounds.contains((int) event.getX(), (int) event.getY())) {
                markerView.dispatchTouchEvent(event);
            } else {
                result = super.onTouchEvent(event);
            }
        } else {
            result = super.onTouchEvent(event);
        }
        return result;
    }

    private boolean isShowingMarker() {
        // The marker counts as visible only when one is set, marker drawing is enabled and at
        // least one value is highlighted.
        return mMarker != null && isDrawMarkersEnabled() && valuesToHighlight();
    }
}
