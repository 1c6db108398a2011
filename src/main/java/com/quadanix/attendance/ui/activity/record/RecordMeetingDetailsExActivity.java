/*
 * Shows one meeting's details. onCreate reads ruleId from the launching intent, sets up two staff
 * grids and two LiveData observers on the shared MeetingViewModel, then requests the details while
 * a loading dialog is shown. The details observer dismisses the dialog and, on code 200, passes
 * the data to initData. initData fills the time, the name, the signed and unsigned counts and
 * lists, and the comma-joined location names. The title bar's right action sends a cancel request
 * for the same ruleId, and its observer removes that action after a 200 response.
 */
package com.quadanix.attendance.ui.activity.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadanix.attendance.R;
import com.quadanix.attendance.base.BaseAttendanceActivity;
import com.quadanix.attendance.bean.BlueAddress;
import com.quadanix.attendance.bean.Meeting;
import com.quadanix.attendance.bean.MeetingDetails;
import com.quadanix.attendance.dialog.DialogBlueAddressList;
import com.quadanix.attendance.utils.DialogUtils;
import com.quadanix.attendance.viewmodel.meeting.MeetingViewModel;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.utils.ImageLoad;
import com.quadanix.common.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordMeetingDetailsExActivity extends BaseAttendanceActivity {

    TitleBar tb_title_record_meeting_details;
    TextView tv_record_meeting_details_me_meet;
    TextView tv_record_meeting_details_time;
    TextView tv_record_meeting_details_title;
    TextView tv_record_meeting_details_address;
    TextView tv_record_meeting_details_not_sign;
    RecyclerView rv_record_meeting_details_not_sign;
    TextView tv_record_meeting_details_sign;
    RecyclerView rv_record_meeting_details_sign;
    MeetingViewModel meetingViewModel;
    /**
     * Rule id read from the intent extra in onCreate, -1 if the extra is absent; both the details
     * request and the cancel request send it under the key "ruleId".
     */
    int ruleId;

    /**
     * Parameters for the details request; onCreate puts only "ruleId" in it.
     */
    Map<String,Object> mapDetails;
    /**
     * Adapters for the signed (normal) and unsigned attendees; both bind MeetingDetails.SignStat
     * to the same item layout and are refilled by initData on each successful details response.
     */
    BaseRecyclerAdapter<MeetingDetails.SignStat> signAdapter;
    BaseRecyclerAdapter<MeetingDetails.SignStat> notSignAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_meeting_details;
    }

    @Override
    public void initView(){
        tb_title_record_meeting_details = (TitleBar) getView(activity,R.id.tb_title_record_meeting_details);
        // Sets the center title and makes the TitleBar the activity's action bar; the back icon
        // only finishes the activity.
        tb_title_record_meeting_details.setCenterTitle("会议详情");
        setSupportActionBar(tb_title_record_meeting_details);
        tb_title_record_meeting_details.setNavigationIcon(R.drawable.left_goback);
        tb_title_record_meeting_details.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordMeetingDetailsExActivity.this.finish();
            }
        });
        tb_title_record_meeting_details.setRightTitle("取消会议");
        tb_title_record_meeting_details.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh parameter map is built on every click with the current ruleId; the
                // result arrives through the resMeetingCancel observer in onCreate, which
                // dismisses the loading dialog shown here.
                Map<String,Object> mapCancel = new HashMap<>();
                mapCancel.put("ruleId",ruleId);
                meetingViewModel.reqMeetingCancel(mapCancel);
                attendanceDialogLoading .show();
            }
        });

        tv_record_meeting_details_time = (TextView) getView(RecordMeetingDetailsExActivity.this,R.id.tv_record_meeting_details_time);
        tv_record_meeting_details_title = (TextView) getView(RecordMeetingDetailsExActivity.this,R.id.tv_record_meeting_details_title);
        tv_record_meeting_details_me_meet = (TextView) getView(RecordMeetingDetailsExActivity.this,R.id.tv_record_meeting_details_me_meet);
        tv_record_meeting_details_address = (TextView) getView(RecordMeetingDetailsExActivity.this,R.id.tv_record_meeting_details_address);
        tv_record_meeting_details_not_sign = (TextView) getView(RecordMeetingDetailsExActivity.this,R.id.tv_record_meeting_details_not_sign);

        rv_record_meeting_details_not_sign = (RecyclerView) getView(RecordMeetingDetailsExActivity.this,R.id.rv_record_meeting_details_not_sign);
        // Three members per row with vertical scrolling turned off, so the grid never scrolls on
        // its own; the signed grid below is set up the same way.
        GridLayoutManager gridLayoutManagerNotSignRecord = new GridLayoutManager(context,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_record_meeting_details_not_sign.setLayoutManager(gridLayoutManagerNotSignRecord);

        tv_record_meeting_details_sign = (TextView) getView(RecordMeetingDetailsExActivity.this,R.id.tv_record_meeting_details_sign);
        rv_record_meeting_details_sign = (RecyclerView) getView(RecordMeetingDetailsExActivity.this,R.id.rv_record_meeting_details_sign);
        GridLayoutManager gridLayoutManagerSignRecord = new GridLayoutManager(context,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_record_meeting_details_sign.setLayoutManager(gridLayoutManagerSignRecord);
    }

    @Override
    public void initViewListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取其他页面保存的数据
        Intent receiveInfoPage = getIntent();
        // getExtras() is read directly, so the launching intent must carry extras; a missing
        // ruleId key yields -1, which is then sent unchanged.
        ruleId = receiveInfoPage.getExtras().getInt("ruleId",-1);
        // Scoped to this activity, so both observers and the cancel listener share one
        // MeetingViewModel instance.
        meetingViewModel = ViewModelProviders.of(RecordMeetingDetailsExActivity.this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(MeetingViewModel.class);
        mapDetails = new HashMap<>();
        //签到的
        signAdapter = new BaseRecyclerAdapter<MeetingDetails.SignStat>(R.layout.item_now_meet_staff) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MeetingDetails.SignStat model, int position) {
                // The close icon is hidden on every row; the name and head image come from the
                // SignStat, and the image is loaded through ImageLoad.
                holder.gone(R.id.iv_item_now_meet_staff_close);
                holder.text(R.id.tv_item_now_meet_staff_name,model.getUserName());
                ImageView iv_item_img = holder.itemView.findViewById(R.id.iv_item_staff_img);
                ImageLoad.glideLoad(context,model.getHeadImg(),iv_item_img,true);
            }
        };
        // rv_record_meeting_details_sign must already be bound by initView before this line, or
        // there is no view to attach the adapter to.
        rv_record_meeting_details_sign.setAdapter(signAdapter);

        //未签到
        notSignAdapter = new BaseRecyclerAdapter<MeetingDetails.SignStat>(R.layout.item_now_meet_staff) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MeetingDetails.SignStat model, int position) {
                // Binds rows the same way as the signed adapter: the close icon is hidden, and the
                // name and head image are shown.
                holder.gone(R.id.iv_item_now_meet_staff_close);
                holder.text(R.id.tv_item_now_meet_staff_name,model.getUserName());
                ImageView iv_item_img = holder.itemView.findViewById(R.id.iv_item_staff_img);
                ImageLoad.glideLoad(context,model.getHeadImg(),iv_item_img,true);
            }
        };
        rv_record_meeting_details_not_sign.setAdapter(notSignAdapter);


        // Each emission closes the loading dialog first, whether or not the request succeeded;
        // only code 200 updates the page, and any other code shows the server message.
        meetingViewModel.resMeetingDetails().observe(RecordMeetingDetailsExActivity.this, new Observer<NetResponse<MeetingDetails>>() {
            @Override
            public void onChanged(NetResponse<MeetingDetails> meetingDetailsNetResponse) {
                attendanceDialogLoading .dismiss();
                if(meetingDetailsNetResponse.getCode() == 200){
                    MeetingDetails meetingDetails = meetingDetailsNetResponse.getData();
                    initData(meetingDetails);
                }else {
                   showMessage(meetingDetailsNetResponse.getMessage());
                }
            }
        });

        // Cancel response; on 200 the right title is cleared and removed, so the cancel action can
        // be triggered only once.
        meetingViewModel.resMeetingCancel().observe(RecordMeetingDetailsExActivity.this, new Observer<NetResponse<Object>>() {
            @Override
            public void onChanged(NetResponse<Object> objectNetResponse) {
                attendanceDialogLoading.dismiss();
                if(objectNetResponse.getCode() == 200){
                   showMessage("取消成功");
                   //控制按钮只有点一次
                   tb_title_record_meeting_details.setRightTitle("");
                   tb_title_record_meeting_details.removeRightTitle();
                }else {
                   showMessage(objectNetResponse.getMessage());
                }
            }
        });

        //发请求获取会议详情
        mapDetails.put("ruleId",ruleId);
        // The request is sent only after both observers are registered; the loading dialog shown
        // next is dismissed by the details observer.
        meetingViewModel.reqMeetingDetails(mapDetails);
        attendanceDialogLoading.show();

    }

    //给页面赋值
    private void initData(MeetingDetails meetingDetails) {
        //赋值
        MeetingDetails.LocalInfo localInfo = meetingDetails.getLocalInfo();
        // Time and name come from LocalInfo; the counters show the sizes of the normal and noSign
        // lists, so 5 signed and 2 unsigned show "5" and "2".
        tv_record_meeting_details_time.setText(localInfo.getTime());
        tv_record_meeting_details_title.setText(localInfo.getName());
        tv_record_meeting_details_sign.setText(String.valueOf(meetingDetails.getNormal().size()));
        tv_record_meeting_details_not_sign.setText(String.valueOf(meetingDetails.getNoSign().size()));

        // refresh replaces each grid's rows with the lists from this response.
        signAdapter.refresh(meetingDetails.getNormal());
        notSignAdapter.refresh(meetingDetails.getNoSign());
        // The dialog receives one BlueAddress per location, carrying only its local name.
        DialogBlueAddressList dialogBlueAddressList = DialogUtils.getDialogBlueAddressList(context);

        StringBuilder stringBuilder = new StringBuilder();
        List<BlueAddress> blueAddresses = new ArrayList<>();
        // Each location appends its name plus a comma, so names A and B build "A,B,", which is
        // trimmed to "A,B" below; with no locations the text becomes "".
        for(Meeting.Local local : localInfo.getLocalVOList()){
           BlueAddress blueAddress = new BlueAddress();
           blueAddress.setAtdLocalName(local.getLocalName());
           blueAddresses.add(blueAddress);
           stringBuilder.append(local.getLocalName()).append(",");
        }
        // drop the trailing comma
        tv_record_meeting_details_address.setText(stringBuilder.length() > 0 ? stringBuilder.substring(0,stringBuilder.length() - 1) : "");
        // Hands the per-location entries to the dialog obtained above.
        dialogBlueAddressList.setBlueAddressData(blueAddresses);

    }
}
