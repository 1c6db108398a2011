/*
 * Binds per-member attendance statistics into item_group_details rows: the name, the unsigned
 * count and the late count as text, plus an avatar. When there is no avatar URL, the bundled
 * rxb_logo drawable is passed to ImageLoad as a boxed Integer resource id.
 */
package com.quadanix.attendance.adapter;

import android.widget.ImageView;

import com.quadanix.attendance.R;
import com.quadanix.attendance.bean.AttendanceGroup;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.utils.ImageLoad;

public class StatAttendAdapter extends BaseRecyclerAdapter<AttendanceGroup> {
    public StatAttendAdapter() {
        super(R.layout.item_group_details);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, AttendanceGroup attendance, final int position) {
        holder.text(R.id.tv_group_details_name, attendance.getUserName());
        holder.text(R.id.tv_group_details_not_sign, String.valueOf(attendance.getUnsign()));
        holder.text(R.id.tv_group_details_late, String.valueOf(attendance.getLate()));
        // Only null falls back to the logo; an empty URL still takes the URL branch.
        if (attendance.getHeadImageUrl() == null){
            ImageLoad.glideLoad(holder.itemView.getContext(),(Integer)R.drawable.rxb_logo,(ImageView) holder.findViewById(R.id.iv_group_details_img),true);
        }else {
            ImageLoad.glideLoad(holder.itemView.getContext(), attendance.getHeadImageUrl(), (ImageView) holder.findViewById(R.id.iv_group_details_img),true);
        }
    }
}
