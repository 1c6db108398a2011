/*
 * Wraps a row view of BaseRecyclerAdapter with helpers that look up a child by id and set its
 * text, text colour or visibility; each returns the holder, so calls can be chained.
 */
package com.quadanix.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of {@link BaseRecyclerAdapter}: finds views of its row by id and sets their
 * text, text colour and visibility.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder {

    public SmartViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Id 0 stands for the row view itself rather than a child.
     */
    public View findViewById(int id) {
        return id == 0 ? itemView : itemView.findViewById(id);
    }

    public SmartViewHolder text(int id, CharSequence text) {
        View view = findViewById(id);
        // A missing view, or one that is not a TextView, is skipped silently, the same as in
        // textColorId.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    /**
     * colorId is a colour resource, resolved with the row's context.
     */
    public SmartViewHolder textColorId(int id, int colorId) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(itemView.getContext(), colorId));
        }
        return this;
    }

    public SmartViewHolder visible(int id) {
        return visibility(id, View.VISIBLE);
    }

    public SmartViewHolder gone(int id) {
        return visibility(id, View.GONE);
    }

    private SmartViewHolder visibility(int id, int visibility) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }
}
