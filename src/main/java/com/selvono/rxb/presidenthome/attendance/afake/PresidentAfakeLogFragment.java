/*
 * Shows a paged list of student leave records for one school, filtered by a day, a grade, a class
 * and an optional student name typed into a search box. initData loads the grades. setGradeData
 * then adds an all-grades entry and loads that grade's classes. dealClass adds an all-classes
 * entry and calls onRefresh, which resets pageNum and fetches the first page. The grade, class and
 * date pickers are popups that change gradeId, classId or singleTimeStr and then reload. listData
 * is shared with the adapter, so appending to it and notifying redraws the list.
 */
package com.selvono.rxb.presidenthome.attendance.afake;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.MyApplication;
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.attendance.activity.NewAfakeDetail;
import com.selvono.rxb.home.attendance.bean.ApproveBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.presidenthome.attendance.ClassModel;
import com.selvono.rxb.presidenthome.attendance.MasterLeavelistModel;
import com.selvono.rxb.presidenthome.beans.GradeBean;
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean;
import com.selvono.rxb.presidenthome.view.DatePopWindow;
import com.selvono.rxb.presidenthome.view.OnlyClassPopWindow;
import com.selvono.rxb.presidenthome.view.OnlyGradePopWindow;
import com.selvono.rxb.home.appointment.ApproveStatus;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.SoftKeyUtils;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the pull-to-refresh and load-more listener. Its presenter is injected through Dagger
 * in mPresenterCreate.
 */
