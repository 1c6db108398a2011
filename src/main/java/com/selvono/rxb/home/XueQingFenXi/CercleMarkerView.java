package com.selvono.rxb.home.XueQingFenXi;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;
import com.selvono.rxb.R;

/**
 * A round marker drawn centred on the highlighted point of a score line. Its image (imageMarker)
 * can be made clickable: MarkerClickableLineChart hands the touches that fall on the drawn marker
 * to dispatchTouchEvent, which clicks the image.
 */
public class CercleMarkerView extends MarkerView {
    /** Where the marker was last drawn, in the chart's coordinates (its top left corner). */
    public float drawingPosX;
    public float drawingPosY;
    private final View imageMarker;

    public CercleMarkerView(Context context) {
        super(context, R.layout.view_cercle_marker);
        imageMarker = findViewById(R.id.imageMarker);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -(getHeight() / 2f));
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        drawingPosX = posX + offset.x;
        drawingPosY = posY + offset.y;
        super.draw(canvas, posX, posY);
    }

    /** Takes a touch in the chart's coordinates; a release on the image clicks it. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX() - drawingPosX;
        float y = event.getY() - drawingPosY;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && imageMarker != null && imageMarker.isClickable()
                && x >= imageMarker.getLeft() && x < imageMarker.getRight()
                && y >= imageMarker.getTop() && y < imageMarker.getBottom()) {
            return imageMarker.performClick();
        }
        return true;
    }
}
