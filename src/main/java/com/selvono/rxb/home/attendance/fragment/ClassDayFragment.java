/*
 * Shows, for one class and one date, a list of students with recorded offenses and a header naming
 * a time slot with its count. initData takes the class from the launching intent or from the first
 * class in the saved user info, builds the list and calls loadData. loadData fetches per-slot
 * counts, then updateAdapter picks the first slot and calls onRefresh, which resets paging and
 * calls loadOffenseVo for the student rows. Changing the date or the class reruns loadData, while
 * choosing a slot reruns only onRefresh. pageNum is shared by refresh, load-more and the response
 * handlers, which step it back when a request brings no page.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.attendance.bean.CourseExceptionStudentBean;
import com.selvono.rxb.home.beans.CourseExceptionBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.TeacherSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.presidenthome.view.ClassPopWindow;
import com.selvono.rxb.presidenthome.view.DatePopWindow;
import com.selvono.rxb.presidenthome.view.SchedulePopWindow;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 班级日报
 */

public class ClassDayFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.pullLoadRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.textClass)
    TextView textClass;

    /**
     * Not bound by id; initRecycler takes it from the pull-to-refresh wrapper.
     */
    RecyclerView recyclerViewResult;
    @BindView(R.id.text_all)
    TextView textAll;
    @BindView(R.id.textEmpty)
    TextView textEmpty;
    @BindView(R.id.textSchedul)
    TextView textSchedul;

    private String schoolId;
    private String classId;
    /**
     * Id of the selected slot as text; null or "-1" leaves the slot filter out of the student
     * request.
     */
    private String timeSetId;
    /**
     * Selected day in SIMPLE_DAY_FORMAT, sent to both endpoints.
     */
    private String singleTimeStr;


    private ClassPopWindow gradePopWindow;
    private SchedulePopWindow schedulPopWindow;
    private DatePopWindow datePopWindow;
    private MyBaseRecyclerAdapter<CourseExceptionStudentBean.ListVobean> resultAdapter;
    /**
     * Slot list. updateAdapter clears and refills this same object, which is also the one handed
     * to SchedulePopWindow, so picker positions index it directly.
     */
    private ArrayList<CourseExceptionBean.ReturnValuebean> classDatas;
    /**
     * Backing list of resultAdapter, so it is only cleared or appended in place, never reassigned.
     */
    private List<CourseExceptionStudentBean.ListVobean> mResultDatas;
    /**
     * Zero-based page index of the last student page requested.
     */
    private int pageNum;

    /**
     * Classes from the saved user info; the first one is the default and all of them feed the
     * class picker.
     */
    private List<TeacherSclassVo> mGradeDatas;
    private boolean offenseIsLoading;
    private int classCheckedPostion;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_day;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The lists must exist before initRecycler, because the adapter keeps a reference to
        // mResultDatas.
        classDatas = new ArrayList<>();
        mResultDatas = new ArrayList<>();
        mGradeDatas = new ArrayList<>();
        UserInfoReturnValue infoReturnValue = SharePareUtil.INSTANCE.getUserInfo(context);
        schoolId = infoReturnValue.getSchoolId();
        mGradeDatas.addAll(infoReturnValue.getTeacherSclassVos());
        // A classId from the intent takes precedence; otherwise the first teacher class is used,
        // and with no classes classId stays null.
        classId = context.getIntent().getStringExtra("classId");
        if (!TextUtils.isEmpty(classId)) {
            textClass.setText(context.getIntent().getStringExtra("className"));
        } else {
            if (mGradeDatas.size() > 0) {
                // The first class is read, not removed, so it stays in mGradeDatas and in the
                // class picker.
                TeacherSclassVo remove = mGradeDatas.get(0);
                classId = String.valueOf(remove.getClassId());
                textClass.setText(remove.getClassName());
            }
        }
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
        textDate.setText(singleTimeStr);
        // initRecycler must run before loadData, because the response path calls resultAdapter and
        // pullLoadMoreRecyclerView.
        initRecycler();
        loadData();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {
    }

    private void initRecycler() {
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // The spinner shows until a loadOffenseVo callback calls setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setRefreshing(true);
        recyclerViewResult = pullLoadMoreRecyclerView.getRecyclerView();
        recyclerViewResult.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        resultAdapter = new MyBaseRecyclerAdapter<CourseExceptionStudentBean.ListVobean>(R.layout.item_class_day, mResultDatas) {
            @Override
            protected void convert(BaseViewHolder helper, CourseExceptionStudentBean.ListVobean item) {
                helper.setText(R.id.textName, item.getStudentName());
                try {
                    // Reformats the offense time from SIMPLE_DATE_SS_FORMAT text to hour and
                    // minute; on a parse failure the trace is printed and that view's text is not
                    // set.
                    String format = DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(DateFormatUtil.SIMPLE_DATE_SS_FORMAT.parse(item.getOffenseTimeStr()));
                    helper.setText(2131299648, format);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.textTerase, item.getSubTypeName());
                helper.setText(2131299196, item.getTimeSetName() );
                helper.setText(R.id.text_teacher, item.getClassHeadTeacher() );

                // Glide shows the placeholder until the student picture loads and caches both
                // source and resized images on disk.
                RequestOptions options =  new RequestOptions().fitCenter().placeholder(R.drawable.lapprove).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context.getApplicationContext()).load(item.getStudentPic()).apply(options).into((ImageView) helper.getView(R.id.headImg));
            }
        };
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // One-pixel-style divider in a fixed light grey between rows.
        itemDecoration.setDrawable(new ColorDrawable(0xffededed));
        recyclerViewResult.addItemDecoration(itemDecoration);
        recyclerViewResult.setAdapter(resultAdapter);
    }

    /**
     * 班级日报显示的数据
     */
    private void loadOffenseVo() {
        // A negative index is clamped to 0 and the shown rows are cleared, so the request never
        // carries a negative pageNum.
        if (pageNum < 0) {
            pageNum = 0;
            mResultDatas.clear();
        }
        String url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/getOffenseVoByToday";
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("schoolId", schoolId);
        paramMaps.put("classId", classId);
        paramMaps.put("singleTimeStr", singleTimeStr);
        if (timeSetId != null && !timeSetId.equals("-1")){//timeSet的值
            paramMaps.put("timeSetId", timeSetId);
        }
        paramMaps.put("pageNum", pageNum + "");
        // The callback holds the fragment weakly; each handler does nothing to the UI once the
        // fragment has been collected.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, ClassDayFragment>(new WeakReference<>(this)) {
            @Override
            public void onError(WeakReference<ClassDayFragment> weakReference, Request request, Exception e) {
                ClassDayFragment fragment = null;
                if (weakReference != null) {
                    fragment = weakReference.get();
                }
                if (fragment != null) {
                    fragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again: a failed request for page 2 sets pageNum back to 1, and the
                    // next load-more requests 2.
                    fragment.pageNum--;
                }
                super.onError(weakReference, request, e);
            }

            @Override
            public void onResponse(WeakReference<ClassDayFragment> weakReference, String response) {
                ClassDayFragment fragment = null;
                if (weakReference != null) {
                    fragment = weakReference.get();
                }
                if (fragment != null) {
                    fragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    CourseExceptionStudentBean exceptionBean = new Gson().fromJson(response, CourseExceptionStudentBean.class);
                    // A null parse result uses up no page, so pageNum is stepped back the same way
                    // as on an error.
                    if (exceptionBean != null) {
                        fragment.updateResultAdapter(exceptionBean.getReturnValue());
                    } else {
                        fragment.pageNum--;
                    }
                }
            }
        }, paramMaps);
    }

    /**
     * Appends one page of students to the list; how an empty or missing page is handled is noted
     * below.
     */
    private void updateResultAdapter(CourseExceptionStudentBean.ReturnValuebean returnValue) {
        if (returnValue != null) {
            List<CourseExceptionStudentBean.ListVobean> listVobeans = returnValue.getListVo();
            if (listVobeans != null && listVobeans.size() > 0) {
                mResultDatas.addAll(listVobeans);
                resultAdapter.notifyDataSetChanged();
                if (mResultDatas.size() > 0) {
                    textEmpty.setVisibility(View.GONE);
                } else {
                    textEmpty.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
        // A missing or empty list uses up no page. Stepping pageNum back lets the next load-more
        // ask for the same page. Rows already shown stay, and textEmpty is shown only when there
        // are no rows.
        if (mResultDatas.isEmpty()) {
            textEmpty.setVisibility(View.VISIBLE);
        }
        pageNum--;
    }

    /**
     * 获取不同课时的数据
     */
    private void loadData() {
        // Fetches per-slot counts for the current class and day; this request has no paging.
        String url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/getEachCourseExceptionCountByDay";
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("schoolId", schoolId);
        paramMaps.put("classId", classId);
        paramMaps.put("singleTimeStr", singleTimeStr);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, ClassDayFragment>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<ClassDayFragment> client, String response) {
                ClassDayFragment fragment = null;
                if (client != null) {
                    fragment = client.get();
                }
                try {
                    if (fragment != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        // Only a status equal to the SUCCE ordinal is applied; any other status
                        // leaves the previous slots, header and student rows as they were.
                        if (status == Constant.ResponseStatus.SUCCE.ordinal()) {
                            CourseExceptionBean exceptionBean = new Gson().fromJson(response, CourseExceptionBean.class);
                            fragment.updateAdapter(exceptionBean);
                        }
                    }
                } catch (JSONException e) {
                    // Thrown when the body is not a JSON object or has no integer "status"; it is
                    // only printed.
                    e.printStackTrace();
                }
            }
        }, paramMaps);
    }

    /**
     * This replaces the slot list with the server result, and a null list empties it. When slots
     * exist, the first one becomes the selected timeSetId, otherwise it is cleared; the student
     * list is reloaded either way.
     */
    private void updateAdapter(CourseExceptionBean exceptionBean) {
        classDatas.clear();
        List<CourseExceptionBean.ReturnValuebean> returnValue = exceptionBean.getReturnValue();
        if (returnValue != null) {
            classDatas.addAll(returnValue);
        }
        // The message is sent even with no slots. obj is then empty and arg1 stays 0, and the
        // header is built from those defaults.
        Message obtain = Message.obtain();

        if (classDatas.size() > 0) {
            CourseExceptionBean.ReturnValuebean valuebean = classDatas.get(0);
            timeSetId = String.valueOf(valuebean.getId());
            obtain.arg1 = valuebean.getTotalTimes();
            obtain.obj = valuebean.getTimeSetName();
        } else {
            timeSetId = null;
            obtain.obj = "";
        }
        // onRefresh runs first, so the student request already carries the new timeSetId; the
        // header text follows when the handler processes the message.
        onRefresh();
        handler.sendMessage(obtain);
    }

    /**
     * Created with no Looper argument, so it runs on the thread that built the fragment; its only
     * messages come from updateAdapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // For a slot named A with 12 as its total, this shows "A(12人 )"; with no slots it
            // shows "(0人 )".
            textSchedul.setText(msg.obj + "(" + msg.arg1 + "人 )");
            super.handleMessage(msg);
        }
    };

    @Override
    public void onRefresh() {
        // Rows are cleared and the adapter notified before the request, so stale rows vanish at
        // once. Pull-to-refresh, updateAdapter and the slot picker all go through here.
        mResultDatas.clear();
        pageNum = 0;
        resultAdapter.notifyDataSetChanged();
        loadOffenseVo();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; the failure paths step it back.
        pageNum++;
        loadOffenseVo();
    }

    @OnClick({R.id.textDate, R.id.textClass, R.id.textSchedul})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textDate:
                // Each popup is built once, on first click, and reused afterwards.
                if (datePopWindow == null) {
                    Rect position = new Rect();
                    textDate.getGlobalVisibleRect(position);
                    // Room below the anchor: screen height minus the view's bottom, e.g. 1920 −
                    // 300 = 1620 pixels.
                    int spaceY = textDate.getResources().getDisplayMetrics().heightPixels - position.bottom;
                    datePopWindow = new DatePopWindow(context, spaceY, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date()), new DatePopWindow.ConfimListener() {
                        @Override
                        public void confim(String dateRange) {
                            // Keeps only the text before the first space of the picked value, i.e.
                            // the day part.
                            singleTimeStr = dateRange.substring(0, dateRange.indexOf(" ")).trim();
                            textDate.setText(singleTimeStr);
                            loadData();
                            // loadData makes the first slot the selected one, so the slot picker's
                            // mark is reset to position 0 to match.
                            if(schedulPopWindow!=null)
                            schedulPopWindow.setCheckPosition(0);
                            datePopWindow.dismiss();
                        }
                    });
                    // Day-only picking, with wheels that do not wrap around.
                    datePopWindow.showSpecificTime(false);
                    datePopWindow.setIsLoop(false);
                }
                datePopWindow.showAsDropDown(textDate);
                break;
            case R.id.textClass:
                // With one class or none there is nothing to switch to, so only a toast is shown.
                if (mGradeDatas.size() <= 1) {
                    ToastUtil.INSTANCE.showShort(context.getApplicationContext(), "没有可选择的班级");
                    return;
                }
                if (gradePopWindow == null) {
                    Rect gradeP = new Rect();
                    textClass.getGlobalVisibleRect(gradeP);
                    int gradeSpace = textClass.getResources().getDisplayMetrics().heightPixels - gradeP.bottom;
                    gradePopWindow = new ClassPopWindow(context, gradeSpace, mGradeDatas,
                            new ClassPopWindow.ConfimListener() {
                                @Override
                                public void confim(int postion) {
                                    TeacherSclassVo data = mGradeDatas.get(postion);
                                    classId = String.valueOf(data .getClassId());
                                    textClass.setText(data.getClassName());
                                    // Refetching slots for the new class also reloads students
                                    // through updateAdapter.
                                    loadData();
                                    if(schedulPopWindow!=null)
                                    schedulPopWindow.setCheckPosition(0);
                                    gradePopWindow.dismiss();
                                }
                            });
                }
                gradePopWindow.showAsDropDown(textClass);
                break;

            case R.id.textSchedul:
                if (schedulPopWindow == null) {
                    Rect schedul = new Rect();
                    textSchedul.getGlobalVisibleRect(schedul);//可视区域
                    int schedulspace = (textSchedul).getResources().getDisplayMetrics().heightPixels - schedul.bottom;
                    schedulPopWindow = new SchedulePopWindow(context, schedulspace, classDatas,
                            new SchedulePopWindow.ConfimListener() {
                                @Override
                                public void confim(int postion) {
                                    // postion indexes classDatas, the same list object the picker
                                    // was built with.
                                    CourseExceptionBean.ReturnValuebean data = classDatas.get(postion);
                                    timeSetId = String.valueOf(data.getId());
                                    // A slot change keeps the slot list, so only the students are
                                    // reloaded and the header is set here directly.
                                    onRefresh();
                                    textSchedul.setText(data.getTimeSetName() + "(" + data.getTotalTimes() + "人)");
                                    schedulPopWindow.dismiss();
                                }
                            });
                }
                schedulPopWindow.showAsDropDown(textSchedul);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The popups are closed so no window stays attached after the fragment is destroyed.
        if (datePopWindow!=null && datePopWindow.isShowing()){
            datePopWindow.dismiss();
            datePopWindow.onDestory();
            datePopWindow = null;
        }
        if (gradePopWindow != null) {
            gradePopWindow.dismiss();
        }
        if (schedulPopWindow != null) {
            schedulPopWindow.dismiss();
        }
        // Drops pending header messages so handleMessage never sets text on a destroyed fragment.
        if (handler!=null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
