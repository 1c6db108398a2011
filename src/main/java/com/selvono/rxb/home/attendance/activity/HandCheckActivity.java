/*
 * Records an attendance entry by hand: the user picks a class, one or more students (from the
 * class roster or a name search), a time, a course period and an attendance type, and the choices
 * are posted as one form. The choices live in activity fields that the dialogs, the search list
 * and the network callbacks all write, and saveData reads them once the save button's checks pass.
 * On start the teacher's first class is preselected and the period and type lists are fetched;
 * when they arrive, MHandler picks the period covering the current time and the type named by a
 * fixed literal. Each network callback reaches the activity through a WeakReference and does
 * nothing once it is gone. Most dialogs are built on first tap and then reused.
 */
package com.selvono.rxb.home.attendance.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.attendance.bean.SchoolLeaveStudentBean;
import com.selvono.rxb.home.beans.AttendanceTypeBean;
import com.selvono.rxb.home.beans.StudentPicBean;
import com.selvono.rxb.home.beans.StudentPicModle;
import com.selvono.rxb.home.evaluation.bean.DateBean;
import com.selvono.rxb.home.evaluation.bean.search_student.ListVobean;
import com.selvono.rxb.home.evaluation.bean.search_student.ReturnValuebean;
import com.selvono.rxb.home.evaluation.bean.search_student.SearchStudentBean;
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.ParentSclassVo;
import com.selvono.rxb.login.TeacherSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.CustomDatePicker;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.DialogUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.SoftKeyUtils;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.FullyGridLayoutManager;
import com.selvono.rxb.view.QuitConfimDialog;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that needs no presenter: it calls the HTTP helper directly and implements the pull-load
 * listener only so the student search list can page.
 */
