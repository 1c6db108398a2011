/*
 * Dormitory-room list with an optional multi-select mode. Selection is held in two places that the
 * methods keep in step: each bean's select flag, which drives its checkbox, and
 * selectedStudentList, which getSelectedList and the listener receive. setSelectMode switches the
 * mode and clears both when leaving it. multipleChoose flips one room and tells the listener. Both
 * then redraw every row.
 */
package com.selvono.rxb.home.attendance.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.DormMgrBeanResp;

import java.util.ArrayList;
import java.util.List;

public class SelectedGoodRoomAdapter extends MyBaseRecyclerAdapter<DormMgrBeanResp.BuildingInfo.DormRoomInfoBean> {
    /**
     * When false, checkboxes are hidden and multipleChoose ignores taps.
     */
    private boolean isSelectMode;
    /**
     * Rooms in the order they were picked. The same list object is returned by getSelectedList and
     * passed to the listener, so holders of it see later changes.
     */
    private List<DormMgrBeanResp.BuildingInfo.DormRoomInfoBean> selectedStudentList = new ArrayList<>();
    private OnSelectStudentListChangeListener l;

    public SelectedGoodRoomAdapter(int layoutResId, List<DormMgrBeanResp.BuildingInfo.DormRoomInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DormMgrBeanResp.BuildingInfo.DormRoomInfoBean student) {
        holder.setText(R.id.item_dorm_room_name, student.getDormitoryRoomName());
        holder.setText(R.id.item_dorm_room_master,
                TextUtils.isEmpty(student.getRoomMaster()) ? "宿舍长: 无" : student.getRoomMaster());
        holder.getView(R.id.item_room_is_selected).setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        //根据isSelectMode的值决定是否显示学生前面的复选框，因为如果是true，说明此时RecyclerView处于多选状态
        //为true则让它显示出来，否则就让它隐藏。
        if (isSelectMode) {
            holder.setChecked(R.id.item_room_is_selected,student.isSelect());
            //判断学生的对象的isSelect属性来决定checkBox是否为选中状态
        }
    }

    /**
     * Turning the mode off empties the list and resets every bean's flag, so re-entering starts
     * with nothing selected. Turning it on keeps the flags as they are. No listener call is made
     * here.
     */
    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
        if (!isSelectMode) {
            selectedStudentList.clear();
            for (DormMgrBeanResp.BuildingInfo.DormRoomInfoBean student : getData()) {
                if (student.isSelect()) {
                    student.setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * position indexes getData() and must be in range. A selected room is unflagged and removed.
     * Otherwise it is flagged and added, and the contains check stops a room being listed twice.
     */
    public void multipleChoose(int position) {
        if (!isSelectMode) {
            return;
        }
        DormMgrBeanResp.BuildingInfo.DormRoomInfoBean roomInfo = getData().get(position);
        if (roomInfo.isSelect()) {
            roomInfo.setSelect(false);
            selectedStudentList.remove(roomInfo);
        } else {
            roomInfo.setSelect(true);
            if (!selectedStudentList.contains(roomInfo)) {
                selectedStudentList.add(roomInfo);
            }
        }
        if (l != null) {
            // The listener is told on every change, including when the last room is deselected.
            l.onSelectStudentListChangeListener(selectedStudentList);
        }
        // Redraws all rows so the toggled checkbox matches the bean's new flag.
        notifyDataSetChanged();
    }

    public List<DormMgrBeanResp.BuildingInfo.DormRoomInfoBean> getSelectedList() {
        return selectedStudentList;
    }

    public void setOnSelectStudentListChangeListener(OnSelectStudentListChangeListener listener) {
        l = listener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnSelectStudentListChangeListener {
        void onSelectStudentListChangeListener(List<DormMgrBeanResp.BuildingInfo.DormRoomInfoBean> list);
    }
}
