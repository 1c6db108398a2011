/*
 * Shows a paged, pull-to-refresh list of records fetched per school, class and day, with the first
 * visible group's student name and photo pinned at the top while scrolling. initData reads the
 * school and the first of the teacher's classes from stored user info, sets today's day string,
 * then wires the expandable list. loadData fetches the page held in pageNum and appends the rows
 * to classDatas, the list the adapter also shows. Picking a new day or class goes through
 * onRefresh, which clears the list and restarts at page 0; a pull-up goes through onLoadMore.
 */
package com.selvono.rxb.home.attendance.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.home.attendance.OutLogBaseExpandableListAdapter;
import com.selvono.rxb.home.attendance.bean.OutLogBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.TeacherSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.presidenthome.view.ClassPopWindow;
import com.selvono.rxb.presidenthome.view.DatePopWindow;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.PinnedHeaderExpandableListView;
import com.selvono.rxb.view.PullPinnedHeaderExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class OutLogActivity extends XActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener, PullPinnedHeaderExpandableListView.PullLoadMoreListener {

    private String tag = OutLogActivity.class.getSimpleName();
    @BindView(R.id.text_id)
    TextView textId;
    @BindView(R.id.pullExpandableListView)
    PullPinnedHeaderExpandableListView mPullExpandableListView;
    /**
     * Not bound by view injection; taken from mPullExpandableListView in initExpandable, so it is
     * null until initData has run.
     */
    PinnedHeaderExpandableListView mExpandableListView;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.text_class)
    TextView textClass;
    @BindView(R.id.text_empty)
    TextView textEmpty;


    /**
     * Backing list for the adapter: the same instance is passed to the adapter and to setData, so
     * clearing or appending here changes what the list shows.
     */
    private ArrayList<OutLogBean.ListVobean> classDatas;
    private OutLogBaseExpandableListAdapter myAdapter;

    /**
     * Query values for loadData; classId stays null if the user has no classes, and singleTimeStr
     * holds the day only, in SIMPLE_DAY_FORMAT.
     */
    private String classId;
    private String schoolId;
    private String singleTimeStr;

    /**
     * Zero-based page of the last request. onLoadMore raises it before fetching, and each failed
     * or empty response lowers it again so the same page is asked for next time: asking page 2 and
     * getting no rows brings it back to 1, and the next load-more asks page 2 again.
     */
    private int pageNum;
    private String timeSetId;

    /**
     * Both popups are built on first use and then reused, so the offsets computed at creation are
     * kept.
     */
    private ClassPopWindow gradePopWindow;
    private DatePopWindow datePopWindow;
    /**
     * The teacher's classes from stored user info; the first is selected at start, and the class
     * picker opens only when there are two or more.
     */
    private List<TeacherSclassVo> mGradeDatas;

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_log;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("出校记录");

        classDatas = new ArrayList<>();
        mGradeDatas = new ArrayList<>();

        // Needs stored user info with a class list; an empty list leaves classId unset and the
        // class label unchanged.
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        schoolId = userInfo.getSchoolId();
        mGradeDatas.addAll(userInfo.getTeacherSclassVos());
        if (mGradeDatas.size() > 0) {
            TeacherSclassVo teacherSclassVo = mGradeDatas.get(0);
            classId = String.valueOf(teacherSclassVo.getClassId());
            textClass.setText(teacherSclassVo.getClassName());
        }

        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
        textDate.setText(singleTimeStr);


        // Fills the list with 20 blank records before any request; they stay until onRefresh
        // clears the list.
        for (int i = 0; i < 20; i++) {
            OutLogBean.ListVobean listVobean = new OutLogBean.ListVobean();
            classDatas.add(listVobean);
        }

        initExpandable();
    }

    /**
     * Registers this activity for the pull wrapper's refresh and load-more callbacks, marks more
     * pages as available, shows the refreshing state, and attaches the adapter over classDatas
     * together with the header and click listeners.
     */
    private void initExpandable() {

        mExpandableListView = mPullExpandableListView.getmExpandableListView();

        mPullExpandableListView.setOnPullLoadMoreListener(this);
        mPullExpandableListView.setHasMore(true);
        mPullExpandableListView.setRefreshing(true);


        myAdapter = new OutLogBaseExpandableListAdapter(classDatas, context, mExpandableListView);
        mExpandableListView.setAdapter(myAdapter);
        mExpandableListView.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setOnHeaderUpdateListener(this);
        mExpandableListView.setOnGroupClickListener(this);
        mExpandableListView.setOnChildClickListener(this);
    }

    /**
     * Sends a GET for page pageNum with schoolId, classId and the day string. Every outcome with a
     * live activity ends the pull state and sets the empty label from classDatas, showing it only
     * when the list has no rows.
     */
    private void loadData() {
        // A failed first page leaves pageNum at -1 (0, then one decrement); this puts it back to 0
        // before the next request.
        if (pageNum < 0) {
            pageNum = 0;
        }

        String url = BaseConstant.MESSAGE_URL + "api/guardAttendance/findBySchoolIdOrGradeIdOrClassIdOrStudentId";

        HashMap<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        params.put("classId", classId);
        params.put("singleTimeStr", singleTimeStr);
        params.put("pageNum", String.valueOf(pageNum));


        // The callback holds the activity only weakly; if the activity has been collected, a
        // response is dropped and onError only calls the superclass.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, OutLogActivity>(new WeakReference<OutLogActivity>(this)) {

            @Override
            public void onError(WeakReference<OutLogActivity> weakActivity, Request request, Exception e) {
                OutLogActivity activity = null;
                if (weakActivity != null) {
                    activity = weakActivity.get();
                }
                if (activity != null) {
                    // Undo the page increment so a later load-more retries this page.
                    activity.pageNum--;
                    activity.mPullExpandableListView.setPullLoadMoreCompleted();
                    if (activity.classDatas.size() > 0) {
                        activity.textEmpty.setVisibility(View.GONE);
                    } else {
                        activity.textEmpty.setVisibility(View.VISIBLE);
                    }
                }
                super.onError(weakActivity, request, e);
            }

            @Override
            public void onResponse(WeakReference<OutLogActivity> outLogActivity, String response) {
                OutLogActivity activity = null;
                if (outLogActivity != null) {
                    activity = outLogActivity.get();
                }
                if (activity != null) {
                    activity.mPullExpandableListView.setPullLoadMoreCompleted();
                    try {
                        JSONObject jsb = new JSONObject(response);
                        // Success means the JSON status equals the ordinal of SUCCE in
                        // Constant.ResponseStatus, so the order of that enum fixes the expected
                        // code. Any other status, a null body or return value, or a JSON parse
                        // failure lowers pageNum.
                        if (jsb.has("status") && jsb.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                            OutLogBean outLogBean = new Gson().fromJson(response, OutLogBean.class);
                            if (outLogBean != null) {
                                OutLogBean.ReturnValuebean returnValue = outLogBean.getReturnValue();
                                if (returnValue != null) {
                                    List<OutLogBean.ListVobean> listVo = returnValue.getListVo();
                                    activity.updateAdapter(listVo);
                                } else {
                                    activity.pageNum--;
                                }
                            } else {
                                activity.pageNum--;
                            }
                        } else {
                            activity.pageNum--;
                        }
                    } catch (JSONException e) {
                        activity.pageNum--;
                        e.printStackTrace();
                    } finally {
                        if (activity.classDatas.size() > 0) {
                            activity.textEmpty.setVisibility(View.GONE);
                        } else {
                            activity.textEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }, params);
    }

    /**
     * Appends a page of rows and hands the list to the adapter. A null or empty page leaves the
     * list as it is and lowers pageNum, so reaching the end does not advance the page count.
     */
    private void updateAdapter(List<OutLogBean.ListVobean> list) {
        if (list != null && list.size() > 0) {
            classDatas.addAll(list);
            if (classDatas.size() > 0) {
                textEmpty.setVisibility(View.GONE);
            } else {
                textEmpty.setVisibility(View.VISIBLE);
            }
            myAdapter.setData(classDatas);
        } else {
            if (classDatas.size() > 0) {
                textEmpty.setVisibility(View.GONE);
            } else {
                textEmpty.setVisibility(View.VISIBLE);
            }
            pageNum--;
        }
    }


    @Override
    public View getPinnedHeader() {
        View mHeaderView = getLayoutInflater().inflate(R.layout.item_outlog_group, null);
        mHeaderView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return mHeaderView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        if (firstVisibleGroupPos >= 0 && firstVisibleGroupPos < myAdapter.getGroupCount()) {
            OutLogBean.ListVobean group = myAdapter.getGroup(firstVisibleGroupPos);
            TextView name = headerView.findViewById(R.id.textName);
            ImageView pic = headerView.findViewById(R.id.image_pic);

            name.setText(group.getStudentName());

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.lapprove)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Uses the application context, so the image request is not tied to this activity's
            // lifecycle.
            Glide.with(context.getApplicationContext()).load(group.getStudentPic()).apply(options).into(pic);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, final View v, int groupPosition, long id) {
        if (!parent.isGroupExpanded(groupPosition)) {
            v.setBackgroundResource(R.drawable.bg_top_conner);
        } else {
            v.setBackgroundResource(R.drawable.bg_top_bottom_conner);
        }
        return false;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;
    }

    @OnClick({R.id.text_date, R.id.text_class, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_date:
                if (datePopWindow == null) {
                    final int[] top = new int[1];
                    final Rect vg = new Rect();
                    textDate.getGlobalVisibleRect(vg);
                    int systemHeight = textDate.getResources().getDisplayMetrics().heightPixels;
                    // Distance from the label's visible bottom edge to the screen bottom, passed
                    // to the popup; a 1920-pixel-high screen with the label's bottom at 300 gives
                    // 1620.
                    top[0] = systemHeight - vg.bottom;

                    datePopWindow = new DatePopWindow(context, top[0], "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date()), new DatePopWindow.ConfimListener() {
                        @Override
                        public void confim(String time) {
                            // Keeps the text before the first space and drops the time part, so
                            // the confirmed string must contain a space.
                            singleTimeStr = time.substring(0, time.indexOf(" ")).trim();
                            textDate.setText(singleTimeStr);
                            // A new day restarts from page 0 with an empty list.
                            onRefresh();
                            datePopWindow.dismiss();
                        }
                    });
                    datePopWindow.showSpecificTime(false);
                    datePopWindow.setIsLoop(false);
                }

                datePopWindow.showAsDropDown(textDate);
                break;
            case R.id.text_class:
                // With one class or none there is nothing to switch to, so only a toast is shown.
                if (mGradeDatas.size() <= 1) {
                    ToastUtil.INSTANCE.showShort(context.getApplicationContext(), "没有可选择的班级");
                    return;
                }
                if (gradePopWindow == null) {
                    final int[] top = new int[1];
                    final Rect vg = new Rect();
                    textClass.getGlobalVisibleRect(vg);
                    int systemHeight = textClass.getResources().getDisplayMetrics().heightPixels;
                    top[0] = systemHeight - vg.bottom;

                    gradePopWindow = new ClassPopWindow(context, top[0], mGradeDatas, new ClassPopWindow.ConfimListener() {
                        @Override
                        public void confim(int position) {
                            // The confirmed position indexes mGradeDatas, the same list given to
                            // the popup.
                            TeacherSclassVo bean = mGradeDatas.get(position);
                            classId = String.valueOf(bean.getClassId());
                            textClass.setText(bean.getClassName());
                            onRefresh();
                            gradePopWindow.dismiss();
                        }
                    });
                }

                gradePopWindow.showAsDropDown(textClass);
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }


    @Override
    public void onRefresh() {
        pageNum = 0;
        classDatas.clear();
        myAdapter.setData(classDatas);
        loadData();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        loadData();
    }

    @Override
    public void startRefresh(boolean showLoading) {

    }

    @Override
    public void showTimeErrorView(Object res) {

    }

    @Override
    public void showNoNetworkView(Object res) {

    }

    @Override
    public void hideDiaLogView() {

    }

    @Override
    protected void onDestroy() {
        // Dismisses and releases the day popup only when it is showing, then drops the reference.
        if (datePopWindow != null && datePopWindow.isShowing()) {
            datePopWindow.dismiss();
            datePopWindow.onDestory();
            datePopWindow = null;
        }
        super.onDestroy();
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }
}
