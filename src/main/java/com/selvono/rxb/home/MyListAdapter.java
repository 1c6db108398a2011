/*
 * Base adapter for a ListView of checkable text rows. Subclasses only turn an item into text,
 * while the rows are built in code without a layout file and reused when the ListView hands one
 * back.
 */
package com.selvono.rxb.home;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * The rows of the grade / class lists in the picker dialogs: one CheckedTextView per item (checked
 * as the ListView's choice says), its text set by the screen in setText.
 */
public abstract class MyListAdapter<T> extends BaseAdapter {

    private final List<T> data;
    private final Context context;

    public MyListAdapter(List<T> data, Context context) {
        this.data = data;
        this.context = context;
    }

    /** Puts the text of `item` on the row. */
    public abstract void setText(CheckedTextView textView, T item);

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // There is no bounds check; the ListView asks only for positions below getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView textView;
        // Only a CheckedTextView is reused; any other view passed in is ignored and a new row is
        // built.
        if (convertView instanceof CheckedTextView) {
            textView = (CheckedTextView) convertView;
        } else {
            // The parent's context is preferred so the row takes the list's theme; the
            // constructor's context is the fallback.
            Context c = parent != null ? parent.getContext() : context;
            textView = new CheckedTextView(c);
            // 12 dp in pixels for the current density, e.g. 24 px on each side at density 2.0.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, c.getResources().getDisplayMetrics());
            textView.setPadding(pad, pad, pad, pad);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.parseColor("#333333"));
            // ListView children need AbsListView.LayoutParams for the full-width row to take
            // effect.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setText(textView, getItem(position));
        return textView;
    }
}
