/*
 * Same paged class-score list as EvaluationPositiveFragment, with the same presenter and view
 * interface. The only difference in the request is the fixed third argument "0" instead of "1".
 * initData sets up the list and then requests page 0. The load-more, success and error callbacks
 * move pageNum forward and back in the same way, so the page counter stays on the last page that
 * actually delivered rows.
 */
package com.selvono.rxb.presidenthome.evaluation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.MyApplication;
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.presidenthome.beans.SchoolAvgScoreBean;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.quadanix.common.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Reuses EvaluationPositiveFragmentPresenter and its view interface, and is therefore driven by
 * the same loaDataSuccess and loadError callbacks.
 */
public class EvaluationReverseFragment extends BaseMVPFragment<IViewInterface.EvaluationPositiveFragmentIView, EvaluationPositiveFragmentPresenter> implements IViewInterface.EvaluationPositiveFragmentIView {

    /**
     * Taken from the saved user info through the application context, and sent with each loadData
     * call.
     */
    private String schoolId;
    /**
     * Fixed to the day initData ran, so refreshes and later pages all ask for that day.
     */
    private String singleTimeStr;
    private LinearLayoutManager mLayoutManager;
    private BaseQuickAdapter<SchoolAvgScoreBean.ReturnValuebean.ListVobean, BaseViewHolder> mRecyclerViewRightAdapter;
    /**
     * The adapter reads this exact list, so rows change only through clear or addAll here followed
     * by notifyDataSetChanged.
     */
    private List<SchoolAvgScoreBean.ReturnValuebean.ListVobean> floorListData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerResult;
    /**
     * Counter of the requested page; stepped up by onLoadMore and stepped down when a page is
     * empty, missing or fails.
     */
    private int pageNum;
    private static final int HEAD_VIEW = 0x00000001;
    private String tag = EvaluationReverseFragment.class.getSimpleName();

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getPullRefreshLayoutID() {
        return R.id.smartrefresh;
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {
        // A refresh restarts at page 0, so a successful answer with oldPage 0 replaces the current
        // rows.
        pageNum = 0;
        loadData();
    }

    private void loadData() {
        // An empty first page, or a failed one, lowers pageNum to -1; this turns it back into 0
        // before the request.
        if (pageNum < 0) {
            pageNum = 0;
        }
        // Passes "0" as the third argument; EvaluationPositiveFragment sends "1" here and is
        // otherwise the same.
        mPresenter.loadData(schoolId, singleTimeStr, "0", pageNum);
    }


    private void intRecycler() {

        mLayoutManager = new LinearLayoutManager(context.getApplicationContext());
        recyclerResult.setLayoutManager(mLayoutManager);
        // Depends on floorListData already existing; the text suffixes mean head teacher (班主任) and
        // points (分).
        mRecyclerViewRightAdapter = new BaseQuickAdapter<SchoolAvgScoreBean.ReturnValuebean.ListVobean, BaseViewHolder>(com.selvono.rxb.R.layout.item_evaluation_fragment, floorListData) {

            @Override
            protected void convert(final BaseViewHolder holder, SchoolAvgScoreBean.ReturnValuebean.ListVobean item) {
                holder.setText(com.selvono.rxb.R.id.tv_name, item.getClassName());
                holder.setText(com.selvono.rxb.R.id.tv_principal, item.getClassHeadTeacher() + "班主任");
                holder.setText(com.selvono.rxb.R.id.tv_score, item.getAvgScore() + "分");
            }
        };
        // The adapter raises this when the user scrolls to the list end, and each request then
        // goes through onLoadMore.
        mRecyclerViewRightAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadMore();
            }
        }, recyclerResult);

        recyclerResult.setAdapter(mRecyclerViewRightAdapter);
        // Visible whenever the list holds no rows, for example after a refresh that returns an
        // empty list.
        mRecyclerViewRightAdapter.setEmptyView(LayoutInflater.from(context.getApplicationContext()).inflate(com.selvono.rxb.R.layout.empty, null));
        // 1 dp converted to pixels with ScreenUtils.dip2px sets the divider thickness.
        recyclerResult.addItemDecoration(new RecycleViewDivider(
                context.getApplicationContext(), LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.getApplicationContext(), 1), ContextCompat.getColor(context.getApplicationContext(), com.selvono.rxb.R.color.cutting_line)
        ));

        mRecyclerViewRightAdapter.notifyDataSetChanged();
    }

    @Override
    public void loaDataSuccess(SchoolAvgScoreBean mResponse, int oldPage) {
        hideDiaLogView();

        // Only a page-0 result clears the old rows; later pages add to them.
        if (oldPage == 0) {
            floorListData.clear();
        }
        SchoolAvgScoreBean.ReturnValuebean bean = mResponse.getReturnValue();
        // When the response has no return value, the list is treated as ended and the earlier
        // increment is taken back.
        if (bean == null) {
            mRecyclerViewRightAdapter.loadMoreEnd();
            pageNum--;
            return;
        }
        List<SchoolAvgScoreBean.ReturnValuebean.ListVobean> lists = bean.getListVo();
        if (lists == null) {
            mRecyclerViewRightAdapter.loadMoreEnd();
            pageNum--;
            return;
        }
        // No rows means no further pages: pageNum goes back by one (4 becomes 3) and load-more
        // stops.
        if (lists.size() == 0) {
            pageNum--;
            mRecyclerViewRightAdapter.loadMoreEnd();
        } else {
            floorListData.addAll(lists);
            mRecyclerViewRightAdapter.loadMoreComplete();
        }
        mRecyclerViewRightAdapter.notifyDataSetChanged();
    }

    @Inject
    EvaluationPositiveFragmentPresenter mPresenter;

    @Override
    protected EvaluationPositiveFragmentPresenter mPresenterCreate() {
        // mPresenter is null until this inject call, so the return must follow it.
        DaggerDaggerCompcoent.builder()
                .appCompcoent(((MyApplication) context.getApplication()).getAppCompcoent())
                .build().inject(this);
        return mPresenter;
    }

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.fragment_addbanjipingfen;

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Must exist before intRecycler hands it to the adapter.
        floorListData = new ArrayList<>();//初始化数据
        schoolId = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext()).getSchoolId();
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
        // Explicitly starts paging from the first page before the initial request.
        pageNum = 0;

        intRecycler();
        loadData();

    }


    public void onLoadMore() {
        // Raising first and then requesting means the page asked for is always one past the last
        // delivered page.
        pageNum++;
        loadData();
    }

    @Override
    public void loadError(String errorMsg) {
        ToToast(errorMsg);
        hideDiaLogView();
        // Restores the page from before the failed request, so a retried load-more asks for that
        // same page again.
        pageNum--;
        mRecyclerViewRightAdapter.loadMoreFail();
    }
}
