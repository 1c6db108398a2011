/*
 * Starts a refresh on the wrapped list when the swipe layout fires, but only when the list does
 * not already report a refresh in progress.
 */
package com.selvono.rxb.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipePullPinnedRefreshLayoutOnRefresh implements SwipeRefreshLayout.OnRefreshListener {
    private PullPinnedHeaderExpandableListView mPullPinnedListView;

    public SwipePullPinnedRefreshLayoutOnRefresh(PullPinnedHeaderExpandableListView pullPinnedListView) {
        mPullPinnedListView = pullPinnedListView;
    }

    @Override
    public void onRefresh() {
        if (!mPullPinnedListView.isRefresh()) {
            // The flag is set before refresh() is called, so a repeated swipe during that call
            // finds isRefresh() true and is ignored.
            mPullPinnedListView.setIsRefresh(true);
            mPullPinnedListView.refresh();
        }
    }
}
