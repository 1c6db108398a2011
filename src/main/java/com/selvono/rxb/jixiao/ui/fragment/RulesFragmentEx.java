/*
 * Shows a paged list of evaluation rules for the logged-in user's school and opens a rule's detail
 * screen when a row is tapped. initData builds the request parameters and school id, then
 * startRefresh asks JXManagerPresenter for a page, and the presenter answers through loadSuccess
 * or loadError. Each successful page is appended to mMasterEvalList, which the adapter renders
 * directly, and the size of that page decides whether load-more stays active. mPage is shared
 * between the load-more listener and startRefresh, so it is advanced before the next request is
 * sent.
 */
package com.selvono.rxb.jixiao.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.jixiao.bean.MasterEvalListResp;
import com.selvono.rxb.jixiao.ui.JXManagerPresenter;
import com.selvono.rxb.jixiao.ui.JiXiaoKaoHeActivity;
import com.selvono.rxb.jixiao.ui.RuleDetailActivity;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.SharePareUtil;
import com.quadanix.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RulesFragmentEx extends XFragment implements IViewInterface.IStudentCheckInView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MyBaseRecyclerAdapter<MasterEvalListResp.MasterEval> mRulesAdapter;

    private JXManagerPresenter mPresenter;
    /**
     * Request parameters sent with every page request; filled once in initData with aType and,
     * when a user is stored, uid.
     */
    Map<String, String> maps = new HashMap<>();

    /**
     * Backing list shared with the adapter, so rows appear by adding here and then calling
     * notifyDataSetChanged.
     */
    private List<MasterEvalListResp.MasterEval> mMasterEvalList = new ArrayList<>();

    private String mSchoolId;
    private int mPage;

    @Override
    protected void setListener() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        (mRulesAdapter = new MyBaseRecyclerAdapter<MasterEvalListResp.MasterEval>(com.selvono.rxb.R.layout.item_evaluation_rules, mMasterEvalList) {
            @Override
            protected void convert(BaseViewHolder helper, MasterEvalListResp.MasterEval item) {
                helper.setText(com.selvono.rxb.R.id.item_tv_eval_rule_name, item.getEvluationName());
                helper.setText(com.selvono.rxb.R.id.item_tv_eval_rule_score, "基础分值: " + item.getBasicScore() + "分");
                helper.setText(com.selvono.rxb.R.id.item_tv_eval_rule_group, item.getTeamName());
                // Status 0 shows the stopped label in red; any other value shows the enabled label
                // in green.
                helper.setText(com.selvono.rxb.R.id.item_tv_eval_rule_status, item.getStatus() == 0 ? "已停止" : "启用中");
                helper.setTextColor(com.selvono.rxb.R.id.item_tv_eval_rule_status, RulesFragmentEx.this.getResources().getColor(item.getStatus() == 0 ? com.selvono.rxb.R.color.redcf3a3e : com.selvono.rxb.R.color.green_4DC0A4));
            }
        }).setOnLoadMoreListener(() -> {
            // Load-more advances the page and passes true, so startRefresh keeps the new page
            // number instead of resetting it to 0.
            mPage++;
            startRefresh(true);
        }, mRecyclerView);
        mRecyclerView.setAdapter(mRulesAdapter);

        mRulesAdapter.setOnItemClickListener((adapter, view, position) -> {
            MasterEvalListResp.MasterEval itemData = mMasterEvalList.get(position);
            // A row without a team id only shows a toast and does not open the detail screen.
            if (TextUtils.isEmpty(itemData.getTeamId())) {
                ToToast("teamId为空");
                return;
            }
            // evaluationId is sent as a string built by concatenation, and the whole item is
            // passed along as a Serializable.
            Router.newIntent(context)
                    .to(RuleDetailActivity.class)
                    .putString("schoolId", mSchoolId)
                    .putString("evaluationId", "" + itemData.getEvluationId())
                    .putSerializable("itemData", itemData)
                    .launch();
        });

    }

    @Override
    public void startRefresh(boolean fromSwipeRefresh) {
        // Only a call with false restarts at page 0; true requests whatever page mPage already
        // holds.
        if (!fromSwipeRefresh) {
            mPage = 0;
        }
        // The cast requires this fragment to be hosted in JiXiaoKaoHeActivity; any other host
        // throws ClassCastException.
        mPresenter.getAllEvalRulesList(maps, mSchoolId, mPage,(JiXiaoKaoHeActivity)context);

    }

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.fragment_rules;
    }


    @Override
    protected int getStateLayoutID() {
        return com.selvono.rxb.R.id.state_layout;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter = new JXManagerPresenter(this);
        UserInfoReturnValue user = SharePareUtil.INSTANCE.getUserInfo(context);
        mMasterEvalList.clear();
        // With no stored user, mSchoolId stays null and no uid is added, yet the first page is
        // still requested.
        if (user != null) {
            mSchoolId = user.getSchoolId();
        }
        maps.put("aType", "1");
        if (user != null) {
            maps.put("uid", user.getMobileId().toString());
        }
        // The first load passes true, so mPage keeps its default of 0.
        startRefresh(true);
    }

    @Override
    public void loadError(int errorCode, String msg) {
        // Any failure shows the error view with the message passed in by the presenter.
        showErrorView(msg);
    }

    @Override
    public void loadSuccess(Object object, int requestCode) {
        // Only responses with request code 80025 are handled; anything else is ignored.
        if (requestCode == 80025) {
            MasterEvalListResp evalListResp = (MasterEvalListResp) object;
            mMasterEvalList.addAll(evalListResp.getReturnValue().getListVo());

            // A page with fewer than 10 items ends load-more: for example 7 items calls
            // loadMoreEnd, while exactly 10 calls loadMoreComplete, so the next scroll to the
            // bottom fetches mPage + 1.
            if (evalListResp.getReturnValue().getListVo().size() < 10) {
                mRulesAdapter.loadMoreEnd();
            } else {
                mRulesAdapter.loadMoreComplete();
            }
            mRulesAdapter.notifyDataSetChanged();
        }
    }

}
