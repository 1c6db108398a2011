/*
 * Binds LocalMedia items into an image grid. setList replaces the backing list, turning null into
 * an empty one, and getItemCount caps what is shown at selectMax. Each bound cell loads the
 * compressed path when the item has one, otherwise the plain path, and hides the delete and
 * duration views that the shared cell layout carries. Taps pass the holder's current adapter
 * position to the listener set through setOnItemClickListener.
 */
package com.selvono.rxb.home.message.class_;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvono.rxb.R;
import com.selvono.rxb.home.evaluation.adapter.GridImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The read-only picture grid of a class-circle post (and the other posted records that show
 * pictures): one cell per picture, at most selectMax of them; a tap reports the position, which
 * indexes into the list given to setList.
 */
public class ClassRingGridImageDetailAdapter extends RecyclerView.Adapter<ClassRingGridImageDetailAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default cap: with 12 items only the first 9 cells show.
     */
    private int selectMax = 9;
    private onItemClickListener mItemClickListener;

    public interface onItemClickListener {
        void onItemClick(int position, View v);
    }

    /** The posts' grids add nothing, so the screens pass no add listener (null). */
    public ClassRingGridImageDetailAdapter(Context context, GridImageAdapter.onAddPicClickListener listener) {
        // The add listener is accepted but not kept.
        this.mInflater = LayoutInflater.from(context);
    }

    public void setList(List<LocalMedia> list) {
        // Replaces the list without redrawing, so callers must notify the adapter afterwards.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 4 items with a cap of 9 give 4 cells, and 12 give 9.
        return Math.min(list.size(), selectMax);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both views are checked for null because the cell layout may not contain them; when
        // present they are hidden on every bind, since holders are reused.
        if (holder.llDel != null) holder.llDel.setVisibility(View.GONE);
        if (holder.tvDuration != null) holder.tvDuration.setVisibility(View.GONE);
        LocalMedia media = list.get(position);
        // A compressed item shows its compressed file, otherwise its original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(holder.itemView.getContext()).load(path).into(holder.mImg);
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time; RecyclerView may report -1
                // while the holder is being removed, and that value is passed on unchanged.
                if (mItemClickListener != null) mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImg;
        final View llDel;
        final View tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            llDel = view.findViewById(R.id.ll_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }
}
