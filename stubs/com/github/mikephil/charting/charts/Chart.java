// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: the base View
// of all charts: data, highlights and the marker drawn at them, animation phases, legend, description,
// touch listener and viewport jobs. Subclasses draw the data (drawChart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData = null;
    protected boolean mHighLightPerTapEnabled = true;
    protected Description mDescription;
    protected Legend mLegend;
    protected ChartTouchListener mChartTouchListener;
    protected OnChartGestureListener mGestureListener;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected ChartAnimator mAnimator;
    protected Highlight[] mIndicesToHighlight;
    protected float mMaxHighlightDistance = 500f;
    protected boolean mDrawMarkers = true;
    protected IMarker mMarker;
    protected boolean mTouchEnabled = true;
    protected float mExtraTopOffset = 0f;
    protected float mExtraRightOffset = 0f;
    protected float mExtraBottomOffset = 0f;
    protected float mExtraLeftOffset = 0f;
    protected final ArrayList<Runnable> mJobs = new ArrayList<>();
    protected float mDensity = 1f;
    protected Paint mInfoPaint;
    protected Paint mDescPaint;
    protected Paint mLegendLabelPaint;
    protected Paint mLegendFormPaint;
    private String mNoDataText = "No chart data available.";

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mDensity = getResources().getDisplayMetrics().density;
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mDescription = new Description();
        mLegend = new Legend();
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint.setStyle(Paint.Style.FILL);
    }

    protected float dp(float value) {
        return value * mDensity;
    }

    // ---------------------------------------------------------------- data

    public void setData(T data) {
        // Unlike the library's setData, this drops every highlight and redraws, and gives data
        // sets no default value formatter.
        mData = data;
        mIndicesToHighlight = null;
        if (mChartTouchListener != null) mChartTouchListener.setLastHighlighted(null);
        if (data != null) notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data and the highlights; the chart shows the no-data text. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        if (mChartTouchListener != null) mChartTouchListener.setLastHighlighted(null);
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Recomputes bounds and offsets after the data changed. */
    public abstract void notifyDataSetChanged();

    protected abstract void calculateOffsets();

    protected abstract void drawChart(Canvas canvas);

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    // ---------------------------------------------------------------- animation

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateX(durationMillis, easing);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimator.animateXY(durationMillisX, durationMillisY, Easing.Linear);
    }

    // ---------------------------------------------------------------- highlighting

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Highlights exactly these values; null removes every highlight. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        setLastHighlighted(highs);
        invalidate();
    }

    protected void setLastHighlighted(Highlight[] highs) {
        if (mChartTouchListener == null) return;
        if (highs == null || highs.length <= 0 || highs[0] == null) mChartTouchListener.setLastHighlighted(null);
        else mChartTouchListener.setLastHighlighted(highs[0]);
    }

    /** Highlights the value at x of the data set. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        highlightValue(x, Float.NaN, dataSetIndex, callListener);
    }

    public void highlightValue(float x, float y, int dataSetIndex, boolean callListener) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(x, y, dataSetIndex), callListener);
        }
    }

    /** Highlights the value of h (null, or no such value: removes the highlight). */
    public void highlightValue(Highlight high, boolean callListener) {
        // callListener is ignored in this stub, which has no selection listener; when it is true,
        // the library calls its OnChartValueSelectedListener with onValueSelected, or with
        // onNothingSelected if nothing is highlighted.
        if (high == null || mData == null || mData.getEntryForHighlight(high) == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{high};
        }
        setLastHighlighted(mIndicesToHighlight);
        invalidate();
    }

    /** The highlight for a touch at the pixel (x, y), or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // Always null in this stub; the library's base chart asks its highlighter for the
        // highlight at the touch.
        return null;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighLightPerTapEnabled;
    }

    /** The farthest (dp) a touch may be from a value to highlight it. */
    public void setMaxHighlightDistance(float distDp) {
        mMaxHighlightDistance = distDp;
    }

    public float getMaxHighlightDistance() {
        return dp(mMaxHighlightDistance);
    }

    // ---------------------------------------------------------------- marker

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarkerView(IMarker v) {
        setMarker(v);
    }

    public IMarker getMarkerView() {
        return getMarker();
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    /** Draws the marker at each highlighted value that the x animation has revealed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !isDrawMarkersEnabled() || !valuesToHighlight()) return;
        for (Highlight highlight : mIndicesToHighlight) {
            IDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(highlight);
            if (set == null || e == null) continue;
            int entryIndex = set.getEntryIndex(e);
            if (entryIndex > set.getEntryCount() * mAnimator.getPhaseX()) continue;
            float[] pos = getMarkerPosition(highlight);
            if (!mViewPortHandler.isInBounds(pos[0], pos[1])) continue;
            mMarker.refreshContent(e, highlight);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    protected float[] getMarkerPosition(Highlight high) {
        return new float[]{high.getDrawX(), high.getDrawY()};
    }

    // ---------------------------------------------------------------- touch

    public void setOnTouchListener(ChartTouchListener l) {
        mChartTouchListener = l;
    }

    public ChartTouchListener getOnTouchListener() {
        return mChartTouchListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (mChartTouchListener == null || mData == null || !mTouchEnabled) return false;
        return mChartTouchListener.onTouch(this, event);
    }

    /** Stops the parents from taking the touch (while dragging). */
    public void disableScroll() {
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
    }

    public void enableScroll() {
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
    }

    // ---------------------------------------------------------------- viewport

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Runs the job now if the chart has its size, else once it has. */
    public void addViewportJob(Runnable job) {
        if (mViewPortHandler.hasChartDimens()) post(job);
        else mJobs.add(job);
    }

    public void removeViewportJob(Runnable job) {
        mJobs.remove(job);
    }

    /** Drops the jobs that wait for the chart's size. */
    public void clearAllViewportJobs() {
        mJobs.clear();
    }

    // ---------------------------------------------------------------- view

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 200 dp is the size wanted when the parent leaves it open; the library uses 50 dp.
        int size = (int) dp(200f);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The library also requires both sides to be below 10000 px before it takes the size and
        // runs the waiting jobs; this stub has no upper limit.
        if (w > 0 && h > 0) {
            mViewPortHandler.setChartDimens(w, h);
            for (Runnable r : mJobs) post(r);
            mJobs.clear();
        }
        if (mData != null) notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawChart(canvas);
    }

    protected void drawDescription(Canvas c) {
        if (mDescription == null || !mDescription.isEnabled()) return;
        String text = mDescription.getText();
        if (text == null || text.isEmpty()) return;
        mDescPaint.setTextSize(dp(mDescription.getTextSize()));
        mDescPaint.setColor(mDescription.getTextColor());
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        c.drawText(text, getWidth() - mViewPortHandler.offsetRight() - dp(mDescription.getXOffset()),
                getHeight() - mViewPortHandler.offsetBottom() - dp(mDescription.getYOffset()), mDescPaint);
    }

    /** A label and colour of the legend. */
    protected static final class LegendItem {
        final String label;
        final int color;

        LegendItem(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }

    /** One item per data set that has a label. */
    protected List<LegendItem> legendItems() {
        List<LegendItem> items = new ArrayList<>();
        if (mData == null) return items;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            String label = set.getLabel();
            // Data sets without a label get no item here, and only the first colour of a set is
            // shown; the library's legend also lists unlabelled sets and one item per colour of a
            // set.
            if (label != null && !label.isEmpty()) items.add(new LegendItem(label, set.getColor()));
        }
        return items;
    }

    /** Height the legend takes outside the content (0 if none). */
    protected float legendHeight() {
        if (!mLegend.isEnabled() || mLegend.isDrawInsideEnabled() || legendItems().isEmpty()) return 0f;
        mLegendLabelPaint.setTextSize(dp(mLegend.getTextSize()));
        Paint.FontMetrics fm = mLegendLabelPaint.getFontMetrics();
        float line = Math.max(fm.descent - fm.ascent, dp(mLegend.getFormSize()));
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) line *= legendItems().size();
        return line + 2 * dp(mLegend.getYOffset());
    }

    protected void drawLegend(Canvas c) {
        List<LegendItem> items = legendItems();
        if (!mLegend.isEnabled() || items.isEmpty()) return;
        mLegendLabelPaint.setTextSize(dp(mLegend.getTextSize()));
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        Paint.FontMetrics fm = mLegendLabelPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float formSize = dp(mLegend.getFormSize());
        Legend.LegendForm form = mLegend.getForm();
        boolean drawForm = form != Legend.LegendForm.NONE && form != Legend.LegendForm.EMPTY && formSize > 0f;
        float formSpace = form == Legend.LegendForm.NONE ? 0f : formSize + dp(4f);
        float gap = dp(8f);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float lineHeight = Math.max(textHeight, formSize);

        float[] widths = new float[items.size()];
        float rowWidth = 0f;
        float maxWidth = 0f;
        for (int i = 0; i < items.size(); i++) {
            widths[i] = formSpace + mLegendLabelPaint.measureText(items.get(i).label);
            rowWidth += widths[i] + (i > 0 ? gap : 0f);
            maxWidth = Math.max(maxWidth, widths[i]);
        }
        float blockWidth = vertical ? maxWidth : rowWidth;
        float blockHeight = vertical ? lineHeight * items.size() : lineHeight;

        float xOffset = dp(mLegend.getXOffset());
        float yOffset = dp(mLegend.getYOffset());
        RectF content = mViewPortHandler.getContentRect();
        float left;
        switch (mLegend.getHorizontalAlignment()) {
            case RIGHT:
                left = getWidth() - xOffset - blockWidth;
                break;
            case CENTER:
                left = (getWidth() - blockWidth) / 2f;
                break;
            default:
                left = xOffset;
        }
        float top;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                top = mLegend.isDrawInsideEnabled() ? content.top + yOffset : yOffset;
                break;
            case CENTER:
                top = (getHeight() - blockHeight) / 2f;
                break;
            default:
                top = mLegend.isDrawInsideEnabled() ? content.bottom - yOffset - blockHeight
                        : getHeight() - yOffset - blockHeight;
        }

        float x = left;
        float y = top;
        for (int i = 0; i < items.size(); i++) {
            LegendItem item = items.get(i);
            float centerY = y + lineHeight / 2f;
            if (drawForm) {
                mLegendFormPaint.setColor(item.color);
                switch (form) {
                    case CIRCLE:
                        mLegendFormPaint.setStyle(Paint.Style.FILL);
                        c.drawCircle(x + formSize / 2f, centerY, formSize / 2f, mLegendFormPaint);
                        break;
                    case LINE:
                        mLegendFormPaint.setStyle(Paint.Style.STROKE);
                        mLegendFormPaint.setStrokeWidth(dp(3f));
                        c.drawLine(x, centerY, x + formSize, centerY, mLegendFormPaint);
                        break;
                    default:
                        mLegendFormPaint.setStyle(Paint.Style.FILL);
                        c.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mLegendFormPaint);
                }
            }
            c.drawText(item.label, x + formSpace, centerY - (fm.ascent + fm.descent) / 2f, mLegendLabelPaint);
            if (vertical) y += lineHeight;
            else x += widths[i] + gap;
        }
    }
}
