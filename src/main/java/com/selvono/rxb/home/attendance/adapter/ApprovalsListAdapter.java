/*
 * Renders each approver entry of an AfakeDetailBean detail as a row with an avatar, a name(role)
 * label and a status text derived from a numeric status code.
 */
package com.selvono.rxb.home.attendance.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.attendance.bean.AfakeDetailBean;
import com.selvono.rxb.util.GlideUtils;

import java.util.List;

public class ApprovalsListAdapter extends MyBaseRecyclerAdapter<AfakeDetailBean.ReturnValuebean.TeacherStatus> {
    public ApprovalsListAdapter(int layoutResId, List<AfakeDetailBean.ReturnValuebean.TeacherStatus> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AfakeDetailBean.ReturnValuebean.TeacherStatus item) {
        GlideUtils.loadAvatar(mContext,item.getHeadImageUrl(), (ImageView) holder.getView(R.id.item_image));
        holder.setText(R.id.item_name,item.getUserName()+"("+item.getRoleName()+")");
        holder.setText(R.id.item_result,getApproveResultStr(item.getUserStatus()));
    }

    /**
     * Maps the code to a label: 0 is waiting, 1 is approved and 5 is rejected. Any other code,
     * such as 2, matches no case and returns the empty string, so the result field is left blank.
     */
    String getApproveResultStr(int userStatus) {
        String string = "";
        switch (userStatus) {
            case 0:
                string = "等待审批";
                break;
            case 1:
                string = "已审批通过";
                break;
            case 5:
                string = "未通过";
                break;
        }
        return string;
    }
}