public class PresidentAfakeLogFragment extends BaseMVPFragment<IViewInterface.PresidentAfakeLogFragmentIView, PresidentAfakeLogPresenter> implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    private String tag = PresidentAfakeLogFragment.class.getSimpleName();
    /**
     * This is the backing list handed to the adapter in intRecycler. It is cleared and refilled in
     * place rather than replaced, so the adapter keeps seeing the same list object.
     */
    private List<ApproveBean.ReturnValuebean.ListVobean> listData;
    /**
     * Holds the day sent as the date filter. It starts as today in SIMPLE_DAY_FORMAT and is
     * replaced by the day part of the date picker's result.
     */
    private String singleTimeStr;
    private String selectDate;
    private BaseQuickAdapter<ApproveBean.ReturnValuebean.ListVobean, BaseViewHolder> mRecyclerViewAdapter;
    private DatePopWindow datePopWindow;

    /**
     * Zero-based page index sent with each leave request. onRefresh sets it to 0 and onLoadMore
     * increments it, while failed or empty loads decrement it.
     */
    private int pageNum;
    private String schoolId;
    private OnlyGradePopWindow gradePopWindow;
    private List<GradeReturnValuebean> mGradeDatas;
    /**
     * Selected grade id sent with each leave request. The all-grades entry added in setGradeData
     * carries "0".
     */
    private String gradeId;
    private OnlyClassPopWindow classPopWindow;
    private List<ClassModel.ReturnValuebean> classData;
    /**
     * Selected class id sent with each leave request. It is set from the chosen classData entry,
     * starting with the entry that dealClass puts first.
     */
    private String classId;
    /**
     * Message codes that tell MHandler which filter label to set.
     */
    private static final int UPDATE_CLASS = 0x20000009;
    private static final int UPDATE_GRADE = 0x20000010;
    private MHandler handler = new MHandler(this);
    /**
     * Snapshot of listData, taken just before a name search clears it.
     */
    private List<ApproveBean.ReturnValuebean.ListVobean> TimplistData;

    /**
     * Each picker tab first hides the search box. The popups are built on first tap and reused, so
     * they keep the same mGradeDatas and classData objects that setGradeData and dealClass later
     * refill.
     */
    @OnClick({R.id.img_back, R.id.linearSearch, R.id.textCancle, R.id.textTime, R.id.textClass, R.id.textGrade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                context.finish();
                break;
            case R.id.linearSearch:
                if (editSearch.getVisibility() == View.GONE) {
                    showSoftInputFromWindow(context, editSearch);
                }
                break;
            case R.id.textClass:
                if (editSearch.getVisibility() == View.VISIBLE) {
                    editSearch.setVisibility(View.GONE);
                }
                // Size one means only the all-classes entry from dealClass is present, and zero
                // means no classes loaded. In both cases a toast reports that there is nothing to
                // choose.
                if (classData.size() <= 1) {
                    ToastUtil.INSTANCE.showShort(context.getApplicationContext(), "没有可选择的班级");
                    return;
                }

                if (classPopWindow == null) {
                    Rect rect = new Rect();
                    //得到textClass 全局显示的Rect
                    textClass.getGlobalVisibleRect(rect);
                    int windowHeight = textClass.getResources().getDisplayMetrics().heightPixels;
                    // The popup fills the space from the tab's bottom edge to the bottom of the
                    // screen. For example, a 1920 px display with the tab ending at 400 px gives a
                    // 1520 px popup.
                    int popHeight = windowHeight - rect.bottom;
                    classPopWindow = new OnlyClassPopWindow(context, popHeight, classData, new OnlyClassPopWindow.ConfimListener() {
                        @Override
                        public void confim(int position) {
                            // Choosing a class changes only the class filter and reloads from page
                            // 0.
                            classId = String.valueOf(classData.get(position).getClassId());
                            textClass.setText(classData.get(position).getClassName());
                            onRefresh();
                            classPopWindow.dismiss();
                        }
                    });
                }

                classPopWindow.showAsDropDown(textClass);
                break;
            case R.id.textGrade:
                if (editSearch.getVisibility() == View.VISIBLE) {
                    editSearch.setVisibility(View.GONE);
                }
                if (mGradeDatas.size() <= 1) {
                    ToastUtil.INSTANCE.showShort(context.getApplicationContext(), "没有可选择的年级");
                    return;
                }

                if (gradePopWindow == null) {
                    Rect rect = new Rect();
                    //得到textGrade 全局显示的Rect
                    textGrade.getGlobalVisibleRect(rect);
                    int windowHeight = textGrade.getResources().getDisplayMetrics().heightPixels;
                    int popHeight = windowHeight - rect.bottom;
                    gradePopWindow = new OnlyGradePopWindow(context, popHeight, mGradeDatas, new OnlyGradePopWindow.ConfimListener() {
                        @Override
                        public void confim(int position) {
                            // Choosing a grade does not reload the list directly. loadClassData
                            // fetches that grade's classes, then dealClass resets classId to the
                            // all-classes entry and refreshes.
                            gradeId = mGradeDatas.get(position).getGradeId();
                            textGrade.setText(mGradeDatas.get(position).getGradeName());
                            loadClassData(gradeId);
                            gradePopWindow.dismiss();
                        }
                    });
                }

                gradePopWindow.showAsDropDown(textGrade);
                break;
            case R.id.textTime:
                if (editSearch.getVisibility() == View.VISIBLE) {
                    editSearch.setVisibility(View.GONE);
                }
                if (datePopWindow == null) {
                    Rect rect = new Rect();
                    //得到textTime 全局显示的Rect
                    textTime.getGlobalVisibleRect(rect);
                    int windowHeight = textTime.getResources().getDisplayMetrics().heightPixels;
                    int popHeight = windowHeight - rect.bottom;
                    datePopWindow = new DatePopWindow(context, popHeight, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date()), new DatePopWindow.ConfimListener() {
                        @Override
                        public void confim(String scoreRang) {
                            // Keeps only the text before the first space, dropping the time part.
                            // A result with no space makes indexOf return -1, and substring then
                            // throws.
                            selectDate = scoreRang.substring(0, scoreRang.indexOf(" ")).trim();
                            textTime.setText(selectDate);
                            singleTimeStr = selectDate;
                            onRefresh();

                        }
                    });
                    // Configured once, when the popup is first built; later taps reuse these
                    // settings.
                    datePopWindow.showSpecificTime(false);
                    datePopWindow.setIsLoop(false);
                }
                datePopWindow.showAsDropDown(textTime);
                break;
            case R.id.textCancle:
                editSearch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Makes the search box visible and focusable before asking the input method for the keyboard.
     * showSoftInput acts on a focused view, so the focus calls must come first.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setVisibility(View.VISIBLE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @BindView(R.id.textClass)
    TextView textClass;
    @BindView(R.id.textGrade)
    TextView textGrade;

    @BindView(R.id.pullLoadMoreRecyclerView)
    RecyclerView pullLoadMoreRecyclerView;

    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.textEmpty)
    TextView textEmpty;
    /**
     * Set by the Dagger injector inside mPresenterCreate.
     */
    @Inject
    PresidentAfakeLogPresenter mPresenter;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.textId)
    TextView textId;

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_afake_log;
    }

    @Override
    protected int getStateLayoutID() {
        return R.id.state_layout;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected PresidentAfakeLogPresenter mPresenterCreate() {
        // Builds the component from the application's app component and injects this fragment, so
        // mPresenter is filled before it is returned. context must be an activity whose
        // application is a MyApplication.
        DaggerDaggerCompcoent.builder().appCompcoent(((MyApplication) context.getApplication()).getAppCompcoent()).build().inject(this);
        return mPresenter;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // listData must exist before intRecycler hands it to the adapter. The filter lists must
        // exist before any tab can be tapped.
        textId.setText("请假记录");
        listData = new ArrayList<>();
        schoolId = SharePareUtil.INSTANCE.getUserInfo(context).getSchoolId();
        mGradeDatas = new ArrayList<>();
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
        textTime.setText(singleTimeStr);
        classData = new ArrayList<>();
        TimplistData = new ArrayList<>();
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Acts only on the keyboard's search action, and a blank name is consumed without
                // a request. Otherwise the current rows are copied to TimplistData and cleared, so
                // the name-filtered page from loadLeaveData replaces them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = editSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        return true;
                    }
                    SoftKeyUtils.hideSoftKeyboard(context, textView);
                    TimplistData.clear();
                    TimplistData.addAll(listData);
                    listData.clear();
                    loadLeaveData(s);
                    return true;
                }
                // Other editor actions fall through to default handling.
                return false;
            }
        });
        intRecycler();
        // Starts the chain grade, then class, then leave list; each step is triggered by the
        // previous response.
        loadGrade();

    }

    private void loadGrade() {
        // The callback reaches the fragment only through a WeakReference and does nothing once it
        // has been collected.
        GradeBean.Companion.loadData(schoolId, new OkHttpClientManager.ResultCallback<String, PresidentAfakeLogFragment>(new WeakReference<PresidentAfakeLogFragment>(this)) {

            @Override
            public void onResponse(WeakReference<PresidentAfakeLogFragment> wPresidentAfakeLogFragment, String response) {
                PresidentAfakeLogFragment presAfakeLog = null;
                if (wPresidentAfakeLogFragment != null && wPresidentAfakeLogFragment.get() != null) {
                    presAfakeLog = wPresidentAfakeLogFragment.get();
                }
                if (presAfakeLog != null) {

                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response);
                        if (obj.has("status")) {
                            // The response is parsed with Gson only when status equals the SUCCE
                            // ordinal. Other statuses, or JSON without a status, leave the grade
                            // list untouched, and malformed JSON is only printed.
                            if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                                GradeBean gradeModel = new Gson().fromJson(response, GradeBean.class);
                                List<GradeReturnValuebean> returnValue = gradeModel.getReturnValue();
                                presAfakeLog.setGradeData(returnValue);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadClassData(String gradeId) {
        ClassModel.loadData(gradeId, new OkHttpClientManager.ResultCallback<String, PresidentAfakeLogFragment>(new WeakReference<>(this)) {

            @Override
            public void onResponse(WeakReference<PresidentAfakeLogFragment> wafakeLogActivity, String response) {
                super.onResponse(wafakeLogActivity, response);
                PresidentAfakeLogFragment presAfakeLog = null;
                if (wafakeLogActivity != null && wafakeLogActivity.get() != null) {
                    presAfakeLog = wafakeLogActivity.get();
                }
                if (presAfakeLog != null) {

                    // The response is parsed with Gson before any status check. classData is
                    // cleared first, so a failed load leaves no classes and the class tab then
                    // shows its nothing-to-choose toast.
                    ClassModel classModel = new Gson().fromJson(response, ClassModel.class);
                    presAfakeLog.classData.clear();
                    if (classModel.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        presAfakeLog.dealClass(classModel.getReturnValue());

                    }
                }
            }
        });
    }

    /**
     * Inserts an all-classes entry at the front of the server list, copies the list into
     * classData, selects that entry and refreshes the leave list. The label is set through the
     * handler. A null list leaves classData empty and triggers no refresh.
     */
    private void dealClass(List<ClassModel.ReturnValuebean> returnValue) {
        classData.clear();
        if (returnValue != null) {
            ClassModel.ReturnValuebean returnValuebean = new ClassModel.ReturnValuebean("", "全部班级");
            returnValue.add(0, returnValuebean);
            classData.addAll(returnValue);
            // This is always true after the insert, so the all-classes entry is always the one
            // selected.
            if (classData.size() > 0) {
                ClassModel.ReturnValuebean allClassBean = classData.get(0);
                classId = String.valueOf(allClassBean.getClassId());
                onRefresh();
                Message message = Message.obtain();
                message.what = UPDATE_CLASS;
                Bundle data = new Bundle();
                data.putString("class", allClassBean.getClassName());
                message.setData(data);
                handler.sendMessage(message);
            }
        }
    }


    /**
     * Requests one page for the current day, school, grade, class and optional name, and
     * setRecyleData appends the result. On a transport error, or a body Gson turns into null,
     * pageNum is stepped back.
     */
    private void loadLeaveData(final String studentName) {
        // A negative page number restarts at page 0 with an empty list. For example, if page 0
        // came back empty, pageNum drops to -1, and a following name search resets it to 0.
        if (pageNum < 0) {
            pageNum = 0;
            listData.clear();
        }

        MasterLeavelistModel.loadData(singleTimeStr, schoolId, gradeId, classId, studentName, String.valueOf(pageNum), new OkHttpClientManager.ResultCallback<String, PresidentAfakeLogFragment>(new WeakReference<>(this)) {
            @Override
            public void onError(WeakReference<PresidentAfakeLogFragment> wafakeLogActivity, Request request, Exception e) {
                PresidentAfakeLogFragment presAfakeLog = null;
                if (wafakeLogActivity != null && wafakeLogActivity.get() != null) {
                    presAfakeLog = wafakeLogActivity.get();
                }
                if (presAfakeLog != null) {
                    // Steps back so that the next load-more asks for the failed page again.
                    presAfakeLog.pageNum--;
                }

                super.onError(wafakeLogActivity, request, e);
            }

            @Override
            public void onResponse(WeakReference<PresidentAfakeLogFragment> wafakeLogActivity, String response) {
                super.onResponse(wafakeLogActivity, response);
                PresidentAfakeLogFragment presAfakeLog = null;
                if (wafakeLogActivity != null && wafakeLogActivity.get() != null) {
                    presAfakeLog = wafakeLogActivity.get();
                }
                if (presAfakeLog != null) {
                    // Gson returns null for an empty body, and that case also steps the page back.
                    ApproveBean leaveBean = new Gson().fromJson(response, ApproveBean.class);
                    if (leaveBean != null) {
                        presAfakeLog.setRecyleData(leaveBean.getReturnValue());
                    } else {
                        presAfakeLog.pageNum--;
                    }
                }
            }
        });
    }

    /**
     * Unfiltered load used by refresh and load-more, passing null as the student name.
     */
    private void loadLeaveData() {
        loadLeaveData(null);
    }

    /**
     * Appends a page and updates the empty label. An empty page steps pageNum back, so the next
     * load-more asks for that page again. For example, after pages 0 and 1, an empty page 2 leaves
     * pageNum at 1, and the next onLoadMore requests 2. With no return value or no list, the page
     * is also stepped back. The adapter and state layout then switch to empty or content,
     * depending on whether earlier pages had rows.
     */
    private void setRecyleData(ApproveBean.ReturnValuebean returnValue) {
        if (returnValue != null) {
            List<ApproveBean.ReturnValuebean.ListVobean> listVobeans = returnValue.getListVo();
            if (listVobeans != null) {
                listData.addAll(listVobeans);
                if (listVobeans.size() == 0) {
                    pageNum--;
                }

                mRecyclerViewAdapter.notifyDataSetChanged();
                if (listData.size() == 0) {
                    textEmpty.setVisibility(View.VISIBLE);
                    // With no rows at all, the adapter is told there is nothing more to load.
                    mRecyclerViewAdapter.loadMoreEnd();
                } else {
                    textEmpty.setVisibility(View.GONE);
                }
                return;
            }
        }

        if (listData.size() == 0) {
            mRecyclerViewAdapter.loadMoreEnd();
            showEmptyView(null);
            textEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerViewAdapter.loadMoreComplete();
            showContentView("");
            textEmpty.setVisibility(View.GONE);
        }
        pageNum--;
    }

    /**
     * Inserts an all-grades entry with id "0", makes it current and loads its classes, which in
     * turn triggers the first leave load. A null list leaves mGradeDatas empty, so nothing further
     * loads.
     */
    private void setGradeData(List<GradeReturnValuebean> returnValue) {
        mGradeDatas.clear();
        if (returnValue != null) {
            GradeReturnValuebean allGradeVluebean = new GradeReturnValuebean();
            allGradeVluebean.setGradeId("0");
            allGradeVluebean.setGradeName("全部年级");
            // The entry goes into the server list itself before the copy, so that list must be
            // mutable.
            returnValue.add(0, allGradeVluebean);
            mGradeDatas.addAll(returnValue);
            if (mGradeDatas.size() > 0) {
                GradeReturnValuebean gradeReturnValuebean = mGradeDatas.get(0);
                gradeId = gradeReturnValuebean.getGradeId();
                loadClassData(gradeReturnValuebean.getGradeId());
                Message message = Message.obtain();
                message.what = UPDATE_GRADE;
                Bundle data = new Bundle();
                data.putString("grade", gradeReturnValuebean.getGradeName());
                message.setData(data);
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Sets up the list; the second layout manager replaces the first. Each row shows the name,
     * start time, class, course type or leave days, avatar and approval status.
     */
    private void intRecycler() {
        this.pullLoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pullLoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        pullLoadMoreRecyclerView.setFitsSystemWindows(true);
        pullLoadMoreRecyclerView.setHasFixedSize(false);
        mRecyclerViewAdapter = new BaseQuickAdapter<ApproveBean.ReturnValuebean.ListVobean, BaseViewHolder>(R.layout.item_afake, listData) {
            @Override
            protected void convert(BaseViewHolder holder, ApproveBean.ReturnValuebean.ListVobean item) {
                holder.setText(R.id.textName, item.getStudentName());
                holder.setText(R.id.textTime, item.getBeginTime());
                holder.setText(R.id.textClass, item.getClassName());
                String courseTypeName = item.getCourseTypeName();
                // Without a course type, the row shows the leave day count followed by the day
                // unit; for example, 2 gives "2天".
                holder.setText(R.id.textSchuled, TextUtils.isEmpty(courseTypeName) ? item.getLeaveDay() + "天" : courseTypeName);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.nim_avatar_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // Avatars load through the application context, with full disk caching and a
                // default placeholder shown while loading.
                Glide.with(PresidentAfakeLogFragment.this.context.getApplicationContext()).load(item.getHeadImageUrl()).apply(options).into((ImageView) holder.getView(R.id.image_pic));
                holder.setVisible(R.id.textApproval, true);
                holder.setText(R.id.textApproval, ApproveStatus.getEumnDayType(item.getEndStatus()));
            }
        };
        mRecyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped record, passing its id. The position
                // indexes listData directly.
                Router.newIntent(context)
                        .putInt("schoolLeaveId", listData.get(position).getId())
                        .to(NewAfakeDetail.class)
                        .launch();
            }
        });

        pullLoadMoreRecyclerView.addItemDecoration(new RecycleViewDivider(context.getApplicationContext(), LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.getApplicationContext(), 1), ContextCompat.getColor(context.getApplicationContext(), R.color.cutting_line)));
        pullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
    }


    /**
     * Clears and redraws before resetting to page 0, so stale rows vanish while the first page
     * loads. It runs after every filter change.
     */
    @Override
    public void onRefresh() {
        listData.clear();
        mRecyclerViewAdapter.notifyDataSetChanged();
        pageNum = 0;
        loadLeaveData();
    }

    /**
     * Moves to the next page. A failed or empty load undoes this increment.
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        loadLeaveData();
    }

    /**
     * Removes pending label messages so that handleMessage does not touch views after destruction.
     * The date popup is dismissed and released only if it is still showing.
     */
    @Override
    public void onDestroy() {
        if (datePopWindow != null && datePopWindow.isShowing()) {
            datePopWindow.dismiss();
            datePopWindow.onDestory();
            datePopWindow = null;
        }
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sets the default grade and class labels from message data on the handler's looper. It keeps
     * the fragment in logActivity, read from the weak reference at construction.
     */
    static class MHandler extends Handler {
        PresidentAfakeLogFragment logActivity;
        WeakReference<PresidentAfakeLogFragment> weakDayFragment;

        MHandler(PresidentAfakeLogFragment dayFragment) {
            weakDayFragment = new WeakReference<>(dayFragment);
            logActivity = weakDayFragment.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Any other code falls through to the base Handler.
            switch (msg.what) {
                case UPDATE_CLASS: {
                    Bundle data = msg.getData();
                    logActivity.textClass.setText(data.getString("class"));
                }
                break;
                case UPDATE_GRADE: {
                    Bundle data = msg.getData();
                    logActivity.textGrade.setText(data.getString("grade"));
                }
                break;

            }

            super.handleMessage(msg);
        }
    }
}
