/*
 * Shows a school's dormitory buildings as one column of radio buttons, the chosen building's
 * floors as a second column, and the rooms of the chosen floor in a list. initData creates the
 * presenter and the adapter and asks the presenter for every dormitory of the user's school; the
 * presenter answers through loadSuccess or loadError. setPageData fills the building group and
 * then calls swiftLevel2 to rebuild the floor group. A check in either group goes through
 * onCheckedChanged to swiftLevel2 or refreshRecyclerView. The current building and floor index and
 * id are kept in fields and passed, with the lists, to the room detail screen when a room is
 * tapped.
 */
package com.selvono.rxb.home.dorm;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.attendance.dormitory.DormitoryDetailOperationActivity;
import com.selvono.rxb.home.beans.DormMgrBeanResp;
import com.selvono.rxb.home.evaluation.SpaceItemDecoration;
import com.selvono.rxb.util.DisplayUtils;
import com.selvono.rxb.util.SharePareUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Serves as the check listener for both of its radio groups and as the view that the presenter
 * reports results to.
 */
public class DormMgrActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, IViewInterface.IStudentCheckInView {


    @BindView(R.id.level_1_group)
    RadioGroup groupUnit;
    @BindView(R.id.level_2_group)
    RadioGroup groupFloor;
    @BindView(R.id.dorm_detail_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_title_middle)
    TextView textId;

    private DormManagerPresenter dormManagerPresenter;
    private String schoolId;

    /**
     * 当前操作的单元位于楼栋list中的index
     */
    private int curBuildingIndex;

    /**
     * 当前操作的楼层位于楼层list中的index
     */
    private int curFloorIndex;


    /**
     * 当前操作的单元Id
     */
    private int curSelectBuildingId;

    /**
     * 当前操作的楼层Id
     */
    private int curSelectFloorId;


    private MyBaseRecyclerAdapter<DormMgrBeanResp.BuildingInfo.DormRoomInfoBean> recyclerAdapter;
    /**
     * The adapter is built on this list, so it is refilled in place with clear and addAll rather
     * than replaced; a new list object would not reach the adapter.
     */
    private List<DormMgrBeanResp.BuildingInfo.DormRoomInfoBean> roomInfoBeanList = new ArrayList<>();

    /**
     * 全部宿舍楼的id + name列表
     */
    private List<DormMgrBeanResp.BuildingInfo.BuildingBean> buildingBeanList;

    /**
     * 当前单元下的所有楼层
     */
    private List<DormMgrBeanResp.BuildingInfo.FloorInfoBean> floorInfoBeanList;

    @Override
    protected int getStateLayoutID() {
        return R.id.state_layout;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dome_mgr_activity;
    }

