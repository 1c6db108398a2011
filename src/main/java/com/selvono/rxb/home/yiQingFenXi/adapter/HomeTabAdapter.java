/*
 * Binds each string of the tabs list to one inflated item_tab view, whose tab view the ViewHolder
 * keeps as a CompoundButton; the checked state depends on the position alone.
 */
package com.selvono.rxb.home.yiQingFenXi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal tab strip at the top of the epidemic statistics screens (MainActivity,
 * CreateActivity): one tab per title, the first one checked.
 */
public class HomeTabAdapter extends RecyclerView.Adapter<HomeTabAdapter.ViewHolder> {

    private final List<String> tabs = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tab.setText(tabs.get(position));
        // Set on every bind because holders are recycled; only position 0 is ever drawn checked.
        holder.tab.setChecked(position == 0);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CompoundButton tab;

        ViewHolder(View view) {
            super(view);
            // The layout's item_tab_tv must be a CompoundButton, or this assignment throws
            // ClassCastException.
            tab = view.findViewById(R.id.item_tab_tv);
        }
    }
}
