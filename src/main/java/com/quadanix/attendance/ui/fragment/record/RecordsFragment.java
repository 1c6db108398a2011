/*
 * Shows one user's monthly attendance records and, when the rule's type id is 2, a second list of
 * that user's meetings. onCreate builds the request maps from the current user (or the fixed id
 * 1130), the Rule in the arguments and the current month. onCreateView fills the header, creates
 * both adapters and observes the two view models. Nothing is requested until the fragment is first
 * shown, when autoRefresh fires the refresh listener set in initView. Each response ends the
 * refresh and replaces the adapter's rows instead of appending to them.
 */
package com.quadanix.attendance.ui.fragment.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quadanix.attendance.R;
import com.quadanix.attendance.adapter.RecordAdapter;
import com.quadanix.attendance.base.BaseAttendanceFragment;
import com.quadanix.attendance.bean.AttendanceGroup;
import com.quadanix.attendance.bean.BlueAddress;
import com.quadanix.attendance.bean.Meeting;
import com.quadanix.attendance.bean.RecordBean;
import com.quadanix.attendance.bean.Rule;
import com.quadanix.attendance.callback.OnItemClickListener;
import com.quadanix.attendance.dialog.DialogBlueAddressList;
import com.quadanix.attendance.ui.activity.record.RecordMeetingDetailsExActivity;
import com.quadanix.attendance.utils.DialogUtils;
import com.quadanix.attendance.viewmodel.meeting.MeetingViewModel;
import com.quadanix.attendance.viewmodel.record.RecordViewModel;
import com.quadanix.attendance.widget.TextViewDate;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.utils.DateTimeUtils;
import com.quadanix.common.utils.ImageLoad;
import com.quadanix.common.utils.ToastUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordsFragment extends BaseAttendanceFragment
{
    /**
     * Meeting section container, shown only after a meeting response with at least one row and
     * hidden on a non-200 meeting response.
     */
    RelativeLayout rl_12;
    TextViewDate tv_record_date;
    ImageView iv_user_info_head_img;
    TextView tv_user_info_name;
    TextView tv_user_info_job;
    SmartRefreshLayout srl_stat_record;
    RecyclerView rv_record_data;
    RecyclerView rv_record_data_meeting;
    LoadingLayout loading_stat_work;
    RecordViewModel recordViewModel;
    MeetingViewModel meetingViewModel;
    RecordAdapter recordAdapter;
    BaseRecyclerAdapter<Meeting> recordMeetingAdapter;
    List<RecordBean> recordBeans;
    List<Object> recordMeetings;
    Bundle bundle;
    Rule rule;
    /**
     * Query parameters for the record request: userId, ruleId and ruleTypeId when a rule is
     * present, and date as yyyy-MM.
     */
    Map<String,Object> maps = new HashMap<>();
    /**
     * Query parameters for the meeting request, filled only when the rule's type id is 2 and left
     * empty otherwise.
     */
    Map<String,Object> meMeetingMaps = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordViewModel = ViewModelProviders.of(this, ViewModelProvider
                .AndroidViewModelFactory.getInstance(application)).get(RecordViewModel.class);
        meetingViewModel = ViewModelProviders.of(this, ViewModelProvider
                .AndroidViewModelFactory.getInstance(application)).get(MeetingViewModel.class);
        // The arguments are dereferenced without a null check, so the fragment must be created
        // with a bundle that holds a Rule under record_rule.
        bundle = getArguments();
        rule = (Rule) bundle.get("record_rule");

        if (null != user)
            maps.put("userId",user.getMobileId());
        else
            maps.put("userId",1130);
        if (null != rule)
        {
            maps.put("ruleId",rule.getAtdRuleId());
            maps.put("ruleTypeId",rule.getAtdTypeId());
        }

        // Set once here as the current month in yyyy-MM, so every refresh asks for the month in
        // which the fragment was created.
        maps.put("date", DateTimeUtils.dateToString(new Date(), "yyyy-MM"));

        // Same type-2 condition as the meeting observer in onCreateView and the meeting request in
        // the refresh listener; all three must agree or the meeting list never fills.
        if (rule.getAtdTypeId() == 2) {
            if (null != user)
                meMeetingMaps.put("userId",user.getMobileId());
            else
                meMeetingMaps.put("userId",1130);
            meMeetingMaps.put("typeId",2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_work,container,false);
        initView(view);
        // Header source: an AttendanceGroup passed as user_info takes priority, and the logged-in
        // user is used when the bundle or that entry is missing.
        AttendanceGroup groupUser = null;
        if (null != bundle)
        {
            groupUser = (AttendanceGroup) bundle.getSerializable("user_info");
            if (null != groupUser)
            {
                ImageLoad.glideLoad(context,groupUser.getHeadImageUrl(),iv_user_info_head_img,true);
                tv_user_info_name.setText(groupUser.getUserName());
            }
            else
            {
                ImageLoad.glideLoad(context,user.getHeadImageUrl(),iv_user_info_head_img,true);
                tv_user_info_name.setText(user.getUserName());
            }
        }
        else
        {
            ImageLoad.glideLoad(context,user.getHeadImageUrl(),iv_user_info_head_img,true);
            tv_user_info_name.setText(user.getUserName());
        }
        recordBeans = new ArrayList<>();
        recordAdapter = new RecordAdapter(recordBeans,R.layout.item_record,context);
        // Child clicks in a record row only show a toast with the clicked object's toString.
        recordAdapter.setIOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemChildClickListener(View v, Object obj, int position, int type) {
                super.onItemChildClickListener(v, obj, position, type);
                ToastUtils.showShort(context,obj.toString());
            }
        });
        rv_record_data.setAdapter(recordAdapter);

        recordMeetings = new ArrayList<>();
        // Created without a backing list; rows arrive only through refresh in the meeting
        // observer.
        recordMeetingAdapter = new BaseRecyclerAdapter<Meeting>(R.layout.item_record_meeting) {
            @Override
            protected void onBindViewHolder(@NonNull SmartViewHolder holder, Meeting model, int position) {
                TextView tv_loc_name = holder.itemView.findViewById(R.id.tv_item_record_meeting_location);
                holder.text(R.id.tv_item_record_meeting_title,model.getLoclaName());;
                StringBuffer buffer = new StringBuffer();
                // Location names are joined with commas, e.g. locations "A" and "B" give "A,B".
                // Empty or null lists leave the text empty.
                tv_loc_name.setText("");
                if (model.getLocal() != null) {
                    for (int i=0; i<model.getLocal().size(); i++)
                        buffer.append(model.getLocal().get(i).getLocalName()).append(",");
                    // drop the trailing separator
                    if (buffer.length() > 0)
                        tv_loc_name.setText(buffer.substring(0,buffer.length()-1));
                }
                holder.text(R.id.tv_item_record_meeting_sign_count,String.valueOf(model.getNormalSign()));
                holder.text(R.id.tv_item_record_meeting_not_sign_count,String.valueOf(model.getNoSign()));
                // Set on every bind, so a recycled row's listener always uses the model bound to
                // it now rather than an earlier one.
                tv_loc_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.getLocal() == null)
                            return;
                        // The dialog is shown first and receives its rows afterwards; each
                        // location becomes a BlueAddress with an empty image and the location's
                        // name.
                        DialogBlueAddressList dialogBlueAddressList = DialogUtils.getDialogBlueAddressList(context);
                        dialogBlueAddressList.show();
                        List<BlueAddress> list = new ArrayList<>();
                        for (int i=0; i<model.getLocal().size(); i++) {
                            Meeting.Local local = model.getLocal().get(i);
                            BlueAddress address = new BlueAddress();
                            address.setAtdLocalImg("");
                            address.setAtdLocalName(local.getLocalName());
                            list.add(address);
                        }
                        dialogBlueAddressList.setBlueAddressData(list);
                    }
                });
            }
        };
        recordMeetingAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A meeting with no ruleId shows a message and opens nothing; otherwise the id
                // must be numeric text, because it is parsed to an int and passed as the ruleId
                // extra.
                Meeting meeting = recordMeetingAdapter.get(position);
                if (meeting.getRuleId() == null) {
                    showMessage("无详情");
                    return;
                }
                Intent intent = new Intent(activity, RecordMeetingDetailsExActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ruleId",Integer.parseInt(meeting.getRuleId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        rv_record_data_meeting.setAdapter(recordMeetingAdapter);

        // Ends the refresh animation whatever the result; on 200 the rows are replaced, and on any
        // other code the old rows stay and a message is shown.
        recordViewModel.resUserRecords().observe(this, new Observer<NetResponse<List<RecordBean>>>() {
            @Override
            public void onChanged(NetResponse<List<RecordBean>> listNetResponse) {
                srl_stat_record.finishRefresh();
                if (listNetResponse.getCode() == 200)
                    recordAdapter.refresh(listNetResponse.getData());
                else
                    showMessage("暂无考勤数据");
            }
        });

        if (rule.getAtdTypeId() == 2) {
            meetingViewModel.resMeMeetingList().observe(this, new Observer<NetResponse<List<Meeting>>>() {
                @Override
                public void onChanged(NetResponse<List<Meeting>> listNetResponse) {
                    // A 200 response with an empty list changes nothing, so the previous rows and
                    // section visibility remain.
                    if (listNetResponse.getCode() == 200) {
                        if (listNetResponse.getData().size() != 0) {
                            recordMeetingAdapter.refresh(listNetResponse.getData());
                            rl_12.setVisibility(View.VISIBLE);
                            loading_stat_work.showContent();
                        }
                    } else
                        rl_12.setVisibility(View.GONE);
                }
            });
        }

        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Triggers the OnRefreshListener set in initView, so the first requests go out only when
        // the fragment first becomes visible.
        srl_stat_record.autoRefresh();
    }

    /**
     * Must run before the rest of onCreateView, which uses the views found here. Both lists are
     * given layout managers that refuse vertical scrolling.
     */
    public void initView(View view)
    {
        tv_record_date = getView(view,R.id.tv_record_date);
        tv_record_date.setFormat("yyyy年MM月");
        tv_record_date.setText(DateTimeUtils.dateToString(new Date(),"yyyy年MM月"));
        tv_record_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_record_date.onClick();
            }
        });
        // The picked date only produces a toast; maps keeps the date set in onCreate.
        tv_record_date.setIDateTime(new TextViewDate.IDateTime() {
            @Override
            public void dateTime(String dateTime, String yyyyMM) {
                ToastUtils.showShort(context,dateTime + " " + yyyyMM);
            }
        });
        iv_user_info_head_img = getView(view, R.id.iv_user_info_head_img);
        tv_user_info_name = getView(view, R.id.tv_user_info_name);
        tv_user_info_job = getView(view, R.id.tv_user_info_job);
        srl_stat_record = getView(view, R.id.srl_stat_record);
        rv_record_data = getView(view, R.id.rv_record_data);
        rv_record_data.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rl_12 = getView(view, R.id.rl_12);
        rv_record_data_meeting = getView(view, R.id.rv_record_data_meeting);
        rv_record_data_meeting.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        loading_stat_work = getView(view, R.id.loading_stats);
        loading_stat_work.showContent();
        // Every pull sends the record request with maps; the meeting request goes out only for
        // type 2, and its observer exists only in that case.
        srl_stat_record.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                recordViewModel.reqUserRecords(maps);
                if (rule.getAtdTypeId() == 2)
                    meetingViewModel.reqMeMeetingList(meMeetingMaps);
            }
        });
    }
}
