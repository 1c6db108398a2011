/*
 * Shows one student's rollcall exception records, grouped by type in a pinned-header expandable
 * list and filtered by day, month or half-year. initData reads the student, the period string and
 * the mode from the Intent, resolves the school id from the stored user info and checks the
 * matching radio button; then it builds the list and calls loadData and loadPic. Three fields hold
 * the current filter: singleTimeStr, upOrDown and dayOrMonthYear. The radio group, the two pickers
 * and the date click handler each rewrite part of that filter and reload through loadData, whose
 * success response refills mDatas through setDatas. The pickers are created lazily on first use,
 * and onDestroy releases any that is still showing.
 */
package com.selvono.rxb.home.attendance.student.activitys;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.home.attendance.adapter.StudentExceptionExpandableListAdapter;
import com.selvono.rxb.home.attendance.bean.StudentExceptionDetailBean;
import com.selvono.rxb.home.beans.StudentPicBean;
import com.selvono.rxb.home.beans.StudentPicModle;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.ParentSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.presidenthome.attendance.Semester;
import com.selvono.rxb.presidenthome.attendance.count_exception.EveryStudentException.Vo;
import com.selvono.rxb.presidenthome.attendance.dayOrMonth;
import com.selvono.rxb.presidenthome.view.ConfimListener;
import com.selvono.rxb.presidenthome.view.DatePopWindow;
import com.selvono.rxb.presidenthome.view.YearPopWindow;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.PinnedHeaderExpandableListView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ Description：学生考勤，点名记录异常详情view
 */

