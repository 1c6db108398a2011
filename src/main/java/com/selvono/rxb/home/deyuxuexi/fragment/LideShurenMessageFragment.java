/*
 * Shows a paged list of posts for the signed-in user's school, each with title, creator, send time
 * and a comment that folds to three lines behind a toggle. initData resolves the school and mobile
 * ids, builds the list and asks the injected presenter for page 0. Refresh restarts at page 0 and
 * load-more asks for the next page. Results return through loadMessageSucess or loadMessageError,
 * which share the page counter and row list and may step the counter back.
 */
package com.selvono.rxb.home.deyuxuexi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.MyApplication;
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.deyuxuexi.bean.DeYuMessageBean;
import com.selvono.rxb.home.deyuxuexi.present.LideShurenFragmentMessagePresent;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LideShurenMessageFragment extends BaseMVPFragment<IViewInterface.LideShurenFragmentMessageIView, LideShurenFragmentMessagePresent> implements PullLoadMoreRecyclerView.PullLoadMoreListener, IViewInterface.LideShurenFragmentMessageIView {
    @Inject
    LideShurenFragmentMessagePresent mPresenter;
    private final String TAG = LideShurenMessageFragment.class.getSimpleName();
    @BindView(R.id.mPullRecyclerView)
    PullLoadMoreRecyclerView mPullRecyclerView;
    /**
     * Zero-based page sent to the presenter; an empty or failed first page leaves it at -1, which
     * startRefresh treats as a reset.
     */
    private int mDtaPage = 0;

    private MyBaseRecyclerAdapter<DeYuMessageBean.ReturnValueBean.ListVoBean> mAdapter;
    private List<DeYuMessageBean.ReturnValueBean.ListVoBean> mData;
    private String mobileId;
    private String schoolId;

    public static LideShurenMessageFragment newInstance() {
        Bundle bundle = new Bundle();
        LideShurenMessageFragment mFragment = new LideShurenMessageFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected LideShurenFragmentMessagePresent mPresenterCreate() {
        // Dagger fills mPresenter during inject, so the field is read only after this chain has
        // run.
        DaggerDaggerCompcoent.builder()
                .appCompcoent(((MyApplication) context.getApplication()).getAppCompcoent())
                .build()
                .inject(this);
        return mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lide_shuren;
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
        mAdapter = new MyBaseRecyclerAdapter<DeYuMessageBean.ReturnValueBean.ListVoBean>(R.layout.item_lide_shuren_message_comment_recycler, mData) {
            @Override
            protected void convert(final BaseViewHolder holder, DeYuMessageBean.ReturnValueBean.ListVoBean item) {
                final TextView commentview = holder.getView(R.id.tv_comment_content);//获取评论view


                holder.setText(2131299657, item.getTitle());
                holder.setText(2131299512, "发布人：" + item.getCreator());
                holder.setText(R.id.tv_send_time, item.getCreateDateApi());
                holder.setText(R.id.tv_comment_content, item.getCommentContent());

                // Rows are recycled, so the comment view is first reset to unlimited lines without
                // ellipsis; otherwise a row clamped to three lines earlier would stay clamped and
                // report the wrong line count.
                commentview.setEllipsize(null);
                commentview.setSingleLine(false);
                commentview.setMinLines(0);
                // getLineCount only holds after layout, so the check is deferred with post until
                // the text has been laid out.
                commentview.post(new Runnable() {
                    @Override
                    public void run() {
                        // 判断textview的linecount,如果大于3,设置TV的lines为3
                        int LinesCount = commentview.getLineCount();
                        // Three or fewer lines need no toggle; e.g. five lines are cut to three
                        // with an ellipsis and the toggle shows 展开.
                        if (LinesCount <= 3) {
                            holder.setVisible(R.id.tv_show_more, false);
                        } else {
                            holder.setVisible(R.id.tv_show_more, true);
                            commentview.setEllipsize(TextUtils.TruncateAt.END);
                            commentview.setLines(3);
                            holder.setText(R.id.tv_show_more, "展开");
                        }
                    }
                });

                // The toggle reads its own label to choose a direction: 收起 folds back to three
                // ellipsized lines, any other label lifts the ellipsis and single-line mode to
                // show the full text.
                holder.setOnClickListener(R.id.tv_show_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView v = (TextView) view;
                        if ("收起".equals(v.getText())) {
                            commentview.setEllipsize(TextUtils.TruncateAt.END);
                            commentview.setLines(3);
                            v.setText("展开");
                        } else {
                            commentview.setEllipsize(null);
                            commentview.setSingleLine(false);
                            v.setText("收起");
                        }
                    }
                });


            }
        };
        mPullRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void startRefresh(boolean showLoadingView) {
        // A negative page means the last first-page load was empty or failed; e.g. page 0 empty
        // leaves -1, so this resets to 0 and empties the list before asking again.
        if (mDtaPage < 0) {
            mDtaPage = 0;
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        mPresenter.loadDate(schoolId, mobileId, mDtaPage);

    }

    @Override
    public void onRefresh() {
        mDtaPage = 0;
        mData.clear();
        mAdapter.notifyDataSetChanged();
        startRefresh(true);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request, and an empty or failed result steps it back so the next
        // pull asks for the same page.
        mDtaPage++;
        startRefresh(true);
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
    protected void setListener() {

    }

    @Override
    public void loadMessageSucess(Object result) {
        mPullRecyclerView.setPullLoadMoreCompleted();
        // Any result that is not a DeYuMessageBean, null included, is handled like an empty page
        // and steps the counter back.
        if (result instanceof DeYuMessageBean) {
            DeYuMessageBean bean = (DeYuMessageBean) result;
            if (bean.getReturnValue().getListVo().size() == 0) {
                mDtaPage--;
            } else {
                mData.addAll(bean.getReturnValue().getListVo());
                mAdapter.notifyDataSetChanged();
            }

        } else {
            mDtaPage--;
        }

    }

    @Override
    public void loadMessageError(Object error) {
        // Undoes the increment made by onLoadMore so the same page is requested next time.
        mDtaPage--;
        mPullRecyclerView.setPullLoadMoreCompleted();
    }
}
