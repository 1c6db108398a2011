/*
 * Shows one scoring rule's details: its name, base score and member groups. It lets the user
 * enable or disable the rule, open its result statistics, edit its membership, or start creating a
 * temporary task. initData reads the rule from the "itemData" extra, builds the group list and
 * asks the presenter for the member list and the temporary task parents; loadSuccess then branches
 * on the request code and updates mDataList, mobileIdsList, taskParentDetails and the top action
 * button. viewState decides what the top action does, and isEditMode decides whether rows show
 * delete buttons. Members picked in the contact screen arrive by an in-app broadcast and are added
 * as one ungrouped row.
 */
package com.selvono.rxb.jixiao.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.jixiao.bean.MasterEvalListResp;
import com.selvono.rxb.jixiao.bean.TaskParentData;
import com.selvono.rxb.jixiao.bean.TaskParentDetails;
import com.selvono.rxb.jixiao.bean.TeamRuleDetailResp;
import com.selvono.rxb.jixiao.ui.beans.UserData;
import com.selvono.rxb.new_pages.utils.AppUtil;
import com.selvono.rxb.new_pages.utils.NoScrollLinearLayoutManager;
import com.selvono.rxb.view.StackLabel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

/**
 * Implements the presenter's view interface, so replies to every request made here come back
 * through loadSuccess or loadError.
 */
public class RuleDetailActivity extends BaseActivity implements IViewInterface.IStudentCheckInView {
    @BindView(R.id.tv_eval_rule_detail_name)
    TextView mTvRuleName;
    @BindView(2131299816)
    TextView mPageName;
    @BindView(R.id.tv_eval_rule_detail_score)
    TextView mRuleBasicScore;
    @BindView(R.id.tv_eval_rule_btn_amend)
    TextView mBtnAmend;//修改规则
    @BindView(R.id.tv_eval_rule_btn_stop)
    TextView mRuleStop;//停用规则
    @BindView(R.id.tv_eval_rule_btn_invoke)
    TextView mRuleInvoke;
    @BindView(R.id.btn_eval_statics)
    TextView mBtnStatics;
    @BindView(R.id.rule_action_group)
    Group mBottomActionLayout;
    @BindView(R.id.rule_info_group)
    Group mRuleInfoLayout;
    @BindView(R.id.btn_action2)
    TextView mPageAction2;
    @BindView(2131299844)
    TextView mPageAction;
    @BindView(2131296808)
    RecyclerView mGroupContainer;
    @BindView(2131297423)
    ImageButton mBtnBack;
    private MyBaseRecyclerAdapter mGroupAdapter;
    /**
     * True from the amend click until the edit is confirmed; the adapter reads it on each bind to
     * show or hide the delete buttons.
     */
    private boolean isEditMode;
    /**
     * schoolId comes from the intent and may be null; the other three are filled from itemData and
     * stay null without it, so the score label then shows "null".
     */
    private String mRule_score,schoolId,teamId,mRule_name;
    private List<String > teamIdsList = new ArrayList<>();
    /**
     * Mobile ids of every member shown, as strings; rebuilt from each member-list reply, appended
     * to by the broadcast without a duplicate check, and trimmed when a row is deleted.
     */
    private List<String > mobileIdsList = new ArrayList<>();
    /**
     * Stays 0 when the intent has no itemData.
     */
    private int mEvaluationId;
    /**
     * Records which request was sent last, so the 80027 reply can pick the enabled or disabled
     * message.
     */
    private boolean isInvokeRule;
    private JXManagerPresenter mPresenter;
    private List<TeamRuleDetailResp.TeamRuleData> mDataList = new ArrayList<>();
    private ContactListBroadCast mBroadCast;
    private TeamRuleDetailResp mTeamRuleDetailResp;
    /**
     * -1 hides the top action, 0 makes it add a temporary task, 1 makes it confirm the edit; kept
     * in step with what viewState(int) shows.
     */
    int viewState = -1;
    /**
     * Set once the temporary task parents have loaded; after a confirmed edit it decides whether
     * the top action returns to state 0 or -1.
     */
    boolean taskState = false;
    List<TaskParentDetails> taskParentDetails = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_rule_detail;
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
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void setListener() {
        showStatusBar();
        mBroadCast = new ContactListBroadCast();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the action is the
        // package name plus ".contact.list", and the receiver is removed in onDestroy.
        registerReceiver(mBroadCast, new IntentFilter(getPackageName()+".contact.list"), Context.RECEIVER_NOT_EXPORTED);
    }


