package com.quadanix.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T, each row inflated from one layout and bound by
 * {@link #onBindViewHolder(SmartViewHolder, Object, int)}. A row tap goes to an
 * AdapterView.OnItemClickListener (parent null, the row view, its position, its item id).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private final int layoutId;
    private final List<T> list;
    private AdapterView.OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(int layoutId) {
        this(null, layoutId);
    }

    @SuppressWarnings("unchecked")
    public BaseRecyclerAdapter(Collection<T> collection, int layoutId) {
        this.layoutId = layoutId;
        // a List given here is kept (not copied): callers change it and then notify the adapter
        this.list = collection instanceof List ? (List<T>) collection
                : collection == null ? new ArrayList<>() : new ArrayList<>(collection);
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        SmartViewHolder holder = new SmartViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(null, v, position, getItemId(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        onBindViewHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Replaces all rows. */
    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        if (collection != list) {
            list.clear();
            if (collection != null) list.addAll(collection);
        }
        notifyDataSetChanged();
        return this;
    }

    /** Appends rows after the current ones. */
    public BaseRecyclerAdapter<T> loadMore(Collection<T> collection) {
        if (collection == null || collection.isEmpty() || collection == list) return this;
        int start = list.size();
        list.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
        return this;
    }

    /** Inserts one row at position; a position outside the list (e.g. -1) appends it. */
    public void insertOne(T item, int position) {
        if (position < 0 || position > list.size()) {
            position = list.size();
        }
        list.add(position, item);
        notifyItemInserted(position);
    }

    public void removeData(int position) {
        if (position < 0 || position >= list.size()) return;
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size() - position);
    }

    public T get(int position) {
        return list.get(position);
    }

    /** The adapter's own list of rows (changes to it show after a notify). */
    public List<T> getDatas() {
        return list;
    }

    public int getCount() {
        return list.size();
    }
}
