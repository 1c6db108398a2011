// Stand-in for PictureSelector 2.2.x (com.luck.picture, not served at this API): divider lines
// of a colour and thickness between the rows of a list. HORIZONTAL (0) draws a line under each
// item, VERTICAL (1) a line at the right of each item.
package com.luck.picture.lib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;

    /** A thin light-grey line. */
    public RecycleViewDivider(Context context, int orientation) {
        this(context, orientation, 2, 0xFFDDDDDD);
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Items per row: with VERTICAL lines, none is drawn after the last item of a row. */
    public void setCount(int count) {
        this.count = count;
    }

    private boolean lastInRow(int position) {
        return count > 0 && (position + 1) % count == 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            int position = parent.getChildAdapterPosition(view);
            outRect.set(0, 0, lastInRow(position) ? 0 : dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                if (lastInRow(parent.getChildAdapterPosition(child))) continue;
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop() - params.topMargin, left + dividerHeight, child.getBottom() + params.bottomMargin, paint);
            }
        }
    }
}
