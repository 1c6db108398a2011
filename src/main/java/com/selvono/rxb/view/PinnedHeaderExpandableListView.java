/*
 * Keeps a separate header view, supplied once by the OnHeaderUpdateListener, and draws it over the
 * list after its children. The list registers itself as its own scroll listener, and every scroll
 * and layout pass calls refreshHeader. refreshHeader finds the group of the first visible row and
 * rebinds and remeasures the header only when that group changes. It also computes a negative
 * offset while the next group's row rises into the header area. dispatchTouchEvent claims touches
 * that start on the drawn header and turns a tap there into expanding or collapsing the pinned
 * group; the caller's scroll listener is held aside and forwarded.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An expandable list that keeps the header of the group being scrolled through pinned at its top
 * (the next group's header pushes it up), drawn from the view the OnHeaderUpdateListener makes;
 * a tap on the pinned header opens or closes that group.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        /** The view drawn as pinned header (made once). */
        View getPinnedHeader();

        /** Binds the pinned header to group `firstVisibleGroupPos`. */
        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    private OnHeaderUpdateListener mHeaderUpdateListener;
    private View mHeaderView;
    private int mHeaderWidth;
    private int mHeaderHeight;
    /**
     * Zero or negative: how far the header is pushed up by the next group's row.
     */
    private int mOffset;
    /**
     * -1 means no header is drawn and touches pass straight to the list.
     */
    private int mPinnedGroup = -1;
    /**
     * The caller's listener; the list's own slot holds this view, so onScroll can refresh the
     * header before forwarding.
     */
    private OnScrollListener mScrollListener;
    /**
     * Set when a gesture began on the header, so its later events are swallowed until ACTION_UP.
     */
    private boolean mDownOnHeader;

    public PinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super. bypasses the override below, which would otherwise only store this view as the
        // caller's listener.
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stores the listener instead of replacing the real one, so the header keeps getting
        // scroll callbacks.
        mScrollListener = l;
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        mHeaderUpdateListener = listener;
        if (listener == null) {
            mHeaderView = null;
            mHeaderWidth = mHeaderHeight = 0;
            return;
        }
        mHeaderView = listener.getPinnedHeader();
        refreshHeader();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView == null) return;
        measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        mHeaderWidth = mHeaderView.getMeasuredWidth();
        mHeaderHeight = mHeaderView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView == null) return;
        mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
        // A layout pass can move rows without a scroll callback, so the header is refreshed here
        // too.
        refreshHeader();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderView != null && mPinnedGroup >= 0) {
            canvas.save();
            canvas.translate(0, mOffset);
            // Drawn after the children so the header covers the top rows, shifted up by mOffset.
            drawChild(canvas, mHeaderView, getDrawingTime());
            canvas.restore();
        }
    }

    /** Binds the pinned header to the first visible group and pushes it up under the next one. */
    protected void refreshHeader() {
        if (mHeaderView == null || getExpandableListAdapter() == null) return;
        int firstPos = getFirstVisiblePosition();
        long packed = getExpandableListPosition(firstPos);
        int group = ExpandableListView.getPackedPositionGroup(packed);
        // A negative group or an empty adapter hides the header and disables its touch handling.
        if (group < 0 || getExpandableListAdapter().getGroupCount() == 0) {
            mPinnedGroup = -1;
            return;
        }
        // Rebinding and measuring only on a group change keeps the per-scroll work to the offset
        // calculation.
        if (group != mPinnedGroup) {
            mPinnedGroup = group;
            mHeaderUpdateListener.updatePinnedHeader(mHeaderView, group);
            // Width exactly the list's width; height as tall as the header's content needs.
            mHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mHeaderWidth = mHeaderView.getMeasuredWidth();
            mHeaderHeight = mHeaderView.getMeasuredHeight();
            mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
        }
        mOffset = 0;
        // Worked example: a 40px header with the next group's row at top 25 gives mOffset = 25 -
        // 40 = -15, so the header's bottom meets that row. A position not after firstPos, or
        // beyond the visible children, leaves the offset at 0.
        int nextGroupFlat = getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group + 1));
        if (nextGroupFlat > firstPos && nextGroupFlat - firstPos < getChildCount()) {
            View next = getChildAt(nextGroupFlat - firstPos);
            if (next != null && next.getTop() < mHeaderHeight) mOffset = next.getTop() - mHeaderHeight;
        }
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mHeaderView != null && mPinnedGroup >= 0) {
            // The hit area follows the pushed-up header: with height 40 and offset -15, only y ≤
            // 25 counts.
            boolean onHeader = ev.getY() <= mHeaderHeight + mOffset;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownOnHeader = onHeader;
                    // Consuming ACTION_DOWN keeps the list from starting a press or scroll on the
                    // row under the header.
                    if (onHeader) return true;
                    break;
                case MotionEvent.ACTION_UP:
                    if (mDownOnHeader && onHeader) {
                        mDownOnHeader = false;
                        if (isGroupExpanded(mPinnedGroup)) {
                            collapseGroup(mPinnedGroup);
                        } else {
                            expandGroup(mPinnedGroup);
                        }
                        // Selecting the group moves the list to that group's row after it opens or
                        // closes.
                        setSelectedGroup(mPinnedGroup);
                        return true;
                    }
                    mDownOnHeader = false;
                    break;
                default:
                    // Moves and other events of a gesture that began on the header are consumed
                    // rather than scrolling the list.
                    if (mDownOnHeader) return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) mScrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skipped while the list is empty.
        if (totalItemCount > 0) refreshHeader();
        if (mScrollListener != null) mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
