/*
 * Same single-selection scheme as the left condition list, over sixteen fixed cells. mSelectedPos
 * holds the highlighted index. onBindViewHolder gives that row the selected background and white
 * text, and every other row the right-side background and black text. A click moves the index and
 * rebinds the whole list.
 */
package com.selvono.rxb.home.yiQingFenXi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;

public class ConditionTypeRightAdapter extends RecyclerView.Adapter<ConditionTypeRightAdapter.ViewHolder> {

    /**
     * Starts on the first row; each click overwrites it with the clicked position.
     */
    private int mSelectedPos = 0;
    private Context mContext;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured on creation so later binds can load drawables and colours.
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_condition, parent, false));
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mSelectedPos == position) {
            holder.contentTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_condition_select));
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.contentTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_condition_right_n));
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }

        holder.contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedPos = position;
                // Rebinding everything repaints both the new selection and the previously selected
                // row.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at sixteen cells with no backing data.
        return 16;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView contentTv;

        public ViewHolder(View itemView) {
            super(itemView);
            contentTv = itemView.findViewById(R.id.item_condition_tv);

        }
    }
}
