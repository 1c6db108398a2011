/*
 * Shows a parent's pending leave requests as a paged list loaded from the schoolLeavelistNew
 * endpoint. initData reads the parent, school, class and power ids from saved user info, builds
 * the list, then requests page 0. Pull-to-refresh clears the list and restarts at page 0, while
 * pulling up advances the page and appends the results. The page field moves ahead before each
 * request and steps back whenever a request fails or returns nothing, so the next load asks for
 * the same page again. Tapping a row opens NewAfakeDetail for that row's leave id.
 */
package com.selvono.rxb.home.attendance.parent;

import android.content.Context;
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

/**
 * Acts as its own PullLoadMoreListener, so the refresh and load-more gestures on
 * pullLoadMoreRecyclerView call onRefresh and onLoadMore below.
 */
public class UnApproveFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.textEmpty)
    TextView textEmpty;
    private RecyclerView recyclerViewUnAprove;
    private MyBaseRecyclerAdapter<ApproveBean.ReturnValuebean.ListVobean> mAdapter;
    /**
     * Handed to the adapter and also read by the item click handler, so its order must match the
     * rows on screen.
     */
    private List<ApproveBean.ReturnValuebean.ListVobean> mDatas;
    /**
     * Zero-based page index sent with each request; onLoadMore raises it, and each failed or empty
     * load lowers it again.
     */
    private int page;
    private String userId;//用户Id
    private String powerId;
    private String status;
    private String schoolId;
    private String classIdss;

    @Override
    public void initData(Bundle savedInstanceState) {
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        userId = String.valueOf(userInfo.getParentId());
        ParentSclassVo schoolClassVo = userInfo.getSchoolClassVo();
        // With no class on the user info, classIdss and schoolId stay null.
        if (schoolClassVo != null) {
            classIdss = String.valueOf(schoolClassVo.getClassId());
            schoolId = schoolClassVo.getSchoolId();
        }
        powerId = String.valueOf(SharePareUtil.INSTANCE.getMinPower(context).getPowerId());
        page = 0;
        // Fixed at "0" here and sent unchanged with every request.
        status = "0";
        mDatas = new ArrayList<>();
        iniRecycle();
        loadData();//从服务器异步加载数据
    }

    private void iniRecycle() {
        // fragment_unapprove also holds StudentUnApproveFragment's list, which this page leaves empty.
        rootView.findViewById(R.id.pull_loadMoreRecyclerViewApprove).setVisibility(View.GONE);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Shows the refresh indicator for the first load; each request's callback hides it again
        // with setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setRefreshing(true);
        recyclerViewUnAprove = pullLoadMoreRecyclerView.getRecyclerView();
        recyclerViewUnAprove.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerViewUnAprove.setFitsSystemWindows(true);
        recyclerViewUnAprove.setHasFixedSize(false);
        (mAdapter = new MyBaseRecyclerAdapter<ApproveBean.ReturnValuebean.ListVobean>(R.layout.item_afake, mDatas) {
            @Override
            protected void convert(BaseViewHolder holder, ApproveBean.ReturnValuebean.ListVobean item) {
                holder.setText(R.id.textClass, item.getClassName());
                holder.setText(R.id.textName, item.getStudentName());
                holder.setText(R.id.textTime, item.getBeginTime());
                holder.setVisible(R.id.textApproval, false);
                String courseTypeName = item.getCourseTypeName();
                // With no course type, the leave length is shown instead: a leaveDay of 3 and an
                // empty courseTypeName display "3天".
                holder.setText(R.id.textSchuled, TextUtils.isEmpty(courseTypeName) ? item.getLeaveDay() + "天" : courseTypeName);
                // The lapprove drawable stays in place until the head image loads, and Glide keeps
                // the image in its disk cache.
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.lapprove)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context.getApplicationContext()).load(item.getHeadImageUrl()).apply(options).into((ImageView) holder.getView(R.id.image_pic));
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatas, the same list the adapter was built on, so the
                // detail page receives the id of the tapped row.
                Router.newIntent(context).putInt("schoolLeaveId", mDatas.get(position).getId()).to(NewAfakeDetail.class).launch();
            }
        });
        recyclerViewUnAprove.addItemDecoration(new RecycleViewDividerForList(context, 0, true));
        recyclerViewUnAprove.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    public void loadData()    ///  异步 获取网络数据
    {
        // If rollbacks have pushed page below zero, loading restarts at page 0 and drops the old
        // rows, so they are not shown twice.
        if (page < 0) {
            page = 0;
            mDatas.clear();
        }

        /*************************  以请假单父母为维度，查询请假分页列表  ***************************************/
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("schoolId", schoolId);
        map.put("powerId", powerId);
        map.put("page", String.valueOf(page));
        map.put("status", status);
        map.put("classIdss", classIdss);
        // The callback keeps the fragment only weakly; if the fragment is gone when the reply
        // arrives, neither handler touches page or the refresh indicator.
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/schoolLeave/schoolLeavelistNew", new OkHttpClientManager.ResultCallback<String, UnApproveFragment>(new WeakReference<>(this)) {

            @Override
            public void onError(WeakReference<UnApproveFragment> wunApproveFragment, Request request, Exception e) {
                UnApproveFragment unApproveFragment = null;
                if (wunApproveFragment != null) {
                    unApproveFragment = wunApproveFragment.get();
                }
                if (unApproveFragment != null) {
                    // Undoes the advance made by onLoadMore, so the next pull asks for the same
                    // page again.
                    unApproveFragment.page--;
                    unApproveFragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    super.onError(wunApproveFragment, request, e);
                }
            }

            @Override
            public void onResponse(WeakReference<UnApproveFragment> wunApproveFragment, String response) {
                UnApproveFragment unApproveFragment = null;
                if (wunApproveFragment != null) {
                    unApproveFragment = wunApproveFragment.get();
                }
                if (null != unApproveFragment) {
                    unApproveFragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // This local status is the reply's integer code and hides the request's
                        // status field; a reply with no "status" key throws JSONException, which
                        // rolls the page back below.
                        int status = jsonObject.getInt("status");
                        // Success means the code equals the ordinal of SUCCE; any other code rolls
                        // the page back and leaves the list unchanged.
                        if (status == Constant.ResponseStatus.SUCCE.ordinal()) {
                            Gson gson = new Gson();
                            ApproveBean bean = gson.fromJson(response, ApproveBean.class);
                            if (bean != null) {
                                //设置数据
                                unApproveFragment.setData(bean.getReturnValue());
                            } else {
                                unApproveFragment.page--;
                            }
                        } else {
                            unApproveFragment.page--;
                        }
                    } catch (JSONException e) {
                        unApproveFragment.page--;
                        e.printStackTrace();
                    }
                }
            }
        }, map);
    }

    /**
     * Appends one page of results. A null value or an empty list steps page back: if page 2 comes
     * back empty, page becomes 1, and the next pull asks for page 2 again. In every case the
     * empty-state text shows only when mDatas holds no rows at all.
     */
    private void setData(ApproveBean.ReturnValuebean returnValue) {
        if (null == returnValue) {
            page--;
            if (mDatas.size() > 0) {
                textEmpty.setVisibility(View.GONE);
            } else {
                textEmpty.setVisibility(View.VISIBLE);
            }
            return;
        }
        List<ApproveBean.ReturnValuebean.ListVobean> content = returnValue.getListVo();
        if (null == content || content.size() <= 0) {
            page--;
            if (mDatas.size() > 0) {
                textEmpty.setVisibility(View.GONE);
            } else {
                textEmpty.setVisibility(View.VISIBLE);
            }
            return;
        }
        mDatas.addAll(content);
        if (mDatas.size() > 0) {
            textEmpty.setVisibility(View.GONE);
        } else {
            textEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh() {
        page = 0;
        // Clears the rows and notifies the adapter before the new request starts, so stale rows
        // are neither shown nor clickable while the first page loads.
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoadMore() {

        // Raised before the request goes out; loadData's callbacks lower it again if the page
        // fails or comes back empty.
        page++;
        loadData();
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
    public int getLayoutId() {
        return R.layout.fragment_unapprove;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void startRefresh(boolean enableRefresh) {

    }
}
