/*
 * Builds a list whose first row is a create-new cell from item_create_add; any later row would use
 * item_create. getItemViewType marks position 0 as the create type, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder attaches a click handler to each row that
 * forwards to the listener given through setOnItemClickListener. Position 0 calls
 * onCreateNewListener, and any other position calls onItemClickListener with its index.
 */
package com.selvono.rxb.home.yiQingFenXi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;

public class CreateNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_CREATE = 0;
    private static final int TYPE_CONTENT = 1;
    private Context mContext;
    /***
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType){
            case TYPE_CONTENT:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create,parent,false));
            case TYPE_CREATE:
                return new ViewHolderCreate(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_add,parent,false));
        }
        // Reached only for a view type other than the two constants, which getItemViewType does
        // not return.
        return null;

    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_CONTENT) {
            ViewHolder viewHolder = (ViewHolder) holder;

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are ignored.
                if (listener != null) {
                    // Branches on position rather than view type; the two agree because only
                    // position 0 maps to TYPE_CREATE.
                    if (position == 0) {
                        listener.onCreateNewListener();
                    }else {
                        listener.onItemClickListener(position);
                    }
                }
            }
        });
    }

    /**
     * 获取长度
     */
    @Override
    public int getItemCount() {
        // A count of one means only position 0, the create cell, is laid out.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        //第一项为新建项
        if (position == 0) {
            return TYPE_CREATE;
        }
        return TYPE_CONTENT;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view){
            super(view);

        }
    }

    static class ViewHolderCreate extends RecyclerView.ViewHolder {
        public ViewHolderCreate(View view){
            super(view);
        }
    }
    /**
     * Receives row clicks; it stays null until setOnItemClickListener is called.
     */
    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 项的点击事件
     */
    public interface ItemClickListener{
        void onItemClickListener(int position);
        void onCreateNewListener();
    }

}
