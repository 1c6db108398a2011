/*
 * Shows attendance statistics for one attendance group: its late and unsigned counts in the header
 * and a per-person list fetched through StatViewModel. onCreate reads the starting group, its rule
 * and the full group list from the intent extras, fills the header, and puts ruleId and ruleTypeId
 * into attendanceMap, the one parameter map every refresh sends. Pull-to-refresh and the first
 * autoRefresh both call reqStatUserSign with that map, and the observed response replaces the
 * adapter's rows. Choosing another group in the switch dialog rewrites ruleId in the map,
 * refreshes and updates the header. Tapping a row opens StatAttendanceRecordExActivity for that
 * entry.
 */
package com.quadanix.attendance.ui.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quadanix.attendance.R;
import com.quadanix.attendance.adapter.StatAttendAdapter;
import com.quadanix.attendance.base.BaseAttendanceActivity;
import com.quadanix.attendance.bean.Attendance;
import com.quadanix.attendance.bean.AttendanceGroup;
import com.quadanix.attendance.bean.Rule;
import com.quadanix.attendance.callback.IDialogResult;
import com.quadanix.attendance.dialog.DialogAttendanceGroup;
import com.quadanix.attendance.utils.DialogUtils;
import com.quadanix.attendance.utils.GsonExUtils;
import com.quadanix.attendance.viewmodel.state.StatViewModel;
import com.quadanix.attendance.widget.TextViewDate;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.utils.DateTimeUtils;
import com.quadanix.common.utils.ToastUtils;
import com.quadanix.common.widget.TitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatAttendanceExActivity extends BaseAttendanceActivity {
    TitleBar tb_title_stat_attend_details;
    TextView tv_stat_attend_late;
    TextView tv_stat_attend_title_sub;
    TextView tv_stat_attend_switch;
    TextView tv_stat_attend_not_sign;
    LinearLayout ll_stat_group_late;
    TextViewDate tv_stat_attend_date;

    RecyclerView rv_stat_attend_details;
    SmartRefreshLayout srl_stat_attend_details;
    LoadingLayout load_stat_attend_details;

    StatViewModel statViewModel;
    StatAttendAdapter statAttendAdapter;
    Intent intent;
    Rule rule;

    /**
     * Request parameters shared by the refresh listener and the dialog callback; once onCreate has
     * run it holds ruleId and ruleTypeId, and ruleTypeId always comes from the rule passed in the
     * intent, even after switching group.
     */
    Map<String, Object> attendanceMap;
    List<Attendance> attendances;

    int typeTitle = -1;
    AttendanceGroup attendanceGroup = null;
    /**
     * Created on the first tap of the switch text and then reused, so its result callback is
     * registered only once.
     */
    DialogAttendanceGroup dialogAttendanceGroup;

    /**
     * Groups offered by the switch dialog, parsed once in onCreate from the "attendance_rules"
     * extra and handed to the dialog each time it is shown.
     */
    List<AttendanceGroup> attendanceGroups = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stat_attendance;
    }

    @Override
    public void initView() {
        tb_title_stat_attend_details = (TitleBar) getView(activity, R.id.tb_title_stat_attend);
        tb_title_stat_attend_details.setCenterTitle("上班考勤");
        setSupportActionBar(tb_title_stat_attend_details);
        tb_title_stat_attend_details.setNavigationIcon(R.drawable.left_goback);
        tb_title_stat_attend_details.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_stat_attend_late = (TextView) getView(activity, R.id.tv_stat_attend_late);
        tv_stat_attend_title_sub = (TextView) getView(activity, R.id.tv_stat_attend_title_sub);
        tv_stat_attend_switch = (TextView) getView(activity, R.id.tv_stat_attend_switch);
        tv_stat_attend_switch.setOnClickListener(this);
        tv_stat_attend_not_sign = (TextView) getView(activity, R.id.tv_stat_attend_not_sign);
        ll_stat_group_late = (LinearLayout) getView(activity, R.id.ll_stat_group_late);
        tv_stat_attend_date = (TextViewDate) getView(activity, R.id.tv_stat_attend_date);
        // The picker works on year and month; the initial text is today's year and month in the
        // display pattern set below.
        tv_stat_attend_date.setFormat("yyyy-MM");
        tv_stat_attend_date.setText(DateTimeUtils.dateToString(new Date(), "yyyy年MM月"));
        tv_stat_attend_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_stat_attend_date.onClick();
            }
        });
        // A picked month is only shown in a short toast; attendanceMap has no date entry, so the
        // list request does not change with it.
        tv_stat_attend_date.setIDateTime(new TextViewDate.IDateTime() {
            @Override
            public void dateTime(String dateTimeFormat, String dateTimeyyyyMM) {
                ToastUtils.showShort(context, dateTimeFormat);
            }
        });
        rv_stat_attend_details = (RecyclerView) getView(activity, R.id.rv_stat_attend);
        rv_stat_attend_details.setLayoutManager(new LinearLayoutManager(context));
        srl_stat_attend_details = (SmartRefreshLayout) getView(activity, R.id.srl_stat_attend);
        load_stat_attend_details = (LoadingLayout) getView(activity, R.id.load_stat_attend);
        // Starts in the content state so the list area is visible while the first refresh runs.
        load_stat_attend_details.showContent();
        switch (typeTitle) {
            case 1:
                ll_stat_group_late.setVisibility(View.VISIBLE);
                break;
            case 2:
                ll_stat_group_late.setVisibility(View.GONE);
                break;
            case 3:
                ll_stat_group_late.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes from this activity's ViewModelProvider, so the same instance and
        // its live data are kept across configuration changes.
        statViewModel = ViewModelProviders.of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(StatViewModel.class);
        attendanceMap = new HashMap<>();
        intent = getIntent();
        // The starting intent must carry "attendance_rule", "rule" and "attendance_rules"; if the
        // extras or any of these is missing, the dereferences below throw.
        Bundle extras = intent.getExtras();
        attendanceGroup = (AttendanceGroup) extras.get("attendance_rule");
        rule = (Rule) extras.get("rule");
        Object attendanceGroups = extras.get("attendance_rules");
        // The extra is turned into its string form and parsed as JSON into the group list used by
        // the switch dialog.
        this.attendanceGroups = GsonExUtils.jsonAttendanceGroups(attendanceGroups.toString());
        tv_stat_attend_title_sub.setText(attendanceGroup.getRuleName());
        attendances = new ArrayList<>();
        statAttendAdapter = new StatAttendAdapter();
        statAttendAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped row, passing that row's AttendanceGroup
                // as "user_info"; StatAttendanceRecordExActivity hands the bundle on to its record
                // fragment.
                Intent intent = new Intent(activity, StatAttendanceRecordExActivity.class);
                AttendanceGroup attendanceGroup = statAttendAdapter.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user_info", attendanceGroup);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        rv_stat_attend_details.setAdapter(statAttendAdapter);
        tv_stat_attend_late.setText(String.valueOf(attendanceGroup.getLate()));
        tv_stat_attend_not_sign.setText(String.valueOf(attendanceGroup.getUnsign()));

        statViewModel.resStatUserSign().observe(this, new Observer<NetResponse<List<AttendanceGroup>>>() {
            @Override
            public void onChanged(NetResponse<List<AttendanceGroup>> listNetResponse) {
                // The refresh spinner is stopped on every response, success or not, so a failed
                // request does not leave it running.
                srl_stat_attend_details.finishRefresh();
                Log.e(TAG, listNetResponse.getMessage());
                // Only code 200 replaces the rows; any other code keeps the current list and shows
                // the server message instead.
                if (listNetResponse.getCode() == 200) {
                    statAttendAdapter.refresh(listNetResponse.getData());
                } else {
                    showMessage(listNetResponse.getMessage());
                }
            }
        });
        // The initial parameters come from the group and rule passed in; they must be set before
        // autoRefresh below, because the refresh listener sends the map as it stands at that
        // moment.
        attendanceMap.put("ruleId", attendanceGroup.getRuleId());
        attendanceMap.put("ruleTypeId", rule.getAtdTypeId());
        srl_stat_attend_details.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                statViewModel.reqStatUserSign(attendanceMap);
            }
        });
        // Fires the refresh listener, which makes the first request as soon as the screen opens.
        srl_stat_attend_details.autoRefresh();
    }

    @Override
    public void initViewListener() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_stat_attend_switch) {
            if (dialogAttendanceGroup == null) {
                dialogAttendanceGroup = DialogUtils.getDialogAttendanceGroup(context);
                dialogAttendanceGroup.setDialogResult(new IDialogResult<AttendanceGroup>() {
                    @Override
                    public void result(AttendanceGroup model) {
                        // Only ruleId really changes with the chosen group, since ruleTypeId is
                        // written again from the same rule. The refresh starts before the header
                        // is updated, and the late and unsigned counts shown come from the chosen
                        // model, not from the new response.
                        attendanceMap.put("ruleId", model.getRuleId());
                        attendanceMap.put("ruleTypeId", rule.getAtdTypeId());
                        srl_stat_attend_details.autoRefresh();
                        tv_stat_attend_title_sub.setText(model.getRuleName());
                        tv_stat_attend_late.setText(String.valueOf(model.getLate()));
                        tv_stat_attend_not_sign.setText(String.valueOf(model.getUnsign()));
                    }
                });
            }
            // The group list is passed in after show() on every tap, not only when the dialog is
            // first created.
            dialogAttendanceGroup.show();
            dialogAttendanceGroup.setAttendanceGroupData(attendanceGroups);
        }
    }
}
