/*
 * Reserves space beside each item in getItemOffsets and paints the lines into it in onDraw. Both
 * methods pick the same mode: grid when mCount is above zero, otherwise list by mOrientation.
 * setCount should therefore be called before layout, so that the offsets and the drawing agree.
 */
package com.selvono.rxb.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines between list rows: with orientation HORIZONTAL (0) a horizontal line of `dividerHeight`
 * pixels under each row, with VERTICAL (1) a vertical line right of each item. After setCount(n)
 * the items are taken as a grid of n columns and get both lines (the last column no vertical one).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Zero, the default, means list mode.
     */
    private int mCount;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** The grid's column count. */
    public void setCount(int count) {
        mCount = count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mCount > 0) {
            int position = parent.getChildAdapterPosition(view);
            // Grid column test by adapter position: with 3 columns, positions 2, 5 and 8 get no
            // right gap. A view with position -1 is not counted as last.
            boolean lastColumn = position >= 0 && (position + 1) % mCount == 0;
            outRect.set(0, 0, lastColumn ? 0 : mDividerHeight, mDividerHeight);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            boolean horizontalLine = mCount > 0 || mOrientation == LinearLayoutManager.HORIZONTAL;
            // In grid mode the vertical line follows the same column rule as getItemOffsets, so it
            // is skipped in the last column.
            boolean verticalLine = mCount > 0 ? (parent.getChildAdapterPosition(child) + 1) % mCount != 0
                    : mOrientation != LinearLayoutManager.HORIZONTAL;
            if (horizontalLine) {
                int left = mCount > 0 ? child.getLeft() : parent.getPaddingLeft();
                // In grid mode the horizontal line runs mDividerHeight past the item, so it also
                // fills the corner under the vertical gap. In list mode it spans the parent's
                // width inside its padding.
                int right = mCount > 0 ? child.getRight() + mDividerHeight : parent.getMeasuredWidth() - parent.getPaddingRight();
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + mDividerHeight, mPaint);
            }
            if (verticalLine) {
                int top = mCount > 0 ? child.getTop() : parent.getPaddingTop();
                int bottom = mCount > 0 ? child.getBottom() : parent.getMeasuredHeight() - parent.getPaddingBottom();
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
            }
        }
    }
}
