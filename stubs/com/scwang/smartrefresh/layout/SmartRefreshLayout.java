// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served at this API; the
// served 2.x is a support-library build): a frame around its content that refreshes when pulled
// down (androidx SwipeRefreshLayout does the pull and the spinner) and asks for more when the
// content is at its end and pushed or scrolled on, showing a line at the bottom while loading.
// Reads srlEnableRefresh, srlEnableLoadMore and srlEnableAutoLoadMore from the layout XML.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final SwipeRefreshLayout swipe;
    private final TextView footer;
    private final int touchSlop;
    private View content;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private float downY;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
        if (enableAutoLoadMore && content != null && content.canScrollVertically(-1)) tryLoadMore();
    };

    private final Runnable hideFooter = this::hideFooterUnlessLoading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        swipe = new SwipeRefreshLayout(context);
        swipe.setOnRefreshListener(this::startRefresh);
        addView(swipe, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setBackgroundColor(0xEEF5F5F5);
        footer.setTextColor(Color.DKGRAY);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("srlEnableRefresh".equals(name)) {
                    swipe.setEnabled(attrs.getAttributeBooleanValue(i, true));
                } else if ("srlEnableLoadMore".equals(name)) {
                    enableLoadMore = attrs.getAttributeBooleanValue(i, false);
                    manualLoadMore = true;
                } else if ("srlEnableAutoLoadMore".equals(name)) {
                    enableAutoLoadMore = attrs.getAttributeBooleanValue(i, true);
                }
            }
        }
    }

    /** The layout's own children (the content) go into the pull-to-refresh frame. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 2) {
            View child = getChildAt(2);
            removeViewAt(2);
            swipe.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (content == null) content = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        removeCallbacks(hideFooter);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY - ev.getY() > touchSlop * 2) tryLoadMore();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // ---- refresh ----

    private void startRefresh() {
        state = RefreshState.Refreshing;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh(3000, true);
        }
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !swipe.isEnabled()) return false;
        state = RefreshState.Refreshing;
        // The spinner appears at once and onRefresh follows on a posted turn, where the library
        // first slides its header down over a short animation.
        swipe.setRefreshing(true);
        post(() -> {
            if (state == RefreshState.Refreshing) startRefresh();
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    /** Ends the refresh (after delayed ms); a refresh also ends "no more data". */
    private SmartRefreshLayout finishRefresh(int delayed, boolean success) {
        // success is ignored here, while the library's header shows whether the refresh succeeded
        // or failed.
        Runnable end = () -> {
            if (state == RefreshState.Refreshing) {
                state = RefreshState.None;
                swipe.setRefreshing(false);
                noMoreData = false;
            }
        };
        if (delayed > 0) postDelayed(end, delayed);
        else end.run();
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        swipe.setEnabled(enabled);
        return this;
    }

    // ---- load more ----

    private void tryLoadMore() {
        if (state != RefreshState.None || content == null || content.canScrollVertically(1)) return;
        if (!enableLoadMore || loadMoreListener == null) return;
        if (noMoreData) {
            // The notice hides after one second, where the library's footer keeps saying there is
            // no more data for as long as that holds.
            showFooter("没有更多数据了", 1000);
            return;
        }
        state = RefreshState.Loading;
        showFooter("正在加载...", 0);
        loadMoreListener.onLoadMore(this);
    }

    private void hideFooterUnlessLoading() {
        if (state != RefreshState.Loading) footer.setVisibility(GONE);
    }

    private void showFooter(String text, int hideAfter) {
        removeCallbacks(hideFooter);
        footer.setText(text);
        footer.setVisibility(VISIBLE);
        if (hideAfter > 0) postDelayed(hideFooter, hideAfter);
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    /** Ends the load (after delayed ms); with noMoreData no further load is asked for until a refresh. */
    @Override
    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        Runnable end = () -> {
            if (state == RefreshState.Loading) state = RefreshState.None;
            this.noMoreData = noMoreData;
            if (!success) showFooter("加载失败", 1000);
            else if (noMoreData) showFooter("没有更多数据了", 1000);
            else hideFooter.run();
        };
        if (delayed > 0) postDelayed(end, delayed);
        else end.run();
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    // ---- listeners and state ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless setEnableLoadMore or the layout XML decided it. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public RefreshState getState() {
        // Only None, Refreshing or Loading is ever returned here; the library also reports the
        // stages of a pull, such as PullDownToRefresh or RefreshFinish.
        return state;
    }
}
