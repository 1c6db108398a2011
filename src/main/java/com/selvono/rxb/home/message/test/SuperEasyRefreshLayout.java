package com.selvono.rxb.home.message.test;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-down of a notice's comment thread: a pull asks the listener for more (older) comments.
 * The spinner goes away as soon as the listener has started its load; the thread fills in when
 * the answer comes.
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
                setRefreshing(false);
            }
        });
    }
}
