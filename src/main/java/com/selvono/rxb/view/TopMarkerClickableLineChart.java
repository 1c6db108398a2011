/*
 * Extends the library's line chart so that a second marker can be drawn at each highlighted entry
 * after the normal markers. The extra marker is set with setmRightMarker, and drawMarkers calls
 * the base drawing first and then draws the extra marker at the same positions.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class TopMarkerClickableLineChart extends LineChart {

    /**
     * Stays null until setmRightMarker is called; while null, only the base marker is drawn.
     */
    private IMarker mRightMarker;

    public TopMarkerClickableLineChart(Context context) {

        super(context);
    }

    public TopMarkerClickableLineChart(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public TopMarkerClickableLineChart(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

    public void setmRightMarker(IMarker mRightMarker) {

        this.mRightMarker = mRightMarker;
    }

    @Override
    protected void drawMarkers(Canvas canvas) {

        super.drawMarkers(canvas);
        drawRightMarkers(canvas);
    }

    private void drawRightMarkers(Canvas canvas) {

        // The extra marker is drawn only when marker drawing is on and at least one value is
        // highlighted.
        if (mRightMarker != null && isDrawMarkersEnabled() && valuesToHighlight()) {
            for (int i = 0; i < mIndicesToHighlight.length; i++) {

                Highlight highlight = mIndicesToHighlight[i];

                LineData lineData = mData;

                IDataSet set = lineData.getDataSetByIndex(highlight.getDataSetIndex());

                Entry e = mData.getEntryForHighlight(mIndicesToHighlight[i]);

                int entryIndex = set.getEntryIndex(e);


                // Entries not yet revealed by the X animation are skipped: with 10 entries and
                // phaseX 0.5, any entry index above 5 is passed over.
                if (e == null || entryIndex > set.getEntryCount() * mAnimator.getPhaseX()) continue;

                float[] pos = getMarkerPosition(highlight);

                // check bounds
                if (!mViewPortHandler.isInBounds(pos[0], pos[1])) continue;

                // callbacks to update the content
                mRightMarker.refreshContent(e, highlight);

                // draw the marker
                mRightMarker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    private boolean isShowingMarker() {

        // Checks only the base marker, not mRightMarker.
        return mMarker != null && isDrawMarkersEnabled() && valuesToHighlight();
    }
}
