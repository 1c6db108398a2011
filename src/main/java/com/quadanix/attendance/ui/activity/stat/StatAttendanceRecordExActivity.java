/*
 * Hosts the record screen for one person: onCreate adds a RecordFragment to the f_record container
 * and gives it this activity's own extras as arguments, so the "user_info" AttendanceGroup sent by
 * StatAttendanceExActivity reaches the fragment and its tabs. The title bar's navigation icon and
 * the Back key both finish the activity.
 */
package com.quadanix.attendance.ui.activity.stat;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quadanix.attendance.R;
import com.quadanix.attendance.base.BaseAttendanceActivity;
import com.quadanix.attendance.bean.AttendanceGroup;
import com.quadanix.attendance.ui.fragment.record.RecordFragment;
import com.quadanix.common.widget.TitleBar;

public class StatAttendanceRecordExActivity extends BaseAttendanceActivity {
    Fragment f_record;
    TitleBar tb_title_stat_attend_record;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stat_attendance_record;
    }

    @Override
    public void initView() {
        tb_title_stat_attend_record = (TitleBar) getView(this, R.id.tb_title_stat_attend_record);
        tb_title_stat_attend_record.setCenterTitle("考勤详情");
        setSupportActionBar(tb_title_stat_attend_record);
        tb_title_stat_attend_record.setNavigationIcon(R.drawable.left_goback);
        tb_title_stat_attend_record.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        AttendanceGroup attendanceGroup = (AttendanceGroup) bundle.getSerializable("user_info");
        RecordFragment recordFragment = new RecordFragment();
        // The same bundle object becomes the fragment's arguments; RecordFragment copies it for
        // each tab before adding that tab's rule.
        recordFragment.setArguments(bundle);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.f_record, recordFragment);
        // The add is recorded on the back stack, and default Back handling would pop that entry
        // first, leaving an empty container; onKeyDown below finishes the activity on Back
        // instead.
        beginTransaction.addToBackStack(null);
        beginTransaction.commit();
    }

    @Override
    public void initViewListener() {

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Back finishes the activity directly. Other keys reach the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of Back is consumed here; its up event goes to the superclass like
        // every other key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
