/*
 * Lets a user mark rooms on one dormitory floor as good rooms for a chosen week, with a comment,
 * and sends them through DormManagerPresenter. Setup asks the presenter for the school's week list
 * and builds a floor dialog from the buildings passed in the intent. Confirming a floor fills the
 * two-column room grid and puts the adapter into select mode. Presenter replies reach loadSuccess
 * tagged with a code: one fills the week drawer and can pick the current week, and the other
 * confirms the add and closes the screen. A week, a comment and at least one room are all required
 * before anything is sent.
 */
package com.selvono.rxb.home.attendance.dormitory;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity;

import com.selvono.rxb.R;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.MyListAdapter;
import com.selvono.rxb.home.attendance.adapter.SelectedGoodRoomAdapter;
import com.selvono.rxb.home.attendance.bean.WeekDataResp;
import com.selvono.rxb.home.beans.DormMgrBeanResp;
import com.selvono.rxb.home.dorm.DormManagerPresenter;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddGoodDormRoomActivity extends BaseActivity implements IViewInterface.IStudentCheckInView {
    @BindView(R.id.text_id)
    TextView textId;
    @BindView(R.id.title_right_image)
    ImageView titleRightImage;
    @BindView(R.id.add_room_week)
    TextView mRoomWeek;
    @BindView(R.id.add_room_time)
    TextView mRoomTime;
    @BindView(R.id.add_room_comment)
    EditText mEtRoomComment;
    @BindView(R.id.comment_count)
    TextView mCommentCount;
    @BindView(R.id.add_room_location)
    TextView mRoomLocation;
    @BindView(R.id.add_room_result_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.week_listview)
    ListView mWeekListView;
    @BindView(R.id.dormMgr_drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.btn_more_select)
    TextView btnMoreSelect;

    /**
     * Rooms of the currently chosen floor. The adapter is built on this same list object, so
     * initRecyclerView refills it in place and then only notifies the adapter. It is also what
     * gets submitted when select mode is off.
     */
    private List<DormMgrBeanResp.BuildingInfo.DormRoomInfoBean> selectedDormitoryRoomList = new ArrayList<>();

    private SelectDormRoomDialog selectDormRoomDialog;
    private SelectedGoodRoomAdapter selectedGoodRoomAdapter;

    private DormManagerPresenter presenter;
    private int mobileId;
    private String schoolId;
    /**
     * Stays null until the current-week row is drawn or a week is tapped, and submitDormsResult
     * refuses to send while it is null.
     */
    private WeekDataResp.WeekData mCurWeekData;
    /**
     * Becomes true only after the adapter exists, because both places that set it true first
     * require or create the adapter; submitDormsResult relies on this when it reads the adapter's
     * checked rooms.
     */
    private boolean isSelectMode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_good_dorm;
    }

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
        // Shows a prompt in the week label until a week is known; setWeekText styles whatever name
        // it is given.
        setWeekText("点击选择");
        textId.setText(getResources().getString(R.string.title_add_good_room));

        schoolId = SharePareUtil.INSTANCE.getUserInfo(context).getSchoolId();
        mobileId = SharePareUtil.INSTANCE.getUserInfo(context).getMobileId();

        // The presenter gets this activity as its view, so its answers come back through
        // loadSuccess and loadError. loadSuccess treats a reply with code 80008 as the week list.
        presenter=new DormManagerPresenter(this);
        // 初始化星期信息
        presenter.getWeeksDataBySchoolId(schoolId, this, false);

        String msg="时间："+ DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
        SpannableString ss2 =new SpannableString(msg);
        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.color_blue_3a9efb));
        // Index 3 skips the three-character label "时间：", so only today's date turns blue.
        ss2.setSpan(span1, 3, msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mRoomTime.setText(ss2);

        // 设置蓝色字体
        String text1 = "选择楼层：请点击选择 >>";
        SpannableString ss =new SpannableString(text1);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_blue_3a9efb));
        // Characters 5 up to 13 (exclusive) are "请点击选择 >>", which is everything after the
        // five-character label "选择楼层：", so only the prompt turns blue.
        ss.setSpan(span, 5, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mRoomLocation.setText(ss);

        // 初始化宿舍列表
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        //创建并设置GridLayoutManager
        mRecyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        // The buildings arrive as a Serializable intent extra. If the extra is missing, no floor
        // dialog is built and tapping the location label only reaches the select-mode check.
        List<DormMgrBeanResp.BuildingInfo.BuildingBean> buildingBeanList = (List<DormMgrBeanResp.BuildingInfo.BuildingBean>) getIntent().getSerializableExtra("buildingBeanList");

        XLog.d("buildingBeanList=" + buildingBeanList);
        if (buildingBeanList != null) {
            initSelectRoomDialog(buildingBeanList);
        }
    }

    @Override
    protected void setListener() {
        // 布局点击事件已由onClick处理，不需要SetOnClickListner处理

        mEtRoomComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 150 after each edit; for example, 12 characters
                // gives "12/150".
                mCommentCount.setText(s.length() + "/150");
            }
        });
        // Posted on the comment field's queue, so the keyboard is hidden once, 300 ms after the
        // listeners are set up.
        mEtRoomComment.postDelayed(() -> {
            // 隐藏键盘
            hidekeyboard();
        }, 300);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm,
            R.id.add_room_week, R.id.add_room_location, R.id.iv_back})
    public void onViewClicked(View view) {
        // Cancel and the back arrow both close the screen without sending anything.
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                submitDormsResult();
                break;
            case R.id.add_room_week:
                showWeekChoose();
                break;
            case R.id.add_room_location:
                // The dialog is null when the intent carried no buildings or an empty list, so the
                // show call is guarded.
                if (selectDormRoomDialog != null) {
                    selectDormRoomDialog.show();
                }
                // Choosing a floor turns select mode on; this tap keeps it on so the checked rooms
                // stay the submission.
                if (!isSelectMode && selectedGoodRoomAdapter != null) {
                    shouldShowMultiSelect();
                }
                break;
        }
    }

    /**
     * 提交添加文明宿舍
     */
    private void submitDormsResult() {
        // The checks run in a fixed order: week, then comment, then rooms. Each failure shows one
        // toast and returns, so the request is sent only when all three pass.
        if (mCurWeekData == null){
            ToToast("当前时间未选哦");
            return;
        }

        // The comment is trimmed first, so text made only of spaces counts as missing.
        String comment = mEtRoomComment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToToast("还未写评语");
            return;
        }

        List<DormMgrBeanResp.BuildingInfo.DormRoomInfoBean> data;
        // 判断是单选还是多选
        if (isSelectMode) {
            data = selectedGoodRoomAdapter.getSelectedList();
        } else {
            data = selectedDormitoryRoomList;
        }
        if (data.size() == 0) {
            ToToast("请选择宿舍");
            return;
        }

        StringBuilder sb = new StringBuilder();
        // Joins the room ids with commas and no trailing comma. For example, ids 12, 15 and 20
        // give "12,15,20", and a single id 12 gives "12".
        for (int i = 0; i < data.size(); i++) {
            sb.append(data.get(i).getDormitoryRoomId());
            if (data.size()>1 && i<data.size()-1){
                sb.append(",");
            }
        }

        // Both the week name and its range string come from the chosen week, and the room ids go
        // as one comma-joined string.
        presenter.addDormGoodRoom(schoolId, comment, mCurWeekData.getWeekName(), mCurWeekData.getWeekGroup(), sb.toString(), mobileId, this);
    }

    /**
     * 选择周
     */
    private void showWeekChoose() {
        //判断侧滑菜单的开关状态;isDrawerOpen()判断是否处于展开状态
        if (mDrawerLayout.isDrawerOpen(mWeekListView)) {
            //关闭状态
            mDrawerLayout.closeDrawer(mWeekListView);
        } else {
            //展开状态
            mDrawerLayout.openDrawer(mWeekListView);
        }
    }

    /**
     * 显示是否多选
     */
    private void shouldShowMultiSelect() {
        // Only ever called with the adapter present. It flips the mode, passes the new mode to the
        // adapter and relabels btnMoreSelect to match.
        isSelectMode = !isSelectMode;
        selectedGoodRoomAdapter.setSelectMode(isSelectMode);
        btnMoreSelect.setText(isSelectMode ? "取消细选" : "更多细选");
    }


    @Override
    public void loadError(int errorCode, String msg) {
        ToToast(msg);
    }

    @Override
    public void loadSuccess(Object resp, int what) {
        // Code 80007 is handled as a completed add: a success toast is shown and the screen
        // closes. Code 80008 is cast to the week list.
        if (what == 80007) {
            ToToast("成功添加文明宿舍");
            finish();

        } else if (what == 80008) {
            initWeekData((WeekDataResp)resp);
        }
    }

    /**
     * Fills the week drawer from the response and wires row taps so they set the chosen week.
     */
    private void initWeekData(WeekDataResp weekDataResp) {

        // 设置周数据
        mWeekListView.setAdapter(new MyListAdapter<WeekDataResp.WeekData>(weekDataResp.getReturnValue(), context) {
            @Override
            public void setText(CheckedTextView textView, WeekDataResp.WeekData data) {
                // weekGroup must contain "~". The text before it is shown as the start and the
                // text after it as the end, each on its own line under the week name.
                String[] startEnd = data.getWeekGroup().split("~");
                textView.setText(data.getWeekName() + "\n起：" + startEnd[0] + "\n终：" + startEnd[1]);
                // The current week becomes the selection when its row is drawn, while none is chosen.
                if (data.getIsThisWeek() == 1 && mCurWeekData == null) {
                    mCurWeekData = data;
                    setWeekText(data.getWeekName());
                }
            }
        });

        // A tap always replaces mCurWeekData, overriding the automatic current-week choice, and
        // closes the drawer first.
        mWeekListView.setOnItemClickListener((parent, view, position, id) -> {
            mDrawerLayout.closeDrawer(mWeekListView);
            mCurWeekData = weekDataResp.getReturnValue().get(position);
            setWeekText(weekDataResp.getReturnValue().get(position).getWeekName());
        });

    }

    /**
     * Builds "录入 <name> 文明宿舍" and styles only the name. The name starts at index 3, after the
     * two-character prefix and its space, so "点击选择" spans 3 to 7.
     */
    private void setWeekText(String weekName) {
        String wStr = "录入 " + weekName + " 文明宿舍";
        SpannableString ss1 = new SpannableString(wStr);
        UnderlineSpan span2 = new UnderlineSpan();
        ss1.setSpan(span2, 3, 3 + weekName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Tapping the underlined name toggles the week drawer, the same as the view's own
                // click handler does.
                showWeekChoose();
            }
        };
        ss1.setSpan(clickSpan, 3, 3 + weekName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_blue_3a9efb));
        ss1.setSpan(span, 3, 3 + weekName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mRoomWeek.setText(ss1);
    }

    /**
     * 初始化选择宿舍的dialog
     *
     * @param data 宿舍数据
     */
    private void initSelectRoomDialog(List<DormMgrBeanResp.BuildingInfo.BuildingBean> data) {
        // An empty list leaves selectDormRoomDialog null, which onViewClicked checks before
        // showing it.
        if (data.size() == 0) {
            return;
        }
        //创建选择宿舍的dialog
        selectDormRoomDialog = new SelectDormRoomDialog(this, data);
        // On confirm, the dialog hands back the chosen building and floor. The label text turns
        // blue from index 5, just after "选择楼层：", to the end.
        selectDormRoomDialog.setOnSureListener((mCurBeanLeft, mCurBeanRight) -> {
            // 设置蓝色字体
            String text = "选择楼层：" + mCurBeanLeft.getDormitoryBuildingName() + "-" +
                    mCurBeanRight.getDormitoryFloorName() + " >>";
            SpannableString ss = new SpannableString(text);

            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_blue_3a9efb));
            ss.setSpan(span, 5, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mRoomLocation.setText(ss);

            // The chosen floor's rooms replace the grid contents, and this also turns select mode
            // on.
            initRecyclerView(mCurBeanRight.getDormitoryRoomList());
        });
    }

    /**
     * 根据楼层，初始化宿舍
     *
     * @param dormitoryRoomList 楼层的宿舍列表
     */
    private void initRecyclerView(List<DormMgrBeanResp.BuildingInfo.DormRoomInfoBean> dormitoryRoomList) {
        // Clearing and refilling keeps the same list object the adapter holds, so for a later
        // floor a notifyDataSetChanged call is enough.
        selectedDormitoryRoomList.clear();
        selectedDormitoryRoomList.addAll(dormitoryRoomList);
        if (selectedGoodRoomAdapter == null) {
            selectedGoodRoomAdapter = new SelectedGoodRoomAdapter(R.layout.item_add_room_detail, selectedDormitoryRoomList);
            mRecyclerview.setAdapter(selectedGoodRoomAdapter);
            // Each item tap passes its position to the adapter's multipleChoose.
            selectedGoodRoomAdapter.setOnItemClickListener((adapter, view, position) -> {
                selectedGoodRoomAdapter.multipleChoose(position);
            });
        } else {
            selectedGoodRoomAdapter.notifyDataSetChanged();
        }
        // Set on every floor change. Once a floor has been chosen, the shown code never turns
        // select mode off, so submissions send only the checked rooms.
        isSelectMode = true;
        selectedGoodRoomAdapter.setSelectMode(true);
    }


    @Override
    public void startRefresh(boolean isFirst) {

    }
}
