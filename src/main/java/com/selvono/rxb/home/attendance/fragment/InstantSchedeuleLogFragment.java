/*
 * Shows a paged list of course-adjustment records fetched with adjustType 2, and lets the user act
 * on one record from its row. initData reads the user and power values, builds the adapter over
 * mData and starts the first loadData. onRefresh and onLoadMore from PullLoadMoreRecyclerView move
 * mPage and call loadData again, and dealSchedeule appends each returned page to mData. The two
 * row buttons call updateStatus, which posts a new status and, on success, patches that one record
 * in place. Every network callback reaches the fragment through a WeakReference and does nothing
 * once it has been collected.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.attendance.bean.ExchangeSchedeuleBean;
import com.selvono.rxb.home.beans.BasicResultBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.home.appointment.ApproveStatus;
import com.selvono.rxb.util.EumnDay;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 即时调代课记录
 *
 */
public class InstantSchedeuleLogFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener{
    private String tag=InstantSchedeuleLogFragment.class.getSimpleName();
    @BindView(R.id.pull_load_more_recycler_view)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    /**
     * Zero-based page sent to the server. onLoadMore raises it before a request, and failed or
     * empty pages lower it again, so the next load asks for the same page.
     */
    private int mPage;
    private MyBaseRecyclerAdapter<ExchangeSchedeuleBean.ReturnValuebean.ListVobean> mAdapter;
    /**
     * Backing list handed to mAdapter. The adapter renders this same instance, so rows change only
     * after the list is mutated and the adapter is notified.
     */
    private List<ExchangeSchedeuleBean.ReturnValuebean.ListVobean> mData;
    private String userId;
    /**
     * Read from the host activity's intent. When it is empty, loadData filters by userId instead.
     */
    private String adjustIds;
    private String powerId;
    private String powerType;
    /**
     * Set true when a row button starts a status request. It is cleared by that request's error
     * callback, or by a response whose status matches SUCCE.
     */
    private boolean isUpdate;
    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra gives null when the host intent has no "adjustIds" extra, which loadData
        // treats as empty.
        adjustIds = context.getIntent().getStringExtra("adjustIds");
        UserInfoReturnValue userInfo= SharePareUtil.INSTANCE.getUserInfo(context);
        userId=String.valueOf(userInfo.getSchoolUserId());
        // powerId and powerType come from getMaxPower and are sent with every status update.
        powerId=String.valueOf(SharePareUtil.INSTANCE.getMaxPower(context).getPowerId());
        powerType=String.valueOf(SharePareUtil.INSTANCE.getMaxPower(context).getPowerType());
        mData=new ArrayList<>();
        // The layout also holds ExChangeSchedeuleLogFragment's list and ExChangeSchedeuleLog's 返回.
        rootView.findViewById(R.id.pullLoadMoreRecyclerView).setVisibility(View.GONE);
        rootView.findViewById(R.id.backView).setVisibility(View.GONE);
        RecyclerView recyclerView=pullLoadMoreRecyclerView.getRecyclerView();
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setLinearLayout();
        // Shows the refresh indicator until a response or error calls setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setRefreshing(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.setFitsSystemWindows(true);
        (mAdapter=new MyBaseRecyclerAdapter<ExchangeSchedeuleBean.ReturnValuebean.ListVobean>(R.layout.item_exchange_schedeule_log,mData) {
            @Override
            protected void convert(BaseViewHolder holder, ExchangeSchedeuleBean.ReturnValuebean.ListVobean item) {
                // canShow is true only when the signed-in user is the adjust teacher, adjustStatus
                // is 0 and adjustType is 2.
                boolean canShow=item.getAdjustTeacherId().equals(userId)&&item.getAdjustStatus()==0&&item.getAdjustType()==2;
                // && binds tighter than ||, so the dot shows when (id > exchangId and applyStatus
                // is 0) or canShow. For example, id 12, exchangId 7 and applyStatus 0 show it
                // whatever canShow is.
                holder.setVisible(R.id.item_approval_red_dot,item.getId()>item.getExchangId()&&item.getApplyStatus()==0||canShow);
                holder.setText(R.id.item_date,item.getAdjustTime());
                holder.setText(R.id.textMyWeek, EumnDay.getEumnDayType(item.getWeek()));
                holder.setText(R.id.textMyCouseType,item.getCourseTypeName());
                holder.setText(R.id.textMyCouseName,item.getCourseName());
                holder.setText(R.id.textMyCouseClass,item.getClassName());
                holder.setText(R.id.textMyCouseGrade,item.getGradeName());
                holder.setText(R.id.textApprovalName,item.getApproveName());
                holder.setText(R.id.checkTab, "代");
                holder.setText(R.id.textApproval, "("+ ApproveStatus.getEumnDayType(item.getEndStatus())+")");
                holder.setText(R.id.textOtherStatus, "("+ApproveStatus.getEumnDayType(item.getAdjustStatus())+")");
                holder.setText(R.id.textMy,item.getApplyTeacherName());
                holder.setText(R.id.textOther,item.getAdjustTeacherName());
                holder.setText(R.id.textOtherTime,item.getBeAdjustTime());
                int adjustWeek = item.getAdjustWeek();
                // A zero adjustWeek skips this call, so textOtherWeek gets no weekday text here.
                if (adjustWeek!=0){
                    holder.setText(R.id.textOtherWeek, EumnDay.getEumnDayType(adjustWeek));

                }
                holder.setText(R.id.textOtherCouseType,item.getAdjustCourseTypeName());
                holder.setText(R.id.textOtherCouseName,item.getAdjustCourseName());
                holder.setText(R.id.textOtherCouseGrade,item.getAdjustgradeName());
                holder.setText(R.id.textOtherCouseClass,item.getAdjustClassName());
                // This second write to textApproval replaces the bracketed end-status text set
                // above, so the view ends up showing the approveStatus label.
                holder.setText(R.id.textApproval,ApproveStatus.getEumnDayType(item.getApproveStatus()));
                // Registering both button ids routes their clicks, with the row position, to the
                // OnItemChildClickListener below.
                holder.addOnClickListener(R.id.btnApprovalCancel);
                holder.addOnClickListener(R.id.btnApprovalByOther);
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                isUpdate=true;
                ExchangeSchedeuleBean.ReturnValuebean.ListVobean data=mData.get(position);
                // Only the two button ids map to a status: btnApprovalByOther sends "1" and
                // btnApprovalCancel sends "5". Any other id leaves status empty.
                String status="";
                switch (view.getId()){
                    case R.id.btnApprovalByOther:
                        status="1";
                        break;
                    case R.id.btnApprovalCancel:
                        status="5";
                        break;
                }
                // The row object itself is passed so the success callback can change its fields
                // and look up its current index in mData.
                updateStatus(status,String.valueOf(data.getId()),data.getApplyTeacherId(),data.getAdjustTeacherId(),String.valueOf(data.getExchangId()),String.valueOf(data.getApproveStatus()),data.getApproveUserId(),data.getAdjustType(),data,powerType);
            }
        });
        recyclerView.setAdapter(mAdapter);
        loadData();
    }
    /**
     * Posts a new status for one record, sending status under both "status" and "applyStatus". On
     * a success status, the callback copies it into the item's applyStatus and adjustStatus and
     * redraws only that row. The powerType parameter shadows the field, and the caller passes the
     * field's value.
     */
    private void updateStatus(final String status, String id, String
                             applyTeacherId, String adjustTeacherId, String exchangId, String approveStatus, String approveUserId,
                             int adjustType, final ExchangeSchedeuleBean.ReturnValuebean.ListVobean item, String powerType){
        HashMap<String,String> map=new HashMap<>();

        map.put("id",id);
        map.put("exchangeId",exchangId);
        map.put("status", status);
        map.put("applyTeacherId", applyTeacherId);
        map.put("adjustTeacherId", adjustTeacherId);
        map.put("powerId", powerId);
        map.put("powerType",powerType);
        map.put("approveStatus", approveStatus);
        map.put("applyStatus", String.valueOf(status));
        map.put("approveUserId", approveUserId);
        map.put("adjustType", String.valueOf(adjustType));
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL+"api/adjustCourse/updateStatusNew", new OkHttpClientManager.ResultCallback<String, InstantSchedeuleLogFragment>(new WeakReference<>(this)) {

            @Override
            public void onError(WeakReference<InstantSchedeuleLogFragment> winstantSchedeuleLogFragment, Request request, Exception e) {
                InstantSchedeuleLogFragment fragment=null;
                if (winstantSchedeuleLogFragment!=null){
                    fragment=winstantSchedeuleLogFragment.get();
                }
                if (fragment!=null){
                    fragment.isUpdate=false;
                }
            }
            @Override
            public void onResponse(WeakReference<InstantSchedeuleLogFragment> winstantSchedeuleLogFragment, String response) {
                InstantSchedeuleLogFragment fragment=null;
                if (winstantSchedeuleLogFragment!=null){
                    fragment=winstantSchedeuleLogFragment.get();
                }
                try {
                    // The raw JSON status is checked before Gson parsing. A non-matching status
                    // leaves the item unchanged and isUpdate still true.
                    if (fragment!=null&&new JSONObject(response).getInt("status")==Constant.ResponseStatus.SUCCE.ordinal()){
                        BasicResultBean basicResultBean=new Gson().fromJson(response,BasicResultBean.class);
                        if (basicResultBean.getStatus()==Constant.ResponseStatus.SUCCE.ordinal()){
                            item.setApplyStatus(Integer.parseInt(status));
                            item.setAdjustStatus(Integer.parseInt(status));
                            // indexOf finds the row even if a refresh changed mData meanwhile. A
                            // result of -1 means the item is no longer listed, and nothing is
                            // redrawn.
                            int index=fragment.mData.indexOf(item);
                            if (index>=0){
                                fragment.mAdapter.notifyItemChanged(index);
                            }
                        }
                        fragment.isUpdate=false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        },map);


    }

    /**
     * Requests page mPage of adjustType 2 records, filtered by adjustIds or, when that is empty,
     * by userId. The success path hands the payload to dealSchedeule, and every failure path
     * lowers mPage and ends the loading indicator through onError.
     */
    private void loadData(){
        HashMap<String,String> map=new HashMap<>();
        // If decrements from failed or empty pages have left mPage negative when a load starts, it
        // restarts at page 0 with an empty list, so no negative page is sent.
        if (mPage<0){
            mPage=0;
            mData.clear();
        }
        // adjustIds is always put, even when null or empty. userId is added only in the empty
        // case.
        map.put("adjustIds",adjustIds);
        if (TextUtils.isEmpty(adjustIds)){
            map.put("userId", userId);
        }
        map.put("page", String.valueOf(mPage));
        // Fixed at "2", the same adjustType value the row's canShow test checks.
        map.put("adjustType", "2");
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/adjustCourse/adjustCourselist", new OkHttpClientManager.ResultCallback<String, InstantSchedeuleLogFragment>(new WeakReference<>(this)) {
            @Override
            public void onError(WeakReference<InstantSchedeuleLogFragment> winstantSchedeuleLogFragment, Request request, Exception e) {
                InstantSchedeuleLogFragment fragment=null;
                if (winstantSchedeuleLogFragment!=null){
                    fragment=winstantSchedeuleLogFragment.get();
                }
                if (fragment!=null){
                    // Undoes the increment made by onLoadMore, so the next load-more asks for this
                    // page again.
                    fragment.mPage--;
                    fragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void onResponse(WeakReference<InstantSchedeuleLogFragment> winstantSchedeuleLogFragment, String response) {
                InstantSchedeuleLogFragment fragment=null;
                if (winstantSchedeuleLogFragment!=null){
                    fragment=winstantSchedeuleLogFragment.get();
                }
                try {
                    // A collected fragment and a non-success raw status both go to the else
                    // branch. There, onError does nothing for a collected fragment.
                    if (fragment!=null&&new JSONObject(response).getInt("status")==Constant.ResponseStatus.SUCCE.ordinal()){
                        fragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        ExchangeSchedeuleBean bean=new Gson().fromJson(response,ExchangeSchedeuleBean.class);
                        // A null parse result counts as a failed page and lowers mPage. The
                        // indicator was already completed above.
                        if (bean==null){
                            fragment.mPage--;
                            return;
                        }
                        if (Constant.ResponseStatus.SUCCE.ordinal()==bean.getStatus()) {
                            fragment.dealSchedeule(bean.getReturnValue());
                        }else {
                            fragment.mPage--;
                        }
                    }else {
                        // Reuses onError with a null request, so the page counter and loading
                        // indicator are handled in one place.
                        onError(winstantSchedeuleLogFragment, null, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(winstantSchedeuleLogFragment, null, e);
                }
            }

        },map);
    }

    /**
     * Appends one page to mData. For a missing or empty page, it instead lowers mPage and picks
     * the empty or content view by whether earlier pages loaded anything: an empty page 0 shows
     * the empty view, while an empty page 3 keeps the rows already shown.
     */
    private void dealSchedeule(ExchangeSchedeuleBean.ReturnValuebean returnValue) {
        if (returnValue==null){
            mPage--;
            return;
        }
        List<ExchangeSchedeuleBean.ReturnValuebean.ListVobean> listVo=returnValue.getListVo();
        if (listVo==null||listVo.size()==0){
            mPage--;
            if (mData.size()==0){
                showEmptyView(null);
            }else {
                showContentView(null);
            }
            return;
        }
        mData.addAll(listVo);
        // listVo was non-empty, so mData is non-empty here and this branch hides textEmpty.
        if (mData.size()>0){
            textEmpty.setVisibility(View.GONE);
        }else {
            textEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        // The layout also carries the list and back view that initData hides.
        return R.layout.activity_exchange_log;
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getStateLayoutID() {
        return R.id.state_layout;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Resets to page 0 and clears mData before the request. Notifying at once removes the old rows
     * while the first page loads.
     */
    @Override
    public void onRefresh() {
        mPage=0;
        mData.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Raised before loading. onError and empty or failed pages lower it back.
        mPage++;
        loadData();
    }


}
