/*
 * Draws a vertical index of 27 labels, A to Z then #, each in an equal slice of the view's height,
 * and turns a touch into the label under the finger. onTouchEvent maps the touch's y to a slice
 * index and stores it in touched, so onDraw shows that label bold. The listener is called only
 * when that index changes. Lifting or cancelling the touch clears the highlight without calling
 * it.
 */
package com.quadanix.attendance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside a name list: "A".."Z" and "#" drawn top to bottom; touching or sliding
 * over a letter reports it to the OnLettersListViewListener (once per letter change).
 */
public class LettersView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLettersListViewListener {
        void onLettersListener(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLettersListViewListener listener;
    private int touched = -1;

    public LettersView(Context context) {
        this(context, null);
    }

    public LettersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#4DB5FF"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLettersListViewListener(OnLettersListViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets an equal cell; with a height of 540 px, each of the 27 cells is 20 px
        // tall.
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setFakeBoldText(i == touched);
            // Text is drawn from its baseline, so adding a third of the text size to the cell's
            // centre roughly centres the glyph vertically; the paint's CENTER alignment centres it
            // horizontally.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touched = -1;
            invalidate();
            return true;
        }
        int height = getHeight();
        if (height <= 0) {
            return true;
        }
        // For example, y = 300 on a 540 px view gives 300 / 540 * 27 = 15, the letter P. A finger
        // dragged above or below the view is clamped to A or # by the next line.
        int index = (int) (event.getY() / height * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (index != touched) {
            touched = index;
            invalidate();
            if (listener != null) {
                listener.onLettersListener(LETTERS[index]);
            }
        }
        return true;
    }
}
