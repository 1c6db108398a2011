/*
 * Lets a teacher request a class swap with another teacher. The teacher picks one of their own
 * lessons on a date, then picks the other teacher, a date and one of that teacher's lessons, and
 * submits both sides to the server. Picked dates go to one side or the other depending on isMain.
 * Lessons are chosen in one shared timetable dialog whose list mDateDatas is refilled either from
 * mOwnDateDatas (delivered over EventBus) or from mOtherDateDatas (fetched per teacher).
 * Confirming a cell copies course, class, slot and teacher ids into myAdjustUserBean or
 * otherAdjustUserBean, and postData sends both beans in one request. Network replies hold the
 * activity only weakly and skip their work once it is gone.
 */
package com.selvono.rxb.home.attendance.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.MyListAdapter;
import com.selvono.rxb.home.attendance.bean.AdjustCourseBean;
import com.selvono.rxb.home.attendance.bean.AdjustUserBean;
import com.selvono.rxb.home.attendance.bean.MySchedeuleBeans;
import com.selvono.rxb.home.attendance.bean.ReturnValuebean;
import com.selvono.rxb.home.beans.GradeClassTeacherBean;
import com.selvono.rxb.home.beans.SchoolUserVosbean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.util.CustomDatePicker;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.EumnDay;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.FullyGridLayoutManager;
import com.selvono.rxb.view.MyDialog;
import com.selvono.rxb.view.QuitConfimDialog;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调课
 */
public class ExChangeSchedeuleActivity extends XActivity {
    /**
     * Row and label for an adjustment user; the row is made visible only by MHandler, once a reply
     * with a user name has arrived.
     */
    @BindView(R.id.textAdjuestUser)
    TextView textAdjuestUser;
    @BindView(R.id.relativeAdjuestUser)
    View relativeAdjuestUser;

