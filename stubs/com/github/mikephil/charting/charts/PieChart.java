// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: a pie chart
// View that draws one slice per entry, its angle in proportion to the value, with gaps between slices,
// a hole with a centre text, entry labels and values (as percent when asked). A tap highlights (shifts
// out) a slice, dragging turns the pie; the y animation grows the slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {

    private final RectF mCircleBox = new RectF();
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues = false;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];
    private Paint mRenderPaint;
    private Paint mHolePaint;
    private Paint mTransparentCirclePaint;
    private Paint mCenterTextPaint;
    private Paint mEntryLabelsPaint;
    private Paint mValuePaint;
    private GestureDetector mTapDetector;
    private float mTouchStartAngle;
    private boolean mRotating;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(dp(12f));
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextSize(dp(13f));
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mTapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mGestureListener != null) mGestureListener.onChartSingleTapped(e);
                if (!mHighLightPerTapEnabled) return false;
                Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
                if (h == null || (valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) highlightValue(null, true);
                else highlightValue(h, true);
                return true;
            }
        });
    }

    // ---------------------------------------------------------------- settings

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    /** Percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    /** Percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        int alpha = mTransparentCirclePaint.getAlpha();
        mTransparentCirclePaint.setColor(color);
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextPaint.setTextSize(dp(size));
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    /** Degrees where the first slice starts (270: top). */
    public void setRotationAngle(float angle) {
        mRotationAngle = normalize(angle);
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelsPaint.setColor(color);
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelsPaint.setTextSize(dp(size));
    }

    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    public float[] getAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    // ---------------------------------------------------------------- data

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        calcAngles();
        calculateOffsets();
    }

    private void calcAngles() {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float sum = 0f;
        for (int i = 0; i < count; i++) sum += Math.abs(set.getEntryForIndex(i).getY());
        float running = 0f;
        for (int i = 0; i < count; i++) {
            float angle = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            mDrawAngles[i] = angle;
            running += angle;
            mAbsoluteAngles[i] = running;
        }
    }

    private float valueSum() {
        IPieDataSet set = mData.getDataSet();
        float sum = 0f;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) sum += Math.abs(set.getEntryForIndex(i).getY());
        return sum;
    }

    @Override
    protected void calculateOffsets() {
        float legend = legendHeight();
        float top = dp(mExtraTopOffset);
        float bottom = dp(mExtraBottomOffset);
        // Only a legend aligned to top or bottom takes room here, by its height; the library also
        // reserves width for a vertical legend set to the left or right of the pie, which this
        // stub ignores.
        if (legend > 0f) {
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += legend;
            else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) bottom += legend;
        }
        float min = dp(5f);
        mViewPortHandler.restrainViewPort(Math.max(min, dp(mExtraLeftOffset)), Math.max(min, top),
                Math.max(min, dp(mExtraRightOffset)), Math.max(min, bottom));
    }

    @Override
    protected List<LegendItem> legendItems() {
        List<LegendItem> items = new ArrayList<>();
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && !label.isEmpty()) items.add(new LegendItem(label, set.getColor(i)));
        }
        return items;
    }

    private float shift() {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        return set == null ? 0f : dp(set.getSelectionShift());
    }

    private float radius() {
        RectF c = mViewPortHandler.getContentRect();
        return Math.max(0f, Math.min(c.width(), c.height()) / 2f - shift());
    }

    // ---------------------------------------------------------------- touch

    private float angleForPoint(float x, float y) {
        RectF c = mViewPortHandler.getContentRect();
        double angle = Math.toDegrees(Math.atan2(y - c.centerY(), x - c.centerX()));
        return normalize((float) angle);
    }

    private static float normalize(float angle) {
        float a = angle % 360f;
        return a < 0 ? a + 360f : a;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null || mDrawAngles.length == 0) return null;
        RectF c = mViewPortHandler.getContentRect();
        float dist = (float) Math.hypot(x - c.centerX(), y - c.centerY());
        if (dist > radius() + shift()) return null;
        float angle = normalize(angleForPoint(x, y) - mRotationAngle) / mAnimator.getPhaseY();
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > angle) {
                PieEntry e = mData.getDataSet().getEntryForIndex(i);
                return new Highlight(i, e.getY(), 0);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mChartTouchListener != null) return super.onTouchEvent(event);
        if (!mTouchEnabled || mData == null) return false;
        mTapDetector.onTouchEvent(event);
        if (mRotateEnabled) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mTouchStartAngle = angleForPoint(event.getX(), event.getY()) - mRotationAngle;
                    mRotating = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newAngle = angleForPoint(event.getX(), event.getY()) - mTouchStartAngle;
                    if (mRotating || Math.abs(normalize(newAngle - mRotationAngle)) > 3f) {
                        mRotating = true;
                        disableScroll();
                        setRotationAngle(newAngle);
                        invalidate();
                    }
                    break;
                // Turning stops as soon as the finger lifts; the library by default lets the pie
                // spin on after a fling and slows it down by friction.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    enableScroll();
                    break;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void drawChart(Canvas canvas) {
        calcAngles();
        IPieDataSet set = mData.getDataSet();
        if (set != null && set.getEntryCount() > 0) {
            RectF c = mViewPortHandler.getContentRect();
            float cx = c.centerX();
            float cy = c.centerY();
            float radius = radius();
            float phaseX = mAnimator.getPhaseX();
            float phaseY = mAnimator.getPhaseY();
            float spaceDeg = 0f;
            int visible = 0;
            for (float a : mDrawAngles) if (a > 0f) visible++;
            if (visible > 1 && radius > 0f) spaceDeg = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);

            float angle = mRotationAngle;
            for (int j = 0; j < set.getEntryCount(); j++) {
                float sweep = mDrawAngles[j] * phaseY;
                if (sweep > 0f && j <= (set.getEntryCount() - 1) * phaseX + 0.001f) {
                    float shift = isHighlighted(j) ? dp(set.getSelectionShift()) : 0f;
                    double mid = Math.toRadians(angle + sweep / 2f);
                    float ox = (float) (Math.cos(mid) * shift);
                    float oy = (float) (Math.sin(mid) * shift);
                    mCircleBox.set(cx - radius + ox, cy - radius + oy, cx + radius + ox, cy + radius + oy);
                    float drawSweep = Math.max(0.1f, sweep - spaceDeg);
                    mRenderPaint.setColor(set.getColor(j));
                    canvas.drawArc(mCircleBox, angle + (sweep - drawSweep) / 2f, drawSweep, true, mRenderPaint);
                }
                angle += sweep;
            }
            if (mDrawHole) {
                if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                    canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mTransparentCirclePaint);
                }
                canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mHolePaint);
                if (mDrawCenterText && mCenterText.length() > 0) drawCenterText(canvas, cx, cy);
            }
            drawLabels(canvas, set, cx, cy, radius);
            setHighlightPositions(set, cx, cy, radius);
        }
        drawDescription(canvas);
        drawLegend(canvas);
        drawMarkers(canvas);
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) return false;
        for (Highlight h : mIndicesToHighlight) if ((int) h.getX() == index) return true;
        return false;
    }

    private void drawCenterText(Canvas canvas, float cx, float cy) {
        // Converting to a String drops any spans, and the text breaks only at newline characters,
        // with no wrapping to the hole's width; the library lays the text out with a StaticLayout
        // that keeps the styling and wraps inside the hole.
        String[] lines = mCenterText.toString().split("\n");
        Paint.FontMetrics fm = mCenterTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float y = cy - lineHeight * lines.length / 2f - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, cx, y, mCenterTextPaint);
            y += lineHeight;
        }
    }

    private void drawLabels(Canvas canvas, IPieDataSet set, float cx, float cy, float radius) {
        boolean drawValues = set.isDrawValuesEnabled();
        if (!drawValues && !mDrawEntryLabels) return;
        ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : new DefaultValueFormatter(1);
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setColor(set.getValueTextColor());
        float sum = valueSum();
        float labelRadius = mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.65f;
        float phaseY = mAnimator.getPhaseY();
        float angle = mRotationAngle;
        Paint.FontMetrics fm = mValuePaint.getFontMetrics();
        for (int j = 0; j < set.getEntryCount(); j++) {
            PieEntry e = set.getEntryForIndex(j);
            float sweep = mDrawAngles[j] * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) continue;
            float x = cx + (float) Math.cos(mid) * labelRadius;
            float y = cy + (float) Math.sin(mid) * labelRadius;
            boolean hasLabel = mDrawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty();
            if (hasLabel) {
                canvas.drawText(e.getLabel(), x, drawValues ? y : y - (fm.ascent + fm.descent) / 2f, mEntryLabelsPaint);
            }
            if (drawValues) {
                float value = mUsePercentValues && sum != 0f ? e.getY() / sum * 100f : e.getY();
                float ty = hasLabel ? y - fm.ascent : y - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(formatter.getPieLabel(value, e), x, ty, mValuePaint);
            }
        }
    }

    /** The marker of a highlighted slice goes to the middle of its outer edge. */
    private void setHighlightPositions(IPieDataSet set, float cx, float cy, float radius) {
        if (!valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            int index = (int) h.getX();
            if (index < 0 || index >= mDrawAngles.length) continue;
            float start = mRotationAngle + (index == 0 ? 0f : mAbsoluteAngles[index - 1]) * mAnimator.getPhaseY();
            double mid = Math.toRadians(start + mDrawAngles[index] * mAnimator.getPhaseY() / 2f);
            // The library places the marker at the entry label radius, halfway across the ring
            // when the hole is drawn, rather than at a fixed nine tenths of the radius.
            float r = radius * 0.9f;
            h.setDraw(cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r);
        }
    }
}
