/*
 * Shows a parent one student's exit records for a chosen day. initData reads the class, school and
 * student ids from the saved user info, sets today's date, and fills the header with the student's
 * name and photo. It then builds the list in initExpandable and calls loadData. loadData sends an
 * asynchronous GET with those ids and the date; its callback passes the parsed list to
 * updateAdapter, which refills classDatas and shows or hides the empty label. Pull-to-refresh and
 * choosing a date in the pop-up both run loadData again for the current singleTimeStr.
 */
package com.selvono.rxb.home.attendance.parent;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.attendance.bean.OutLogBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.ParentSclassVo;
import com.selvono.rxb.presidenthome.view.ClassPopWindow;
import com.selvono.rxb.presidenthome.view.DatePopWindow;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出校记录
 */
public class POutLogActivity extends XActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.listView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private String tag = POutLogActivity.class.getSimpleName();
    /**
     * Backing list shared with mAdapter. updateAdapter clears and refills this same instance, so
     * it must not be reassigned after initExpandable or the adapter would keep showing the old
     * list.
     */
    private ArrayList<OutLogBean.ListVobean> classDatas;
    private MyBaseRecyclerAdapter<OutLogBean.ListVobean> mAdapter;
    private ClassPopWindow gradePopWindow;
    private DatePopWindow datePopWindow;

    @BindView(R.id.tv_date)
    TextView textDate;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.headName)
    TextView textId;
    /**
     * Query parameters for loadData. Only singleTimeStr changes after initData, through the date
     * pop-up; it holds the day in DateFormatUtil.SIMPLE_DAY_FORMAT.
     */
    private String timeSetId, classId, schoolId, studentId, singleTimeStr;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.text_name)
    TextView text_name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_out_log;
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("出校记录");
        classDatas = new ArrayList<>();

        // The class id and student id are turned into strings for the request map, while the
        // school id is used as returned.
        ParentSclassVo parentSclassVo = SharePareUtil.INSTANCE.getUserInfo(context).getSchoolClassVo();
        classId=String.valueOf(parentSclassVo.getClassId());
        schoolId = parentSclassVo.getSchoolId();
        studentId=String.valueOf(parentSclassVo.getStudentId());
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
        textDate.setText(singleTimeStr);

        text_name.setText(parentSclassVo.getStudentName());

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.lapprove)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(getApplicationContext())
                .load(parentSclassVo.getHeadImageUrl())
                .apply(options)
                .into(img_pic);

        // The adapter has to exist before loadData runs, because the response path calls
        // mAdapter.notifyDataSetChanged.
        initExpandable(); //初始化
        loadData();
    }

    private void initExpandable() {
        RecyclerView recyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setLinearLayout();
        // The refresh indicator shows from the start and stays until the response or error handler
        // calls setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setRefreshing(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.setFitsSystemWindows(true);

        // Each row is one ListVobean. convert appends every inner Listbean time string followed by
        // a newline, so a row holding two times shows two lines with a trailing line break.
        mAdapter = new MyBaseRecyclerAdapter<OutLogBean.ListVobean>(R.layout.item_student_exception_item_text, classDatas) {
            @Override
            protected void convert(BaseViewHolder holder, OutLogBean.ListVobean item) {
                TextView tv_1 = holder.getView(R.id.timeStr);
                //拼接出校记录
                tv_1.setText("");
                List<OutLogBean.Listbean> list = item.getList();
                if(list!=null){
                    for(OutLogBean.Listbean data : list){
                        tv_1.append(data.getTimeStr()+"\n");
                    }
                }
            }
        };
        // The divider is 1dp and transparent, so it only adds a gap between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(context,
                LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(context, 1),
                ContextCompat.getColor(context,R.color.transparent)));

        recyclerView.setAdapter(mAdapter);
    }

    private void loadData() {
        String url = BaseConstant.MESSAGE_URL + "api/guardAttendance/findBySchoolIdOrGradeIdOrClassIdOrStudentId";

        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", schoolId);
        map.put("classId", classId);
        map.put("studentId", studentId);
        map.put("singleTimeStr", singleTimeStr);

        // The callback reaches the activity through a WeakReference, and each handler touches the
        // activity's views only if that reference still resolves.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, POutLogActivity>(new WeakReference<POutLogActivity>(this)) {
            @Override
            public void onError(WeakReference<POutLogActivity> pOutLogActivity, Request request, Exception e) {
                // Stopping the refresh indicator on error lets the user pull to try again; the
                // list keeps its previous contents.
                if (pOutLogActivity!=null&&pOutLogActivity.get()!=null){
                    pOutLogActivity.get().pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }
                super.onError(pOutLogActivity,request, e);
            }

            @Override
            public void onResponse(WeakReference<POutLogActivity> wpOutLogActivity, String response) {
                POutLogActivity pOutLogActivity = wpOutLogActivity!=null?wpOutLogActivity.get():null;
                if (pOutLogActivity!=null){
                    pOutLogActivity.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    try {
                        JSONObject maps = new JSONObject(response);
                        // A response counts as success only when status equals the ordinal of
                        // ResponseStatus.SUCCE. Any other status leaves the current list as it is,
                        // and a body that is not JSON clears it through updateAdapter(null).
                        if (maps.has("status") && maps.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {// 请求成功
                            OutLogBean outLogBean = new Gson().fromJson(response, OutLogBean.class);
                            if(outLogBean!=null){
                                pOutLogActivity.updateAdapter(outLogBean.getReturnValue().getListVo());
                            }
                        }
                    } catch (JSONException e) {
                        pOutLogActivity.updateAdapter(null);
                    }

                }

            }
        }, map);

    }

    /**
     * Replaces the contents of classDatas in place, with null treated as an empty result. For
     * example, null shows textEmpty, while a list of 3 hides it and redraws 3 rows.
     */
    private void updateAdapter(List<OutLogBean.ListVobean> exceptionBean) {
        classDatas.clear();
        if (exceptionBean != null) {
            classDatas.addAll(exceptionBean);
        }
        if (classDatas.size()>0){
            textEmpty.setVisibility(View.GONE);
        }else {
            textEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing is loaded when the list is scrolled to the end; it holds only what one loadData call
     * returns.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Handles clicks on the date label and the back button, both routed here by the binding class.
     */
    @OnClick({R.id.tv_date, R.id.but_head_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                if (datePopWindow == null) {
                    Rect outRect = new Rect();
                    textDate.getGlobalVisibleRect(outRect);
                    // The pop-up gets the space between the label's bottom edge on screen and the
                    // bottom of the display. For example, a 1920 px display with the label ending
                    // at 400 gives 1520.
                    int height = textDate.getResources().getDisplayMetrics().heightPixels - outRect.bottom;
                    // The pop-up is created once and reused. Its selectable range is fixed when it
                    // is created, from the literal start bound up to the time of the first tap,
                    // formatted with SIMPLE_DATE_FORMAT.
                    datePopWindow = new DatePopWindow(context, height, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date()), new DatePopWindow.ConfimListener() {
                        @Override
                        public void confim(String confim) {
                            // The confirmed value holds a date and a time separated by a space.
                            // Only the part before the first space is kept, so it matches the
                            // SIMPLE_DAY_FORMAT value sent as singleTimeStr.
                            singleTimeStr = confim.substring(0, confim.indexOf(" ")).trim();
                            textDate.setText(singleTimeStr);
                            loadData();
                            datePopWindow.dismiss();
                        }
                    });
                    datePopWindow.showSpecificTime(false);
                    datePopWindow.setIsLoop(false);
                }
                datePopWindow.showAsDropDown(textDate);
                break;
            case R.id.but_head_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A date pop-up that is still open is dismissed and released before the activity is
        // destroyed.
        if (datePopWindow != null && datePopWindow.isShowing()) {
            datePopWindow.dismiss();
            datePopWindow.onDestory();
            datePopWindow = null;
        }
        super.onDestroy();
    }
}
