/*
 * Feeds a RecyclerView five fixed condition cells from item_condition, with exactly one
 * highlighted. The highlighted index lives in mSelectedPos. Binding compares each position against
 * it to pick the selected or left-side background and text colour. A click stores the clicked
 * position and rebinds every row, which clears the old highlight.
 */
package com.selvono.rxb.home.yiQingFenXi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;

public class ConditionTypeLeftAdapter extends RecyclerView.Adapter<ConditionTypeLeftAdapter.ViewHolder> {

    /**
     * Index of the highlighted row; it starts at the first row and only changes on a click.
     */
    private int mSelectedPos = 0;
    private Context mContext;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept here because onBindViewHolder needs resources and only runs after a holder has been
        // created.
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_condition, parent, false));
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mSelectedPos == position) {
            holder.contentTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_condition_select));
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.contentTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_conditon_left_n));
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }

        holder.contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedPos = position;
                // A full refresh is used because two rows change at once: the newly picked row and
                // the one that loses its highlight.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count is fixed at five; no data list backs these rows, so each cell keeps the
        // text item_condition gives it.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView contentTv;

        public ViewHolder(View itemView) {
            super(itemView);
            contentTv = itemView.findViewById(R.id.item_condition_tv);

        }
    }
}
