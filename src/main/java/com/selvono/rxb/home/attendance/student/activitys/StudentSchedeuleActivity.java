/*
 * Shows a class timetable as a grid with a time column followed by five weekday columns. initData
 * reads the class id and name from the stored user info, ticks today's weekday header and sets up
 * the grid and its adapter. It then calls updateSchedeule, which requests the course list
 * asynchronously with that class id. On a successful reply dealSchedeule flattens each returned
 * row into six map cells and refreshes the adapter. The adapter's convert method picks what to
 * show from the cell's position modulo six, and dealSchedeule clears and refills the same mDatas
 * list the adapter was built over.
 */
package com.selvono.rxb.home.attendance.student.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.SchedeuleBeans;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.ParentSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.EumnDay;
import com.selvono.rxb.util.RecycleViewDivider;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.FullyGridLayoutManager;
import com.quadanix.common.R;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class StudentSchedeuleActivity extends XActivity {
    private String tag = StudentSchedeuleActivity.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.selvono.rxb.R.id.text_choice)
    TextView textChoice;
    @BindView(com.selvono.rxb.R.id.text_class)
    TextView textClass;
    @BindView(R.id.text_id)
    TextView text_id;
    @BindView(R.id.text_class_room)
    TextView textClassRoom;
    @BindView(com.selvono.rxb.R.id.text1)
    CheckedTextView text1;
    @BindView(com.selvono.rxb.R.id.text2)
    CheckedTextView text2;
    @BindView(com.selvono.rxb.R.id.text3)
    CheckedTextView text3;
    @BindView(com.selvono.rxb.R.id.text4)
    CheckedTextView text4;
    @BindView(com.selvono.rxb.R.id.text5)
    CheckedTextView text5;
    /**
     * 课表数据
     */
    private List<Map<String, String>> mDatas;
    /**
     * Cell i of the list sits in grid row i / 6 and column i % 6, where column 0 is the time cell
     * and columns 1 to 5 are course cells.
     */
    private MyBaseRecyclerAdapter<Map<String, String>> mAdapter;
    /**
     * 星期
     */
    private int mWay;
    private RecycleViewDivider divider;
    /**
     * Class id from the stored user info, sent as the classId request parameter; it stays null
     * when the user info or its class object is missing.
     */
    private String classId;


    @Override
    public void initData(Bundle savedInstanceState) {
        textChoice.setVisibility(View.GONE);
        text_id.setText("课程表");
        mDatas = new ArrayList<>();
        UserInfoReturnValue infoReturnValue = SharePareUtil.INSTANCE.getUserInfo(context);
        // Without user info or a class object, the class name is not shown, and the request is
        // still made with classId left null.
        if (infoReturnValue!=null){
            ParentSclassVo parentSclassVo = infoReturnValue.getSchoolClassVo();
            if (parentSclassVo!=null){
                classId = String.valueOf(parentSclassVo.getClassId());
                textClass.setText(parentSclassVo.getClassName());
            }
        }
        CheckedTextView[] dayView = new CheckedTextView[]{text1, text2, text3, text4, text5};
        Calendar calendar = Calendar.getInstance();
        // The weekday is taken in the fixed GMT+8 zone rather than the device zone, so near
        // midnight it can differ from the local day.
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
        calendar.setTimeZone(timeZone);
        /*这个值是从一开始的，如果周日返回的是1*/
        mWay = calendar.get(Calendar.DAY_OF_WEEK);
        // mWay - 1 turns Sunday into 0 and Saturday into 6 before it is passed to
        // EumnDay.getEumnDayType, whose text is appended to the classroom label.
        textClassRoom.append(EumnDay.getEumnDayType(mWay - 1));
        /*周一对应第一个，只标记周一到周五*/
        if (mWay >= 2 && (5 > (mWay - 2))) {
            dayView[mWay - 2].setChecked(true);
        }
        // The 6 passed here, the divider count and the % 6 in convert all match the six cells
        // dealSchedeule adds per row; changing one means changing all of them.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(context.getApplicationContext(), 6, 1, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFitsSystemWindows(true);
        recyclerView.setHasFixedSize(true);
        divider = new RecycleViewDivider(context.getApplicationContext(), LinearLayoutManager.VERTICAL, 3,
                getResources().getColor(com.selvono.rxb.R.color.divi_background));
        divider.setCount(6);
        recyclerView.addItemDecoration(divider);
        mAdapter = new MyBaseRecyclerAdapter<Map<String, String>>(com.selvono.rxb.R.layout.item_schedeule, mDatas) {
            @Override
            protected void convert(final BaseViewHolder holder, Map<String, String> item) {
                // The position is used only to find the cell's column; the cell's text comes from
                // item.
                final int mPosition = holder.getAdapterPosition();
                CheckedTextView courseTimes = holder.getView(com.selvono.rxb.R.id.radio2);
                CheckedTextView times = holder.getView(com.selvono.rxb.R.id.radio1);
                holder.getView(com.selvono.rxb.R.id.linear_root);
                String teacherName = "";
                String courseNameStr = "";
                /*每行六格：时间加周一到周五*/
                switch (mPosition % 6) {
                    //时间
                    case 0:
                        // In the time column the larger text (courseTimes, size 14) shows the
                        // row's course type name, and the smaller one (times, size 10) shows
                        // beginTime and endTime joined by a hyphen.
                        teacherName = item.get("className");
                        courseNameStr = item.get("beginTime")+"-"+item.get("endTime");
                        courseTimes.setTextSize(14);
                        times.setTextSize(10);
                        courseTimes.setBackgroundResource(com.selvono.rxb.R.color.c_5d93d3);
                        times.setBackgroundResource(com.selvono.rxb.R.color.c_5d93d3);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        // Course cells swap the sizes: times shows the course name at 14 and
                        // courseTimes shows the teacher name at 10, both on the course-cell
                        // background.
                        courseNameStr = item.get("courseName");
                        teacherName = item.get("tearchName");
                        courseTimes.setTextSize(10);
                        times.setTextSize(14);
                        courseTimes.setBackgroundResource(com.selvono.rxb.R.drawable.bg_schedeule_text);
                        times.setBackgroundResource(com.selvono.rxb.R.drawable.bg_schedeule_text);
                        break;
                }
                times.setText(courseNameStr);
                courseTimes.setText(teacherName);
            }
        };
        recyclerView.setAdapter(mAdapter);
        updateSchedeule();
    }

    private void updateSchedeule() {

        Map<String,String> params = new HashMap<>();
        params.put("classId",classId);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL+"api/courseInfos/myCourse", new OkHttpClientManager.ResultCallback<String,StudentSchedeuleActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<StudentSchedeuleActivity> reference, String response) {
                // The callback holds the activity only weakly, so a reply that arrives after the
                // activity is gone is dropped instead of touching its views.
                boolean isFinish = reference == null || reference.get() == null;
                StudentSchedeuleActivity outerWeak = isFinish ? null : reference.get();
                // Bodies containing "Error report" are skipped before parsing. Other bodies are
                // parsed as JSON, and only a status equal to the SUCCE ordinal updates the table.
                if (outerWeak != null&& !response.contains("Error report")) {
                    Gson gson = new Gson();
                    SchedeuleBeans schedeuleBeans = gson.fromJson(response, SchedeuleBeans.class);
                    if (schedeuleBeans.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        outerWeak.dealSchedeule(schedeuleBeans.getReturnValue());
                    }
                }
            }
        },params);
    }

    private void dealSchedeule(SchedeuleBeans.ReturnValuebean returnValue) {
        // Clearing first makes each reply replace the table rather than append to it.
        mDatas.clear();
        List<SchedeuleBeans.ReturnValuebean.AllListbean> allDatas = returnValue.getAllList();
        // Each bean yields six maps in order: the time cell, then course cells from the Mon, Sat,
        // Wed, Thru and Fri getters. Two beans therefore fill cells 0 to 11 as two grid rows.
        for (SchedeuleBeans.ReturnValuebean.AllListbean bean : allDatas) {
            Map<String, String> temp = new HashMap<>();
            try {
                // Parsing and formatting with the same formatter rewrites the server time in that
                // pattern. A ParseException keeps the server times unformatted in this time map.
                temp.put("beginTime",DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.parse(bean.getBeginTime())));
                temp.put("endTime",DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.parse(bean.getEndTime())));
                temp.put("className",bean.getCourseTypeName());
                mDatas.add(temp);
            } catch (ParseException e) {
                e.printStackTrace();
                // Both branches add exactly one time map, so every row stays six cells wide and
                // the columns do not shift.
                temp.put("beginTime",bean.getBeginTime());
                temp.put("endTime",bean.getEndTime());
                temp.put("className",bean.getCourseTypeName());
                mDatas.add(temp);
            }
            Map<String, String> temp1 = new HashMap<>();
            temp1.put("courseName",bean.getMonCourseName());
            temp1.put("tearchName",bean.getMonTeacherName());
            temp1.put("tearchId",String.valueOf(bean.getMonTeacherId()));
            mDatas.add(temp1);
            Map<String, String> temp2 = new HashMap<>();
            temp2.put("courseName",bean.getSatCourseName());
            temp2.put("tearchName",bean.getSatTeacherName());
            temp2.put("tearchId",String.valueOf(bean.getSatTeacherId()));
            mDatas.add(temp2);
            Map<String, String> temp3 = new HashMap<>();
            temp3.put("courseName",bean.getWedCourseName());
            temp3.put("tearchName",bean.getWedTeacherName());
            temp3.put("tearchId",String.valueOf(bean.getWedTeacherId()));
            mDatas.add(temp3);
            Map<String, String> temp4 = new HashMap<>();
            temp4.put("courseName",bean.getThruCourseName());
            temp4.put("tearchName",bean.getThruTeacherName());
            temp4.put("tearchId",String.valueOf(bean.getThruTeacherId()));
            mDatas.add(temp4);
            Map<String, String> temp5 = new HashMap<>();
            temp5.put("courseName",bean.getFriCourseName());
            temp5.put("tearchName",bean.getFriTeacherName());
            temp5.put("tearchId",String.valueOf(bean.getFriTeacherId()));
            mDatas.add(temp5);
        }
        // A full refresh is used because the whole list was rebuilt.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.fragment_student_achedeule;
    }

    @Override
    protected IPresent mPresenterCreate() {
        // No presenter is created; the activity issues its own request in updateSchedeule.
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @OnClick(R.id.left_icon)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                // The back icon closes the timetable screen.
                finish();
            default:
        }
    }
}
