// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: touch handling
// of charts with axes: highlight on tap and on drag, panning when dragging is on, pinch zoom when scaling
// is on. Changes of the touch matrix are handed to the chart's ViewPortHandler.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>> {

    private Matrix mMatrix;
    private final Matrix mSavedMatrix = new Matrix();
    private float mStartX;
    private float mStartY;
    private float mSavedDist = 1f;
    private float mMidX;
    private float mMidY;
    private final float mDragTriggerDist;

    public BarLineChartTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart,
                                     Matrix touchMatrix, float dragTriggerDistance) {
        super(chart);
        this.mMatrix = touchMatrix;
        this.mDragTriggerDist = dragTriggerDistance * chart.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event reaches the gesture detector here, while MPAndroidChart passes events to it
        // only while the touch mode is NONE.
        mGestureDetector.onTouchEvent(event);
        if (!mChart.isDragEnabled() && !mChart.isScaleXEnabled() && !mChart.isScaleYEnabled()
                && !mChart.isHighlightPerDragEnabled()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSavedMatrix.set(mMatrix);
                mStartX = event.getX();
                mStartY = event.getY();
                mTouchMode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Both enabled axes always scale together here in PINCH_ZOOM mode; MPAndroidChart
                // uses X_ZOOM or Y_ZOOM instead when pinch zoom is off.
                if (event.getPointerCount() >= 2 && (mChart.isScaleXEnabled() || mChart.isScaleYEnabled())) {
                    mSavedDist = spacing(event);
                    if (mSavedDist > 10f) {
                        mSavedMatrix.set(mMatrix);
                        mMidX = (event.getX(0) + event.getX(1)) / 2f;
                        mMidY = (event.getY(0) + event.getY(1)) / 2f;
                        mTouchMode = PINCH_ZOOM;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == DRAG) {
                    // Unlike MPAndroidChart, no onChartTranslate, onChartScale, or gesture start
                    // and end calls reach the chart's OnChartGestureListener.
                    mChart.disableScroll();
                    mMatrix.set(mSavedMatrix);
                    mMatrix.postTranslate(event.getX() - mStartX, event.getY() - mStartY);
                    mMatrix.set(mChart.getViewPortHandler().refresh(mMatrix, mChart, true));
                } else if (mTouchMode == PINCH_ZOOM) {
                    if (event.getPointerCount() >= 2) {
                        mChart.disableScroll();
                        float scale = spacing(event) / mSavedDist;
                        float scaleX = mChart.isScaleXEnabled() ? scale : 1f;
                        float scaleY = mChart.isScaleYEnabled() ? scale : 1f;
                        ViewPortHandler vph = mChart.getViewPortHandler();
                        Matrix zoomed = new Matrix(mSavedMatrix);
                        zoomed.postScale(scaleX, scaleY, mMidX - vph.offsetLeft(),
                                mMidY - (vph.getChartHeight() - vph.offsetBottom()));
                        mMatrix.set(vph.refresh(zoomed, mChart, true));
                    }
                } else if (mTouchMode == NONE
                        && Math.abs(distance(event.getX(), mStartX, event.getY(), mStartY)) > mDragTriggerDist) {
                    if (mChart.isDragEnabled() && mChart.getViewPortHandler().getScaleX() > 1f) {
                        mTouchMode = DRAG;
                    } else if (mChart.isHighlightPerDragEnabled()) {
                        performHighlight(mChart.getHighlightByTouchPoint(event.getX(), event.getY()), event);
                    } else if (mChart.isDragEnabled()) {
                        mTouchMode = DRAG;
                    }
                } else if (mTouchMode == NONE && mChart.isHighlightPerDragEnabled()) {
                    Highlight h = mChart.getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null && !h.equalTo(mLastHighlighted)) performHighlight(h, event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mTouchMode = POST_ZOOM;
                break;
            // There is no velocity tracking here, so lifting the finger never starts
            // MPAndroidChart's drag deceleration.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChart.enableScroll();
                endAction(event);
                break;
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0f;
        return distance(event.getX(0), event.getX(1), event.getY(0), event.getY(1));
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartSingleTapped(e);
        if (!mChart.isHighlightPerTapEnabled()) return false;
        performHighlight(mChart.getHighlightByTouchPoint(e.getX(), e.getY()), e);
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
    }

    /**
     * Unlike MPAndroidChart, no onChartFling call is made, and no double-tap zoom is handled.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
