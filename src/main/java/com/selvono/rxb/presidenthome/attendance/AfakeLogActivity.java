/*
 * initData takes the school from the saved user info, fixes the day to today, sets up the type
 * list and the student list, and then loads. Each load goes through startRefresh, which passes the
 * school, today's date, the current classId and the typed name to the presenter. The presenter
 * answers through loadSuccess or loadError. A result replaces the types and shows the first type's
 * students, and a tap on another type swaps in that type's students. A class picked in the picker
 * and the search both reload with the current filters.
 */
package com.selvono.rxb.presidenthome.attendance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.MyApplication;
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.MyListAdapter;
import com.selvono.rxb.home.attendance.bean.CourseExceptionByMonthBean;
import com.selvono.rxb.home.attendance.student.activitys.StudentExceptionDetailActivity;
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.presidenthome.SchoolBranchView;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.SoftKeyUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * The security office's leave and attendance log of the day (Home's leave entry for the security
 * role, SecurityAttendanceActivity): the school's attendance exceptions of today by type (leave is
 * one of them) with the students of the chosen type, narrowed by class (textGrade / textClass open
 * the class picker) and by a student's name (the search bar). A student opens their detail.
 */
public class AfakeLogActivity extends BaseMVPActivity<IViewInterface.AttendanceExceptionClassSearchIView, AttendanceExceptionClassSearchPresenter>
        implements IViewInterface.AttendanceExceptionClassSearchIView {

    /**
     * Identifies the class picker's reply in onActivityResult; a reply with any other request code
     * is ignored.
     */
    private static final int CLASS_REQUEST_CODE = 11;

    @Inject
    public AttendanceExceptionClassSearchPresenter mPresenter;

    /**
     * Filled only by loadSuccess; its positions are the ListView rows, which showStudents indexes.
     */
    private final List<CourseExceptionByMonthBean.ReturnValuebean> typeDatas = new ArrayList<>();
    /**
     * The students of the checked type; the recycler's click handler indexes this list by
     * position.
     */
    private final List<CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean> studentDatas = new ArrayList<>();
    private MyListAdapter<CourseExceptionByMonthBean.ReturnValuebean> typeAdapter;
    private MyBaseRecyclerAdapter<CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean> studentAdapter;
    private ListView listView;
    private EditText editSearch;
    private TextView textEmpty;
    private String schoolId;
    /**
     * An empty string means no class filter (the whole school); onActivityResult replaces it with
     * a picked class id.
     */
    private String classId = "";
    /**
     * Set once in initData, so a screen left open past midnight keeps asking for the day it was
     * opened on.
     */
    private String singleTimeStr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_afake_log;
    }

    @Override
    protected AttendanceExceptionClassSearchPresenter mPresenterCreate() {
        // Injection fills mPresenter, which is then returned; the field stays null until this
        // runs.
        DaggerDaggerCompcoent.builder().appCompcoent(((MyApplication) getApplication()).getAppCompcoent()).build().inject(this);
        return mPresenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.textId)).setText("请假记录");
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(getApplicationContext());
        // With no saved user, schoolId stays null and is passed on as null to both the presenter
        // and the picker.
        schoolId = userInfo == null ? null : userInfo.getSchoolId();
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
        ((TextView) findViewById(R.id.textTime)).setText(singleTimeStr);
        editSearch = findViewById(R.id.editSearch);
        textEmpty = findViewById(R.id.textEmpty);
        listView = findViewById(R.id.listView);
        typeAdapter = new MyListAdapter<CourseExceptionByMonthBean.ReturnValuebean>(typeDatas, this) {
            @Override
            public void setText(CheckedTextView textView, CourseExceptionByMonthBean.ReturnValuebean item) {
                // A type row reads as its name with its count, e.g. a type 请假 with a total of 3
                // shows "请假(3人)".
                textView.setText(item.getSubTypeName() + "(" + item.getTotalNum() + "人)");
            }
        };
        // Single choice lets showStudents mark the type whose students are currently listed.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(typeAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> showStudents(position));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        studentAdapter = new MyBaseRecyclerAdapter<CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean>(R.layout.item_check_class_month, studentDatas) {
            @Override
            protected void convert(BaseViewHolder holder, CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean item) {
                holder.setText(R.id.textName, item.getStudentName());
                holder.setText(R.id.textTimes, item.getTotalTime() + "次");
            }
        };
        // Opens the student's detail for the same day and with the same dayOrMonth.day value the
        // list was loaded with.
        studentAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean item = studentDatas.get(position);
            Router.newIntent(context)
                    .putString("singleTimeStr", singleTimeStr)
                    .putString("studentName", item.getStudentName())
                    .putInt("dayOrMonth", dayOrMonth.day.ordinal())
                    .putInt("studentId", item.getStudentId())
                    .to(StudentExceptionDetailActivity.class)
                    .launch();
        });
        recyclerView.setAdapter(studentAdapter);
        // The first load runs with no class filter and an empty name, since the search field is
        // still empty.
        startRefresh(true);
    }

    @Override
    protected void setListener() {
        // The keyboard's search key runs the same search as the search icon; any other action
        // falls back to the default handling.
        editSearch.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    /** The clicks that AfakeLogActivity_ViewBinding routes here. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.linearSearch) {
            // The search field appears only after the bar is tapped; it takes focus first so that
            // the keyboard attaches to it.
            editSearch.setVisibility(View.VISIBLE);
            editSearch.requestFocus();
            SoftKeyUtils.showSoftKeyboard(this, editSearch);
        } else if (id == R.id.imgSearch) {
            search();
        } else if (id == R.id.textGrade || id == R.id.textClass) {
            // Opens the class picker; its reply returns to onActivityResult under
            // CLASS_REQUEST_CODE.
            SchoolBranchView.Companion.startFromActivity(this, CLASS_REQUEST_CODE, 0, schoolId, false);
        }
    }

    private void search() {
        SoftKeyUtils.hideSoftKeyboard(this, editSearch);
        startRefresh(true);
    }

    /** Loads today's exceptions for the chosen class (all when none) and the name searched for. */
    @Override
    public void startRefresh(boolean isShowLoadingView) {
        // The name is trimmed, so spaces alone send an empty name; before the field exists the
        // name is empty too.
        String studentName = editSearch == null ? "" : editSearch.getText().toString().trim();
        mPresenter.loadClassDate(schoolId, dayOrMonth.day.ordinal(), studentName, "0", classId, singleTimeStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a missing intent leaves the filters and the
        // lists as they were.
        if (requestCode != CLASS_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The picked class arrives as a parcel under resultBranchClass; without it, only a grade
        // name comes back.
        PClassMoreReturnValue model = data.getParcelableExtra("resultBranchClass");
        TextView textGrade = findViewById(R.id.textGrade);
        TextView textClass = findViewById(R.id.textClass);
        if (model != null) {
            classId = String.valueOf(model.getClassId());
            textGrade.setText(model.getGradeName());
            textClass.setText(model.getClassName());
        } else {
            // Only a grade was picked: the log covers the whole school again.
            classId = "";
            textGrade.setText(data.getStringExtra("gradeName"));
            textClass.setText("全部班级");
        }
        startRefresh(true);
    }

    @Override
    public void loadSuccess(CourseExceptionByMonthBean result) {
        // Cleared before filling, so a null or empty reply shows the empty text and no rows left
        // over from the last load.
        typeDatas.clear();
        if (result != null && result.getReturnValue() != null) {
            typeDatas.addAll(result.getReturnValue());
        }
        typeAdapter.notifyDataSetChanged();
        textEmpty.setVisibility(typeDatas.isEmpty() ? View.VISIBLE : View.GONE);
        // After each load the first type is checked and its students are shown; -1 clears the
        // students when no type came back.
        showStudents(typeDatas.isEmpty() ? -1 : 0);
    }

    /** Shows the students of the type at position (none for -1) and checks that type. */
    private void showStudents(int position) {
        studentDatas.clear();
        if (position >= 0) {
            // Keeps the highlight in step when loadSuccess picks the type rather than a tap.
            listView.setItemChecked(position, true);
            List<CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean> students = typeDatas.get(position).getStudentCounts();
            if (students != null) {
                studentDatas.addAll(students);
            }
        }
        studentAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadError(String message) {
        // An empty message shows no toast, and the lists from the last load stay on screen.
        if (!TextUtils.isEmpty(message)) {
            ToToast(message);
        }
    }
}
