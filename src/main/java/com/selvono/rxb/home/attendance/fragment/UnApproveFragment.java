/*
 * Shows a paged list of leave requests that still wait for approval. A Dagger-injected
 * AfakeApprovePresenter fetches the pages, and a quick adapter renders them. initData reads the
 * school, class and highest power from SharePareUtil, decides whether the self/all toggle is
 * shown, builds the list and loads page 0. Refresh, load-more, the toggle and update all change
 * shared fields (page, isPersonal, classIdss, gradeId) and then call loadData, whose callback adds
 * the result to mDatas. Tapping a row opens NewAfakeDetail for that request.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lljjcoder.widget.RecycleViewDividerForList;
import com.selvono.rxb.AppApplication;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.attendance.activity.NewAfakeDetail;
import com.selvono.rxb.home.attendance.bean.ApproveBean;
import com.selvono.rxb.home.attendance.parent.AfakeApprovePresenter;
import com.selvono.rxb.home.attendance.parent.IOnData;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.presidenthome.attendance.afake.PresidentAfakeToFragment;
import com.selvono.rxb.util.SharePareUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 未审批待办（申请请假）
 */
public class UnApproveFragment extends BaseMVPFragment<IViewInterface.AfakeApproveIView, AfakeApprovePresenter>
        implements PresidentAfakeToFragment.GradeClassUpdateListener,IViewInterface.AfakeApproveIView {

    @Inject
    public AfakeApprovePresenter mPresenter;
    private MyBaseRecyclerAdapter<ApproveBean.ReturnValuebean.ListVobean> mAdapter;
    private List<ApproveBean.ReturnValuebean.ListVobean> mDatas;
    private String tag = UnApproveFragment.class.getSimpleName();
    private String classIdss, schoolId, status, isPersonal = "1", userId, gradeId;
    /**
     * page is the zero-based index sent with each request. Load-more raises it, a failure lowers
     * it again, and a refresh resets it to 0.
     */
    private int page, powerId, powerType;
    @BindView(R.id.recyclerView_unAprove)
    RecyclerView recyclerViewUnAprove;
    @BindView(R.id.textChange)
    CheckedTextView textChange;

    @Override
    public void initData(Bundle savedInstanceState) {
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        schoolId = userInfo.getSchoolId();
        powerId = SharePareUtil.INSTANCE.getMaxPower(context).getPowerId();
        powerType = SharePareUtil.INSTANCE.getMaxPower(context).getPowerType();
        // && binds tighter than ||. So classIdss comes from preferences when it is empty and
        // powerType is 3, or in every case when powerType is 4.
        if (TextUtils.isEmpty(classIdss) && powerType == 3 || powerType == 4) {
            classIdss = SharePareUtil.INSTANCE.getClassId(context);
        }
        userId = String.valueOf(userInfo.getSchoolUserId());
        page = 0;
        // With the next check, the toggle stays visible and isPersonal stays "1" only when powerId
        // is 2 and powerType is not 1, 2 or 5. For example, powerId 2 with powerType 3 keeps the
        // toggle.
        if (powerId != 2 || powerType == 1 || powerType == 2) {
            textChange.setVisibility(View.GONE);
            isPersonal = "";
        }
        if (powerId == 2 && powerType == 5) {
            textChange.setVisibility(View.GONE);
            isPersonal = "";
        }
        status = "0";
        mDatas = new ArrayList<>();
        // The adapter must exist before loadData, because both load callbacks call mAdapter.
        iniRecycle();
        loadData();
    }

    private void iniRecycle() {
        recyclerViewUnAprove.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerViewUnAprove.setFitsSystemWindows(true);
        recyclerViewUnAprove.setHasFixedSize(false);
        mAdapter = new MyBaseRecyclerAdapter<ApproveBean.ReturnValuebean.ListVobean>(R.layout.item_afake, mDatas) {

            @Override
            protected void convert(BaseViewHolder holder, ApproveBean.ReturnValuebean.ListVobean item) {
                holder.setText(R.id.text_class, item.getClassName());
                holder.setText(R.id.textName, item.getStudentName());
                holder.setText(R.id.textStartTime, item.getBeginTime());
                holder.setText(R.id.textApproval, item.getEndStatus() == 1 ? "已通过" : "未通过");
                // The approval label is filled in and then hidden, so this list never shows it.
                holder.setVisible(R.id.textApproval, false);
                String courseTypeName = item.getCourseTypeName();
                // A row with no course type name shows the leave length instead; a getLeaveDay()
                // of 2 shows "2天".
                holder.setText(R.id.textSchuled, TextUtils.isEmpty(courseTypeName) ? item.getLeaveDay()+"天" : courseTypeName);
                // Glide shows the default avatar while the image loads and when it fails, and
                // keeps results in its disk cache.
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.nim_avatar_default).error(R.drawable.nim_avatar_default).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context.getApplicationContext())
                        .load(item.getHeadImageUrl())
                        .apply(options)
                        .into((ImageView) holder.getView(R.id.image_pic));
            }
        };
        mAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped request's id, passed under the key
                // schoolLeaveId.
                Router.newIntent(context).putInt("schoolLeaveId",mDatas.get(position).getId()).to(NewAfakeDetail.class).launch();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadMoreUn();
            }
        },recyclerViewUnAprove);
        recyclerViewUnAprove.addItemDecoration(new RecycleViewDividerForList(context, LinearLayoutManager.HORIZONTAL, true));
        recyclerViewUnAprove.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    public void loadData() {
        // Applied on every load, so powerId 2 with powerType 5 always requests with an empty
        // isPersonal, whatever update or the toggle set.
        if (powerId == 2 && powerType == 5) {
            isPersonal = "";
        }
        // page becomes negative only through loadError. For example, a failed first load leaves
        // page at -1, so the next load resets it to 0 and clears the list.
        if (page < 0) {
            page = 0;
            mDatas.clear();
        }
        mPresenter.loadDataUn(userId, schoolId, status, classIdss,isPersonal, gradeId,powerId+"",powerType+"",page, new IOnData() {
            @Override
            public void onDataSuccess(ApproveBean.ReturnValuebean data, int page) {
                loadSuccess(data,page);
            }

            @Override
            public void onFailure(String errorMsg) {
                loadError(errorMsg);
            }
        });
    }

    /**
     * Adds one page to mDatas. A null result or a null list counts as an error, which also lowers
     * page again.
     */
    private void setData(ApproveBean.ReturnValuebean returnValue) {
        if (returnValue == null){
            loadError("加载错误");
            return;
        }
        List<ApproveBean.ReturnValuebean.ListVobean> listVo = returnValue.getListVo();
        if (listVo == null) {
            loadError("加载错误");
            return;
        }
        mDatas.addAll(listVo);
        mAdapter.notifyDataSetChanged();
        // Fewer than 10 rows counts as the last page. With 7 rows, load-more ends and the empty
        // view shows only if mDatas is still empty. With 10 or more rows, load-more stays enabled.
        if (listVo.size()<10){
            mAdapter.loadMoreEnd();
            if (mDatas.isEmpty()) {
                showEmptyView(null);
            } else {
                showContentView(null);        //设置显示
            }
        }else {
            mAdapter.loadMoreComplete();
            //加载出来了显示正常状态布局
            showContentView(null);        //设置显示
        }
    }

    @Override
    protected AfakeApprovePresenter mPresenterCreate() {
        // Builds the Dagger component on top of the application's component and injects this
        // fragment, which fills mPresenter before it is returned. The application must be an
        // AppApplication.
        DaggerDaggerCompcoent.builder()
                .appCompcoent(((AppApplication) context.getApplication()).getAppCompcoent())
                .build()
                .inject(this);
        return mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_afake;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return R.id.refresh_layout_homework_approve;
    }

    @Override
    protected int getStateLayoutID() {
        return R.id.state_layout;
    }

    public void onRefresh() {
        page = 0;
        // Before initData has built the list and the adapter, this only resets page.
        if (mDatas != null && mAdapter != null) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
            loadData();
        }
    }

    public void onLoadMoreUn(){
        // If this page fails, loadError lowers page again, so the next attempt asks for the same
        // page.
        page++;
        loadData();
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {
        // isShowLoadingView is not used; every start reloads from page 0.
        onRefresh();
    }

    @Override
    public void update(String gradeId, String classId, String isPersonal) {
        // Replaces the class, grade and personal filters, then reloads from page 0.
        this.classIdss = classId;
        this.isPersonal = isPersonal;
        this.gradeId = gradeId;
        onRefresh();
    }

    @Override
    protected void setListener() {
        textChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked toggle switches to unchecked, "自己" and isPersonal "1". An unchecked
                // toggle switches to checked, "全部" and isPersonal "".
                if (textChange.isChecked()){
                    textChange.setText("自己");
                    textChange.setChecked(false);
                    isPersonal = "1";
                }else {
                    textChange.setText("全部");
                    textChange.setChecked(true);
                    isPersonal = "";
                }
                startRefresh(true);
            }
        });
    }

    @Override
    public void loadError(String errorMsg) {
        // Marks load-more as failed so it can be retried, and undoes the page step taken for this
        // request.
        mAdapter.loadMoreFail();
        hideDiaLogView();
        ToToast(errorMsg);
        page--;
    }

    @Override
    public void loadSuccess(ApproveBean.ReturnValuebean returnValue, int page) {
        hideDiaLogView();
        // This page parameter hides the field. Page 0 replaces the list instead of adding to it.
        if (page == 0) {
            mDatas.clear();
        }
        setData(returnValue);
    }
}