    @Override
    protected void setListener() {
        // Both groups share one listener, and onCheckedChanged tells them apart by group id.
        groupUnit.setOnCheckedChangeListener(this);
        groupFloor.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        dormManagerPresenter = new DormManagerPresenter(this);
        // Without saved user info no request is made, and both groups and the room list stay
        // empty.
        if (SharePareUtil.INSTANCE.getUserInfo(this) != null) {
            schoolId = SharePareUtil.INSTANCE.getUserInfo(this).getSchoolId();
            // The answer comes back through loadSuccess with request code 80004 or through
            // loadError.
            dormManagerPresenter.getAllDormitoryList(schoolId, this);
        }
        textId.setText(getResources().getString(R.string.title_dome_mgr));
        showStatusBar();

        {
            /**
             * recyclerView
             */

            DormMgrBeanResp dormMgrBeanResp = new DormMgrBeanResp();
            DormMgrBeanResp.BuildingInfo buildingInfo = new DormMgrBeanResp.BuildingInfo();

            // Each row shows the room name and "共N人" with the room's student count; the stay-count
            // text is filled from the same count but hidden.
            recyclerAdapter = new MyBaseRecyclerAdapter<DormMgrBeanResp.BuildingInfo.DormRoomInfoBean>(R.layout.item_dorm_home, roomInfoBeanList) {
                @Override
                protected void convert(final BaseViewHolder helper, DormMgrBeanResp.BuildingInfo.DormRoomInfoBean item) {
                    helper.setText(R.id.item_dorm_room_name, item.getDormitoryRoomName())
                            .setText(R.id.item_dorm_room_student_count, "共" + item.getStudentNum() + "人")
                            .setText(R.id.item_dorm_room_stay_count, "今日留宿" + item.getStudentNum() + "人")
                            .setVisible(R.id.item_dorm_room_stay_count, false);
                }
            };

            // i is the adapter position, which equals the index in roomInfoBeanList because the
            // adapter is backed by that list.
            recyclerAdapter.setOnItemClickListener((adapter, view, i) -> {
                XLog.d("roomInfoBeanList = " + (roomInfoBeanList == null ? "null" : (roomInfoBeanList.size() + " size")));
                // Sends the full building and floor lists plus the current indexes and ids, so the
                // detail screen can start from the same selection; both lists are cast to
                // Serializable to go into the intent.
                Router.newIntent(context)
                        .putSerializable("dorm_room_info", roomInfoBeanList.get(i))
                        .putSerializable("buildingBeanList", (Serializable) buildingBeanList)
                        .putSerializable("floorInfoBeanList", (Serializable) floorInfoBeanList)
                        .putInt("curSelectBuildingId", curSelectBuildingId)
                        .putInt("curSelectFloorId", curSelectFloorId)
                        .putInt("curFloorIndex", curFloorIndex)
                        .putInt("curBuildingIndex", curBuildingIndex)
                        .to(DormitoryDetailOperationActivity.class)
                        .launch();
            });

            mRecyclerView.setAdapter(recyclerAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(10, 1));

        }

        // Created after the request is sent; setPageData and swiftLevel2 both need it to be
        // non-null.
        buildingBeanList = new ArrayList<>();
    }

