/*
 * Shows one student's care records. It reads a student bean from the host activity's intent, fills
 * the header, and pages care records from the server into a list, where each row shows care-type
 * tags and a picture grid that opens a full preview. Two bottom dialogs pick a situation type and
 * a follow-up kind; each pick sets the big and small id fields and calls onRefresh, which bumps
 * listGeneration, resets paging and reloads through loadData. Network callbacks hold the fragment
 * weakly and drop list results whose generation is stale. Staff and score updates reach the views
 * as MHandler messages.
 */
package com.selvono.rxb.home.evaluation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import cn.droidlover.xdroidmvp.router.Router;

import com.blankj.utilcode.util.ColorUtils;
import com.pelraro.fenjian.dialog.BottomStringListDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.BaseBean;
import com.selvono.rxb.home.beans.StudentScore;
import com.selvono.rxb.home.evaluation.activity.AddEvaluationActivity;
import com.selvono.rxb.home.evaluation.activity.ChoiceZRRActivity;
import com.selvono.rxb.home.evaluation.activity.ZeRenRenLogActivity;
import com.selvono.rxb.home.evaluation.adapter.GridImageDetailAdapter;
import com.selvono.rxb.home.evaluation.bean.ClassTeacherVo;
import com.selvono.rxb.home.evaluation.bean.ExtraCareDetailBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.new_pages.utils.LogUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.FullyGridLayoutManager;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：学生关怀详情
 */
