/*
 * Shows today's class schedule for the signed-in student in a vertical cycling pager and keeps it
 * in step with the clock. initData chooses UPDATE_Time, which the adapter also reads, and asks the
 * presenter for the schedule. loadSuccess fills the pager, scrolls to the current or next class
 * and schedules Timer tasks around the class times. Each task posts UPDATE_SCROLL to the handler,
 * which rebuilds the pages so the button states follow the time, and scrolls to any class in
 * range. onStart requests location permission and then asks for GPS. onDestroy cancels the timer,
 * unbinds the adapter's service and drops pending messages.
 */
package com.selvono.rxb.home.attendance.student;

import android.Manifest;
import android.app.AlertDialog;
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

public class VerticalPagerFragment extends BaseMVPFragment<IViewInterface.IVerticalPagerFragmentView, VerticalPagerFragmentPresenter> implements IViewInterface.IVerticalPagerFragmentView {


    @BindView(R.id.vicvp)
    VerticalInfiniteCycleViewPager verticalInfiniteCycleViewPager;
    /**
     * The fragment's own list of loaded classes, read by the handler and the page listener.
     * loadSuccess appends to it and passes the same beans to the adapter.
     */
    private List<StudentSchedeuleAllDayBean.ReturnValuebean> studentData;
    private VerticalPagerAdapter verticalAdapter;
    /**
     * Minutes used to size the check-in windows here and in VerticalPagerAdapter. Because it is
     * static, the value last set by initData applies to every reader.
     */
    public static int UPDATE_Time = 5;
    /**
     * Message code posted by onResume and by the timer tasks.
     */
    private static final int UPDATE_SCROLL = 8328;
    @BindView(R.id.textSayingContent)
    TextView textSayingContent;
    @BindView(R.id.textWeek)
    TextView textWeek;
    @BindView(R.id.textId)
    TextView textId;
    @Inject
    VerticalPagerFragmentPresenter mParesenter;
    /**
     * Lets loadSuccess scroll only to the first class that qualifies.
     */
    private boolean isScroll;
    private Timer timer;
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    /**
     * True while the pager is dragging or settling; updateView does not scroll while it is set.
     */
    private boolean scrollState;

    @Override
    protected void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vertical;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    /**
     * Handler() takes the Looper of the thread that creates the fragment, so messages posted from
     * the Timer thread are handled on that thread.
     */
    private mHandler mhandler = new mHandler(this);

