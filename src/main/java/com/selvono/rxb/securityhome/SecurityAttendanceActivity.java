/*
 * Shows the day's attendance exception counts for the user's school as a list, and links to three
 * related log screens. initData fixes the query day to today, builds the adapter over the mData
 * list, then starts one asynchronous request. The response callback reaches the activity through a
 * weak reference and hands the parsed rows to setData, which refills that same list in place and
 * notifies the adapter. The header views either open another activity through the Router or close
 * this one.
 */
package com.selvono.rxb.securityhome;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.Late_ExceptionCount;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.presidenthome.attendance.AfakeLogActivity;
import com.selvono.rxb.presidenthome.attendance.outlog.PresidentOutLog;
import com.selvono.rxb.presidenthome.handin.HandInActivity;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.quadanix.common.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends XActivity, which asks for the layout id, presenter and refresh hooks implemented at the
 * bottom of the class.
 */
public class SecurityAttendanceActivity extends XActivity {


    @BindView(com.selvono.rxb.R.id.textId)
    TextView textId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;



    private final static int UPDATE_COUNT = 0x23;
    private List<Late_ExceptionCount.ReturnValuebean> mData;
    private MyBaseRecyclerAdapter<Late_ExceptionCount.ReturnValuebean> mAdapter;
    /**
     * Day sent as singleTimeStr in the request, formatted with DateFormatUtil.SIMPLE_DAY_FORMAT;
     * it is set once in initData and not changed afterwards.
     */
    private String singleTimeStr;



    @Override
    public void initData(Bundle savedInstanceState) {

        textId.setText("上学考勤");
        singleTimeStr=DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
        // The list must exist before initRecycler, because the adapter is built around this exact
        // instance and setData later mutates it instead of replacing it.
        mData=new ArrayList<>();
        initRecycler();
        loadData();
    }

    private void initRecycler() {
       recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
       recyclerView.setHasFixedSize(true);
       recyclerView.setFitsSystemWindows(true);
       // Each row shows the type name followed directly by the count and the suffix 人, so a bean
       // with type name A and total 3 reads A3人.
       mAdapter=new MyBaseRecyclerAdapter<Late_ExceptionCount.ReturnValuebean>(com.selvono.rxb.R.layout.item_attendance,mData) {
           @Override
           protected void convert(BaseViewHolder holder, Late_ExceptionCount.ReturnValuebean bean) {
                holder.setText(com.selvono.rxb.R.id.textView1,bean.getTypeName()+bean.getTotalTimes()+"人");
           }
       };
       recyclerView.setAdapter(mAdapter);
    }

    /**
     * One handler serves all four views by matching the clicked id in the switch; an id not listed
     * there does nothing.
     */
    @OnClick({com.selvono.rxb.R.id.linear_afake,com.selvono.rxb.R.id.linear_hand,com.selvono.rxb.R.id.linear_go_out,com.selvono.rxb.R.id.backView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.selvono.rxb.R.id.linear_afake:
                Router.newIntent(context).to(AfakeLogActivity.class).launch();
                break;
            case com.selvono.rxb.R.id.linear_hand:
                Router.newIntent(context).to(HandInActivity.class).launch();
                break;
            case com.selvono.rxb.R.id.linear_go_out:
                Router.newIntent(context).to(PresidentOutLog.class).launch();
                break;
            case com.selvono.rxb.R.id.backView:
                finish();
                break;
        }
    }


    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("singleTimeStr",singleTimeStr);
        // The school id is read from the stored user info on each call.
        params.put("schoolId",SharePareUtil.INSTANCE.getUserInfo(getApplicationContext()).getSchoolId());
         OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL+"api/offenseStudentOffense/findDailyExceptionCountByClassIds",
        new OkHttpClientManager.ResultCallback<String,SecurityAttendanceActivity>(new WeakReference<>(this)){
            @Override
            public void onResponse(WeakReference<SecurityAttendanceActivity> wattendanceActivity, String response) {
                // The activity may have been collected before the reply arrives; then the
                // reference yields null and the reply is dropped.
                SecurityAttendanceActivity activity=wattendanceActivity!=null&&wattendanceActivity.get()!=null?wattendanceActivity.get():null;
                if(activity!=null){
                    try {
                        JSONObject object=new JSONObject(response);
                        // Success means status equals the ordinal of ResponseStatus.SUCCE, and
                        // only then is the whole body parsed again with Gson. A failure carrying a
                        // msg field is shown to the user; one without it is ignored.
                        if (object.has("status")&&object.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal()){
                            Late_ExceptionCount countBean=new Gson().fromJson(response,Late_ExceptionCount.class);
                            activity.setData(countBean.getReturnValue());
                        }
                        else if (object.has("msg")){
                            activity. showMessage(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        },params);
    }

    private void setData(List<Late_ExceptionCount.ReturnValuebean> countBean) {

         // Clearing first means a null result empties the list instead of keeping the previous
         // rows.
         mData.clear();
         if(countBean!=null){
             mData.addAll(countBean);
         }
         mAdapter.notifyDataSetChanged();
    }


    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    protected IPresent mPresenterCreate() {
        // No presenter is used; all loading happens directly in this activity.
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.activity_security_attendance;
    }


}
