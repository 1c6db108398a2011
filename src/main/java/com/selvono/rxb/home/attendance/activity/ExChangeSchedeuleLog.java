/*
 * Lists course adjustment records, both swaps and substitutions, page by page and lets the user
 * approve or reject one. initData reads the adjustIds extra, the stored user id and the role from
 * getMaxPower, then sets up the pull-to-refresh list with its adapter and calls loadData for page
 * mPage. onRefresh clears the list and restarts at page 0, while onLoadMore advances the page. All
 * network callbacks hold the activity through a WeakReference and do nothing once it is gone. An
 * approve or reject tap goes through updateStatus, and the isUpdate flag lets only one such
 * request run at a time.
 */
package com.selvono.rxb.home.attendance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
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
import com.selvono.rxb.login.UserInfoRole;
import com.selvono.rxb.home.appointment.ApproveStatus;
import com.selvono.rxb.util.EumnDay;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class ExChangeSchedeuleLog extends XActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * The adapter is built on this same list, so every change is made in place (addAll, clear,
     * setters) and followed by a notify call, never by replacing the list.
     */
    private List<ExchangeSchedeuleBean.ReturnValuebean.ListVobean> mData;
    private MyBaseRecyclerAdapter<ExchangeSchedeuleBean.ReturnValuebean.ListVobean> mAdapter;
    /**
     * Zero-based page number. It is raised before a load-more request and lowered again when that
     * request fails or returns no rows, so the next load-more asks for the same page. Example:
     * page 2 returns an empty list, mPage goes back to 1, and the next scroll requests page 2
     * again.
     */
    private int mPage;
    private String userId;
    /**
     * Read from the intent extra; when it is null or empty, loadData also sends userId.
     */
    private String adjustIds;
    private String powerId;
    private String powerType;
    /**
     * True from a tap on cancel or agree until that request answers; taps in between are ignored.
     */
    private boolean isUpdate;
    private String tag = ExChangeSchedeuleLog.class.getSimpleName();

    /**
     * Only the back view is handled; clicks with any other id do nothing.
     */
    @OnClick({R.id.backView})
    public void onClick(View view) {
        if (view.getId() == R.id.backView) {
            this.finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adjustIds = getIntent().getStringExtra("adjustIds");
        userId = String.valueOf(SharePareUtil.INSTANCE.getUserInfo(context).getSchoolUserId());
        UserInfoRole role = SharePareUtil.INSTANCE.getMaxPower(context.getApplication());
        powerId = String.valueOf(role.getPowerId());
        powerType = String.valueOf(role.getPowerType());
        mData = new ArrayList<>();
        findViewById(R.id.pull_load_more_recycler_view).setVisibility(View.GONE);   // InstantSchedeuleLogFragment's list
        RecyclerView recyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setLinearLayout();
        // The refresh indicator shows during the first load and is turned off by
        // setPullLoadMoreCompleted in either loadData callback.
        pullLoadMoreRecyclerView.setRefreshing(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.setFitsSystemWindows(true);
        mAdapter = new MyBaseRecyclerAdapter<ExchangeSchedeuleBean.ReturnValuebean.ListVobean>(R.layout.item_exchange_schedeule_log, mData) {
            @Override
            protected void convert(BaseViewHolder helper, ExchangeSchedeuleBean.ReturnValuebean.ListVobean listVobean) {
                // True only when the current user is the adjust teacher, the adjust status is 0
                // and the adjust type is 2.
                boolean isSelfRepeat = listVobean.getAdjustTeacherId().equals(userId) && listVobean.getAdjustStatus() == 0 && listVobean.getAdjustType() == 2;
                // && binds tighter than ||. The view with id 2131297848 shows when the id is
                // greater than exchangId and the apply status is 0, or when isSelfRepeat holds.
                // Example: id 12, exchangId 9 and applyStatus 0 show it, while id 9 and exchangId
                // 12 show it only through isSelfRepeat.
                helper.setVisible(2131297848, listVobean.getId() > listVobean.getExchangId() && listVobean.getApplyStatus() == 0 || isSelfRepeat);
                helper.setText(R.id.textDate, listVobean.getAdjustTime());//调整时间
                helper.setText(R.id.textMyWeek, EumnDay.getEumnDayType(listVobean.getWeek()));//调整星期
                helper.setText(R.id.textMyCouseType, listVobean.getCourseTypeName());//调整类型
                helper.setText(R.id.textMyCouseName, listVobean.getCourseName());//调整名称
                helper.setText(R.id.textMyCouseClass, listVobean.getClassName());//调整班级
                helper.setText(R.id.textMyCouseGrade, listVobean.getGradeName());//调整年级
                helper.setText(R.id.textApprovalName, listVobean.getApproveName());//审批人员
                // Type 1 shows 换; every other type value shows 代.
                helper.setText(R.id.checkTab, listVobean.getAdjustType() == 1 ? "换" : "代");//  换/代
                helper.setText(R.id.textApproval, "(" + ApproveStatus.getEumnDayType(listVobean.getEndStatus()) + ")");//审批状态
                helper.setText(R.id.textOtherStatus, "(" + ApproveStatus.getEumnDayType(listVobean.getAdjustStatus()) + ")");//调整人员状态
                helper.setText(R.id.textMy, listVobean.getApplyTeacherName());//申请老师
                helper.setText(R.id.textOther, listVobean.getAdjustTeacherName());//被申请老师
                helper.setText(R.id.textOtherTime, listVobean.getBeAdjustTime()); //调整时间
                int adjustWeek = listVobean.getAdjustWeek();
                // A week of 0 clears this field, so a recycled row never keeps the text from an
                // earlier row.
                if (adjustWeek != 0)
                    helper.setText(R.id.textOtherWeek, EumnDay.getEumnDayType(adjustWeek));//调整星期
                else
                    helper.setText(R.id.textOtherWeek, "");
                helper.setText(R.id.textOtherCouseType, listVobean.getAdjustCourseTypeName());//调整类型
                helper.setText(R.id.textOtherCouseName, listVobean.getAdjustCourseName());//调整名称
                helper.setText(R.id.textOtherCouseGrade, listVobean.getAdjustgradeName());//调整年级
                helper.setText(R.id.textOtherCouseClass, listVobean.getAdjustClassName());//调整班级
                helper.setText(R.id.textApproval, ApproveStatus.getEumnDayType(listVobean.getApproveStatus()));
                // Registers the two buttons so their taps reach the OnItemChildClickListener set
                // below.
                helper.addOnClickListener(R.id.textCancel);
                helper.addOnClickListener(R.id.textAgree);
            }
        };

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Blocks a second request while one is pending; both callbacks in updateStatus
                // reset the flag.
                if (isUpdate) {
                    return;
                }
                isUpdate = true;
                ExchangeSchedeuleBean.ReturnValuebean.ListVobean item = mData.get(position);
                // 5 rejects and 1 approves. The string is sent as status and as applyStatus, and
                // on success it is parsed back to an int.
                String status = "";
                switch (view.getId()) {
                    case R.id.textCancel: //不通过
                        status = "5";
                        break;
                    case R.id.textAgree: //通过
                        status = "1";
                        break;
                }
                // Passes the row's own ids and statuses plus its position, so the reply can find
                // the row again.
                updateStatus(status, String.valueOf(item.getId()), item.getApplyTeacherId(), item.getAdjustTeacherId(), String.valueOf(item.getExchangId()), String.valueOf(item.getApproveStatus()), item.getApproveUserId(), item.getAdjustType(), position, powerType);
            }
        });
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    /**
     * Sends one approve or reject request. On success it updates the row at position in place if
     * it is still the item sent, without reloading the list.
     */
    private void updateStatus(final String status, final String id, String applyTeacherId, String adjustTeacherId, String exchangId, String approveStatus, String approveUserId, int adjustType, final int position, String powerType) {
        // Form fields for the POST; the same status value fills both status and applyStatus.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("id", id);//id
        parms.put("exchangeId", exchangId);//换课ID
        parms.put("status", status);//1表示同意，5表示不同意
        parms.put("applyTeacherId", applyTeacherId);//申请老师
        parms.put("adjustTeacherId", adjustTeacherId);//被申请老师
        parms.put("powerId", powerId);//身份id
        parms.put("powerType", powerType);//身份类型
        parms.put("approveStatus", approveStatus);
        parms.put("applyStatus", String.valueOf(status));
        parms.put("approveUserId", approveUserId);
        parms.put("adjustType", String.valueOf(adjustType));
        // The callback holds the activity only weakly, so the pending request does not keep a
        // finished activity alive.
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/adjustCourse/updateStatusNew",
                new OkHttpClientManager.ResultCallback<String, ExChangeSchedeuleLog>(new WeakReference<>(this)) {
                    @Override
                    public void onError(WeakReference<ExChangeSchedeuleLog> exChangeSchedeuleLogWeakReference, Request request, Exception e) {
                        // On failure only the flag is reset; the row stays unchanged and can be
                        // tapped again.
                        if (exChangeSchedeuleLogWeakReference != null && exChangeSchedeuleLogWeakReference.get() != null) {
                            exChangeSchedeuleLogWeakReference.get().isUpdate = false;
                        }
                    }

                    @Override
                    public void onResponse(WeakReference<ExChangeSchedeuleLog> exChangeSchedeuleLogWeakReference, String response) {
                        ExChangeSchedeuleLog exChangeSchedeuleLog = null;
                        if (exChangeSchedeuleLogWeakReference != null && exChangeSchedeuleLogWeakReference.get() != null) {
                            exChangeSchedeuleLog = exChangeSchedeuleLogWeakReference.get();
                        }
                        if (exChangeSchedeuleLog != null) {
                            BasicResultBean bean = new Gson().fromJson(response, BasicResultBean.class);
                            // On success the row at position is updated only if it is still the
                            // item that was sent. Both its apply status and adjust status take the
                            // new value before the row is redrawn.
                            if (bean.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()
                                    && position < exChangeSchedeuleLog.mData.size()
                                    && String.valueOf(exChangeSchedeuleLog.mData.get(position).getId()).equals(id)) {
                                exChangeSchedeuleLog.mData.get(position).setApplyStatus(Integer.parseInt(status));
                                exChangeSchedeuleLog.mData.get(position).setAdjustStatus(Integer.parseInt(status));
                                exChangeSchedeuleLog.mAdapter.notifyItemChanged(position);
                            }
                            // Reset after any reply that finds the activity alive, whether or not
                            // the server accepted the change.
                            exChangeSchedeuleLog.isUpdate = false;
                        }
                    }
                }, parms);
    }

    /**
     * Builds the query for page mPage and fetches it; dealSchedeule appends the results. A
     * negative page, left behind by roll-backs after failed or empty loads, restarts at page 0
     * with an empty list.
     */
    private void loadData() {
        HashMap<String, String> parms = new HashMap<>();
        if (mPage < 0) {
            mPage = 0;
            mData.clear();
        }
        parms.put("adjustIds", adjustIds);
        // adjustIds is always put, even when empty; userId is added only in that case.
        if (TextUtils.isEmpty(adjustIds)) {
            parms.put("userId", userId);//申请老师/被申请老师
        }
        parms.put("page", String.valueOf(mPage));
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/adjustCourse/adjustCourselist",
                new OkHttpClientManager.ResultCallback<String, ExChangeSchedeuleLog>(new WeakReference<>(this)) {
                    @Override
                    public void onError(WeakReference<ExChangeSchedeuleLog> exChangeSchedeuleLogWeakReference, Request request, Exception e) {
                        ExChangeSchedeuleLog exChangeSchedeuleLog = null;
                        if (exChangeSchedeuleLogWeakReference != null && exChangeSchedeuleLogWeakReference.get() != null) {
                            exChangeSchedeuleLog = exChangeSchedeuleLogWeakReference.get();
                        }
                        if (exChangeSchedeuleLog != null) {
                            exChangeSchedeuleLog.mPage--;
                            exChangeSchedeuleLog.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }
                    }

                    @Override
                    public void onResponse(WeakReference<ExChangeSchedeuleLog> exChangeSchedeuleLogWeakReference, String response) {
                        ExChangeSchedeuleLog exChangeSchedeuleLog = null;
                        if (exChangeSchedeuleLogWeakReference != null && exChangeSchedeuleLogWeakReference.get() != null) {
                            exChangeSchedeuleLog = exChangeSchedeuleLogWeakReference.get();
                        }
                        if (exChangeSchedeuleLog != null) {
                            // The indicator stops before parsing, for a success status and a
                            // failure status alike.
                            exChangeSchedeuleLog.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            ExchangeSchedeuleBean bean = new Gson().fromJson(response, ExchangeSchedeuleBean.class);
                            if (Constant.ResponseStatus.SUCCE.ordinal() == bean.getStatus()) {
                                exChangeSchedeuleLog.dealSchedeule(bean);
                            } else {
                                // A failure status rolls the page back, just as a network error
                                // does.
                                exChangeSchedeuleLog.mPage--;
                            }
                        }
                    }
                }, parms);
    }

    /**
     * Appends the page's rows and rolls mPage back by one when the bean, its return value or its
     * list is null, or when the list is empty. With a null bean nothing is redrawn; otherwise the
     * adapter is notified even when no rows were added.
     */
    private void dealSchedeule(ExchangeSchedeuleBean schedeuleBeans) {
        if (schedeuleBeans != null) {
            ExchangeSchedeuleBean.ReturnValuebean returnValue = schedeuleBeans.getReturnValue();
            if (returnValue != null) {
                List<ExchangeSchedeuleBean.ReturnValuebean.ListVobean> listVo = returnValue.getListVo();
                if (listVo != null) {
                    mData.addAll(listVo);
                    if (listVo.size() == 0)
                        mPage--;
                } else
                    mPage--;
            } else
                mPage--;
            mAdapter.notifyDataSetChanged();
        } else
            mPage--;
    }

    /**
     * Empties the list and redraws at once, so old rows disappear before the new first page
     * arrives.
     */
    @Override
    public void onRefresh() {
        mPage = 0;
        mData.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    /**
     * The page advances before the request; loadData's callbacks and dealSchedeule undo it when
     * nothing usable comes back.
     */
    @Override
    public void onLoadMore() {
        ++mPage;
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_log;
    }

    /**
     * Returns no presenter; every request is made in this activity directly.
     */
    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }
}
