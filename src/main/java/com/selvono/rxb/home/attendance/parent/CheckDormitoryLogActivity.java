/*
 * Shows the reward and penalty records of the signed-in parent's child for one month, grouped in
 * an expandable list whose top group header stays pinned while scrolling. initData reads the
 * school and student ids from the stored user info, selects the current month, sets up the list
 * and starts the first request. loadData sends an asynchronous GET for the chosen month. On a
 * success status it parses the reply with Gson and refills mDatas, the same list the adapter
 * reads. Picking a new date in the popup re-sends the request, and isLoading keeps the popup
 * closed while a request is still running.
 */
package com.selvono.rxb.home.attendance.parent;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.home.attendance.adapter.StudentExceptionExpandableListAdapter;
import com.selvono.rxb.home.attendance.bean.StudentExceptionDetailBean;
import com.selvono.rxb.home.attendance.student.activitys.StudentExceptionDetailActivity;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.ParentSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.presidenthome.view.DatePopWindow;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.PinnedHeaderExpandableListView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckDormitoryLogActivity extends XActivity implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener {

    @BindView(R.id.textId)
    TextView textId;
    @BindView(2131299834)
    TextView textName;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.expandableListView)
    PinnedHeaderExpandableListView mExpandableListView;

    /**
     * Created on the first tap on the date text and reused after that; onDestroy dismisses and
     * releases it.
     */
    private DatePopWindow datePopWindow;//时间选择器
    private StudentExceptionExpandableListAdapter myAdapter;
    /**
     * The adapter holds this same list instance, so setDatas changes its contents instead of
     * assigning a new list, which the adapter would not see.
     */
    private List<StudentExceptionDetailBean.ReturnValuebean> mDatas = new ArrayList<>();
    private String tag = StudentExceptionDetailActivity.class.getSimpleName();
    /**
     * Set to true when loadData starts and cleared in either callback; while it is true, taps on
     * the date do not open the picker.
     */
    private boolean isLoading = false;

    /**
     * Month text formatted with SIMPLE_MONTH_DAY_FORMAT; it is shown in textDate, and loadData
     * adds "-01" to ask for the first day of that month.
     */
    private String singleTimeStr;
    private String schoolId;//学校id
    private String studentId;//学生id

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_exception_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        // finish() does not return from this method, so the null checks below keep the rest from
        // reading the missing user info; in that case both ids stay null.
        if (userInfo == null) context.finish();
        // The student is the parent's child, as in the other parent screens.
        ParentSclassVo classVo = userInfo == null ? null : userInfo.getSchoolClassVo();
        if (classVo != null) {
            schoolId = classVo.getSchoolId();
            studentId = String.valueOf(classVo.getStudentId());
        }
        //默认是当前月份
        Date date = new Date();//当前日期
        singleTimeStr = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(date);
        textDate.setText(singleTimeStr);
        textId.setText("奖惩详情");
        // The adapter must exist before any response arrives, because setDatas calls
        // notifyDataSetChanged on it.
        initExpandable();
        loadData();
    }

    /**
     * 初始化 ExpandableListView
     */
    private void initExpandable() {
        myAdapter = new StudentExceptionExpandableListAdapter(mDatas, context);
        mExpandableListView.setAdapter(myAdapter);
        mExpandableListView.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
        // Removes the default expand arrow; the group rows and the pinned header show expansion
        // through their own checked state instead.
        mExpandableListView.setGroupIndicator(null);
        // Registers this activity to supply and refresh the pinned header via getPinnedHeader and
        // updatePinnedHeader.
        mExpandableListView.setOnHeaderUpdateListener(this);
        mExpandableListView.setOnGroupClickListener(this);
        mExpandableListView.setOnChildClickListener(this);
    }

    //加载数据
    private void loadData() {
        HashMap<String, String> param = new HashMap<>();
        // Set before the request is sent, so a date tap made during the request does not open the
        // picker.
        isLoading = true;
        param.put("studentId", studentId);
        param.put("schoolId", schoolId);
        param.put("singleTimeStr", singleTimeStr + "-01");
        // The callback gets the activity through a WeakReference, so a pending request does not
        // keep a closed screen in memory, and a reply that arrives after the activity is gone is
        // ignored.
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findOneStudentMonthlyExceptionCount", new OkHttpClientManager.ResultCallback<String, CheckDormitoryLogActivity>(new WeakReference<>(this)) {
            @Override
            public void onError(WeakReference<CheckDormitoryLogActivity> checkDormitoryLogActivity, Request request, Exception e) {
                if (checkDormitoryLogActivity != null && checkDormitoryLogActivity.get() != null) {
                    checkDormitoryLogActivity.get().isLoading = false;
                }
                // The flag is cleared first, then the error goes on to the base callback's own
                // handling.
                super.onError(checkDormitoryLogActivity, request, e);
            }

            @Override
            public void onResponse(WeakReference<CheckDormitoryLogActivity> wcheckDormitoryLogActivity, String response) {
                CheckDormitoryLogActivity checkDormitoryLogActivity = null;
                if (wcheckDormitoryLogActivity != null) {
                    checkDormitoryLogActivity = wcheckDormitoryLogActivity.get();
                }
                if (checkDormitoryLogActivity != null) {
                    checkDormitoryLogActivity.isLoading = false;
                    try {
                        JSONObject object = new JSONObject(response);
                        // Only a status equal to the SUCCE ordinal replaces the list; any other
                        // status, or no status field, leaves the current rows on screen.
                        if (object.has("status") && object.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                            StudentExceptionDetailBean myResult = new Gson().fromJson(response, StudentExceptionDetailBean.class);
                            checkDormitoryLogActivity.setDatas(myResult.getReturnValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, param);
    }

    /**
     * Replaces all rows in place and then tells the adapter to redraw the groups.
     */
    private void setDatas(List<StudentExceptionDetailBean.ReturnValuebean> offenseList) {
        mDatas.clear();
        mDatas.addAll(offenseList);
        myAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.textDate})
    public void onClick(View v) {
        if (v.getId() == R.id.textDate) {
            if (datePopWindow == null) {
                Rect frame = new Rect();
                textDate.getGlobalVisibleRect(frame);
                // Room below the date text: screen height minus the text's bottom edge. For
                // example, a 1920-pixel-high screen with the text ending at 300 gives the popup
                // 1620 pixels.
                int height = textDate.getResources().getDisplayMetrics().heightPixels - frame.bottom;
                datePopWindow = new DatePopWindow(context, height, "2010-01-01 00:00", "2029-01-01 00:00", new DatePopWindow.ConfimListener() {
                    @Override
                    public void confim(String time) {
                        try {
                            // The picker returns text in SIMPLE_DATE_FORMAT, which is parsed and
                            // then reformatted to the month form used by the request.
                            Date d = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(time);
                            singleTimeStr = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(d);
                        } catch (ParseException e) {
                            // keeps the previously selected date
                        }
                        // The screen reloads even when parsing fails, which re-sends the request
                        // for the month already selected.
                        textDate.setText(singleTimeStr);
                        loadData();
                    }
                });
                datePopWindow.showMinute(false);
                datePopWindow.setIsLoop(false);
            }
            // The popup is still created during a load, but it opens only after the request has
            // finished.
            if (!isLoading) {
                datePopWindow.showAsDropDown(textDate);
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.INSTANCE.showShort(context, msg);
    }

    @Override
    public View getPinnedHeader() {
        // Uses the group row layout, so the pinned header looks like the group it covers.
        View headerView = context.getLayoutInflater().inflate(R.layout.item_student_exception_group, null);
        headerView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // The list can report a position of -1, or one past the end when the data is empty or has
        // just shrunk, so only valid positions are drawn.
        if (firstVisibleGroupPos >= 0 && firstVisibleGroupPos < myAdapter.getGroupCount()) {
            StudentExceptionDetailBean.ReturnValuebean firstVisibleGroup = myAdapter.getGroup(firstVisibleGroupPos);
            TextView typeTextView = (TextView) headerView.findViewById(R.id.textType);
            CheckedTextView timesTextView = (CheckedTextView) headerView.findViewById(R.id.textTimes);
            CheckedTextView scoreTextView = (CheckedTextView) headerView.findViewById(R.id.textScore);
            TextView textSchoolYear = (TextView) headerView.findViewById(R.id.textAllTimes);
            //获取是项目名称
            String totalName = firstVisibleGroup.getSubTypeName();
            String totalTimes = firstVisibleGroup.getTotalNum();
            String scoreStr = firstVisibleGroup.getScore();
            String schoolYearTimes = firstVisibleGroup.getTotalTimes();
            // Fills the header the same way as a group row: name with score in brackets, the month
            // count followed by "次", and the term total. The checked state shows whether that
            // group is expanded.
            typeTextView.setText(totalName+"("+scoreStr+")");
            timesTextView.setText(totalTimes + "次");
            textSchoolYear.setText("(本学期" + schoolYearTimes + ")");
            scoreTextView.setChecked(mExpandableListView.isGroupExpanded(firstVisibleGroupPos));
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        // Shows the selected child's time set names in a long toast; returning false leaves the
        // list's default child click handling in place.
        StudentExceptionDetailBean.ReturnValuebean.TimeSetsbean  timeSet =
                mDatas.get(groupPosition).getTimeSets().get(childPosition);
        Toast.makeText(context.getApplicationContext(),
                timeSet.getTimeSetNames(),
                Toast.LENGTH_LONG).show();
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // Returning false lets the list expand or collapse the group as usual.
        return false;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                context.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed and released before the window is torn down by super.onDestroy().
        if (datePopWindow != null && datePopWindow.isShowing()) {
            datePopWindow.dismiss();
            datePopWindow.onDestory();
            datePopWindow = null;
        }
        super.onDestroy();
    }
}
