package com.selvono.rxb.home.message.test;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-down of a notice's comment thread: a pull asks the listener for more (older) comments
 * and shows the spinner until finishLoadMore, which the thread calls when the answer (or an error)
 * has come.
 */
public class SuperEasyRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public SuperEasyRefreshLayout(Context context) {
        super(context);
    }

    public SuperEasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    /** Ends the pull: the spinner goes away. */
    public void finishLoadMore() {
        setRefreshing(false);
    }
}