public class StudentExceptionDetailActivity extends XActivity implements ExpandableListView.OnChildClickListener
        , ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener
        , RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.textEmpty)
    TextView textEmpty;
    @BindView(R.id.textId)
    TextView textId;
    @BindView(R.id.imagePic)
    ImageView imagePic;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.textDay)
    RadioButton radioDay;
    @BindView(R.id.textMonth)
    RadioButton radioMonth;
    @BindView(R.id.textYear)
    RadioButton radioYear;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.expandableListView)
    PinnedHeaderExpandableListView mExpandableListView;

    /**
     * Kept as a string because it goes straight into the request maps; when the Intent has no
     * studentId extra and no bean, it becomes "0".
     */
    private String studentId;
    /**
     * The current period as a dash-separated string; loadData and onCheckedChanged pick the day or
     * month form by counting its dash-separated parts, and the year form uses only the text before
     * the first dash.
     */
    private String singleTimeStr;
    private StudentExceptionExpandableListAdapter myAdapter;
    /**
     * setDatas clears and refills this same list instance, which initExpandable handed to the
     * adapter, and then notifies that adapter.
     */
    private List<StudentExceptionDetailBean.ReturnValuebean> mDatas = new ArrayList<>();
    private DatePopWindow datePopWindow;//日、月
    private YearPopWindow mYearPopWindow;//年
    private String schoolId;
    /**
     * Ordinal of the dayOrMonth value for the current mode; it is sent as the dayOrMonth request
     * parameter.
     */
    private int dayOrMonthYear = 0;
    private String tag = StudentExceptionDetailActivity.class.getSimpleName();
    /**
     * Semester index produced by Semester.Companion.getIndex; it is sent with every request, also
     * in day and month mode.
     */
    private int upOrDown = 0;//输入年时，上半年、下半年标记

    @OnClick({
            R.id.textDate
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textDate://时间筛选
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                switch (checkedRadioButtonId) {
                    case R.id.textDay://日
                        if (datePopWindow == null) {
                            initMonthPopWindow();
                        }
                        datePopWindow.showSpecificTime(false);
                        datePopWindow.showAsDropDown(textDate);
                        break;
                    case R.id.textMonth://月
                        if (datePopWindow == null) {
                            initMonthPopWindow();
                        }
                        datePopWindow.showMinute(false);
                        datePopWindow.showAsDropDown(textDate);
                        break;
                    case R.id.textYear://年
                        if (mYearPopWindow == null) {
                            initYearPopWindow();
                        }
                        mYearPopWindow.showAsDropDown(textDate);
                        break;
                }
                // Runs right after the popup is shown, so this request still uses the filter as it
                // was before any pick; the picker's confirm callback reloads again with the new
                // value.
                loadData();
                break;
        }
    }

    /**
     * 初始化
     */
    private void initYearPopWindow() {
        Rect frame = new Rect();
        textDate.getGlobalVisibleRect(frame);
        int screenH = textDate.getResources().getDisplayMetrics().heightPixels;
        int height = screenH - frame.bottom;
        String curYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

        mYearPopWindow = new YearPopWindow(context, height, "1990", curYear, new ConfimListener() {
            @Override
            public void confim(String year, String upOrDownStr) {
                // Stores the year as a full day, January 1, so loadData sends a three-part date
                // and the year display can still cut the text before the first dash; year Y
                // becomes "Y-01-01".
                singleTimeStr = year + "-01-01";
                upOrDown = Semester.Companion.getIndex(upOrDownStr);
                textDate.setText(year + " " + upOrDownStr);
                loadData();
            }
        });
        mYearPopWindow.setIsLoop(false);//选择器不循环
    }

    /**
     * Sizes the popup the same way as the year picker; the selectable range runs from the fixed
     * start value to the current moment, formatted with SIMPLE_DATE_FORMAT.
     */
    private void initMonthPopWindow() {//DAY,MONTH
        Rect frame = new Rect();
        textDate.getGlobalVisibleRect(frame);
        int screenH = textDate.getResources().getDisplayMetrics().heightPixels;
        int height = screenH - frame.bottom;

        datePopWindow = new DatePopWindow(context, height, "2010-01-01 00:00"
                , DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date()), new DatePopWindow.ConfimListener() {
            @Override
            public void confim(String rang) {
                //年月，年月日
                try {
                    // The radio button is read when the user confirms, not when the popup opened,
                    // so the chosen format follows the current mode.
                    int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                    switch (checkedRadioButtonId) {
                        case R.id.textDay://日
                            // Parses the picker value with SIMPLE_DATE_FORMAT and reformats it
                            // into the day or month form. On a ParseException, or if neither
                            // button is checked, singleTimeStr keeps its old value, which is still
                            // displayed and reloaded.
                            singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(rang));
                            break;
                        case R.id.textMonth://月
                            singleTimeStr = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(rang));
                            break;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                textDate.setText(singleTimeStr);
                loadData();
            }
        });
        datePopWindow.setIsLoop(false);
    }

    @Override
    public View getPinnedHeader() {
        View adapter = getLayoutInflater().inflate(R.layout.item_student_exception_group, null);
        adapter.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return adapter;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // The bounds check skips positions outside the adapter's groups, such as a negative index
        // or any index on an empty list; in that case the header keeps its previous text.
        if (firstVisibleGroupPos >= 0 && firstVisibleGroupPos < myAdapter.getGroupCount()) {
            StudentExceptionDetailBean.ReturnValuebean firstVisibleGroup = myAdapter.getGroup(firstVisibleGroupPos);
            TextView groupTxt = (TextView) headerView.findViewById(R.id.textTypeName);
            CheckedTextView textTimes = (CheckedTextView) headerView.findViewById(R.id.textTimes);
            CheckedTextView expandableView = (CheckedTextView) headerView.findViewById(R.id.expandableCheckedView);
            TextView textAllTimes = (TextView) headerView.findViewById(R.id.textAllTimes);

            // Shows the subtype name with its score in parentheses, then the count with the 次
            // suffix and the semester total; the checked view mirrors whether that group is
            // expanded.
            groupTxt.setText(firstVisibleGroup.getSubTypeName() + "(" + firstVisibleGroup.getScore() + ")");
            textTimes.setText(firstVisibleGroup.getTotalTimes() + "次");
            textAllTimes.setText("(本学期" + firstVisibleGroup.getTotalNum() + "次)");
            expandableView.setChecked(mExpandableListView.isGroupExpanded(firstVisibleGroupPos));
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Shows the clicked child's time-set names in a long toast; returning false leaves the
        // list's default child-click handling in place.
        String msg = mDatas.get(groupPosition).getTimeSets().get(childPosition).getTimeSetNames();
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        return false;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();

        studentId = String.valueOf(intent.getIntExtra("studentId", 0));
        String studentName = intent.getStringExtra("studentName");
        Vo bean = intent.getParcelableExtra("bean");
        if (bean != null) {
            studentName = bean.getStudentName();
            studentId = String.valueOf(bean.getStudentId());
        }
        singleTimeStr = intent.getStringExtra("singleTimeStr");
        upOrDown = intent.getIntExtra("upOrDown", 0);
        dayOrMonthYear = intent.getIntExtra("dayOrMonth", 0);

        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(getApplicationContext());
        schoolId = userInfo.getSchoolId();
        ParentSclassVo schoolClassVo = userInfo.getSchoolClassVo();
        // Falls back to the class's school id when the user's own id is empty or "0"; without a
        // class object, the value stays as read.
        if (TextUtils.isEmpty(schoolId) || "0".equals(schoolId)) {
            if (schoolClassVo != null) {
                schoolId = schoolClassVo.getSchoolId();
            }
        }

        // The mode picks both the radio button and the date display. Year mode shows the text
        // before the first dash plus the semester name, so "Y-01-01" with a half index shows "Y
        // name", and only this mode clears the date view's compound drawables.
        switch (dayOrMonth.Companion.getDayOrMonth(dayOrMonthYear)) {
            case day:
                radioDay.setChecked(true);
                textDate.setText(singleTimeStr);
                break;
            case month:
                radioMonth.setChecked(true);
                textDate.setText(singleTimeStr);
                break;
            case year:
                radioYear.setChecked(true);
                String name = Semester.Companion.getName(upOrDown);
                textDate.setText(singleTimeStr.substring(0, singleTimeStr.indexOf("-")) + " " + name);
                textDate.setCompoundDrawables(null, null, null, null);
                break;
        }

        textName.setText(studentName);
        textId.setText("点名记录");

        // Registered after the initial setChecked calls above, so that programmatic selection does
        // not fire onCheckedChanged and send an extra request before the explicit loadData below.
        radioGroup.setOnCheckedChangeListener(this);

        // The adapter must exist before loadData, because setDatas calls notifyDataSetChanged on
        // it.
        initExpandable();
        loadData();
        loadPic();
    }

    private void initExpandable() {
        myAdapter = new StudentExceptionExpandableListAdapter(mDatas, getApplicationContext());
        mExpandableListView.setAdapter(myAdapter);
        // Single choice mode lets only one list item be checked at a time.
        mExpandableListView.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);

        // A null indicator removes the list's default group arrow.
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setOnHeaderUpdateListener(this);
        mExpandableListView.setOnGroupClickListener(this);
        mExpandableListView.setOnChildClickListener(this);
    }

    /**
     * Builds the request parameters from the current filter and fetches the student's exception
     * counts. On a success status it parses the body with Gson and passes returnValue to setDatas,
     * but only while the activity is still reachable; other statuses and JSON errors leave the
     * list unchanged.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentId", studentId);
        map.put("upOrDown", upOrDown + "");
        map.put("dayOrMonth", dayOrMonthYear + "");//按日、月、年
        map.put("schoolId", schoolId);
        // A two-part value (yyyy-MM) gets "-01" appended, so the server always receives a full
        // day: "Y-MM" is sent as "Y-MM-01", and three-part values are sent unchanged.
        if (singleTimeStr.split("-").length == 2) {//yyyy-MM
            map.put("singleTimeStr", singleTimeStr + "-01");
        } else {
            map.put("singleTimeStr", singleTimeStr);//yyyy-MM-dd
        }
        String url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findOneStudentMonthlyExceptionCount";


        // The callback reaches the activity only through a WeakReference, so a pending request
        // does not keep a finished activity in memory.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, StudentExceptionDetailActivity>(new WeakReference<>(StudentExceptionDetailActivity.this)) {
            @Override
            public void onResponse(WeakReference<StudentExceptionDetailActivity> weakRef, String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Success means a status field equal to the ordinal of
                    // Constant.ResponseStatus.SUCCE.
                    if (object.has("status") && object.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                        StudentExceptionDetailBean mRestoreInfoBean = new Gson().fromJson(response, StudentExceptionDetailBean.class);
                        if (!(weakRef == null || weakRef.get() == null)) {
                            StudentExceptionDetailActivity activity = weakRef.get();
                            activity.setDatas(mRestoreInfoBean.getReturnValue());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, map);
    }

    /**
     * Fetches the student's head image and loads it with Glide: centre crop, the default avatar as
     * both placeholder and error image, and full disk caching.
     */
    private void loadPic() {
        StudentPicModle.loadPic(studentId, new OkHttpClientManager.ResultCallback<String, StudentExceptionDetailActivity>(new WeakReference<>(StudentExceptionDetailActivity.this)) {
            @Override
            public void onError(WeakReference<StudentExceptionDetailActivity> weakRef, Request request, Exception e) {
                super.onError(weakRef, request, e);
            }

            @Override
            public void onResponse(WeakReference<StudentExceptionDetailActivity> weakRef, String response) {
                // Returns before parsing if the activity has already been collected.
                StudentExceptionDetailActivity activity = (weakRef == null || weakRef.get() == null) ? null : weakRef.get();
                if (activity == null) {
                    return;
                }

                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("status") && object.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                        StudentPicBean studentPicBean = new Gson().fromJson(response, StudentPicBean.class);
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.nim_avatar_default)
                                .error(R.drawable.nim_avatar_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        // The URL stays "-" unless the response carries a returnValue.
                        String headImageUrl = "-";
                        if (studentPicBean != null && studentPicBean.getReturnValue() != null) {
                            StudentPicBean.ReturnValuebean val = studentPicBean.getReturnValue();
                            if (val != null) {
                                headImageUrl = val.getHeadImageUrl();
                            }
                        }

                        // Uses the application context, so the Glide request follows the
                        // application's lifecycle rather than this activity's.
                        Glide.with(activity.getApplicationContext()).load(headImageUrl).apply(options).into(activity.imagePic);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the list contents with the new records and shows textEmpty only when no records
     * remain.
     */
    private void setDatas(List<StudentExceptionDetailBean.ReturnValuebean> offenseList) {
        mDatas.clear();
        mDatas.addAll(offenseList);

        if (mDatas.size() > 0) {
            textEmpty.setVisibility(View.GONE);
        } else {
            textEmpty.setVisibility(View.VISIBLE);
        }

        myAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onGroupClick(final ExpandableListView parent, final View v, int groupPosition, final long id) {
        // Returning false lets the list expand and collapse the group itself.
        return false;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.INSTANCE.showShort(context, msg);
    }

    @Override
    public void startRefresh(boolean indeterminate) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_exception_detail;
    }


    @Override
    protected IPresent mPresenterCreate() {
        // No presenter is created; network calls are made directly from this activity.
        return null;
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Closes the screen via context.finish().
                context.finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.textDay://按日查询,按日点名考勤记录
                // Day mode shows a two-part "Y-MM" as "Y-MM-01", matching the padding loadData
                // applies.
                if (singleTimeStr.split("-").length == 2) {//yyyy-MM
                    textDate.setText(singleTimeStr + "-01");
                } else {
                    textDate.setText(singleTimeStr);
                }
                dayOrMonthYear = dayOrMonth.day.ordinal();
                break;
            case R.id.textMonth://按月查询
                // Month mode shows a three-part "Y-MM-dd" as "Y-MM" by cutting at the last dash,
                // while the request still sends the full day.
                if (singleTimeStr.split("-").length == 3) {//yyyy-MM-dd
                    textDate.setText(singleTimeStr.substring(0, singleTimeStr.lastIndexOf("-")));//yyyy-MM
                } else {
                    textDate.setText(singleTimeStr);
                }
                dayOrMonthYear = dayOrMonth.month.ordinal();
                break;
            case R.id.textYear://按年查询
                String name = Semester.Companion.getName(upOrDown);
                textDate.setText(singleTimeStr.substring(0, singleTimeStr.indexOf("-")) + " " + name);
                dayOrMonthYear = dayOrMonth.year.ordinal();
                break;
        }
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Each popup is dismissed, released and cleared only if it is showing when the activity is
        // destroyed.
        if (mYearPopWindow != null && mYearPopWindow.isShowing()) {
            mYearPopWindow.dismiss();
            mYearPopWindow.onDestory();
            mYearPopWindow = null;
        }
        if (datePopWindow != null && datePopWindow.isShowing()) {
            datePopWindow.dismiss();
            datePopWindow.onDestory();
            datePopWindow = null;
        }
        super.onDestroy();
    }

}
