/*
 * Shows the attendance screen for the one student tied to the logged-in parent's account. initData
 * copies user and class details from SharePareUtil into fields, restores the hand-over button
 * state from a per-student timestamp in MMKV, builds the list and starts loadData, whose callback
 * refills mData through setData. Tapping linear_hand sends all those fields through handData, and
 * a successful reply stores the current time so buttouCheckable can keep the button disabled for
 * three hours, even after the screen is reopened. Network callbacks reach the activity only
 * through a WeakReference and drop the response once it has been collected. loadDateData and
 * setHandButton turn a course timetable into CANUSE or UNUSE messages, which the Handler turns
 * into visibility changes on linear_hand.
 */
package com.selvono.rxb.home.attendance.parent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.attendance.student.activitys.StudentExceptionDetailActivity;
import com.selvono.rxb.home.attendance.student.outlog.StudentOutLog;
import com.selvono.rxb.home.beans.BasicResultBean;
import com.selvono.rxb.home.beans.Late_ExceptionCount;
import com.selvono.rxb.home.evaluation.bean.DateBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.ParentSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.presidenthome.attendance.dayOrMonth;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.MMKVUtil;
import com.selvono.rxb.util.SharePareUtil;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ParentAttendanceActivity extends XActivity {


    @BindView(R.id.textId)
    TextView textId;
    @BindView(R.id.imageNeiHan)
    ImageView imageNeiHan;
    @BindView(R.id.textHand)
    TextView textHand;
    @BindView(com.quadanix.common.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linear_hand)
    View linear_hand;

    /**
     * These identity fields, and those from classId to gradeId below, are set only when the user
     * info carries a school class record; otherwise they stay null.
     */
    private String schoolId;
    private String schoolUserId;
    private String studentId;
    private String singleTimeStr;
    private String studentName;

    /**
     * The adapter is built over this same list instance, so setData changes it in place and then
     * notifies; assigning a new list would detach it from mAdapter.
     */
    private List<Late_ExceptionCount.ReturnValuebean> mData;
    private MyBaseRecyclerAdapter<Late_ExceptionCount.ReturnValuebean>mAdapter;
    private String powerId;
    private String roleName;
    private String userId;
    private String loginName;
    private String parentName;
    private String parentId;
    private String classId;
    private String className;
    private String schoolUserName;
    private String gradeName;
    private String gradeId;
    private String schoolName;
    private String creator;
    /**
     * Holds "1" or "2" depending on the hour at the moment of the last hand-over request.
     */
    private String dayTime;
    private int who = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_patent_attendance;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("上学考勤");
        UserInfoReturnValue userinfo= SharePareUtil.INSTANCE.getUserInfo(context);
        powerId = String.valueOf(SharePareUtil.INSTANCE.getMaxPower(context).getPowerId());
        roleName = SharePareUtil.INSTANCE.getMaxPower(context).getNickName();
        // userId and parentId both come from getParentId.
        userId = String.valueOf(userinfo.getParentId());
        // The chained assignment gives loginName, parentName and creator the same user name.
        loginName=parentName=creator=userinfo.getUserName();
        parentId = String.valueOf(userinfo.getParentId());
        ParentSclassVo classVo = userinfo.getSchoolClassVo();
        if (classVo!=null){
            schoolId=""+classVo.getSchoolId();
            schoolUserName=classVo.getHeadTeacherName();
            classId=String.valueOf(classVo.getClassId());
            schoolName=classVo.getSchoolName();
            className=classVo.getClassName();
            gradeName=classVo.getGradeName();
            schoolUserId=String.valueOf(classVo.getSchoolUserId());
            gradeId=classVo.getGradeId();
            studentId=String.valueOf(classVo.getStudentId());
            studentName=classVo.getStudentName();
        }
        // Today's date in SIMPLE_DAY_FORMAT serves both as the query date for loadData and as the
        // date passed to the detail screen.
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
        mData = new ArrayList<>();
        // This must run after studentId is set because the MMKV key includes it; run earlier,
        // string concatenation would build the key "parentCheckTimenull".
        buttouCheckable();
        // initRecycler has to come before loadData so that mAdapter exists when the response
        // reaches setData.
        initRecycler();

        int[] imageID = {R.drawable.mingyanmingjuone,R.drawable.mingyanmingjutwo,R.drawable.mingyanmingjuthree
                ,R.drawable.mingyanmingjufour,R.drawable.mingyanmingjufive,R.drawable.mingyanmingjueight,R.drawable.mingyanmingjuseven};
        // nextInt(7) returns 0 to 6, which matches the seven entries in imageID; adding an image
        // means changing both the array and this bound.
        int r = new Random().nextInt(7);
            imageNeiHan.setImageResource(imageID[r]);
        loadData();
    }


    /**
     * Reads the last hand-over time for this student and compares it with now plus three hours.
     * For example, a time stored at 08:00 keeps the button disabled until 11:00 and re-enables it
     * after that. An empty value or a parse failure leaves the button in its layout default.
     */
    private void buttouCheckable(){
        String date = MMKVUtil.Companion.getDefault().getString( "parentCheckTime" +studentId,"");
        if (!TextUtils.isEmpty(date)){
            try {
                Date dateCom = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateCom);
                // Calendar.HOUR with add shifts the time forward by three hours, whatever the
                // AM/PM field holds.
                calendar.add(Calendar.HOUR,3);
                if (new Date().before(calendar.getTime())){
                    linear_hand.setEnabled(false);
                    textHand.setText("已经交接");
                }else {
                    textHand.setText("家校交接");
                    linear_hand.setEnabled(true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Fetches the school's course times and, when the status equals the SUCCE ordinal and
     * returnValue is non-null, hands the list to setHandButton.
     */
    private void loadDateData() {
        HashMap<String,String> params = new HashMap<>();
        params.put("schoolId",schoolId);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/courseInfos/myCourseType", new OkHttpClientManager.ResultCallback<String, ParentAttendanceActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<ParentAttendanceActivity> weakReference, String response) {
                ParentAttendanceActivity activity = null;
                if (weakReference != null) {
                    activity = weakReference.get();
                }
                try {
                    // The raw JSON is read once for "status" before Gson maps it; malformed JSON
                    // or a missing status throws JSONException, which is printed and otherwise
                    // ignored.
                    if (activity != null && new JSONObject(response).getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                        DateBean studentList = new Gson().fromJson(response, DateBean.class);
                        if (studentList.getReturnValue() != null) {
                            activity.setHandButton(studentList.getReturnValue());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },params);

    }

    /**
     * Walks the periods in order and pairs each one with the one before it (stopW), so index 0
     * only seeds stopW. Every afternoon period posts one message, and the last one handled decides
     * visibility. Example with begin times 13:00, 14:00, 15:00 and now 14:30: i=1 is not before
     * 14:00 and not last, so UNUSE; i=2 is before 15:00 and after 14:00, so CANUSE, and the view
     * ends up visible.
     */
    private void setHandButton(List<DateBean.ReturnValuebean> value){
        Date dateMax = new Date();
        int size = value.size();
        DateBean.ReturnValuebean stopW =null;
        if (size>0){
            stopW = value.get(0);
        }
        String data = DateFormatUtil.SIMPLE_DATE_FORMAT.format(dateMax);
        // Keeps everything up to and including the first space so that a begin time can be
        // appended to form a full date-time string; with no space, indexOf gives -1 and the prefix
        // is empty.
        data = data.substring(0,data.indexOf(" ")+1);
        Calendar calendar = Calendar.getInstance();
        for (int i=1;i<size;i++){
            DateBean.ReturnValuebean returnValuebean = value.get(i);
                String dataTime = data+returnValuebean.getBeginTime();
            try {
                Date date = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(dataTime);
                calendar.setTime(date);
                // A value of 1 is Calendar.PM, so morning periods send no message but still become
                // stopW.
                if (calendar.get(Calendar.AM_PM)==1){
                    if (dateMax.before(date)
                            && dateMax.after(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(data+stopW.getBeginTime()))){
                        Message message = Message.obtain();
                        message.what = CANUSE;
                        handler.sendMessage(message);
                    }else if (i == size-1 && dateMax.after(date)){
                        Message message = Message.obtain();
                        message.what = CANUSE;
                        handler.sendMessage(message);
                    }else {
                        Message message = Message.obtain();
                        message.what = UNUSE;
                        handler.sendMessage(message);
                    }
                }
                // stopW moves forward for every period that parses; when parsing throws, it keeps
                // the earlier period.
                stopW = returnValuebean;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds it, here the main
     * thread during construction, so handleMessage can touch views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case CANUSE:
                    linear_hand.setVisibility(View.VISIBLE);
                    break;
                case UNUSE:
                    linear_hand.setVisibility(View.GONE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }


    private void initRecycler() {

        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setFitsSystemWindows(true);
        mAdapter = new MyBaseRecyclerAdapter<Late_ExceptionCount.ReturnValuebean>(R.layout.item_attendance,mData) {

            @Override
            protected void convert(BaseViewHolder holder, final Late_ExceptionCount.ReturnValuebean item) {
                // Row 0 gets the first label prefix and every later row the second, so what a row
                // means depends on the server's ordering of returnValue.
                if (holder.getAdapterPosition() == 0){
                    holder.setText(R.id.textView1,"学生考勤异常" + item.getTotalTimes()+"次");
                }else {
                    holder.setText(R.id.textView1,"本月请假" + item.getTotalTimes()+"次");
                }
            }
        };
        recyclerView.setAdapter(mAdapter);

    }


        /**
         * Used only as what codes between setHandButton and handler; any two distinct values work.
         */
        private static final int CANUSE = 769;
        private static final int UNUSE = 770;

    /**
     * Each id here needs a matching listener in ParentAttendanceActivity_ViewBinding, or the click
     * never arrives.
     */
    @OnClick({R.id.ivTitleLeft, R.id.linear_hand,R.id.linear_naming,R.id.linear_afake,R.id.linear_go_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivTitleLeft:
                finish();
                break;
            case R.id.linear_hand:
                handData();
                break;
                //点名一览
            case R.id.linear_naming:
                // With no student linked, the tap does nothing; this also keeps Integer.parseInt
                // below from receiving an empty string.
                if (TextUtils.isEmpty(studentId)) {
                    break;
                }
                Router.newIntent(context)
                        .putString("singleTimeStr",singleTimeStr)
                        .putString("studentName",studentName)
                        .putInt("dayOrMonth", dayOrMonth.day.ordinal())
                        .putInt("studentId", Integer.parseInt(studentId))
                        .to(StudentExceptionDetailActivity.class).launch();
                break;
                //我要请假
            case R.id.linear_afake:
                Router.newIntent(context).to(AfakeActivity.class).launch();
                 break;
                //出门日志
            case R.id.linear_go_out:
                Router.newIntent(context).to(StudentOutLog.class).launch();
                break;
        }
    }

    /**
     * Posts the student, class, parent and head-teacher identity plus dayTime. On a success status
     * it stores now under the per-student key and disables the button, the same state
     * buttouCheckable restores on the next launch.
     */
    private void handData() {
        HashMap<String,String> params = new HashMap<>();
        params.put("schoolId",schoolId);
        params.put("schoolName",schoolName);
        params.put("gradeId",gradeId);
        params.put("gradeName",gradeName);
        params.put("classId",classId);
        params.put("className",className);
        params.put("studentId",studentId);
        params.put("studentName",studentName);
        params.put("parentId",parentId);
        params.put("parentName",parentName);
        params.put("schoolUserId",schoolUserId);
        params.put("schoolUserName",schoolUserName);
        // getHours uses the device's local time zone: 13:59 gives "1" and 14:00 gives "2".
        if (new Date().getHours()<14){
            dayTime = "1";
        }else {
            dayTime = "2";
        }
        params.put("dayTime",dayTime);
        params.put("creator",creator);
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/studentGoHome/add", new OkHttpClientManager.ResultCallback<String, ParentAttendanceActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<ParentAttendanceActivity> weakReference, String response) {
                ParentAttendanceActivity activity = null;
                if (weakReference != null) {
                    activity = weakReference.get();
                }
                try {
                    if (activity != null && new JSONObject(response).getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                        BasicResultBean statu = new Gson().fromJson(response, BasicResultBean.class);
                        if (statu != null) {
                           showMessage(statu.getMsg());
                            if (statu.getStatus()==Constant.ResponseStatus.SUCCE.ordinal()){
                                Date dateMax = new Date();
                                // Saved in SIMPLE_DATE_FORMAT, the format buttouCheckable parses,
                                // so the two must change together.
                                MMKVUtil.Companion.getDefault().putString("parentCheckTime"+activity.studentId, DateFormatUtil.SIMPLE_DATE_FORMAT.format(dateMax));
                                activity.linear_hand.setEnabled(false);
                                activity.textHand.setText("已经交接");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },params);

    }

    @Override
    protected void onDestroy() {
        // Removes pending CANUSE and UNUSE messages so handleMessage cannot touch views after the
        // activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Requests this student's counts for singleTimeStr; a success response replaces the list
     * through setData.
     */
    private void loadData() {
        HashMap<String,String> params = new HashMap<>();
        params.put("studentId",studentId);
        params.put("singleTimeStr",singleTimeStr);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findOneStudentExceptionCount", new OkHttpClientManager.ResultCallback<String, ParentAttendanceActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<ParentAttendanceActivity> weakReference, String response) {
                ParentAttendanceActivity activity = null;
                if (weakReference != null) {
                    activity = weakReference.get();
                }
                try {
                    if (activity != null && new JSONObject(response).getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                        Late_ExceptionCount statu = new Gson().fromJson(response, Late_ExceptionCount.class);
                        if (statu != null) {
                            activity.setData(statu.getReturnValue());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },params);
    }
/**
 显示数据
  */
    private void setData(List<Late_ExceptionCount.ReturnValuebean> returnValue) {
        // Clearing first means a null returnValue empties the list instead of leaving the old
        // rows.
        mData.clear();
        if (returnValue!=null){
            mData.addAll(returnValue);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void startRefresh(boolean action) {
    }
}
