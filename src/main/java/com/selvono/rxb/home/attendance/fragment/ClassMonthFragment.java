/*
 * Shows a class's monthly attendance exceptions: a list of exception types with head counts, and
 * next to it the students under the selected type with their counts. initData takes the school
 * from saved user info and the class from the intent or the teacher's first class, builds both
 * adapters in initView, then calls getCountByTypeData, which sends school, class and month to the
 * server. The response reaches updateAdapter, which refills the typeDatas and typeDetailDatas
 * lists and selects the first type. Choosing a month or class in the popups reruns the request,
 * and tapping a student opens the detail screen for that month.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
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
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.TeacherSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.presidenthome.attendance.dayOrMonth;
import com.selvono.rxb.presidenthome.view.ClassPopWindow;
import com.selvono.rxb.presidenthome.view.DatePopWindow;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassMonthFragment extends XFragment {

    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.textAllResult)
    TextView textAllResult;
    @BindView(R.id.textClass)
    TextView textClass;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(com.quadanix.common.R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built on the first tap of textTime and reused after that; its confirm listener is the only
     * place that changes the month.
     */
    private DatePopWindow datePopWindow;
    private ClassPopWindow gradePopWindow;
    /**
     * Class sent with every request: the intent extra if present, else the teacher's first class,
     * and replaced when a class is chosen in the popup.
     */
    private String   classId;
    private String schoolId;
    /**
     * Selected month formatted with SIMPLE_MONTH_DAY_FORMAT; the request gets it with "-01"
     * appended, while the student detail screen gets it unchanged.
     */
    private String singleTimeStr;
    /**
     * Exception types from the last response, handed to the list adapter; refilled in place and
     * never reassigned.
     */
    private List<CourseExceptionByMonthBean.ReturnValuebean> typeDatas;
    /**
     * Students of the selected type, handed to the recycler adapter; refilled when a type is
     * tapped and on each response.
     */
    private ArrayList<CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean> typeDetailDatas;
    private MyListAdapter mListViewAdapter;
    private ClassMonthAdapter mExpandAdapter;
    /**
     * Teacher's classes from saved user info; its size decides whether the class popup may open.
     */
    private List<TeacherSclassVo> mGradeDatas;
    private MyBaseRecyclerAdapter<CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean> mRecyclerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_month;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTime.setText(DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(new Date()));
        textClass.setText("三年级12班");
        typeDetailDatas = new ArrayList<>();
        typeDatas = new ArrayList<>();
        mGradeDatas = new ArrayList<>();
        // Saved user info must be present here, because both schoolId and the class list are read
        // from it.
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        schoolId = userInfo.getSchoolId();
        mGradeDatas.addAll(userInfo.getTeacherSclassVos());
        // An intent classId takes priority, and the intent's className extra becomes the label.
        classId = context.getIntent().getStringExtra("classId");
        if (!TextUtils.isEmpty(classId)) {
            textClass.setText(context.getIntent().getStringExtra("className"));
        } else if (mGradeDatas.size() > 0){
            //默认取第一个班级
            TeacherSclassVo vo = mGradeDatas.get(0);
            classId = String.valueOf(vo.getClassId());
            textClass.setText(vo.getClassName());
        }
        singleTimeStr = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(new Date());
        textTime.setText(singleTimeStr);
        // initView runs before the first request so both adapters exist by the time updateAdapter
        // runs.
        initView();
        getCountByTypeData();
    }
    private void initView() {
        mListViewAdapter = new MyListAdapter<CourseExceptionByMonthBean.ReturnValuebean>(typeDatas,context) {
            @Override
            public void setText(CheckedTextView checkedTextView, CourseExceptionByMonthBean.ReturnValuebean returnValuebean) {
                // Each row shows the type name followed by its total in brackets, e.g. a total of
                // 3 gives name(3人).
                checkedTextView.setText(returnValuebean.getSubTypeName() + "(" + returnValuebean.getTotalNum() + "人)");
            }
        };
        listView.setAdapter(mListViewAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes typeDatas; the student list is cleared and refilled with that
                // type's students.
                typeDetailDatas.clear();
                typeDetailDatas.addAll(typeDatas.get(position).getStudentCounts());
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerView.hasFixedSize();
        recyclerView.setFitsSystemWindows(true);
        mRecyclerAdapter = new MyBaseRecyclerAdapter<CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean>(R.layout.item_check_class_month,typeDetailDatas) {
            @Override
            protected void convert(BaseViewHolder helper, CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean o) {
                // Each student row shows the name and the total count followed by 次.
                helper.setText(R.id.textName,o.getStudentName())
                        .setText(R.id.textTimes,o.getTotalTime() + "次");
            }
        };
        mRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes typeDetailDatas; the detail screen receives the current month
                // string, the student's name and id, and the ordinal of dayOrMonth.month.
                CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean studentCountsbean = typeDetailDatas.get(position);
                Router.newIntent(context)
                        .putString("singleTimeStr", singleTimeStr)
                        .putString("studentName",studentCountsbean.getStudentName())
                        .putInt("dayOrMonth", dayOrMonth.month.ordinal())
                        .putInt("studentId",studentCountsbean.getStudentId())
                        .to(StudentExceptionDetailActivity.class).launch();
            }
        });
        recyclerView.setAdapter(mRecyclerAdapter);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(new ColorDrawable(0xffe6e6e6));
        // Spaces the rows with a 1 dp divider drawn in the transparent colour.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context,1)
                , ContextCompat.getColor(context,R.color.transparent)));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    /**
     * Left empty; data is reloaded only by getCountByTypeData, called from initData and the two
     * popup listeners.
     */
    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    /**
     * Both popups are built on the first tap and reused, each sized to fill the space below the
     * view it drops from.
     */
    @OnClick({R.id.textTime, R.id.textClass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textTime:
                //时间
                if (datePopWindow == null) {
                    Rect frame = new Rect();
                    textTime.getGlobalVisibleRect(frame);
                    DisplayMetrics dm = textTime.getResources().getDisplayMetrics();
                    // With heightPixels 1920 and the anchor's bottom at 400, the popup is 1520 px
                    // tall.
                    int popHeight = dm.heightPixels - frame.bottom;
                    // Selectable dates run from the fixed start value up to the current date
                    // formatted with SIMPLE_DATE_FORMAT.
                    datePopWindow = new DatePopWindow(context, popHeight, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date()), new DatePopWindow.ConfimListener() {
                        @Override
                        public void confim(String data) {
                            try {
                                // The picked value is parsed with SIMPLE_DATE_FORMAT and
                                // reformatted as a month; on ParseException singleTimeStr keeps
                                // its previous value and the request still reruns with it.
                                singleTimeStr = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(data));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            textTime.setText(singleTimeStr);
                            getCountByTypeData();
                        }
                    });
                    datePopWindow.showMinute(false);
                    datePopWindow.setIsLoop(false);//是否循环滚动
                }
                datePopWindow.showAsDropDown(textTime);
                break;
            case R.id.textClass:
                // With zero or one class there is nothing to switch to, so a toast shows and no
                // popup is built.
                if (mGradeDatas.size() <= 1) {
                    ToastUtil.INSTANCE.showShort(context.getApplicationContext(),"没有可选择的班级");
                    return;
                }
                if (gradePopWindow == null) {
                    Rect frame = new Rect();
                    textClass.getGlobalVisibleRect(frame);
                    DisplayMetrics dm = textClass.getResources().getDisplayMetrics();
                    int popHeight = dm.heightPixels - frame.bottom;
                    gradePopWindow = new ClassPopWindow(context, popHeight, mGradeDatas, new ClassPopWindow.ConfimListener() {
                        @Override
                        public void confim(int position) {
                            // position indexes mGradeDatas, the list the popup was built with; the
                            // popup is dismissed only after the new class is stored and the
                            // request has started.
                            TeacherSclassVo teacherSclassVo = mGradeDatas.get(position);
                            classId = String.valueOf(teacherSclassVo.getClassId());
                            textClass.setText(teacherSclassVo.getClassName());
                            getCountByTypeData();
                            gradePopWindow.dismiss();
                        }
                    });
                }
                gradePopWindow.showAsDropDown(textClass);
                break;
        }
    }

    /**
     * 获取各项异常的数量
     */
    public void getCountByTypeData(){
        // The request is asynchronous, and the callback holds the fragment only through a
        // WeakReference, so a pending request does not keep it reachable.
        String url =  BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/getEachCourseExceptionCountByMonth";
        Map<String , String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        params.put("classId", classId);
        params.put("singleTimeStr", singleTimeStr + "-01");
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String,ClassMonthFragment>(new WeakReference<ClassMonthFragment>(this)) {
            @Override
            public void onResponse(WeakReference<ClassMonthFragment> fragmentWeakReference, String response) {
                // If the reference is null or its fragment has been collected, the response is
                // dropped.
                ClassMonthFragment fragment = null;
                if (fragmentWeakReference != null) {
                    fragment = fragmentWeakReference.get();
                }
                try {
                    if (fragment != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        // The body is read twice, once for status and once by Gson into the bean;
                        // only a status equal to the SUCCE ordinal updates the screen, and any
                        // other status or a JSONException leaves the lists as they were.
                        if (status == Constant.ResponseStatus.SUCCE.ordinal()) {
                            Gson gson = new Gson();
                            CourseExceptionByMonthBean session =  gson.fromJson(response, CourseExceptionByMonthBean.class);
                            fragment.updateAdapter(session);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },params);
    }

    /**
     * Both lists are cleared even when returnValue is null, so an empty response blanks the
     * screen; when types exist, row 0 is checked and its students are loaded, just as a tap on row
     * 0 would do.
     */
    private void updateAdapter(CourseExceptionByMonthBean exceptionBean) {
        typeDatas.clear();
        List<CourseExceptionByMonthBean.ReturnValuebean> returnValue = exceptionBean.getReturnValue();
        typeDetailDatas.clear();
        if (returnValue != null) {
            typeDatas.addAll(returnValue);
        }
        if(typeDatas.size()>0){
            listView.setItemChecked(0,true);
            typeDetailDatas.addAll(typeDatas.get(0).getStudentCounts());
        }
        // Both adapters are notified only after both lists have been refilled.
        mRecyclerAdapter.notifyDataSetChanged();
        mListViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The date popup is dismissed and released only while it is showing; the class popup is
        // dismissed whenever it has been built.
        if(datePopWindow != null && datePopWindow.isShowing()){
            datePopWindow.dismiss();
            datePopWindow.onDestory();
            datePopWindow = null;
        }
        if (gradePopWindow != null) {
            gradePopWindow.dismiss();
        }
        super.onDestroy();
    }
}