    /**
     * Routes every tappable row on the form. Both finish and textCancle, like the back key, only
     * open the quit confirmation rather than closing the screen directly.
     */
    @OnClick({2131298620, 2131298622, 2131298623, 2131298631, 2131298629, R.id.textCancle, 2131298630, R.id.textCommint, R.id.finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativeMyCouseTime: //我的调课时间
                // isMain tells the picker's result handler which side to update; true targets the
                // requester's own day, course labels and bean.
                isMain=true;
                try {
                    // The stored day string is reformatted into the picker's yyyy-MM-dd HH:mm
                    // pattern so the picker opens on the current choice; if parsing fails the
                    // error is only logged and the picker is not shown.
                    customDatePicker1.show(sdf.format(DateFormatUtil.SIMPLE_DAY_FORMAT.parse(myCouseTime)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.relativeOtherCouseTime: //对方时间
                isMain=false;
                try {
                    customDatePicker1.show(sdf.format(DateFormatUtil.SIMPLE_DAY_FORMAT.parse(otherCouseTime)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.relativeOtherTeacher: //对方老师
                dealTeacherDialog();
                break;
            case R.id.relativeMyCouse: //选择我的课程
                // Sets mWay from the own day before the dialog shows, because the cell binder
                // enables only the weekday column that matches mWay.
                adapterDayOfWeek(myCouseTime);
                if (myDialog == null) {
                    initCousrDialogView();
                }
                // Dropping any earlier pick means the confirm button fills nothing until a cell is
                // tapped again.
                checkedWeek = null;
                isOwnSchedeule = true ;
                myDialog.show();
                // The shared list is swapped to the own timetable on every open, because the same
                // dialog and adapter also show the other teacher's rows.
                mDateDatas.clear();
                mDateDatas.addAll(mOwnDateDatas);
                myDialog.getWindow().setContentView(dialogView);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.relativeOtherCouseType://选则对方当天的课程
                // The other side needs a teacher first, because the timetable to show is fetched
                // by that teacher's mobile id.
                if (checkPersonBean == null) {
                    showMessage("请先选择老师");
                    return;
                }
                if (TextUtils.isEmpty(otherCouseTime)){
                    showMessage("请选择时间");
                    return;
                }
                adapterDayOfWeek(otherCouseTime);
                if (myDialog == null) {
                    initCousrDialogView();
                }
                // Fetches only when nothing is cached; the reply then fills mDateDatas through
                // dealSchedeule while the dialog is already open. With a cache the shown list is
                // swapped at once.
                if (mOtherDateDatas.size() == 0 && !otherSchedeuleIsLoading) {
                    adjustMobileId = String.valueOf(checkPersonBean.getMobileId());
                    loadSchedeule(adjustMobileId);
                }else{
                    mDateDatas.clear();
                    mDateDatas.addAll(mOtherDateDatas);
                }
                checkedWeek = null;
                isOwnSchedeule = false ;
                myDialog.show();
                myDialog.getWindow().setContentView(dialogView);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.finish: //退出
            case R.id.textCancle:
                quitConfimDialog.Show();
                break;
            case R.id.textCommint: //提交
                // Checks run in form order and stop at the first blank field, so each tap shows
                // one message. The own lesson is checked through textCouseTime, which only the
                // timetable confirm button fills.
                if (TextUtils.isEmpty(textCouseTime.getText().toString().trim())){
                    showMessage("请选择课程");
                    return;
                }
                if (TextUtils.isEmpty(textOtherTeacher.getText().toString().trim())){
                    showMessage("请选择对方老师");
                    return;
                }
                if (TextUtils.isEmpty(textOtherCouseDay.getText().toString().trim())){
                    showMessage("请选择对方老师时间");
                    return;
                }
                if (TextUtils.isEmpty(textOtherCouseType.getText().toString().trim())){
                    showMessage("请选择对方老师课程");
                    return;
                }
                postData();
                break;
        }
    }

    /**
     * Turns a day string into a Calendar DAY_OF_WEEK value (Sunday 1 to Saturday 7), stores it in
     * mWay, titles the dialog with it and highlights the matching weekday header.
     */
    private void adapterDayOfWeek(String myCouseTime) {
        Calendar calendar = Calendar.getInstance();
        try {
            // On a parse failure the calendar keeps the current time, so mWay falls back to
            // today's weekday.
            calendar.setTime(DateFormatUtil.SIMPLE_DAY_FORMAT.parse(myCouseTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mWay = calendar.get(Calendar.DAY_OF_WEEK);
        dialogDateView.setText(EumnDay.getEumnDayType(mWay - 1) + myCouseTime);
        if (views != null) {
            for (int j = 0; j < views.length; j++) {
                // Headers run Monday to Friday at indexes 0 to 4, so the index is mWay - 2. A
                // Wednesday (4) lights index 2, while a Sunday (1) or a Saturday (7) gives -1 or 5
                // and lights none.
                views[j].setChecked(j == mWay - 2 ? true : false);
            }
        }
    }

    /**
     * Submits the swap as one request: a two-item JSON array in addJust with the own bean first,
     * plus the other teacher's mobile id and the school id.
     */
    private void postData() {
        String url = BaseConstant.MESSAGE_URL + "api/adjustCourse/add";
        HashMap<String, String> parmes = new HashMap<>();
        ArrayList<AdjustCourseBean> list = new ArrayList<>();
        // The two beans carry mirrored flags: the requester gets adjustStatus 0 and applyStatus 1,
        // the other side 1 and 0.
        myAdjustUserBean.setAdjustStatus("0");
        myAdjustUserBean.setApplyStatus("1");
        list.add(myAdjustUserBean);
        otherAdjustUserBean.setAdjustStatus("1");
        otherAdjustUserBean.setApplyStatus("0");
        list.add(otherAdjustUserBean);
        parmes.put("addJust", new Gson().toJson(list));
        parmes.put("adjustMobileId",adjustMobileId);
        parmes.put("schoolId", String.valueOf(schoolId));
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String, ExChangeSchedeuleActivity>(new WeakReference<>(this)) {

            @Override
            public void onResponse(WeakReference<ExChangeSchedeuleActivity> exChangeSchedeuleActivityWeakReference, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (exChangeSchedeuleActivityWeakReference != null && exChangeSchedeuleActivityWeakReference.get() != null) {
                        // Success means a status field equal to the ordinal of
                        // ResponseStatus.SUCCE, and it closes the form. A missing field or any
                        // other value shows the failure toast instead.
                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                                exChangeSchedeuleActivityWeakReference.get().finish();
                        } else {
                            ToastUtil.INSTANCE.showShort(exChangeSchedeuleActivityWeakReference.get().getApplicationContext(), "数据请求失败");
                        }
                    }
                } catch (JSONException e) {
                    // An unparseable body gets the same toast as a failed status.
                    if (exChangeSchedeuleActivityWeakReference != null && exChangeSchedeuleActivityWeakReference.get() != null) ToastUtil.INSTANCE.showShort(exChangeSchedeuleActivityWeakReference.get().getApplicationContext(), "数据请求失败");
                    e.printStackTrace();
                }
            }
        }, parmes);
    }

    /**
     * Fetches every lesson of the teacher with this mobile id. Only a success reply reaches
     * dealSchedeule; failures and bad JSON are only logged or ignored.
     */
    private void loadSchedeule(String mobileId) {
        HashMap<String, String> parmes = new HashMap<>();
        parmes.put("schoolId", String.valueOf(schoolId));
        parmes.put("mobileId", mobileId);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/courseInfos/teacherAllCourse", new OkHttpClientManager.ResultCallback<String, ExChangeSchedeuleActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<ExChangeSchedeuleActivity> exChangeSchedeuleActivityWeakReference, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (exChangeSchedeuleActivityWeakReference != null && exChangeSchedeuleActivityWeakReference.get() != null) {
                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                            MySchedeuleBeans mySchedeuleBeans = new Gson().fromJson(s, MySchedeuleBeans.class);
                            exChangeSchedeuleActivityWeakReference.get().dealSchedeule(mySchedeuleBeans.getReturnValue());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, parmes);
    }

    /**
     * Caches the other teacher's rows and mirrors them into the shown list. A null body or a null
     * row list leaves both lists as they were.
     */
    private void dealSchedeule(ReturnValuebean returnValue) {
        if (returnValue == null) return;
        List<ReturnValuebean.AllListbean> allList = returnValue.getAllList();
        if (allList == null) return;
        mOtherDateDatas.clear();
        mOtherDateDatas.addAll(allList);
        mDateDatas.clear();
        mDateDatas.addAll(mOtherDateDatas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The first open starts the async teacher fetch and builds the dialog straight away, so the
     * lists show empty until setGradeClassTeacherDatas fills them. Later opens reuse the loaded
     * data.
     */
    private void dealTeacherDialog() {
        if (personRecyclerDatasList.size() == 0) {
            loadTeacherPersonDatas();
        }
        if (mTeacherDialog == null) {
            initPersonDialogView();
        }
        showTeacherDialog();
        personGradeListAdapter.notifyDataSetChanged();
        personClassListAdapter.notifyDataSetChanged();
        personRecyclerAdpter.notifyDataSetChanged();
    }

    /**
     * Content is set after show, so the window shows teacherDialogView each time it opens.
     */
    private void showTeacherDialog() {
        mTeacherDialog.show();
        mTeacherDialog.getWindow().setContentView(teacherDialogView);
    }

    private boolean otherSchedeuleIsLoading = false;

    /**
     * Builds the teacher picker, where a grade list drives a class list, which drives a list of
     * teachers. Tapping a teacher only records checkPersonBean; the commit button applies it to
     * the form.
     */
    private void initPersonDialogView() {
        mTeacherDialog = new MyDialog(context);
        teacherDialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_send_teacher_mess, null);
        personGradeListView = teacherDialogView.findViewById(R.id.choice_grade);
        personClassListView = teacherDialogView.findViewById(R.id.choice_class);
        RecyclerView recyclerView = teacherDialogView.findViewById(2131296283);
        teacherDialogView.findViewById(R.id.textCancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTeacherDialog != null) {
                    mTeacherDialog.dismiss();
                }
            }
        });
        teacherDialogView.findViewById(R.id.textCommint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commit copies the chosen teacher's name to the form and fetches their timetable
                // at once, so the lesson dialog has rows to show. With no teacher chosen it just
                // closes.
                if (checkPersonBean != null) {
                    textOtherTeacher.setText(checkPersonBean.getUserName());
                    adjustMobileId=String.valueOf(checkPersonBean.getMobileId());
                    loadSchedeule(adjustMobileId);
                }
                if (mTeacherDialog != null) {
                    mTeacherDialog.dismiss();
                }
            }
        });
        personEditSearch = (EditText) teacherDialogView.findViewById(R.id.search);
        personGradeListAdapter = new MyListAdapter<GradeClassTeacherBean.ReturnValuebean>(personGradelist, context) {
            @Override
            public void setText(CheckedTextView textView, GradeClassTeacherBean.ReturnValuebean gradeInfosVosbean) {
                textView.setText(gradeInfosVosbean.getGradeName());
            }
        };
        personClassListAdapter = new MyListAdapter<GradeClassTeacherBean.ReturnValuebean.ClassVosbean>(personClasslist, context) {
            @Override
            public void setText(CheckedTextView textView, GradeClassTeacherBean.ReturnValuebean.ClassVosbean classsListbean) {
                textView.setText(classsListbean.getClassName());
            }
        };
        personGradeListView.setAdapter(personGradeListAdapter);
        personClassListView.setAdapter(personClassListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(personRecyclerAdpter = new MyBaseRecyclerAdapter<SchoolUserVosbean>(R.layout.item_dialog_conten, personRecyclerDatasList) {
            @Override
            protected void convert(BaseViewHolder helper, SchoolUserVosbean item) {
                helper.setText(R.id.check, item.getUserName());
                // The checked state compares by identity with checkPersonBean, so only the exact
                // object picked is ticked.
                helper.setChecked(R.id.check, item == checkPersonBean);
            }
        });
        personGradeListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a grade replaces the class list and preselects its first class along
                // with that class's teachers. A grade with no classes leaves the teacher list
                // empty.
                personClasslist.clear();
                personClasslist.addAll(personGradelist.get(i).getClassVos());
                personRecyclerDatasList.clear();
                if (personClasslist.size() > 0) {
                    personClassListView.setItemChecked(0, true);
                    personRecyclerDatasList.addAll(personClasslist.get(0).getSchoolUserVos());
                }
                personClassListAdapter.notifyDataSetChanged();
                personRecyclerAdpter.notifyDataSetChanged();
            }
        });
        personClassListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                personRecyclerDatasList.clear();
                personRecyclerDatasList.addAll(personClasslist.get(i).getSchoolUserVos());
                personRecyclerAdpter.notifyDataSetChanged();
            }
        });
        personRecyclerAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The bean keeps its own row index so the old tick can be redrawn off when another
                // teacher is picked. That index refers to the teacher list as it was at the time
                // of the pick.
                if (checkPersonBean != null) {
                    adapter.notifyItemChanged(checkPersonBean.position);
                }
                checkPersonBean = personRecyclerDatasList.get(i);
                checkPersonBean.position = i;
                adapter.notifyItemChanged(i);
            }
        });
        mTeacherDialog.setView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_send_teacher_mess, null));
    }

    /**
     * Loads the grade tree into the three lists and preselects the first grade and the first
     * class, so a teacher list is visible without any taps. It relies on the list views that
     * initPersonDialogView creates.
     */
    private void setGradeClassTeacherDatas(GradeClassTeacherBean gradeClassTeacherBean) {
        personGradelist.clear();
        personClasslist.clear();
        personRecyclerDatasList.clear();
        personGradelist.addAll(gradeClassTeacherBean.getReturnValue());
        if (personGradelist.size() > 0) {
            personClasslist.addAll(personGradelist.get(0).getClassVos());
            personGradeListView.setItemChecked(0, true);
        }
        if (personClasslist.size() > 0) {
            personRecyclerDatasList.addAll(personClasslist.get(0).getSchoolUserVos());
            personClassListView.setItemChecked(0, true);
        }
        personGradeListAdapter.notifyDataSetChanged();
        personClassListAdapter.notifyDataSetChanged();
        personRecyclerAdpter.notifyDataSetChanged();
    }

    /**
     * Fetches the grade, class and teacher tree for the school. Unlike the other calls, it
     * compares status as a string against the SUCCE ordinal, and a reply without a status field
     * lands in the JSONException toast.
     */
    private void loadTeacherPersonDatas() {
        String url = BaseConstant.MESSAGE_URL + "api/schoolFamily/selectGradesFetchClassTeachers";//获取年级班级老师数据
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("schoolId", String.valueOf(schoolId));
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, ExChangeSchedeuleActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<ExChangeSchedeuleActivity> exChangeSchedeuleActivityWeakReference, String s) {
                ExChangeSchedeuleActivity exChangeSchedeuleActivity = null;
                if (exChangeSchedeuleActivityWeakReference != null) {
                    exChangeSchedeuleActivity = exChangeSchedeuleActivityWeakReference.get();
                    if (exChangeSchedeuleActivity != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getString("status").equals(Constant.ResponseStatus.SUCCE.ordinal() + "")) {
                                GradeClassTeacherBean gradeClassTeacherBean = new Gson().fromJson(s, GradeClassTeacherBean.class);
                                exChangeSchedeuleActivity.setGradeClassTeacherDatas(gradeClassTeacherBean);
                            } else {
                                ToastUtil.INSTANCE.showShort(exChangeSchedeuleActivity.getApplicationContext(), "数据请求失败");
                            }
                        } catch (JSONException e) {
                            ToastUtil.INSTANCE.showShort(exChangeSchedeuleActivity.getApplicationContext(), "数据请求失败");
                            e.printStackTrace();
                        }
                    }
                }

            }
        }, hashMap);
    }

    @BindView(R.id.textOther)
    TextView textOther;//对方
    @BindView(2131299816)
    TextView textId;
    @BindView(R.id.textOtherCouse)
    TextView textOtherCouse;//对方课程类别
    @BindView(R.id.textOtherCouseType)
    TextView textOtherCouseType;//对方课程名字
    @BindView(R.id.textOtherCouseClass)
    TextView textOtherCouseClass;//对方课程班级
    @BindView(R.id.textOtherCouseDay)
    TextView textOtherCouseDay;//对方调课时间
    @BindView(R.id.textCouseType)
    TextView textCouseType;
    @BindView(R.id.textCouseClass)
    TextView textCouseClass;
    @BindView(R.id.textOtherTeacher)
    TextView textOtherTeacher; //选择对方老师
    @BindView(R.id.textCouseTime)
    TextView textCouseTime;
    @BindView(R.id.textCouseDay)
    TextView textCouseDay;
    /**
     * Weekday cell picked in the timetable dialog; null means nothing is picked, which makes the
     * confirm button skip filling a bean.
     */
    private ReturnValuebean.BaseWeekDay checkedWeek;

    private CustomDatePicker customDatePicker1;
    private SimpleDateFormat sdf;
    /**
     * Day strings in the DateFormatUtil.SIMPLE_DAY_FORMAT pattern, parsed again whenever a picker
     * or the timetable opens.
     */
    private String myCouseTime;
    private String otherCouseTime;

    private View teacherDialogView;
    private ListView personGradeListView;
    private MyListAdapter personGradeListAdapter;
    private MyListAdapter<GradeClassTeacherBean.ReturnValuebean.ClassVosbean> personClassListAdapter;
    private MyBaseRecyclerAdapter<SchoolUserVosbean> personRecyclerAdpter;
    private ListView personClassListView;
    private EditText personEditSearch;
    private MyDialog mTeacherDialog;
    private ArrayList<GradeClassTeacherBean.ReturnValuebean> personGradelist;
    private ArrayList<GradeClassTeacherBean.ReturnValuebean.ClassVosbean> personClasslist;
    private List<SchoolUserVosbean> personRecyclerDatasList;
    /**
     * Teacher ticked in the picker; it stays set after cancel, and the other-lesson row requires
     * it before opening.
     */
    private SchoolUserVosbean checkPersonBean;

    private MyBaseRecyclerAdapter<ReturnValuebean.AllListbean> mAdapter;
    /**
     * List bound to the timetable adapter, refilled from mOwnDateDatas or mOtherDateDatas
     * depending on which side opened the dialog.
     */
    private List<ReturnValuebean.AllListbean> mDateDatas;
    /**
     * Cached rows of the chosen other teacher; while this list is empty, opening the other-lesson
     * row fetches them again.
     */
    private List<ReturnValuebean.AllListbean> mOtherDateDatas;
    private List<ReturnValuebean.AllListbean> mOwnDateDatas;

    private String adjustMobileId;//被调方id
    /**
     * True while the dialog shows the requester's rows; decides which bean the confirm button
     * fills.
     */
    private boolean isOwnSchedeule;
    private String schoolId;

    /**
     * Holds the activity weakly so a queued message does not keep it alive. On UPDATE_ADJUEST_USER
     * it shows the user name from userBean, if the reply carried one.
     */
    static class MHandler extends Handler {
        private WeakReference<ExChangeSchedeuleActivity> mReference;

        public MHandler(ExChangeSchedeuleActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ExChangeSchedeuleActivity activity = mReference.get();
            if (msg.what == UPDATE_ADJUEST_USER) {
                if (activity != null) {
                    AdjustUserBean.ReturnValuebean returnValuebean = activity.userBean.getReturnValue();
                    if (returnValuebean != null) {
                        activity.relativeAdjuestUser.setVisibility(View.VISIBLE);
                        activity.textAdjuestUser.setText(returnValuebean.getUserName());
                    }
                }
            }
            super.handleMessage(msg);
        }
    }

    private View dialogView;
    private MyDialog myDialog;
    private TextView dialogDateView;
    /**
     * Calendar DAY_OF_WEEK of the day last passed to adapterDayOfWeek; the cell binder treats mWay
     * - 1 as the only selectable column.
     */
    private int mWay;

    /**
     * Message code that MHandler matches.
     */
    private static final int UPDATE_ADJUEST_USER=286331395;
    private AdjustUserBean userBean;

    /**
     * Builds the timetable dialog: an outer list of time slots, where each row holds a six-column
     * grid made of one slot cell and five weekday cells. The selection lives in checkedWeek,
     * checkedPositions, checkedverticalPosition and lastAdapter, which all rows share.
     */
    private void initCousrDialogView() {
        dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.fragment_teacher_own_schedeule, null);
        views[0] = (CheckedTextView) dialogView.findViewById(R.id.text1);
        views[1] = (CheckedTextView) dialogView.findViewById(R.id.text2);
        views[2] = (CheckedTextView) dialogView.findViewById(R.id.text3);
        views[3] = (CheckedTextView) dialogView.findViewById(R.id.text4);
        views[4] = (CheckedTextView) dialogView.findViewById(R.id.text5);
        if (mWay > 0 && views.length >= mWay) {
            views[mWay].setChecked(true);
        }
        RecyclerView mRecyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
        dialogDateView = dialogView.findViewById(R.id.textTime);
        TextView textTitle = (TextView) dialogView.findViewById(R.id.text_choice);
        textTitle.setText("确认");
        textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three parts of a selection must be set; otherwise the dialog just closes and
                // nothing is copied.
                if (checkedPositions >= 0 && checkedverticalPosition >= 0 && checkedWeek!=null) {
                    if (isOwnSchedeule) {
                        // The row's time slot supplies the slot id, name and begin and end times,
                        // while the picked weekday cell supplies teacher, grade, class and course.
                        ReturnValuebean.AllListbean allListbean = mDateDatas.get(checkedverticalPosition);
                        textCouseTime.setText(mDateDatas.get(checkedverticalPosition).getCourseTypeName());
                        textCouseType.setText(checkedWeek.getCourseName());
                        textCouseClass.setText(checkedWeek.getClassName());
                        myAdjustUserBean.setApplyTeacherId(checkedWeek.getTeacherId());
                        myAdjustUserBean.setCourseTypeId(allListbean.getId()+"");
                        myAdjustUserBean.setCourseTypeName(allListbean.getCourseTypeName());
                        myAdjustUserBean.setBeginTime(allListbean.getBeginTime());
                        myAdjustUserBean.setEndTime(allListbean.getEndTime());
                        myAdjustUserBean.setGradeId(checkedWeek.getGradeId());
                        myAdjustUserBean.setCourseName(checkedWeek.getCourseName());
                        myAdjustUserBean.setClassId(checkedWeek.getClassId());
                    } else {
                        ReturnValuebean.AllListbean allListbean = mOtherDateDatas.get(checkedverticalPosition);
                        textOtherCouse.setText(allListbean.getCourseTypeName());
                        textOtherCouseClass.setText(checkedWeek.getClassName());
                        textOtherCouseType.setText(checkedWeek.getCourseName());
                        otherAdjustUserBean.setApplyTeacherId(checkedWeek.getTeacherId());
                        otherAdjustUserBean.setCourseTypeId(allListbean.getId()+"");
                        otherAdjustUserBean.setCourseTypeName(allListbean.getCourseTypeName());
                        otherAdjustUserBean.setBeginTime(allListbean.getBeginTime());
                        otherAdjustUserBean.setEndTime(allListbean.getEndTime());
                        otherAdjustUserBean.setCourseName(checkedWeek.getCourseName());
                        otherAdjustUserBean.setGradeId(checkedWeek.getGradeId());
                        otherAdjustUserBean.setClassId(checkedWeek.getClassId());
                    }
                }
                // The selection is cleared on every close, so the next opening starts with nothing
                // picked.
                checkedWeek = null;
                checkedPositions = -1;
                checkedverticalPosition = -1;
                myDialog.dismiss();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setFitsSystemWindows(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter = new MyBaseRecyclerAdapter<ReturnValuebean.AllListbean>(R.layout.item_student_exception_item, mDateDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ReturnValuebean.AllListbean item) {
                // A new inner list and adapter are built on every bind, so each cell's look
                // depends only on checkedWeek and mWay, not on state left in recycled views.
                List<ReturnValuebean.BaseWeekDay> tempItemData = new ArrayList<>();

                ReturnValuebean.BaseWeekDay courseName = null;
                try {
                    // The leading cell takes the outer row's adapter position and the slot's begin
                    // and end times, reformatted through the hour-minute pattern. If parsing
                    // fails, the cell stays null and its texts are not set.
                    courseName = new ReturnValuebean.BaseWeekDay(helper.getAdapterPosition(), item.getCourseTypeName(), DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.parse(item.getBeginTime())), DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.parse(item.getEndTime())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The order of these adds fixes the grid columns: the slot cell at 0, then five
                // weekday cells in the order they are added.
                tempItemData.add(courseName);
                tempItemData.add(item.getMon());
                tempItemData.add(item.getSat());
                tempItemData.add(item.getWed());
                tempItemData.add(item.getThru());
                tempItemData.add(item.getFri());
                RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
                // Six columns put the six cells on one line per time slot.
                mRecyclerView.setLayoutManager(new FullyGridLayoutManager(getApplicationContext(), 6, RecyclerView.VERTICAL, false));
                MyBaseRecyclerAdapter<ReturnValuebean.BaseWeekDay> adapter = new MyBaseRecyclerAdapter<ReturnValuebean.BaseWeekDay>(R.layout.item_schedeule, tempItemData) {
                    @Override
                    protected void convert(BaseViewHolder helper, ReturnValuebean.BaseWeekDay item) {
                        CheckedTextView radio2 = (CheckedTextView) helper.getView(R.id.radio2);
                        CheckedTextView radio1 = (CheckedTextView) helper.getView(R.id.radio1);
                        CheckBox checkBox = helper.getView(R.id.checkbux);
                        View linear_root = helper.getView(R.id.linear_root);
                        linear_root.setEnabled(false);
                        if (item != null) {
                            // Position 0 is the slot cell; it is painted as a header and never
                            // made selectable.
                            if (helper.getAdapterPosition() == 0) {
                                radio2.setBackgroundResource(R.color.c_5d93d3);
                                radio1.setBackgroundResource(R.color.c_5d93d3);
                            } else {
                                radio2.setBackgroundResource(R.drawable.bg_schedeule_text);
                                radio2.setChecked(true);
                                radio1.setBackgroundResource(R.drawable.bg_schedeule_text);
                                radio1.setChecked(true);
                                // Only the column for mWay can be ticked. A Monday (mWay 2)
                                // enables position 1 and a Friday (6) enables position 5. On a
                                // Sunday position 0 is the header and on a Saturday there is no
                                // position 6, so no cell can be picked.
                                if (helper.getAdapterPosition() == mWay - 1) {
                                    linear_root.setEnabled(true);
                                    checkBox.setVisibility(View.VISIBLE);
                                    checkBox.setChecked(item == checkedWeek);
                                } else {
                                    linear_root.setEnabled(false);
                                    checkBox.setVisibility(View.GONE);
                                }
                            }
                            helper.setText(R.id.radio2, item.getCourseName());
                            helper.setText(R.id.radio1, item.getClassName());
                        }
                        radio1.setTextSize(10f);
                        // Any bind clears isUpdate, which releases the tap lock set in the click
                        // handler below.
                        isUpdate = false;
                    }
                };
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                        ReturnValuebean.BaseWeekDay baseWeekDay = tempItemData.get(position);
                        // Disabled cells are ignored. So are taps that arrive before the rebind
                        // triggered by the previous tap has cleared isUpdate. Tapping the cell
                        // that is already picked does nothing.
                        if (view.isEnabled() && !isUpdate) {
                            if (baseWeekDay != checkedWeek) {
                                // The row index is read from the row's leading cell, which was
                                // built from the outer adapter position; a null leading cell would
                                // stop this line.
                                checkedverticalPosition = tempItemData.get(0).position;
                                isUpdate = true;
                                checkedWeek = baseWeekDay;
                                // When the pick moves to another row, the old row's adapter
                                // redraws its old column to drop the tick. Within the same row,
                                // the same adapter redraws it.
                                if (lastAdapter != adapter1) {
                                    if (lastAdapter != null) {
                                        lastAdapter.notifyItemChanged(checkedPositions);
                                    }
                                    lastAdapter = adapter1;
                                } else {
                                    adapter1.notifyItemChanged(checkedPositions);
                                }
                                adapter1.notifyItemChanged(position);
                                // checkedPositions is a column index inside lastAdapter, not a row
                                // index.
                                checkedPositions = position;
                            }
                        }
                    }
                });
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
        myDialog = new MyDialog(context);
        myDialog.setView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.achedeule, null));
    }

    private QuitConfimDialog quitConfimDialog;
    /**
     * -1 means no column is picked; the confirm button needs it to be zero or more.
     */
    private int checkedPositions = -1;
    private int checkedverticalPosition;
    private BaseQuickAdapter lastAdapter;
    private boolean isUpdate;

    /**
     * Creates the lists, defaults both sides' days to today, and builds the date picker and the
     * quit dialog.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("调课");
        schoolId=SharePareUtil.INSTANCE.getUserInfo(context).getSchoolId();
        personGradelist = new ArrayList<GradeClassTeacherBean.ReturnValuebean>();
        personClasslist = new ArrayList<GradeClassTeacherBean.ReturnValuebean.ClassVosbean>();
        mDateDatas = new ArrayList<ReturnValuebean.AllListbean>();
        mOwnDateDatas = new ArrayList<ReturnValuebean.AllListbean>();
        mOtherDateDatas = new ArrayList<ReturnValuebean.AllListbean>();
        personRecyclerDatasList = new ArrayList<SchoolUserVosbean>();
        myCouseTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
        textCouseDay.setText(myCouseTime);
        otherCouseTime = myCouseTime;
        myAdjustUserBean=new AdjustCourseBean();
        otherAdjustUserBean=new AdjustCourseBean();
        // Until a date is picked, both beans carry today's day with a fixed 01:01:01 time. The
        // picker later replaces this with its own yyyy-MM-dd HH:mm string.
        myAdjustUserBean.setAdjustTime(myCouseTime+" 01:01:01");
        otherAdjustUserBean.setAdjustTime(myCouseTime+" 01:01:01");
        textOtherCouseDay.setText(otherCouseTime);
        initDatePicker();
        quitConfimDialog = new QuitConfimDialog(context);
        quitConfimDialog.setContent("确认要退出编辑吗?");
    }
    private boolean isMain=true;
    private AdjustCourseBean myAdjustUserBean;
    private AdjustCourseBean otherAdjustUserBean;
    private void checkAdjustUser() {
        String url = BaseConstant.MESSAGE_URL + "api/adjustCourse/findAdjustUser";
        HashMap<String, String> parmes = new HashMap<>();
        parmes.put("schoolId", String.valueOf(schoolId));
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, ExChangeSchedeuleActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<ExChangeSchedeuleActivity> weakReference, String s) {
                ExChangeSchedeuleActivity activity = null;
                if (weakReference != null) {
                    activity = weakReference.get();
                }
                if (activity != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                            activity.userBean = new Gson().fromJson(s, AdjustUserBean.class);
                            Message message=Message.obtain();
                            message.what=UPDATE_ADJUEST_USER;
                            activity.handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, parmes);
    }

    /**
     * The picker range runs from the current minute to the same moment two years ahead, both
     * formatted with sdf.
     */
    private void initDatePicker() {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 2);
        String maxTime = sdf.format(calendar.getTime());
        customDatePicker1 = new CustomDatePicker(new WeakReference<>(this).get(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, int tag) {
                // The text before the first space is the day part, which becomes the side's day
                // string; the full string goes into that side's bean as its adjust time. Clearing
                // the side's lesson labels makes the commit checks demand a new lesson for the new
                // day.
                String substring = time.substring(0, time.indexOf(" "));
                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(sdf.parse(time));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                checkedPositions=-1;
                if (isMain){
                    myCouseTime=substring;
                    textCouseDay.setText(myCouseTime);
                    textCouseTime.setText("");
                    textCouseType.setText("");
                    textCouseClass.setText("");
                    myAdjustUserBean.setAdjustTime(time);
                }else{
                    otherCouseTime=substring;
                    textOtherCouseDay.setText(otherCouseTime);
                    textOtherCouse.setText("");
                    textOtherCouseClass.setText("");
                    textOtherCouseType.setText("");
                    otherAdjustUserBean.setAdjustTime(time);
                }
                // Redraws the timetable rows, which clears any visible tick left from the old
                // pick.
                if (mAdapter!=null)mAdapter.notifyDataSetChanged();
            }
        }, sdf.format(new Date()), maxTime, "1");
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(false);
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    /**
     * Sticky main-thread subscriber that appends a delivered list to the own timetable cache and
     * empties the shown list, which relativeMyCouse refills on its next open. Registration in
     * onCreate runs before initCousrDialogView, so a stored sticky event can arrive while mAdapter
     * is still null.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setDateDialog(List<ReturnValuebean.AllListbean> allListbeans) {
        mDateDatas.clear();
        if (allListbeans!=null)mOwnDateDatas.addAll(allListbeans);
        if (mAdapter!=null) mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the timetable dialog is built; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initCousrDialogView();
    }
    Handler handler = new MHandler(this);

    @Override
    protected void onDestroy() {
        if (customDatePicker1 != null) {
            customDatePicker1.onDestory();
        }
        customDatePicker1=null;
        // Pending handler messages are dropped so that none runs against a destroyed activity.
        if (handler!=null)handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Weekday header views of the timetable layout, filled by initCousrDialogView and checked on
     * and off by adapterDayOfWeek.
     */
    private CheckedTextView[] views = new CheckedTextView[5];
    @Override
    public void onBackPressed() {
        quitConfimDialog.Show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_schedeule;
    }
}
