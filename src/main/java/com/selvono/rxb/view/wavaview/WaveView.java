/*
 * Draws two filled sine-wave shapes and redraws itself every animation frame while shown, moving
 * both by advancing one shared phase. The back wave is drawn first, so the front wave paints over
 * it.
 */
package com.selvono.rxb.view.wavaview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two white sine waves drifting across the bottom of the login header; setAlpha(front, back) sets
 * their opacities (0-255).
 */
public class WaveView extends View {

    private final Paint front = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        front.setColor(Color.WHITE);
        back.setColor(Color.WHITE);
        setAlpha(200, 120);
    }

    public void setAlpha(int frontAlpha, int backAlpha) {
        front.setAlpha(frontAlpha);
        back.setAlpha(backAlpha);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A quarter-period offset (π/2) and a mean line at 60% of the height set the back wave
        // apart from, and lower than, the front one at 50%.
        drawWave(canvas, back, phase + (float) Math.PI / 2, 0.6f);
        drawWave(canvas, front, phase, 0.5f);
        // 0.08 rad per frame is one full cycle every 2π / 0.08, about 79 frames.
        phase += 0.08f;
        // The loop stops while the view is not shown and resumes when it is drawn again.
        if (isShown()) postInvalidateOnAnimation();
    }

    private void drawWave(Canvas canvas, Paint paint, float offset, float level) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;
        // On a 200 px tall view the amplitude is 24 px, so the front wave runs between y = 76 and
        // y = 124.
        float amplitude = h * 0.12f;
        path.reset();
        // Starting at the bottom-left and closing at the bottom-right fills everything below the
        // curve.
        path.moveTo(0, h);
        // Sampled every 8 px; x / w inside the sine makes one full period across the width.
        for (int x = 0; x <= w; x += 8) {
            float y = (float) (h * level + amplitude * Math.sin(2 * Math.PI * x / w + offset));
            path.lineTo(x, y);
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
