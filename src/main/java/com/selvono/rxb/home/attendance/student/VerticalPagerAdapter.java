/*
 * Builds one page per scheduled class for the attendance pager, showing the class, the following
 * class and two check-in buttons, one for the start and one for the end. Each page works out the
 * state of both buttons from the current time, the class times, the shared
 * VerticalPagerFragment.UPDATE_Time and the check-in fields held on the class bean. The adapter
 * binds MyRxSearch when it is constructed. A click hands the bean to the service binder, starts a
 * search and writes the result back into the bean, so a later rebuild of the page shows the same
 * outcome. ondestory must be called to unbind the service.
 */
package com.selvono.rxb.home.attendance.student;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.selvono.rxb.R;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.view.CircularProgressView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VerticalPagerAdapter extends PagerAdapter {
    private Activity context;
    /**
     * The adapter's own list. setData replaces its contents but keeps the caller's bean objects,
     * so state written to a bean here is also seen through any other list that holds the same
     * beans.
     */
    private List<StudentSchedeuleAllDayBean.ReturnValuebean> mData;
    private LayoutInflater mLayoutInflater;
    /**
     * Stays null until the connection reports in; clicks are ignored while it is null.
     */
    private MyRxSearch.MySearchBinder searchBinder;
    /**
     * Kept so that ondestory can unbind with the same object that was passed to bindService.
     */
    private ServiceConnection connection;
    private boolean mBound = false;


    /**
     * Receives the bind callbacks on the main thread and writes the binder and the bound flag
     * directly into the adapter.
     */
    static class StudentServiceConnection implements ServiceConnection {
        VerticalPagerAdapter mAdapter;

        public StudentServiceConnection(VerticalPagerAdapter adapter) {
            mAdapter = new WeakReference<VerticalPagerAdapter>(adapter).get();
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Keep the search binder of the bound service
            mAdapter.searchBinder = (MyRxSearch.MySearchBinder) iBinder;
            mAdapter.mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the flag is reset here; searchBinder keeps the binder it already had.
            mAdapter.mBound = false;
        }
    }


    /**
     * BIND_AUTO_CREATE creates the service if it is needed, but the binder arrives later through
     * the connection, so pages can be built and clicked before searchBinder is set.
     */
    public VerticalPagerAdapter(Activity context) {
        mData = new ArrayList<>();
        connection = new StudentServiceConnection(this);
        this.context = context;
        context.bindService(new Intent(context, MyRxSearch.class), connection, Context.BIND_AUTO_CREATE);
        mLayoutInflater = LayoutInflater.from(context);
    }


    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * reach the pager. Because getItemPosition returns POSITION_NONE, the notify call rebuilds
     * every page.
     */
    public void setData(List<StudentSchedeuleAllDayBean.ReturnValuebean> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated root view itself as the page key, so the key and
        // the view are the same object.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View rootView = mLayoutInflater.inflate(R.layout.sub_schule_view, container, false);
        final StudentSchedeuleAllDayBean.ReturnValuebean studentSchedeuleAllDayBean = mData.get(position);
        StudentSchedeuleAllDayBean.ReturnValuebean nextStudentSchedeuleAllDayBean;
        // The last class has no successor, so the next-class panel falls back to fixed text.
        int nextPosition = position + 1;
        if (nextPosition < mData.size()) {
            nextStudentSchedeuleAllDayBean = mData.get(nextPosition);
        } else {
            nextStudentSchedeuleAllDayBean = null;
        }
        final CircularProgressView endProgressView, startProgressView;
        endProgressView = rootView.findViewById(R.id.textEnd);
        startProgressView = rootView.findViewById(R.id.textStart);
        endProgressView.setTypeText("下课签到");
        Date nowData = new Date();
        String dayTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(nowData);
        String beginTime = studentSchedeuleAllDayBean.getBeginTime();
        String endTime = studentSchedeuleAllDayBean.getEndTime();
        TextView textName = rootView.findViewById(R.id.textName);
        textName.setText(studentSchedeuleAllDayBean.getMajorName());
        TextView textStartDiscraption, textEndDiscraption;
        textStartDiscraption = rootView.findViewById(R.id.textStartDiscraption);
        textEndDiscraption = rootView.findViewById(R.id.textEndDiscraption);
        // Cutting at the last colon drops the final field, so 08:00:00 becomes 08:00. A value with
        // no colon makes lastIndexOf return -1, and substring then throws.
        textStartDiscraption.setText(studentSchedeuleAllDayBean.getCourseTypeName() + "\n" + beginTime.substring(0, beginTime.lastIndexOf(":")) + "-" + endTime.substring(0, endTime.lastIndexOf(":")));
        textEndDiscraption.setText(studentSchedeuleAllDayBean.getTeacherName() + "\n任课老师");
        TextView textNextName = rootView.findViewById(R.id.text_next_className);
        TextView textNextTeacherName = rootView.findViewById(R.id.text_next_classTeacher);
        if (nextStudentSchedeuleAllDayBean != null) {
            textNextName.setText(nextStudentSchedeuleAllDayBean.getMajorName());
            textNextTeacherName.setText("任课老师:" + nextStudentSchedeuleAllDayBean.getTeacherName());
        } else {
            textNextName.setText("没课了");
            textNextTeacherName.setText("happy了");
        }
        /**
         * 设置打开软件之后课程进度的状态
         * */
        String startTime = dayTime + " " + beginTime;
        //导入开始时间
        final String endTime1 = dayTime + " " + endTime;
        // 导入结束时间
        try {
            // If either time fails to parse, the rest of this block is skipped: the button states
            // and titles stay as inflated, but the click listeners are still attached.
            Date nowdate = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(startTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(nowdate);
            String startTime2 = DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(calendar.getTime());
            // The start title runs from UPDATE_Time - 1 minutes before the begin time up to the
            // begin time. With UPDATE_Time 5 and a begin time of 08:00, the title is 07:56-08:00.
            calendar.add(Calendar.MINUTE, -VerticalPagerFragment.UPDATE_Time + 1);
            String startTime1 = DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(calendar.getTime());
            startProgressView.setProgressTitle(startTime1 + "-" + startTime2);
            /**
             * 根据当前的时间进行判断状态
             * */
            calendar.add(Calendar.SECOND, -40);
            // The calendar now holds begin - (UPDATE_Time - 1) min - 40 s, which is the earliest
            // time the start check-in is offered: 07:55:20 in the example above.
            Date formartTime = calendar.getTime();
            // A start that is already recorded as 1 takes priority over every time-based state.
            if (studentSchedeuleAllDayBean.getAttendTypeBegin() == 1) {
                startProgressView.setEnabled(false);
                startProgressView.setTypeText("签到成功", false);
            } else if (nowData.before(formartTime)) {
                // 当前时间在打标时间前,不可扫描
                startProgressView.setEnabled(false);
                startProgressView.setTypeText("上课签到");
            } else {
                // The calendar is reset to the begin time so the cut-off becomes begin + 30 s
                // (08:00:30 in the example). After the cut-off the page only shows a final result.
                calendar.setTime(nowdate);
                calendar.add(Calendar.SECOND, 30);
                //判断当前时间是否司徒蓝牙打标的30秒
                if (nowData.after(calendar.getTime())) {
                    // 当前时间在打标时间之后,设置编辑模式
                    //如果扫描成功,不管刷标是否有效,都提示更改成功
                    if (studentSchedeuleAllDayBean.isBegainOrEnd() && studentSchedeuleAllDayBean.getCleckState() == 3) {
                        startProgressView.setEnabled(false);
                        startProgressView.setTypeText("签到成功", false);
                        // A success counts here only when the last scan targeted the start button.
                        // It is stored as attendTypeBegin 1 so that later rebuilds take the first
                        // branch.
                        studentSchedeuleAllDayBean.setAttendTypeBegin(1);
                    } else {
                        // Any other state after the cut-off, including no scan at all, shows the
                        // error state.
                        startProgressView.setError();
                    }

                } else {
                    // Inside the window, the label follows the state written by the click
                    // listener: 2 while searching, 3 on success, 4 on failure. State 1 and any
                    // unknown value show the idle prompt.
                    switch (studentSchedeuleAllDayBean.getCleckState()) {
                        case 1:
                            startProgressView.setEnabled(true);
                            startProgressView.setTypeText("上课签到");
                            break;
                        case 2:
                            startProgressView.setTypeText("签到中...");
                            startProgressView.setEnabled(true);
                            break;
                        case 3:
                            startProgressView.setEnabled(false);
                            startProgressView.setTypeText("签到成功", false);
                            studentSchedeuleAllDayBean.setAttendTypeBegin(1);
                            break;
                        case 4:
                            startProgressView.setTypeText("没扫描到");
                            startProgressView.setEnabled(true);
                            break;
                        default:
                            startProgressView.setEnabled(true);
                            startProgressView.setTypeText("上课签到");
                            break;
                    }
                }

            }
            /**
             * 下班打标
             * */
            Date enddate = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(endTime1);
            calendar.setTime(enddate);
            String endTime2 = DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(calendar.getTime());
            // The end title runs from the end time to UPDATE_Time - 1 minutes after it. An end
            // time of 09:40 with UPDATE_Time 5 gives 09:40-09:44.
            calendar.add(Calendar.MINUTE, VerticalPagerFragment.UPDATE_Time - 1);
            String endTime3 = DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(calendar.getTime());
            calendar.setTime(enddate);
            // The end check-in opens 30 s before the end time, which is 09:39:30 in the example.
            calendar.add(Calendar.SECOND, -30);
            // An end check-in that is already recorded takes priority over every time-based state.
            if (studentSchedeuleAllDayBean.getAttendTypeEnd() == 1) {
                endProgressView.setEnabled(false);
                endProgressView.setTypeText("签到成功", false);
            } else {
                if (nowData.before(calendar.getTime())) {
                    //当前时间在打标时间前不可打标
                    endProgressView.setEnabled(false);
                    endProgressView.setTypeText("下课签到");
                } else {
                    calendar.setTime(enddate);
                    // The end cut-off is end + (UPDATE_Time - 1) min + 30 s, which is 09:44:30 in
                    // the example.
                    calendar.add(Calendar.MINUTE, VerticalPagerFragment.UPDATE_Time - 1);
                    calendar.add(Calendar.SECOND, 30);
                    //判断当前时间是否司徒打标的30秒
                    if (nowData.after(calendar.getTime())) {
                        // 当前时间在打标时间之后,设置编辑模式
                        //如果扫描成功,不管刷标是否有效,都提示更改成功
                        if (!studentSchedeuleAllDayBean.isBegainOrEnd() && studentSchedeuleAllDayBean.getCleckState() == 3) {
                            endProgressView.setEnabled(false);
                            endProgressView.setTypeText("签到成功", false);
                            // A success is kept only when the last scan targeted the end button.
                            // It is stored so that later rebuilds show it at once.
                            studentSchedeuleAllDayBean.setAttendTypeEnd(1);
                        } else {
                            endProgressView.setError();
                        }

                    } else {
                        // When the last scan targeted the start button, the shared state belongs
                        // to that scan, so the end button is shown idle as case 1.
                        switch (studentSchedeuleAllDayBean.isBegainOrEnd() ? 1 : studentSchedeuleAllDayBean.getCleckState()) {
                            case 1:
                                endProgressView.setEnabled(true);
                                endProgressView.setTypeText("下课签到");
                                break;
                            case 2:
                                endProgressView.setTypeText("签到中...");
                                endProgressView.setEnabled(true);
                                break;
                            case 3:
                                endProgressView.setEnabled(false);
                                endProgressView.setTypeText("签到成功", false);
                                studentSchedeuleAllDayBean.setAttendTypeEnd(1);
                                break;
                            case 4:
                                endProgressView.setTypeText("没扫描到");
                                endProgressView.setEnabled(true);
                                break;
                            default:
                                endProgressView.setEnabled(true);
                                endProgressView.setTypeText("下课签到");
                                break;
                        }
                    }
                }
            }
            // The state branches only move the calendar, so the title still uses endTime2 and
            // endTime3, which were computed before them.
            endProgressView.setProgressTitle(endTime2 + "-" + endTime3);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // One listener serves both buttons; the id of the clicked view decides whether this scan
        // is for the start or the end.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service may not have connected yet, in which case the click is dropped
                // without any feedback.
                if (searchBinder == null) {
                    return;
                }
                final boolean isSatrtOrEnd = v.getId() == R.id.textStart;
                final CircularProgressView progressV = (CircularProgressView) v;
                // Both buttons share the bean's begainOrEnd and cleckState, so this records which
                // button the state belongs to.
                studentSchedeuleAllDayBean.setBegainOrEnd(isSatrtOrEnd);
                progressV.setTypeText("签到中...");
                // State 2 lets a page that is rebuilt during the scan show the searching label.
                studentSchedeuleAllDayBean.setCleckState(2);
                progressV.startPro();
                /***设置蓝牙信息，并且开启扫描*/
                searchBinder.setBlueStr(studentSchedeuleAllDayBean);
                // The callback updates this particular view and bean and stops the progress
                // animation in both outcomes. On failure the button stays enabled so the user can
                // retry.
                searchBinder.setSrearchListener(new OnSearchListener() {
                    @Override
                    public void onSearched(boolean isSuccessfull) {
                        if (isSuccessfull) {
                            progressV.setTypeText("签到成功", false);
                            studentSchedeuleAllDayBean.setCleckState(3);
                            progressV.setEnabled(false);
                        } else {
                            progressV.setTypeText("没扫描到");
                            studentSchedeuleAllDayBean.setCleckState(4);
                        }
                        progressV.stopPro();
                    }
                });
                // The search starts only after the bean and the listener have been passed to the
                // binder.
                searchBinder.startSearch();
            }
        };
        startProgressView.setOnClickListener(onClickListener);
        endProgressView.setOnClickListener(onClickListener);
        // The page is added here because it was inflated without attaching; destroyItem removes it
        // again.
        container.addView(rootView);
        return rootView;
    }

    /**
     * Unregisters searchBinder if the service has connected, then unbinds the service.
     */
    public void ondestory() {
        if (searchBinder != null) {
            searchBinder.unRegest();
        }
        // Uses the connection object from the constructor, pairing this call with that bindService
        // call.
        context.unbindService(connection);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, since the key object is that view.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and re-create all pages, which is
        // how the fragment's refreshes bring the button states up to date with the clock.
        return POSITION_NONE;
    }
}
