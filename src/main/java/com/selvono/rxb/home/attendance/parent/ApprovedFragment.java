/*
 * Shows a paged list of leave requests from the school-leave list endpoint, filtered by the stored
 * parent, school, class and minimum power ids, with status fixed at "1". initData reads those ids,
 * builds the list and sends the first request. Pull-to-refresh restarts at page 0 and load-more
 * asks for the next page. Replies come back through a callback that holds the fragment weakly, are
 * parsed with Gson and appended to mDatas, which the adapter renders. A failed or empty fetch
 * steps page back so that the next load asks for the same page again.
 */
package com.selvono.rxb.home.attendance.parent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ApprovedFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener{

    @BindView(R.id.pulllayout)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.textEmpty)
    TextView textEmpty;
    private RecyclerView recyclerViewUnAprove;

    private String tag = ApprovedFragment.class.getSimpleName();
    private String userId;
    private String schoolId;
    private String powerId;
    private String  classIdss;
    /**
     * The adapter's backing list: it is assigned once in initData and afterwards only changed in
     * place, so the adapter always sees the current rows.
     */
    private List<ApproveBean.ReturnValuebean.ListVobean> mDatas;
    private MyBaseRecyclerAdapter<ApproveBean.ReturnValuebean.ListVobean> mAdapter;
    /**
     * Zero-based page sent with each request. If it is negative when loadData runs, it is reset to
     * 0 and mDatas is cleared first.
     */
    private int page;
    private String  status;

    @Override
    protected void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userInfo and getMinPower's result are used without null checks, so a stored user record
        // must exist. A missing class record only leaves schoolId and classIdss null in the
        // request.
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        ParentSclassVo schoolClassVo = userInfo.getSchoolClassVo();
        userId = String.valueOf(userInfo.getParentId());
        if (null != schoolClassVo){
             schoolId = schoolClassVo.getSchoolId();
             classIdss = String.valueOf(schoolClassVo.getClassId());
        }
        powerId =String.valueOf(SharePareUtil.INSTANCE.getMinPower(context).getPowerId());

        page = 0;
        status = "1";

        mDatas = new ArrayList<>();
        iniRecycle();
        loadData();

    }
    /**
     * 初始化列表管理器
     * */
    private void iniRecycle() {

        // fragment_approved also holds StudentApprovedFragment's list, which this page leaves empty.
        rootView.findViewById(R.id.pullLoadMoreRecyclerView).setVisibility(View.GONE);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // The spinner shown for the first load is stopped by either callback through
        // setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setRefreshing(true);
        recyclerViewUnAprove = pullLoadMoreRecyclerView.getRecyclerView();
        recyclerViewUnAprove.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerViewUnAprove.setFitsSystemWindows(true);
        recyclerViewUnAprove.setHasFixedSize(false);
        // Rows are built from mDatas itself, so setData only needs notifyDataSetChanged after
        // appending.
        mAdapter = new MyBaseRecyclerAdapter<ApproveBean.ReturnValuebean.ListVobean>(R.layout.item_afake, mDatas) {

            @Override
            protected void convert(BaseViewHolder helper, ApproveBean.ReturnValuebean.ListVobean item) {
                helper.setText(R.id.textName,item.getStudentName());
                helper.setText(R.id.textTime, item.getBeginTime());
                helper.setText(R.id.textClass, item.getClassName());

                String courseTypeName = item.getCourseTypeName();
                // When there is no course type name, the leave-day count is shown with a unit
                // suffix; for example, leaveDay 2 gives "2天".
                helper.setText(R.id.textSchuled, TextUtils.isEmpty(courseTypeName)?item.getLeaveDay()+"天":courseTypeName);

                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.lapprove)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
               // Images load against the application context. The placeholder shows until the
               // avatar arrives, and DiskCacheStrategy.ALL keeps both the source image and the
               // cropped result on disk.
               Glide.with(ApprovedFragment.this.context.getApplicationContext()).load(item.getHeadImageUrl()).apply(options)
                    .into( (ImageView) helper.getView(R.id.image_pic));
                helper.setVisible(R.id.textApproval,true);
                // An endStatus of 0 gets a fixed label; any other value is turned into text by
                // ApproveStatus.getEumnDayType.
                helper.setText(R.id.textApproval,item.getEndStatus() == 0 ?"已超时":ApproveStatus.getEumnDayType(item.getEndStatus()));

            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDatas directly, which holds because the adapter was built on
                // that same list. The detail screen receives the leave id and approved=1.
                Router.newIntent(ApprovedFragment.this.context).putInt("schoolLeaveId",
                        mDatas.get(position).getId())
                        .putInt("approved",1).to(NewAfakeDetail.class).launch();
            }
        });
        recyclerViewUnAprove.addItemDecoration(new RecycleViewDividerForList(context,LinearLayoutManager.HORIZONTAL,true));
        recyclerViewUnAprove.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }



    /**
     * Requests the page currently in page; callers set it beforehand. Example: the first fetch
     * returns an empty listVo, so page goes from 0 to -1 and textEmpty shows; a load-more then
     * raises page to 0 and page 0 is requested again.
     */
    public void loadData() {
        if (page < 0){
            page = 0;
            mDatas.clear();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userId",userId);
        params.put("schoolId",schoolId);
        params.put("powerId",powerId);
        params.put("page",String.valueOf(page));
        params.put("status",status);
        params.put("classIdss",classIdss);
        // The callback gets only a WeakReference to this fragment; both handlers do nothing once
        // get() returns null.
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL+"api/schoolLeave/schoolLeavelistNew",
                new OkHttpClientManager.ResultCallback<String,ApprovedFragment>(new WeakReference<>(this)) {

                    @Override
                    public void onError(WeakReference<ApprovedFragment> wapprovedFragment, Request request, Exception e) {
                        ApprovedFragment fragment = null;
                        if (wapprovedFragment != null)fragment = wapprovedFragment.get();
                        if (fragment != null){
                            // Stepping back undoes the page++ from onLoadMore, so a retry asks for
                            // the same page. super.onError runs only while the fragment is alive.
                            fragment.page--;
                            fragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            super.onError(wapprovedFragment,request,e);
                        }

                    }

                    @Override
                    public void onResponse(WeakReference<ApprovedFragment> wapprovedFragment, String response) {
                        ApprovedFragment fragment = null;
                        if (wapprovedFragment != null)fragment = wapprovedFragment.get();
                        if (fragment != null){
                            // Stopping the spinner before parsing makes it end whether or not the
                            // body is usable.
                            fragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // This local status is the reply's code and shadows the
                                // request-filter field. Success means it equals the ordinal of
                                // SUCCE.
                                int status = jsonObject.getInt("status");
                                if (status == Constant.ResponseStatus.SUCCE.ordinal()) {
                                    Gson gson = new Gson();
                                    ApproveBean approveBean = gson.fromJson(response, ApproveBean.class);
                                    if (approveBean == null) {
                                        fragment.page--;
                                    } else{
                                        ApproveBean.ReturnValuebean returnValue = approveBean.getReturnValue();
                                        fragment.setData(returnValue);
                                    }
                                } else {
                                    fragment.page--;
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON, or has no int status, counts as a
                                // failed page.
                                fragment.page--;
                            }
                        }
                    }
                }
                ,params);
    }

    /**
     * Appends one page and sets textEmpty from the total row count. A null reply or empty listVo
     * steps page back and leaves the existing rows untouched.
     */
    private void setData(ApproveBean.ReturnValuebean returnValue) {
        if (returnValue == null){
            page--;
            if (mDatas.size() > 0){
                textEmpty.setVisibility(View.GONE);
            }else {
                textEmpty.setVisibility(View.VISIBLE);
            }
            return;
        }
        List<ApproveBean.ReturnValuebean.ListVobean> listVo = returnValue.getListVo();
        if (listVo == null || listVo.size() == 0){
            page--;
            if (mDatas.size() > 0){
                textEmpty.setVisibility(View.GONE);
            }else {
                textEmpty.setVisibility(View.VISIBLE);
            }
           return;
        }
        mDatas.addAll(listVo);
        if (mDatas.size() > 0){
            textEmpty.setVisibility(View.GONE);
        }else {
            textEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying before the request makes the old rows disappear at once; only
        // refresh empties the list this way.
        mDatas.clear();
        page = 0;
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request; a failed or empty reply steps it back.
        page++;
        loadData();
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    public int getLayoutId() {
        // This layout must contain pulllayout and textEmpty for binding, plus
        // pullLoadMoreRecyclerView, which iniRecycle looks up.
        return R.layout.fragment_approved;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }
}
