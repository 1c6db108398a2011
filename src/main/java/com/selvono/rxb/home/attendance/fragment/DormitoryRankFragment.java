/*
 * Shows a paged, sortable list of dormitory room scores for a chosen date, optionally narrowed to
 * one building and floor, and opens a detail dialog for a tapped room. When arguments are present,
 * initData reads the building list from them, builds the picker popup and issues the first
 * request; it then builds the row adapter. Date changes, sort toggles, picker confirms and
 * pull-to-refresh all go through reload, which resets the page and the list before getData.
 * getData picks the unfiltered or filtered presenter call from curBuildingId and curFloorId, and
 * loadSuccess appends pages or drives the detail dialog, dispatching on its tag.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.MyListAdapter;
import com.selvono.rxb.home.attendance.bean.DormRanksResp;
import com.selvono.rxb.home.attendance.bean.RoomRankDataResp;
import com.selvono.rxb.home.attendance.dormitory.DormRoomRankingDetailDialog;
import com.selvono.rxb.home.beans.DormMgrBeanResp;
import com.selvono.rxb.home.dorm.DormManagerPresenter;
import com.selvono.rxb.presidenthome.view.DatePopWindow;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.DisplayUtils;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Presenter results come back through loadSuccess and loadError, and loadSuccess branches on the
 * integer tag to tell a rank page from room detail data.
 */
public class DormitoryRankFragment extends XFragment implements IViewInterface.IStudentCheckInView {
    /**
     * Both values are sent as ORDER_BY; the filter button picks between them.
     */
    private static final int FILTER_BY_DOWN = 0;
    private static final int FILTER_BY_UP = 1;
    @BindView(R.id.text_building)
    TextView mBtnBuilding;
    @BindView(R.id.text_floor)
    TextView mBtnFloor;

