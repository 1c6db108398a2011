/*
 * Shows a paged list of records for one class on one day; each record shows a student's name and
 * picture, a parent's name with phone, and a time. The user can switch the class or the day
 * through pop-up pickers. initData takes the school and classes from the stored user info,
 * defaults to the first class and today, prepares the list and sends the first request. loadData
 * posts schoolId, classId, singleTimeStr and pageNum, and its callback appends decoded rows
 * through updateResultAdapter. pageNum moves forward on load-more and back on any failed or empty
 * reply, while requestGeneration makes replies from before the latest refresh be ignored.
 */
package com.selvono.rxb.home.attendance.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.attendance.bean.HandLogBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.TeacherSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.presidenthome.view.ClassPopWindow;
import com.selvono.rxb.presidenthome.view.DatePopWindow;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * Implements the pull/load-more listener itself, so the PullLoadMoreRecyclerView calls onRefresh
 * and onLoadMore on this activity directly.
 */
public class HandLogActivity extends XActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener{


    /**
     * These numeric ids must match the ones used in HandLogActivity_ViewBinding and in the case
     * labels of onClick.
     */
    @BindView(2131299816)
    TextView textId;
    @BindView(2131299793)
    TextView textDate;
    @BindView(2131299757)
    TextView textClass;
    @BindView(R.id.text_all)
    TextView textAll;
    @BindView(R.id.textEmpty)
    TextView textEmpty;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Rows shown by the list. The list is handed to the adapter, and every change to it is
     * followed by notifyDataSetChanged.
     */
    private List<HandLogBean.ReturnValuebean.ListVobean> mResultDatas;
    /**
     * The user's classes in stored order. Index 0 is the default, and positions chosen in the
     * class pop-up index into this list.
     */
    private List<TeacherSclassVo> mGradeDatas;

