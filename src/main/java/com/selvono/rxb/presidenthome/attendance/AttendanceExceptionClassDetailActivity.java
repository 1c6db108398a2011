/*
 * Shows, for one class, how many students fall under each exception type and, for the selected
 * type, each student with a count, for a day, a month or a semester. initData reads the class,
 * time and mode from the launching Intent, builds the two lists and sends the first request. The
 * date picker and the name search later send that request again. getCountByTypeData posts the
 * query, and updateAdapter refills the shared typeDatas and typeDetailDatas lists that both
 * adapters render. Tapping a student opens that student's own exception detail screen.
 */
package com.selvono.rxb.presidenthome.attendance;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.MyListAdapter;
import com.selvono.rxb.home.attendance.adapter.ClassMonthAdapter;
import com.selvono.rxb.home.attendance.bean.CourseExceptionByMonthBean;
import com.selvono.rxb.home.attendance.student.activitys.StudentExceptionDetailActivity;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.presidenthome.beans.AttendanceExceptionBean;
import com.selvono.rxb.presidenthome.view.ClassPopWindow;
import com.selvono.rxb.presidenthome.view.DatePopWindow;
import com.selvono.rxb.util.DateFormatUtil;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @述:校长详情班级异常人数统计
 */

public class AttendanceExceptionClassDetailActivity extends XActivity {


    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.textId)
    TextView textId;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(com.quadanix.common.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlvSearch)
    View rlvSearch;

    private ClassPopWindow gradePopWindow;
    private ClassMonthAdapter mExpandAdapter;
    /**
     * Time sent as the query's singleTimeStr. It starts as the Intent's value and is replaced by
     * the picker's choice, formatted to day or month precision depending on isDay.
     */
    private String singleTimeStr;
    /**
     * Semester selector taken from the Intent. It labels the year view and is sent with every
     * request and to the student screen.
     */
    private int upOrDown = 0;
    /**
     * studentName starts empty, so the first request carries no name filter. It changes only when
     * search is pressed with non-empty text.
     */
    private String schoolId, studentName = "";
    private DatePopWindow datePopWindow;
    /**
     * Raw mode flag from the Intent's flag extra. It is compared with dayOrMonth ordinals to
     * choose the time sent, and is forwarded unchanged.
     */
    private int dayOrMonthYear = 0;
    private MyListAdapter mListViewAdapter;
    /**
     * initData sets this false only in month mode. In year mode it keeps its true default, but the
     * time view is made unclickable there.
     */
    private boolean isDay = true;
    private MyBaseRecyclerAdapter<CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean> mRecyclerAdapter;
    /**
     * The adapters hold these same list objects, so both lists are cleared and refilled in place
     * and never reassigned. typeDetailDatas holds the students of the type selected in the
     * ListView.
     */
    private ArrayList<CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean> typeDetailDatas;
    private List<CourseExceptionByMonthBean.ReturnValuebean> typeDatas;
    private String classId;

    @OnClick({R.id.textTime, R.id.textSearch, R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textTime://点击按天还是按月
                // The popup is built on the first tap and reused after that, so its day or month
                // mode is fixed from isDay at that moment.
                if (datePopWindow == null) {
                    Rect rect = new Rect();
                    textTime.getGlobalVisibleRect(rect);//textView在activity的位置
                    int screenH = textTime.getResources().getDisplayMetrics().heightPixels;
                    // Example: on a screen 1920 px high, with the time view ending at 300 px, the
                    // popup is 1620 px high and fills the space below the view.
                    int popHeight = screenH - rect.bottom;//搜索条件弹窗高度
                    datePopWindow = new DatePopWindow(context,
                            popHeight, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date()),
                            scoreRang -> {
                                try {
                                    if (isDay) {
                                        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(scoreRang));
                                    } else {
                                        singleTimeStr = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(scoreRang));
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                textTime.setText(singleTimeStr);
                                getCountByTypeData();
                            });
                    if (isDay) {
                        datePopWindow.showSpecificTime(false);
                    } else {//按月
                        datePopWindow.showMinute(false);
                    }
                    datePopWindow.setIsLoop(false);
                }
                datePopWindow.showAsDropDown(textTime);
                break;
            case R.id.textSearch:
                String s = editSearch.getText().toString();
                // Empty text only shows a prompt. studentName keeps its previous value, and no
                // request is sent.
                if (TextUtils.isEmpty(s)) {
                    showMessage("请输入有效内容");
                } else {
                    studentName = s;
                    getCountByTypeData();
                }
                break;
            case R.id.ivBack:
                finish();
                break;
            default:
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The caller must supply a non-null bean extra, because its fields are read below.
        // upOrDown and flag default to 0 when absent.
        Intent intent = getIntent();
        AttendanceExceptionBean.ListVobean exceptionBean = intent.getParcelableExtra("bean");
        singleTimeStr = intent.getStringExtra("singleTimeStr");
        upOrDown = intent.getIntExtra("upOrDown", 0);
        dayOrMonthYear = intent.getIntExtra("flag", 0);
        // Day mode hides the search row and month mode keeps it. Year mode strips the time view's
        // drawables, makes it unclickable and shows the year with the semester name.
        switch (dayOrMonth.Companion.getDayOrMonth(dayOrMonthYear)) {
            case day:
                isDay = true;
                rlvSearch.setVisibility(View.GONE);
                textTime.setText(singleTimeStr);
                break;
            case month:
                isDay = false;
                textTime.setText(singleTimeStr);
                break;
            case year:
                textTime.setCompoundDrawables(null, null, null, null);
                textTime.setClickable(false);
                String name = Semester.Companion.getName(upOrDown);
                // Keeps the text before the first '-', then adds a space and the semester name.
                // singleTimeStr must contain '-' here, otherwise indexOf returns -1 and substring
                // throws.
                textTime.setText(singleTimeStr.substring(0, singleTimeStr.indexOf("-")) + " " + name);
                break;
            default:
                break;
        }
        textId.setText(exceptionBean.getClassName() + "异常人数");

        classId = String.valueOf(exceptionBean.getClassId());
        typeDetailDatas = new ArrayList<>();
        typeDatas = new ArrayList<>();
        schoolId = exceptionBean.getSchoolId();
        // initView must run before the first request, because updateAdapter uses both adapters and
        // the two lists created just above.
        initView(); //初始化
        getCountByTypeData();
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    protected void setListener() {

    }

    private void initView() {
        // Each type row is rendered as its sub-type name followed by its total count in
        // parentheses with the 人 unit.
        mListViewAdapter = new MyListAdapter<CourseExceptionByMonthBean.ReturnValuebean>(typeDatas, context) {

            @Override
            public void setText(CheckedTextView itemView, CourseExceptionByMonthBean.ReturnValuebean data) {
                itemView.setText(data.getSubTypeName() + "(" + data.getTotalNum() + "人)");
            }
        };

        listView.setAdapter(mListViewAdapter);
        // Choosing a type replaces the student list with that type's students, using the position
        // as an index into typeDatas.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            typeDetailDatas.clear();
            typeDetailDatas.addAll(typeDatas.get(position).getStudentCounts());
            mRecyclerAdapter.notifyDataSetChanged();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerView.setFitsSystemWindows(true);
        mRecyclerAdapter = new MyBaseRecyclerAdapter<CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean>(R.layout.item_check_class_month, typeDetailDatas) {
            @Override
            protected void convert(BaseViewHolder holder, CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean data) {
                holder.setText(R.id.textName, data.getStudentName());
                holder.setText(R.id.textTimes, data.getTotalTime() + "次");
            }
        };
        // Passes the same time, semester and mode to the student screen, so it shows the same
        // period as this one.
        mRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean item = typeDetailDatas.get(position);
            Router.newIntent(context)
                    .putString("singleTimeStr", singleTimeStr)
                    .putString("studentName", item.getStudentName())
                    .putInt("upOrDown", upOrDown)
                    .putInt("dayOrMonth", dayOrMonthYear)
                    .putInt("studentId", item.getStudentId())
                    .to(StudentExceptionDetailActivity.class)
                    .launch();
        });
        recyclerView.setAdapter(mRecyclerAdapter);
        // Draws a 1 dp divider in the cutting_line color between student rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context.getApplicationContext(), LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.getApplicationContext(), 1), ContextCompat.getColor(context.getApplicationContext(), R.color.cutting_line)));
    }


    /**
     * 请求数据
     */
    public void getCountByTypeData() {
        // Sends every filter on each call, including an empty studentName. Only the month mode
        // changes singleTimeStr before it is sent.
        String url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/getEachCourseExceptionCountByMonth";
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", schoolId);
        map.put("dayOrMonth", dayOrMonthYear + "");
        map.put("studentName", studentName);
        map.put("upOrDown", upOrDown + "");
        map.put("classId", classId);
        // the month view sends the first day of the selected month
        if (dayOrMonthYear == dayOrMonth.year.ordinal()) {
            map.put("singleTimeStr", singleTimeStr);
        } else if (dayOrMonthYear == dayOrMonth.month.ordinal()) {
            map.put("singleTimeStr", singleTimeStr + "-01");
        } else {
            map.put("singleTimeStr", singleTimeStr);
        }
        // The callback reaches the activity only through a WeakReference. If the activity has been
        // garbage collected, the response is dropped instead of applied.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, AttendanceExceptionClassDetailActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<AttendanceExceptionClassDetailActivity> wdetailActivity, String response) {
                AttendanceExceptionClassDetailActivity activity = null;
                if (wdetailActivity != null && wdetailActivity.get() != null) {
                    activity = wdetailActivity.get();
                }
                if (activity != null) {
                    CourseExceptionByMonthBean exceptionBean = new Gson().fromJson(response, CourseExceptionByMonthBean.class);
                    activity.updateAdapter(exceptionBean);

                }
            }

        }, map);

    }


    /**
     * Refills both lists from a response: first all types, then the first type's students, with
     * the first row checked so the selection and the student list agree. A null or empty
     * returnValue leaves both lists empty.
     */
    private void updateAdapter(CourseExceptionByMonthBean exceptionBean) {
        typeDatas.clear();
        List<CourseExceptionByMonthBean.ReturnValuebean> returnValue = exceptionBean.getReturnValue();

        typeDetailDatas.clear();
        if (returnValue != null) {
            typeDatas.addAll(returnValue);
        }
        if (typeDatas.size() > 0) {
            listView.setItemChecked(0, true);
            typeDetailDatas.addAll(typeDatas.get(0).getStudentCounts());
        }
        // Both adapters must be notified because both backing lists changed in place.
        mRecyclerAdapter.notifyDataSetChanged();
        mListViewAdapter.notifyDataSetChanged();

    }


    @Override
    protected void onDestroy() {
        // The popup is dismissed and released only if it is showing when the activity is
        // destroyed.
        if (datePopWindow != null && datePopWindow.isShowing()) {
            datePopWindow.dismiss();
            datePopWindow.onDestory();
            datePopWindow = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance_exception_class_detail;
    }

    @Override
    protected IPresent mPresenterCreate() {
        // No presenter: this screen builds and sends its requests itself.
        return null;
    }
}
