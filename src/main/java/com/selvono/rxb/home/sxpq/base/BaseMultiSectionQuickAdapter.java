/*
 * Adapter where one view type, SECTION_HEADER_VIEW, is bound by a subclass's convertHead. Every
 * other type is set to full span and bound through the parent adapter's normal path.
 */
package com.selvono.rxb.home.sxpq.base;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseMultiSectionQuickAdapter<T extends MultiSectionEntity, K extends BaseViewHolder> extends
        BaseMultiItemQuickAdapter<T, K> {

    protected static final int SECTION_HEADER_VIEW = 0x444;//头部布局啊


    public BaseMultiSectionQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || type != SECTION_HEADER_VIEW;
    }

    @Override
    public void onBindViewHolder(K holder, int positions) {
        if (holder.getItemViewType() != SECTION_HEADER_VIEW) {
            setFullSpan(holder);
            super.onBindViewHolder(holder, positions);
        } else {
            // Subtracting getHeaderLayoutCount() turns the adapter position into a data index.
            // With one header view, position 3 reads item 2.
            convertHead(holder, getItem(positions - getHeaderLayoutCount()));
        }
    }

    protected abstract void convertHead(K holder, T item);



}
