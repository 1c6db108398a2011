/*
 * Draws a white quarter-circle arc that advances 6 degrees per frame while the view is shown, and
 * reports every setVisibility call to an optional listener. onDraw schedules its own next frame
 * through postInvalidateOnAnimation, so the spin keeps going on its own and stops once isShown
 * turns false. Disabling the view dims the stroke.
 */
package com.selvono.rxb.home.attendance.student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The spinning ring of the sign-in button (rxb.view.CircularProgressView): an arc turning while the
 * view is visible; the listener hears every visibility change (the button shows "没扫描到" when
 * the ring stops while it still reads "签到中...").
 */
public class CircularProgressView extends View {

    /**
     * Called from setVisibility with the new value on every call, including calls that leave the
     * visibility unchanged.
     */
    public interface OnVisibilityChangeListener {
        void onSystemUiVisibilityChange(int visibility);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private OnVisibilityChangeListener listener;
    private float angle;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A 4 dp stroke in pixels; for example, at density 3 the stroke is 12 px wide.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (listener != null) listener.onSystemUiVisibilityChange(visibility);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // An alpha of 120 out of 255 dims the arc while it is disabled, and enabling restores full
        // opacity.
        paint.setAlpha(enabled ? 255 : 120);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pulling the oval in by a full stroke width keeps the round-capped stroke inside the
        // view's bounds.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, angle, 90, false, paint);
        // Each frame moves the arc's start by 6 degrees, and the modulo keeps it between 0 and
        // 354, so one full turn takes 60 frames.
        angle = (angle + 6) % 360;
        if (isShown()) postInvalidateOnAnimation();
    }
}
