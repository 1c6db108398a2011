/*
 * Shows the school's evaluation rules as a paged list that loads more rows as the user scrolls.
 * initData builds the presenter and the query map from the stored user info, then requests the
 * first page. Results come back through loadSuccess, which appends them to the shared list backing
 * the adapter. Scrolling to the end raises mPage and requests the next page, and a failed request
 * lowers it again. Tapping a rule opens RuleDetailActivity with that rule's id and the rule
 * object.
 */
package com.selvono.rxb.jixiao.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.selvono.rxb.util.GlideUtils;
import com.selvono.rxb.util.SharePareUtil;
import com.quadanix.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 *规则
 */
public class RulesFragment extends XFragment implements IViewInterface.IStudentCheckInView{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The query parameters for the presenter: aType is always "4", and uid is added only when user
     * info is stored.
     */
    Map<String,String> maps=new HashMap<>();
    private JXManagerPresenter mPresenter;
    /**
     * The index of the page last requested; it starts at 0, rises on each load-more and falls on a
     * failed load-more.
     */
    private int mPage;

    private String mSchoolId;


    @Override
    protected int getStateLayoutID() {
        return com.selvono.rxb.R.id.state_layout;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @BindView(2131297423)
    ImageView img_back;


    @BindView(2131299816)
    TextView text_id;

    private MyBaseRecyclerAdapter<MasterEvalListResp.MasterEval> mRulesAdapter;
    /**
     * The same list instance is handed to the adapter, so changes to it show after
     * notifyDataSetChanged.
     */
    private List<MasterEvalListResp.MasterEval> mMasterEvalList=new ArrayList<>();



    @Override
    protected void setListener() {
        text_id.setText("评价规则");
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not just this fragment.
                context.finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRulesAdapter = new MyBaseRecyclerAdapter<MasterEvalListResp.MasterEval>(com.selvono.rxb.R.layout.item_evaluation_rules, mMasterEvalList) {
            @Override
            protected void convert(BaseViewHolder helper, MasterEvalListResp.MasterEval item) {

                helper.setText(com.selvono.rxb.R.id.item_tv_eval_rule_name, item.getEvluationName());
                helper.setText(com.selvono.rxb.R.id.item_tv_eval_rule_score, "评分分值: " + item.getScore() + "分");
                helper.setText(com.selvono.rxb.R.id.item_tv_eval_rule_group, "评价对象" + item.getTeamName());
                helper.setTextColor(com.selvono.rxb.R.id.item_tv_eval_rule_score, getResources().getColor(com.selvono.rxb.R.color.redcf3a3e));
            }
        };
        // Load-more passes true, so startRefresh keeps the page just raised instead of resetting
        // it.
        mRulesAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            startRefresh(true);
        }, mRecyclerView);
        mRecyclerView.setAdapter(mRulesAdapter);

        mRulesAdapter.setOnItemClickListener((adapter,view,position)->{
                MasterEvalListResp.MasterEval masterEval= mMasterEvalList.get(position);
                // A rule is skipped with a toast when its team id turns into an empty string.
                if (TextUtils.isEmpty(masterEval.getTeamIds() + "")) {
                    ToToast("teamId为空");
                    return;
                }
                // Reads the finalizable flag from this fragment's arguments, defaulting to false,
                // and stores it under the same key before launching the detail screen.
                boolean seeScoreResult = getArguments().getBoolean("finalizable", false);
                SharePareUtil.INSTANCE.putBoolean( "finalizable",seeScoreResult);
                Router.newIntent(context).to(RuleDetailActivity.class)
                    .putString("evaluationId", masterEval.getEvluationId() + "")
                    .putSerializable("itemData", masterEval)
                    .launch();

        });

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {
        // Passing false restarts from page 0, while true keeps the current page; initData passes
        // true while mPage is still 0.
        if (!isShowLoadingView) {
            mPage=0;
        }
        // Casts the context to JiXiaoKaoHeActivity, so this fragment must be hosted by that
        // activity.
        mPresenter.getAllEvalRulesList(maps,mSchoolId,mPage,((JiXiaoKaoHeActivity)context));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter=new JXManagerPresenter(this);
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        // Empties the backing list so that a repeated initData does not keep rows from an earlier
        // load.
        mMasterEvalList.clear();
        maps.put("aType","4");
        // Without stored user info, mSchoolId stays null and no uid is sent.
        if(userInfo!=null){
            mSchoolId=userInfo.getSchoolId();
            maps.put("uid",userInfo.getMobileId().toString());
        }
        String url = SharePareUtil.INSTANCE.getString("pingjia_bg", "");
        // The background image is loaded only when a non-empty url has been stored.
        if (!Objects.equals(url, "")) {
            GlideUtils.loadImage(context,url,pingjia_bj,com.selvono.rxb.R.drawable.banner2,com.selvono.rxb.R.drawable.banner1);
        }
        startRefresh(true);
    }

    @BindView(2131298289)
    ImageView pingjia_bj;

    @Override
    public void loadError(int index, String msg) {
        // Only a failed load-more rolls the page back, e.g. a failure on page 2 sets mPage to 1,
        // so the next load-more asks for page 2 again.
        if (mPage > 0) {
            mPage--;
            mRulesAdapter.loadMoreFail();
        }
        showErrorView(msg);
    }

    @Override
    public void loadSuccess(Object pagerData, int index) {
        // Responses carrying any other index are ignored.
        if(index==80025){
            MasterEvalListResp bean= (MasterEvalListResp) pagerData;
            mMasterEvalList.addAll(bean.getReturnValue().getListVo());
            // A page with fewer than 10 rules counts as the last one, e.g. 7 items end loading
            // more, while exactly 10 allow another request.
            if (bean.getReturnValue().getListVo().size()<10){
                mRulesAdapter.loadMoreEnd();
            }else {
                mRulesAdapter.loadMoreComplete();
            }
            mRulesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.fragment_rules;
    }



}
