/*
 * Renders each student cell in a dorm room: name, avatar, class name and a badge when the student
 * has left school. In select mode it also shows a checkbox and a delete button. Selection is
 * tracked twice, as each item's isSelect flag and as selectedStudentList in pick order.
 * multipleChoose updates both and reports the list to the listener, and setSelectMode(false)
 * resets both. Each change rebinds the whole grid so the controls' visibility follows the mode.
 */
package com.selvono.rxb.home.dorm;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.DormRoomInfoResp;
import com.selvono.rxb.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomInfoAdapter extends MyBaseRecyclerAdapter<DormRoomInfoResp.DormRoomInfo> {
    /**
     * Controls whether the checkbox and delete button are shown and whether taps change the
     * selection.
     */
    private boolean isSelectMode;
    /**
     * Holds picks in the order they were made; getSelectedList exposes this same live list.
     */
    private List<DormRoomInfoResp.DormRoomInfo> selectedStudentList = new ArrayList<>();

    private OnSelectStudentListChangeListener selectListener;

    public RoomInfoAdapter(int layoutResId, List<DormRoomInfoResp.DormRoomInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DormRoomInfoResp.DormRoomInfo item) {
        holder.setText(R.id.item_room_info_name, item.getStudentName());
        GlideUtils.loadAvatar(mContext, item.getHeadImageUrl(), (ImageView) holder.getView(R.id.iv_avatar));
        // The delete button is visible only in select mode.
        holder.setVisible(R.id.item_btn_delete, isSelectMode);
        // 增加学生离校标志，以及班级细节信息
        holder.setVisible(R.id.item_room_leave, item.getIsSchoolLeave() == 1);
        holder.setText(com.quadanix.feedback.R.id.tv_class_name, item.getClassName());
        //宿舍管理，多选
        holder.getView(R.id.item_room_is_selected).setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        if (isSelectMode) {
            // The checkbox reflects the item's own isSelect flag. Registering the delete click
            // only here means child clicks reach the fragment only in select mode.
            holder.setChecked(R.id.item_room_is_selected, item.isSelect());
            holder.addOnClickListener(R.id.item_btn_delete);
        }
    }

    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
        // Leaving select mode forgets every pick, both in the list and on the items themselves.
        if (!isSelectMode) {
            selectedStudentList.clear();
            for (DormRoomInfoResp.DormRoomInfo info : getData()) {
                if (info.isSelect()) {
                    info.setSelect(false);
                }
            }
        }
        // A full rebind shows or hides the checkbox and delete button in every cell.
        notifyDataSetChanged();
    }

    /**
     * 多选模式下切换该位置学生的选中状态
     */
    public void multipleChoose(int position) {
        if (!isSelectMode) {
            return;
        }
        DormRoomInfoResp.DormRoomInfo info = getData().get(position);
        if (info.isSelect()) {
            info.setSelect(false);
            selectedStudentList.remove(info);
        } else {
            info.setSelect(true);
            // The contains check keeps a student from being listed twice.
            if (!selectedStudentList.contains(info)) {
                selectedStudentList.add(info);
            }
        }
        // The listener is called on every change, including when the selection becomes empty.
        if (selectListener != null) {
            selectListener.onSelectStudentListChangeListener(selectedStudentList);
        }

        notifyDataSetChanged();
    }

    public List<DormRoomInfoResp.DormRoomInfo> getSelectedList() {
        // Callers get the live list, so later picks and clears show up in what they hold.
        return selectedStudentList;
    }

    interface OnSelectStudentListChangeListener {
        void onSelectStudentListChangeListener(List<DormRoomInfoResp.DormRoomInfo> listener);
    }

    public void setOnSelectStudentListChangeListener(OnSelectStudentListChangeListener listener) {
        this.selectListener = listener;
    }
}