public class EvaluationRecordFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    private String tag = EvaluationRecordFragment.class.getSimpleName();

    @BindView(R.id.tv_check_job_status)
    TextView tv_check_job_status;

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.text_score)
    TextView textScore;
    @BindView(R.id.text_publish)
    View textPublish;
    @BindView(R.id.text_class)
    TextView textClass;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_teacher)
    TextView textTeacher;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.textId)
    TextView textId;
    @BindView(R.id.btnType)
    TextView btnType;
    @BindView(R.id.btnReply)
    TextView btnReply;
    @BindView(R.id.textZeRenRen)
    TextView textZeRenRen;

    /**
     * Zero-based page index sent as "pageNum". It is raised before a load-more request and lowered
     * again when that page fails or comes back empty, so it points at the last page that yielded
     * rows.
     */
    private int pageNum;
    /**
     * Bumped on every refresh so list responses that belong to an earlier filter are dropped.
     */
    private int listGeneration;
    /**
     * Style passed to PictureSelector when a record's pictures are previewed.
     */
    private int themeId;
    String studentId;
    String gradeId;
    /**
     * Student taken from the "studentBean" extra. The ids and header texts come from it, and it is
     * forwarded unchanged to the add-record and job-status screens.
     */
    private BaseBean prioritiyBean;
    private MyBaseRecyclerAdapter honorAdapter;
    FullyGridLayoutManager manager_2_Span;

    /**
     * Backing list shared with honorAdapter. It is only cleared or appended to after initData
     * creates it, so the adapter sees every change once notifyDataSetChanged runs.
     */
    private ArrayList<ExtraCareDetailBean.ReturnValuebean.ListVobean> careDetailList;//当前列表内容项目

    /**
     * MHandler is created with the no-argument Handler constructor, so it is bound to the looper
     * of the thread that constructs the fragment.
     */
    private MHandler handler = new MHandler(this);

    //筛选reply类型
    private BottomStringListDialog typeDialog;
    /**
     * Each dialog's callback rewrites the filter fields below and then reloads from page 0.
     */
    private BottomStringListDialog replyDialog;
    //筛选内容项
    private String smallIdType = null;
    /**
     * Null in any of these four fields means no filter on that axis. The type axis uses big id "1"
     * and the reply axis uses big id "2"; the small ids pick an entry within the axis.
     */
    private String smallIdReply = null;

    //筛选内容项
    private String bigIdType = null;
    private String bigIdReply = null;
    /**
     * Request code for the responsible-person picker, matched in onActivityResult.
     */
    private static final int CHOOSE_TEACHER = 5;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_evaluation_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        textPublish.setVisibility(View.VISIBLE);
        textId.setText("关怀记录");
        // These labels are matched literally in the switch of the callback below, so a label
        // changed here must be changed there too.
        ArrayList<String> types = new ArrayList<>();
        types.add("行为");
        types.add("健康");
        types.add("心理");
        types.add("全部状况");
        ArrayList<String> replies = new ArrayList<>();
        replies.add("跟踪");
        replies.add("电访");
        replies.add("走访");
        replies.add("全部回访");
        typeDialog = new BottomStringListDialog(Objects.requireNonNull(getContext()));
        replyDialog = new BottomStringListDialog(getContext());
        // The big id is set to "1" before the switch, so every specific type is sent with it.
        // "全部状况" clears both fields to drop the type filter. For example, picking "健康" leaves
        // bigIdType "1" and smallIdType "5". The callback returns Unit.INSTANCE because the dialog
        // takes a Kotlin function.
        typeDialog.initAdapter(types, s -> {
            btnType.setText(s);
            bigIdType = "1";
            switch (s) {
                case "行为":
                    smallIdType = "4";
                    break;
                case "健康":
                    smallIdType = "5";
                    break;
                case "心理":
                    smallIdType = "6";
                    break;
                case "全部状况":
                    smallIdType = null;
                    bigIdType = null;
                    break;
            }
            onRefresh();
            return Unit.INSTANCE;
        });
        // Same pattern as the type dialog but with big id "2". "跟踪", "电访" and "走访" map to small
        // ids "1" to "3", and "全部回访" clears both reply fields.
        replyDialog.initAdapter(replies, s -> {
            btnReply.setText(s);
            bigIdReply = "2";
            switch (s) {
                case "跟踪":
                    smallIdReply = "1";
                    break;
                case "电访":
                    smallIdReply = "2";
                    break;
                case "走访":
                    smallIdReply = "3";
                    break;
                case "全部回访":
                    smallIdReply = null;
                    bigIdReply = null;
                    break;
            }
            onRefresh();
            return Unit.INSTANCE;
        });

        // context is the host activity here, since its intent is read and it is finished below.
        prioritiyBean = context.getIntent().getParcelableExtra("studentBean");
        boolean isOpenSign = context.getIntent().getBooleanExtra("isOpenSign",false);
        // The job-status entry is shown only when the host intent asks for it.
        if(isOpenSign){
            tv_check_job_status.setVisibility(View.VISIBLE);
        }
        // Without a student nothing can be filled in, so the host activity is finished and setup
        // stops before the list, adapter or requests are created.
        if (prioritiyBean == null) {
            context.finish();
            return;
        }

        // Stored as a string because every request and screen launch below sends it as a string
        // parameter.
        studentId = String.valueOf(prioritiyBean.getStudentId());
        gradeId = prioritiyBean.getGradeId();
        themeId = R.style.picture_default_style;
        textName.setText(prioritiyBean.getStudentName());
        textClass.setText(prioritiyBean.getClassName());
        textTeacher.setText(prioritiyBean.getClassHeadTeacher());
        careDetailList = new ArrayList<>();
        pullLoadMoreRecyclerView.setLinearLayout();
        RecyclerView recyclerView = pullLoadMoreRecyclerView.getRecyclerView();
        // The refresh spinner stays on until the first list callback calls
        // setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setRefreshing(true);
        pullLoadMoreRecyclerView.setHasMore(true);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // A grid with one column, so records lay out as a plain vertical list.
        manager_2_Span = new FullyGridLayoutManager(context.getApplicationContext(), 1, 1,
                false);
        recyclerView.setLayoutManager(manager_2_Span);
        honorAdapter = new MyBaseRecyclerAdapter<ExtraCareDetailBean.ReturnValuebean.ListVobean>(R.layout.item_evaluation_record, careDetailList) {
            @Override
            protected void convert(BaseViewHolder holder, ExtraCareDetailBean.ReturnValuebean.ListVobean item) {
                holder.setText(R.id.text_dormitory, item.getRecordMessage());
                holder.setText(R.id.text_teacher1, item.getCreator());
                holder.setText(R.id.text_time, item.getCreateDateStr());
                holder.setText(R.id.tv_location, item.getSignAddress());
                // With this adapter's setGone(id, visible), the location line is visible only when
                // the record has a sign-in address.
                holder.setGone(R.id.tv_location, item.getSignAddress() != null);
                // Picture grid of the row. Its id comes from another module's R class.
                RecyclerView recyclerView = holder.getView(com.quadanix.common.R.id.recyclerView);

                RecyclerView rvCareType = holder.getView(R.id.rvCareType);
                // Care-type tags sit four per row, each a blue rounded pill with white text
                // showing smallName. A fresh layout manager and adapter are set on every bind, so
                // recycled rows never keep another record's tags.
                rvCareType.setLayoutManager(new GridLayoutManager(EvaluationRecordFragment.this.getContext(), 4));
                rvCareType.setAdapter(new BaseQuickAdapter<ExtraCareDetailBean.ReturnValuebean.ListVobean.CareType, BaseViewHolder>(R.layout.rv_text_only, item.careList) {
                    @Override
                    protected void convert(BaseViewHolder helper, ExtraCareDetailBean.ReturnValuebean.ListVobean.CareType item) {
                        helper.setBackgroundRes(R.id.tvItem, R.drawable.shape_bgblue_corner32)
                                .setTextColor(R.id.tvItem, ColorUtils.getColor(R.color.white))
                                .setText(R.id.tvItem, item.smallName);
                    }
                });
                recyclerView.setLayoutManager(new FullyGridLayoutManager(EvaluationRecordFragment.this.context, 4, 1, false));
                // A new picture adapter per bind keeps each row's pictures and click listener tied
                // to the record being bound.
                GridImageDetailAdapter cardImageAdapter = new GridImageDetailAdapter(EvaluationRecordFragment.this.context.getApplicationContext(), null);
                recyclerView.setAdapter(cardImageAdapter);
                List<ExtraCareDetailBean.ReturnValuebean.ListVobean.Listbean> picList = item.getList();
                List<LocalMedia> selectList = getLocalMedia(picList);
                cardImageAdapter.setOnItemClickListener(new GridImageDetailAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        // The preview opens at the tapped position over the whole picture list of
                        // this record. A record with no pictures opens nothing.
                        if (selectList.size() > 0) {
                            PictureSelector
                                    .create(EvaluationRecordFragment.this.context)
                                    .themeStyle(themeId)
                                    .openExternalPreview(position, selectList);
                        }
                    }
                });
                cardImageAdapter.setList(selectList);
                // The adapter's maximum is set to exactly the number of pictures of this record.
                cardImageAdapter.setSelectMax(selectList.size());
                cardImageAdapter.notifyDataSetChanged();
            }
        };
        recyclerView.setAdapter(honorAdapter);
        // The list and the score load independently, and their callbacks can arrive in either
        // order.
        loadData();
        loadScore();
    }

    /**
     * Fetches the student's half-year total score with isReduce "1". On success the score string
     * goes to MHandler as UPDATE_SCORE. Errors only reach the base callback and leave the score
     * text unchanged.
     */
    private void loadScore() {
        String url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/getOneStudentHalfYearTotalScoreNew";
        HashMap<String, String> map = new HashMap<>();
        map.put("studentId", studentId);
        map.put("isReduce", "1");
        LogUtil.Companion.d(map.toString());
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, EvaluationRecordFragment>(new WeakReference<>(this)) {
            @Override
            public void onError(WeakReference<EvaluationRecordFragment> weakReference, Request request, Exception e) {
                super.onError(weakReference, request, e);
            }

            @Override
            public void onResponse(WeakReference<EvaluationRecordFragment> weakReference, String response) {
                // The fragment may have been collected while the request ran; the response is then
                // dropped.
                if (weakReference == null) return;
                EvaluationRecordFragment mTarget = weakReference.get();
                if (mTarget == null) return;
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Status arrives as a string here and is parsed. Success means it equals the
                    // ordinal of SUCCE, so the server code must match that constant's position in
                    // the enum.
                    int status = Integer.valueOf(dataJson.getString("status"));
                    if (Constant.ResponseStatus.SUCCE.ordinal() == status) {
                        StudentScore studentScore = new Gson().fromJson(response, StudentScore.class);
                        StudentScore.ReturnValuebean body = studentScore.getReturnValue();
                        if (body != null) {
                            Message message = Message.obtain();
                            Bundle data = new Bundle();
                            data.putString("score", body.getTotalScore());
                            message.setData(data);
                            message.what = handler.UPDATE_SCORE;
                            mTarget.handler.sendMessage(message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, map);

    }

    /**
     * Wraps each picture URL in a LocalMedia in the same order, so a grid position is also a valid
     * index into the preview list.
     */
    private List<LocalMedia> getLocalMedia(List<ExtraCareDetailBean.ReturnValuebean.ListVobean.Listbean> picList) {
        List<LocalMedia> selectList = new ArrayList<>();
        for (ExtraCareDetailBean.ReturnValuebean.ListVobean.Listbean item : picList) {
            selectList.add(new LocalMedia(item.getPictureUrl()));
        }
        return selectList;
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @OnClick({R.id.btnReply, R.id.btnType, R.id.text_publish, R.id.textZeRenRenLog, R.id.textChangeZeRenRen, R.id.tv_check_job_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnType:
                typeDialog.show();
                break;
            case R.id.btnReply:
                replyDialog.show();
                break;
            case R.id.textChangeZeRenRen:
                // Only this launch expects a result, which returns under CHOOSE_TEACHER. It passes
                // the class id, the student id and type 1.
                Router.newIntentFromFragment(this).to(ChoiceZRRActivity.class)
                        .putString("classId", String.valueOf(prioritiyBean.getClassId()))
                        .putString("studentId", studentId)
                        .putInt("type", 1)
                        .requestCode(CHOOSE_TEACHER)
                        .launch();
                break;
            case R.id.textZeRenRenLog:
                Router.newIntent(context).to(ZeRenRenLogActivity.class)
                        .putString("studentId", studentId).launch();
                break;
            case R.id.text_publish:
                Router.newIntent(context).to(AddEvaluationActivity.class)
                        .putParcelable("studentBean",
                                prioritiyBean).launch();
                break;
            case R.id.tv_check_job_status:
                Router.newIntent(context).to(StudentJobStatusActivity.class)
                        .putParcelable("studentBean",
                               prioritiyBean)
                        .launch();

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent under this request code is used, whatever the result code. An empty
        // user name is shown as "待定".
        if (requestCode == CHOOSE_TEACHER && data != null) {
            ClassTeacherVo o = data.getParcelableExtra("resultBean");
            String teacherName = o.getUserName();
            if (TextUtils.isEmpty(teacherName)) {
                teacherName = "待定";
            }
            textZeRenRen.setText(String.format("责任人:%s", teacherName));

        }

    }

    public void showMessage(String message) {
        ToastUtil.INSTANCE.showShort(context, message);

    }

    /**
     * Builds the query from the four filter fields and requests page pageNum. A negative index,
     * left by a failed first page, restarts at page 0 with an empty list.
     */
    public void loadData() {
        if (pageNum < 0) {
            pageNum = 0;
            careDetailList.clear();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("studentId", studentId);
        String bigid;
        String smallid = null;
        // Big ids are joined with a comma and small ids as "type#reply", with "0" filling a
        // missing side. For example, "健康" with "电访" sends "1,2" and "5#2"; "行为" alone sends "1"
        // and "4#0"; "走访" alone sends "2" and "0#3"; with no filter neither parameter is sent.
        if (bigIdType != null && bigIdReply != null) {
            bigid = bigIdType + "," + bigIdReply;
        } else if (bigIdReply != null || bigIdType != null) {
            if (bigIdReply != null && bigIdType == null) {
                bigid = bigIdReply;
            } else {
                bigid = bigIdType;
            }
        } else {
            bigid = null;
        }
        if (smallIdReply != null && smallIdType != null) {
            smallid = smallIdType + "#" + smallIdReply;
        } else if (smallIdReply == null && smallIdType != null) {
            smallid = smallIdType + "#" + "0";
        } else if (smallIdReply != null && smallIdType == null) {
            smallid = "0" + "#" + smallIdReply;
        }
        if (bigid != null) {
            map.put("careTypeBigId", bigid);
        }
        if (smallid != null) {
            map.put("careTypeSmallId", smallid);
        }
        map.put("pageNum", String.valueOf(pageNum));
        // The generation is captured when the request is made. Callbacks change pageNum or the
        // list only if no refresh has happened since, so a late response for an old filter cannot
        // add rows to the new one.
        final int generation = listGeneration;
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/offenseExtraCareStudent/oneStudentCareDetailList",
                new OkHttpClientManager.ResultCallback<String, EvaluationRecordFragment>(new WeakReference<>(this)) {
                    @Override
                    public void onError(WeakReference<EvaluationRecordFragment> weakReference, Request request, Exception e) {
                        EvaluationRecordFragment mTarget = weakReference == null ? null : weakReference.get();
                        if (mTarget != null && mTarget.listGeneration == generation) {
                            // Rolling the index back makes the next load-more ask for the same
                            // page again.
                            mTarget.pageNum--;
                            mTarget.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }
                        super.onError(weakReference, request, e);
                    }

                    @Override
                    public void onResponse(WeakReference<EvaluationRecordFragment> weakReference, String response) {
                        EvaluationRecordFragment mTarget = weakReference == null ? null : weakReference.get();
                        if (mTarget != null && mTarget.listGeneration == generation) {
                            // The loader is marked complete before parsing, so the spinner stops
                            // even when the body is rejected below.
                            mTarget.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            try {
                                JSONObject dataJson = new JSONObject(response);
                                int status = dataJson.getInt("status");

                                if (Constant.ResponseStatus.SUCCE.ordinal() == status) {
                                    ExtraCareDetailBean extraCareDetailBean = new Gson().fromJson(response, ExtraCareDetailBean.class);
                                    ExtraCareDetailBean.ReturnValuebean body = extraCareDetailBean.getReturnValue();
                                    List<ExtraCareDetailBean.ReturnValuebean.ListVobean> extraCareDetailList = body == null ? null : body.getListVo();
                                    // The responsible person and head teacher are taken from the
                                    // first record of each non-empty page and overwrite the header
                                    // each time.
                                    if (extraCareDetailList != null && !extraCareDetailList.isEmpty()) {
                                        Message message = Message.obtain();
                                        Bundle data = new Bundle();
                                        data.putString("staff", extraCareDetailList.get(0).getStaff());
                                        data.putString("headTeacher", extraCareDetailList.get(0).getClassHeadTeacher());
                                        message.setData(data);
                                        message.what = handler.UPDATE_STAFF;
                                        mTarget.handler.sendMessage(message);
                                    }
                                    if (body != null) {
                                        mTarget.setDatas(body.getListVo());
                                    } else {
                                        // A success status without a body counts as a page with no
                                        // data, so the index is rolled back.
                                        mTarget.pageNum--;
                                    }
                                } else {
                                    mTarget.pageNum--;
                                }


                            } catch (JSONException e) {
                                mTarget.pageNum--;
                                e.printStackTrace();
                            }
                        }

                    }


                }, map);
    }

    /**
     * Appends one page to the shared list. An empty or null page rolls pageNum back, so for
     * example page 2 returning nothing leaves pageNum at 1 and the next load-more asks for page 2
     * again. The empty label depends on the whole list, not just this page.
     */
    private void setDatas(List<ExtraCareDetailBean.ReturnValuebean.ListVobean> careDetailList) {//向关怀中移入检查到的数据
        if (careDetailList != null) {
            if (careDetailList.size() == 0) {
                pageNum--;
            }
            this.careDetailList.addAll(careDetailList);
        } else {
            pageNum--;
        }
        if (this.careDetailList.size() > 0) {
            textEmpty.setVisibility(View.GONE);
        } else {
            textEmpty.setVisibility(View.VISIBLE);

        }
        honorAdapter.notifyDataSetChanged();
        // Logs the size of the page just received, not the total list size.
        XLog.d(tag + (careDetailList == null ? 0 : careDetailList.size()));


    }

    @OnClick(R.id.img_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back: {
                // Back closes the host activity, not just this fragment.
                context.finish();
                break;
            }
            default:
                break;

        }
    }


    @Override
    public void onRefresh() {
        // The generation is bumped first so that responses already in flight become stale. The
        // list is cleared and the adapter notified before loading, so old rows disappear at once.
        listGeneration++;
        pageNum = 0;
        careDetailList.clear();

        honorAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The index is raised before the request, and the callbacks undo it if the page yields
        // nothing.
        pageNum++;
        loadData();
    }

    /**
     * Applies score and staff updates to the views. It keeps only a weak reference, so messages
     * that arrive after the fragment is collected are ignored.
     */
    private class MHandler extends Handler {
        public static final int UPDATE_STAFF = 0x000067;
        public final int UPDATE_SCORE = 0x000105;
        WeakReference<EvaluationRecordFragment> weakReference;

        public MHandler(EvaluationRecordFragment weakReference) {
            this.weakReference = new WeakReference<>(weakReference);
        }

        @Override
        public void handleMessage(Message msg) {
            EvaluationRecordFragment evaluationRecordFragment = weakReference.get();
            Bundle bundle;
            if (evaluationRecordFragment != null) {
                switch (msg.what) {
                    case UPDATE_STAFF: {
                        bundle = msg.getData();
                        String staff = bundle.getString("staff");
                        String headTeacher = bundle.getString("headTeacher");
                        // An empty responsible-person name is shown as "待定". The head-teacher text
                        // replaces the value first taken from the student bean.
                        if (TextUtils.isEmpty(staff)) {
                            staff = "待定";
                        }
                        evaluationRecordFragment.textZeRenRen.setText(String.format("责任人:%s", staff));
                        evaluationRecordFragment.textTeacher.setText(headTeacher);
                    }
                    break;
                    case UPDATE_SCORE:
                        // The score string is shown with "分" appended. A missing score shows as
                        // "null分".
                        evaluationRecordFragment.textScore.setText(msg.getData().getString("score")+"分");
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }
}
