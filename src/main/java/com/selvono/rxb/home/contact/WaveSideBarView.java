/*
 * Splits the padded height into 27 equal rows, draws one label per row, and maps each touch's y to
 * a row. Touch handling and onDraw share selected: a touch sets it and invalidates, onDraw colours
 * and bolds that row, and lifting or cancelling resets it to -1. The listener hears only changes
 * of row.
 */
package com.selvono.rxb.home.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside a contact list: shows A to Z and "#" from top to bottom; touching or
 * dragging over a letter reports it (once per change) to the listener, which scrolls the list to
 * that letter's group. The touched letter is drawn highlighted.
 */
public class WaveSideBarView extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    /**
     * -1 means no row is held, so the first touch of a gesture is always reported.
     */
    private int selected = -1;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#1E88E5") : Color.DKGRAY);
            paint.setFakeBoldText(i == selected);
            // Ascent is negative, so subtracting half of ascent plus descent centres the glyph in
            // its row.
            float y = getPaddingTop() + h * i + h / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            invalidate();
            return true;
        }
        float h = itemHeight();
        // Before layout the height is 0 and no row exists; the touch is still consumed.
        if (h <= 0) {
            return true;
        }
        // With a 540 px view and no padding each row is 20 px, so y = 65 gives row 3, "D"; drags
        // past either end are clamped to "A" or "#".
        int index = (int) ((event.getY() - getPaddingTop()) / h);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (index != selected) {
            selected = index;
            invalidate();
            if (listener != null) {
                listener.onSelectIndexItem(LETTERS[index]);
            }
        }
        // Returning true on the down event keeps the gesture's move and up events coming to this
        // view.
        return true;
    }
}
