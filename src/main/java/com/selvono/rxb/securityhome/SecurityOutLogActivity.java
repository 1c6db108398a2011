/*
 * Lists attendance records from the guard-attendance endpoint for one class on one day, in an
 * expandable list whose groups carry a student's name and picture and whose top group is pinned as
 * a header. Loading is a chain: initData calls loadGrade, whose result picks the first grade and
 * calls loadClassData, whose result picks the first class and calls loadData, which fills the list
 * through updateAdapter. The grade, class and date pickers restart that chain from their own step.
 * The chosen ids and day are kept in fields that loadData reads when it runs. Network callbacks
 * reach the activity through weak references, while the labels for the automatic selection are set
 * through MHandler messages.
 */
package com.selvono.rxb.securityhome;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.selvono.rxb.presidenthome.attendance.ClassModel;
import com.selvono.rxb.presidenthome.beans.GradeBean;
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean;
import com.selvono.rxb.presidenthome.view.DatePopWindow;
import com.selvono.rxb.presidenthome.view.OnlyClassPopWindow;
import com.selvono.rxb.presidenthome.view.OnlyGradePopWindow;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.PinnedHeaderExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself listens for group clicks, child clicks and pinned-header updates of the
 * expandable list.
 */
public class SecurityOutLogActivity extends XActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener {


