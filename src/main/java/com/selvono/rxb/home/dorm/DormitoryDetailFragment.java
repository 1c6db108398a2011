/*
 * Shows the students of one dorm room in a two-column grid and lets the user pick several of them,
 * set the room master, remove a student or open the add-student screen. initData reads the room,
 * building and floor from the fragment arguments, wires the RoomInfoAdapter and creates the
 * DormManagerPresenter, which then loads the room. Every presenter result comes back through
 * loadSuccess or loadError, told apart by a numeric code. The removal and set-master results rely
 * on removeIndex and roomMasterName being stored before their request is sent. Select mode is
 * mirrored here and in the adapter, and only shouldShowMultiSelect changes it.
 */
package com.selvono.rxb.home.dorm;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.selvono.rxb.R;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.attendance.dormitory.RemoveFromRoomDialog;
import com.selvono.rxb.home.attendance.dormitory.SettingRoomMasterDialog;
import com.selvono.rxb.home.beans.DormMgrBeanResp;
import com.selvono.rxb.home.beans.DormRoomInfoResp;
import com.selvono.rxb.home.evaluation.SpaceItemDecoration;
import com.selvono.rxb.home.my_class.NewTypeActivity;
import com.selvono.rxb.util.MMKVUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DormitoryDetailFragment extends XFragment implements IViewInterface.IStudentCheckInView {
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_dormitory_name)
    TextView mTvDormitoryName;
    @BindView(R.id.tv_total_count)
    TextView mTvTotalCount;
    @BindView(R.id.btn_set_dorm_master)
    TextView mBtnSetDormMaster;
    @BindView(R.id.btn_multi_select)
    TextView btnMultiSelect;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.layout_confirm)
    RelativeLayout mConfirmLayout;
    @BindView(R.id.btn_add_student)
    TextView mBtnAddStudent;
    private RoomInfoAdapter recyclerAdapter;
    /**
     * Kept in step with the adapter's own flag: shouldShowMultiSelect flips this value and then
     * hands it to the adapter.
     */
    private boolean isSelectMode;
    /**
     * The adapter is built on this same list instance, so the fragment clears or fills it and then
     * notifies the adapter. Assigning a new list to the field would leave the grid showing the old
     * one.
     */
    private List<DormRoomInfoResp.DormRoomInfo> dormRoomInfoList = new ArrayList<>();
    private DormManagerPresenter mPresenter;
    private RemoveFromRoomDialog mRemoveFromRoomDialog;
    private List<DormMgrBeanResp.BuildingInfo.FloorInfoBean> mFloorInfoBeanList;
    private List<DormMgrBeanResp.BuildingInfo.BuildingBean> mBuildingBeanList;
    /**
     * Comes from the "dorm_room_info" argument; while it is null, startRefresh does nothing.
     */
    private DormMgrBeanResp.BuildingInfo.DormRoomInfoBean mCurrentRoom;
    /**
     * Positions into mFloorInfoBeanList and mBuildingBeanList, defaulting to 0 when the arguments
     * lack them.
     */
    private int mCurSelectFloorIndex, mCurSelectBuildingIndex;
    /**
     * Grid position of the student whose delete button was tapped last; the removal success in
     * loadSuccess drops that row. It stays -1 until the first delete tap.
     */
    private int removeIndex = -1;
    /**
     * Name picked in the set-master dialog; it is shown only once the server confirms the change.
     */
    private String roomMasterName;
    /**
     * Composite "building-floor-room" label, e.g. building "A", floor "3", room "302" gives
     * "A-3-302"; it stays null if any of the three is missing.
     */
    private String mNewRoomName;

    @OnClick({R.id.btn_multi_select, R.id.btn_add_student, R.id.btn_set_dorm_master, R.id.btn_confirm})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_multi_select:
                shouldShowMultiSelect();
                break;
            case R.id.btn_confirm:
                // Confirm sends every picked student on to NewTypeActivity as one id string.
                XLog.d("Confirm to go record " + recyclerAdapter.getSelectedList().size() + " students");

                // Ids are joined with commas and no trailing comma: ids 12, 15 and 20 give
                // "12,15,20", and a single id 12 gives just "12".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < recyclerAdapter.getSelectedList().size(); i++) {
                    sb.append(recyclerAdapter.getSelectedList().get(i).getStudentId());
                    if (recyclerAdapter.getSelectedList().size() > 1) {
                        if (i < (recyclerAdapter.getSelectedList().size() - 1))
                            sb.append(",");
                    }
                }
                XLog.d("studentIds=" + sb.toString());

                // Only the id string carries data; every other extra is passed as an empty string.
                Router.newIntent(context)
                        .to(NewTypeActivity.class)
                        .putString("studentId", sb.toString())
                        .putString("studentName", "")
                        .putString("studentImages", "")
                        .putString("headTeacher", "")
                        .putString("classId", "")
                        .putString("className", "")
                        .putString("gradeId", "")
                        .putString("gradeName", "")
                        .launch();
                // Hides the bar, then toggles select mode off. The bar only appears after picks
                // made in select mode, and leaving it clears the adapter's selection.
                hideConfirm();
                shouldShowMultiSelect();
                break;
            case R.id.btn_set_dorm_master:
                // A room with no students shows a toast instead of the dialog.
                if (dormRoomInfoList != null && dormRoomInfoList.size() == 0) {
                    ToToast("宿舍无人，不能设置宿舍长");
                    break;
                }
                SettingRoomMasterDialog dialog = new SettingRoomMasterDialog(context, dormRoomInfoList);
                dialog.show();
                // The dialog hands back the chosen option and its display name; the name is kept
                // for the success branch in loadSuccess.
                dialog.setOnSureListener((option, str) -> {
                    roomMasterName = str;
                    mPresenter.setDormRoomMaster(mCurrentRoom.getDormitoryRoomId(), option, DormitoryDetailFragment.this);

                });
                break;
            case R.id.btn_add_student:
                // The new screen gets the composite room label (possibly null) and the room id.
                Router.newIntent(context)
                        .putString("new_room_name", mNewRoomName)
                        .putInt("dormitoryId", mCurrentRoom.getDormitoryRoomId())
                        .to(AddStudentToDormActivity.class)
                        .launch();
                break;
            default:
                break;
        }
    }

    /**
     * Checking visibility first keeps repeated calls from replaying the slide-out animation on a
     * bar that is already hidden.
     */
    private void hideConfirm() {
        if (mConfirmLayout.getVisibility() == View.VISIBLE) {
            mConfirmLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom));
            mConfirmLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Turning select mode off also makes the adapter clear its selection and unmark every item,
     * and hides the confirm bar.
     */
    private void shouldShowMultiSelect() {
        isSelectMode = !isSelectMode;
        recyclerAdapter.setSelectMode(isSelectMode);
        btnMultiSelect.setText(isSelectMode ? "取消多选" : "多选");
        if (!isSelectMode) hideConfirm();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the room each time the fragment resumes, so changes made on screens it launched
        // show up on return.
        startRefresh(true);
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {
        XLog.d("startRefresh -> isShowLoadingView=" + isShowLoadingView);
        // Before initData has created the presenter, or when no room was passed, there is nothing
        // to load.
        if (mPresenter == null || mCurrentRoom == null) return;
        // Emptying the list before the request leaves the grid blank until loadSuccess refills it.
        dormRoomInfoList.clear();
        recyclerAdapter.notifyDataSetChanged();
        mPresenter.getDormRoomInfo(mCurrentRoom.getDormitoryRoomId() + "", this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout also holds DormitoryDetailActivity's state layout and list, which a room never fills: they give
        // their room to the students' list.
        rootView.findViewById(R.id.pull_refresh_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.recyclerViewType).setVisibility(View.GONE);
        // Its title too: the tabs' screen above has its own, so the room starts right under the tabs.
        rootView.findViewById(R.id.text_id).setVisibility(View.GONE);
        // Any exception during set-up is only printed, and the steps after the one that threw do
        // not run.
        try {
            Bundle args = getArguments();
            if (args != null) {
                // The room, indexes and lists are all optional arguments; a missing list simply
                // stays null.
                mCurrentRoom = (DormMgrBeanResp.BuildingInfo.DormRoomInfoBean) args.getSerializable("dorm_room_info");
                mCurSelectFloorIndex = args.getInt("curFloorIndex", 0);
                mCurSelectBuildingIndex = args.getInt("curBuildingIndex", 0);
                mFloorInfoBeanList = (List<DormMgrBeanResp.BuildingInfo.FloorInfoBean>) args.getSerializable("floorInfoBeanList");
                mBuildingBeanList = (List<DormMgrBeanResp.BuildingInfo.BuildingBean>) args.getSerializable("buildingBeanList");


                if (mFloorInfoBeanList != null) {
                    // An index outside the list throws here, and the catch below absorbs it.
                    DormMgrBeanResp.BuildingInfo.FloorInfoBean floorBean = mFloorInfoBeanList.get(mCurSelectFloorIndex);
                    int mCurSelectFloorId = floorBean.getDormitoryFloorId();
                }
                if (mBuildingBeanList != null) {
                    DormMgrBeanResp.BuildingInfo.BuildingBean buildingBean = mBuildingBeanList.get(mCurSelectBuildingIndex);
                    int mCurSelectBuildingId = buildingBean.getDormitoryBuildingId();
                }

                // The label needs all three parts; if any is absent, mNewRoomName stays null.
                if (mFloorInfoBeanList != null && mBuildingBeanList != null && mCurrentRoom != null) {
                    mNewRoomName = mBuildingBeanList.get(mCurSelectBuildingIndex).getDormitoryBuildingName() + "-" +
                            mFloorInfoBeanList.get(mCurSelectFloorIndex).getDormitoryFloorName() + "-" +
                            mCurrentRoom.getDormitoryRoomName();
                }
            }


            XLog.d("currentRoom = " + mCurrentRoom);
            if (mCurrentRoom != null) {
                // The count first comes from the passed room; loadSuccess replaces it with the
                // server's count.
                mTvDormitoryName.setText(mCurrentRoom.getDormitoryRoomName());
                mTvTotalCount.setText(this.getResources().getString(R.string.fm_total_student_num_in_room
                        , mCurrentRoom.getStudentNum()));
            }

            recyclerAdapter = new RoomInfoAdapter(R.layout.item_dormitory_single_content, dormRoomInfoList);
            recyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Taps toggle a student's pick; the adapter ignores them outside select mode.
                recyclerAdapter.multipleChoose(position);
            });
            // The adapter fires this on every change. The confirm bar slides in on the first pick
            // and goes away when the selection becomes empty.
            recyclerAdapter.setOnSelectStudentListChangeListener(stuList -> {
                if (stuList.isEmpty()) {
                    hideConfirm();
                } else if (mConfirmLayout.getVisibility() != View.VISIBLE) {
                    mConfirmLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom));
                    mConfirmLayout.setVisibility(View.VISIBLE);
                }
            });
            // The delete button reports clicks only in select mode, because the adapter registers
            // it only then.
            recyclerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.item_btn_delete) {
                    removeIndex = position;
                    // A stored flag of 1 removes the student at once. Any other value, including
                    // the default 0 when nothing is stored, asks for confirmation first.
                    if (MMKVUtil.Companion.getDefault().getInt("is_show_remove_dialog", 0) == 1) {
                        mPresenter.removeStudent(mCurrentRoom.getDormitoryRoomId(),
                                dormRoomInfoList.get(position).getStudentId() + "", DormitoryDetailFragment.this);
                    } else if (mFloorInfoBeanList != null && mBuildingBeanList != null && mCurrentRoom != null) {
                        mNewRoomName = mBuildingBeanList.get(mCurSelectBuildingIndex).getDormitoryBuildingName() + "-" +
                                mFloorInfoBeanList.get(mCurSelectFloorIndex).getDormitoryFloorName() + "-" +
                                mCurrentRoom.getDormitoryRoomName();
                        mRemoveFromRoomDialog = new RemoveFromRoomDialog(context,
                                dormRoomInfoList.get(position).getStudentName(), mNewRoomName, "", false);
                        mRemoveFromRoomDialog.show();
                        // The student id is read from the list when the user confirms, using the
                        // position captured at the tap.
                        mRemoveFromRoomDialog.setOnSureListener(() ->
                                mPresenter.removeStudent(mCurrentRoom.getDormitoryRoomId(),
                                        dormRoomInfoList.get(position).getStudentId() + "", DormitoryDetailFragment.this));
                    }
                }
            });
            mRecyclerView.setAdapter(recyclerAdapter);
            // Two students per row.
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(10, 1));

            // Created only here, so startRefresh stays inert until this line has run.
            mPresenter = new DormManagerPresenter(this);
            mPresenter.getDormRoomInfo(mCurrentRoom.getDormitoryRoomId() + "", this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getPullRefreshLayoutID() {
        // The classic pull-to-refresh frame is named as the refreshable container.
        return R.id.ptrClassicFrameLayout;
    }

    @Override
    protected int getStateLayoutID() {
        // No view id is given for a state layout.
        return 0;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_dormitory_detail;
    }

    @Override
    public void loadError(int errCode, String msg) {
        XLog.d("code=" + errCode + ", errorMsg=" + msg);
        // Every failure is shown as a toast. For code 80011, the same code as the removal success,
        // select mode is toggled just as a successful removal does.
        ToToast(msg);
        if (errCode == 80011) {
            shouldShowMultiSelect();
        }
    }

    @Override
    public void loadSuccess(Object date, int successCode) {
        XLog.d("requestCode=" + successCode + ", obj=" + date);
        // This branch treats the payload as DormRoomInfoResp and replaces the whole student list
        // with its return value.
        if (successCode == 80005) {
            try {
                dormRoomInfoList.clear();
                DormRoomInfoResp resp = (DormRoomInfoResp) date;
                dormRoomInfoList.addAll(resp.getReturnValue());
                recyclerAdapter.notifyDataSetChanged();
                // The server's count replaces the one taken from the arguments.
                mTvTotalCount.setText(this.getResources().getString(R.string.fm_total_student_num_in_room
                        , resp.getNums()));
                // The text is nine characters long, so the span from 4 to 9 colours and underlines
                // everything after the four-character prefix that ends in the full-width colon.
                SpannableString spannableString = new SpannableString("宿舍长：点击设置>");
                if (TextUtils.isEmpty(resp.getRoomMaster())) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_activity_blue_bg)), 4, 9,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new UnderlineSpan(), 4, 9,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mBtnSetDormMaster.setText(spannableString);
                } else {
                    // The span runs from 4 to 4 plus the name's length, so a three-character name
                    // is coloured over indices 4 to 7 and the trailing hint stays plain.
                    String str = "宿舍长：" + resp.getRoomMaster() + " (点击更换)";
                    SpannableString spannCurString = new SpannableString(str);
                    spannCurString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_activity_blue_bg)), 4, resp.getRoomMaster().length() + 4,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mBtnSetDormMaster.setText(spannCurString);
                }
                hideDiaLogView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (successCode == 80011) {
            // Drops the row tapped for deletion from the shared list, then toggles select mode.
            if (removeIndex != -1) {
                dormRoomInfoList.remove(removeIndex);
                recyclerAdapter.notifyDataSetChanged();
                shouldShowMultiSelect();
            }
        } else if (successCode == 80017) {
            // Builds the same label as the server branch above, using the name saved when the
            // dialog was confirmed.
            ToToast("设置成功！");
            String str = "宿舍长：" + roomMasterName + " (点击更换)";
            SpannableString spannCurString = new SpannableString(str);
            spannCurString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_activity_blue_bg)), 4, roomMasterName.length() + 4,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mBtnSetDormMaster.setText(spannCurString);
        }
    }

}
