/*
 * Shows a paged list of dormitory rooms that hold the civilized-dorm title, filterable by week,
 * building and floor, and lets the user revoke a room's title. initData builds a building/floor
 * popup from the "buildingBeanList" argument, sets up the list adapter and scroll paging, and asks
 * the presenter for the first page and for the published weeks. Each presenter answer comes back
 * through loadSuccess or loadError, where src selects the branch. mPage, shouldLoadMore, needFresh
 * and mLoadWeekName are shared by the scroll listener, the week drawer, the popup confirm button
 * and loadSuccess; together they decide which page is requested next and whether rows are appended
 * or replaced. The pending filter lives in the cur* fields until confirm sends it.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.layout.XFragment;

import com.selvono.rxb.R;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.MyListAdapter;
import com.selvono.rxb.home.attendance.adapter.GoodDormRoomAdapter;
import com.selvono.rxb.home.attendance.bean.WeekDataResp;
import com.selvono.rxb.home.beans.CivilizedDormRoomListResp;
import com.selvono.rxb.home.beans.DormMgrBeanResp;
import com.selvono.rxb.home.dorm.DormManagerPresenter;
import com.selvono.rxb.util.DisplayUtils;
import com.selvono.rxb.util.SharePareUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 文明宿舍fragment
 */

public class DormitoryGoodFragment extends XFragment implements IViewInterface.IStudentCheckInView, View.OnClickListener {
    @BindView(R.id.good_rooms_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_week)
    TextView mTvWeek;

    @BindView(R.id.text_date)
    TextView mTvDate;

    @BindView(R.id.text_building)
    TextView mBtnBuilding;

    @BindView(R.id.text_floor)
    TextView mBtnFloor;

    @BindView(R.id.week_listview)
    ListView mWeeksListVIew;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    /**
     * Next page index sent to the presenter. It starts at 0, grows by one after each batch of
     * exactly 10 rows in loadSuccess, and is reset to 0 when a week or a new filter is chosen.
     */
    private int mPage;

    /**
     * Backing list shared with goodDormRoomAdapter. It is changed in place and then followed by
     * notifyDataSetChanged, so it must stay the same instance.
     */
    private List<CivilizedDormRoomListResp.CivilizedDormRoom> civilizedDormRoomList = new ArrayList<>();

    private GoodDormRoomAdapter goodDormRoomAdapter;

    private DormManagerPresenter presenter;
    private PopupWindow choosePopupWindow;

    /**
     * Floors of the building checked in the popup. The list is shared with myListAdapter, so it is
     * cleared and refilled rather than replaced.
     */
    private List<DormMgrBeanResp.BuildingInfo.FloorInfoBean> floorInfoBeanList;
    private MyListAdapter<DormMgrBeanResp.BuildingInfo.FloorInfoBean> myListAdapter;
    /**
     * -1 means no building has been picked in the popup. Scroll paging passes this value as a
     * filter.
     */
    private int curSelectBuildingId = -1;
    /**
     * Floor filter. Like the building id, it stays -1 until the user checks a different building
     * or taps a floor row.
     */
    private int curSelectFloorId = -1;
    private String curBuildingName;
    /**
     * Stays null until a building change or a floor tap, which is why confirm only updates the
     * floor label when this is non-empty.
     */
    private String curFloorName;

    private String schoolId;
    private WeekDataResp.WeekData mCurWeekData;
    /**
     * Becomes false once a batch shorter than 10 rows arrives. The scroll listener then stops
     * requesting pages until a week pick, a building change or confirm sets it back to true.
     */
    private boolean shouldLoadMore = true;
    //null means the first, unfiltered request; otherwise the week name of the last filtered request
    private String mLoadWeekName;
    private CivilizedDormRoomListResp.CivilizedDormRoom mRemoveRoom;
    //刷新数据
    private boolean needFresh;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must exist before initSelectPopupWindow runs, because fillPopupView adds the first
        // building's floors to it.
        floorInfoBeanList = new ArrayList<>();
        presenter = new DormManagerPresenter(this);
        schoolId = SharePareUtil.INSTANCE.getUserInfo(context).getSchoolId();
        Bundle bundle = getArguments();
        // Without arguments no popup is built and no first page is requested here.
        // choosePopupWindow then stays null, which is why onClick checks it.
        if (bundle != null) {
            bundle.getInt("curSelectBuildingId", 0);
            bundle.getInt("curSelectFloorId", 0);
            List<DormMgrBeanResp.BuildingInfo.BuildingBean> buildingBeanList =
                    (List<DormMgrBeanResp.BuildingInfo.BuildingBean>) bundle.getSerializable("buildingBeanList");
            // The building list must be non-empty, since fillPopupView reads element 0.
            initSelectPopupWindow(buildingBeanList);
            // Makes the first room-list answer replace any rows already present instead of
            // appending to them.
            needFresh = true;
            presenter.getDormGoodRoomList(schoolId, mPage, this);
        }

