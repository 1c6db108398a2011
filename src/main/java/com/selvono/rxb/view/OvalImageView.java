/*
 * Clips the drawn image to an oval inset by half the ring's stroke width. It then strokes the ring
 * on that same oval after the clip is removed, so the whole ring stays within the view bounds.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image clipped to an oval, with a coloured ring (setBorderColor) around it. */
public class OvalImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF oval = new RectF();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        // Colour 0 (fully transparent) means no ring, and onDraw skips the stroke.
        border.setColor(0);
    }

    public void setBorderColor(int color) {
        border.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the stroke inside the view: a 2dp stroke at density 3
        // is 6px wide, so the oval starts 3px from each edge.
        float half = border.getStrokeWidth() / 2f;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        clip.reset();
        clip.addOval(oval, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (border.getColor() != 0) canvas.drawOval(oval, border);
    }
}
