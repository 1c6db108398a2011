// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: a line chart
// View that draws each data set as a line through its points (straight, stepped or curved), with optional
// fill, circles and value texts; the x animation reveals the points from the left, the y animation
// raises them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

public class LineChart extends BarLineChartBase<LineData> {

    private Paint mLinePaint;
    private Paint mFillPaint;
    private Paint mCirclePaint;
    private Paint mValuePaint;
    private Paint mHighlightPaint;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setStyle(Paint.Style.FILL);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
    }

    public LineData getLineData() {
        return mData;
    }

    /** Index of the last entry the x animation has revealed. */
    private int lastVisible(ILineDataSet set) {
        return Math.max(0, Math.min(set.getEntryCount() - 1, (int) Math.ceil((set.getEntryCount() - 1) * mAnimator.getPhaseX())));
    }

    @Override
    protected void drawData(Canvas canvas) {
        float phaseY = mAnimator.getPhaseY();
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() < 1) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            int last = lastVisible(set);
            if (set.getEntryCount() > 1 && last > 0) {
                Path line = linePath(set, last, phaseY);
                if (set.isDrawFilledEnabled()) {
                    Path fill = new Path(line);
                    // Fills down to the axis minimum in every case, whatever the data; the library
                    // instead takes the fill line from the set's fill formatter, which a caller
                    // can replace.
                    float bottom = getAxis(set.getAxisDependency()).getAxisMinimum();
                    fill.lineTo(set.getEntryForIndex(last).getX(), bottom);
                    fill.lineTo(set.getEntryForIndex(0).getX(), bottom);
                    fill.close();
                    fill.transform(trans.getValueToPixelMatrix());
                    mFillPaint.setColor(set.getFillColor());
                    mFillPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mFillPaint);
                }
                line.transform(trans.getValueToPixelMatrix());
                mLinePaint.setColor(set.getColor());
                mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
                canvas.drawPath(line, mLinePaint);
            }
            drawCirclesAndValues(canvas, set, trans, last, phaseY);
        }
    }

    /** The line through entries 0..last, in value coordinates. */
    private Path linePath(ILineDataSet set, int last, float phaseY) {
        Path path = new Path();
        LineDataSet.Mode mode = set.getMode();
        Entry first = set.getEntryForIndex(0);
        path.moveTo(first.getX(), first.getY() * phaseY);
        for (int j = 1; j <= last; j++) {
            Entry prev = set.getEntryForIndex(j - 1);
            Entry cur = set.getEntryForIndex(j);
            float prevY = prev.getY() * phaseY;
            float curY = cur.getY() * phaseY;
            switch (mode) {
                case STEPPED:
                    path.lineTo(cur.getX(), prevY);
                    path.lineTo(cur.getX(), curY);
                    break;
                case HORIZONTAL_BEZIER: {
                    float cx = prev.getX() + (cur.getX() - prev.getX()) / 2f;
                    path.cubicTo(cx, prevY, cx, curY, cur.getX(), curY);
                    break;
                }
                case CUBIC_BEZIER: {
                    float intensity = set.getCubicIntensity();
                    Entry prevPrev = set.getEntryForIndex(Math.max(j - 2, 0));
                    Entry next = set.getEntryForIndex(Math.min(j + 1, last));
                    float prevDx = (cur.getX() - prevPrev.getX()) * intensity;
                    float prevDy = (curY - prevPrev.getY() * phaseY) * intensity;
                    float curDx = (next.getX() - prev.getX()) * intensity;
                    float curDy = (next.getY() * phaseY - prevY) * intensity;
                    path.cubicTo(prev.getX() + prevDx, prevY + prevDy, cur.getX() - curDx, curY - curDy, cur.getX(), curY);
                    break;
                }
                default:
                    path.lineTo(cur.getX(), curY);
            }
        }
        return path;
    }

    private void drawCirclesAndValues(Canvas canvas, ILineDataSet set, Transformer trans, int last, float phaseY) {
        float radius = dp(set.getCircleRadius());
        float holeRadius = dp(set.getCircleHoleRadius());
        ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : new DefaultValueFormatter(1);
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setColor(set.getValueTextColor());
        RectF content = mViewPortHandler.getContentRect();
        for (int j = 0; j <= last; j++) {
            Entry e = set.getEntryForIndex(j);
            if (e == null) continue;
            MPPointD p = trans.getPixelForValues(e.getX(), e.getY() * phaseY);
            float x = (float) p.x;
            float y = (float) p.y;
            if (x < content.left - radius || x > content.right + radius) continue;
            if (set.isDrawCirclesEnabled()) {
                mCirclePaint.setColor(set.getCircleColor(j));
                canvas.drawCircle(x, y, radius, mCirclePaint);
                if (set.isDrawCircleHoleEnabled() && holeRadius < radius) {
                    mCirclePaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, holeRadius, mCirclePaint);
                }
            }
            // Value texts are drawn for every revealed entry, however many there are; the library
            // skips them once the visible entry count passes the chart's maximum visible count.
            if (set.isDrawValuesEnabled()) {
                float above = (set.isDrawCirclesEnabled() ? radius : 0f) + dp(4f);
                canvas.drawText(formatter.getPointLabel(e), x, y - above, mValuePaint);
            }
        }
    }

    @Override
    protected void drawHighlighted(Canvas canvas, Highlight[] indices) {
        RectF content = mViewPortHandler.getContentRect();
        for (Highlight high : indices) {
            ILineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) continue;
            MPPointD p = getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            float x = (float) p.x;
            float y = (float) p.y;
            high.setDraw(x, y);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
            if (set.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(x, content.top, x, content.bottom, mHighlightPaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(content.left, y, content.right, y, mHighlightPaint);
        }
    }
}
