/*
 * Base adapter over BaseQuickAdapter that passes a row layout and a data list to the parent class.
 * convert, which binds one item to its row holder, stays abstract for each subclass to supply.
 */
package com.selvono.rxb.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class MyBaseRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public MyBaseRecyclerAdapter(int layoutResId, List<T> dataList) {
        super(layoutResId, dataList);
    }

    @Override
    protected abstract void convert(BaseViewHolder helper, T item);

}
