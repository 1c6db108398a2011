/*
 * Shows a paged list of comments for the signed-in user's school, each row with its text, a count
 * line and a send time. initData resolves the school and mobile ids, builds the list and asks the
 * injected presenter for page 0. Pull-to-refresh restarts at page 0 and pull-up asks for the next
 * page. Results return through loadMessageSucess or loadMessageError, which share the page counter
 * and row list and may step the counter back.
 */
package com.selvono.rxb.home.deyuxuexi.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.MyApplication;
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.deyuxuexi.bean.DeYuGoodBean;
import com.selvono.rxb.home.deyuxuexi.present.LideShurenGoodFragmentPresent;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 励德树人下的Fragment
 */

public class LideShurenGoodFragment extends BaseMVPFragment<IViewInterface.LideShurenGoodFragmentIView, LideShurenGoodFragmentPresent> implements PullLoadMoreRecyclerView.PullLoadMoreListener, IViewInterface.LideShurenGoodFragmentIView {
    @Inject
    LideShurenGoodFragmentPresent mPresenter;
    private final String TAG = LideShurenGoodFragment.class.getSimpleName();
    @BindView(R.id.mPullRecyclerView)
    PullLoadMoreRecyclerView mPullRecyclerView;

    /**
     * Zero-based page sent to the presenter; it can drop to -1 when the first page comes back
     * empty or fails, which startRefresh treats as a reset.
     */
    private int mDataPage = 0;

    private MyBaseRecyclerAdapter<DeYuGoodBean.ReturnValueBean.ListVoBean> mAdapter;
    private List<DeYuGoodBean.ReturnValueBean.ListVoBean> mData;
    private String mobileId;
    private String schoolId;

    public static LideShurenGoodFragment newInstance() {
        Bundle bundle = new Bundle();
        LideShurenGoodFragment mFragment = new LideShurenGoodFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected LideShurenGoodFragmentPresent mPresenterCreate() {
        // Dagger fills mPresenter during inject, so the field must be returned only after this
        // chain has run, or null would be returned.
        DaggerDaggerCompcoent.builder()
                .appCompcoent(((MyApplication) context.getApplication()).getAppCompcoent())
                .build()
                .inject(this);
        return mPresenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext());
        schoolId = userInfo.getSchoolId();
        // A school id of "0" or an empty one falls back to the school of the user's class.
        if ("0".equals(schoolId) || TextUtils.isEmpty(schoolId)){
            schoolId = userInfo.getSchoolClassVo().getSchoolId();
        }
        mobileId = String.valueOf(SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext()).getMobileId());

        // Created before initRecyclerView because the adapter is built with this list.
        mData = new ArrayList<>();
        initRecyclerView();
        startRefresh(true);
    }

    private void initRecyclerView() {
        mPullRecyclerView.setLinearLayout();
        mPullRecyclerView.setRefreshing(true);
        mPullRecyclerView.setOnPullLoadMoreListener(this);
        mAdapter = new MyBaseRecyclerAdapter<DeYuGoodBean.ReturnValueBean.ListVoBean>(R.layout.item_lide_shuren_good_recycler, mData) {
            @Override
            protected void convert(BaseViewHolder holder, DeYuGoodBean.ReturnValueBean.ListVoBean item) {
                holder.setText(2131299229, item.getCommentContent());
                holder.setText(R.id.tv_comment_good_num, item.getCommentHandSum() + "个人攒了你的评论");
                holder.setText(R.id.tv_send_time, item.getCreateDateApi());
            }
        };
        mPullRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void startRefresh(boolean showLoadingView) {
        // A negative page means the last first-page load was empty or failed; e.g. page 0 empty
        // leaves -1, so this resets to 0 and empties the list before asking again.
        if (mDataPage < 0) {
            mDataPage = 0;
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        mPresenter.loadDate(schoolId, mobileId, mDataPage);
    }

    @Override
    public void onRefresh() {
        mDataPage = 0;
        mData.clear();
        mAdapter.notifyDataSetChanged();
        startRefresh(true);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request, and an empty or failed result steps it back; e.g. on page 2
        // a failed load goes 3 then 2, so the next pull asks for page 3 again.
        mDataPage++;
        startRefresh(true);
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
    protected void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lide_shuren;
    }

    public void initView() {

    }

    @Override
    public void loadMessageError(String error) {
        // Undoes the increment made by onLoadMore so the same page is requested next time.
        mDataPage--;
        mPullRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void loadMessageSucess(DeYuGoodBean deYuBean) {
        mPullRecyclerView.setPullLoadMoreCompleted();
        // A null bean or an empty list counts as no new data; rows are only appended, in the order
        // pages arrive.
        if (deYuBean != null && deYuBean.getReturnValue().getListVo().size() != 0) {
            mData.addAll(deYuBean.getReturnValue().getListVo());
            mAdapter.notifyDataSetChanged();
        } else {
            mDataPage--;
        }
    }

}
