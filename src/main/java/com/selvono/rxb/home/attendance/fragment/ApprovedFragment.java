/*
 * Shows a paged, pull-to-refresh list of leave requests fetched through AfakeApprovePresenter and
 * opens a detail screen for a tapped row. initData reads the user's id, school and highest power
 * from SharePareUtil, decides whether the own/all toggle is shown, then builds the adapter and
 * loads page 0. Each request goes through loadData, which passes the current filter fields and the
 * page to the presenter. Its callback routes to loadSuccess or loadError, which reset or append to
 * mDatas, the list the adapter shows. Refresh, the toggle and update from the grade/class picker
 * reset the page to 0, while load-more increments it.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.content.Context;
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
import com.selvono.rxb.home.appointment.ApproveStatus;
import com.selvono.rxb.util.SharePareUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 学生请假
 */
public class ApprovedFragment extends BaseMVPFragment<IViewInterface.AfakeApproveIView, AfakeApprovePresenter> implements IViewInterface.AfakeApproveIView, PresidentAfakeToFragment.GradeClassUpdateListener {


    @BindView(R.id.recyclerViewUnAprove)
    RecyclerView recyclerViewUnAprove;
    @BindView(R.id.textChange)
    CheckedTextView textChange;
    /**
     * Zero-based page index sent to the presenter: onLoadMore increments it, refresh resets it to
     * 0, and a failed load decrements it so the same page is requested again.
     */
    private int page;
    private MyBaseRecyclerAdapter<ApproveBean.ReturnValuebean.ListVobean> mAdapter;
    /**
     * Backing list handed to mAdapter, so changing it and then calling notifyDataSetChanged is
     * what updates the list, and item clicks index into it.
     */
    private List<ApproveBean.ReturnValuebean.ListVobean> mDatas;
    private String userId;
    @Inject
    public AfakeApprovePresenter mPresenter;
    private String schoolId;
    private String status;
    private String tag = ApprovedFragment.class.getSimpleName();
    private int powerId;
    private int powerType;
    /**
     * Class filter, taken from the stored class id in initData or from update(); it can stay null.
     */
    private String classIdss;
    /**
     * Grade filter, set only through update() and null until then.
     */
    private String gradeId;

    // "1" 仅自己，空值为全部
    private String isPersonal = "1";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_afake;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UserInfoReturnValue user = SharePareUtil.INSTANCE.getUserInfo(context);
        powerId = SharePareUtil.INSTANCE.getMaxPower(context).getPowerId();
        powerType = SharePareUtil.INSTANCE.getMaxPower(context).getPowerType();
        if (TextUtils.isEmpty(classIdss) && (powerType == 3) || (powerType == 4)) {
            classIdss = SharePareUtil.INSTANCE.getClassId(context);
        }
        userId = String.valueOf(user.getSchoolUserId());
        schoolId = user.getSchoolId();

        // The toggle stays visible only when powerId is 2 and powerType is not 1, 2 or 5. For
        // example, powerId 2 with powerType 3 keeps the toggle and the own-only default, while
        // powerId 3 hides it and requests everything.
        if (powerId != 2 || powerType == 1 || powerType == 2) {
            textChange.setVisibility(View.GONE);
            isPersonal = "";
        }
        if (powerId == 2 && powerType == 5) {
            textChange.setVisibility(View.GONE);
            isPersonal = "";
        }

