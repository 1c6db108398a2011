/*
 * Stacks a SwipeRefreshLayout holding a RecyclerView above a loading footer in a vertical layout.
 * A pull calls refresh, and a downward scroll that shows the last adapter position calls loadMore.
 * Each sets a busy flag that blocks further load-more until the caller ends the round with
 * setPullLoadMoreCompleted. That call clears both flags, stops the spinner, hides the footer and
 * reapplies the pull-refresh switch. hasMore, set by the caller, is the other gate on load-more.
 */
package com.selvono.rxb.view.loadmore_delete_recycle;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list with pull-to-refresh and load-more: pulling down calls onRefresh, scrolling to the last
 * row while setHasMore(true) shows the footer and calls onLoadMore. The screen ends either with
 * setPullLoadMoreCompleted().
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final TextView mFooterView;
    private PullLoadMoreListener mListener;
    /**
     * Starts true, so load-more is armed until setHasMore(false).
     */
    private boolean hasMore = true;
    /**
     * Set only by a user pull, not by setRefreshing.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Remembered so setPullLoadMoreCompleted can reapply it to the refresh layout.
     */
    private boolean pullRefreshEnable = true;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 gives the list all the height the footer leaves, so the footer
        // stays visible below the list.
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextColor(Color.GRAY);
        // 10 dp in pixels, for example 30 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        mFooterView.setPadding(pad, pad, pad, pad);
        mFooterView.setText("加载中...");
        mFooterView.setVisibility(GONE);
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // SwipeRefreshLayout calls this only for a user pull, not for setRefreshing(true).
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count, and none while a refresh or a load is running, so
                // each round starts at most one load.
                if (dy <= 0 || !hasMore || isRefresh || isLoadMore) return;
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                // With 20 items, loading starts once position 19 is visible.
                if (adapter != null && lastVisible() >= adapter.getItemCount() - 1) loadMore();
            }
        });
    }

    /**
     * Returns the highest last-visible position, or -1 when there is no layout manager or one of
     * another kind.
     */
    private int lastVisible() {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            int max = -1;
            // A staggered grid gives one position per span, for example {17, 19}, and the largest,
            // 19, is used.
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) max = Math.max(max, p);
            return max;
        }
        return -1;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** A vertical list. */
    public void setLinearLayout() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mListener = listener;
    }

    /** Shows (or hides) the refresh spinner; it does not load anything itself. */
    public void setRefreshing(final boolean refreshing) {
        // Posting defers the change until the view has been laid out, so a call made during setup
        // still shows the spinner; isRefreshing keeps the old state until the post runs.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(refreshing));
    }

    public boolean isRefreshing() {
        return mSwipeRefreshLayout.isRefreshing();
    }

    public void setFooterViewText(CharSequence text) {
        mFooterView.setText(text);
    }

    /** false: the last page is in, scrolling to the end loads nothing more. */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Lets the caller block or release load-more directly, outside a scroll.
     */
    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        mSwipeRefreshLayout.setEnabled(enable);
    }

    /**
     * Same as setPullRefreshEnable.
     */
    public void setSwipeRefreshEnable(boolean enable) {
        setPullRefreshEnable(enable);
    }

    /** Ends the refresh or load in progress: the spinner and the footer go away. */
    public void setPullLoadMoreCompleted() {
        isRefresh = false;
        isLoadMore = false;
        // setRefreshing posts, so the spinner stops on a later message, not within this call.
        setRefreshing(false);
        mFooterView.setVisibility(GONE);
        mSwipeRefreshLayout.setEnabled(pullRefreshEnable);
    }

    private void refresh() {
        isRefresh = true;
        // The flag is set before the callback, so a listener that completes at once has it cleared
        // again.
        if (mListener != null) mListener.onRefresh();
    }

    private void loadMore() {
        // The footer is shown before the callback for the same reason the flag is set first.
        isLoadMore = true;
        mFooterView.setVisibility(View.VISIBLE);
        if (mListener != null) mListener.onLoadMore();
    }
}
