/*
 * Shows each dorm entry as a location-and-master block plus a comment that is cut to two lines,
 * with a more control, when it wraps longer. The line count is checked in a posted task because a
 * TextView reports its lines only after layout.
 */
package com.selvono.rxb.home.attendance.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.CivilizedDormRoomListResp;

import java.util.List;

public class GoodDormRoomAdapter extends MyBaseRecyclerAdapter<CivilizedDormRoomListResp.CivilizedDormRoom> {

    public GoodDormRoomAdapter(int layoutResId, List<CivilizedDormRoomListResp.CivilizedDormRoom> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CivilizedDormRoomListResp.CivilizedDormRoom item) {
        // Building, floor and room names are joined with no separator. An empty room master is
        // shown as 无.
        helper.setText(R.id.item_room_location_master, item.getDormitoryBuildingName()+item.getDormitoryFloorName()+item.getDormitoryRoomName()
                + "\n宿舍长："+(TextUtils.isEmpty(item.getRoomMaster()) ? "无" : item.getRoomMaster()));
        final TextView btnMore = (TextView) helper.getView(R.id.item_room_comment);
        btnMore.setText(item.getContent());
        helper.addOnClickListener(R.id.btn_cancel);
        // getLineCount is 0 before layout, so the check waits for the posted run. For example, a
        // comment wrapping to four lines is limited to two and the more button appears.
        btnMore.post(() -> {
            //最大行数控制为2行
            if(btnMore.getLineCount()>2){
                btnMore.setMaxLines(2);
                helper.getView(R.id.item_btn_more).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.item_room_comment);
                helper.addOnClickListener(R.id.item_btn_more);
            } else {
                // Holders are recycled, so the more button is hidden explicitly in case a previous
                // longer row made it visible.
                helper.getView(R.id.item_btn_more).setVisibility(View.GONE);
            }
        });
    }
}
