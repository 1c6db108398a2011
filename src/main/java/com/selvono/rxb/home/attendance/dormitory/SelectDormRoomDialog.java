/*
 * Full-height two-level picker with one radio button per non-null building and a two-column grid
 * of the floors of the checked building. selectedBuildingIndex and floorInfoBeanList together hold
 * the current building and its floors. Switching buildings refills the list the adapter reads.
 * Tapping a floor closes the dialog and reports that building and floor to the OnSureListener.
 */
package com.selvono.rxb.home.attendance.dormitory;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.kit.StatusBarCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.DormMgrBeanResp;
import com.selvono.rxb.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectDormRoomDialog extends Dialog {
    private OnSureListener l;
    private List<DormMgrBeanResp.BuildingInfo.FloorInfoBean> floorInfoBeanList = new ArrayList<>();
    /**
     * Index into buildingBeanList of the checked building. It starts at 0 to match the first
     * button, which starts checked.
     */
    private int selectedBuildingIndex;

    public SelectDormRoomDialog(Context context, List<DormMgrBeanResp.BuildingInfo.BuildingBean> buildingBeanList) {
        super(context, R.style.SingleDialog);
        setContentView(R.layout.dialog_layout_select_room);
        RecyclerView recyclerView = findViewById(R.id.floor_recyclerview);
        RadioGroup radioGroup = findViewById(R.id.level_1_group);
        TextView dialog_title = findViewById(R.id.dialog_title);
        dialog_title.setText("宿舍筛选");
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        try {
            for (int i = 0; i < buildingBeanList.size(); i++) {
                if(buildingBeanList.get(i)!=null){
                    RadioButton rb = new RadioButton(context);
                    rb.setText(buildingBeanList.get(i).getDormitoryBuildingName());
                    // the button id is the building's index in the list
                    rb.setId(i);
                    // Only index 0 starts checked; if that entry is null, no button starts
                    // checked.
                    if (i == 0) {
                        rb.setChecked(true);
                    }
                    rb.setButtonDrawable(null);
                    // Each button fills the row width and is 40 dp tall, with 5 dp left, right and
                    // top margins, converted to pixels for this screen.
                    RadioGroup.LayoutParams rp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 40));
                    rp.leftMargin = DisplayUtils.dp2px(context, 5);
                    rp.rightMargin = DisplayUtils.dp2px(context, 5);
                    rp.topMargin = DisplayUtils.dp2px(context, 5);
                    rb.setLayoutParams(rp);
                    rb.setGravity(Gravity.CENTER);
                    rb.setTextColor(context.getResources().getColorStateList(R.color.dorm_btn_text_color_selector));
                    rb.setBackground(context.getResources().getDrawable(R.drawable.dorm_btn_bg_selector));
                    radioGroup.addView(rb);
                }
            }
            recyclerView.setBackgroundColor(context.getResources().getColor(R.color.gray7));
            // The first building's floors are loaded here because the change listener is set later
            // and does not fire for the initial check. An empty building list makes get(0) throw,
            // and the catch below then leaves the grid unfilled.
            floorInfoBeanList.addAll(buildingBeanList.get(0).getDormitoryFloorList());
            MyBaseRecyclerAdapter adapter = new MyBaseRecyclerAdapter<DormMgrBeanResp.BuildingInfo.FloorInfoBean>(R.layout.item_dialog_type, floorInfoBeanList) {
                @Override
                protected void convert(BaseViewHolder helper, DormMgrBeanResp.BuildingInfo.FloorInfoBean item) {
                    helper.setText(R.id.radio2, item.getDormitoryFloorName());
                }
            };
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            // The dialog closes before the listener runs. position indexes the current floor list,
            // which belongs to the building at selectedBuildingIndex because the radio listener
            // changes both together.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                dismiss();
                if (l != null) {
                    l.onSureClickListener(buildingBeanList.get(selectedBuildingIndex), floorInfoBeanList.get(position));
                }
            });

            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                floorInfoBeanList.clear();
                // Because of the ids set above, checkedId can index buildingBeanList directly.
                selectedBuildingIndex = checkedId;
                floorInfoBeanList.addAll(buildingBeanList.get(checkedId).getDormitoryFloorList());
                adapter.notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getContext());
        // Same full-width, height-minus-status-bar window as the ranking detail dialog, set before
        // super.show().
        lp.height = ScreenUtils.getScreenHeight(getContext()) - StatusBarCompat.getStatusBarHeight(getContext());
        getWindow().setAttributes(lp);
        super.show();
    }

    public void setOnSureListener(OnSureListener l) {
        this.l = l;
    }

    /**
     * Declared without public, so only code in this package can implement it.
     */
    interface OnSureListener {
        void onSureClickListener(DormMgrBeanResp.BuildingInfo.BuildingBean building, DormMgrBeanResp.BuildingInfo.FloorInfoBean floor);
    }
}
