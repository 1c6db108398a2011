/*
 * Shows the signed-in teacher's timetable as rows of six cells: a header cell built from the row's
 * course type and times, followed by five day cells taken from the row. initData marks today's
 * tab, builds the outer adapter over mDatas and calls updateSchedeule, whose response goes to
 * dealSchedeule to replace the rows. Each outer row builds its own inner grid adapter when bound.
 * Tapping text_choice opens ExChangeActivity and posts the current rows as a sticky EventBus
 * event. The fragment registers on EventBus in onActivityCreated and unregisters in onDestroy.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.attendance.activity.ExChangeActivity;
import com.selvono.rxb.home.attendance.bean.MySchedeuleBeans;
import com.selvono.rxb.home.attendance.bean.ReturnValuebean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.EumnDay;
import com.selvono.rxb.util.RecycleViewDivider;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.FullyGridLayoutManager;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的课程表
 *
 */

public class MySchedeuleFragment extends XFragment{
    @BindView(R.id.text1)
    CheckedTextView text1;
    @BindView(R.id.text2)
    CheckedTextView text2;
    @BindView(R.id.text3)
    CheckedTextView text3;
    @BindView(R.id.text4)
    CheckedTextView text4;
    @BindView(R.id.text5)
    CheckedTextView text5;
    @BindView(R.id.text_choice)
    TextView textChoice;
    @BindView(R.id.text_date)
    TextView text_date;
    @BindView(com.quadanix.common.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * One divider instance is shared by every inner grid, and it is added to each inner
     * RecyclerView at most once.
     */
    private RecycleViewDivider divider;
    /**
     * Day index from Calendar.DAY_OF_WEEK minus one, so Sunday is 0 and Saturday is 6.
     */
    private int mWay;
    /**
     * Rows shown by mAdapter. dealSchedeule replaces them as a whole, and the click handler posts
     * them to ExChangeActivity.
     */
    private List<ReturnValuebean.AllListbean> mDatas;
    private MyBaseRecyclerAdapter<ReturnValuebean.AllListbean> mAdapter;
    /**
     * Taken from the stored user info. It is sent to teacherAllCourse and passed to
     * ExChangeActivity as "id".
     */
    private int mobileId;
    private String schoolId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard stops a repeated onActivityCreated from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        mDatas.clear();
        super.onDestroyView();
    }

    @OnClick({R.id.text_choice})
    public void onClick(View v) {
        if (v.getId() == R.id.text_choice) {
            Router.newIntent(context).putInt("id",mobileId)
                    .to(ExChangeActivity.class).launch();
            // A sticky event stays stored after posting, so ExChangeActivity can still receive
            // mDatas when it registers after this launch call.
            EventBus.getDefault().postSticky(mDatas);
        }
    }

    @Subscribe
    public void setDateDialog(List<Map<String,String>> datas) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_own_schedeule;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDatas = new ArrayList<>();
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        mobileId = userInfo.getMobileId();
        schoolId = userInfo.getSchoolId();
        Calendar instance = Calendar.getInstance();

        // Days are computed in the fixed GMT+8 offset, whatever zone the device uses.
        instance.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        CheckedTextView[] views = {text1, text2, text3, text4, text5};

        // On Wednesday, DAY_OF_WEEK is 4, so mWay is 3 and views[2] (text3) is checked. Sunday
        // gives 0 and Saturday gives 6, so neither checks a tab.
        mWay = instance.get(Calendar.DAY_OF_WEEK) - 1;
        // Only Monday to Friday have a day tab
        if ((mWay - 1 >= 0) && (mWay - 1 < 5)) {
            views[mWay -
                    1].setChecked(true);
        }
        // The label is built from mWay even on weekends, when no tab is checked.
        text_date.setText("今天" + EumnDay.getEumnDayType(mWay));


        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerView.setFitsSystemWindows(true);
        recyclerView.setHasFixedSize(true);
        divider = new RecycleViewDivider(context.getApplicationContext(), LinearLayout.VERTICAL, 3, getResources().getColor(R.color.divi_background));