    @OnClick({R.id.commend_item_title, R.id.go_back})
    public void OnClick(View v) {
        // Only go_back has an action, which finishes the host activity; clicks on
        // commend_item_title match no case.
        switch (v.getId()) {
            case R.id.go_back:
                context.finish();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts a refresh on every resume so the pages show the current states when the user
        // returns to the screen.
        Message message = Message.obtain();
        message.what = UPDATE_SCROLL;
        mhandler.sendMessage(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The request runs on every start. A grant leads to the GPS check, while a denial only
        // shows a toast.
        PermissionConfig permissionConfig = new PermissionConfig.Builder()
                .setShowInstructionDialog(true)
                .setExplanation("1.定位权限用于：签到时候，检测用户是否在规定范围内使用")
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .build();
        ResultCall resultCall = new ResultCall() {
            @Override
            public void granted() {
                onPermissionGranted();

            }

            @Override
            public void denied(boolean b) {
                ToastUtil.INSTANCE.showLong(context.getApplicationContext(), "签到需要打开定位权限");
            }
        };
        PermissionManager.get().inject(this).request(resultCall, permissionConfig);
    }

    /**
     * 检查GPS是否打开
     */
    private boolean checkGPSIsOpen() {
        // With no location service available, GPS is treated as off.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void onPermissionGranted() {
        // The GPS prompt is only shown on API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkGPSIsOpen()) {
                // The dialog cannot be cancelled, so the user must pick a button. Cancel only
                // closes it; the settings button opens the system location screen.
                new AlertDialog.Builder(context).setTitle(R.string.notifyTitle).setMessage(R.string.gpsNotifyMsg).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                    }
                }).setCancelable(false).show();
            }
        }
    }


    /**
     * msg.what is not checked, so every message delivered here runs the same scan over
     * studentData.
     */
    private static class mHandler extends Handler {
        VerticalPagerFragment mfragment;

        mHandler(VerticalPagerFragment fragment) {
            mfragment = new WeakReference<VerticalPagerFragment>(fragment).get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Scrolls to any class whose begin - (UPDATE_Time + 1) min to end + (UPDATE_Time + 1)
            // min range contains now. When several classes match, the last
            // one wins.
            Date nowData = new Date();
            String dayTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(nowData);
            // 刷新list,同时遍历是否有上课信息,发现有更新,马上更新数据提示
            Calendar calendar = Calendar.getInstance();
            for (
                    int i = 0;
                    i < mfragment.studentData.size(); i++) {
                StudentSchedeuleAllDayBean.ReturnValuebean studentScheduleBean = mfragment.studentData.get(i);
                try {
                    // A time that fails to parse skips only this class, and the loop goes on.
                    Date classbeging = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(dayTime + " " + studentScheduleBean.getBeginTime());
                    Date classEnd = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(dayTime + " " + studentScheduleBean.getEndTime());
                    calendar.setTime(classbeging);
                    // Example with UPDATE_Time 5: a class from 08:00 to 09:40 matches from just
                    // after 07:54 until just before 09:46, because after and before exclude the
                    // bounds.
                    calendar.add(Calendar.MINUTE, -(UPDATE_Time + 1));
                    Date onClassTime = calendar.getTime();
                    calendar.setTime(classEnd);
                    calendar.add(Calendar.MINUTE, UPDATE_Time + 1);
                    Date offClassTime = calendar.getTime();
                    if (nowData.after(onClassTime) && nowData.before(offClassTime)) {
                        // POSITION_NONE rebuilds every page, so the button states reflect the
                        // current time before the scroll.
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

    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("上课考勤");
        // The only Timer that newSchedule uses; it must exist before loadSuccess schedules tasks.
        timer = new Timer();
        Calendar calendar = Calendar.getInstance();
        // The weekday is taken in GMT+8. DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the
        // index passed on is 0 to 6.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        textWeek.append(EumnDay.getEumnDayType(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        textWeek.append("\n" + DateFormatUtil.SIMPLE_DAY_FORMAT.format(calendar.getTime()));
        studentData = new ArrayList<>();
        verticalAdapter = new VerticalPagerAdapter(context);
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext());
        // This is set before the load is requested, so loadSuccess and the adapter's pages use the
        // chosen width.
        if ("40".equals(userInfo.getSchoolId())) {
            UPDATE_Time = 30;
        } else {
            UPDATE_Time = 5;
        }
        mParesenter.loadScheduleData("" + userInfo.getSchoolId(), "" + userInfo.getSchoolClassVo().getClassId(), "" + userInfo.getStudentId());
        verticalInfiniteCycleViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // getRealItem maps the cycling pager's position back to an index into
                    // studentData, and that class's dictum is shown once the scroll stops.
                    textSayingContent.setText(studentData.get(verticalInfiniteCycleViewPager.getRealItem()).getDictum());
                    scrollState = false;
                } else {
                    scrollState = true;
                }
            }
        });
    }

    @Override
    public VerticalPagerFragmentPresenter mPresenterCreate() {
        MyApplication application = (MyApplication) context.getApplication();
        // Builds the component from the application's component and injects this fragment, which
        // sets mParesenter before it is returned.
        DaggerDaggerCompcoent.builder().appCompcoent(application.getAppCompcoent()).build().inject(this);
        return mParesenter;
    }

    @Override
    public void loadSuccess(List<StudentSchedeuleAllDayBean.ReturnValuebean> mResponse) {
        // studentData is appended to, while the adapter's copy is replaced.
        studentData.addAll(mResponse);
        verticalAdapter.setData(mResponse);
        verticalInfiniteCycleViewPager.setAdapter(verticalAdapter);
        verticalInfiniteCycleViewPager.setScrollDuration(1000);
        Date nowData = new Date();
        String dayTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(nowData);
        Calendar calendar = Calendar.getInstance();
        isScroll = false;
        for (int i = 0; i < studentData.size(); i++) {
            StudentSchedeuleAllDayBean.ReturnValuebean studentScheduleBean = studentData.get(i);
            try {
                Date classbeging = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(dayTime + " " + studentScheduleBean.getBeginTime());
                Date classEnd = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(dayTime + " " + studentScheduleBean.getEndTime());
                calendar.setTime(classbeging);
                // The window here is begin - (UPDATE_Time - 1) min to end + (UPDATE_Time - 1) min.
                // For UPDATE_Time 5 and a class from 08:00 to 09:40, that is 07:56 to 09:44.
                calendar.add(Calendar.MINUTE, -UPDATE_Time + 1);
                Date onClassTime = calendar.getTime();
                calendar.setTime(classEnd);
                calendar.add(Calendar.MINUTE, UPDATE_Time - 1);
                Date offClassTime = calendar.getTime();
                if (nowData.before(onClassTime)) {
                    calendar.setTime(classbeging);
                    calendar.add(Calendar.MINUTE, 1);
                    // For a class that has not opened yet, refreshes are scheduled at begin + 1
                    // min and UPDATE_Time minutes before that (08:01 and 07:56), then at the end
                    // and UPDATE_Time minutes after it (09:40 and 09:45).
                    newSchedule(calendar.getTime(), -UPDATE_Time);
                    newSchedule(classEnd, UPDATE_Time);
                    // Across both branches, only the lowest index that qualifies moves the pager;
                    // later classes still get their timers.
                    if (isScroll == false) {
                        verticalInfiniteCycleViewPager.notifyDataSetChanged();
                        verticalInfiniteCycleViewPager.setCurrentItem(i, true);
                        isScroll = true;
                    }
                } else if (nowData.after(onClassTime) && nowData.before(offClassTime)) {
                    if (isScroll == false) {
                        verticalInfiniteCycleViewPager.notifyDataSetChanged();
                        verticalInfiniteCycleViewPager.setCurrentItem(i, true);
                        isScroll = true;
                    }
                    // A class already in its window only needs the end refreshes. Timer runs a
                    // task whose time has already passed straight away.
                    newSchedule(classEnd, UPDATE_Time);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (mResponse.size() > 0) {
            // The first class's saying is shown until a scroll settles and the page listener
            // replaces it.
            textSayingContent.setText(mResponse.get(0).getDictum());
        }
        verticalAdapter.notifyDataSetChanged();
    }


    /**
     * Schedules two refreshes, one at date and one shifted by rang minutes (a negative value means
     * earlier). Two task objects are needed because a TimerTask can be scheduled only once.
     */
    private void newSchedule(Date date, int rang) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = UPDATE_SCROLL;
                // This runs on the Timer's thread, so it only posts a message and leaves the view
                // work to the handler.
                mhandler.sendMessage(message);
            }
        };

        TimerTask timerTask1 = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = UPDATE_SCROLL;
                mhandler.sendMessage(message);
            }
        };
        timer.schedule(timerTask1, date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, rang);
        // 在偏移 rang 分钟的时间再刷新一次
        timer.schedule(timerTask, calendar.getTime());
    }


    /**
     * 手动刷新ui
     */
    public boolean updateView(int position) {
        //当前并木有滚动
        if (!scrollState) {
            // While a scroll is under way, the method does nothing and returns false, telling the
            // caller the page was not moved.
            verticalAdapter.notifyDataSetChanged();
            verticalInfiniteCycleViewPager.setCurrentItem(position, true);
            ToastUtil.INSTANCE.showShort(context.getApplicationContext(), "马上就要签到了");
            return true;
        } else {
            return false;
        }


    }

    @Override
    public void loadError() {

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first so that no task posts after teardown; the pending messages
        // are then removed.
        timer.cancel();
        if (verticalAdapter != null) {
            verticalAdapter.ondestory();
        }
        if (mhandler != null) {
            // A null token removes every pending callback and message.
            mhandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