    @BindView(R.id.textId)
    TextView textId;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.textGrade)
    TextView textGrade;
    @BindView(R.id.textClass)
    TextView textClass;
    @BindView(R.id.textEmpty)
    TextView textEmpty;
    @BindView(R.id.mExpandableListView)
    PinnedHeaderExpandableListView mExpandableListView;


    /**
     * Backing list for the adapter; updateAdapter clears and refills it, and it is never replaced.
     */
    private ArrayList<OutLogBean.ListVobean> OutList;
    private String schoolId;
    /**
     * Selected class id sent by loadData; it is null between a grade change and the arrival of
     * that grade's classes.
     */
    private String classId;
    private String gradeId;
    /**
     * Day sent as singleTimeStr, holding the day part only; it starts as today and changes when a
     * date is picked.
     */
    private String singleTimeStr;
    private String timeSetId;

    private DatePopWindow datePopWindow;
    /**
     * Classes of the current grade. The class popup is built with this list object, which later
     * grade loads clear and refill rather than replace.
     */
    private List<ClassModel.ReturnValuebean> mclassData;
    private List<GradeReturnValuebean> mGradeDatas;


    //Handler 更新年级、班级显示的消息类型
    private final static int UPDATE_GRADE = 0x20000011;
    private final static int UPDATE_CLASS = 0x20000012;


    /**
     * Created during field initialisation, so it posts to the looper of the thread that constructs
     * the activity.
     */
    private MHandler handler = new MHandler(this);

    private String tag = SecurityOutLogActivity.class.getSimpleName();
    private OutLogBaseExpandableListAdapter myAdapter;
    /**
     * Popups are built on first use and reused on later taps.
     */
    private OnlyGradePopWindow gradePopWindow;
    private OnlyClassPopWindow classPopWindow;

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @OnClick({R.id.textDate, R.id.textGrade, R.id.textClass, R.id.backView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textGrade:
                // The grade picker opens only when there are at least two grades; with one or none
                // there is nothing to change, so a toast is shown instead.
                if (mGradeDatas.size() <= 1) {
                    ToastUtil.INSTANCE.showShort(context.getApplicationContext(), "没有可选择的年级");
                    return;
                }
                if (gradePopWindow == null) {
                    Rect outRect = new Rect();
                    textGrade.getGlobalVisibleRect(outRect);
                    // Popup height is the screen height minus the bottom edge of the label's
                    // visible area, so the popup fills the space below the label; a 1920-pixel
                    // screen with the label ending at 300 gives 1620.
                    int height = textGrade.getResources().getDisplayMetrics().heightPixels - outRect.bottom;
                    gradePopWindow = new OnlyGradePopWindow(context, height, mGradeDatas, new OnlyGradePopWindow.ConfimListener() {
                        @Override
                        public void confim(int position) {
                            GradeReturnValuebean bean = mGradeDatas.get(position);
                            gradeId = bean.getGradeId();
                            textGrade.setText(bean.getGradeName());
                            // Choosing a grade reloads its classes, which in turn resets the class
                            // and reloads the records; gradeId is stored first.
                            loadClassData(gradeId);
                            gradePopWindow.dismiss();
                        }
                    });
                }
                gradePopWindow.showAsDropDown(textGrade);
                break;
            case R.id.textClass:
                // Same rule as for grades: fewer than two classes shows a message instead of a
                // picker.
                if (mclassData.size() <= 1) {
                    showMessage("没有可选择的班级");
                    return;
                }
                if (classPopWindow == null) {
                    Rect outRect = new Rect();
                    textClass.getGlobalVisibleRect(outRect);
                    int height = textClass.getResources().getDisplayMetrics().heightPixels - outRect.bottom;
                    classPopWindow = new OnlyClassPopWindow(context, height, mclassData, new OnlyClassPopWindow.ConfimListener() {
                        @Override
                        public void confim(int position) {
                            ClassModel.ReturnValuebean singleTime = mclassData.get(position);
                            classId = String.valueOf(singleTime.getClassId());
                            textClass.setText(singleTime.getClassName());
                            // A new class only needs the records reloaded; grade and day stay as
                            // they were.
                            loadData();
                            classPopWindow.dismiss();
                        }
                    });
                }
                classPopWindow.showAsDropDown(textClass);
                break;

            case R.id.textDate:
                if (datePopWindow == null) {
                    Rect outRect = new Rect();
                    textDate.getGlobalVisibleRect(outRect);
                    int height = textDate.getResources().getDisplayMetrics().heightPixels - outRect.bottom;
                    String currentTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(new Date());
                    // The selectable range runs from the fixed start string to the current moment,
                    // formatted with SIMPLE_DATE_FORMAT.
                    datePopWindow = new DatePopWindow(context, height, "2010-01-01 00:00", currentTime, new DatePopWindow.ConfimListener() {
                        @Override
                        public void confim(String scoreRang) {
                            // The picker returns a date and a time separated by a space; only the
                            // part before the first space is kept, which matches the day format
                            // used for singleTimeStr.
                            singleTimeStr = scoreRang.substring(0, scoreRang.indexOf(" ")).trim();
                            textDate.setText(singleTimeStr);
                            loadData();
                            datePopWindow.dismiss();
                        }
                    });
                    // These options are set only when the popup is created, because the same
                    // instance is reused on later taps.
                    datePopWindow.showSpecificTime(false);
                    datePopWindow.setIsLoop(false);
                }
                datePopWindow.showAsDropDown(textDate);
                break;
            case R.id.backView:
                finish();
                break;
        }
    }

    private void loadClassData(String gradeId) {
        // ClassModel.loadData performs the request for the given grade and delivers the body to
        // this callback.
        ClassModel.loadData(gradeId, new OkHttpClientManager.ResultCallback<String, SecurityOutLogActivity>(new WeakReference<SecurityOutLogActivity>(this)) {
            @Override
            public void onResponse(WeakReference<SecurityOutLogActivity> woutLogActivity, String response) {
                super.onResponse(woutLogActivity, response);
                SecurityOutLogActivity activity = woutLogActivity != null && woutLogActivity.get() != null ? woutLogActivity.get() : null;
                if (activity != null) {
                    ClassModel classModel = new Gson().fromJson(response, ClassModel.class);
                    // The previous class, label and records are cleared before the status is
                    // checked. A failed load therefore leaves an empty selection and list instead
                    // of stale data from the old grade.
                    activity.mclassData.clear();
                    activity.classId = null;
                    activity.textClass.setText("");
                    activity.updateAdapter(null);
                    // Here the status is read from the Gson-parsed model, not from a JSONObject as
                    // in the other callbacks.
                    if (classModel.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        activity.dealClass(classModel.getReturnValue());
                    }
                }
            }
        });

    }

    /**
     * Appends to the already cleared list, selects the first class, loads its records and posts
     * its name to the handler for the class label. A null or empty result leaves no class selected
     * and sends no records request.
     */
    private void dealClass(List<ClassModel.ReturnValuebean> returnValue) {
        if (returnValue != null) {
            mclassData.addAll(returnValue);
            if (mclassData.size() > 0) {
                ClassModel.ReturnValuebean singleTime = mclassData.get(0);
                classId = String.valueOf(singleTime.getClassId());
                loadData();
                Message obtain = Message.obtain();
                obtain.what = UPDATE_CLASS;
                Bundle bundle = new Bundle();
                bundle.putString("class", singleTime.getClassName());
                obtain.setData(bundle);
                handler.sendMessage(obtain);
            }
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("出校记录");
        OutList = new ArrayList<>();
        mclassData = new ArrayList<>();
        mGradeDatas = new ArrayList<>();
        // The school id is read once from stored user info and used for both the grade and the
        // record requests.
        schoolId = SharePareUtil.INSTANCE.getUserInfo(context).getSchoolId();
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
        textDate.setText(singleTimeStr);
        initExpandable();
        loadGrade();
    }

    /**
     * Starts the loading chain. Only a success status leads further; other replies and parse
     * errors leave the grades empty.
     */
    private void loadGrade() {
        GradeBean.Companion.loadData(schoolId, new OkHttpClientManager.ResultCallback<String, SecurityOutLogActivity>(new WeakReference<SecurityOutLogActivity>(this)) {
            @Override
            public void onResponse(WeakReference<SecurityOutLogActivity> woutLogActivity, String response) {
                SecurityOutLogActivity activity = woutLogActivity != null && woutLogActivity.get() != null ? woutLogActivity.get() : null;
                if (activity != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.has("status") && object.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                            GradeBean bean = new Gson().fromJson(response, GradeBean.class);
                            activity.setGradeData(bean.getReturnValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Replaces the grades, then selects the first one: it stores the id, loads that grade's
     * classes and posts its name to the handler. With no grades nothing else loads and the list
     * stays empty.
     */
    private void setGradeData(List<GradeReturnValuebean> returnValue) {
        mGradeDatas.clear();
        if (returnValue != null) {
            mGradeDatas.addAll(returnValue);
        }
        if (mGradeDatas.size() > 0) {
            GradeReturnValuebean gradeBean = mGradeDatas.get(0);
            gradeId = String.valueOf(gradeBean.getGradeId());
            loadClassData(String.valueOf(gradeBean.getGradeId()));
            Message obtain = Message.obtain();
            obtain.what = UPDATE_GRADE;
            Bundle bundle = new Bundle();
            bundle.putString("grade", gradeBean.getGradeName());
            obtain.setData(bundle);
            handler.sendMessage(obtain);

        }
    }

    private void initExpandable() {
        myAdapter = new OutLogBaseExpandableListAdapter(OutList, context, mExpandableListView);
        mExpandableListView.setAdapter(myAdapter);
        mExpandableListView.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setOnHeaderUpdateListener(this);
        mExpandableListView.setOnGroupClickListener(this);
        mExpandableListView.setOnChildClickListener(this);
    }

    /**
     * Fetches records for schoolId, classId and singleTimeStr as they stand at call time; a reply
     * for an earlier selection is applied whenever it arrives.
     */
    private void loadData() {

        String singleApiUrl = BaseConstant.MESSAGE_URL + "api/guardAttendance/findBySchoolIdOrGradeIdOrClassIdOrStudentId";
        HashMap<String, String> singleParams = new HashMap<>();
        singleParams.put("schoolId", schoolId);
        singleParams.put("classId", classId);
        singleParams.put("singleTimeStr", singleTimeStr);
        OkHttpClientManager.getAsyn(singleApiUrl, new OkHttpClientManager.ResultCallback<String, SecurityOutLogActivity>(new WeakReference<SecurityOutLogActivity>(this)) {
            @Override
            public void onResponse(WeakReference<SecurityOutLogActivity> woutLogActivity, String response) {
                SecurityOutLogActivity activity = woutLogActivity != null && woutLogActivity.get() != null ? woutLogActivity.get() : null;
                if (activity != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.has("status") && object.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                            OutLogBean bean = new Gson().fromJson(response, OutLogBean.class);
                            // Only a success status reaches the adapter; any other reply keeps the
                            // list unchanged.
                            if (bean != null) {
                                activity.updateAdapter(bean.getReturnValue().getListVo());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, singleParams);

    }


    /**
     * The only place that changes the list contents and the empty hint. A null or empty input
     * clears the list and shows textEmpty; otherwise textEmpty is hidden.
     */
    private void updateAdapter(List<OutLogBean.ListVobean> exceptionBean) {
        OutList.clear();
        if (exceptionBean != null) {
            OutList.addAll(exceptionBean);
        }
        myAdapter.setData(OutList);
        if (OutList.size() > 0) {
            textEmpty.setVisibility(View.GONE);
        } else {
            textEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getPinnedHeader() {
        // The pinned header is inflated from the group item layout and stretched to full width.
        View layout = getLayoutInflater().inflate(R.layout.item_outlog_group, null);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // Positions outside the adapter's groups, such as when the list is empty, hide the header
        // instead of binding it.
        if (firstVisibleGroupPos >= 0 && firstVisibleGroupPos < myAdapter.getGroupCount()) {
            headerView.setVisibility(View.VISIBLE);
            OutLogBean.ListVobean firstVisibleGroup = myAdapter.getGroup(firstVisibleGroupPos);
            TextView studentName = headerView.findViewById(R.id.textName);
            ImageView imageView = headerView.findViewById(R.id.image_pic);
            studentName.setText(firstVisibleGroup.getStudentName());
            // The picture is center-cropped, shows a placeholder while loading, and both the
            // source and the transformed image are cached on disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.lapprove)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getApplicationContext())
                    .load(firstVisibleGroup.getStudentPic())
                    .apply(options)
                    .into(imageView);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {
    }

    @Override
    protected void setListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_out_log;
    }

    @Override
    public boolean onGroupClick(final ExpandableListView parent, final View v, int groupPosition, final long id) {
        // Returning false leaves expand and collapse to the list's default handling.
        return false;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning false means child clicks are not consumed here.
        return false;
    }

    @Override
    protected void onDestroy() {
        // The date popup is dismissed and released only if it is showing when the activity is
        // destroyed.
        if (datePopWindow != null && datePopWindow.isShowing()) {
            datePopWindow.dismiss();
            datePopWindow.onDestory();
            datePopWindow = null;
        }
        if (handler != null) {
            // Dropping pending messages keeps queued label updates from running against a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    /**
     * Applies the grade and class names posted by setGradeData and dealClass to their labels. The
     * activity is read once from the weak reference at construction and kept in handActivity.
     */
    static class MHandler extends Handler {
        WeakReference<SecurityOutLogActivity> weakDayFragment;
        SecurityOutLogActivity handActivity;

        MHandler(SecurityOutLogActivity dayFragment) {
            weakDayFragment = new WeakReference<>(dayFragment);
            handActivity = weakDayFragment.get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_GRADE:
                    // The names travel in the message bundle under the keys grade and class.
                    handActivity.textGrade.setText(msg.getData().getString("grade"));
                    break;
                case UPDATE_CLASS:
                    handActivity.textClass.setText(msg.getData().getString("class"));
                    break;

            }
            super.handleMessage(msg);
        }
    }
}
