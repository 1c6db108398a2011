/*
 * Feeds a ViewPager with one page per scheduled class of the day. Each page shows the class, its
 * time range, the following class, and two circular buttons for start-of-class and end-of-class
 * check-in. The constructor binds to the MyRxSearch service, and the connection object stores the
 * binder it returns. A button click hands the page's bean and a listener to that binder and starts
 * a search, and the search result updates both the button and the bean's check state.
 * instantiateItem sets each button's state from the current time, using windows built from the
 * bean's begin and end times. The owner must call ondestory to unregister and unbind.
 */
package com.selvono.rxb.home.attendance.student.adapter;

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

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.selvono.rxb.R;
import com.selvono.rxb.home.attendance.student.MyRxSearch;
import com.selvono.rxb.home.attendance.student.MyRxSearch.MySearchBinder;
import com.selvono.rxb.home.attendance.student.OnSearchListener;
import com.selvono.rxb.home.attendance.student.StudentSchedeuleAllDayBean.ReturnValuebean;
import com.selvono.rxb.home.attendance.student.fragments.StudentCheckFragment;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.view.CircularProgressView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StudentCheckAdapter extends PagerAdapter {
    private LayoutInflater mLayoutInflater;
    private Activity context;
    /**
     * Adapter-owned copy of the schedule. setData replaces its contents rather than keeping the
     * caller's list, and each page reads both its own entry and the one after it.
     */
    private List<ReturnValuebean> mData = new ArrayList<>();

    /**
     * Stays null until onServiceConnected runs, and any click before then is ignored.
     */
    private MySearchBinder searchBinder;
    private ServiceConnection connection = new StudentServiceConnection(this);
    private boolean mBound = false;

    /**
     * Binding starts as soon as the adapter is constructed, so every adapter must later be
     * released through ondestory.
     */
    public StudentCheckAdapter(Activity activity) {
        this.context = activity;
        Intent inteng = new Intent(context, MyRxSearch.class);
        context.bindService(inteng, connection, Context.BIND_AUTO_CREATE);
        mLayoutInflater = LayoutInflater.from(activity);
    }

    /**
     * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page,
     * which recomputes button states from the clock and the beans.
     */
    public void setData(List<ReturnValuebean> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.sub_schule_view, container, false);
        final ReturnValuebean firstBean = mData.get(position);
        // The following class supplies the next-class labels and marks the end of this class's
        // end-check window. It is null on the last page.
        final int nextPosition = position + 1;
        final ReturnValuebean nextBean;
        if (nextPosition < mData.size()) {
            nextBean = mData.get(nextPosition);
        } else {
            nextBean = null;
        }
        final CircularProgressView progressEnd = (CircularProgressView) view.findViewById(R.id.textEnd);
        final CircularProgressView progressStart = (CircularProgressView) view.findViewById(R.id.textStart);
        progressEnd.setTypeText("下课签到");
        Date date = new Date();
        // Today's day string is prefixed to the bean's time-of-day values so they parse as full
        // dates. For display, the text before the last colon is kept, so 08:00:00 shows as 08:00.
        String dates = DateFormatUtil.SIMPLE_DAY_FORMAT.format(date);
        String beginTime = firstBean.getBeginTime();
        String endTime = firstBean.getEndTime();
        TextView className = (TextView) view.findViewById(R.id.text_className);
        className.setText(firstBean.getMajorName());
        TextView textStartDiscraption = (TextView) view.findViewById(R.id.textStartDiscraption);
        textStartDiscraption.setText(firstBean.getCourseTypeName() + "\n" + beginTime.substring(0, beginTime.lastIndexOf(":")) + "-" + endTime.substring(0, endTime.lastIndexOf(":")));
        TextView textEnd = (TextView) view.findViewById(R.id.textEndDiscraption);
        textEnd.setText(firstBean.getTeacherName() + "\n" + "任课老师");

        TextView nextClassName = (TextView) view.findViewById(R.id.text_next_className);
        TextView nextTeacher = (TextView) view.findViewById(R.id.text_next_classTeacher);
        if (null != nextBean) {
            nextClassName.setText(nextBean.getMajorName());
            nextTeacher.setText("任课老师:" + nextBean.getTeacherName());
        } else {
            nextClassName.setText("没课了");
            nextTeacher.setText("happy了");
        }
        beginTime = dates + " " + beginTime;
        try {
            Date beginDate = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(beginTime);
            Calendar beginCalendar = Calendar.getInstance();
            beginCalendar.setTime(beginDate);
            String startC = DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(beginCalendar.getTime());
            // Only the first class of the day opens its start window UPDATE_Time minutes early.
            // Later classes open at their begin time.
            if (position == 0) {
                beginCalendar.add(Calendar.MINUTE, -StudentCheckFragment.UPDATE_Time);
            }
            startC = DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(beginCalendar.getTime());
            progressStart.setProgressTitle(startC + "-" + endTime.substring(0, endTime.lastIndexOf(":")));
            // Moves the opening moment 40 seconds earlier. For example, a class beginning 08:00 on
            // page 0 with UPDATE_Time 10 accepts start check-in from 07:49:20.
            beginCalendar.add(Calendar.SECOND, -40);
            Date startDate = beginCalendar.getTime();
            // A start attendance already recorded on the bean wins over any clock or search state.
            if (firstBean.getAttendTypeBegin() == 1) {
                progressStart.setEnabled(false);
                progressStart.setTypeText("签到成功", false);
            } else {
                // The start window runs from startDate until 30 seconds after the class ends.
                if (!date.before(startDate)) {
                    Date endDate = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(dates + " " + endTime);
                    beginCalendar.setTime(endDate);
                    beginCalendar.add(Calendar.SECOND, 30);
                    if (!date.after(beginCalendar.getTime())) {
                        // The bean's check state belongs to whichever button was clicked last, so
                        // it applies to the start button only when isBegainOrEnd is true.
                        // Otherwise the start button falls back to state 1, its default label.
                        int cleckState = firstBean.isBegainOrEnd() ? firstBean.getCleckState() : 1;
                        // The click listener sets these states: 2 while a search runs, 3 after an
                        // upload succeeds, and 4 when nothing was found. State 3 also records
                        // attendance on the bean, so later rebuilds take the earlier branch.
                        switch (cleckState) {
                            case 1:
                                progressStart.setEnabled(true);
                                progressStart.setTypeText("上课签到");
                                break;
                            case 2:
                                progressStart.setTypeText("签到中...");
                                progressStart.setEnabled(true);
                                break;
                            case 3:
                                progressStart.setEnabled(false);
                                progressStart.setTypeText("签到成功", false);
                                firstBean.setAttendTypeBegin(1);
                                break;
                            case 4:
                                progressStart.setTypeText("没扫描到");
                                progressStart.setEnabled(true);
                                break;
                            default:
                                progressStart.setEnabled(true);
                                progressStart.setTypeText("上课签到");
                                break;
                        }
                    } else {
                        // After the window closes, a success from a start click still counts.
                        // Anything else shows the error state.
                        if (firstBean.isBegainOrEnd() == true && firstBean.getCleckState() == 3) {
                            progressStart.setEnabled(false);
                            progressStart.setTypeText("签到成功", false);
                            firstBean.setAttendTypeBegin(1);
                        } else {
                            progressStart.setError();
                        }
                    }
                } else {
                    // Before the window opens, the button is disabled and shows its normal label.
                    progressStart.setEnabled(false);
                    progressStart.setTypeText("上课签到");
                }
            }
            String endstimes = dates + " " + endTime;
            Date endTimeDute = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(endstimes);
            beginCalendar.setTime(endTimeDute);
            String endS = DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(beginCalendar.getTime());
            // The end window closes UPDATE_Time minutes after the last class, or otherwise at the
            // next class's begin time, minus one minute in both cases. For example, if this class
            // ends 09:40 and the next begins 10:00, nextS is 09:59. nextBean is non-null in the
            // else branch because this is not the last position.
            if (position == mData.size() - 1) {
                beginCalendar.add(Calendar.MINUTE, +StudentCheckFragment.UPDATE_Time);
            } else {
                Date nextBeginDate = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(dates + " " + nextBean.getBeginTime());
                beginCalendar.setTime(nextBeginDate);
            }
            beginCalendar.add(Calendar.MINUTE, -1);
            String nextS = DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(beginCalendar.getTime());
            // End check-in opens 30 seconds before the class ends.
            beginCalendar.setTime(endTimeDute);
            beginCalendar.add(Calendar.SECOND, -30);
            if (firstBean.getAttendTypeEnd() == 1) {
                progressEnd.setEnabled(false);
                progressEnd.setTypeText("签到成功", false);
            } else {
                if (!date.before(beginCalendar.getTime())) {
                    // The closing instant is nextS minus 30 seconds, so with nextS at 09:59 the
                    // end button stays active until 09:58:30.
                    Date date2 = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(dates + " " + nextS);//下课签到截止时间
                    beginCalendar.setTime(date2);
                    beginCalendar.add(Calendar.SECOND, -30);
                    if (!date.after(beginCalendar.getTime())) {
                        // Unlike the start button, state 3 counts here only when the last click
                        // was not the start button.
                        int cleckState = firstBean.getCleckState();
                        switch (cleckState) {
                            case 1:
                                progressEnd.setEnabled(true);
                                progressEnd.setTypeText("下课签到");
                                break;
                            case 2:
                                progressEnd.setTypeText("签到中...");
                                progressEnd.setEnabled(true);
                                break;
                            case 3:
                                if (firstBean.isBegainOrEnd() != true) {
                                    progressEnd.setEnabled(false);
                                    progressEnd.setTypeText("签到成功", false);
                                    firstBean.setAttendTypeEnd(1);
                                } else {
                                    progressEnd.setEnabled(true);
                                    progressEnd.setTypeText("下课签到");
                                }
                                break;
                            case 4:
                                progressEnd.setTypeText("没扫描到");
                                progressEnd.setEnabled(true);
                                break;
                            default:
                                progressEnd.setEnabled(true);
                                progressEnd.setTypeText("下课签到");
                                break;
                        }
                    } else {
                        // After the end window closes, a success from an end click is kept. Any
                        // other state shows the error.
                        if (firstBean.isBegainOrEnd() != true && firstBean.getCleckState() == 3) {
                            progressEnd.setEnabled(false);
                            progressEnd.setTypeText("签到成功", false);
                            firstBean.setAttendTypeEnd(1);
                        } else {
                            progressEnd.setError();
                        }
                    }
                } else {
                    progressEnd.setEnabled(false);
                    progressEnd.setTypeText("下课签到");
                }
            }
            // The title spans from the class end to the close of the end window.
            progressEnd.setProgressTitle(endS + "-" + nextS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // One listener serves both buttons, and the clicked view's id decides whether the bean's
        // state refers to start or end check-in.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchBinder == null) {
                    return;
                }
                // This must be set before the search starts, because the state branches above read
                // isBegainOrEnd to decide which button a later state 3 belongs to.
                firstBean.setBegainOrEnd((v.getId() == R.id.textStart));
                final CircularProgressView progressView = (CircularProgressView) v;
                progressView.setTypeText("签到中...");
                firstBean.setCleckState(2);
                progressView.startPro();
                // The binder is given the current bean and a new listener on every click, so the
                // result goes to the button that was just pressed.
                searchBinder.setBlueStr(firstBean);
                searchBinder.setSrearchListener(new OnSearchListener() {
                    @Override
                    public void onSearched(boolean isUpload) {
                        // true moves the bean to state 3 and disables the button. false moves it
                        // to state 4 and leaves the button's enabled state unchanged, so it can be
                        // retried.
                        if (isUpload) {
                            progressView.setTypeText("签到成功", false);
                            firstBean.setCleckState(3);
                            progressView.setEnabled(false);
                        } else {
                            progressView.setTypeText("没扫描到");
                            firstBean.setCleckState(4);
                        }
                        progressView.stopPro();
                    }
                });
                searchBinder.startSearch();
            }
        };
        progressEnd.setOnClickListener(onClickListener);
        progressStart.setOnClickListener(onClickListener);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are keyed by their root view, which is the same object instantiateItem returns.
        return view.equals(o);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces every page to be destroyed and re-instantiated on notifyDataSetChanged, since
        // each page's state is computed only when the page is built.
        return POSITION_NONE;
    }

    /**
     * Call this once when the host goes away. unbindService throws if the connection is already
     * unbound, so a second call fails.
     */
    public void ondestory() {
        if (searchBinder != null) {
            searchBinder.unRegest();
        }
        context.unbindService(connection);
    }

    /**
     * A static nested class, so it reaches the adapter only through its field. The service must
     * return a MySearchBinder, or the cast in onServiceConnected fails.
     */
    static class StudentServiceConnection implements ServiceConnection {
        StudentCheckAdapter mAdapter;

        public StudentServiceConnection(StudentCheckAdapter adapter) {
            mAdapter = new WeakReference<>(adapter).get();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mAdapter.searchBinder = (MySearchBinder) service;
            mAdapter.mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared here, and searchBinder keeps the old binder.
            mAdapter.mBound = false;
        }
    }
}
