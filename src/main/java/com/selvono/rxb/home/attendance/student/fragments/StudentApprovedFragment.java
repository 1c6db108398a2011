/*
 * Shows a paged list of the signed-in student's leave requests, fetched with status "1" from the
 * schoolLeavelistNew endpoint. initData reads the user's ids from SharePareUtil, builds the
 * recycler around mDatas and requests page 0. Pull-to-refresh clears the list and restarts at page
 * 0, and load-more advances page. The failure paths step page back, so the next load-more asks for
 * the same page again. Responses are appended to mDatas, which the adapter and the row click
 * listener share; a click opens NewAfakeDetail for that row's id.
 */
package com.selvono.rxb.home.attendance.student.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lljjcoder.widget.RecycleViewDividerForList;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.attendance.activity.NewAfakeDetail;
import com.selvono.rxb.home.attendance.bean.ApproveBean;
import com.selvono.rxb.home.attendance.fragment.ApprovedFragment;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.ParentSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.home.appointment.ApproveStatus;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentApprovedFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener{
    private List<ApproveBean.ReturnValuebean.ListVobean> mDatas;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private RecyclerView recyclerViewUnAprove;
    private MyBaseRecyclerAdapter<ApproveBean.ReturnValuebean.ListVobean> mAdapter;
    private String tag = ApprovedFragment.class.getSimpleName();
    /**
     * Zero-based page sent to the server. It can drop to -1 when the first page fails or comes
     * back empty, and loadData treats that as a reset.
     */
    private int page;
    private String status;
    private String userId;
    private String schoolId;
    private String powerId;
    /**
     * Stays null when the user has no class, and null is then put into the request map.
     */
    private String classIdss;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_approved;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The stored user info must exist here, because its fields are read without a null check.
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        userId = String.valueOf(userInfo.getStudentId());
        schoolId = userInfo.getSchoolId();
        powerId = String.valueOf(SharePareUtil.INSTANCE.getMaxPower(context).getPowerId());
        ParentSclassVo schoolClassVo = userInfo.getSchoolClassVo();
        if (schoolClassVo != null) {
            classIdss = String.valueOf(schoolClassVo.getClassId());
        }
        // mDatas must be created before iniRecycle, because the adapter and the click listener
        // keep this same list instance.
        page = 0;
        status = "1";
        mDatas = new ArrayList<>();
        iniRecycle();
        loadData();
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected void setListener() {

    }


    private void iniRecycle() {
        // fragment_approved also holds the parent's ApprovedFragment list, which this page leaves empty.
        rootView.findViewById(R.id.pulllayout).setVisibility(View.GONE);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // The spinner stays up until a response or an error reaches setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setRefreshing(true);
        recyclerViewUnAprove = pullLoadMoreRecyclerView.getRecyclerView();
        recyclerViewUnAprove.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerViewUnAprove.setFitsSystemWindows(true);
        recyclerViewUnAprove.setHasFixedSize(false);
        mAdapter = new MyBaseRecyclerAdapter<ApproveBean.ReturnValuebean.ListVobean>(R.layout.item_afake,mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ApproveBean.ReturnValuebean.ListVobean item) {
                helper.setText(R.id.name, item.getStudentName());
                helper.setText(R.id.time, item.getBeginTime());
                helper.setText(R.id.school_class, item.getClassName());
                String courseTypeName = item.getCourseTypeName();
                // When no course type is set, the leave day count is shown with a day suffix; for
                // example, leaveDay 2 shows "2天".
                helper.setText(R.id.textSchuled, TextUtils.isEmpty(courseTypeName)?item.getLeaveDay()+"天":courseTypeName);
                Context applicationContext = context.getApplicationContext();
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.lapprove)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(applicationContext)
                        .load(item.getHeadImageUrl())
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.image_pic));
                helper.setVisible(R.id.textApproval,true);
                // An endStatus of 0 gets a fixed timed-out label, and any other value is turned
                // into text by ApproveStatus.getEumnDayType.
                helper.setText(R.id.textApproval,item.getEndStatus()==0?"已超时":ApproveStatus.getEumnDayType(item.getEndStatus()));

            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDatas directly, which works because the adapter renders that
                // same list.
                Router.newIntent(context)
                        .putInt("schoolLeaveId",mDatas.get(position).getId())
                        .putInt("approved",1)
                        .to(NewAfakeDetail.class)
                        .launch();
            }
        });
        RecycleViewDividerForList itemDecoration = new RecycleViewDividerForList(context, 0, true);
        recyclerViewUnAprove.addItemDecoration(itemDecoration);
        recyclerViewUnAprove.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Sends the current page value. For example, if a refresh gets an empty page 0, setData leaves
     * page at -1, and the next call resets it to 0 and clears the list before requesting.
     */
    public void loadData(){
        if (page<0){
            page=0;
            mDatas.clear();
        }
        Map<String,String> map=new HashMap();
        map.put("userId",userId);
        map.put("schoolId",schoolId);
        map.put("powerId",powerId);
        map.put("page",String.valueOf(page));
        map.put("status",status);
        map.put("classIdss",classIdss);
        String url = BaseConstant.MESSAGE_URL+ "api/schoolLeave/schoolLeavelistNew";
        // The callback holds the fragment only weakly, so a response that arrives after the
        // fragment is collected is dropped.
        OkHttpClientManager.postAsyn(url,new OkHttpClientManager.ResultCallback<String,StudentApprovedFragment>(new WeakReference<>(this)){

            @Override
            public void onError(WeakReference<StudentApprovedFragment> wstudentApprovedFragment, Request request, Exception e) {
                StudentApprovedFragment mStudentApprovedFragment = wstudentApprovedFragment != null && wstudentApprovedFragment.get() != null ? wstudentApprovedFragment.get() : null;
                if (mStudentApprovedFragment == null) {
                    return;
                }
                // Undoes the increment from onLoadMore so that the failed page is requested again.
                mStudentApprovedFragment.page--;
                mStudentApprovedFragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                super.onError(wstudentApprovedFragment, request, e);
            }

            @Override
            public void onResponse(WeakReference<StudentApprovedFragment> wstudentApprovedFragment, String response) {
                StudentApprovedFragment mStudentApprovedFragment = wstudentApprovedFragment != null && wstudentApprovedFragment.get() != null ? wstudentApprovedFragment.get() : null;
                if (mStudentApprovedFragment != null) {
                    // The pull state is completed before parsing, so the spinner stops even if
                    // parsing fails or the status is not success.
                    mStudentApprovedFragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    try {
                        JSONObject Json=new JSONObject(response);
                        Integer status = Json.getInt("status");
                        // Success means the numeric status equals the ordinal of
                        // Constant.ResponseStatus.SUCCE.
                        if (status== Constant.ResponseStatus.SUCCE.ordinal()){
                            Gson gson=new Gson();
                            ApproveBean beans=gson.fromJson(response,ApproveBean.class);
                            if (beans!=null){
                                mStudentApprovedFragment.setData(beans.getReturnValue());
                            }else {
                                mStudentApprovedFragment.page--;
                            }
                        }else {
                            mStudentApprovedFragment.page--;
                        }
                    } catch (JSONException e) {
                        mStudentApprovedFragment.page--;
                        e.printStackTrace();
                    }
                }
            }
        },map);
    }

    /**
     * Appends rather than replaces, so callers that start over must clear mDatas first, as
     * onRefresh does. An empty or missing list steps page back. For example, if only pages 0 to 2
     * exist, load-more asks for page 3, page returns to 2, and the next load-more asks for page 3
     * again.
     */
    private void setData(ApproveBean.ReturnValuebean returnValue) {
        if (returnValue != null){
            List<ApproveBean.ReturnValuebean.ListVobean> listVo = returnValue.getListVo();
            if (listVo!= null&&listVo.size()>0){
                mDatas.addAll(listVo);
                mAdapter.notifyDataSetChanged();
            }else {
                page--;
            }
        }else{
            page--;
        }
    }

    @Override
    public void onRefresh() {
        // The request is asynchronous, so this notify shows the cleared list at once; the new rows
        // are shown later by setData.
        mDatas.clear();
        page=0;
        loadData();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, and a failed or empty response steps it back.
        page++;
        loadData();
    }



}
