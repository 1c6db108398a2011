/*
 * Binds a list of picked media items into a grid of make-up sign-in thumbnails, where each cell
 * shows either the loaded image with a delete button or an add placeholder. The constructor keeps
 * the caller's list by reference, so callers change the grid by editing that list and notifying
 * the adapter. The image, delete and add views all report to the one OnItemClickListener with the
 * tapped view, the item and its position, and the listener tells them apart by the view it
 * receives.
 */
package com.quadanix.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.quadanix.attendance.R;
import com.quadanix.attendance.callback.OnItemClickListener;
import com.quadanix.common.utils.ImageLoad;

import java.util.List;

/**
 * 补签的图片
 */

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {


    Context context;
    OnItemClickListener<LocalMedia> onItemClickListener;
    LayoutInflater inflater;
    /**
     * Shared with the caller; getItemCount and every click read it live.
     */
    private List<LocalMedia> imgs;

    /**
     * Every tap in onBindViewHolder calls this listener, so it has to be set before any cell is
     * tapped.
     */
    public void setOnItemClickListener(OnItemClickListener<LocalMedia> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public ImagesAdapter(Context context, List<LocalMedia> imgs) {
        this.context = context;
        this.imgs = imgs;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ImagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the parent applies no layout params from the item root.
        View view = inflater.inflate(R.layout.item_sign_img, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImagesAdapter.ViewHolder imageViewHolder, final int position) {
        // Starting state only; both branches below overwrite this visibility.
        imageViewHolder.ll_item_sign_add.setVisibility(View.INVISIBLE);
        String path ;
        // Prefers the compressed file and falls back to the original path when there is no
        // compressed path.
        if (imgs.get(position).getCompressPath() == null) {
            path = imgs.get(position).getPath();
        } else {
            path = imgs.get(position).getCompressPath();
        }
        // A null or empty path turns the cell into the add placeholder; e.g. an item with no path
        // at all shows the add view and hides the image.
        if (path != null && !path.equals("")) {
            imageViewHolder.ll_item_sign_add.setVisibility(View.GONE);
            imageViewHolder.cl_img.setVisibility(View.VISIBLE);

            ImageLoad.glideLoad(context, path, imageViewHolder.imgPho, false, 20);
        } else {
            imageViewHolder.ll_item_sign_add.setVisibility(View.VISIBLE);
            imageViewHolder.cl_img.setVisibility(View.GONE);
        }
        // The position is the one captured at bind time, and the item is read from imgs at click
        // time.
        imageViewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickListener(imageViewHolder.imgDelete, imgs.get(position), position);
            }
        });
        // Reports imgPho as the clicked view.
        imageViewHolder.ll_item_sign_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickListener(imageViewHolder.imgPho, imgs.get(position), position);
            }
        });
        imageViewHolder.imgPho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickListener(imageViewHolder.imgPho, imgs.get(position), position);
            }
        });

        // setOnClickListener replaces the listener set above on the same view, so taps on the add
        // view report ll_item_sign_add.
        imageViewHolder.ll_item_sign_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickListener(imageViewHolder.ll_item_sign_add,imgs.get(position), position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A list of exactly four shows only three cells; other sizes show every item, e.g. 3 gives
        // 3, 4 gives 3 and 5 gives 5.
        return imgs.size() == 4 ? imgs.size() - 1 : imgs.size();
    }

    /**
     * Looks up the four child views once for each inflated cell so binding does no view searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_img;
        ImageView imgPho;
        ImageView imgDelete;
        LinearLayout ll_item_sign_add;

        public ViewHolder(View itemView) {
            super(itemView);
            cl_img = itemView.findViewById(R.id.cl_img);
            imgPho = itemView.findViewById(R.id.img_pho);
            imgDelete = itemView.findViewById(R.id.img_delete);
            ll_item_sign_add = itemView.findViewById(R.id.ll_item_sign_add);
        }
    }
}
