/*
 * Dialog for picking one student of a room as room leader from a three-column grid.
 * mCheckedGradePosition holds the chosen row, with -1 meaning none. Tapping a cell moves the
 * choice and redraws the two cells involved. Confirm reports the chosen student's id and name to
 * the OnSureListener; with nothing chosen it shows a toast and keeps the dialog open.
 */
package com.selvono.rxb.home.attendance.dormitory;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.DormRoomInfoResp;

import java.util.ArrayList;
import java.util.List;

public class SettingRoomMasterDialog extends Dialog {
    private OnSureListener l;
    private List<DormRoomInfoResp.DormRoomInfo> floorInfoBeanList = new ArrayList<>();
    private int selectedBuildingIndex;
    /**
     * -1 means nothing is chosen yet. Tapping the cell that is already chosen leaves it chosen, so
     * once set the value never goes back to -1.
     */
    private int mCheckedGradePosition = -1;
    /**
     * Kept as a field so show can measure the screen with it.
     */
    private Activity context;

    public SettingRoomMasterDialog(Activity context, List<DormRoomInfoResp.DormRoomInfo> buildingBeanList) {
        super(context, R.style.SingleDialog);
        setContentView(R.layout.dialog_layout_set_room_master);
        this.context = context;
        RecyclerView recyclerView = findViewById(R.id.recyclerview);

        TextView btn_cancel = findViewById(R.id.btn_cancel);
        TextView btn_confirm = findViewById(R.id.btn_confirm);
        btn_cancel.setOnClickListener(v -> {
            dismiss();
        });

        btn_confirm.setOnClickListener(v -> {
            if (mCheckedGradePosition == -1) {
                Toast.makeText(context, "尚未选择宿舍长", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            if (l != null) {
                // The dialog is closed before the listener runs, and the student is read from the
                // dialog's own copy of the rows.
                l.onSureClickListener(floorInfoBeanList.get(mCheckedGradePosition).getStudentId(), floorInfoBeanList.get(mCheckedGradePosition).getStudentName());
            }
        });

        try {
            floorInfoBeanList.addAll(buildingBeanList);
            MyBaseRecyclerAdapter adapter = new MyBaseRecyclerAdapter<DormRoomInfoResp.DormRoomInfo>(R.layout.item_new_type_layout, floorInfoBeanList) {
                @Override
                protected void convert(BaseViewHolder helper, DormRoomInfoResp.DormRoomInfo item) {
                    helper.setText(R.id.radio2, item.getStudentName());
                    // The checked state is worked out from the position rather than kept in the
                    // view, so recycled cells show the right state.
                    helper.setChecked(R.id.radio2, mCheckedGradePosition == helper.getAdapterPosition());
                }
            };
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            // single choice: refresh the previously and the newly checked item
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (mCheckedGradePosition != position) {
                    int lastPosition = mCheckedGradePosition;
                    mCheckedGradePosition = position;
                    adapter.notifyItemChanged(lastPosition);
                    adapter.notifyItemChanged(mCheckedGradePosition);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnSureListener(OnSureListener l) {
        this.l = l;
    }

    @Override
    public void show() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is two thirds of the screen, with integer division done first: 1080 / 3 * 2 = 720,
        // and 1000 / 3 * 2 = 666. The height is left as it is.
        lp.width = ScreenUtils.getScreenWidth(context) / 3 * 2;
        getWindow().setAttributes(lp);
        super.show();
    }

    public interface OnSureListener {
        void onSureClickListener(int studentId, String studentName);
    }
}
