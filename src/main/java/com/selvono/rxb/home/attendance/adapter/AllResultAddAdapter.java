/*
 * Binds each student search result into one row showing avatar, name, class and dormitory, with an
 * 添加 label that is registered as the row's only child-click target, so the host's item-child
 * listener receives the add request.
 */
package com.selvono.rxb.home.attendance.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.evaluation.bean.search_student.ListVobean;
import com.selvono.rxb.util.GlideUtils;

import java.util.List;

public class AllResultAddAdapter extends MyBaseRecyclerAdapter<ListVobean> {
    public AllResultAddAdapter(int layoutResId, List<ListVobean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListVobean item) {
        GlideUtils.loadAvatar(mContext,item.getStudentImage(), (ImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.iv_stu_name,item.getStudentName());
        // A student whose room name is null or empty shows the placeholder 宿舍：无. The same
        // emptiness test below switches the text to red, so students without a room stand out.
        holder.setText(R.id.tv_parent,"宿舍："+(TextUtils.isEmpty(item.getDormitoryRoomName()) ? "无" : item.getDormitoryRoomName()));
        holder.setText(R.id.pre_class_name,item.getClassName());
        holder.setText(R.id.tv_option,"添加");
        holder.setTextColor(R.id.tv_parent, mContext.getResources().getColor(TextUtils.isEmpty(item.getDormitoryRoomName()) ? R.color.redcf3a3e : R.color.gray7));
        holder.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.color_activity_blue_bg));
        // Only the add label reports clicks; the rest of the row registers nothing here.
        holder.addOnClickListener(R.id.tv_option);
    }
}
