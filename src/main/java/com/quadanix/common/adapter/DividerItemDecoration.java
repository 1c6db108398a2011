/*
 * Adds spacing around RecyclerView items by filling outRect in getItemOffsets, with diverHeight as
 * the gap and type choosing which sides get it. Items are laid out as a grid of lateral columns.
 * Items in the first row also get a top gap. In the full-border modes, the last column also gets a
 * right gap, so the grid is closed on both sides. The START_ONW mode shifts positions by one, so
 * adapter position 0 gets no offsets.
 */
package com.quadanix.common.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int diverHeight = 0;//相当于分割线的间隔

    /**
     * 四面边框样式
     */
    private int type;

    //type值定义
    public static final int TYPE_TOP_BOTTOM = 0x100;//上下边框不包括两边外边距
    public static final int TYPE_LEFT_TOP_BOTTOM = 0x200;//包括左边边框
    public static final int TYPE_LEFT_TOP_BOTTOM_RIGHT = 0x300;//包括左边，上边，右边，下边边框
    public static final int TYPE_LEFT_TOP_BOTTOM_RIGHT_START_ONW = 0x400;//包括左边，上边，右边，下边边框
    /**
     * 横向数量
     */
    private int lateral = 1;

    public DividerItemDecoration(int diverHeight, int type) {
        super();
        this.diverHeight = diverHeight;
        this.type = type;
    }

    /**
     * @param lateral     横向数量
     */
    public DividerItemDecoration(int diverHeight, int type, int lateral) {
        this(diverHeight, type);
        this.lateral = lateral;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        switch (type) {
            case TYPE_TOP_BOTTOM:
                outRect.bottom = diverHeight;
                if (index / lateral == 0) outRect.top = diverHeight;
                break;
            case TYPE_LEFT_TOP_BOTTOM://左上下边框
                outRect.left = diverHeight;
                outRect.right = 0;
                outRect.bottom = diverHeight;
                if (index / lateral == 0) outRect.top = diverHeight;
                break;
            case TYPE_LEFT_TOP_BOTTOM_RIGHT://左上右下
                outRect.left = diverHeight;
                outRect.bottom = diverHeight;
                if (index / lateral == 0) outRect.top = diverHeight;
                // Example with lateral 3 and diverHeight 10: position 2 gives 2 % 3 == 2, so it is
                // the last column and gets right 10. Positions 0 and 1 leave right at 0 and rely
                // on the next item's left gap.
                if (index % lateral == lateral - 1) outRect.right = diverHeight;
                break;
            case TYPE_LEFT_TOP_BOTTOM_RIGHT_START_ONW://四边都画
                // Position 0 is skipped with no offsets. Position 1 becomes index 0, so it is
                // treated as the grid's first cell and gets a top gap.
                if (--index < 0) break;
                outRect.left = diverHeight;
                outRect.bottom = diverHeight;
                if (index < lateral) outRect.top = diverHeight;
                if (index % lateral == lateral - 1) outRect.right = diverHeight;
                break;
        }
    }

}