    private MyBaseRecyclerAdapter<HandLogBean.ReturnValuebean.ListVobean> mAdapter;
    /**
     * Zero-based page sent to the server. onLoadMore raises it and onRefresh resets it. It drops
     * by one whenever a reply brings nothing usable, so the next load-more asks for the same page
     * again.
     */
    private int pageNum;
    private String schoolId;
    private DatePopWindow datePopWindow;
    private ClassPopWindow gradePopWindow;
    private String singleTimeStr;
    private String classId;
    private String timeSetId;
    /**
     * Raised by each onRefresh. A request remembers the value it started with, and its callback
     * does nothing if the value has changed since.
     */
    private int requestGeneration;
    /**
     * Writes msg.arg1 followed by 人 into textAll.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            textAll.setText(msg.arg1+"人");
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_hand_log;
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("家校交接记录");
        mResultDatas = new ArrayList<>();
        mGradeDatas = new ArrayList<>();
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        schoolId = userInfo.getSchoolId();
        mGradeDatas.addAll(userInfo.getTeacherSclassVos());

        //班级默认为第一项
        if (mGradeDatas.size() > 0) {
            TeacherSclassVo teacherSclassVo = mGradeDatas.get(0);
            classId = String.valueOf(teacherSclassVo.getClassId());
            textClass.setText(teacherSclassVo.getClassName());
        }
        //默认选择今天
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
        textDate.setText(singleTimeStr);
        // initRecycle must run before loadData, because the callbacks use mAdapter and end the
        // refresh indicator that initRecycle turns on.
        initRecycle();
        loadData();
    }

    private void loadData() {
        // A negative page is treated as a fresh start: for example, pageNum -1 becomes 0 and the
        // old rows are dropped before page 0 is requested.
        if (pageNum < 0) {
            pageNum = 0;
            mResultDatas.clear();
        }
        String url = BaseConstant.MESSAGE_URL + "api/studentGoHome/findAllForTeacher";
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", schoolId);
        map.put("classId", classId);
        map.put("singleTimeStr", singleTimeStr);
        map.put("pageNum", String.valueOf(pageNum));
        // Captured so the callbacks can tell whether an onRefresh happened while this request was
        // in flight. For example, a request sent at generation 2 whose reply arrives after the
        // user picked another class (generation 3) is dropped.
        final int generation = requestGeneration;
        // The callback reaches the activity only through a WeakReference, so a reply that arrives
        // after the activity has been collected finds null and does nothing.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, HandLogActivity>(new WeakReference<>(this)) {

            @Override
            public void onError(WeakReference<HandLogActivity> activityWeakReference, Request request, Exception e) {
                HandLogActivity handLogActivity;
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    handLogActivity = activityWeakReference.get();
                } else {
                    handLogActivity = null;
                }
                // Only a request of the current generation stops the indicator and rolls pageNum
                // back; a stale failure must not move the page of a newer refresh.
                if (handLogActivity != null && handLogActivity.requestGeneration == generation) {
                    handLogActivity.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    handLogActivity.pageNum--;
                    super.onError(activityWeakReference, request, e);
                }
            }

            @Override
            public void onResponse(WeakReference<HandLogActivity> activityWeakReference, String response) {
                HandLogActivity handLogActivity;
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    handLogActivity = activityWeakReference.get();
                } else {
                    handLogActivity = null;
                }
                if (handLogActivity != null && handLogActivity.requestGeneration == generation) {
                    handLogActivity.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();

                    // Gson returns null for an empty body. That case, like a non-success status,
                    // counts as a failed page and is rolled back.
                    HandLogBean handLogBean = new Gson().fromJson(response, HandLogBean.class);
                    if (handLogBean == null) {
                        handLogActivity.pageNum--;
                        return;
                    }
                    // Success means the status equals the ordinal of
                    // Constant.ResponseStatus.SUCCE, so the order of that enum's constants matters
                    // here.
                    if (handLogBean.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        handLogActivity.updateResultAdapter(handLogBean.getReturnValue());
                    } else {
                        handLogActivity.pageNum--;
                    }

                }
            }

        }, map);
    }

    /**
     * Appends one page of rows. A null value or an empty page rolls pageNum back. The empty-state
     * text is shown only when no rows have loaded at all; for example, an empty page 2 after 10
     * rows keeps the list visible.
     */
    private void updateResultAdapter(HandLogBean.ReturnValuebean returnValue) {
        if (returnValue == null) {
            pageNum--;
            return;
        }
        List<HandLogBean.ReturnValuebean.ListVobean> listVo = returnValue.getListVo();
        if (listVo == null || listVo.size() == 0) {
            pageNum--;
            textEmpty.setVisibility(mResultDatas.size() > 0 ? View.GONE : View.VISIBLE);
            return;
        }
        mResultDatas.addAll(listVo);
        if (mResultDatas.size() > 0) {
            textEmpty.setVisibility(View.GONE);
        } else {
            textEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initRecycle() {
        RecyclerView recyclerView = pullLoadMoreRecyclerView.getRecyclerView();

        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setLinearLayout();
        // Shows the refresh indicator for the first request; a callback of the current generation
        // ends it with setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setRefreshing(true);
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context.getApplicationContext());
        // 给RecyclerView设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // 如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        recyclerView.setHasFixedSize(false);
        recyclerView.setFitsSystemWindows(true);
        (mAdapter = new MyBaseRecyclerAdapter<HandLogBean.ReturnValuebean.ListVobean>(R.layout.item_hand_log, mResultDatas) {


            @Override
            protected void convert(BaseViewHolder holder, HandLogBean.ReturnValuebean.ListVobean item) {

                holder.setText(R.id.textName,item.getStudentName());
                // Parent name and phone are joined with no separator between them.
                holder.setText(2131299485,item.getParentName() + item.getUserPhone());
                holder.setText(R.id.textTime,item.getDayTime());
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.lapprove)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // The application context ties the image load to the app rather than to this
                // activity. The placeholder shows until the picture arrives, and the picture is
                // cached on disk.
                Glide.with(context.getApplicationContext())
                        .load(item.getStudentPic())
                        .apply(options)
                        .into((ImageView) holder.getView(2131297441));
            }

        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void setListener() {

    }

    /**
     * One handler serves the date label, the class label, the back button and the view with id
     * 2131299844; the case is chosen by view id.
     */
    @OnClick({2131299793, 2131299757 ,R.id.imgBack,2131299844})
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131299793://时间
                if (datePopWindow == null) {
                    // The pop-up is created once and reused. Its offset is the screen height minus
                    // the label's bottom edge, for example 1920 - 300 = 1620 pixels below it.
                    Rect rect = new Rect();
                    textDate.getGlobalVisibleRect(rect);
                    int offSet = textDate.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    datePopWindow = new DatePopWindow(context, offSet, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date()),new DatePopWindow.ConfimListener() {
                        // Only the text before the first space is kept, so a value shaped
                        // yyyy-MM-dd HH:mm becomes yyyy-MM-dd. The list then restarts at page 0
                        // for that day.
                        @Override
                        public void confim(String chooseTimeStr) {
                            //这里只需要显示年月日
                            singleTimeStr = chooseTimeStr.substring(0, chooseTimeStr.indexOf(" ")).trim();
                            textDate.setText(singleTimeStr);
                            onRefresh();
                            datePopWindow.dismiss();
                        }
                    });
                    datePopWindow.showSpecificTime(false);
                    datePopWindow.setIsLoop(false);
                }
                datePopWindow.showAsDropDown(textDate);
                break;
            case 2131299844://日志
                // Opens another instance of this same activity.
                Router.newIntent(context)
                        .to(HandLogActivity.class)
                        .launch();
                break;
            case 2131299757://班级
                // With one class or none there is nothing to switch to, so only a toast is shown
                // and no pop-up is built.
                if (mGradeDatas.size() <= 1) {
                    ToastUtil.INSTANCE.showShort(context.getApplicationContext(), "没有可选择的班级");
                    return;
                }
                if (gradePopWindow == null) {
                    Rect rect = new Rect();
                    textClass.getGlobalVisibleRect(rect);
                    int offSet = textClass.getResources().getDisplayMetrics().heightPixels - rect.bottom;

                    // The chosen position indexes mGradeDatas, the same list given to the pop-up.
                    gradePopWindow = new ClassPopWindow(context, offSet, mGradeDatas, new ClassPopWindow.ConfimListener() {
                        @Override
                        public void confim(int position) {
                            TeacherSclassVo teacherSclassVo = mGradeDatas.get(position);
                            classId = String.valueOf(teacherSclassVo.getClassId());
                            textClass.setText(teacherSclassVo.getClassName());
                            onRefresh();
                            gradePopWindow.dismiss();
                        }
                    });
                }
                gradePopWindow.showAsDropDown(textClass);
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }


    @Override
    public void startRefresh(boolean showLoadingView) {

    }

    @Override
    public void onRefresh() {
        // Raising the generation first makes any reply still in flight stale, so it cannot append
        // to the list cleared below or roll back the new pageNum.
        requestGeneration++;
        mResultDatas.clear();
        pageNum = 0;
        // Notifying before the request empties the list on screen at once, not when the reply
        // arrives.
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before the reply arrives; a failed or empty reply moves it back.
        pageNum++;
        loadData();
    }
    @Override
    protected void onDestroy() {
        // The date pop-up is dismissed and released here only when it is showing.
        if (datePopWindow != null && datePopWindow.isShowing()) {
            datePopWindow.dismiss();
            datePopWindow.onDestory();
            datePopWindow = null;
        }
        super.onDestroy();
    }
}
