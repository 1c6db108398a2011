/*
 * Binds each student search result into one row with avatar, name, class, dormitory (red 无 when
 * missing) and an 添加 label that is exposed as a child click for the host to handle.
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

public class StuResultAddAdapter extends MyBaseRecyclerAdapter<ListVobean> {
    public StuResultAddAdapter(int layoutResId, List<ListVobean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListVobean item) {
        // Runs on every bind, including rebinds while scrolling, and writes the student's name to
        // standard output.
        System.out.println("RXB-->"+item.getStudentName());
        GlideUtils.loadAvatar(mContext,item.getStudentImage(), (ImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.iv_stu_name,item.getStudentName());
        // A null or empty room name falls back to 宿舍：无. The colour call below repeats this test to
        // pick red.
        holder.setText(R.id.tv_parent,"宿舍："+(TextUtils.isEmpty(item.getDormitoryRoomName()) ? "无" : item.getDormitoryRoomName()));
        holder.setText(R.id.pre_class_name,item.getClassName());
        holder.setText(R.id.tv_option,"添加");
        holder.setTextColor(R.id.tv_parent, mContext.getResources().getColor(TextUtils.isEmpty(item.getDormitoryRoomName()) ? R.color.redcf3a3e : R.color.gray7));
        holder.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.color_activity_blue_bg));
        // Only the add label is a child-click target.
        holder.addOnClickListener(R.id.tv_option);
    }
}
