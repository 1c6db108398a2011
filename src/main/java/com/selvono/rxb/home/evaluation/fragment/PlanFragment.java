/*
 * Shows a paged, pull-to-refresh list of CurrentSituationBean rows for the student supplied by the
 * host EvaluationRecordActivity, fetched from the listAll endpoint through OkHttpClientManager.
 * initData reads the student and school ids and wires the list. onResume starts a refresh, and
 * onLoadMore advances pageNum before loadData runs. Replies are parsed into beans and appended by
 * setDatas to mDatas, the list the adapter draws from. pageNum is rolled back whenever a page
 * fails or comes back empty, and requestSeq lets replies to requests sent before the latest
 * refresh be ignored.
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
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    private static final String TAG = CurrentFragment.class.getSimpleName();

    private ImageViewAnimationHelper helper;

    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    @BindView(R.id.text_empty)
    TextView textEmpty;

    private RecyclerView mRecyyclerView;

    private CurrentSitutionAdater mAdapter;

    /**
     * Backing list handed to mAdapter; rows change on screen only after mDatas is changed and
     * notifyDataSetChanged is called.
     */
    private ArrayList<CurrentSituationBean> mDatas = new ArrayList<CurrentSituationBean>();

    private PopupWindow mPopupWindow;
    private View mPopView;
    /**
     * Zero-based page last requested. It is incremented before a load-more request and decremented
     * when that page fails, is rejected or is empty, so the next load-more asks for the same page
     * again.
     */
    private int pageNum;
    /**
     * Generation counter bumped by each refresh. A request captures the value when it is sent, and
     * its callbacks act only if the value still matches.
     */
    private int requestSeq;

    private String studentId;
    private String schooled;
    private String studentName;
    private String totalMessage;

    private final int SHOW_TOTAL_MESSAGE = 0;
    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.fragment_current;
    }

    
    @Override
    protected int getStateLayoutID() {
        return 0;
    }


    
    @Override
    protected void setListener() {

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Assumes the host activity is an EvaluationRecordActivity; any other host makes this cast
        // throw ClassCastException.
        BaseBean studentBean = ((EvaluationRecordActivity) context).getStudentBean();
        studentId = String.valueOf(studentBean.getStudentId());
        schooled = studentBean.getSchoolId();
        studentName = studentBean.getStudentName();
        initRecycle();
    }

    @Override
    public void onResume() {
        // Refreshes before the base onResume on every resume, so returning to the screen drops
        // loaded pages and starts again from page 0.
        onRefresh();
        super.onResume();
    }

    private void initRecycle() {

        mRecyyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context.getApplicationContext());
        mRecyyclerView.setLayoutManager(linearLayoutManager);
        mRecyyclerView.setNestedScrollingEnabled(false);
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setFooterViewText("loading");
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mAdapter = new CurrentSitutionAdater(context.getApplicationContext(), mDatas);
        mRecyyclerView.setAdapter(mAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context.getApplicationContext(), DividerItemDecoration.VERTICAL);
        // Solid-colour divider drawn between the vertical rows.
        dividerItemDecoration.setDrawable( new ColorDrawable(0xffe6e6e6));
        mRecyyclerView.addItemDecoration( dividerItemDecoration);
    }



    private void getData() {
        loadData();
    }

    public void loadData(){
        // Guards against a negative page left by earlier rollbacks. It restarts at page 0 and
        // drops the existing rows so page 0 is not appended to stale data.
        if (pageNum < 0) {
            pageNum = 0;
            mDatas.clear();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("studentId", studentId);
        params.put("schooled", schooled);
        params.put("pageNum", String.valueOf(pageNum));
        // Snapshot of the refresh generation. If setRefresh runs before the reply arrives,
        // requestSeq has moved on and both callbacks ignore the reply.
        final int seq = requestSeq;


        // The fragment is passed only through a WeakReference, and each callback checks that it is
        // still reachable before touching its views.
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/studentDevelopmentDirection/listAll", new OkHttpClientManager.ResultCallback<String,PlanFragment>(new WeakReference<PlanFragment>(this)) {



            @Override
            public void onError (WeakReference<PlanFragment> fragmentWeakReference, Request request, Exception
                    e) {
                PlanFragment planFragment = fragmentWeakReference == null || fragmentWeakReference.get() == null ? null : fragmentWeakReference.get();
                if (planFragment != null && planFragment.requestSeq == seq) {
                    // Undoes the increment made by onLoadMore so a later load-more retries the
                    // same page. For example, a failed request for page 3 leaves pageNum at 2, and
                    // the next load-more asks for page 3 again.
                    planFragment.pageNum--;
                    planFragment.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    super.onError(fragmentWeakReference, request, e);
                }
            }
            @Override
            public void onResponse(WeakReference<PlanFragment> response, String tag) {

                PlanFragment planFragment = response == null || response.get() == null ? null : response.get();
                if (planFragment != null && planFragment.requestSeq == seq) {
                    planFragment.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    try {
                        JSONObject jsonObject = new JSONObject(tag);
                        String status = jsonObject.getString("status");
                        // Success means status equals the decimal text of SUCCE's ordinal in
                        // Constant.ResponseStatus; any other status rolls the page back.
                        if (status.equals(Constant.ResponseStatus.SUCCE.ordinal() + "")) {
                            JSONObject object = jsonObject.getJSONObject("returnValue");
                            JSONArray array = object.getJSONArray("listVo");
                            // Local list that shadows the field and holds only this page, which
                            // setDatas then appends.
                            ArrayList<CurrentSituationBean> mDatas = new ArrayList<CurrentSituationBean>();
                            for (int i = 0; i < array.length(); i++) {
                                // Each array element is turned back into a string and parsed by
                                // Gson, which reads dates in MM-dd HH:mm form. A new Gson is built
                                // for every element.
                                CurrentSituationBean news = new GsonBuilder().setDateFormat("MM-dd HH:mm").create().fromJson(array.getString(i), CurrentSituationBean.class);
                                mDatas.add(news);
                            }

                            planFragment.setDatas(mDatas);
                        } else {
                            planFragment.pageNum--;
                        }
                    } catch (JSONException e) {
                        planFragment.pageNum--;
                        e.printStackTrace();
                    }

                }
           }
        }, params);
    }

    private void setDatas(ArrayList<CurrentSituationBean> deleteStudentList) {
        if (deleteStudentList == null) {
            pageNum--;
            return;
        }
        // Rows are appended, so the list shows pages in the order their replies are applied.
        mDatas.addAll(deleteStudentList);
        // An empty page means nothing more to load, and rolling back makes the next load-more ask
        // for that page again. For example, with pages 0 and 1 shown, load-more requests page 2;
        // an empty reply sets pageNum back to 1, and the next load-more requests page 2 again.
        if (deleteStudentList.size() == 0) {
            pageNum--;
        }
        // The empty-state text depends on the whole list, not only this page.
        if (mDatas.size() > 0) {
            textEmpty.setVisibility(View.GONE);
        } else {
            textEmpty.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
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
        // Advances first so loadData requests the next page; the failure paths decrement it again.
        pageNum++;
        getData();
    }


    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    public void startRefresh(boolean isManual) {

    }


    private void setRefresh() {
        // Invalidates requests still in flight, so a late reply from before this refresh cannot
        // append to the reset list.
        requestSeq++;
        mAdapter.clearData();
        pageNum = 0;
        mDatas.clear();
        // Notifies before fetching so the old rows disappear while page 0 loads.
        mAdapter.notifyDataSetChanged();
        getData();
    }

}
