/*
 * One statistics page for a single rule, read from the fragment arguments in onCreate. It lists
 * attendance groups with member, late and unsigned counts. The maps field holds the request
 * parameters: ruleTypeId is set once, and the date pickers overwrite "date". Every pull-to-refresh
 * sends the current maps through StatViewModel, and the response observer ends the refresh and
 * fills the list or shows the empty view. The first load waits until the page is first visible.
 * Tapping a group opens StatAttendanceExActivity with that group, the rule and the full list.
 */
package com.quadanix.attendance.ui.fragment.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quadanix.attendance.R;
import com.quadanix.attendance.base.BaseAttendanceFragment;
import com.quadanix.attendance.bean.AttendanceGroup;
import com.quadanix.attendance.bean.Rule;
import com.quadanix.attendance.callback.TitleChangeActivityManager;
import com.quadanix.attendance.ui.activity.stat.StatAttendanceExActivity;
import com.quadanix.attendance.viewmodel.state.StatViewModel;
import com.quadanix.attendance.widget.TextViewDate;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.utils.DateTimeUtils;
import com.quadanix.common.utils.GsonUtils;
import com.quadanix.common.utils.ToastUtils;
import com.quadanix.common.widget.CustomDatePickerSign;

import ezy.ui.layout.LoadingLayout;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StatsFragment extends BaseAttendanceFragment implements View.OnClickListener {
    /**
     * Stays -1 only until onCreate reads the rule.
     */
    int atdTypeId = -1;
    Rule rule;
    StatViewModel statViewModel;
    /**
     * Request parameters kept for the fragment's whole life. Date callbacks mutate them and every
     * refresh sends them unchanged.
     */
    Map<String, Object> maps;
    /**
     * Initial backing list for the adapter. After that, rows are replaced through
     * baseRecyclerAdapter.refresh.
     */
    List<AttendanceGroup> attendanceGroups;
    TextViewDate tv_stats_date;
    SmartRefreshLayout srl_stats;
    LoadingLayout loading_stats;
    RecyclerView rv_stats;
    BaseRecyclerAdapter<AttendanceGroup> baseRecyclerAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statViewModel = ViewModelProviders
                .of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
                .get(StatViewModel.class);
        attendanceGroups = new ArrayList<>();
        maps = new HashMap<>();
        // Requires arguments holding a Rule under "rule", as StatFragment supplies. Without them
        // this line throws.
        rule = (Rule) getArguments().getSerializable("rule");
        atdTypeId = rule.getAtdTypeId();
        // No "date" key is put here, so requests carry no date until one is picked, even though
        // the label shows the current month.
        maps.put("ruleTypeId", atdTypeId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_stats, container, false);
        initView(root);

        baseRecyclerAdapter = new BaseRecyclerAdapter<AttendanceGroup>(attendanceGroups, R.layout.item_stat) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, AttendanceGroup model, int position) {
                holder.text(R.id.tv_stat_group_name, model.getRuleName());
                // The member count is shown with the suffix 人 appended, for example 12人.
                holder.text(R.id.tv_stat_group_number, String.valueOf(model.getRuleUserCount()) + "人");
                holder.text(R.id.tv_stat_group_late, String.valueOf(model.getLate()));
                holder.text(R.id.tv_stat_group_not_sign, String.valueOf(model.getUnsign()));
            }
        };
        rv_stats.setAdapter(baseRecyclerAdapter);

        baseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, StatAttendanceExActivity.class);
                Bundle bundle=new Bundle();
                //是attentrule， 不是rule
                bundle.putSerializable("attendance_rule", baseRecyclerAdapter.get(position));
                // The page's own rule is passed along with the tapped group, so the next screen
                // has both.
                bundle.putSerializable("rule", rule);
                // All currently loaded groups are sent as one JSON string, not as a Serializable
                // list.
                bundle.putString("attendance_rules", GsonUtils.toJson(baseRecyclerAdapter.getDatas()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        srl_stats.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is stopped only by finishRefresh in the response observer below.
                statViewModel.reqAttendanceTitle(maps);
            }
        });

        // Observed with the fragment itself as owner, not the view lifecycle.
        statViewModel.resAttendanceTitle().observe(this, new Observer<NetResponse<List<AttendanceGroup>>>() {
            @Override
            public void onChanged(NetResponse<List<AttendanceGroup>> listNetResponse) {
                // Every response ends the refresh animation, and the success flag comes from the
                // response code.
                srl_stats.finishRefresh(listNetResponse.getCode() == 200);
                if (listNetResponse.getCode() == 200) {
                    List<AttendanceGroup> data = listNetResponse.getData();
                    // A 200 with an empty list shows the empty view without clearing the adapter,
                    // so older rows stay behind it.
                    if (data.size() != 0) {
                        baseRecyclerAdapter.refresh(data);
                        loading_stats.showContent();
                    } else {
                        loading_stats.showEmpty();
                    }
                } else if (baseRecyclerAdapter.getCount() == 0) {
                    // On failure, rows already loaded stay visible. The empty view appears only
                    // when nothing was ever loaded.
                    loading_stats.showEmpty();
                }
            }
        });


        return root;
    }

    private void initView(View root) {
        tv_stats_date = (TextViewDate) getView(root, R.id.tv_stats_date);
        tv_stats_date.setFormat("yyyy年MM月");
        // The label starts at the current month in the same pattern the view was given.
        tv_stats_date.setText(DateTimeUtils.dateToString(new Date(), "yyyy年MM月"));
        tv_stats_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_stats_date.onClick();
            }
        });
        // srl_stats is only assigned further down, but this callback reads it only when it fires,
        // after initView has returned. The second argument is stored under "date", and autoRefresh
        // then triggers the refresh listener, which sends the updated maps.
        tv_stats_date.setIDateTime(new TextViewDate.IDateTime() {
            @Override
            public void dateTime(String dateTimeFormat, String dateTimeyyyyMM) {
                maps.put("date", dateTimeyyyyMM);
                srl_stats.autoRefresh();
            }
        });

        srl_stats = (SmartRefreshLayout) getView(root, R.id.srl_stats);
        // Only pull-to-refresh is used. The list is never paged.
        srl_stats.setEnableLoadMore(false);

        loading_stats = (LoadingLayout) getView(root, R.id.loading_stats);
        loading_stats.setEmpty(R.layout.load_view_sign_null);
        // Empty until the first response arrives.
        loading_stats.showEmpty();

        rv_stats = (RecyclerView) getView(root, R.id.rv_stats);
        rv_stats.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        Log.i(TAG, "首次可见");
        //首次可见
        srl_stats.autoRefresh();
    }


    private CustomDatePickerSign customDatePickerSign;


    @Override
    public void onClick(View view) {
        // The picker allows dates from 2021-01-01 00:00 up to the current minute.
        if (view.getId() == R.id.tv_stats_date) {
            ToastUtils.showShort(context, "选择日期");
            //获取当前时间
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            Date curDate = new Date(System.currentTimeMillis());
            String now = simpleDateFormat.format(curDate);
            customDatePickerSign = new CustomDatePickerSign(new WeakReference<Context>(activity).get(), new CustomDatePickerSign.ResultHandler() {
                @Override
                public void handle(String time, int tag) {
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
                        // DateFormat.parse reads from the start of the string and ignores the
                        // rest, so "2021-03-01 00:00" gives monthTime "2021年03月" and resTime
                        // "2021-03".
                        String monthTime = format.format(new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(time));
                        String resTime = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(time));
                        ToastUtils.showShort(context, monthTime);
                        tv_stats_date.setText(monthTime);
                        maps.put("date", resTime);

                        srl_stats.autoRefresh();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }, "2021-01-01 00:00", now);
            // 不显示时和分
            customDatePickerSign.showSpecificTime(false);
            customDatePickerSign.showMinute(false);
            // 不允许循环滚动
            customDatePickerSign.setIsLoop(false);
            // The picker opens on a fixed starting selection rather than on the current month.
            customDatePickerSign.show("2021-03-01 00:00");
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The title is set on every change to visible, not only the first one.
        if (isVisible) {
            TitleChangeActivityManager.setTitle("统计", "", "新建开会");
        }
    }

}
