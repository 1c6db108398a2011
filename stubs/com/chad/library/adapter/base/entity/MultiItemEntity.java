// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served at this API): an item that names its
// row type for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
