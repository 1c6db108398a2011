/*
 * Screen that lists students who submitted a daily report late. initData reads the date and class
 * id from the intent and triggers startRefresh. That makes ReportPresenter post the request and
 * call back loadSuccess or loadError on this activity. Rows come from reportBeanList, which the
 * adapter and click handler both read.
 */
package com.selvono.rxb.home.report;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.sxpq.bean.StudentReportJson;
import com.selvono.rxb.home.sxpq.bean.StudentReportVo;
import com.selvono.rxb.home.sxpq.teacher.TSXReportDetailActivity;
import com.selvono.rxb.new_pages.utils.Toast;
import com.selvono.rxb.util.GlideUtils;
import com.quadanix.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class
StudentReportBuJiaoActivity extends BaseActivity implements  IViewInterface.RiBaoBjCTView {
    @BindView(com.selvono.rxb.R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(com.selvono.rxb.R.id.textId)
    TextView textId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ReportPresenter mReportPresenter;
    private String mDate;
    private String mClassId;
    /**
     * Built over reportBeanList itself, so changes to that list show up after
     * notifyDataSetChanged.
     */
    private MyBaseRecyclerAdapter<StudentReportVo> adapter;
    /**
     * Shared store of rows: filled by loadSuccess, cleared by startRefresh(false), indexed by the
     * click handler.
     */
    List<StudentReportVo> reportBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.activity_report_bujiao;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("日报告补交");
        // Tapping the title text closes the screen.
        textId.setOnClickListener(v -> {
            finish();
        });
        mReportPresenter = new ReportPresenter(this);
        initRecycleView();

        // Without the "to_detail_b" bundle no request is made and the list stays empty.
        Bundle extras = getIntent().getBundleExtra("to_detail_b");
        if (extras != null) {
            mDate = extras.getString("date");
            mClassId = extras.getString("classId");
            // Passing true keeps the current list; on first load it is empty anyway.
            startRefresh(true);
        }
    }

    @Override
    protected void setListener() {

    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyBaseRecyclerAdapter<StudentReportVo>(com.selvono.rxb.R.layout.item_alrsent, reportBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, StudentReportVo item) {
                helper.setText(com.selvono.rxb.R.id.item_report_title, item.getReportTitle());
                helper.setText(com.selvono.rxb.R.id.item_report_name, item.getStudentName());
                helper.setText(com.selvono.rxb.R.id.item_report_date, item.getWriteTimeStr());
                CircleImageView view = helper.getView(com.selvono.rxb.R.id.item_report_image);
                GlideUtils.loadAvatar(StudentReportBuJiaoActivity.this.context, item.getHeadImageUrl(), view);
            }
        };
        // position indexes reportBeanList directly, which only lines up because the adapter holds
        // that same list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Router.newIntent(context)
                    .to(TSXReportDetailActivity.class)
                    .putString("status", "0")
                    .putParcelable("bean", reportBeanList.get(position))
                    .launch();
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return com.selvono.rxb.R.id.mPtrClassicFrameLayout;
    }

    @Override
    protected int getStateLayoutID() {
        return com.selvono.rxb.R.id.state_layout;
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {
        // Only a refresh without the loading view clears old rows; page 0 is always requested, so
        // each load replaces a cleared list with the first page.
        if (!isShowLoadingView) {
            reportBeanList.clear();
        }
        mReportPresenter.getRiBaoList(mDate, 0, mClassId, this);
    }

    @Override
    public void loadError(int what, String message) {
        // Only toasts the message; the list and any empty view are left unchanged.
        ToToast(message);
    }

    @Override
    public void loadSuccess(StudentReportJson mResponse, int requestCode) {
        hideDialog();
        try {
            // An empty result shows the empty view and leaves any existing items in place. A
            // missing return value or list throws and shows the empty view below.
            if (mResponse.getReturnValue().getListVo().isEmpty()) {
                Toast.show("补交名单空");
                showEmptyView("补交名单空");
                return;
            }
            // Appends rather than replaces, relying on startRefresh(false) to have cleared the
            // list beforehand.
            reportBeanList.addAll(mResponse.getReturnValue().getListVo());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            showEmptyView("补交名单空");
        }
    }

}
