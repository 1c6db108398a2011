/*
 * Adapter for the left title column of a table, using item_table_left_title over a list of strings
 * that starts empty. convert does nothing, so each row keeps its layout exactly as inflated and
 * the strings are not written into it.
 */
package com.selvono.rxb.home.yiQingFenXi.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;

import java.util.ArrayList;

public class LeftTitleAdapter extends MyBaseRecyclerAdapter<String> {
    public LeftTitleAdapter() {
        super(R.layout.item_table_left_title, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {

    }
}
