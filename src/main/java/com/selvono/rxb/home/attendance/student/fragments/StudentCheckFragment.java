/*
 * Shows today's class schedule for a student in a vertical cycling pager and keeps it turned to
 * the lesson that is about to start or is under way. The presenter's result arrives in
 * loadSuccess, which fills studentData, scrolls to the first lesson whose window is still open,
 * and books Timer tasks around each lesson's start and end. Every task, and every onResume, posts
 * an UPDATE_SCROLL message to mhandler, which scans studentData on its looper thread and moves the
 * pager to the matching lesson. onStart asks for fine location permission and then prompts the
 * user to turn on GPS, and onDestroy cancels the timer and any pending messages.
 */
package com.selvono.rxb.home.attendance.student.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.MyApplication;
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment;

import com.ds.permission.PermissionConfig;
import com.ds.permission.PermissionManager;
import com.ds.permission.ResultCall;
import com.gigamole.infinitecycleviewpager.VerticalInfiniteCycleViewPager;
import com.selvono.rxb.R;
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.attendance.student.StudentSchedeuleAllDayBean;
import com.selvono.rxb.home.attendance.student.VerticalPagerFragmentPresenter;
import com.selvono.rxb.home.attendance.student.adapter.StudentCheckAdapter;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.EumnDay;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class StudentCheckFragment extends BaseMVPFragment<IViewInterface.IVerticalPagerFragmentView, VerticalPagerFragmentPresenter> implements IViewInterface.IVerticalPagerFragmentView {
    /**
     * Pager whose pages are the lessons in studentData, in list order.
     */
    @BindView(R.id.vicvp)
    VerticalInfiniteCycleViewPager verticalInfiniteCycleViewPager;
    /**
     * Set by Dagger inside mPresenterCreate, so it must be filled before initData calls
     * loadScheduleData.
     */
    @Inject
    VerticalPagerFragmentPresenter mParesenter;
    /**
     * Shows the dictum of the selected lesson: the first lesson after a load, then whichever page
     * the pager settles on.
     */
    @BindView(R.id.textSayingContent)
    TextView textSayingContent;
    @BindView(R.id.textId)
    TextView textId;
    @BindView(R.id.textWeek)
    TextView textWeek;
    private StudentCheckAdapter verticalAdapter;
    /**
     * Shared by loadSuccess, the page listener and mhandler. Each successful load appends to it,
     * and nothing here clears it.
     */
    private List<StudentSchedeuleAllDayBean.ReturnValuebean> studentData;
    /**
     * Reset at the start of each loadSuccess so that only the first lesson whose window is still
     * open triggers the initial scroll.
     */
    private boolean isScroll;//是否已滚动到当前课程
    /**
     * True while the pager is being dragged or is settling. updateView reads it so it does not
     * move the pager under the user's finger.
     */
    private boolean scrollState;//接受用户拖动状态。
    /**
     * A Timer runs its tasks on its own background thread, which is why each task only posts a
     * message to mhandler and does not touch views.
     */
    private Timer timer;//课程定时刷新
    /**
     * Message code for every refresh request. handleMessage does not check it.
     */
    private static final int UPDATE_SCROLL = 8328;
    /**
     * Minutes by which the first lesson's window opens early and by which the last lesson's window
     * stays open after it ends.
     */
    public static int UPDATE_Time = 30;//课程开始前提前监听的分钟数

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("上课考勤");
        timer = new Timer();
        Calendar calendar = Calendar.getInstance();
        // The calendar is set to the GMT+8 zone, so the weekday and date shown follow that zone
        // and not the device zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6 for
        // EumnDay; a Wednesday, for example, gives 4 - 1 = 3.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        textWeek.append(EumnDay.getEumnDayType(week));
        textWeek.append("\n" + DateFormatUtil.SIMPLE_DAY_FORMAT.format(calendar.getTime()));
        studentData = new ArrayList<>();
        verticalAdapter = new StudentCheckAdapter(context);
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext());
        if (userInfo.getSchoolId() == "40") {
            UPDATE_Time = 30;
        }
        // The ids are turned into strings by concatenation with "". The reply comes back through
        // loadSuccess or loadError.
        mParesenter.loadScheduleData("" + userInfo.getSchoolId(), "" + userInfo.getSchoolClassVo().getClassId(), "" + userInfo.getStudentId());
        verticalInfiniteCycleViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override//页面滚动状态
            public void onPageScrollStateChanged(int state) {
                /*
                 * state的取值含义：
                 * 0，静止状态。
                 * 1，正在拖动。
                 * 2，松手后正在滑向目标页。
                 */
                if (state == 0) {
                    // This runs only once the pager is idle (state 0), so the saying changes once
                    // per settled page and not for every frame. It relies on studentData already
                    // holding the lesson at the index getRealItem reports.
                    textSayingContent.setText(studentData.get(verticalInfiniteCycleViewPager.getRealItem()).getDictum());
                    scrollState = false;
                } else {
                    scrollState = true;
                }
            }
        });
    }

    @Override
    protected VerticalPagerFragmentPresenter mPresenterCreate() {
        // Builds the component from the application's app component and injects this fragment.
        // Returning the injected field lets the base class use the same presenter instance.
        DaggerDaggerCompcoent.builder().
                appCompcoent(((MyApplication) context.getApplication()).getAppCompcoent())
                .build()
                .inject(this);
        return mParesenter;
    }

    @Override
    protected void setListener() {

        textWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Counts every tap on the weekday label. The counter is never reset here.
                special++;
            }
        });
        textWeek.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The match is on exactly 5 taps. The long press then clears every lesson's
                // bluetooth name and redraws the pages, and returning false leaves the event
                // unconsumed.
                if (special == 5) {
                    ToToast("" + special);
                    for (StudentSchedeuleAllDayBean.ReturnValuebean returnValuebean : studentData) {
                        returnValuebean.setBluethName("");
                    }
                    verticalAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    private int special = 0;

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vertical;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    public void loadSuccess(List<StudentSchedeuleAllDayBean.ReturnValuebean> mResponse) {
        studentData.addAll(mResponse);
        // The adapter gets mResponse itself, while studentData holds the same elements in the same
        // order, so pager indices and studentData indices match.
        verticalAdapter.setData(mResponse);
        verticalInfiniteCycleViewPager.setAdapter(verticalAdapter);
        verticalInfiniteCycleViewPager.setScrollDuration(1000);//滑动速度
        Date date = new Date();
        // Today's date is joined to each lesson's time strings and parsed with SIMPLE_DATE_FORMAT.
        // A lesson whose times fail to parse is skipped through the catch, and the other lessons
        // are still handled.
        String day = DateFormatUtil.SIMPLE_DAY_FORMAT.format(date);
        Date beginTime, endTime;
        StudentSchedeuleAllDayBean.ReturnValuebean returnValuebean;
        Calendar now = Calendar.getInstance();
        isScroll = false;
        // Example with UPDATE_Time 30 and lessons 08:00–08:45, 09:00–09:45 and 10:00–10:45. The
        // windows run 07:30–09:00:02, 09:01–10:00:02 and 10:01–11:15. At 07:00 the pager goes to
        // lesson 0, and refreshes are booked at 07:29:20, 08:45:02, 09:00:20, 09:45:02, 10:00:20,
        // 10:45:02 and 11:15.
        for (int i = 0; i < studentData.size(); i++) {
            returnValuebean = studentData.get(i);
            try {
                beginTime = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(day + " " + returnValuebean.getBeginTime());
                endTime = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(day + " " + returnValuebean.getEndTime());
                now.setTime(beginTime);
                if (i == 0) {
                    // Only the first lesson's window opens UPDATE_Time minutes before it starts.
                    // Each later lesson's window opens one minute after its start, so the previous
                    // window (ending 2 seconds after that start) overlaps it.
                    now.add(Calendar.MINUTE, -UPDATE_Time);
                } else {
                    now.add(Calendar.MINUTE, 1);
                }
                Date beginTimeFive = now.getTime();

                // A window closes 2 seconds after the next lesson begins. The last lesson has no
                // next lesson, so its window closes UPDATE_Time minutes after it ends.
                if (i + 1 < studentData.size()) {
                    returnValuebean = studentData.get(i + 1);
                    now.setTime(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(day + " " + returnValuebean.getBeginTime()));
                    now.add(Calendar.SECOND, 2);
                } else {//最后一节课：下课后再延后 UPDATE_Time 分钟
                    now.setTime(endTime);
                    now.add(Calendar.MINUTE, UPDATE_Time);
                }
                Date endTimeTen = now.getTime();
                // The lesson has not started yet, so three refreshes are booked: 40 seconds before
                // its window opens, 2 seconds after it ends, and, for the last lesson, when its
                // window closes.
                if (date.before(beginTimeFive)) {
                    //课程尚未开始：在开始前40秒安排刷新
                    now.setTime(beginTimeFive);
                    now.add(Calendar.SECOND, -40);
                    newSchedule(now.getTime());
                    //最后一节课的结束刷新
                    if ((i + 1) == studentData.size()) {
                        newSchedule(endTimeTen);
                    }
                    //课程结束后2秒刷新
                    now.setTime(endTime);
                    now.add(Calendar.SECOND, 2);
                    newSchedule(now.getTime());

                    if (!isScroll) {
                        verticalInfiniteCycleViewPager.notifyDataSetChanged();
                        verticalInfiniteCycleViewPager.setCurrentItem(i, true);
                        isScroll = true;
                    }
                } else if (date.after(beginTimeFive) && date.before(endTimeTen)) {
                    //课程进行中
                    if (!isScroll) {
                        verticalInfiniteCycleViewPager.notifyDataSetChanged();
                        verticalInfiniteCycleViewPager.setCurrentItem(i, true);
                        isScroll = true;
                    }
                    if ((i + 1) == studentData.size()) {
                        newSchedule(endTimeTen);
                    }
                    //课程结束后2秒刷新
                    now.setTime(endTime);
                    now.add(Calendar.SECOND, 2);
                    newSchedule(now.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Without this check an empty response would leave the saying unchanged.
        if (mResponse.size() > 0) {
            textSayingContent.setText(mResponse.get(0).getDictum());
        }
        verticalAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadError() {

    }

    /**
     * Books one refresh for the given moment. Timer runs a task whose time has already passed at
     * once, so a past date gives an immediate refresh.
     */
    private void newSchedule(Date date) {
        //到点后通知 handler 刷新页面
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = UPDATE_SCROLL;
                mhandler.sendMessage(message);
            }
        };
        timer.schedule(task, date);
    }

    /**
     * A Handler built with no Looper argument is bound to the looper of the thread that constructs
     * the fragment, and handleMessage runs there.
     */
    private mHandler mhandler = new mHandler(this);

    private static class mHandler extends Handler {
        StudentCheckFragment mfragment;

        mHandler(StudentCheckFragment fragment) {
            WeakReference<StudentCheckFragment> weakReferenceFrame = new WeakReference<StudentCheckFragment>(fragment);
            mfragment = weakReferenceFrame.get();
        }

        //刷新并滚动到当前时间所在的课程
        @Override
        public void handleMessage(Message msg) {
            // Looks again for the lesson whose window holds the current time. The window used here
            // runs from 40 seconds before the start to 6 minutes after the end. For a lesson from
            // 08:00 to 08:45 that is 07:59:20 to 08:51.
            Date date = new Date();
            String day = DateFormatUtil.SIMPLE_DAY_FORMAT.format(date);
            Date beginTime, endTime;
            StudentSchedeuleAllDayBean.ReturnValuebean returnValuebean;
            Calendar now = Calendar.getInstance();

            for (int i = 0; i < mfragment.studentData.size(); i++) {
                returnValuebean = mfragment.studentData.get(i);
                try {
                    beginTime = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(day + " " + returnValuebean.getBeginTime());
                    endTime = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(day + " " + returnValuebean.getEndTime());
                    now.setTime(beginTime);
                    now.add(Calendar.SECOND, -40);
                    Date beginTimeSix = now.getTime();

                    if ((i + 1) < mfragment.studentData.size()) {
                        returnValuebean = mfragment.studentData.get(i + 1);
                        now.setTime(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(day + " " + returnValuebean.getBeginTime()));
                        now.add(Calendar.SECOND, -50);
                    } else {
                        now.setTime(endTime);
                        now.add(Calendar.MINUTE, UPDATE_Time);
                    }
                    now.setTime(endTime);
                    //下课后6分钟内仍视为本节课
                    int time = 6;
                    now.add(Calendar.MINUTE, time);
                    Date endTimeTen = now.getTime();
                    // Every lesson that matches moves the pager, so when windows overlap the last
                    // match wins. With lessons from 08:00 to 08:45 and from 08:50 to 09:35, at
                    // 08:50 both match and the pager ends on the second lesson.
                    if (date.after(beginTimeSix) && date.before(endTimeTen)) {
                        mfragment.verticalAdapter.notifyDataSetChanged();
                        mfragment.verticalInfiniteCycleViewPager.notifyDataSetChanged();
                        mfragment.verticalInfiniteCycleViewPager.setCurrentItem(i, true);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            super.handleMessage(msg);
        }
    }

    @SuppressLint("SetTextI18n")
    public boolean updateView(int position) {
        // Moves the pager and shows a reminder toast only when the user is not scrolling, and
        // reports true in that case.
        if (!scrollState) {
            verticalAdapter.notifyDataSetChanged();
            verticalInfiniteCycleViewPager.setCurrentItem(position, true);
            ToastUtil.INSTANCE.showShort(context.getApplicationContext(), "马上就要签到了");
            return true;
        }
        return false;
    }

    @OnClick({R.id.textSayingContent, R.id.back})
    public void OnClick(View v) {
        // Only the back view acts: it finishes the host activity. A click on the saying is
        // received but does nothing.
        if (v.getId() == R.id.back) {
            context.finish();
        }
    }

    /**
     * Request code passed with the GPS settings screen below.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;

    @Override
    public void onResume() {
        super.onResume();
        // Posts a refresh each time the screen comes back, so the pager lines up with the clock
        // after time spent in the background.
        Message message = Message.obtain();
        message.what = UPDATE_SCROLL;
        mhandler.sendMessage(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The permission is requested on every onStart. An explanation dialog is shown before the
        // system prompt.
        PermissionConfig config = new PermissionConfig.Builder()
                .setShowInstructionDialog(true) // 显示权限说明 dialog
                .setExplanation("1.定位权限用于：签到时候，检测用户是否在规定范围内使用") // 权限说明文案
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION) // 申请定位权限
                .build();
        ResultCall callback = new ResultCall() {
            @Override
            public void granted() {
                //全部权限都已获取
                onPermissionGranted();
            }

            @Override
            public void denied(boolean alwaysDenied) {
                // If the user refuses, only a toast is shown. Schedule and scrolling work without
                // location.
                ToastUtil.INSTANCE.showLong(context.getApplicationContext(), "签到需要打开定位权限");
            }
        };
        PermissionManager.get().inject(this).request(callback, config);
    }

    /**
     * 检查 GPS 是否打开
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no location service this reports GPS as off, so the prompt is shown.
        if (locationManager == null) {
            {
                return false;
            }
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 所有权限已获取
     */
    private void onPermissionGranted() {

        // 6.0 及以上检查 gps 是否打开
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only when GPS is off is a dialog shown. It cannot be dismissed by tapping outside:
            // the negative button does nothing and the positive one opens the system location
            // settings.
            if (!checkGPSIsOpen()) {
                new android.app.AlertDialog.Builder(context)
                        .setTitle(R.string.notifyTitle)
                        .setMessage(R.string.gpsNotifyMsg)
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                        .setPositiveButton(R.string.setting,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(
                                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivityForResult(intent,
                                                REQUEST_CODE_OPEN_GPS);
                                    }
                                })

                        .setCancelable(false)
                        .show();
            }
        }
    }

    /**
     * 清理
     */
    @Override
    public void onDestroy() {
        // Cancelling the timer drops every booked refresh, and clearing the handler removes
        // messages already posted. Because of this, no scroll runs after the views go away.
        timer.cancel();//取消定时任务
        if (verticalAdapter != null) {
            verticalAdapter.ondestory();
        }
        if (mhandler != null) {
            mhandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }
}
