/*
 * A RecyclerView that swaps its layout manager whenever setType or setColumn is called, and draws
 * list dividers itself through one item decoration. The decoration reads type and dividerSize on
 * every pass, so the divider setters only need to invalidate the decorations.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that sets up its own layout: setType(0) a vertical list (the default),
 * setType(1) a grid of setColumn(n) columns (2 by default); list rows are parted by lines of
 * setDividerSize pixels in setDividerColor (none while the size is 0).
 */
public class LQRRecyclerView extends RecyclerView {

    /**
     * Any value other than 1 gives the vertical list.
     */
    private int type = 0;
    private int column = 2;
    private int dividerSize = 0;
    private final Paint dividerPaint = new Paint();

    public LQRRecyclerView(Context context) {
        this(context, null);
    }

    public LQRRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default divider colour, light grey.
        dividerPaint.setColor(0xFFCCCCCC);
        // Called in the constructor so the view has a layout manager before an adapter arrives.
        applyLayout();
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                // The bottom gap below each child is where onDraw paints the divider; a grid gets
                // no gap.
                outRect.set(0, 0, 0, type == 1 ? 0 : dividerSize);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, State state) {
                if (type == 1 || dividerSize <= 0) return;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    // Fills that gap from the child's bottom edge, across the width inside the
                    // horizontal padding.
                    c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                            child.getBottom() + dividerSize, dividerPaint);
                }
            }
        });
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        // Makes the decoration run again so the new colour or gap takes effect.
        invalidateItemDecorations();
    }

    public void setDividerSize(int size) {
        dividerSize = size;
        invalidateItemDecorations();
    }

    public void setType(int type) {
        this.type = type;
        applyLayout();
    }

    public void setColumn(int column) {
        // GridLayoutManager throws on a span count below 1, so the count is raised to at least 1.
        this.column = Math.max(1, column);
        applyLayout();
    }

    private void applyLayout() {
        if (type == 1) {
            setLayoutManager(new GridLayoutManager(getContext(), column));
        } else {
            setLayoutManager(new LinearLayoutManager(getContext(), VERTICAL, false));
        }
    }
}
