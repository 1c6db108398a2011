/*
 * Draws a list of strings as a vertical wheel. onMeasure derives text sizes from the height, and
 * onDraw paints the selected entry and up to three neighbours on each side, shifted by mMoveLen,
 * the current drag offset. A drag moves mMoveLen and steps mCurrentSelected each time the offset
 * passes half a row. On release snapBack animates the offset to zero and only then reports the
 * entry to the listener. setData and setSelected reset the offset, and onDestory cancels a pending
 * snap so it reports nothing.
 */
package com.selvono.rxb.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel column of the date pickers: it draws its entries stacked around the selected one (the
 * selected entry largest, in the middle, followed by the unit set with setType), scrolls by drag,
 * snaps to the nearest entry when the finger lifts and then reports that entry's text. With
 * setIsLoop(true) the entries wrap around; otherwise the column stops at its first and last entry.
 */
public class DatePickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    /**
     * Row pitch is 2.8 times the small text size: a 700px tall view gives 100/50px text and 140px
     * rows.
     */
    private static final float MARGIN_ALPHA = 2.8f;
    /**
     * Entries drawn above and below the selected one.
     */
    private static final int SHOWN_AROUND = 3;

    private final List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Defaults used until the first measure; isInit keeps onDraw from drawing before then.
     */
    private float mMaxTextSize = 80;
    private float mMinTextSize = 40;
    private float mLastDownY;
    /**
     * Pixel offset of the wheel from rest, positive when dragged down.
     */
    private float mMoveLen = 0;
    private boolean isInit = false;
    private boolean canScroll = true;
    private boolean loop = true;
    private String type = "";
    private onSelectListener mSelectListener;
    private ValueAnimator mSnapAnimator;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
        mUnitPaint.setTextAlign(Paint.Align.LEFT);
        mUnitPaint.setColor(Color.parseColor("#333333"));
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /** The unit drawn after the selected entry, e.g. "年". */
    public void setType(String type) {
        this.type = type == null ? "" : type;
        invalidate();
    }

    public void setData(List<String> datas) {
        // Handing back the view's own list skips the clear, which would empty it before the copy.
        if (datas != mDataList) {
            mDataList.clear();
            if (datas != null) mDataList.addAll(datas);
        }
        // Keeps the selection inside a shorter new list; an empty list gives 0.
        if (mCurrentSelected >= mDataList.size()) mCurrentSelected = Math.max(0, mDataList.size() - 1);
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        if (mDataList.isEmpty()) {
            mCurrentSelected = 0;
        } else {
            mCurrentSelected = Math.max(0, Math.min(selected, mDataList.size() - 1));
        }
        mMoveLen = 0;
        invalidate();
    }

    /** Selects the entry with this text; nothing changes when no entry has it. */
    public void setSelected(String mSelectItem) {
        int i = mDataList.indexOf(mSelectItem);
        if (i >= 0) setSelected(i);
    }

    public int getCurrentSelected() {
        return mCurrentSelected;
    }

    public String getSelectedText() {
        return mDataList.isEmpty() ? null : mDataList.get(mCurrentSelected);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setIsLoop(boolean isLoop) {
        this.loop = isLoop;
        invalidate();
    }

    /** Stops a running snap animation; the host calls it when it goes away. */
    public void onDestory() {
        // Cleared before cancel: cancel runs onAnimationEnd, whose identity check then sees the
        // animator is no longer current and skips performSelect.
        ValueAnimator running = mSnapAnimator;
        mSnapAnimator = null;
        if (running != null) running.cancel();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = getMeasuredHeight();
        if (h > 0) {
            // One seventh of the height: 700px gives 100px selected text and 50px outer text.
            mMaxTextSize = h / 7f;
            mMinTextSize = mMaxTextSize / 2f;
        }
        isInit = true;
    }

    private float itemHeight() {
        return MARGIN_ALPHA * mMinTextSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInit || mDataList.isEmpty()) return;
        drawItem(canvas, 0);
        for (int i = 1; i <= SHOWN_AROUND; i++) {
            drawItem(canvas, -i);
            drawItem(canvas, i);
        }
    }

    private void drawItem(Canvas canvas, int offset) {
        int index = mCurrentSelected + offset;
        int size = mDataList.size();
        if (loop) {
            // A looping one-entry list draws only the centre, or the same entry would fill every
            // slot.
            if (size < 2 && offset != 0) return;
            // Double modulo keeps the index non-negative: -2 in 5 entries gives ((-2 % 5) + 5) % 5
            // = 3.
            index = ((index % size) + size) % size;
        } else if (index < 0 || index >= size) {
            return;
        }
        // Distance of this entry's centre from the view's centre.
        float d = itemHeight() * offset + mMoveLen;
        // Scale falls to 0 at a quarter of the height: at 700px, an entry 140px away gets 1 -
        // (140/175)^2 = 0.36, so 68px text and alpha 159.
        float scale = parabola(getMeasuredHeight() / 4f, d);
        float textSize = (mMaxTextSize - mMinTextSize) * scale + mMinTextSize;
        mPaint.setTextSize(textSize);
        mPaint.setAlpha((int) (105 + 150 * scale));
        float x = getMeasuredWidth() / 2f;
        float y = getMeasuredHeight() / 2f + d;
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        // Subtracting the mean of top and bottom centres the glyph box on y.
        float baseline = y - (fmi.bottom / 2f + fmi.top / 2f);
        String text = mDataList.get(index);
        canvas.drawText(text, x, baseline, mPaint);
        if (offset == 0 && type.length() > 0) {
            mUnitPaint.setTextSize(mMinTextSize);
            // The unit is drawn small, 4px past the right edge of the centred text.
            canvas.drawText(type, x + mPaint.measureText(text) / 2f + 4, baseline, mUnitPaint);
        }
    }

    /** 1 in the middle, falling to 0 at `zero` pixels away. */
    private float parabola(float zero, float x) {
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fixed or empty column leaves the touch to View, so it does not take the gesture from
        // its parent.
        if (!canScroll || mDataList.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running snap, so the wheel continues from where it is and
                // the half-finished snap reports nothing.
                onDestory();
                mLastDownY = event.getY();
                // Keeps a scrolling parent from taking the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += (event.getY() - mLastDownY);
                mLastDownY = event.getY();
                // Past half a row the selection steps one entry (dragging down shows earlier
                // entries) and the offset shifts back a row: with 140px rows, 80 becomes -60. At
                // the end of a non-looping column step fails, the loop stops and snapBack later
                // returns the offset.
                float h = itemHeight();
                while (mMoveLen > h / 2 && step(-1)) mMoveLen -= h;
                while (mMoveLen < -h / 2 && step(1)) mMoveLen += h;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps back like a release.
                snapBack();
                break;
        }
        // Consumed so the rest of the gesture keeps coming here.
        return true;
    }

    /** Moves the selection by one; false when a non-looping column is at its end. */
    private boolean step(int by) {
        int next = mCurrentSelected + by;
        if (loop) {
            int size = mDataList.size();
            // Same wrap as in drawItem.
            mCurrentSelected = ((next % size) + size) % size;
            return true;
        }
        if (next < 0 || next >= mDataList.size()) {
            return false;
        }
        mCurrentSelected = next;
        return true;
    }

    private void snapBack() {
        // A near-zero offset needs no animation, so the entry is reported at once.
        if (Math.abs(mMoveLen) < 0.5f) {
            mMoveLen = 0;
            invalidate();
            performSelect();
            return;
        }
        final ValueAnimator anim = ValueAnimator.ofFloat(mMoveLen, 0f);
        mSnapAnimator = anim;
        anim.setDuration(120);
        anim.addUpdateListener(a -> {
            // Ignores updates from an animator that onDestory or a newer snap has replaced.
            if (mSnapAnimator != anim) return;
            mMoveLen = (float) a.getAnimatedValue();
            invalidate();
        });
        anim.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Same check, so a cancelled snap neither resets the offset nor reports.
                if (mSnapAnimator != anim) return;
                mSnapAnimator = null;
                mMoveLen = 0;
                invalidate();
                // Reported only once the offset is zero, so the listener sees the final entry.
                performSelect();
            }
        });
        anim.start();
    }

    private void performSelect() {
        if (mSelectListener != null && !mDataList.isEmpty()) {
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }
}
