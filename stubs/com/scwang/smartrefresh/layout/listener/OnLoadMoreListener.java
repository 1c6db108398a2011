// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served at this API): told
// when the user reaches the end of the content and more should be loaded.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