public class HandCheckActivity extends XActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.imageNeiHan)
    ImageView imageNeiHan;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textEdit)
    TextView textEdit;
    @BindView(R.id.textScore)
    TextView textScore;
    @BindView(R.id.textId)
    TextView textId;
    @BindView(R.id.textClass)
    TextView textClass;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.textDateStr)
    TextView textDateStr;
    @BindView(R.id.textDetail)
    TextView textDetail;
    @BindView(R.id.text_student)
    TextView text_student;
    @BindView(R.id.text_student_detail)
    TextView text_student_detail;

    // 搜索栏控件
    @BindView(R.id.relativeSearch)
    View relativeSearch;
    @BindView(R.id.textSearch)
    TextView textSearch;
    @BindView(R.id.ecyclerViewrLeft)
    PullLoadMoreRecyclerView recyclerSearchResult;
    @BindView(R.id.search_relative)
    View searchRelative;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.edit_search)
    EditText edit_search;

    /**
     * Position in mOffenseInfoDatas of the chosen attendance type, not a server id. It starts at
     * 0, so the first row shows as checked until MHandler or a tap moves it.
     */
    private int selectOffenseInfoId = 0;

    private String tag = HandCheckActivity.class.getSimpleName();
    private MyBaseRecyclerAdapter<DateBean.ReturnValuebean> mDateAdapter;
    private ArrayList<DateBean.ReturnValuebean> mDateDatas;
    private CustomDatePicker customDatePicker1;

    private AlertDialog mDateDialog;
    private MyBaseRecyclerAdapter<AttendanceTypeBean.ReturnValuebean> offenseInfodialogAdapter;
    private ArrayList<AttendanceTypeBean.ReturnValuebean> mOffenseInfoDatas = new ArrayList<>();

    /**
     * Row index in mDateDatas of the chosen period. It defaults to 0 and is set by MHandler from
     * the current time or by a tap in the period dialog.
     */
    private int checkedDatePosition;

    private String timeSetName;
    private String typeName;
    private String creator;
    private String offenseTimeStr;
    private String timeSetId;
    private String offenseDescription;
    private String typeCategory;
    private String classId;
    private String className;
    private String gradeId;
    private String gradeName;
    private String schoolId;
    private String schoolName;
    private String offenseId;
    private String subTypeName;
    private SimpleDateFormat sdf;
    /**
     * Holds either one student id or several ids joined with '@' (built in the student dialog),
     * and is sent as studentIdArr.
     */
    private String studentId;
    private AlertDialog mStudetnDialog;
    private MyBaseRecyclerAdapter<SchoolLeaveStudentBean.ReturnValuebean> personAdapter;
    /**
     * Roster of the current class, used by the student dialog. It is cleared whenever the class
     * changes, so the next time the dialog opens it fetches the new class's roster instead of
     * showing the old one.
     */
    private ArrayList<SchoolLeaveStudentBean.ReturnValuebean> studentDatas;
    private ListView personListView;
    private QuitConfimDialog quitConfimDialog;
    Dialog dialog;
    private View dialogView;
    private int checkedStudentPosition;
    private AlertDialog mOffenseInfoDialog;
    private AlertDialog classDialog;
    AlertDialog.Builder builder;
    String studentName;
    /**
     * Classes the teacher may pick from, copied from the stored user info; index 0 is the class
     * preselected on start.
     */
    private ArrayList<TeacherSclassVo> rightClassDatas;
    private int checkedClassPosition;
    /**
     * Class id text read from shared preferences and sent as the classIds filter of the name
     * search.
     */
    private String classIds;
    /**
     * Zero-based page of the name search. It goes up before each load-more and back down when a
     * page comes back empty, so the next request asks for the same page again.
     */
    private int searchPage = 0;
    private List<ListVobean> studentSearchDatas = new ArrayList<>();
    /**
     * Search row to show as checked; -1 means none, and initSearchViewVisiable resets it to that.
     */
    private int checkedSearchPosition = -1;
    private String searcheNameKey;
    private MyBaseRecyclerAdapter<ListVobean> recyclerSearchAdapter;
    private String score;
    /**
     * Profile data for the single chosen student, shown by detialDialog. Null when no student or
     * class has been picked since the last class change.
     */
    private StudentPicBean studentPicBean;
    /**
     * Created while the activity is constructed, so its messages are handled on that thread's
     * looper, the main thread, where the UI updates in handleMessage can run.
     */
    private MHandler mHandler = new MHandler(this);

    @OnClick(value = {R.id.ecyclerViewrLeft, R.id.textSearch, R.id.relativeClass, R.id.relativeSearch, R.id.search_relative,
                      R.id.imgBack, R.id.relativeDate, R.id.relativeDateStr, R.id.relativeDetail, R.id.relativeStudent,
                      R.id.textEdit, R.id.text_student_detail})
    public void onClick(View view) {
        // One handler for every clickable area bound by ButterKnife. It opens the pickers, toggles
        // the search panel, asks before leaving, and checks the form before saving.
        switch (view.getId()) {
            case R.id.text_student_detail:
                detialDialog();
                break;
            case R.id.relativeStudent:
                // A roster can only be fetched for a class, so the student picker refuses to open
                // until classId is set.
                if (TextUtils.isEmpty(classId)) {
                    showMessage("请选择班级");
                    return;
                }
                checkedStudentPosition = -1;
                // The dialog is built once. If no roster is cached, the fetch callback
                // (setStudentData) shows it; otherwise the cached roster, with its earlier check
                // marks, is shown at once.
                if (mStudetnDialog == null) {
                    initPersonDialogView();
                }
                if (studentDatas.size() == 0) {
                    loadStudentPersonDatas();
                } else {
                    mStudetnDialog.show();
                    dealDialog(mStudetnDialog);
                }
                break;
            case R.id.relativeClass://班级
                {
                    // Changing class clears the chosen students on confirm, so the single-student
                    // detail link is hidden as soon as the class picker opens.
                    text_student_detail.setVisibility(View.GONE);
                    if (classDialog == null) {
                        initClassDialog();
                    }
                    classDialog.show();
                    dealDialog(classDialog);
                    break;
                }
            case R.id.relativeDate://日期
                // The picker opens at the current minute, formatted with the same yyyy-MM-dd HH:mm
                // pattern it returns.
                customDatePicker1.show(sdf.format(new Date()));
                break;
            case R.id.relativeDateStr:
                if (mDateDialog == null) {
                    dateDialog();
                }
                // An empty list means the first fetch has not finished or returned nothing, so it
                // is requested again; setDateDialog will then fill the adapter that the open
                // dialog shows.
                if (mDateDatas.size() == 0) {
                    loadDateData();
                } else {
                    mDateAdapter.notifyDataSetChanged();
                }
                mDateDialog.show();
                break;
            case R.id.relativeDetail://考勤情况
                {
                    if (mOffenseInfoDialog == null) {
                        offenseInfoCustomDialog();
                    }
                    // With no types cached a fetch is started, and setOffenseInfoData refreshes
                    // the adapter when it lands. On the very first tap offenseInfoCustomDialog has
                    // already shown the dialog.
                    if (mOffenseInfoDatas.size() == 0) {
                        loadOffenseInfoData();
                    } else {
                        showDialog(mOffenseInfoDialog);
                    }
                    if (offenseInfodialogAdapter != null) {
                        offenseInfodialogAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            case R.id.relativeSearch:
                initSearchViewVisiable();
                break;
            case R.id.textSearch:
                {
                    // Closes the search: drops the results, hides the panel and keyboard, and
                    // disables this button until the search field is touched again.
                    studentSearchDatas.clear();
                    recyclerSearchAdapter.notifyDataSetChanged();
                    searchRelative.setVisibility(View.GONE);
                    textSearch.setEnabled(false);
                    SoftKeyUtils.hideSoftKeyboard(context, textSearch);
                    break;
                }
            case R.id.ecyclerViewrLeft:
                {
                    // Tapping the result list area hides both the list and the panel, but keeps
                    // the results in studentSearchDatas.
                    recyclerSearchResult.setVisibility(View.GONE);
                    searchRelative.setVisibility(View.GONE);
                    textSearch.setEnabled(false);
                    break;
                }
            case R.id.search_relative:
                {
                    textSearch.setEnabled(false);
                    searchRelative.setVisibility(View.GONE);
                    break;
                }
            case R.id.imgBack:{
                // Back navigation goes through the same confirm dialog as the system back key, so
                // unsaved input is not dropped without asking.
                quitConfimDialog.Show();
                break;}
            case R.id.textEdit://提交
                {
                    // Checks run in form order and only the first missing choice is reported. The
                    // time is not checked: it is set on start when the teacher has a class, and by
                    // the picker.
                    if (TextUtils.isEmpty(classId)) {
                        showMessage("请选择班级");
                    } else if (TextUtils.isEmpty(studentId)) {
                        showMessage("请选择学生");
                    } else if (TextUtils.isEmpty(timeSetId)) {
                        showMessage("请选择时间段");
                    } else if (TextUtils.isEmpty(timeSetName)) {
                        showMessage("请选择时间段");
                    } else if (TextUtils.isEmpty(subTypeName)) {
                        showMessage("请选择考勤选项");
                    } else {
                        saveData();
                    }
                    break;
                }
            default:
                break;
        }
    }

    private void saveData() {
        // Builds the form from the fields that the pickers and MHandler filled. studentIdArr may
        // hold several ids joined with '@', and typeCategory carries the bonus/malus id of the
        // chosen type.
        HashMap<String, String> map = new HashMap<>();
        map.put("creator", creator);
        // The picker and sdf give minutes only (HH:mm), so seconds are appended: a picked 08:30 is
        // sent as 08:30:00.
        map.put("offenseTimeStr", offenseTimeStr + ":00");
        map.put("offenseDescription", offenseDescription);
        map.put("timeSetId", timeSetId);
        map.put("timeSetName", timeSetName);
        map.put("classId", classId);
        map.put("className", className);
        map.put("gradeId", gradeId);
        map.put("gradeName", gradeName);
        map.put("schoolId", schoolId);
        map.put("schoolName", schoolName);
        map.put("studentIdArr", studentId);
        map.put("offenseId", offenseId);
        map.put("subTypeName", subTypeName);
        map.put("typeName", typeName);
        map.put("typeCategory", typeCategory);
        map.put("score", score);
        String url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/addByHand";
        // On success the activity shows a message and finishes; the WeakReference is checked
        // before each call because the user may already have left.
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String, HandCheckActivity>(new WeakReference<>(this)){
            @Override
            public void onResponse(WeakReference<HandCheckActivity> handCheckActivity, String response) {
                super.onResponse(handCheckActivity, response);
                try {
                    JSONObject object = new JSONObject(response);
                    // The request counts as saved only when the status equals the SUCCE ordinal.
                    // Any other status, or a body that is not JSON, leaves the screen open and
                    // shows a failure message.
                    if (object.has("status") && (object.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal())) {
                        BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                        if (handCheckActivity != null && handCheckActivity.get() != null) handCheckActivity.get().showMessage("保存成功");
                        if (handCheckActivity != null && handCheckActivity.get() != null) handCheckActivity.get().finish();
                    } else if (handCheckActivity != null && handCheckActivity.get() != null) {
                        handCheckActivity.get().showMessage("保存失败");
                    }
                } catch (JSONException e) {
                    if (handCheckActivity != null && handCheckActivity.get() != null) handCheckActivity.get().showMessage("保存失败");

                }
            }
        }, map);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the shared title bar to the entry title with a save action on the right.
        textId.setText("录入考勤");
        textEdit.setTextColor(getResources().getColor(R.color.d_background));
        textEdit.setVisibility(View.VISIBLE);
        textEdit.setText("保存");
        // nextInt(7) returns 0 to 6, so each of the seven header images in the array can be
        // chosen.
        imageNeiHan.setImageResource(new int[]{R.drawable.mingyanmingjuone, R.drawable.mingyanmingjutwo, R.drawable.mingyanmingjuthree, R.drawable.mingyanmingjufour, R.drawable.mingyanmingjufive, R.drawable.mingyanmingjueight, R.drawable.mingyanmingjuseven}[new Random().nextInt(7)]);

        // Creator, school and a fallback grade come from the stored login; the grade is replaced
        // below when the teacher has at least one class.
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        creator = userInfo.getUserName(); // 创建者

        schoolId = userInfo.getSchoolId() + ""; ///学校 id
        ParentSclassVo schoolClassVo = userInfo.getSchoolClassVo();
        if (schoolClassVo != null) {
            gradeId = schoolClassVo.getGradeId(); //年级id
            gradeName = schoolClassVo.getGradeName();
        }
        schoolName = userInfo.getSchoolName(); ///学校 name
        // When the user info carries no school name, the name from the class record is used, if
        // that record exists.
        if (TextUtils.isEmpty(schoolName)) {
            if (schoolClassVo != null) {
                schoolName = schoolClassVo.getSchoolName();
            }
        }

        mDateDatas = new ArrayList<>();
        studentDatas = new ArrayList<>();
        quitConfimDialog = new QuitConfimDialog(context);
        quitConfimDialog.setContent("确认要退出编辑吗?");
        rightClassDatas = new ArrayList<>();
        // These must run before the preselection below: initDatePicker creates sdf, which formats
        // offenseTimeStr, and initSearchViews creates the search adapter that the listeners
        // refresh.
        rightClassDatas.addAll(userInfo.getTeacherSclassVos());
        builder = new AlertDialog.Builder(this);
        initSearchViews();
        initDatePicker();
        // With at least one class, the first one is preselected, the time starts at the current
        // minute, and both lists are fetched so MHandler can preselect a period and a type. With
        // no classes, nothing is preselected and the lists are loaded when their dialogs are
        // opened.
        if (!rightClassDatas.isEmpty()) {
            TeacherSclassVo schoolClassVo1 = rightClassDatas.get(0);
            textClass.setText(schoolClassVo1.getClassName());
            classId = String.valueOf(schoolClassVo1.getClassId());
            className = schoolClassVo1.getClassName();
            gradeId = String.valueOf(schoolClassVo1.getGradeId());
            gradeName = schoolClassVo1.getGradeName();
            offenseTimeStr = sdf.format(new Date());
            textDate.setText(offenseTimeStr);

            loadDateData();
            loadOffenseInfoData();
        }
    }

    /**
     * 搜索学生相关
     */
    private void initSearchViews() {
        // The search is limited to the class ids stored in preferences and to the school id, both
        // sent with every page.
        classIds = SharePareUtil.INSTANCE.getClassId(getApplicationContext());
        initRecyclerSearchResult();

        // Touching the field reopens an empty result panel and resets paging. Returning false lets
        // the EditText still take focus and place the cursor.
        edit_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                initSearchViewVisiable();
                return false;
            }
        });
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text, including the setText("") after a result is picked, resets
                // the panel the same way a touch does.
                if(s.length()==0){
                    initSearchViewVisiable();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. The page number is not reset
                // here but by initSearchViewVisiable, which touching or clearing the field
                // triggers. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    studentSearchDatas.clear();
                    recyclerSearchAdapter.notifyDataSetChanged();
                    searcheNameKey = edit_search.getText().toString();
                    searchRelative.setVisibility(View.VISIBLE);
                    loadSearchStudentData(searcheNameKey);
                    SoftKeyUtils.hideSoftKeyboard(context, v);
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerSearchResult() {
        // The list pages by load-more only: pull-to-refresh is off, and this activity's onLoadMore
        // asks for the next page.
        recyclerSearchResult.setHasMore(true);
        recyclerSearchResult.setLinearLayout();
        recyclerSearchResult.setOnPullLoadMoreListener(this);
        recyclerSearchResult.setFooterViewText("loading");
        recyclerSearchResult.setPullRefreshEnable(false);
        recyclerSearchResult.getRecyclerView().setHasFixedSize(true);
        recyclerSearchResult.getRecyclerView().setFitsSystemWindows(false);
        recyclerSearchAdapter = new MyBaseRecyclerAdapter<ListVobean>(R.layout.item_search_type, studentSearchDatas) {
            @Override
            protected void convert(BaseViewHolder h, ListVobean item) {
                // Each row shows student, grade and class run together, and is checked only when
                // its position equals checkedSearchPosition.
                h.setText(R.id.radio2, item.getStudentName() + item.getGradeName() + item.getClassName());
                h.setChecked(R.id.radio2, checkedSearchPosition == h.getAdapterPosition());
            }
        };
        recyclerSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterItem, View view, int position) {
                // Picking a result selects one student and also switches the class to that
                // student's class. The roster cache is cleared so the student dialog refetches for
                // the new class, and the profile is fetched for the detail link.
                ListVobean schoolStudentsBean = studentSearchDatas.get(position);
                text_student.setText(schoolStudentsBean.getStudentName());
                textClass.setText(schoolStudentsBean.getClassName());
                edit_search.setText("");
                classId = String.valueOf(schoolStudentsBean.getClassId());
                studentDatas.clear();
                studentId = String.valueOf(schoolStudentsBean.getStudentId());
                className = schoolStudentsBean.getClassName();
                gradeId = String.valueOf(schoolStudentsBean.getGradeId());
                gradeName = schoolStudentsBean.getGradeName();
                studentName = schoolStudentsBean.getStudentName();
                loadPic();
                textSearch.setEnabled(false);
                searchRelative.setVisibility(View.GONE);
                text_student_detail.setVisibility(View.VISIBLE);
            }
        });
        recyclerSearchResult.setAdapter(recyclerSearchAdapter);
    }


    private void initSearchViewVisiable() {
        // Shows the panel with no results and no checked row, and resets the page to 0 so the next
        // search starts from the first page.
        searchRelative.setVisibility(View.VISIBLE);
        textSearch.setEnabled(true);
        studentSearchDatas.clear();
        checkedSearchPosition = -1;//初始化
        recyclerSearchAdapter.notifyDataSetChanged();

        searchPage = 0;
        textEmpty.setVisibility(View.GONE);
    }

    private void loadSearchStudentData(final String nameKey) {
        HashMap<String,String> map = new HashMap<>();
        // A page count pushed below zero by repeated empty replies is reset to 0 and the list
        // cleared, so the request never asks for a negative page.
        if (searchPage < 0) {   //安全检测
            searchPage = 0;
            studentSearchDatas.clear();
            recyclerSearchAdapter.notifyDataSetChanged();
        }
        map.put("classIds", classIds);
        map.put("schoolId", schoolId);
        map.put("name", nameKey);
        map.put("page", String.valueOf(searchPage));
        String url = BaseConstant.MESSAGE_URL + "api/students/studentList";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String, HandCheckActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<HandCheckActivity> wtypeActivity, String response) {
                HandCheckActivity typeActivity =null;
                if (wtypeActivity != null&&wtypeActivity.get() != null) typeActivity = wtypeActivity.get();
                if (typeActivity != null) {
                    typeActivity.recyclerSearchResult.setPullLoadMoreCompleted();
                    // The response is parsed without checking status. A null return value undoes
                    // the page step, so a later load-more asks for the same page again.
                    SearchStudentBean searchStudentBean = new Gson().fromJson(response, SearchStudentBean.class);
                    if (null != searchStudentBean.getReturnValue()) {
                        typeActivity.updateSearchStudentResult(searchStudentBean.getReturnValue());
                    } else {
                        typeActivity.searchPage--;
                    }
                }
            }
        }, map);
    }

    private void updateSearchStudentResult(ReturnValuebean returnValue) {
        // Non-empty pages are appended. While fewer than 15 rows are shown the next page is loaded
        // at once: a first page of 10 rows leads to page 1, and if page 1 is empty searchPage
        // drops back to 0 and loading stops.
        if (null != returnValue && null != returnValue.getListVo() && !returnValue.getListVo().isEmpty()) {
            studentSearchDatas.addAll(returnValue.getListVo());
            recyclerSearchAdapter.notifyDataSetChanged();
            // 不足一屏时继续加载下一页
            if (studentSearchDatas.size() < 15) {
                onLoadMore();
            }
        } else {
            searchPage--;
        }
        // Either the list or the empty-state text is visible, never both, based on the total rows
        // gathered so far.
        if (studentSearchDatas.size() > 0) {
            recyclerSearchResult.setVisibility(View.VISIBLE);
            textEmpty.setVisibility(View.GONE);
        } else {
            recyclerSearchResult.setVisibility(View.GONE);
            textEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void loadPic() {
        // Any earlier profile is replaced by an empty one before the request, so the detail dialog
        // shows blank fields rather than the previous student while the new data loads.
        if (studentPicBean != null) {
            studentPicBean.setReturnValue(new StudentPicBean.ReturnValuebean());
        }
        StudentPicModle.loadPic(studentId, new OkHttpClientManager.ResultCallback<String, HandCheckActivity>(new WeakReference<>(this)){
            @Override
            public void onResponse(WeakReference<HandCheckActivity> handCheckActivity, String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a reply whose status equals the SUCCE ordinal replaces the profile;
                    // other replies leave the emptied one in place.
                    if (object.has("status") && (object.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal())) {
                        if (handCheckActivity != null && handCheckActivity.get() != null) handCheckActivity.get().studentPicBean = new Gson().fromJson(response, StudentPicBean.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void detialDialog() {
        // Builds a fresh detail view on each call and reuses the shared builder field. With no
        // profile loaded, the view keeps its layout defaults.
        View view = this.getLayoutInflater().inflate(R.layout.dialog_punish_detail, null);
        ImageView imagePic = (ImageView) view.findViewById(R.id.image_pic);
        TextView textStudentName = (TextView) view.findViewById(R.id.text_student_name);
        TextView textHeadTeacher = (TextView) view.findViewById(R.id.text_head_teacher);
        TextView textClassName = (TextView) view.findViewById(R.id.text_class);
        // Glide shows the default avatar while loading and when the load fails, and caches the
        // image on disk.
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.nim_avatar_default).error(R.drawable.nim_avatar_default).diskCacheStrategy(DiskCacheStrategy.ALL);
        if (studentPicBean != null) {
            StudentPicBean.ReturnValuebean returnValue = studentPicBean.getReturnValue();
            if (returnValue != null) {
                Glide.with(context.getApplicationContext()).load(returnValue.getHeadImageUrl()).apply(requestOptions).into(imagePic);
                textStudentName.setText(returnValue.getStudentName());
                textHeadTeacher.setText(returnValue.getHeadTeacherName());
                textClassName.setText(returnValue.getClassName());
            }
        }
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dealDialog(dialog);
    }

    /**
     * Shows the dialog, then widens its window to 80% of the screen width and applies the rounded
     * background. Tapping outside closes it.
     */
    private void showDialog(AlertDialog dialog) {
        dialog.show();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeiget = dm.heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (screenWidth * 0.8);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);//设置背景色
    }


    public void dateDialog() {
        // Each period row shows its course type name and is checked when its position equals
        // checkedDatePosition.
        mDateAdapter = new MyBaseRecyclerAdapter<DateBean.ReturnValuebean>(R.layout.item_dialog_type,mDateDatas) {
            @Override
            protected void convert(BaseViewHolder helper, DateBean.ReturnValuebean item) {
                helper.setText(R.id.radio2, item.getCourseTypeName());
                helper.setChecked(R.id.radio2, checkedDatePosition==helper.getAdapterPosition());
            }
        };
        mDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterItem, View view, int position) {
                // The old and new rows are both redrawn so that only one radio button stays
                // checked.
                int preposition = checkedDatePosition;
                checkedDatePosition = position;
                mDateAdapter.notifyItemChanged(preposition);
                mDateAdapter.notifyItemChanged(checkedDatePosition);
            }
        });
        mDateDialog = new DialogUtil<DateBean.ReturnValuebean>(context).initClassDialog(2, mDateDatas, mDateAdapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming copies the checked period's name and id into the form. An
                // out-of-range index, such as 0 with an empty list, leaves the earlier choice and
                // just closes.
                if (checkedDatePosition >=0&&checkedDatePosition<mDateDatas.size()) {
                    DateBean.ReturnValuebean DateBean = mDateDatas.get(checkedDatePosition);
                    timeSetName = DateBean.getCourseTypeName();
                    textDateStr.setText(timeSetName);
                    timeSetId = String.valueOf(DateBean.getId());
                }
                mDateDialog.dismiss();
            }

        });
    }

    private void initClassDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View viewDialog = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.dialog_sendmessage_class, null);
        viewDialog.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (classDialog != null) {
                    classDialog.dismiss();
                }
            }
        });
        viewDialog.findViewById(R.id.text_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming a class always clears the students, their ids and the profile,
                // because those belong to the previous class. This happens even when the same
                // class is picked again.
                studentDatas.clear();
                text_student.setText("");
                studentId="";
                studentPicBean=null;
                // checkedClassPosition is 0 the first time, so the first class shows as checked;
                // after each confirm it is -1, so a confirm with no tap keeps the current class.
                if (checkedClassPosition >=0&&checkedClassPosition<rightClassDatas.size()) {
                    TeacherSclassVo schoolClassVo = rightClassDatas.get(checkedClassPosition);
                    textClass.setText(schoolClassVo.getClassName());
                    classId = String.valueOf(schoolClassVo.getClassId());
                    gradeId = schoolClassVo.getGradeId();
                    gradeName = schoolClassVo.getGradeName();
                    className = schoolClassVo.getClassName();
                }
                checkedClassPosition =-1;
                if (classDialog != null) {
                    classDialog.dismiss();
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) viewDialog.findViewById(R.id.ecyclerViewrRight);
        // Classes are laid out two per row in a vertical grid.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(context.getApplicationContext(), 2, GridLayoutManager.VERTICAL, false));

        final MyBaseRecyclerAdapter<TeacherSclassVo> rightAdapter = new MyBaseRecyclerAdapter<TeacherSclassVo>(R.layout.item_dialog_type,rightClassDatas) {
            @Override
            protected void convert(final BaseViewHolder helper, TeacherSclassVo item) {
                helper.setText(R.id.radio2, item.getClassName());
                helper.setChecked(R.id.radio2, checkedClassPosition==helper.getPosition());
            }
        };
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterItem, View view, int position) {
                int preposition = checkedClassPosition;
                // Tapping the row that is already checked does nothing, so a class cannot be
                // unchecked by tapping it.
                if (checkedClassPosition!=position) {
                    checkedClassPosition=position;
                    adapterItem.notifyItemChanged(preposition);
                    adapterItem.notifyItemChanged(position);
                }
            }
        });
        recyclerView.setAdapter(rightAdapter);
        rightAdapter.notifyDataSetChanged();
        classDialog = builder.setView(viewDialog).create();
        // Touches outside do not close this dialog; it closes only through its cancel and confirm
        // buttons.
        classDialog.setCanceledOnTouchOutside(false);
        classDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);//设置背景色
    }

    /**
     * Sets the dialog's window to 80% of the display width with the shared rounded background.
     * Callers invoke it right after show().
     */
    private void dealDialog(AlertDialog dialog) {
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);//设置背景色
    }

    private void loadDateData() {
        // Fetches the school's course periods. A reply that is not JSON or has another status is
        // ignored without a message.
        String url = BaseConstant.MESSAGE_URL + "api/courseInfos/myCourseType";
        HashMap<String,String> map = new HashMap<>();
        map.put("schoolId", schoolId);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, HandCheckActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<HandCheckActivity> handCheckActivity, String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("status") && (object.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal())) {
                        DateBean DateBean = new Gson().fromJson(response, DateBean.class);
                        if (handCheckActivity != null && handCheckActivity.get() != null) handCheckActivity.get().setDateDialog(DateBean.getReturnValue());
                    }
                } catch (JSONException e) {

                }
            }
        }, map);
    }

    /**
     * A null or empty reply still clears the list. The handler message is sent either way, and
     * with no rows it changes nothing.
     */
    private void setDateDialog(List<DateBean.ReturnValuebean> dateBean) {
        mDateDatas.clear();
        if (dateBean != null && dateBean.size() > 0) {
            mDateDatas.addAll(dateBean);
        }
        mHandler.sendEmptyMessage(MHandler.KaoQinTimeType);
    }

    private void loadStudentPersonDatas() {
        // Fetches the roster of the current classId. Failure status and unparsable replies show a
        // short toast instead of the dialog.
        String url = BaseConstant.MESSAGE_URL + "api/schoolLeave/studentlist";
        HashMap<String,String> map = new HashMap<>();
        map.put("classId", classId);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, HandCheckActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<HandCheckActivity> handCheckActivity, String response) {
                HandCheckActivity typeActivity = null;
                if (handCheckActivity != null && handCheckActivity.get() != null) typeActivity = handCheckActivity.get();
                if (typeActivity != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response);
                        // Here the status is compared as text with the ordinal written as a
                        // string, so the numeric reply 0 and the text "0" both match.
                        if (jsonObject.getString("status").equals(Constant.ResponseStatus.SUCCE.ordinal()+"")) {
                            Gson gson = new Gson();
                            SchoolLeaveStudentBean studentBean = gson.fromJson(response, SchoolLeaveStudentBean.class);
                            if (studentBean.getReturnValue() != null) {
                                typeActivity.setStudentData(studentBean.getReturnValue());
                            }
                        } else ToastUtil.INSTANCE.showShort(typeActivity.getApplicationContext(),"数据请求失败");
                    } catch (JSONException e) {
                        ToastUtil.INSTANCE.showShort(typeActivity.getApplicationContext(),"数据请求失败");
                        e.printStackTrace();
                    }
                }
            }
        }, map);
    }

    /**
     * Replaces the cached roster and then opens the student dialog, which is why the click handler
     * opens it directly only when a roster is already cached.
     */
    private void setStudentData(List<SchoolLeaveStudentBean.ReturnValuebean> tempData) {
        studentDatas.clear();
        if (tempData.size() > 0) {
            studentDatas.addAll(tempData);
        }
        this.personAdapter.notifyDataSetChanged();
        mStudetnDialog.show();
        dealDialog(mStudetnDialog);
    }

    private void initPersonDialogView() {
        personAdapter = new MyBaseRecyclerAdapter<SchoolLeaveStudentBean.ReturnValuebean>(R.layout.item_dialog_conten,studentDatas) {
            @Override
            protected void convert(final BaseViewHolder helper, SchoolLeaveStudentBean.ReturnValuebean item) {
                // Each row shows a check box bound to the student's own isChecked flag, so
                // selections persist in studentDatas across openings until the roster is cleared.
                helper.setText(R.id.check, item.getStudentName());
                helper.setChecked(R.id.check, item.isChecked);
            }
        };
        personAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterItem, View view, int position) {
                studentDatas.get(position).isChecked=!studentDatas.get(position).isChecked;
                adapterItem.notifyItemChanged(position);
            }
        });
        // On confirm every checked student is joined into studentId and studentName. Ids 5 and 9
        // with names A and B build "@5@9" and ",A,B", and dropping the first separator gives "5@9"
        // and "A,B".
        mStudetnDialog = new DialogUtil<SchoolLeaveStudentBean.ReturnValuebean>(context).initClassDialog(2, studentDatas, personAdapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                studentId="";
                studentName="";
                for (SchoolLeaveStudentBean.ReturnValuebean status : studentDatas) {
                    if (status.isChecked) {
                        studentId+="@"+status.getId();
                        studentName+=","+status.getStudentName();
                    }
                }
                studentId=studentId.replaceFirst("@","");//因为是多选。所以可以没有学生
                studentName=studentName.replaceFirst(",", "");//因为是多选。所以可以没有学生
                text_student.setText(studentName);
                // The detail link and profile fetch apply only to exactly one student; none or
                // several ('@' present) hides the link.
                if(studentId.contains("@")||TextUtils.isEmpty(studentId)){
                    text_student_detail.setVisibility(View.GONE);
                }else{
                    text_student_detail.setVisibility(View.VISIBLE);
                    loadPic();
                }
                mStudetnDialog.dismiss();
            }
        });
    }

    private void loadOffenseInfoData() {
        // Fetches the school's attendance types. On the SUCCE status setOffenseInfoData fills the
        // list, and any other reply is dropped.
        String url = BaseConstant.MESSAGE_URL + "api/offenseInfo/getOffenseInfoByBonusOrMalusId";
        HashMap<String,String> map = new HashMap<>();
        map.put("schoolId", schoolId);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, HandCheckActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<HandCheckActivity> handCheckActivity, String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    if ((Constant.ResponseStatus.SUCCE.ordinal()+"").equals(jsonObject.getString("status"))) {
                        AttendanceTypeBean offenseInfoBean = new Gson().fromJson(response, AttendanceTypeBean.class);
                        if (handCheckActivity != null && handCheckActivity.get() != null) handCheckActivity.get().setOffenseInfoData(offenseInfoBean.getReturnValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, map);
    }

    /**
     * Only a non-empty list triggers MHandler's default type selection. The adapter is refreshed
     * in both cases so an open dialog shows the new rows.
     */
    private void setOffenseInfoData(List<AttendanceTypeBean.ReturnValuebean> InfoList) {
        mOffenseInfoDatas.clear();
        if (InfoList.size() > 0) {
            mOffenseInfoDatas.addAll(InfoList);
            mHandler.sendEmptyMessage(MHandler.KaoQinType);
        }
        if (offenseInfodialogAdapter != null) {
            offenseInfodialogAdapter.notifyDataSetChanged();
        }
    }

    private void offenseInfoCustomDialog() {
        // Rows show the type's sub-type name, checked when the position equals
        // selectOffenseInfoId.
        offenseInfodialogAdapter = new MyBaseRecyclerAdapter<AttendanceTypeBean.ReturnValuebean>(R.layout.item_dialog_type, mOffenseInfoDatas) {
            @Override
            protected void convert(BaseViewHolder helper, AttendanceTypeBean.ReturnValuebean item) {
                helper.setText(R.id.radio2, item.getSubTypeName());
                helper.setChecked(R.id.radio2,selectOffenseInfoId ==helper.getPosition());
            }
        };
        offenseInfodialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterItem, View view, int position) {
                // The old row is redrawn only when the choice moves, and the chosen row is redrawn
                // every time.
                int preposition = selectOffenseInfoId;
                if (selectOffenseInfoId !=position) {
                    selectOffenseInfoId =position;
                    adapterItem.notifyItemChanged(preposition);
                }
                adapterItem.notifyItemChanged(selectOffenseInfoId);
            }
        });
        mOffenseInfoDialog = new DialogUtil(context).initClassDialog(2, mOffenseInfoDatas, offenseInfodialogAdapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming copies the chosen type's name, ids, category and score into the form
                // and labels. If the index falls outside the list, nothing is copied.
                if(selectOffenseInfoId >=0&&selectOffenseInfoId <mOffenseInfoDatas.size()){//防止下标越界
                    AttendanceTypeBean.ReturnValuebean returnValuebean = mOffenseInfoDatas.get(selectOffenseInfoId);
                    subTypeName = returnValuebean.getSubTypeName();
                    offenseId = String.valueOf(returnValuebean.getOffenseId());
                    typeName = returnValuebean.getTypeName();
                    typeCategory = String.valueOf(returnValuebean.getBonusMalusId());
                    textDetail.setText(subTypeName);
                    score = returnValuebean.getScore();
                    textScore.setText(score);
                }
                mOffenseInfoDialog.dismiss();
            }
        });
        // The dialog is shown as soon as it is built, so the first tap on the attendance row opens
        // it even before the types arrive.
        showDialog(mOffenseInfoDialog);
    }

    /**
     * Applies default choices after a list fetch. It holds the activity weakly, and a message
     * arriving after the activity is gone does nothing.
     */
    static class MHandler extends Handler {
        private final WeakReference<HandCheckActivity> weakActivity;
        /**
         * Message codes: KaoQinType selects the default attendance type, and KaoQinTimeType
         * selects the period for the current time.
         */
        public static final int KaoQinType = 2;
        public static final int KaoQinTimeType = 3;
        public MHandler(HandCheckActivity handCheckActivity) {
            weakActivity = new WeakReference<>(handCheckActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HandCheckActivity activity = weakActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case KaoQinType:
                        // 默认选中“迟到”
                        for (int i = 0; i < activity.mOffenseInfoDatas.size(); i++) {
                            AttendanceTypeBean.ReturnValuebean offenseInfo = activity.mOffenseInfoDatas.get(i);
                            if ("迟到".equals(offenseInfo.getSubTypeName())) {
                                activity.selectOffenseInfoId =i;
                                activity.subTypeName = offenseInfo.getSubTypeName();
                                activity.offenseId = String.valueOf(offenseInfo.getOffenseId());
                                activity.typeName = offenseInfo.getTypeName();
                                activity.typeCategory = String.valueOf(offenseInfo.getBonusMalusId());
                                activity.textDetail.setText(activity.subTypeName);
                                activity.score = offenseInfo.getScore();
                                activity.textScore.setText(activity.score);
                                break;
                            }
                        }
                        break;
                    case KaoQinTimeType:
                        // Periods are read in list order, and each one's begin time is joined to
                        // today's date. The first period starting after now means the one before
                        // it is current. With begin times 08:00, 10:00 and 14:00, at 11:30 the
                        // 14:00 row is hit first and the 10:00 row is chosen; at 07:00 the first
                        // row is chosen; at 15:00 the last row is chosen through the else branch.
                        Date date = new Date();
                        int size = activity.mDateDatas.size();
                        for (int i = 0; i < size; i++) {
                            DateBean.ReturnValuebean valuebean = activity.mDateDatas.get(i);
                            String dateStr = DateFormatUtil.SIMPLE_DATE_FORMAT.format(date);
                            // The day part is the text before the first space of the formatted
                            // current time, and the period's begin time is appended to it for
                            // parsing.
                            dateStr = dateStr.substring(0, dateStr.indexOf(" "));//获取日期部分
                            String str = dateStr + " " + valuebean.getBeginTime();
                            try {
                                Date date1 = DateFormatUtil.SIMPLE_DATE_SS_FORMAT.parse(str);
                                if (date.before(date1)) {
                                    if (i != 0) {
                                        activity.checkedDatePosition = i - 1;
                                        valuebean = activity.mDateDatas.get(activity.checkedDatePosition);
                                    } else {
                                        activity.checkedDatePosition = i;
                                    }
                                    activity.timeSetName = valuebean.getCourseTypeName();
                                    activity.textDateStr.setText(activity.timeSetName);
                                    activity.timeSetId = String.valueOf(valuebean.getId());
                                    break;
                                } else if (i == size - 1) {
                                    activity.checkedDatePosition = i;
                                    activity.timeSetName = valuebean.getCourseTypeName();
                                    activity.textDateStr.setText(activity.timeSetName);
                                    activity.timeSetId = String.valueOf(valuebean.getId());
                                    break;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void initDatePicker() {
        // Minute precision matches the HH:mm that the picker returns and that saveData completes
        // with seconds.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String beginDate = sdf.format(new Date());
        // The picker runs from a fixed earliest date up to the current minute. Its callback writes
        // the picked value straight into the submitted time and its label.
        customDatePicker1 = new CustomDatePicker(new WeakReference<>(this).get(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time,int id) {
                offenseTimeStr = time;
                textDate.setText(offenseTimeStr);
            }
        }, "2010-01-01 00:00", beginDate,"");
        customDatePicker1.showSpecificTime(true);
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }

    @Override
    protected void onDestroy() {
        // The picker is released through its own teardown before the reference is dropped, and
        // this happens before the base class's onDestroy.
        mStudetnDialog=null;
        if(customDatePicker1!=null)customDatePicker1.onDestory();
        customDatePicker1=null;
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hand_check;
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onBackPressed() {
        // The system back key also asks for confirmation instead of closing the screen at once.
        quitConfimDialog.Show();
    }
    @Override
    public void startRefresh(boolean isShowLoadingView) {
    }

    @Override
    public void onLoadMore() {
        // The page is increased first and the last submitted name key is reused.
        // updateSearchStudentResult lowers the page again if the reply is empty.
        searchPage++;
        loadSearchStudentData(searcheNameKey);
    }
}
