/*
 * Shows the logged-in student's sign-ins for the current month as a list. initData reads the
 * student id from the stored user info, fixes the month as "yyyy-MM", builds the adapter over
 * mDatas and creates the presenter, then calls startRefresh to ask CheckInPresenter for that
 * month. The answer comes back through loadSuccess. That method only accepts request code
 * MONTHLY_DATA, replaces the list contents, and shows or hides the empty text. A failed request is
 * shown as a toast.
 */
package com.selvono.rxb.home.attendance.student.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.attendance.presenters.CheckInPresenter;
import com.selvono.rxb.home.attendance.student.enity.MonthlyCheckInDataResp;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.SharePareUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The statistics tab of the student's class sign-in (StudentCheckClassActivity): the sign-ins of
 * the current month, one row per sign-in window, loaded through CheckInPresenter.
 */
public class StudentCheckStatisticsFragment extends XFragment implements IViewInterface.IStudentCheckInView {

    /**
     * Only replies tagged with this code reach the list; a reply with any other request code
     * arriving at this view is dropped by loadSuccess.
     */
    private static final int MONTHLY_DATA = 80003;

    /**
     * The list handed to the adapter. It is cleared and refilled in place, never replaced, so the
     * adapter keeps working on the same object.
     */
    private final List<MonthlyCheckInDataResp.MonthlyCheckIn> mDatas = new ArrayList<>();
    private MyBaseRecyclerAdapter<MonthlyCheckInDataResp.MonthlyCheckIn> mAdapter;
    private TextView textEmpty;
    private CheckInPresenter checkInPresenter;
    private String studentId;
    private String monthDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_student_check_statistics;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext());
        // With no stored user info the id stays null and is still passed on to the presenter.
        studentId = userInfo == null ? null : userInfo.getStudentId();
        // Taken once from the device clock during setup, so the label and the request keep this
        // month even if the screen stays open past the month's end.
        monthDate = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        ((TextView) rootView.findViewById(R.id.textMonth)).setText(monthDate + " 签到统计");
        textEmpty = rootView.findViewById(R.id.textEmpty);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        // Rows reuse the day's sign-in item layout: the duration slot shows the date and the
        // button slot shows the status text.
        mAdapter = new MyBaseRecyclerAdapter<MonthlyCheckInDataResp.MonthlyCheckIn>(R.layout.item_today_checkin, mDatas) {
            @Override
            protected void convert(BaseViewHolder holder, MonthlyCheckInDataResp.MonthlyCheckIn item) {
                holder.setText(R.id.checkin_duration, item.getSignDate());
                holder.setText(R.id.checkin_type, item.getCourseTypeName());
                holder.setText(R.id.checkin_time, item.getSignTime());
                holder.setText(R.id.checkin_button, statusName(item.getSignStatus()));
                // Hides the signal-count view of the shared layout, which has no use in a monthly
                // row.
                holder.setGone(R.id.checkin_signal_count, false);
            }
        };
        recyclerView.setAdapter(mAdapter);
        checkInPresenter = new CheckInPresenter(this);
        startRefresh(true);
    }

    /**
     * Maps a status to its text: 1 is signed, 2 is late, and any other value, 0 included, falls to
     * not signed.
     */
    private static String statusName(int signStatus) {
        switch (signStatus) {
            case 1:
                return "已签到";
            case 2:
                return "迟到";
            default:
                return "未签到";
        }
    }

    /** Runs after initData: loads the month. */
    @Override
    public void startRefresh(boolean isShowLoadingView) {
        // The presenter is null until initData has created it, so a call before that does nothing.
        if (checkInPresenter != null) {
            checkInPresenter.getMonthlyStatisticsData(studentId, monthDate, this);
        }
    }

    @Override
    public void loadSuccess(Object obj, int requestCode) {
        // A null obj is also dropped here, because instanceof is false for null.
        if (requestCode != MONTHLY_DATA || !(obj instanceof MonthlyCheckInDataResp)) {
            return;
        }
        List<MonthlyCheckInDataResp.MonthlyCheckIn> rows = ((MonthlyCheckInDataResp) obj).getReturnValue();
        mDatas.clear();
        // A null returnValue leaves the list empty, and the empty text is then shown.
        if (rows != null) {
            mDatas.addAll(rows);
        }
        mAdapter.notifyDataSetChanged();
        textEmpty.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadError(int code, String message) {
        // The list keeps the rows it already had, and the empty text is left as it was.
        ToToast(message);
    }

}