    private void setPageData(DormMgrBeanResp dormMgrBeanResp) {
        // Buildings are appended in response order, so an index into buildingBeanList matches the
        // id of the radio button made for it below.
        buildingBeanList.addAll(dormMgrBeanResp.getReturnValue().getListVo());
        List<DormMgrBeanResp.BuildingInfo.BuildingBean> listVo = dormMgrBeanResp.getReturnValue().getListVo();

        // An empty building list shows the state layout's empty view and adds no buttons.
        if (listVo.isEmpty()) {
            mStateLayout.showEmptyView();
            return;
        }

        for (int i = 0; i < listVo.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(listVo.get(i).getDormitoryBuildingName());
            // The id equals the list index, so onCheckedChanged can use the checked id directly as
            // an index into buildingBeanList.
            radioButton.setId(i);

            if (i == 0) {
                radioButton.setChecked(true);
            }

            radioButton.setButtonDrawable(null);
            // On API 19 and lower this also sets the superclass's private mButtonDrawable field to
            // null through reflection; any failure, such as a missing field, is printed and
            // ignored, and the button keeps whatever setButtonDrawable left.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                try {
                    Class<?> clazz = radioButton.getClass();
                    Class<?> superClass = clazz.getSuperclass();

                    Field field = superClass.getDeclaredField("mButtonDrawable");
                    field.setAccessible(true);
                    field.set(radioButton, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Full-width buttons 30dp high with 5dp left, right and top margins; dp2px converts
            // these for the screen density.
            RadioGroup.LayoutParams radioButtonLayoutParams = new RadioGroup.LayoutParams(MATCH_PARENT, DisplayUtils.dp2px(this, 30));
            radioButtonLayoutParams.leftMargin = DisplayUtils.dp2px(this, 5);
            radioButtonLayoutParams.rightMargin = DisplayUtils.dp2px(this, 5);
            radioButtonLayoutParams.topMargin = DisplayUtils.dp2px(this, 5);
            radioButton.setLayoutParams(radioButtonLayoutParams);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setTextColor(getResources().getColorStateList(R.color.dorm_btn_text_color_selector));
            radioButton.setBackground(getResources().getDrawable(R.drawable.dorm_btn_bg_selector));
            groupUnit.addView(radioButton);
        }

        // Builds the floors of building 0 to match the first button, which starts checked.
        swiftLevel2(0);
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (radioGroup.getId() == R.id.level_1_group) {
            XLog.d("切换" + i + "栋");
            swiftLevel2(i);
        } else if (radioGroup.getId() == R.id.level_2_group) {
            XLog.d("切换楼层" + i);
            refreshRecyclerView(i);
        }
    }

    /**
     * 刷新宿舍列表
     */
    private void refreshRecyclerView(int i) {
        // Replaces the rooms with those of floor i and records i and that floor's id as the
        // current floor; i must be a valid index into floorInfoBeanList, which swiftLevel2 sets.
        roomInfoBeanList.clear();
        roomInfoBeanList.addAll(floorInfoBeanList.get(i).getDormitoryRoomList());
        curFloorIndex = i;
        curSelectFloorId = floorInfoBeanList.get(i).getDormitoryFloorId();
        XLog.d("宿舍列表：" + roomInfoBeanList.size());
        // The adapter reads roomInfoBeanList itself, so this call is enough to redraw the new
        // rooms.
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新楼层列表
     */
    private void swiftLevel2(int i) {
        // Rebuilds the floor group for building i by removing the old floor buttons, making the
        // building's index, id and floor list current, and adding one button per floor with the
        // first one checked. Any exception in here is printed and swallowed, so a bad index leaves
        // the screen partly updated instead of crashing.
        try {
            if (groupFloor.getChildCount() > 0) {
                groupFloor.removeAllViews();
            }

            // The index is recorded even when the building list is empty and the method returns at
            // once.
            curBuildingIndex = i;

            if (buildingBeanList.isEmpty()) {
                return;
            }

            DormMgrBeanResp.BuildingInfo.BuildingBean buildingBean = buildingBeanList.get(i);
            curSelectBuildingId = buildingBean.getDormitoryBuildingId();
            List<DormMgrBeanResp.BuildingInfo.FloorInfoBean> floorInfoBeans = buildingBean.getDormitoryFloorList();
            // Shared with refreshRecyclerView and the room click handler, which read floors from
            // this list by index.
            floorInfoBeanList = floorInfoBeans;
            // An empty floor list clears the room list and adds no floor buttons.
            if (floorInfoBeans.isEmpty()) {
                roomInfoBeanList.clear();
                recyclerAdapter.notifyDataSetChanged();
                return;
            }
            roomInfoBeanList.addAll(buildingBean.getDormitoryFloorList().get(0).getDormitoryRoomList());

            for (int j = 0; j < floorInfoBeans.size(); j++) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setText(floorInfoBeans.get(j).getDormitoryFloorName());
                // As with the buildings, the id equals the floor's index, which
                // refreshRecyclerView uses.
                radioButton.setId(j);

                if (j == 0) {
                    radioButton.setChecked(true);
                }

                radioButton.setButtonDrawable(null);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    try {
                        Class<?> clazz = radioButton.getClass();
                        Class<?> superClass = clazz.getSuperclass();

                        Field field = superClass.getDeclaredField("mButtonDrawable");
                        field.setAccessible(true);
                        field.set(radioButton, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                RadioGroup.LayoutParams radioButtonLayoutParams = new RadioGroup.LayoutParams(MATCH_PARENT, DisplayUtils.dp2px(this, 30));
                radioButtonLayoutParams.leftMargin = DisplayUtils.dp2px(this, 5);
                radioButtonLayoutParams.rightMargin = DisplayUtils.dp2px(this, 5);
                radioButtonLayoutParams.topMargin = DisplayUtils.dp2px(this, 5);
                radioButton.setLayoutParams(radioButtonLayoutParams);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setTextColor(getResources().getColorStateList(R.color.dorm_btn_text_color_selector));
                radioButton.setBackground(getResources().getDrawable(R.drawable.dorm_btn_bg_selector));

                groupFloor.addView(radioButton);
            }

            //默认选中第一个
            RadioButton child = (RadioButton) groupFloor.getChildAt(0);
            // getChildAt(0) always has a button here, because an empty floor list has already
            // returned above.
            child.setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadError(int requestCode, String e) {
        XLog.d("code=" + requestCode + ", errorMsg=" + e);
        // The error text is logged and also shown to the user as a toast.
        ToToast(e);
    }

    @Override
    public void startRefresh(boolean refresh) {

    }

    @Override
    public void loadSuccess(Object result, int requestCode) {
        XLog.d("requestCode=" + requestCode + ", obj=" + result);
        switch (requestCode) {
            // Only this request code is handled; results for other codes are logged and ignored.
            case 80004:
                setPageData((DormMgrBeanResp) result);
                break;
        }
    }

}
