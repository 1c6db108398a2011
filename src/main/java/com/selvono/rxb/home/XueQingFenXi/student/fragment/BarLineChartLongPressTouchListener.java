/*
 * Makes an MPAndroidChart bar or line chart highlight the entry under the finger while it is
 * pressed or dragged sideways, and clear that highlight when the finger lifts or the gesture is
 * cancelled. onTouch records the press point and turns qualifying moves into onDown calls. onDown
 * hides the optional view from setSpecialView and highlights at the touch point. ACTION_UP and
 * ACTION_CANCEL show that view again and highlight null. The weakly held view is the state shared
 * between the hiding and restoring steps.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.lang.ref.WeakReference;

public class BarLineChartLongPressTouchListener extends BarLineChartTouchListener {
    /**
     * Position of the latest ACTION_DOWN. Each ACTION_MOVE measures its distance from here, not
     * from the previous move, so a long drag keeps qualifying.
     */
    private float downX;
    private float downY;
    /**
     * Stays null until setSpecialView is called. Both the reference and its target are checked
     * before each use.
     */
    private WeakReference<View> weakTimeChoiceView;

    public BarLineChartLongPressTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart, touchMatrix, dragTriggerDistance);
    }

    @Override

    public boolean onSingleTapConfirmed(final MotionEvent e) {
        return super.onSingleTapConfirmed(e);
    }

    @Override

    public boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();

                // Slop is in pixels for this display. With a slop of 8, a move counts when it is
                // more than 8 px sideways from the press and less than 480 px up or down.
                ViewConfiguration vc = ViewConfiguration.get(v.getContext());
                int mSlop = vc.getScaledTouchSlop();

                // a mostly horizontal drag moves the highlight along with the finger
                if (Math.abs(moveX - downX) > mSlop && Math.abs(moveY - downY) < mSlop * 60)
                    return onDown(event);
                // Qualifying moves return above without reaching the base listener, so only
                // non-qualifying moves are passed on to it below.
                break;

            case MotionEvent.ACTION_UP:

                // Passes the event to the base listener first, then restores the view and clears
                // the highlight, so the release still ends with no highlight.
                super.onTouch(v, event);
                if (weakTimeChoiceView != null) {
                    View view = weakTimeChoiceView.get();
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                performHighlight(null, event);
                return true;

            // Same restore as ACTION_UP; the base listener also gets the event.
            case MotionEvent.ACTION_CANCEL:
                if (weakTimeChoiceView != null) {
                    View view = weakTimeChoiceView.get();
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                performHighlight(null, event);
                break;
        }
        // ACTION_DOWN, non-qualifying moves and cancels end here, and the base listener's result
        // is returned.
        return super.onTouch(v, event);
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartSingleTapped(start);
        }

        // When highlight-per-tap is off, the gesture listener has already been told of a tap, but
        // no highlight is made and the base fling handling is skipped.
        if (!mChart.isHighlightPerTapEnabled()) {
            return false;
        }

        Highlight h = mChart.getHighlightByTouchPoint(start.getX(), start.getY());
        performHighlight(h, start);
        return super.onFling(start, end, velocityX, velocityY);
    }

    @Override

    public boolean onDown(MotionEvent e) {
        // Presses, and moves rerouted from onTouch, take this path and return true; other actions
        // keep the base behaviour.
        if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_MOVE) {
            OnChartGestureListener l = mChart.getOnChartGestureListener();
            if (l != null) {
                l.onChartSingleTapped(e);
            }

            // Returning here leaves the special view visible, because the hide below is never
            // reached.
            if (!mChart.isHighlightPerTapEnabled()) {
                return false;
            }

            if (weakTimeChoiceView != null) {
                View view = weakTimeChoiceView.get();
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
            Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
            performHighlight(h, e);
            return true;
        }
        return super.onDown(e);
    }

    @Override

    public boolean onSingleTapUp(final MotionEvent e) {
        return super.onSingleTapUp(e);
    }

    @Override
    public void endAction(MotionEvent me) {
        super.endAction(me);
    }

    /**
     * Null is accepted, as is a reference whose view is later cleared; the null checks in onTouch
     * and onDown allow for both.
     */
    public void setSpecialView(WeakReference<View> weakTimeChoiceView) {
        this.weakTimeChoiceView = weakTimeChoiceView;
    }
}