        page = 0;
        // Every request from this fragment uses status "1".
        status = "1";
        mDatas = new ArrayList<>();
        // The adapter must exist before loadData, because the callback appends to it and notifies
        // it.
        iniRecycle();
        loadData();
    }

    private void iniRecycle() {
        recyclerViewUnAprove.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerViewUnAprove.setFitsSystemWindows(true);
        recyclerViewUnAprove.setHasFixedSize(false);
        mAdapter = new MyBaseRecyclerAdapter<ApproveBean.ReturnValuebean.ListVobean>(R.layout.item_afake, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ApproveBean.ReturnValuebean.ListVobean item) {
                helper.setText(R.id.textName, item.getStudentName());
                helper.setText(R.id.textTime, item.getBeginTime());
                helper.setText(R.id.textClass, item.getClassName());
                String courseTypeName = item.getCourseTypeName();
                // An empty course type name falls back to the leave day count plus a day suffix;
                // for example, leaveDay 2 shows 2 followed by the suffix.
                helper.setText(R.id.textSchuled, TextUtils.isEmpty(courseTypeName) ? item.getLeaveDay() + "天" : courseTypeName);
                RequestOptions options = new RequestOptions().centerCrop().
                        placeholder(R.drawable.nim_avatar_default).
                        error(R.drawable.nim_avatar_default).
                        diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context.getApplicationContext()).load(item.getHeadImageUrl()).apply(options).into((ImageView) helper.getView(R.id.image_pic));
                helper.setVisible(R.id.textApproval, true);
                // End status 0 gets its own fixed label; any other value is mapped through
                // ApproveStatus.
                helper.setText(R.id.textApproval, item.getEndStatus() == 0 ? "已超时" : ApproveStatus.getEumnDayType(item.getEndStatus()));
            }
        };

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDatas directly, which matches the rows because it is the
                // adapter's own data list; approved 1 is passed on to the detail screen.
                Router.newIntent(context)
                        .putInt("schoolLeaveId", mDatas.get(position).getId())
                        .putInt("approved", 1)
                        .to(NewAfakeDetail.class)
                        .launch();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadMore();
            }
        }, recyclerViewUnAprove);

        recyclerViewUnAprove.addItemDecoration(new RecycleViewDividerForList(context, 0, true));
        recyclerViewUnAprove.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Repeated here because update() can replace isPersonal; this role always queries
        // everything.
        if (powerId == 2 && powerType == 5) {
            isPersonal = "";
        }
        // loadError leaves a negative page after a failed first page (0 becomes -1), so it is
        // reset to 0 and the list is cleared before requesting again.
        if (page < 0) {
            page = 0;
            mDatas.clear();
        }
        // Power values are sent as strings. The page echoed back in the callback, not the field,
        // decides in loadSuccess whether the list is cleared.
        mPresenter.loadDataUn(userId, schoolId, status, classIdss, isPersonal, gradeId, "" + powerId, "" + powerType, page, new IOnData() {
            @Override
            public void onDataSuccess(ApproveBean.ReturnValuebean data, int page) {
                loadSuccess(data, page);
            }

            @Override
            public void onFailure(String errorMsg) {
                loadError(errorMsg);
            }
        });
    }

    /**
     * Appends one page of rows. A null result or a null list is reported through loadError, which
     * also rolls the page back.
     */
    private void setData(ApproveBean.ReturnValuebean returnValue) {
        if (null == returnValue) {
            loadError("加载错误");
            return;
        }
        List<ApproveBean.ReturnValuebean.ListVobean> data = returnValue.getListVo();
        if (null == data) {
            loadError("加载错误");
            return;
        }

        mDatas.addAll(data);

        // An empty page ends load-more. The empty view appears only when nothing is loaded at all,
        // for example when page 0 returns no rows.
        if (data.size() == 0) {
            mAdapter.loadMoreEnd();
            if (mDatas.isEmpty()) {
                showEmptyView(null);
            } else {
                showContentView(null);
            }
        } else {
            mAdapter.loadMoreComplete();
            showContentView(null);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected AfakeApprovePresenter mPresenterCreate() {
        // Builds the component from the application's component and injects this fragment, which
        // fills mPresenter before it is returned.
        DaggerDaggerCompcoent.builder().appCompcoent(((AppApplication) context.getApplication()).getAppCompcoent())
                .build().inject(this);
        return mPresenter;
    }

    public void onRefresh() {
        // Ignores refresh requests that arrive before initData has created the list and the
        // adapter.
        if (mDatas == null || mAdapter == null) return;
        page = 0;
        loadData();
    }

    public void onLoadMore() {
        page++;
        loadData();
    }


    @Override
    protected int getPullRefreshLayoutID() {
        return R.id.actionbar_home_ptr;
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {
        onRefresh();
    }

    @Override
    protected int getStateLayoutID() {
        return R.id.state_layout;
    }

    @Override
    protected void setListener() {
        textChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked means all. Tapping while checked switches back to own-only ("1"),
                // otherwise to all (empty), and then reloads from page 0.
                if (textChange.isChecked()) {
                    textChange.setText("自己");
                    textChange.setChecked(false);
                    isPersonal = "1";
                } else {
                    textChange.setText("全部");
                    textChange.setChecked(true);
                    isPersonal = "";
                }
                startRefresh(true);
            }
        });
    }

    @Override
    public void update(String gradeId, String classId, String isPersonal) {
        // Called by the grade/class picker; it replaces all three filters and reloads from the
        // first page.
        this.classIdss = classId;
        this.gradeId = gradeId;
        this.isPersonal = isPersonal;
        onRefresh();
    }

    @Override
    protected int recyclerViewDataSizeYet() {
        // Number of rows loaded so far, read by the base class.
        return mAdapter.getData().size();
    }

    @Override
    protected void processFailedWithDatas() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadError(String errorMsg) {
        mAdapter.loadMoreFail();
        hideDiaLogView();
        ToToast(errorMsg);
        // Undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again.
        page--;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadSuccess(ApproveBean.ReturnValuebean returnValue, int page) {
        hideDiaLogView();
        // Page 0 replaces the list; later pages append to it.
        if (page == 0) {
            mDatas.clear();
        }
        setData(returnValue);
    }

}
