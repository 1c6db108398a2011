/*
 * Shows the evaluation rules for the user's school one page at a time, and returns the rule the
 * user picks to the calling screen. initData reads the school id from stored user info and
 * requests the first page. The presenter answers through loadSuccess or loadError. Each result is
 * appended to mMasterEvalList, the same list the adapter displays. Scrolling to the end calls
 * startRefresh(true) for the next page, and tapping a rule that has a team sets result code 88 and
 * closes the screen.
 */
package com.selvono.rxb.jixiao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.jixiao.bean.MasterEvalListResp;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.SharePareUtil;
import com.quadanix.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询所有绩效规则
 */
public class RulesListActivity extends BaseActivity implements IViewInterface.IStudentCheckInView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MyBaseRecyclerAdapter<MasterEvalListResp.MasterEval> mRulesAdapter;
    /**
     * Passed unchanged with every request. Nothing in this class adds entries, so it stays empty
     * here.
     */
    Map<String, String> maps = new HashMap<>();
    /**
     * Starts at 0 and moves forward only after a full page arrives, so a failed load-more retries
     * the same page.
     */
    private int mPage;
    /**
     * Stays null when no user info is stored, and the request is still sent with that null.
     */
    private String mSchoolId;
    private JXManagerPresenter mPresenter;
    /**
     * The adapter is built on this exact instance, so it must be changed in place with clear or
     * addAll, never reassigned.
     */
    private List<MasterEvalListResp.MasterEval> mMasterEvalList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter = new JXManagerPresenter(this);
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        mMasterEvalList.clear();
        if (userInfo != null) {
            mSchoolId = userInfo.getSchoolId();
        }

        mPresenter.getAllEvalRulesList(maps, mSchoolId, mPage, context);
    }

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.fragment_rules;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getStateLayoutID() {
        return com.selvono.rxb.R.id.state_layout;
    }

    @Override
    protected void setListener() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        (mRulesAdapter = new MyBaseRecyclerAdapter<MasterEvalListResp.MasterEval>(com.selvono.rxb.R.layout.item_evaluation_rules, mMasterEvalList) {

            @Override
            protected void convert(BaseViewHolder helper, final MasterEvalListResp.MasterEval item) {
                // For a basic score of 5, the score line reads "基础分值: 5分". The status column
                // always shows "选择".
                helper.setText(com.selvono.rxb.R.id.item_tv_eval_rule_name, item.getEvluationName())
                        .setText(com.selvono.rxb.R.id.item_tv_eval_rule_score, "基础分值: " + item.getBasicScore() + "分")
                        .setText(com.selvono.rxb.R.id.item_tv_eval_rule_group, item.getTeamName())
                        .setText(com.selvono.rxb.R.id.item_tv_eval_rule_status, "选择");
            }
        }).setOnLoadMoreListener(() -> startRefresh(true), mRecyclerView);

        mRecyclerView.setAdapter(mRulesAdapter);
        mRulesAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The adapter's position indexes this list directly because both share one list
            // object.
            MasterEvalListResp.MasterEval masterEval = mMasterEvalList.get(i);
            // A rule with a null or empty team id cannot be chosen. The user sees a toast and the
            // screen stays open.
            if (TextUtils.isEmpty(masterEval.getTeamId())) {
                ToToast("teamId为空不能选择");
            } else {
                Intent intent = new Intent();
                intent.putExtra("itemData", masterEval);
                // The caller must check for result code 88 and read the rule from the "itemData"
                // extra.
                setResult(88, intent);
                finish();
            }
        });
    }

    @Override
    public void startRefresh(boolean flag) {
        if (!flag) {
            mPage = 0;
        }

        mPresenter.getAllEvalRulesList(maps, mSchoolId, mPage, context);
    }

    @Override
    public void loadError(int eventType, String error) {
        // The adapter's load-more failure is signalled only past the first page. The error view is
        // shown either way.
        if (mPage > 0) {
            mRulesAdapter.loadMoreFail();
        }
        showErrorView(error);
    }

    @Override
    public void loadSuccess(Object result, int eventType) {
        // Only event 80025 is handled here, and any other event type is ignored.
        switch (eventType) {
            // rules list response
            case 80025:
                MasterEvalListResp listResp = (MasterEvalListResp) result;
                mMasterEvalList.addAll(listResp.getReturnValue().getListVo());
                mRulesAdapter.notifyDataSetChanged();
                // Fewer than 10 items means the last page. For example, 7 items ends load-more,
                // while 10 items completes it and moves mPage from 0 to 1 for the next request.
                if (listResp.getReturnValue().getListVo().size() < 10) {
                    mRulesAdapter.loadMoreEnd();

                } else {
                    mRulesAdapter.loadMoreComplete();
                    mPage++;
                }
                break;
        }
    }
}