        divider.setCount(6);
        mAdapter = new MyBaseRecyclerAdapter<ReturnValuebean.AllListbean>(R.layout.item_student_exception_item, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ReturnValuebean.AllListbean item) {

                // Each outer row builds a fresh six-item list and a fresh inner adapter every time
                // it is bound.
                final List<ReturnValuebean.BaseWeekDay> baseWeekDays = new ArrayList<>();
                ReturnValuebean.BaseWeekDay baseWeekDay = null;
                try {

                    // Begin and end times are parsed and re-formatted with the same
                    // SIMPLE_HOUR_MINTER_FORMAT. If either parse fails, baseWeekDay stays null and
                    // a null first cell is still added.
                    baseWeekDay = new ReturnValuebean.BaseWeekDay(helper.getAdapterPosition(), item.getCourseTypeName(), DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.parse(item.getBeginTime())), DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.parse(item.getEndTime())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                baseWeekDays.add(baseWeekDay);
                // List order sets column order: index 0 is the header cell, and indexes 1 to 5
                // follow the getter calls in the order they are added.
                baseWeekDays.add(item.getMon());
                baseWeekDays.add(item.getSat());
                baseWeekDays.add(item.getWed());
                baseWeekDays.add(item.getThru());
                baseWeekDays.add(item.getFri());
                RecyclerView recyclerView = helper.getView(com.quadanix.common.R.id.recyclerView);
                // Six columns, so each row's six cells form a single grid line.
                FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(context, 6, LinearLayout.VERTICAL, false);
                recyclerView.setLayoutManager(fullyGridLayoutManager);
                // Bound holders are reused, so this check stops the shared divider from being
                // added again on each rebind.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(divider);
                }
                MyBaseRecyclerAdapter adapter = new MyBaseRecyclerAdapter<ReturnValuebean.BaseWeekDay>(R.layout.item_schedeule, baseWeekDays) {
                    @Override
                    protected void convert(BaseViewHolder helper2, ReturnValuebean.BaseWeekDay item2) {
                        // Null cells, from a failed time parse or a getter returning null, get no
                        // text or background change but still get text size 10.
                        final CheckedTextView textView2 = helper2.getView(R.id.radio2);
                        final CheckedTextView textView1 = helper2.getView(R.id.radio1);

                        if ((item2 != null)) {
                            // Position 0, the header cell, gets a solid color. Day cells get the
                            // bg_schedeule_text drawable and are checked.
                            if (helper2.getAdapterPosition() == 0) {
                                textView2.setBackgroundResource(R.color.c_5d93d3);
                                textView1.setBackgroundResource(R.color.c_5d93d3);
                            } else {
                                textView2.setBackgroundResource(R.drawable.bg_schedeule_text);
                                textView2.setChecked(true);
                                textView1.setBackgroundResource(R.drawable.bg_schedeule_text);
                                textView1.setChecked(true);
                            }
                            helper2.setText(R.id.radio2, item2.getCourseName());
                            helper2.setText(R.id.radio1, item2.getClassName());

                        }
                        textView1.setTextSize(10);
                    }
                };
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        };

        recyclerView.setAdapter(mAdapter);
        updateSchedeule();
    }

    /**
     * Requests the teacher's full course list by schoolId and mobileId. Only a response whose
     * status matches SUCCE, for a fragment still reachable through the WeakReference, reaches
     * dealSchedeule.
     */
    private void updateSchedeule() {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", String.valueOf(schoolId));
        map.put("mobileId", String.valueOf(mobileId));

        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/courseInfos/teacherAllCourse", new OkHttpClientManager.ResultCallback<String,MySchedeuleFragment>(new WeakReference<>(this)) {

            @Override
            public void doRightResponse(String result, JSONObject jsonObject) {

            }

            @Override
            public void onError(WeakReference<MySchedeuleFragment> schedeuleFragment, Request request, Exception e) {

            }

            @Override
            public void onResponse(WeakReference<MySchedeuleFragment> schedeuleFragment, String response) {
                try {
                    JSONObject object = new JSONObject(response);
                // has("status") keeps getInt from throwing when the field is absent. A missing or
                // other status leaves the current rows in place.
                if (object.has("status")&&object.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal()){
                        MySchedeuleBeans mySchedeuleBeans = new Gson().fromJson(response, MySchedeuleBeans.class);
                        if (schedeuleFragment.get() != null)
                            schedeuleFragment.get().dealSchedeule(mySchedeuleBeans.getReturnValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, map);
    }

    /**
     * A null returnValue or null allList leaves the current rows untouched. Otherwise the rows are
     * replaced rather than appended, so repeated calls do not duplicate them, and an empty list
     * shows the empty view with its message.
     */
    private void dealSchedeule(ReturnValuebean returnValue) {
        if (returnValue==null){
            return;
        }
        List<ReturnValuebean.AllListbean> allList = returnValue.getAllList();
        if (allList==null){
            return;
        }
        mDatas.clear();
        mDatas.addAll(allList);
        if (mDatas.size()==0){
            showEmptyView("暂无课程");
        }else {
            showContentView(null);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getStateLayoutID() {
        return R.id.state_layout;
    }


    @Override
    protected void setListener() {

    }

}
