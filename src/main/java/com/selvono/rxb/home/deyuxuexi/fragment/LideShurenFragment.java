/*
 * Shows a paged list of articles for one group, with a horizontal row of sub-category tabs above
 * it. initData takes the group bean from the arguments, fills the tab list, reads the school id
 * and mobile id of the stored user, builds both adapters and then requests page 0 through the
 * presenter. Replies come back through loadSuccess, which appends rows, or loadError. mDataPage,
 * itemCheckedPosition and mData are shared by all paths. Tapping a tab or calling
 * setInitCategoryId resets to page 0, and onLoadMore moves to the next page. Tapping a row opens
 * the detail screen for a result, and the returned row replaces the old one.
 */
package com.selvono.rxb.home.deyuxuexi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.MyApplication;
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.deyuxuexi.activity.TestLideShurenActivity;
import com.selvono.rxb.home.deyuxuexi.bean.DeYuBean;
import com.selvono.rxb.home.deyuxuexi.present.LideShurenFragmentPresent;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LideShurenFragment extends BaseMVPFragment<IViewInterface.LideShurenFragmentIView, LideShurenFragmentPresent>
        implements PullLoadMoreRecyclerView.PullLoadMoreListener, IViewInterface.LideShurenFragmentIView {
    private final String TAG = LideShurenFragment.class.getSimpleName();
    public static final String faZhiPeiYangType = "1";
    public static final String AnQuanYinDaoType = "2";
    public static final String JinDuXuanDaoType = "3";
    public static final String HuanBaoXuanDaoType = "4";
    public static final String QiMengJiaoYuType = "5";
    public static final String ChuanTongWenHuaType = "6";
    public static final String KouBeiWenHuaType = "7";
    /**
     * Request code for the detail screen, matched again in onActivityResult.
     */
    private static final int LIDESHUREN_REQUEST = 5;
    /**
     * Set from the argument bean's id. It is sent as the type to loadDate and passed as the
     * "title" extra.
     */
    public String mType = "";
    /**
     * Zero-based page number. onLoadMore raises it before requesting, and loadError or a reply
     * without a list lowers it again. startRefresh resets any negative value to 0.
     */
    private int mDataPage = 0;
    private String schoolId;
    /**
     * isPhoto and isVideo are compared with a row's videoOrPhoto, ISVALID with isvalid, and
     * isSystem with systemOrOriginal.
     */
    public static final int isPhoto = 1;
    public static final int ISVALID = 1;
    public static final int isVideo = 2;
    public static final int isSystem = 3;
    /**
     * Filled by the Dagger component in mPresenterCreate.
     */
    @Inject
    LideShurenFragmentPresent mPresenter;
    @BindView(R.id.mPullRecyclerView)
    PullLoadMoreRecyclerView mPullRecyclerView;
    @BindView(R.id.headRecycler)
    RecyclerView headRecycler;
    /**
     * The same list object backs mAdapter, so it is mutated in place and followed by notify calls;
     * it is never replaced.
     */
    private List<DeYuBean.ReturnValueBean.ListVoBean> mData;
    private MyBaseRecyclerAdapter<DeYuBean.ReturnValueBean.ListVoBean> mAdapter;
    private String mobileId;
    private MyBaseRecyclerAdapter<DeYuXueXiItem.DeYuXueXiItemBean.ItemListBean> mHeadAdapter;
    /**
     * Passed by reference to mHeadAdapter, so initData clears and refills it rather than assigning
     * a new list.
     */
    private List<DeYuXueXiItem.DeYuXueXiItemBean.ItemListBean> mHeadData = new ArrayList<>();
    /**
     * Index in mHeadData of the selected tab. That tab's categoryId goes with every request.
     */
    private int itemCheckedPosition = 0;
    /**
     * -1 means no tab was asked for in advance; setInitCategoryId stores the wanted id here.
     */
    private int categoryId = -1;


    public static LideShurenFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        // initData reads this key with getParcelable, which gives null for a String value. The tab
        // list then stays empty, and startRefresh goes straight to loadError.
        bundle.putString("lideShurenType", title);
        LideShurenFragment recommendFragment = new LideShurenFragment();
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    public static LideShurenFragment newInstance(DeYuXueXiItem.DeYuXueXiItemBean deYuXueXiItemBean) {
        Bundle bundle = new Bundle();
        // The bean's item list becomes the tabs, and its id becomes mType.
        bundle.putParcelable("lideShurenType", deYuXueXiItemBean);
        LideShurenFragment recommendFragment = new LideShurenFragment();
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    public static final String lideShurenType = "0";


    @Override
    public LideShurenFragmentPresent mPresenterCreate() {
        // Builds the component from the application's app component and injects this fragment, so
        // mPresenter is set before it is returned. It needs the host to be attached, because it
        // goes through context.
        DaggerDaggerCompcoent.builder()
                .appCompcoent(((MyApplication) context.getApplication()).getAppCompcoent()).build().inject(this);
        return mPresenter;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    // 下啦刷新的用于判断 不需要使用可以试试获得id值0；
    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lide_shuren;
    }

    public void setInitCategoryId(int id) {
        // The id is stored before the search. Called before initData, mHeadData is still empty, so
        // only the id is kept; initRecyclerView replays the call once the tab adapter exists. When
        // no tab matches, nothing else changes.
        categoryId = id;
        for (int i = 0; i < mHeadData.size(); i++) {
            if (mHeadData.get(i).getCategoryId() == id) {
                // The old position is kept so that both the old and the new tab are redrawn with
                // their checked state.
                int beforeId = itemCheckedPosition;
                itemCheckedPosition = i;
                mHeadAdapter.notifyItemChanged(beforeId);
                mHeadAdapter.notifyItemChanged(i);
                headRecycler.scrollToPosition(itemCheckedPosition);
                // Reloads from page 0 for the tab that matched. The return stops the search at the
                // first match.
                onRefresh();
                return;
            }
        }
    }

    public void initView() {

    }



    @Override
    public void initData(Bundle savedInstanceState) {
        mData = new ArrayList<>();
        // Null when the fragment was created without a bean under "lideShurenType".
        DeYuXueXiItem.DeYuXueXiItemBean string = getArguments().getParcelable("lideShurenType");
        // Clearing first keeps a repeated initData from adding the tabs twice.
        mHeadData.clear();
        if (string != null) {
            mHeadData.addAll(string.getItemList());
            mType = string.getId();
        }
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext());
        schoolId = userInfo.getSchoolId();
        // Falls back to the school id of the user's class when the user's own id is empty or "0".
        if (TextUtils.isEmpty(schoolId) || schoolId.equals("0")) {
            schoolId = userInfo.getSchoolClassVo().getSchoolId();
        }
        mobileId = String.valueOf(SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext()).getMobileId());
        // Must run before startRefresh, which calls on both adapters.
        initRecyclerView();
        // setInitCategoryId has already requested page 0 when the stored id matched a head item.
        if (categoryId == -1 || itemCheckedPosition >= mHeadData.size()
                || mHeadData.get(itemCheckedPosition).getCategoryId() != categoryId) {
            // Example: with categoryId 12 and the tab at index 2 having id 12, initRecyclerView
            // has already set itemCheckedPosition to 2 and loaded page 0, so this call is skipped.
            // With no match, the selection stays at 0 and that tab's page 0 is loaded here.
            startRefresh(true);
        }
    }

    @Override
    protected void setListener() {

    }



    private void initRecyclerView() {
        mPullRecyclerView.setLinearLayout();
        mPullRecyclerView.setRefreshing(true);
        // Pulling down calls onRefresh, and scrolling to the end calls onLoadMore.
        mPullRecyclerView.setOnPullLoadMoreListener(this);
        mAdapter = new MyBaseRecyclerAdapter<DeYuBean.ReturnValueBean.ListVoBean>(R.layout.item_lide_shuren_recycler, mData) {
            @Override
            protected void convert(BaseViewHolder holder, DeYuBean.ReturnValueBean.ListVoBean item) {
                holder.setText(R.id.textTitle, item.getTitle());
                holder.setText(R.id.textGood, item.getHandSum());
                holder.setText(2131299216, item.getCommentSum());
                holder.setText(R.id.textSee, item.getReadSum());
                // textGood is checked when isvalid is 1, and systemOrOriginal 3 checks
                // checkYuanChuang.
                holder.setChecked(R.id.textGood, ISVALID == item.getIsvalid());
                holder.setChecked(R.id.checkYuanChuang, isSystem == item.getSystemOrOriginal());
                // The same drawable serves as both placeholder and error image, and every image is
                // disk-cached.
                RequestOptions options = new RequestOptions().placeholder(R.drawable.nim_avatar_default)
                        .error(R.drawable.nim_avatar_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // Rows are recycled, so every branch sets the visibility of both the image and the
                // cover. Example: a type-2 row shows the videoFirst frame with the cover, and a
                // type-0 row hides both.
                switch (item.getVideoOrPhoto()) {
                    case isPhoto:
                        Glide.with(context.getApplicationContext())
                                .load(item.getTopPhotoUrl())
                                .apply(options)
                                .into((ImageView) holder.getView(R.id.ivRecommendItem));
                        holder.setVisible(R.id.ivRecommendItem, true);
                        holder.setVisible(R.id.cover, false);
                        break;
                    case isVideo:
                        Glide.with(context.getApplicationContext())
                                .load(item.getVideoFirst())
                                .apply(options)
                                .into((ImageView) holder.getView(R.id.ivRecommendItem));
                        holder.setVisible(R.id.ivRecommendItem, true);
                        holder.setVisible(R.id.cover, true);
                        break;
                    default:
                        holder.setVisible(R.id.ivRecommendItem, false);
                        holder.setVisible(R.id.cover, false);
                        break;
                }
                holder.setText(R.id.textCreater, "发布人：" + item.getCreator());
                holder.setText(R.id.textSource, "来源：" + item.getSource());
                holder.setText(R.id.textAuthor, "作者：" + item.getOriginal());
            }
        };
        mAdapter.setEmptyView(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.empty, null));
        // Sends the Parcelable row and its index to the detail screen. The index is read back in
        // onActivityResult to find the row to replace.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(context, TestLideShurenActivity.class);
            intent.putExtra("bean", mData.get(i));
            intent.putExtra("position", i);
            intent.putExtra("title", mType);
            startActivityForResult(intent, LIDESHUREN_REQUEST);
        });
        mPullRecyclerView.setAdapter(mAdapter);

        headRecycler.setLayoutManager(new LinearLayoutManager(context.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        mHeadAdapter = new MyBaseRecyclerAdapter<DeYuXueXiItem.DeYuXueXiItemBean.ItemListBean>(R.layout.item_deyu_item, mHeadData) {
            @Override
            protected void convert(BaseViewHolder holder, DeYuXueXiItem.DeYuXueXiItemBean.ItemListBean item) {
                holder.setText(R.id.radio2, item.getName());
                // The checked state comes from itemCheckedPosition, so changing the selection only
                // needs the old and the new rows redrawn.
                holder.setChecked(R.id.radio2, itemCheckedPosition == holder.getAdapterPosition());
            }
        };
        mHeadAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the tab that is already selected does nothing.
            if (itemCheckedPosition != position) {
                int beforeId = itemCheckedPosition;
                itemCheckedPosition = position;
                adapter.notifyItemChanged(beforeId);
                adapter.notifyItemChanged(itemCheckedPosition);
                // The loading dialog is hidden again in loadSuccess or loadError.
                showDialogLoading("请等待。。。");
                onRefresh();
            }
        });
        headRecycler.setAdapter(mHeadAdapter);
        // Applies a category id stored before the tabs existed. A match here loads page 0, which
        // initData then detects and does not repeat.
        if (categoryId != -1) {
            setInitCategoryId(categoryId);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any result that carries data is applied.
        if (requestCode == LIDESHUREN_REQUEST && data != null) {
            int position = data.getIntExtra("position", -1);
            DeYuBean.ReturnValueBean.ListVoBean bean = data.getParcelableExtra("bean");
            // The bounds check guards against the list shrinking, for example through a refresh,
            // while the detail screen was open.
            if (position >= 0 && position < mData.size() && bean != null) {
                mData.set(position, bean);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {
        // A negative page means that page 0 failed. Resetting here means the next attempt starts
        // from a cleared list.
        if (mDataPage < 0) {
            mDataPage = 0;
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (mHeadData.isEmpty()) {
            // With no tabs there is nothing to request. loadError lowers mDataPage, so 0 becomes
            // -1, and the next startRefresh resets it.
            loadError("");
            return;
        }
        // Keeps the selection inside the tab list if that list shrank.
        if (itemCheckedPosition < 0 || itemCheckedPosition >= mHeadData.size()) {
            itemCheckedPosition = 0;
            mHeadAdapter.notifyDataSetChanged();
        }
        DeYuXueXiItem.DeYuXueXiItemBean.ItemListBean bean = mHeadData.get(itemCheckedPosition);
        // The arguments are school, mobile id, page, type, and then the tab's categoryId as a
        // string.
        mPresenter.loadDate(schoolId,mobileId,mDataPage, mType, String.valueOf(bean.getCategoryId()));
    }

    @Override
    public void onRefresh() {
        // The list is cleared before the request, so rows from the earlier tab or page never mix
        // with the new ones.
        mDataPage = 0;
        mData.clear();
        mAdapter.notifyDataSetChanged();
        startRefresh(true);

    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. Example: page 2 fails, and loadError brings it
        // back to 1 so the same page can be tried again.
        mDataPage++;
        showDialogLoading("");
        startRefresh(true);
    }

    @Override
    public void loadError(String msg) {
        hideDiaLogView();
        // Undoes the increment made by onLoadMore, or marks a failed page 0 as -1.
        mDataPage--;
        mPullRecyclerView.setPullLoadMoreCompleted();

    }

    @Override
    public void loadSuccess(DeYuBean tempBean) {
        hideDiaLogView();
        mPullRecyclerView.setPullLoadMoreCompleted();
        // A reply missing returnValue or its list counts as a failure and lowers the page. An
        // empty list is appended as nothing and keeps the page.
        if (tempBean != null && tempBean.getReturnValue() != null && tempBean.getReturnValue().getListVo() != null) {
            List<DeYuBean.ReturnValueBean.ListVoBean> listVo = tempBean.getReturnValue().getListVo();
            mData.addAll(listVo);
            mAdapter.notifyDataSetChanged();
        } else {
            mDataPage--;
        }
        mAdapter.notifyDataSetChanged();
    }
}