    @OnClick({R.id.tv_eval_rule_btn_invoke, R.id.tv_eval_rule_btn_stop, R.id.tv_eval_rule_btn_amend,R.id.btn_action2, 2131299844, R.id.btn_eval_statics,2131297423})
    public void onClick(View view) {
        switch (view.getId()) {
            // Shown only in edit mode; the dialog offers two ways to pick members, by group or by
            // person.
            case R.id.btn_action2:
                // 选择添加成员的方式:

                new AlertDialog.Builder(context)
                        .setTitle("选择模式")
                        .setMessage("两张添加方式互不影响")
                        .setNeutralButton("选择分组",((dialog, which) ->  toSelect(true)))
                        .setNegativeButton("取消",null)
                        .setPositiveButton("选择个人",((dialog, which) ->  toSelect(false)))
                        .create().show();
                break;
            case R.id.btn_eval_statics:
                // 查看本条规则结果数据
                AppUtil.INSTANCE.jumpToContainerActivity(RuleDetailActivity.this, "JxRankFragment", intent -> {
                    Bundle bundle = new Bundle();
                    // The statistics screen gets the evaluation id as a string and a schoolId of
                    // "0" when none was passed in.
                    bundle.putString("evaluationId",""+mEvaluationId);
                    if(schoolId == null){
                        bundle.putString("schoolId","0");
                    }else{
                        bundle.putString("schoolId", schoolId);
                    }
                    intent.putExtras(bundle);
                    return Unit.INSTANCE;
                });
                break;
            case R.id.tv_eval_rule_btn_invoke:
                // 启用规则
                isInvokeRule = true;
                // Sends 1 to enable; the id is read from the "evaluationId" extra, not from
                // mEvaluationId.
                mPresenter.stopOrInvokeEvaluationRule(getIntent().getStringExtra("evaluationId"),1,RuleDetailActivity.this);
                break;
            case R.id.tv_eval_rule_btn_stop:
                // 停用规则
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("是否确定要停用"+mRule_name+"?")
                        .setNegativeButton("点错了",null)
                        .setPositiveButton("停用",((dialog, which) ->{
                                isInvokeRule = false;
                                // Sends 0 to disable, but only after the user confirms in the
                                // dialog.
                                mPresenter.stopOrInvokeEvaluationRule(getIntent().getStringExtra("evaluationId"),0,RuleDetailActivity.this);
                        }))
                        .create().show();
                break;
            case R.id.tv_eval_rule_btn_amend:
                // 修改规则
                isEditMode = true;
                mPageName.setText("修改规则");
                mPageAction.setText("确认");
                mPageAction2.setText("添加");
                mPageAction2.setVisibility(View.VISIBLE);

                mPageAction.setVisibility(View.VISIBLE);
                mRuleInfoLayout.setVisibility(View.GONE);
                mBtnStatics.setVisibility(View.GONE);
                mBottomActionLayout.setVisibility(View.GONE);
                viewState = 1;
                viewState(1);
                // 刷新列表以显示删除按钮
                mGroupAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_back:
            case 2131297423:
                finish();
                break;
            case R.id.page_action:
            case 2131299844:
                // State 0 opens CreateTaskActivity with the parent task list as JSON and the rule
                // passed on; state 1 submits the member edit; at -1 nothing happens.
                if(viewState == 0){
                    //添加临时任务
                    Router.newIntent(context).to(CreateTaskActivity.class)
                            .putString("taskParentDetails",new Gson().toJson(taskParentDetails))
                            .putInt("evaluationId",mEvaluationId)
                            .putSerializable("itemData", getIntent().getSerializableExtra("itemData"))
                            .launch();
                }else if(viewState == 1){
                    // List.toString gives "[12, 34]", and stripping brackets and spaces turns it
                    // into "12,34"; an empty list sends "".
                    mPresenter.addOrDeleteUserToTeam(mobileIdsList.toString().replace("[","").replace("]","").replaceAll(" ","").trim(),schoolId,mRule_score,mEvaluationId,mRule_name,RuleDetailActivity.this);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Opens the contact picker. The second schoolId put replaces the first, so the picker receives
     * "3" when picking groups and "0" when picking people, whatever this.schoolId holds.
     */
    private void toSelect(boolean isG) {
        AppUtil.INSTANCE.jumpToContainerActivity(RuleDetailActivity.this, "amend_rules_in_contact", intent -> {
            intent.putExtra("isGroup",isG);
            intent.putExtra("schoolId",schoolId);
            if(isG){
                intent.putExtra("schoolId","3");
            }else{
                intent.putExtra("schoolId","0");
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {
        ToToast("start refresh");
        mPresenter.getTeamRuleDetailList(schoolId,teamId,0,(RuleDetailActivity) context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created first because every request below goes through it.
        mPresenter = new JXManagerPresenter(this);
        mPageName.setText("规则详情");
        mPageName.setOnClickListener(view -> {
            finish();
        });
        schoolId = getIntent().getStringExtra("schoolId");
        // Without this extra, name, score, team and evaluation id keep their defaults.
        MasterEvalListResp.MasterEval itemData = (MasterEvalListResp.MasterEval) getIntent().getSerializableExtra("itemData");
        if(itemData!=null){
            teamId = ""+itemData.getTeamIds();
            mRule_name = itemData.getEvluationName();
            mEvaluationId = itemData.getEvluationId();
            mTvRuleName.setText(mRule_name);
            mRule_score = ""+itemData.getScore();
        }
        mRuleBasicScore.setText("基础分值: "+mRule_score+"分");
        mGroupContainer.setItemAnimator(new DefaultItemAnimator());
        NoScrollLinearLayoutManager manager = new NoScrollLinearLayoutManager(context);
        manager.setScrollEnabled(false);
        mGroupContainer.setLayoutManager(new LinearLayoutManager(context));
        mGroupAdapter = new MyBaseRecyclerAdapter<TeamRuleDetailResp.TeamRuleData>(R.layout.item_rule_group, mDataList) {
            @Override
            protected void convert(BaseViewHolder holder, TeamRuleDetailResp.TeamRuleData item) {
                holder.setText(R.id.rule_group_name, item.getTeamName());
                StackLabel stackLabel = holder.getView(R.id.stackLabelView);
                stackLabel.setLabels(item.getUrlList(),"");
                // The delete button shows only in edit mode; registering it routes its taps to the
                // item child click listener below.
                holder.setVisible(R.id.rule_group_delete, isEditMode);
                holder.addOnClickListener(R.id.rule_group_delete);
            }
        };
        // Removes one occurrence of each member's id from mobileIdsList, then removes the row. The
        // change stays local until the confirm action sends the remaining ids.
        mGroupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rule_group_delete) {
                // group operation :
                for(TeamRuleDetailResp.UrlUser ui:mDataList.get(position).getUrlList()){
                    mobileIdsList.remove(ui.getMobileId()+"");
                }
                mDataList.remove(position);
                mGroupAdapter.notifyItemRemoved(position);
            }
        });
        mGroupContainer.setAdapter(mGroupAdapter);
        // Two requests start here; both replies are handled by request code in loadSuccess.
        mPresenter.getTeamRuleDetailList(schoolId,teamId,0,(RuleDetailActivity) context);
        //获取所有临时任务父id
        mPresenter.getTemporaryTaskAuthor(getIntent().getStringExtra("evaluationId"),0,RuleDetailActivity.this);
    }

    @Override
    public void loadError(int requestCode, String msg) {
        showMessage(msg);
    }

    @Override
    public void loadSuccess(Object data, int requestCode) {
        // An empty member list returns early, leaving the previous rows and mobileIdsList as they
        // were.
        if(requestCode == 80026){
            mTeamRuleDetailResp = (TeamRuleDetailResp) data;
            if(mTeamRuleDetailResp.getReturnValue().isEmpty()){
                showMessage("当前规则没有组员");
                return;
            }
            // The list is refilled in place because the adapter holds this same list object.
            mDataList.clear();
            mDataList.addAll(mTeamRuleDetailResp.getReturnValue());
            mGroupAdapter.notifyDataSetChanged();
            // Rebuilt from the reply, so the ids match the rows now shown and any local edits are
            // dropped.
            mobileIdsList.clear();
            for(TeamRuleDetailResp.TeamRuleData tr : mTeamRuleDetailResp.getReturnValue()){
                for(TeamRuleDetailResp.UrlUser ui:tr.getUrlList()){
                    mobileIdsList.add(""+ui.getMobileId());
                }
            }
        }else if(requestCode == 80027){
            showMessage(isInvokeRule?"成功启用":"成功停用");
        }else if(requestCode == 80050){
            mPageAction2.setVisibility(View.INVISIBLE);
            mPageAction.setVisibility(View.INVISIBLE);
            mRuleInfoLayout.setVisibility(View.VISIBLE);
            mBottomActionLayout.setVisibility(View.VISIBLE);
            showMessage("修改成功！");
            isEditMode = false;
            // refresh data
            mPresenter.getTeamRuleDetailList(schoolId,teamId,0,(RuleDetailActivity) context);
            if(taskState){
                viewState = 0;
            }else{
                viewState = -1;
            }
            viewState(viewState);
        }else if(requestCode == 80055){
            // Replaces the parent task list and, outside edit mode, switches the top action to
            // adding a temporary task.
            taskParentDetails.clear();
            TaskParentData taskParentData = (TaskParentData) data;
            // The list is cleared first, so a repeated reply replaces the entries instead of
            // adding to them.
            taskParentDetails.addAll(taskParentData.getListVo());
            taskState = true;
            // In edit mode the top action stays as "confirm" until the edit finishes.
            if(!isEditMode){
                viewState = 0;
                viewState(0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against unregistering when setListener never ran.
        if(mBroadCast!=null){
            unregisterReceiver(mBroadCast);
        }
    }
    class ContactListBroadCast extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null){
                intent.getBooleanExtra("isGroup",false);
                // The picked users arrive as a serialized HashSet under "listData".
                HashSet<UserData> listData = (HashSet<UserData>) intent.getSerializableExtra("listData");
                TeamRuleDetailResp.TeamRuleData trd = new TeamRuleDetailResp.TeamRuleData();
                List<TeamRuleDetailResp.UrlUser> list = new ArrayList<>();
                // HashSet iteration order is not defined, so members in the new row may not keep
                // the order they were picked in.
                for(UserData ud:listData){
                    TeamRuleDetailResp.UrlUser ui = new TeamRuleDetailResp.UrlUser();
                    ui.setMobileId(ud.getMobileId());
                    ui.setUserName(ud.getUserName());
                    // Added here so the next confirm sends these users along with the existing
                    // members.
                    mobileIdsList.add(""+ud.getMobileId());
                    list.add(ui);
                }
                trd.setUrlList(list);
                // Every batch from the picker becomes a separate row with this fixed name, even
                // when it came from the group mode.
                trd.setTeamName("未分组");
                mDataList.add(trd);
                mGroupAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Sets the top action's text and visibility for states -1, 0 and 1; any other value leaves the
     * button as it is.
     */
    public void viewState(int viewState){
        if (viewState == -1) {
            mPageAction.setText("");
            mPageAction.setVisibility(View.GONE);
        }else if(viewState == 0){
            mPageAction.setText("添加临时任务");
            mPageAction.setVisibility(View.VISIBLE);
        }else if(viewState == 1){
            mPageAction.setText("确认");
            mPageAction.setVisibility(View.VISIBLE);
        }
    }
}
