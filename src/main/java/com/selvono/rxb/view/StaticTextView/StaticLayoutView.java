/*
 * Holds a Layout built elsewhere and draws it offset by the padding. The width is whatever the
 * parent offers, and the height is the layout's height plus vertical padding. The Layout keeps the
 * width it was built with; nothing here fits it to the view's width.
 */
package com.selvono.rxb.view.StaticTextView;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

/** Draws a text laid out beforehand by a StaticLayoutManager; as tall as that layout. */
public class StaticLayoutView extends View {

    private Layout layout;

    public StaticLayoutView(Context context) {
        super(context);
    }

    public StaticLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
        // requestLayout is needed because the height depends on the layout; invalidate redraws the
        // text.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered size even in UNSPECIFIED mode, where it can be 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no layout, the view measures 0 tall, padding included.
        int height = layout == null ? 0 : layout.getHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layout == null) return;
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        layout.draw(canvas);
        canvas.restore();
    }
}