    /**
     * -1 means nothing chosen; getData sends the unfiltered request whenever either id is still
     * -1.
     */
    private int curFloorId = -1;
    private int curBuildingId = -1;
    @BindView(R.id.pull_load_more_recycler_view)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    /**
     * Backs recyclerAdapter; pages are appended to it and it is emptied only in reload.
     */
    private List<DormRanksResp.RankData> rankDataList = new ArrayList<>();
    private MyBaseRecyclerAdapter<DormRanksResp.RankData> recyclerAdapter;
    private DormManagerPresenter presenter;
    private String schoolId;
    /**
     * The list order fixes the radio button ids in fillPopupView, so a checked id is an index into
     * this list.
     */
    private List<DormMgrBeanResp.BuildingInfo.BuildingBean> mBuildingBeanList;
    /**
     * Mutated in place and shared with myListAdapter, so the floor list view follows it after
     * notifyDataSetChanged.
     */
    private List<DormMgrBeanResp.BuildingInfo.FloorInfoBean> floorInfoBeanList = new ArrayList<>();
    private PopupWindow choosePopupWindow;
    private MyListAdapter<DormMgrBeanResp.BuildingInfo.FloorInfoBean> myListAdapter;
    private String curBuildingName;
    private String curFloorName;
    private int curSelectFloorIndex;
    private int curSelectBuildingIndex;
    @BindView(R.id.btn_filter)
    TextView mBtnFilter;
    /**
     * true selects FILTER_BY_UP, false FILTER_BY_DOWN.
     */
    private boolean isFilter;
    /**
     * Compared by reference on each row tap to decide whether the detail dialog can be reused.
     */
    private DormRanksResp.RankData clickedItemEntity;

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new DormManagerPresenter(this);
        // The text of mTvDate is read back as the date parameter of every request, so this format
        // is what the presenter receives.
        String date = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(new Date());
        SpannableString spannableString = new SpannableString(date);
        spannableString.setSpan(new UnderlineSpan(), 0, date.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvDate.setText(spannableString);
        Bundle arguments = getArguments();
        if (arguments != null) {
            curSelectFloorIndex = arguments.getInt("curFloorIndex", 0);
            curSelectBuildingIndex = arguments.getInt("curBuildingIndex", 0);
            List<DormMgrBeanResp.BuildingInfo.FloorInfoBean> floorList = (List<DormMgrBeanResp.BuildingInfo.FloorInfoBean>) arguments.getSerializable("floorInfoBeanList");
            mBuildingBeanList = (List<DormMgrBeanResp.BuildingInfo.BuildingBean>) arguments.getSerializable("buildingBeanList");
            // Read before getData because both presenter calls take schoolId.
            schoolId = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext()).getSchoolId();
            // Both ids are still -1 at this point, so the first load uses the unfiltered request.
            getData(curBuildingId, curFloorId);
            initSelectPopupWindow(mBuildingBeanList);
        }
        recyclerAdapter = new MyBaseRecyclerAdapter<DormRanksResp.RankData>(R.layout.item_rank_data, rankDataList) {
            @Override
            protected void convert(BaseViewHolder helper, DormRanksResp.RankData item) {
                // Location reads building-floor-room joined with hyphens.
                helper.setText(R.id.item_room_location, item.getDormitoryBuildingName() + "-" + item.getDormitoryFloorName() + "-" + item.getDormitoryRoomName());
                String s = "扣分：" + item.getMinuScore();
                SpannableString str = new SpannableString(s);
                // The colour span starts at index 3, after the three-character label, so only the
                // score is tinted; only the exact string "0" is gray, so "0" draws gray and "2"
                // draws red.
                str.setSpan(new ForegroundColorSpan(context.getResources().getColor("0".equals(item.getMinuScore()) ? R.color.gray7 : R.color.redcf3a3e)),
                        3, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_room_point_deducted, str);
                String s1 = "加分：" + item.getAddScore();
                SpannableString str1 = new SpannableString(s1);
                // Same layout as the deduction line, with non-zero added scores drawn green.
                str1.setSpan(new ForegroundColorSpan(context.getResources().getColor("0".equals(item.getAddScore()) ? R.color.gray7 : R.color.green_4DC0A4)),
                        3, s1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_room_point_added, str1);
            }
        };
        // The empty layout shows whenever rankDataList has no rows, including right after reload
        // clears it.
        recyclerAdapter.setEmptyView(R.layout.empty, mPullLoadMoreRecyclerView);
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter);
        mPullLoadMoreRecyclerView.setLinearLayout();
        recyclerAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            // A different row drops the old dialog so loadSuccess builds a new one bound to the
            // new item; tapping the same row again reuses it.
            if (clickedItemEntity != rankDataList.get(position)) {
                mDormRoomRankingDetailDialog = null;
                clickedItemEntity = rankDataList.get(position);
            }
            // The room detail uses the date currently shown in mTvDate, not the date of the loaded
            // list.
            presenter.getRankInRoomData(rankDataList.get(position).getDormitoryRoomId(), mTvDate.getText().toString().trim(), this);
        });
    }

    private void getData(int curBuildingId, int curFloorId) {
        // Example: after confirming the picker without touching a floor, curBuildingId is set but
        // curFloorId is -1, so this still takes the unfiltered branch.
        if (curBuildingId == -1 || curFloorId == -1) {
            presenter.getAllRanksData(schoolId, pageNum, mTvDate.getText().toString().trim(), ORDER_BY, this);
        } else {
            presenter.getRanksDataFilteredDorm(schoolId, curBuildingId, pageNum, curFloorId, mTvDate.getText().toString().trim(), ORDER_BY, this);
        }
    }

    private void reload() {
        // Paging restarts at page 0; hasMore is re-enabled because a short page earlier may have
        // switched it off.
        pageNum = 0;
        rankDataList.clear();
        recyclerAdapter.notifyDataSetChanged();
        mPullLoadMoreRecyclerView.setHasMore(true);
        getData(curBuildingId, curFloorId);
    }

    @Override
    protected void setListener() {
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                reload();
            }

            @Override
            public void onLoadMore() {
                // Uses the pageNum that loadSuccess already advanced after the last full page.
                getData(curBuildingId, curFloorId);
            }
        });
    }

    private void initSelectPopupWindow(List<DormMgrBeanResp.BuildingInfo.BuildingBean> buildingBeanList) {
        // Built once per initData; later openings only show it again.
        choosePopupWindow = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_dialog_select_building_or_floor, null);
        RadioGroup radioGroup = view.findViewById(R.id.level_1_group);
        ListView listView = view.findViewById(R.id.listView);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(v -> {
            if (choosePopupWindow != null) {
                choosePopupWindow.dismiss();
            }
        });
        btnConfirm.setOnClickListener(v -> {
            // reload below also resets pageNum to 0.
            pageNum = 0;
            mBtnBuilding.setText(curBuildingName);
            // curFloorName stays empty until a building switch or a floor tap, and in that case
            // the floor button keeps its text.
            if (!TextUtils.isEmpty(curFloorName)) {
                mBtnFloor.setText(curFloorName);
            }
            if (choosePopupWindow != null) {
                choosePopupWindow.dismiss();
            }
            // Requests with whatever curBuildingId and curFloorId the picker listeners left set.
            reload();
        });
        fillPopupView(listView, radioGroup, buildingBeanList);
        choosePopupWindow.setContentView(view);
        choosePopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        choosePopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        choosePopupWindow.setAnimationStyle(R.style.WindowStyle);
        choosePopupWindow.setOutsideTouchable(true);
    }

    private void fillPopupView(ListView listView, RadioGroup radioGroup, List<DormMgrBeanResp.BuildingInfo.BuildingBean> buildingBeanList) {
        for (int i = 0; i < buildingBeanList.size(); i++) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setText(buildingBeanList.get(i).getDormitoryBuildingName());
            // The id equals the index, so checkedId in the change listener indexes
            // buildingBeanList directly.
            radioButton.setId(i);
            if (i == 0) {
                // Checked before the change listener is attached below, so no callback fires for
                // the first building and the ids stay -1 until onViewClicked or a switch sets
                // them.
                radioButton.setChecked(true);
            }
            radioButton.setButtonDrawable(null);
            // Older platforms still draw the default button; clear it through reflection
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                try {
                    Field mButtonDrawable = radioButton.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
                    mButtonDrawable.setAccessible(true);
                    mButtonDrawable.set(radioButton, null);
                } catch (Exception e) {
                    // A reflection failure is only logged; the button is still added.
                    e.printStackTrace();
                }
            }
            // Each button is 30dp tall with 5dp side and top margins, converted to pixels for this
            // device.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 30));
            layoutParams.leftMargin = DisplayUtils.dp2px(context, 5);
            layoutParams.rightMargin = DisplayUtils.dp2px(context, 5);
            layoutParams.topMargin = DisplayUtils.dp2px(context, 5);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setTextColor(getResources().getColorStateList(R.color.dorm_btn_text_color_selector));
            radioButton.setBackground(getResources().getDrawable(R.drawable.dorm_btn_bg_selector));
            radioGroup.addView(radioButton);
        }
        // Seeds the floor list with the first building's floors; this and the next line need at
        // least one building.
        floorInfoBeanList.addAll(buildingBeanList.get(0).getDormitoryFloorList());
        curBuildingName = buildingBeanList.get(0).getDormitoryBuildingName();
        myListAdapter = new MyListAdapter<DormMgrBeanResp.BuildingInfo.FloorInfoBean>(floorInfoBeanList, context) {
            @Override
            public void setText(CheckedTextView textView, DormMgrBeanResp.BuildingInfo.FloorInfoBean floorInfoBean) {
                textView.setText(floorInfoBean.getDormitoryFloorName());
                // Clears any compound drawables so rows show only the floor name.
                textView.setCompoundDrawables(null, null, null, null);
            }
        };
        // Switching building selects its first floor until a floor row is tapped.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Refilled in place so myListAdapter keeps the same list object; the first-floor
            // lookup needs every building to have at least one floor.
            floorInfoBeanList.clear();
            curFloorName = buildingBeanList.get(checkedId).getDormitoryFloorList().get(0).getDormitoryFloorName();
            curFloorId = buildingBeanList.get(checkedId).getDormitoryFloorList().get(0).getDormitoryFloorId();
            floorInfoBeanList.addAll(buildingBeanList.get(checkedId).getDormitoryFloorList());
            curBuildingId = buildingBeanList.get(checkedId).getDormitoryBuildingId();
            curBuildingName = buildingBeanList.get(checkedId).getDormitoryBuildingName();
            myListAdapter.notifyDataSetChanged();
        });

        listView.setAdapter(myListAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // A floor tap only records the id and name; no request is made until confirm calls
            // reload.
            mPullLoadMoreRecyclerView.setHasMore(true);
            curFloorId = floorInfoBeanList.get(position).getDormitoryFloorId();
            curFloorName = floorInfoBeanList.get(position).getDormitoryFloorName();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dormitory_rank;
    }

    @Override
    public void loadError(int errCode, String msg) {
        // The loading indicator is stopped so pull and load-more can be used again after a
        // failure.
        ToToast(msg);
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    /**
     * Zero-based page index sent with each request; reset only by reload or the picker confirm.
     */
    private int pageNum;
    /**
     * Cached so repeated taps on the same row update one dialog instead of stacking new ones.
     */
    private DormRoomRankingDetailDialog mDormRoomRankingDetailDialog;

    @Override
    public void loadSuccess(Object data, int tag) {
        // Tag 80009 carries a DormRanksResp page.
        if (tag == 80009) {
            DormRanksResp resp = (DormRanksResp) data;
            // A page of 10 or more rows advances pageNum, e.g. 0 to 1; a page of 7 stays on the
            // same page, shows a toast and turns off load-more.
            if (resp.getReturnValue().getListVo().size() >= 10) {
                pageNum++;
            } else {
                ToToast("已加载全部");
                mPullLoadMoreRecyclerView.setHasMore(false);
            }
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            // Rows are appended, so the list grows across pages until reload clears it.
            rankDataList.addAll(resp.getReturnValue().getListVo());
            mPullLoadMoreRecyclerView.setRefreshing(false);
            recyclerAdapter.notifyDataSetChanged();
        } else if (tag == 80010) {
            // Tag 80010 carries a RoomRankDataResp for the room detail dialog.
            RoomRankDataResp resp = (RoomRankDataResp) data;
            if (mDormRoomRankingDetailDialog == null) {
                // Created on the first detail response or after a row change nulled it, bound to
                // clickedItemEntity and this fragment.
                mDormRoomRankingDetailDialog = new DormRoomRankingDetailDialog(context, resp.getReturnValue(), clickedItemEntity, this);
            }
            // Runs even right after construction, so a reused dialog gets the fresh data.
            mDormRoomRankingDetailDialog.notifyDataChanged(resp.getReturnValue());
            // Only shown when hidden, so a repeat response while open just refreshes its contents.
            if (!mDormRoomRankingDetailDialog.isShowing()) {
                mDormRoomRankingDetailDialog.show();
            }
        }
    }

    @Override
    public void startRefresh(boolean showRefresh) {

    }

    /**
     * Starts at 0, the FILTER_BY_DOWN value, until the filter button is first pressed.
     */
    private int ORDER_BY;

    @OnClick({R.id.text_building, R.id.text_floor, R.id.tv_date, R.id.btn_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_building:
            case R.id.text_floor:
                // Opening the picker before any building is chosen sets the building to the first
                // one, or 0 when there are none, matching the pre-checked button. The floor id is kept.
                if (mBuildingBeanList == null || mBuildingBeanList.size() == 0) {
                    curBuildingId = 0;
                } else if (curBuildingId == -1) {
                    curBuildingId = mBuildingBeanList.get(0).getDormitoryBuildingId();
                }
                if (choosePopupWindow != null) {
                    choosePopupWindow.showAsDropDown(mBtnBuilding);
                }
                break;
            case R.id.tv_date:
                // The picker is bounded by the two fixed date strings; confirming writes the
                // chosen time into mTvDate and reloads from page 0.
                DatePopWindow datePopWindow = new DatePopWindow(context, "2000-01-01 00:00", "2040-01-01 00:00", new DatePopWindow.ConfimListener() {
                    @Override
                    public void confim(String time) {
                        mTvDate.setText(time);
                        reload();
                    }
                }, true);
                datePopWindow.showAsDropDown(mTvDate);
                break;
            case R.id.btn_filter:
                // Each press flips the order, updates the button's colour and icon, and reloads
                // the list.
                isFilter = !isFilter;
                ORDER_BY = isFilter ? FILTER_BY_UP : FILTER_BY_DOWN;
                mBtnFilter.setTextColor(getResources().getColor(isFilter ? R.color.color_blue_3a9efb : R.color.color_black_333333));
                mBtnFilter.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(isFilter ? R.mipmap.icon_filter_selected : R.mipmap.icon_filter_normal), null, null, null);
                reload();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so an open dialog does not outlive the fragment's view.
        if (mDormRoomRankingDetailDialog != null && mDormRoomRankingDetailDialog.isShowing()) {
            mDormRoomRankingDetailDialog.dismiss();
        }
    }

    public void getDormDetailRank(String date) {
        // Uses the last tapped row, so it needs a row to have been tapped first; otherwise
        // clickedItemEntity is null.
        presenter.getRankInRoomData(clickedItemEntity.getDormitoryRoomId(), date, this);
    }
}
