/*
 * Stacks a SwipeRefreshLayout holding a PinnedHeaderExpandableListView above a hidden ProgressBar
 * footer. The swipe layout's refresh listener and the list's scroll listener drive the two request
 * paths. The isLoadMore flag, together with isRefresh (set by the caller through setIsRefresh),
 * blocks a new load-more while either request runs. setPullLoadMoreCompleted clears both flags and
 * hides both spinners; until it is called, no further load-more fires.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A PinnedHeaderExpandableListView with pull-to-refresh and load-more: pulling down calls onRefresh,
 * reaching the end while setHasMore(true) calls onLoadMore; setPullLoadMoreCompleted() ends either.
 */
public class PullPinnedHeaderExpandableListView extends LinearLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final PinnedHeaderExpandableListView mExpandableListView;
    private final ProgressBar mFooter;
    private PullLoadMoreListener mListener;
    /**
     * Starts true, so the first time the list's end comes into view a load-more fires, unless
     * setHasMore(false) was called first.
     */
    private boolean hasMore = true;
    private boolean isRefresh;
    private boolean isLoadMore;

    public PullPinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PullPinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mExpandableListView = new PinnedHeaderExpandableListView(context);
        mSwipeRefreshLayout.addView(mExpandableListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 makes the swipe layout fill whatever space the footer leaves.
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mFooter = new ProgressBar(context);
        mFooter.setVisibility(GONE);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipePullPinnedRefreshLayoutOnRefresh(this));
        // Goes through the list's overridden setOnScrollListener, so this runs after each header
        // refresh.
        mExpandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires only when the last item is shown and its bottom lies within the list.
                // Example: total 20, first 15 and visible 5 give 20 ≥ 20, but a last row still cut
                // off at the bottom does not count yet.
                if (total > 0 && first + visible >= total && hasMore && !isRefresh && !isLoadMore
                        && view.getChildCount() > 0
                        && view.getChildAt(view.getChildCount() - 1).getBottom() <= view.getHeight()) {
                    loadMore();
                }
            }
        });
    }

    public PinnedHeaderExpandableListView getmExpandableListView() {
        return mExpandableListView;
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mListener = listener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /** Shows (or hides) the refresh spinner. */
    public void setRefreshing(final boolean refreshing) {
        // Posted to the swipe layout, so the change is applied on the UI thread on a later pass
        // rather than at once.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(refreshing));
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /** Asks the listener for the first page again. */
    public void refresh() {
        // Calls the listener directly; it neither shows the spinner nor changes isRefresh.
        if (mListener != null) mListener.onRefresh();
    }

    private void loadMore() {
        // Set before the listener runs, so scroll callbacks during the load do not start it again.
        isLoadMore = true;
        mFooter.setVisibility(VISIBLE);
        if (mListener != null) mListener.onLoadMore();
    }

    public void setPullLoadMoreCompleted() {
        // Clears both flags whichever request finished, and also stops a refresh spinner.
        isRefresh = false;
        isLoadMore = false;
        setRefreshing(false);
        mFooter.setVisibility(GONE);
    }
}