        goodDormRoomAdapter = new GoodDormRoomAdapter(R.layout.item_good_dorm_room, civilizedDormRoomList);
        // The more button, or a comment text wrapped past two lines, opens the full comment in a
        // dialog. The cancel button asks for confirmation before revoking the room's title.
        goodDormRoomAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.item_btn_more
                    || (view.getId() == R.id.item_room_comment && ((TextView) view).getLineCount() > 2)) {
                //弹窗展开评语
                AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle("评语")
                        .setMessage(civilizedDormRoomList.get(position).getContent())
                        .setPositiveButton("确定", null)
                        .create();
                alertDialog.show();

            } else if (view.getId() == R.id.btn_cancel) {
                //取消文明宿舍
                AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle("取消文明宿舍")
                        .setMessage("是否确定要取消" + civilizedDormRoomList.get(position).getDormitoryRoomName() + "的文明宿舍称号？")
                        .setNegativeButton("点错了", null)
                        .setPositiveButton("确定", (dialogInterface, i) -> {
                            // The room is saved before the request because the success callback
                            // in loadSuccess does not carry it.
                            mRemoveRoom = civilizedDormRoomList.get(position);
                            presenter.removeDormGoodRoomList(schoolId, civilizedDormRoomList.get(position).getGoodDormitoryId(), this);
                        })
                        .create();
                alertDialog.show();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(goodDormRoomAdapter);
        goodDormRoomAdapter.setEmptyView(R.layout.empty, mRecyclerView);
        // Paging happens when scrolling stops with the last row fully visible and shouldLoadMore
        // is true. For example, after one full batch mPage is 1, so reaching the end requests page
        // 1.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    //滚动到底部
                    //刷新
                    if (shouldLoadMore) {
                        XLog.d("load more data! page=" + mPage);
                        // A null mLoadWeekName selects the unfiltered request. Any other value,
                        // including the empty string set by confirm, sends the week name with the
                        // building and floor filters.
                        if (mLoadWeekName == null) {
                            presenter.getDormGoodRoomList(schoolId, mPage, DormitoryGoodFragment.this);
                        } else {
                            presenter.getDormGoodRoomList(schoolId, mPage, mLoadWeekName,
                                    curSelectBuildingId, curSelectFloorId, DormitoryGoodFragment.this);
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    //大于0表示,正在向右滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向左滚动
                    isSlidingToLast = false;
                }
            }
        });

        // Placeholder header built from the device calendar's week of year, such as "第12周 >>". It
        // is replaced once the weeks list or a room-list answer supplies a week name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTvWeek.setText("第" + Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) + "周 >>");
        } else {
            mTvWeek.setText("第" + Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) + "周 >>");
        }

        // The answer arrives in loadSuccess and fills the week drawer through initWeekData.
        presenter.getWeeksDataBySchoolId(schoolId, this, false);

    }

    /**
     * Builds the building/floor popup once. Its cancel and confirm buttons are routed to onClick,
     * and touching outside it closes it.
     */
    private void initSelectPopupWindow(List<DormMgrBeanResp.BuildingInfo.BuildingBean> buildingBeanList) {
        choosePopupWindow = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_dialog_select_building_or_floor, null);
        RadioGroup level_1_group = contentView.findViewById(R.id.level_1_group);
        ListView listView = contentView.findViewById(R.id.listView);
        TextView cancel = contentView.findViewById(R.id.btn_cancel);
        TextView confirm = contentView.findViewById(R.id.btn_confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        fillPopupView(listView, level_1_group, buildingBeanList);
        choosePopupWindow.setContentView(contentView);
        choosePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        choosePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        choosePopupWindow.setAnimationStyle(R.style.WindowStyle);
        choosePopupWindow.setOutsideTouchable(true);
    }

    private void fillPopupView(ListView listView, RadioGroup level_1_group,
                               List<DormMgrBeanResp.BuildingInfo.BuildingBean> buildingBeanList) {
        // Adds one radio button per building, using the list index as its view id so the
        // checked-change listener can index buildingBeanList directly. The first button is checked
        // before that listener exists, so no selection ids are set for it.
        for (int i = 0; i < buildingBeanList.size(); i++) {
            RadioButton rb = new RadioButton(context);
            rb.setText(buildingBeanList.get(i).getDormitoryBuildingName());
            rb.setId(i);
            if (i == 0) {
                rb.setChecked(true);
            }
            rb.setButtonDrawable(null);    //去掉单选按钮

            // On API 19 and below, the drawable field in the superclass is also cleared by
            // reflection. Any failure there is only printed.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {        //去掉单选按钮
                try {
                    Field mButtonDrawableField = rb.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
                    mButtonDrawableField.setAccessible(true);
                    mButtonDrawableField.set(rb, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 30));
            params.leftMargin = DisplayUtils.dp2px(context, 5);
            params.rightMargin = DisplayUtils.dp2px(context, 5);
            params.topMargin = DisplayUtils.dp2px(context, 5);
            rb.setLayoutParams(params);
            // 居中显示
            rb.setGravity(Gravity.CENTER);
            rb.setTextColor(getResources().getColorStateList(R.color.dorm_btn_text_color_selector));
            rb.setBackground(getResources().getDrawable(R.drawable.dorm_btn_bg_selector));
            level_1_group.addView(rb);
        }

        //init first selected floor
        floorInfoBeanList.addAll(buildingBeanList.get(0).getDormitoryFloorList());
        curBuildingName = buildingBeanList.get(0).getDormitoryBuildingName();
        myListAdapter = new MyListAdapter<DormMgrBeanResp.BuildingInfo.FloorInfoBean>(floorInfoBeanList, context) {
            @Override
            public void setText(CheckedTextView checkedTextView, DormMgrBeanResp.BuildingInfo.FloorInfoBean bean) {
                checkedTextView.setText(bean.getDormitoryFloorName());
                checkedTextView.setCompoundDrawables(null, null, null, null);
            }
        };
        // Switching buildings replaces the floor list, preselects that building's first floor and
        // re-enables paging. Each building must therefore have at least one floor, since get(0) is
        // read.
        level_1_group.setOnCheckedChangeListener((radioGroup, i) -> {
            floorInfoBeanList.clear();
            shouldLoadMore = true;
            curFloorName = buildingBeanList.get(i).getDormitoryFloorList().get(0).getDormitoryFloorName();
            floorInfoBeanList.addAll(buildingBeanList.get(i).getDormitoryFloorList());
            curSelectFloorId = buildingBeanList.get(i).getDormitoryFloorList().get(0).getDormitoryFloorId();
            curSelectBuildingId = buildingBeanList.get(i).getDormitoryBuildingId();
            curBuildingName = buildingBeanList.get(i).getDormitoryBuildingName();
            myListAdapter.notifyDataSetChanged();
        });
        listView.setAdapter(myListAdapter);

        // Tapping a floor only records it. Nothing is sent until confirm.
        listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            curSelectFloorId = floorInfoBeanList.get(i).getDormitoryFloorId();
            curFloorName = floorInfoBeanList.get(i).getDormitoryFloorName();
        });
    }

    @Override
    protected void setListener() {
        mBtnBuilding.setOnClickListener(this);
        mTvWeek.setOnClickListener(this);
        mBtnFloor.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_good_dorm_root;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    public void startRefresh(boolean isLoadState) {

    }

    /**
     * A failed request only shows its message. Paging state is left unchanged, so the next scroll
     * to the end asks for the same page again.
     */
    @Override
    public void loadError(int src, String msg) {
        ToToast(msg);
    }

    @Override
    public void loadSuccess(Object data, int src) {
        // src selects the answer type: 80006 carries a room-list page, 80018 follows a title
        // revocation and 80008 carries the published weeks.
        if (src == 80006) {
            CivilizedDormRoomListResp details = (CivilizedDormRoomListResp) data;
            // needFresh is set by initData or by the confirm button. The answer that follows
            // replaces the rows once, and later pages append.
            if (needFresh) {
                civilizedDormRoomList.clear();
                needFresh = false;
            }

            CivilizedDormRoomListResp.ReturnValue returnValue = details.getReturnValue();

            // A batch of exactly 10 rows means more may follow, so mPage advances, for example
            // from 0 to 1. Any other size, such as 7 or 0, stops paging, even when it is the very
            // first page.
            if (returnValue.getListVo().size() == 10) {
                mPage++;
            } else {
                ToToast("已加载全部数据");
                shouldLoadMore = false;
                goodDormRoomAdapter.loadMoreEnd();
            }
            civilizedDormRoomList.addAll(returnValue.getListVo());
            goodDormRoomAdapter.notifyDataSetChanged();
            // For the header week, the answer's week name comes first. Without it, the week picked
            // in the drawer is used, and failing that, the calendar week placeholder.
            if (TextUtils.isEmpty(returnValue.getWeekName())) {
                if (mCurWeekData != null) {
                    mTvWeek.setText(mCurWeekData.getWeekName() + " >>");
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mTvWeek.setText("第" + Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) + "周 >>");
                    } else {
                        mTvWeek.setText("第" + Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) + "周 >>");
                    }
                }


            } else {
                mTvWeek.setText(returnValue.getWeekName() + " >>");
            }
            // The date label shows "无" when the answer has no weekGroup.
            mTvDate.setText("时间：" + (TextUtils.isEmpty(returnValue.getWeekGroup()) ? "无" : returnValue.getWeekGroup()));
        } else if (src == 80018) {
            //取消文明成功
            ToToast("成功取消该" + mRemoveRoom.getDormitoryRoomName() + "的文明称号");
            // The toast names mRemoveRoom, and the row is removed by reference, so a reloaded
            // list is left as it is.
            civilizedDormRoomList.remove(mRemoveRoom);
            goodDormRoomAdapter.notifyDataSetChanged();
        } else if (src == 80008) {
            //获取全部已发布的周次
            initWeekData((WeekDataResp) data);
        }
    }

    /**
     * Fills the week drawer. Each row shows the week name plus a start and end taken from
     * weekGroup split at "~", so weekGroup must contain that separator.
     */
    private void initWeekData(WeekDataResp data) {
        mWeeksListVIew.setAdapter(new MyListAdapter<WeekDataResp.WeekData>(data.getReturnValue(), context) {

            @Override
            public void setText(CheckedTextView checkedTextView, WeekDataResp.WeekData bean) {
                String[] weeks = bean.getWeekGroup().split("~");
                checkedTextView.setText(bean.getWeekName() + "\n起：" + weeks[0] + "\n终：" + weeks[1]);
                // This runs while rows are bound, so the header switches to the current week as
                // soon as that row is drawn, unless a week has been picked.
                if (bean.getIsThisWeek() == 1 && mCurWeekData == null) {
                    mTvWeek.setText(bean.getWeekName() + " >>");
                }
            }
        });
        // Picking a week closes the drawer, restarts at page 0 and clears the rows directly rather
        // than through needFresh. It then requests that week with the current building and floor
        // filters, and because mLoadWeekName is now non-null, scroll paging keeps those filters.
        mWeeksListVIew.setOnItemClickListener((adapterView, view1, i, l) -> {
            mDrawerLayout.closeDrawer(mWeeksListVIew);
            mCurWeekData = data.getReturnValue().get(i);
            mPage = 0;
            shouldLoadMore = true;
            mLoadWeekName = data.getReturnValue().get(i).getWeekName();
            civilizedDormRoomList.clear();
            presenter.getDormGoodRoomList(schoolId, mPage, mLoadWeekName,
                    curSelectBuildingId, curSelectFloorId, this);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_building:
            // Both labels open the same popup, anchored below the building label.
            case R.id.text_floor:
                if (choosePopupWindow != null) {
                    choosePopupWindow.showAsDropDown(mBtnBuilding);
                }
                break;
            // Confirm restarts paging at page 0 and applies the pending building and floor with an
            // empty week name. Setting mLoadWeekName to "" makes later scroll pages use the
            // filtered request with that empty week name too.
            case R.id.btn_confirm:
                needFresh = true;
                mPage = 0;
                shouldLoadMore = true;
                mLoadWeekName = "";
                mBtnBuilding.setText(curBuildingName);
                if (!TextUtils.isEmpty(curFloorName)) {
                    mBtnFloor.setText(curFloorName);
                }
                if (choosePopupWindow != null) {
                    choosePopupWindow.dismiss();
                }
                XLog.d("curSelectBuildingId=" + curSelectBuildingId + ", curSelectFloorId=" + curSelectFloorId);
                presenter.getDormGoodRoomList(schoolId, mPage, "", curSelectBuildingId, curSelectFloorId, this);

                break;

            case R.id.btn_cancel:
                if (choosePopupWindow != null) {
                    choosePopupWindow.dismiss();
                }
                break;

            case R.id.text_week:
                mDrawerLayout.openDrawer(mWeeksListVIew);
                break;
        }
    }
}
