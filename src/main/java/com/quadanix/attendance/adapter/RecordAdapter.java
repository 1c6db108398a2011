/*
 * Shows grouped sign-in records as expandable rows: each RecordBean's status name and count form
 * the header, and its nested list is inflated as child rows beneath it. The expanded flag is kept
 * on the model (isCheck), so every bind rebuilds the children and restores both their visibility
 * and the arrow's rotation from that flag. A header tap flips the flag, animates the arrow and
 * shows or hides the children without notifying the adapter. A child tap reaches the optional
 * listener with both the group position and the child index.
 */
package com.quadanix.attendance.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadanix.attendance.R;
import com.quadanix.attendance.bean.RecordBean;
import com.quadanix.attendance.callback.OnItemClickListener;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;

import java.util.Collection;
import java.util.List;

public class RecordAdapter extends BaseRecyclerAdapter<RecordBean> {
    /**
     * May stay null; child clicks then do nothing.
     */
    OnItemClickListener iOnItemClickListener;
    Context context;
    /**
     * One animator field, reassigned on each flip and shared by all rows.
     */
    ObjectAnimator icon_anim;

    public RecordAdapter(Collection collection, int viewId, Context context) {
        super(collection, viewId);
        this.context = context;
    }


    public void setIOnItemClickListener(OnItemClickListener iOnItemClickListener) {
        this.iOnItemClickListener = iOnItemClickListener;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, RecordBean model, int position) {

        holder.text(R.id.tv_item_record_left_title, model.getSignStatusName());
        holder.text(R.id.tv_item_record_right_label, String.valueOf(model.getSignCount()));
        LinearLayout item_record = holder.itemView.findViewById(R.id.ll_item_record);
        LinearLayout ll_record_child_view = holder.itemView.findViewById(R.id.ll_record_child_view);
        // a recycled holder still carries the children of its previous item
        ll_record_child_view.removeAllViews();
        // The nested list must not be null; an empty list yields a header with no child rows.
        List<RecordBean> list = model.getList();
        for (int i = 0; i < list.size(); i++) {
            RecordBean object = list.get(i);
            // Inflated without a parent and attached by the addView at the end of the loop.
            View view = LayoutInflater.from(context).inflate(R.layout.item_record_child, null, false);
            LinearLayout item_record_child = view.findViewById(R.id.ll_item_record_child);
            TextView tv_item_record_child_left_title = view.findViewById(R.id.tv_item_record_child_left_title);
            TextView tv_item_record_child_right_label = view.findViewById(R.id.tv_item_record_child_right_label);
            tv_item_record_child_left_title.setText(object.getSignTime());
            // Joins actual time and status name with a bar, e.g. time 08:59 and status S give
            // "08:59|S".
            tv_item_record_child_right_label.setText(object.getSignTimeActual() + "|" + object.getSignStatusName());
            // Copy of i, needed because the anonymous listener can only capture an effectively
            // final variable.
            int childPosition = i;
            item_record_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iOnItemClickListener == null) {
                        return;
                    }
                    iOnItemClickListener.onItemChildClickListener(view, object, position, childPosition);
                }
            });
            ll_record_child_view.addView(view);
        }
        if (model.isCheck()) {
            ll_record_child_view.setVisibility(View.VISIBLE);
        } else {
            ll_record_child_view.setVisibility(View.GONE);
        }
        ImageView iv_item_record_icon = holder.itemView.findViewById(R.id.iv_item_record_icon);
        // Set directly rather than animated so a rebound row matches its flag: -180 when expanded,
        // 0 when collapsed.
        iv_item_record_icon.setRotation(model.isCheck() ? -180.0f : 0.0f);


        item_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the model flag here keeps the expanded state across recycling, since
                // the next bind reads it back.
                if (model.isCheck()) {
                    model.setCheck(false);
                    flipAnimation(false, iv_item_record_icon);
                    ll_record_child_view.setVisibility(View.GONE);
                } else {
                    model.setCheck(true);
                    flipAnimation(true, iv_item_record_icon);
                    ll_record_child_view.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Rotates the arrow between 0 and -180 degrees over 500 ms; with the default repeat count of
     * zero the RESTART mode does not make it repeat.
     */
    private void flipAnimation(boolean isStart, View view) {
        if (isStart)
            icon_anim = ObjectAnimator.ofFloat(view, "rotation", 0.0f, -180.0f);
        else
            icon_anim = ObjectAnimator.ofFloat(view, "rotation", -180.0f, 0.0f);
        icon_anim.setDuration(500);
        icon_anim.setRepeatMode(ObjectAnimator.RESTART);
        icon_anim.start();
    }
}
