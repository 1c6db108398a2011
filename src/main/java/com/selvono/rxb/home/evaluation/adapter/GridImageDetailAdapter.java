/*
 * Shows at most selectMax pictures from the given list, with no add cell and no deletion, reusing
 * GridImageAdapter's ViewHolder and path choice. Clicks report the holder's position at click
 * time.
 */
package com.selvono.rxb.home.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvono.rxb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The read-only picture grid of records already sent: one cell per picture, at most selectMax
 * of them; a tap reports the position, which indexes into the list given to setList.
 */
public class GridImageDetailAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /** The records' grids add nothing, so the screens pass no add listener (null). */
    public GridImageDetailAdapter(Context context, GridImageAdapter.onAddPicClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
    }

    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With 12 pictures and selectMax 9 only the first 9 show; the list itself is not
        // shortened.
        return Math.min(list.size(), selectMax);
    }

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always gv_filter_image, not a layout chosen by the caller; binding expects its delete
        // and duration views.
        return new GridImageAdapter.ViewHolder(mInflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final GridImageAdapter.ViewHolder holder, int position) {
        // Both are hidden on every bind: nothing here can be removed and durations are not shown.
        holder.llDel.setVisibility(View.GONE);
        holder.tvDuration.setVisibility(View.GONE);
        Glide.with(holder.itemView.getContext()).load(GridImageAdapter.pathOf(list.get(position))).into(holder.mImg);
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time; it can be NO_POSITION (-1) for a holder no longer bound.
                if (mItemClickListener != null) mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }
}
