/*
 * Shows a month calendar for picking a day and, in one launch mode, a list of sign records.
 * onCreate reads an optional "receive_date" and "rule" from the intent, builds the record query
 * map from the rule, the user and the date, and draws the month through setDataView. The shared
 * Calendar cal holds the displayed month; the two arrow buttons shift it by one month and redraw.
 * Tapping a day returns that date with result code 2000 and closes the screen, but only when
 * open_type is 1000. open_type 3001 reveals the record list, whose adapter is refilled from
 * resUserRecordsSign.
 */
package com.quadanix.attendance.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quadanix.attendance.R;
import com.quadanix.attendance.base.BaseAttendanceActivity;
import com.quadanix.attendance.bean.RecordBean;
import com.quadanix.attendance.bean.Rule;
import com.quadanix.attendance.viewmodel.record.RecordViewModel;
import com.quadanix.calendar.bean.Month;
import com.quadanix.calendar.callback.IDataCallBack;
import com.quadanix.calendar.callback.ILoadCallBack;
import com.quadanix.calendar.view.CalendarView;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.utils.DateTimeUtils;
import com.quadanix.common.utils.ToastUtils;
import com.quadanix.common.widget.TitleBar;

import ezy.ui.layout.LoadingLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarSelectExActivity extends BaseAttendanceActivity{
    TitleBar tb_calender_date;

    ImageView iv_calender_subtract;
    ImageView iv_calender_add;
    TextView tv_calendar_date_label;
    CalendarView cv_date_select;
    List<RecordBean> recordBeanList;
    BaseRecyclerAdapter<RecordBean> signBaseRecyclerAdapter;
    Map<String,Object> maps;

    SmartRefreshLayout srl_date_data;
    LoadingLayout loading_date_sign;
    RecyclerView rv_date_data;
    RecordViewModel recordViewModel;

    /**
     * Displayed month; it starts at the current time in onCreate and is moved only by onClick.
     */
    Calendar cal ;

    /**
     * Launch mode read in initView from the "open_type" extra, -1 when the extra is absent.
     */
    int open_type = -1;
    /**
     * Preselected date in "yyyy-MM-dd"; it is set to "" when the extra is missing, and "" means no
     * day is preselected.
     */
    String receiveDate = "";

    Rule rule;

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar_select;
    }

    @Override
    public void initView() {

        tb_calender_date = (TitleBar) getView(CalendarSelectExActivity.this,R.id.tb_calender_date);
        tb_calender_date.setCenterTitle("时间选择");
        setSupportActionBar(tb_calender_date);
        tb_calender_date.setNavigationIcon(R.drawable.left_goback);
        // The back arrow finishes without setting a result.
        tb_calender_date.setNavigationOnClickListener((view)->CalendarSelectExActivity.this.finish());


        iv_calender_subtract = (ImageView) getView(CalendarSelectExActivity.this,R.id.iv_calender_subtract);
        // Both arrow buttons are handled by the activity's onClick.
        iv_calender_subtract.setOnClickListener(this);

        iv_calender_add = (ImageView) getView(CalendarSelectExActivity.this,R.id.iv_calender_add);
        iv_calender_add.setOnClickListener(this);

        tv_calendar_date_label = (TextView) getView(CalendarSelectExActivity.this,R.id.tv_calendar_date_label);

        cv_date_select = (CalendarView) getView(CalendarSelectExActivity.this,R.id.cv_date_select);
        // Builds the date from the tapped Month's Calendar, adding one to MONTH because Calendar
        // months start at 0, so index 2 becomes 3; in modes other than 1000 the tap only shows a
        // toast with the day.
        cv_date_select.setIDataCallBack(new IDataCallBack<Month>() {
            @Override
            public void result(Month object) {
                ToastUtils.showShort(context,object.getDay()+"");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                Calendar calendar = object.getCalendar();
                int y = calendar.get(Calendar.YEAR);
                int m = calendar.get(Calendar.MONTH) + 1;
                int d = calendar.get(Calendar.DATE);
                if(open_type == 1000){
                    /**
                     * 收集的日历选择
                     */
                    bundle.putString("select_date_time", DateTimeUtils.stringDateFormat(String.format("%s-%s-%s",y,m,d),"yyyy-MM-dd","yyyy-MM-dd"));
                    bundle.putInt("open_type",open_type);
                    intent.putExtras(bundle);
                    // The caller receives result code 2000 with "select_date_time" and "open_type"
                    // in the extras.
                    setResult(2000, intent);
                    finish();
                }
            }
        });

        cv_date_select.setILoadCallBack(new ILoadCallBack() {
            @Override
            public void loadSuccess(Object object) {

            }

            @Override
            public void loadError() {

            }
        });
        //我的考勤显示 下拉刷新
        open_type = getIntent().getIntExtra("open_type",-1);
        // The refresh layout, loading layout and record list are bound only in this mode;
        // otherwise rv_date_data stays null, which onCreate checks before attaching the adapter.
        // The loading layout starts on its empty view.
        if(open_type == 3001){
            srl_date_data = (SmartRefreshLayout) getView(CalendarSelectExActivity.this,R.id.srl_date_data);
            srl_date_data.setVisibility(View.VISIBLE);
            loading_date_sign = (LoadingLayout) getView(CalendarSelectExActivity.this,R.id.loading_date_sign);
            loading_date_sign.setEmpty(R.layout.load_view_sign_null);
            loading_date_sign.showEmpty();

            rv_date_data = (RecyclerView) getView(CalendarSelectExActivity.this,R.id.rv_date_data);
            rv_date_data.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordViewModel = ViewModelProviders.of(CalendarSelectExActivity.this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(RecordViewModel.class);
        //获取跳转过来值
        Intent intent = getIntent();
        receiveDate = intent.getStringExtra("receive_date");
        // getExtras() is read directly, so the intent must carry extras; a missing "rule" leaves
        // rule null and the map without rule keys.
        rule = (Rule) intent.getExtras().get("rule");

        if(receiveDate == null){
            receiveDate = "";
        }

        cal = Calendar.getInstance();

        // Query parameters are ruleTypeId and ruleId from the rule, userId from the current user,
        // and date, each added only when its source is present.
        maps = new HashMap<>();
        if(rule != null){
            maps.put("ruleTypeId",rule.getAtdTypeId());
            maps.put("ruleId",rule.getAtdRuleId());
        }

        if(user != null){
            maps.put("userId",user.getMobileId());
        }

        if(receiveDate != null){
            maps.put("date",receiveDate);
        }

        // cv_date_select and tv_calendar_date_label must already be bound, because setDataView
        // uses both.
        this.setDataView();

        signBaseRecyclerAdapter = new BaseRecyclerAdapter<RecordBean>(R.layout.item_sign) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, RecordBean model, int position) {
                holder.text(R.id.tv_item_sign_time,model.getSignTimeActual());
                holder.text(R.id.tv_item_sign_sign_title,model.getAtdRuleName());
                if(user != null){
                    // The badge is shown only on records whose userId equals the current user's
                    // mobileId; when user is null the badge visibility is left as it was.
                    if(model.getUserId() == user.getMobileId().intValue()){
                        holder.visible(R.id.tv_item_sign_sign_me_initiate_sign);
                    }else {
                        holder.gone(R.id.tv_item_sign_sign_me_initiate_sign);
                    }
                }
            }
        };

        if(rv_date_data != null){
            rv_date_data.setAdapter(signBaseRecyclerAdapter);
        }

        // Code 200 replaces the adapter's rows with the returned list, and any other code shows
        // the server message; the loading layout is not changed here.
        recordViewModel.resUserRecordsSign().observe(CalendarSelectExActivity.this, new Observer<NetResponse<List<RecordBean>>>() {
            @Override
            public void onChanged(NetResponse<List<RecordBean>> netResponse) {
                if(netResponse.getCode() == 200){
                    List<RecordBean> recordBeans = netResponse.getData();
                    signBaseRecyclerAdapter.refresh(recordBeans);
                }else {
                    showMessage(netResponse.getMessage());
                }
            }
        });

    }

    /**
     * Redraws the calendar for cal's year and month, passing MONTH + 1 because Calendar counts
     * months from 0, and then updates the label.
     */
    public void setDataView(){
        int y = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH);
        cal.get(Calendar.DATE);

        // With no preselected date the calendar gets only the year and month; otherwise the day of
        // month is parsed from receiveDate and passed with the full string on every redraw.
        if(receiveDate.equals("")){
            cv_date_select.setData(y, m + 1, null);
        }else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = dateFormat.parse(receiveDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            int day = instance.get(Calendar.DAY_OF_MONTH);
            cv_date_select.setData(y, m + 1, day,receiveDate,null);
        }




        // The label shows year and month without zero padding, so month index 2 appears as year-3.
        String d1 = String.format("%s-%s",cal.get(Calendar.YEAR),cal.get(Calendar.MONTH) + 1);
        tv_calendar_date_label.setText(d1);

    }

    @Override
    public void initViewListener() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_calender_subtract){
            // Calendar is lenient by default, so stepping back from January rolls to December of
            // the previous year and stepping forward from December rolls to January of the next.
            cal.set(Calendar.MONTH,cal.get(Calendar.MONTH) - 1);

            this.setDataView();
        }else if(v.getId() == R.id.iv_calender_add){
            cal.set(Calendar.MONTH,cal.get(Calendar.MONTH) + 1);

            this.setDataView();
        }

    }


}
