/*
 * Shows a paged list of current-situation records for one student, fetched from the listAll
 * endpoint and appended to a pull-to-refresh recycler list. initData takes the student and school
 * ids from the hosting EvaluationRecordActivity, then initRecycle wires up the list and adapter
 * and registers this fragment as the pull listener. Every resume or pull-down refresh resets
 * pageNum to 0 and clears mDatas before requesting, while each load-more increments pageNum first.
 * The shared pageNum goes back by one whenever a request fails, returns a non-success status or
 * yields an empty page, so the next load-more asks for the same page again.
 */
package com.selvono.rxb.home.evaluation.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.google.gson.GsonBuilder;
import com.selvono.rxb.home.beans.BaseBean;
import com.selvono.rxb.home.evaluation.activity.EvaluationRecordActivity;
import com.selvono.rxb.home.evaluation.adapter.CurrentSitutionAdater;
import com.selvono.rxb.home.evaluation.bean.CurrentSituationBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.util.ImageViewAnimationHelper;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;
import com.quadanix.common.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前状况
 */
public class CurrentFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    private static final String TAG = "CurrentFragment";
    //    总结信息数据更新
    private final int SHOW_TOTAL_MESSAGE = 0;
    private CurrentSitutionAdater mAdapter;
    /**
     * Backing list handed to the adapter; setDatas appends each page to it and the refresh paths
     * clear it.
     */
    private ArrayList<CurrentSituationBean> mDatas = new ArrayList<>();
    private View mPopView;
    private PopupWindow mPopupWindow;
    private ImageViewAnimationHelper helper;
    private RecyclerView mRecyyclerView;
    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    private BaseBean prioritiyBean;
    private String studentId;
    private String schooled;
    private String totalMessage;
    private String studentName;

    private SimpleDateFormat sdf;
    /**
     * Zero-based page index sent as pageNum; it can drop to -1 when page 0 fails, which loadData
     * repairs.
     */
    private int pageNum;

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.fragment_current;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast requires the host activity to be EvaluationRecordActivity; any other host
        // throws ClassCastException here.
        BaseBean studentBean = ((EvaluationRecordActivity) context).getStudentBean();
        studentId = String.valueOf(studentBean.getStudentId());
        schooled = studentBean.getSchoolId();
        studentName = studentBean.getStudentName();
        initRecycle();
    }

    private void initRecycle() {
        mRecyyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        mRecyyclerView.setNestedScrollingEnabled(false);
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setFooterViewText("loading");
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mAdapter = new CurrentSitutionAdater(context.getApplicationContext(), mDatas);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context.getApplicationContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(0xffededed));
        mRecyyclerView.addItemDecoration(dividerItemDecoration);
        mRecyyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        loadData();
    }

    public void loadData() {
        // Example: page 0 fails and leaves pageNum at -1; a direct loadData call then restarts at
        // page 0 with both lists emptied instead of sending -1.
        if (pageNum < 0) {
            pageNum = 0;
            mAdapter.clearData();
            mDatas.clear();
        }

        // 入参参数
        HashMap<String, String> params = new HashMap<>();
        params.put("studentId", studentId);
        params.put("schoolId", schooled);
        params.put("pageNum", String.valueOf(pageNum));
        // The callback reaches the fragment only through a WeakReference, so a response that
        // arrives after the fragment is gone finds null and is dropped without touching any views.
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/studentCurrentSituation/listAll", new OkHttpClientManager.ResultCallback<String, CurrentFragment>(new WeakReference<>(this)) {
            @Override
            public void onError(WeakReference<CurrentFragment> weakReference, Request request, Exception e) {
                CurrentFragment fragment = null;
                if (weakReference != null && weakReference.get() != null) {
                    fragment = weakReference.get();
                }
                if (fragment != null) {
                    fragment.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    // Undoes the increment from onLoadMore so a retry requests the same page; e.g.
                    // a failed page 2 leaves pageNum at 1, and the next load-more asks for 2
                    // again.
                    fragment.pageNum--;
                }
            }

            @Override
            public void onResponse(WeakReference<CurrentFragment> weakReference, String response) {
                CurrentFragment fragment = null;
                if (weakReference != null && weakReference.get() != null) {
                    fragment = weakReference.get();
                }
                if (fragment != null) {
                    fragment.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        // Success means the status string equals the decimal ordinal of SUCCE,
                        // e.g. ordinal 0 matches "0"; any other status counts as failure.
                        if (status.equals((Constant.ResponseStatus.SUCCE.ordinal()) + "")) {
                            JSONObject returnValue = jsonObject.getJSONObject("returnValue");
                            JSONArray listVo = returnValue.getJSONArray("listVo");
                            ArrayList<CurrentSituationBean> temp = new ArrayList<>();
                            for (int i = 0; i < listVo.length(); i++) {
                                // Each list element is deserialized on its own; the Gson date
                                // format affects only date-typed fields, which are read as
                                // month-day hour:minute with no year.
                                CurrentSituationBean currentSituationBean = new GsonBuilder().setDateFormat("MM-dd HH:mm").create().fromJson(listVo.getString(i), CurrentSituationBean.class);
                                temp.add(currentSituationBean);
                            }
                            fragment.setDatas(temp);
                        } else {
                            fragment.pageNum--;
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing status, returnValue or listVo key ends up
                        // here and is handled like a failed page.
                        fragment.pageNum--;
                        e.printStackTrace();
                    }
                }
            }
        }, params);
    }

    private void setDatas(ArrayList<CurrentSituationBean> list) {
        mDatas.addAll(list);
        // An empty page is treated as the end of the data, so pageNum goes back by one and later
        // load-mores keep requesting that same page.
        if (list.size() == 0) {
            pageNum--;
        }
        // Visibility depends on the whole accumulated list, not on this page, so an empty later
        // page keeps the earlier rows and the empty text stays hidden.
        if (mDatas.size() > 0) {
            textEmpty.setVisibility(View.GONE);
        } else {
            textEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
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

    public void showMessage(String msg) {
        ToastUtil.INSTANCE.showShort(context, msg);
    }

    @Override
    public void onRefresh() {
        setRefresh();
    }

    @Override
    public void onLoadMore() {

        // Incremented before the request, so the value sent is the next page; the failure paths
        // decrement it again.
        pageNum++;
        getData();

    }

    @Override
    public void onResume() {
        // Every resume throws away the loaded pages and reloads from page 0.
        setRefresh();
        super.onResume();
    }

    private void setRefresh() {
        // Clears both the adapter and mDatas and notifies before requesting, so stale rows
        // disappear even if the request then fails.
        mAdapter.clearData();
        pageNum = 0;
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        getData();

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }
}
