package com.selvono.rxb.home.yiQingFenXi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.selvono.rxb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of SingleChoiceDialog's list: one row per text, the chosen row (updateSelectStatus)
 * checked and every other row unchecked; none is checked until the user picks one.
 */
public class SingleChoiceDialogAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> dataList = new ArrayList<>();
    private int selectedPosition = -1;

    public SingleChoiceDialogAdapter(Context context) {
        this.context = context;
    }

    /** Shows these choices (null: none) with no row checked. */
    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /** Checks the row at position and unchecks the others. */
    public void updateSelectStatus(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public String getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_single_choice_dialog, parent, false);
        CheckedTextView text = view.findViewById(R.id.item_single_choice_tv);
        text.setText(dataList.get(position));
        text.setChecked(position == selectedPosition);
        return view;
    }
}
