// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: charts with an
// x axis and two y axes: axis ranges from the data, offsets for the labels, grid, axis lines and labels,
// touch highlight, and the viewport (drag/zoom, moveViewToX, zoom jobs). Subclasses draw the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.jobs.ZoomJob;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

import java.util.List;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> {

    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected boolean mAutoScaleMinMaxEnabled = false;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mHighlightPerDragEnabled = true;
    protected float mMinOffset = 15f;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;
    protected Paint mGridPaint;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mChartTouchListener = new BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(dp(1f));
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    // ---------------------------------------------------------------- settings

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Width in dp. */
    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(dp(width));
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    /** true: pinching zooms both axes together. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    /** true: the y range follows the data on each redraw. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public boolean isAutoScaleMinMaxEnabled() {
        return mAutoScaleMinMaxEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    /** Least offset (dp) around the content. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    // ---------------------------------------------------------------- viewport

    /** Centres the view on the x value (after layout). */
    public void moveViewToX(float xValue) {
        addViewportJob(MoveViewJob.getInstance(mViewPortHandler, xValue, 0f,
                getTransformer(YAxis.AxisDependency.LEFT), this));
    }

    /** Zooms by the factors and centres on the value (after layout). */
    public void zoom(float scaleX, float scaleY, float xValue, float yValue, YAxis.AxisDependency axis) {
        addViewportJob(ZoomJob.getInstance(mViewPortHandler, scaleX, scaleY, xValue, yValue, getTransformer(axis), axis, this));
    }

    /** Back to no zoom and no pan. */
    public void fitScreen() {
        mViewPortHandler.refresh(new android.graphics.Matrix(), this, false);
        calculateOffsets();
        postInvalidate();
    }

    // ---------------------------------------------------------------- data and offsets

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        calculateOffsets();
    }

    protected void calcMinMax() {
        if (mData.getEntryCount() == 0) {
            mXAxis.calculate(0f, 1f);
            mAxisLeft.calculate(0f, 1f);
            mAxisRight.calculate(0f, 1f);
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        float[] left = yRange(YAxis.AxisDependency.LEFT);
        float[] right = yRange(YAxis.AxisDependency.RIGHT);
        if (left == null) left = right;
        if (right == null) right = left;
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);
    }

    private float[] yRange(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        boolean any = false;
        for (IBarLineScatterCandleBubbleDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() != axis || set.getEntryCount() == 0) continue;
            min = Math.min(min, set.getYMin());
            max = Math.max(max, set.getYMax());
            any = true;
        }
        return any ? new float[]{min, max} : null;
    }

    @Override
    public void calculateOffsets() {
        float offsetLeft = 0f;
        float offsetRight = 0f;
        float offsetTop = 0f;
        float offsetBottom = 0f;

        float legend = legendHeight();
        // Here the legend only ever adds to the top or bottom offset, chosen by its vertical
        // alignment; the library gives a vertical legend aligned left or right to the left or
        // right offset instead.
        if (legend > 0f) {
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) offsetTop += legend;
            else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) offsetBottom += legend;
        }
        if (needsOffset(mAxisLeft)) offsetLeft += maxLabelWidth(mAxisLeft) + dp(mAxisLeft.getXOffset()) + dp(4f);
        if (needsOffset(mAxisRight)) offsetRight += maxLabelWidth(mAxisRight) + dp(mAxisRight.getXOffset()) + dp(4f);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float h = xLabelHeight() + dp(mXAxis.getYOffset());
            switch (mXAxis.getPosition()) {
                case BOTTOM:
                    offsetBottom += h;
                    break;
                case TOP:
                    offsetTop += h;
                    break;
                case BOTH_SIDED:
                    offsetBottom += h;
                    offsetTop += h;
                    break;
                default:
                    break;
            }
        }
        float minOffset = dp(mMinOffset);
        mViewPortHandler.restrainViewPort(
                Math.max(minOffset, offsetLeft + dp(mExtraLeftOffset)),
                Math.max(minOffset, offsetTop + dp(mExtraTopOffset)),
                Math.max(minOffset, offsetRight + dp(mExtraRightOffset)),
                Math.max(minOffset, offsetBottom + dp(mExtraBottomOffset)));
        prepareMatrices();
    }

    private boolean needsOffset(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled() && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private float maxLabelWidth(AxisBase axis) {
        axis.computeAxisValues();
        mAxisLabelPaint.setTextSize(dp(axis.getTextSize()));
        float max = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            max = Math.max(max, mAxisLabelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max;
    }

    private float xLabelHeight() {
        float width = maxLabelWidth(mXAxis);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float height = fm.descent - fm.ascent;
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        return (float) (Math.abs(width * Math.sin(angle)) + Math.abs(height * Math.cos(angle)));
    }

    private void prepareMatrices() {
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixOffset();
        mRightAxisTransformer.prepareMatrixOffset();
    }

    // ---------------------------------------------------------------- highlight by touch

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // The library hands this to its ChartHighlighter; this stub searches itself: it takes each
        // data set's entry at the touched x and keeps the one nearest in pixels along x, with ties
        // within half a pixel going to the nearer one along y.
        if (mData == null) return null;
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled() || !set.isVisible() || set.getEntryCount() == 0) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            MPPointD value = trans.getValuesByTouchPoint(x, y);
            Entry e = set.getEntryForXValue((float) value.x, (float) value.y);
            if (e == null) continue;
            MPPointD px = trans.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            float dx = (float) Math.abs(px.x - x);
            float dy = (float) Math.abs(px.y - y);
            if (best == null || dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                best = new Highlight(e.getX(), e.getY(), (float) px.x, (float) px.y, i, set.getAxisDependency());
                bestDx = dx;
                bestDy = dy;
            }
        }
        if (best != null && Math.hypot(bestDx, bestDy) > getMaxHighlightDistance()) return null;
        return best;
    }

    // ---------------------------------------------------------------- drawing

    /** Draws the lines (or other shapes) of the data, inside the content area. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the highlight of each value and sets where it is (Highlight.setDraw) for the marker. */
    protected abstract void drawHighlighted(Canvas canvas, Highlight[] indices);

    @Override
    protected void drawChart(Canvas canvas) {
        // This stub recomputes the y range over all entries, while the library's auto-scaling uses
        // only the entries inside the visible x range.
        if (mAutoScaleMinMaxEnabled) {
            calcMinMax();
            calculateOffsets();
        }
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) canvas.drawRect(content, mGridBackgroundPaint);
        if (mDrawBorders) canvas.drawRect(content, mBorderPaint);
        mXAxis.computeAxisValues();
        mAxisLeft.computeAxisValues();
        mAxisRight.computeAxisValues();
        drawGridLines(canvas);

        int clip = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        if (valuesToHighlight()) drawHighlighted(canvas, mIndicesToHighlight);
        canvas.restoreToCount(clip);

        // Axis lines are drawn over the data here; the library draws them before the data.
        drawAxisLines(canvas);
        drawXLabels(canvas);
        drawYLabels(canvas, mAxisLeft);
        drawYLabels(canvas, mAxisRight);
        drawDescription(canvas);
        drawLegend(canvas);
        drawMarkers(canvas);
    }

    private void drawGridLines(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        Transformer trans = getTransformer(YAxis.AxisDependency.LEFT);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            mGridPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
            for (float v : mXAxis.mEntries) {
                float px = (float) trans.getPixelForValues(v, 0f).x;
                if (mViewPortHandler.isInBoundsX(px)) canvas.drawLine(px, content.top, px, content.bottom, mGridPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            Transformer t = getTransformer(axis.getAxisDependency());
            mGridPaint.setColor(axis.getGridColor());
            mGridPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
            for (float v : axis.mEntries) {
                float py = (float) t.getPixelForValues(0f, v).y;
                if (mViewPortHandler.isInBoundsY(py)) canvas.drawLine(content.left, py, content.right, py, mGridPaint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
            mAxisLinePaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(content.left, content.top, content.right, content.top, mAxisLinePaint);
            }
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTTOM_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mAxisLinePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(mAxisLeft.getAxisLineColor());
            mAxisLinePaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mAxisLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(mAxisRight.getAxisLineColor());
            mAxisLinePaint.setStrokeWidth(dp(mAxisRight.getAxisLineWidth()));
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mAxisLinePaint);
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        Transformer trans = getTransformer(YAxis.AxisDependency.LEFT);
        mAxisLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float angle = mXAxis.getLabelRotationAngle();
        float yOff = dp(mXAxis.getYOffset());
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            float px = (float) trans.getPixelForValues(mXAxis.mEntries[i], 0f).x;
            if (!mViewPortHandler.isInBoundsX(px)) continue;
            String label = mXAxis.getFormattedLabel(i);
            if (label == null || label.isEmpty()) continue;
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                drawXLabel(canvas, label, px, content.bottom + yOff, true, angle, fm);
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                drawXLabel(canvas, label, px, content.top - yOff, false, angle, fm);
            }
            if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) drawXLabel(canvas, label, px, content.bottom - yOff, false, angle, fm);
            if (pos == XAxis.XAxisPosition.TOP_INSIDE) drawXLabel(canvas, label, px, content.top + yOff, true, angle, fm);
        }
    }

    /** below: the label hangs below y; else it stands on y. */
    private void drawXLabel(Canvas canvas, String label, float x, float y, boolean below, float angle, Paint.FontMetrics fm) {
        float height = fm.descent - fm.ascent;
        if (angle == 0f) {
            mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, x, below ? y - fm.ascent : y - fm.descent, mAxisLabelPaint);
            return;
        }
        int save = canvas.save();
        float width = mAxisLabelPaint.measureText(label);
        double rad = Math.toRadians(angle);
        float rotatedHeight = (float) (Math.abs(width * Math.sin(rad)) + Math.abs(height * Math.cos(rad)));
        float cy = below ? y + rotatedHeight / 2f : y - rotatedHeight / 2f;
        canvas.rotate(angle, x, cy);
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, x, cy - (fm.ascent + fm.descent) / 2f, mAxisLabelPaint);
        canvas.restoreToCount(save);
    }

    private void drawYLabels(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        Transformer trans = getTransformer(axis.getAxisDependency());
        mAxisLabelPaint.setTextSize(dp(axis.getTextSize()));
        mAxisLabelPaint.setColor(axis.getTextColor());
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        // The extra 4 dp is also reserved in calculateOffsets and is not in the library, which
        // places y labels the axis x offset alone from the content edge.
        float xOff = dp(axis.getXOffset()) + dp(4f);
        float x;
        if (left) {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? content.left - xOff : content.left + xOff;
        } else {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? content.right + xOff : content.right - xOff;
        }
        for (int i = 0; i < axis.mEntries.length; i++) {
            float py = (float) trans.getPixelForValues(0f, axis.mEntries[i]).y;
            if (!mViewPortHandler.isInBoundsY(py)) continue;
            canvas.drawText(axis.getFormattedLabel(i), x, py - (fm.ascent + fm.descent) / 2f, mAxisLabelPaint);
        }
    }
}
