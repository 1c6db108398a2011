/*
 * Keeps one list of chosen media and derives the cells from it: positions below list.size() are
 * pictures, and position list.size() is the add cell only while the list is under selectMax. Click
 * handlers read the holder's adapter position when clicked, so a delete that shifts cells leaves
 * no stale index. Deleting notifies the RecyclerView, and a list left empty is reported through
 * the empty listener.
 */
package com.selvono.rxb.home.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvono.rxb.R;
import com.selvono.rxb.home.message.SendMessageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of the forms that attach media: one cell per chosen file (with a delete
 * button) and, while fewer than selectMax are chosen, a last cell that asks for more through
 * onAddPicClickListener. The list given to setList is the caller's own list: a delete removes
 * from it, so positions of the click listener index into that same list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View types from getItemViewType; both inflate the same layout and differ only in binding.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private final Context context;
    private final int layoutId;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private SendMessageActivity.OnItemEmptyListener mItemEmptyListener;

    /** Asks the screen to open the picker for more media. */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this(context, listener, R.layout.gv_filter_image);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener, int layoutId) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = listener;
        this.layoutId = layoutId;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemEmptyListener(SendMessageActivity.OnItemEmptyListener listener) {
        this.mItemEmptyListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 3 chosen gives 4 cells with the add cell last at position 3, and 9
        // chosen gives 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    private boolean isShowAddItem(int position) {
        return position == list.size() && list.size() < selectMax;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both view types, so a holder may be reused across types and binding
        // sets the image, delete button and duration for each.
        return new ViewHolder(mInflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The add cell hides the delete button and duration, which a reused picture holder may
            // have shown.
            holder.mImg.setImageResource(R.drawable.ic_baseline_add_24);
            if (holder.llDel != null) holder.llDel.setVisibility(View.INVISIBLE);
            if (holder.tvDuration != null) holder.tvDuration.setVisibility(View.GONE);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        if (holder.llDel != null) {
            holder.llDel.setVisibility(View.VISIBLE);
            holder.llDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time since earlier deletes may have shifted
                    // this cell; the size check skips the add cell and holders no longer bound.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && index < list.size()) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the cells after the removed one so their contents match the
                        // shifted list.
                        notifyItemRangeChanged(index, list.size() + 1);
                        // Fires only when this delete emptied the list.
                        if (list.isEmpty() && mItemEmptyListener != null) mItemEmptyListener.onItemEmpty();
                    }
                }
            });
        }
        if (holder.tvDuration != null) {
            long duration = media.getDuration();
            holder.tvDuration.setVisibility(duration > 0 ? View.VISIBLE : View.GONE);
            // Milliseconds to m:ss, e.g. 75000 gives 1:15 and 5000 gives 0:05.
            holder.tvDuration.setText(duration / 1000 / 60 + ":" + String.format("%02d", duration / 1000 % 60));
        }
        Glide.with(holder.itemView.getContext()).load(pathOf(media)).into(holder.mImg);
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives NO_POSITION (-1) for a holder no longer bound to an
                // item; the listener receives that value as is.
                if (mItemClickListener != null) mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    /** The cut file if any, else the compressed one, else the original path. */
    static String pathOf(LocalMedia media) {
        // A media both cut and compressed gets the compressed path, since this test fails and the
        // next one matches.
        if (media.isCut() && !media.isCompressed()) return media.getCutPath();
        if (media.isCompressed()) return media.getCompressPath();
        return media.getPath();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * llDel and tvDuration are found by id and are null when the layout passed to the
         * constructor lacks them, hence the null checks in binding.
         */
        final ImageView mImg;
        final View llDel;
        final TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            llDel = view.findViewById(R.id.ll_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }
}
