package com.selvono.rxb.home.yiQingFenXi.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * The column titles above a report table (one title per column). Starts empty; the screen gives
 * the titles with setNewData.
 */
public class TopTitleAdapter extends MyBaseRecyclerAdapter<String> {
    public TopTitleAdapter() {
        super(R.layout.item_table_top_title, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String title) {
        helper.setText(R.id.top_title_tv, title);
    }
}
