/*
 * Loads the signed-in student's exception and leave counts for today into a short list, and sends
 * the entry buttons to the detail, leave and gate-log screens. initData reads the student's id and
 * name from the stored user info, fixes today's date string, builds the adapter and then calls
 * startRefresh. startRefresh fires an asynchronous request whose callback holds the activity only
 * weakly, parses the reply and replaces the rows. The date and id found in initData serve both the
 * request and the detail screen.
 */
package com.selvono.rxb.home.attendance.student.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.attendance.student.outlog.StudentOutLog;
import com.selvono.rxb.home.beans.Late_ExceptionCount;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.ParentSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.presidenthome.attendance.dayOrMonth;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The student's own attendance page (Home's function 2 for students): today's attendance
 * exceptions and this month's leaves, as the parent's page shows them for the child, with the
 * ways on to the roll-call detail, the student's leave requests and the gate records. The
 * handover to a parent is the parent's business and is not offered here.
 */
public class StudentAttendanceActivity extends XActivity implements View.OnClickListener {

    /**
     * The adapter is built on this list, so setData replaces its contents in place.
     */
    private final List<Late_ExceptionCount.ReturnValuebean> mData = new ArrayList<>();
    private MyBaseRecyclerAdapter<Late_ExceptionCount.ReturnValuebean> mAdapter;
    /**
     * Kept as the stored string; stays null when no user info is stored.
     */
    private String studentId;
    private String studentName;
    /**
     * Today's date, fixed once in initData, so a page left open past midnight still asks for the
     * day it opened on.
     */
    private String singleTimeStr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_patent_attendance;
    }

    @Override
    protected IPresent mPresenterCreate() {
        // No presenter; the page makes its request itself in loadData.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.textId)).setText("上学考勤");
        // Hides the handover entry that the shared layout contains.
        findViewById(R.id.linear_hand).setVisibility(View.GONE);
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        if (userInfo != null) {
            studentId = userInfo.getStudentId();
            ParentSclassVo classVo = userInfo.getSchoolClassVo();
            // Uses the class record's student name, falling back to the user name when there is no
            // class record or its name is empty.
            studentName = classVo != null && !TextUtils.isEmpty(classVo.getStudentName()) ? classVo.getStudentName() : userInfo.getUserName();
        }
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        // Row 0 is the exception count and the next row the leave count, in the server's order.
        mAdapter = new MyBaseRecyclerAdapter<Late_ExceptionCount.ReturnValuebean>(R.layout.item_attendance, mData) {
            @Override
            protected void convert(BaseViewHolder holder, Late_ExceptionCount.ReturnValuebean item) {
                // The label depends only on position: row 0 reads as exceptions, and every later
                // row, not just row 1, reads as leaves.
                if (holder.getAdapterPosition() == 0) {
                    holder.setText(R.id.textView1, "学生考勤异常" + item.getTotalTimes() + "次");
                } else {
                    holder.setText(R.id.textView1, "本月请假" + item.getTotalTimes() + "次");
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        startRefresh(true);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.ivTitleLeft).setOnClickListener(this);
        findViewById(R.id.linear_naming).setOnClickListener(this);
        findViewById(R.id.linear_afake).setOnClickListener(this);
        findViewById(R.id.linear_go_out).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The detail screen gets the mode as the ordinal of dayOrMonth.day and the id as an int;
        // an empty id is sent as 0.
        int id = view.getId();
        if (id == R.id.ivTitleLeft) {
            finish();
        } else if (id == R.id.linear_naming) {
            //点名一览
            Router.newIntent(context)
                    .putString("singleTimeStr", singleTimeStr)
                    .putString("studentName", studentName)
                    .putInt("dayOrMonth", dayOrMonth.day.ordinal())
                    .putInt("studentId", TextUtils.isEmpty(studentId) ? 0 : Integer.parseInt(studentId))
                    .to(StudentExceptionDetailActivity.class).launch();
        } else if (id == R.id.linear_afake) {
            //我要请假
            Router.newIntent(context).to(AfakeStudentActivity.class).launch();
        } else if (id == R.id.linear_go_out) {
            //出门日志
            Router.newIntent(context).to(StudentOutLog.class).launch();
        }
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // Both query values come from initData; studentId is sent as it is, even when null.
        params.put("studentId", studentId);
        params.put("singleTimeStr", singleTimeStr);
        // The callback holds the activity only through a weak reference, so a pending request does
        // not keep a closed page in memory.
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findOneStudentExceptionCount", new OkHttpClientManager.ResultCallback<String, StudentAttendanceActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<StudentAttendanceActivity> reference, String response) {
                // If the page is gone, or the reference was never given, the reply is dropped.
                StudentAttendanceActivity activity = reference == null ? null : reference.get();
                if (activity == null) {
                    return;
                }
                try {
                    // The status is compared with the ordinal of SUCCE, so that enum's order must
                    // match the server's codes; on any other status the old rows stay.
                    if (new JSONObject(response).getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                        // The reply is parsed twice: once as a JSONObject for the status, then
                        // with Gson into the typed bean.
                        Late_ExceptionCount counts = new Gson().fromJson(response, Late_ExceptionCount.class);
                        activity.setData(counts == null ? null : counts.getReturnValue());
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON or has no status is only logged, and the list keeps
                    // its rows.
                    e.printStackTrace();
                }
            }
        }, params);
    }

    private void setData(List<Late_ExceptionCount.ReturnValuebean> returnValue) {
        // A null result empties the list.
        mData.clear();
        if (returnValue != null) {
            mData.addAll(returnValue);
        }
        // The whole list is redrawn, because its size may have changed.
        mAdapter.notifyDataSetChanged();
    }

    /** Runs at the end of initData, and again when the page is asked to reload. */
    @Override
    public void startRefresh(boolean isShowLoadingView) {
        // The loading-view flag is ignored; each call sends a new request.
        loadData();
    }
}
