/*
 * Lists leave records for the signed-in student, fetched page by page with status "0" and shown in
 * a pull-to-refresh, load-more list that opens a detail screen when a row is tapped. initData
 * reads the student, class, school and highest power IDs from saved user info, builds the list in
 * iniRecycle, then calls loadData for page 0. loadData posts those IDs with the page number, and
 * its callback reaches the fragment through a weak reference, so it does nothing once the fragment
 * is gone. The page counter and mDatas are the shared state: onRefresh resets both and onLoadMore
 * advances the page. A failed request, a non-success code, a JSON error or an empty page steps the
 * page back, so the same page is asked for again.
 */
package com.selvono.rxb.home.attendance.student.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.log.XLog;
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
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.ParentSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentUnApproveFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener{
    @BindView(R.id.pull_loadMoreRecyclerViewApprove)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.textEmpty)
    TextView textEmpty;

    private MyBaseRecyclerAdapter<ApproveBean.ReturnValuebean.ListVobean> mAdapter;
    /**
     * Rows shown by mAdapter; load-more appends to it, refresh clears it, and the item click
     * handler indexes it by adapter position.
     */
    private List<ApproveBean.ReturnValuebean.ListVobean> mDatas;
    /**
     * Zero-based page index sent with each request; it goes to -1 when the first page fails.
     */
    private int page;
    private RecyclerView recyclerViewUnAprove;
    private String userId;//学生ID
    /**
     * Stays null when the saved user info has no class, and is then put into the request map as
     * null.
     */
    private String classIdss;
    private String powerId;
    private String schoolId;
    /**
     * Filter sent as "status"; initData fixes it at "0" and nothing here changes it.
     */
    private String status;



    @Override
    public void initData(Bundle savedInstanceState) {
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        userId = String.valueOf(userInfo.getStudentId());
        ParentSclassVo schoolClassVo = userInfo.getSchoolClassVo();
        if (schoolClassVo != null) {

            classIdss = String.valueOf(schoolClassVo.getClassId());
        }
        schoolId = userInfo.getSchoolId();
        powerId = String.valueOf(SharePareUtil.INSTANCE.getMaxPower(context).getPowerId());
        page = 0;
        status = "0";
        mDatas = new ArrayList<>();
        // Order matters: iniRecycle must create mAdapter before loadData, because the response
        // handler calls setData, which notifies mAdapter.
        iniRecycle();
        loadData();
    }

    private void iniRecycle() {
        // fragment_unapprove also holds the parent's UnApproveFragment list, which this page leaves empty.
        rootView.findViewById(R.id.pullLoadMoreRecyclerView).setVisibility(View.GONE);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // The spinner is turned on before the first load; setPullLoadMoreCompleted in both request
        // callbacks turns it off.
        pullLoadMoreRecyclerView.setRefreshing(true);
        recyclerViewUnAprove = pullLoadMoreRecyclerView.getRecyclerView();
        recyclerViewUnAprove.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerViewUnAprove.setFitsSystemWindows(true);
        recyclerViewUnAprove.setHasFixedSize(false);
        mAdapter = new MyBaseRecyclerAdapter<ApproveBean.ReturnValuebean.ListVobean>(R.layout.item_afake, mDatas) {
            @Override
            protected void convert(final BaseViewHolder holder, final ApproveBean.ReturnValuebean.ListVobean item) {
                 // Fills one item_afake row with the class name, the student name in textTeacher
                 // and the begin time, and hides textApproval on every row.
                 holder.setText(R.id.textClass,item.getClassName());
                 holder.setText(R.id.textTeacher,item.getStudentName());
                 holder.setText(R.id.textDates,item.getBeginTime());
                 holder.setVisible(R.id.textApproval,false);
                String courseTypeName = item.getCourseTypeName();
                // Shows the course type name when present, otherwise the leave day count followed
                // by 天; for example an empty type with 2 leave days shows "2天".
                holder.setText(R.id.textSchuled, TextUtils.isEmpty(courseTypeName)?(item.getLeaveDay() + "天"):courseTypeName);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.lapprove)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // Uses the application context, so the image request is tied to the application
                // rather than the fragment lifecycle; lapprove shows while loading, and ALL caches
                // both the source and the transformed image on disk.
                Glide.with(context.getApplicationContext()).load(item.getHeadImageUrl()).apply(options).into((ImageView) holder.getView(R.id.image_pic));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position comes from the adapter and indexes mDatas, so the two must hold the
                // same rows; the record's id goes to NewAfakeDetail as "schoolLeaveId".
                Router.newIntent(context)
                        .putInt("schoolLeaveId",mDatas.get(position).getId())
                        .to(NewAfakeDetail.class).launch();
            }
        });
        recyclerViewUnAprove.addItemDecoration(new RecycleViewDividerForList(context, LinearLayoutManager.HORIZONTAL,true));
        recyclerViewUnAprove.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unapprove;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    public void loadData() {

        // Handles a page left at -1 by a failed first-page request: the request restarts at page 0
        // with an empty list.
        if (page < 0) {
            page = 0;
            mDatas.clear();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("schoolId", schoolId);
        map.put("powerId", powerId);
        map.put("page", String.valueOf(page));//第page页
        map.put("status",status);
        map.put("classIdss", classIdss);
       // The callback holds the fragment only through a WeakReference, so a pending request does
       // not keep a closed fragment alive.
       OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/schoolLeave/schoolLeavelistNew", new OkHttpClientManager
                .ResultCallback<String, StudentUnApproveFragment>(new WeakReference<>(this)) {

            @Override
            public void onError(WeakReference<StudentUnApproveFragment> wapproveFragment, Request request, Exception e) {
                StudentUnApproveFragment fragment = null;
                if (wapproveFragment != null && wapproveFragment.get() != null) {
                    fragment = wapproveFragment.get();
                }
                // If the fragment is gone, nothing is touched, not even the base error handling.
                if (fragment != null) {
                    // Undoes the increment from onLoadMore so the next load-more retries the same
                    // page; for example, if page 1 fails the page goes back to 0 and the next
                    // onLoadMore asks for page 1 again.
                    fragment.page--;
                    fragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    super.onError(wapproveFragment, request, e);
                }
            }

            @Override
            public void onResponse(WeakReference<StudentUnApproveFragment> wapproveFragment, String response) {
                StudentUnApproveFragment fragment = null;
                if (wapproveFragment != null && wapproveFragment.get() != null) {
                    fragment = wapproveFragment.get();
                }
                if (fragment != null) {

                    // Stops the spinner before parsing, so it ends whatever the body holds.
                    fragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();

                    XLog.d("待审批数据", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // This local status is the response code and hides the fragment's status
                        // field.
                        int status = jsonObject.getInt("status");
                        // Success means the code equals the position of SUCCE in
                        // Constant.ResponseStatus, so reordering that enum changes which code
                        // counts as success.
                        if (status == Constant.ResponseStatus.SUCCE.ordinal()) {
                            ApproveBean approveBean = new Gson().fromJson(response, ApproveBean.class);
                            if (approveBean != null) {
                                fragment.setData(approveBean.getReturnValue());
                            }else {
                                fragment.page--;
                            }
                        } else {
                            // A non-success code is treated like an error and steps the page back.
                            fragment.page--;
                        }
                    } catch (JSONException e) {
                        fragment.page--;
                        e.printStackTrace();
                    }
                }

            }

        }, map);

    }

    /**
     * Appends a received page to mDatas and sets textEmpty from the whole list, not the new page;
     * a missing or empty page steps page back. Example: 10 rows from page 0, then an empty page 1
     * leaves page at 0 and textEmpty hidden.
     */
    private void setData(ApproveBean.ReturnValuebean returnValue) {
        if (returnValue != null) {
            List<ApproveBean.ReturnValuebean.ListVobean> listVo = returnValue.getListVo();
            if (listVo != null && listVo.size() > 0) {
                mDatas.addAll(listVo);
                mAdapter.notifyDataSetChanged();
                if (mDatas.size() > 0) {
                    textEmpty.setVisibility(View.GONE);
                }else {
                   textEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                page--;
                if (mDatas.size()>0){
                    textEmpty.setVisibility(View.GONE);
                }else {
                    textEmpty.setVisibility(View.VISIBLE);
                }
            }
        } else {
            page--;
            if (mDatas.size()>0){
                textEmpty.setVisibility(View.GONE);
            }else {
                textEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Clears rows and notifies the adapter before the request, so stale rows vanish at once.
        page = 0;
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; setData or the callback lowers it again if the page brings
        // nothing.
        page++;
        loadData();
    }
}
