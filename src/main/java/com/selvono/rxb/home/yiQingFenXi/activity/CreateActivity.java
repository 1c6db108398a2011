/*
 * Screen that sets up the shared title bar, a horizontal tab strip and a content list, then lets
 * the user pick a report type before moving on to SurverReportActivity. All wiring happens in
 * initData. The tab strip's scroll listener shows or hides the more-arrow. The content adapter's
 * create-new callback opens a lazily built SingleChoiceDialog and forwards the index the user
 * picks. The remaining base-class hooks are left empty or return 0.
 */
package com.selvono.rxb.home.yiQingFenXi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.yiQingFenXi.SurverReportActivity;
import com.selvono.rxb.home.yiQingFenXi.adapter.CreateNewAdapter;
import com.selvono.rxb.home.yiQingFenXi.adapter.HomeTabAdapter;
import com.selvono.rxb.home.yiQingFenXi.ui.SingleChoiceDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class CreateActivity extends cn.droidlover.xdroidmvp.mvp.layout.BaseActivity {

    private TextView mBackTv,mTitleTv,mCreateTv;
    private ImageView mTopMoreIv;
    private RecyclerView mTopRv,mContentRv;
    private HomeTabAdapter mAdapter;
    private CreateNewAdapter mContentAdapter;
    private SingleChoiceDialog mDialog ;
    /**
     * Labels offered in the type dialog. The array index of the picked label is what reaches
     * SurverReportActivity, so reordering them changes which type each choice opens.
     */
    private String[] typeList = new String[]{"调查填报","考试填报"};
    public static void intentTo(Context context){
        context.startActivity(new Intent(context,CreateActivity.class));
    }

    @Override
    public void initData(Bundle bundle) {
        showStatusBar();
        mBackTv = findViewById(R.id.include_title_back_iv);
        mTitleTv = findViewById(R.id.include_title_title_tv);
        mCreateTv = findViewById(R.id.include_title_direction_tv);
        mTopMoreIv = findViewById(R.id.create_top_more_iv);
        mTopRv = findViewById(R.id.create_top_rv);
        mContentRv = findViewById(R.id.activity_create_rv);

        // Blanks the back and right-hand texts and drops the right-hand drawables, so the title
        // bar shows only the title. The back view still finishes the screen when tapped.
        mBackTv.setText("");
        mCreateTv.setText("");
        mCreateTv.setCompoundDrawables(null,null,null,null);
        mTitleTv.setText("创建统计");
        mBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Declared final because the scroll listener below reads its visible positions.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置水平滑动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopRv.setLayoutManager(layoutManager);
        mAdapter = new HomeTabAdapter();
        mTopRv.setAdapter(mAdapter);

        mContentAdapter = new CreateNewAdapter();
        mContentRv.setAdapter(mContentAdapter);
        mTopRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only after scrolling settles. With 5 tabs, the arrow hides when index 4
                // is the last fully visible item. With no tabs both sides are -1 (NO_POSITION and
                // 0-1), so the arrow also hides.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    if(layoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount()-1){
                        mTopMoreIv.setVisibility(View.GONE);
                    }else {
                        mTopMoreIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mContentAdapter.setOnItemClickListener(new CreateNewAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int position) {

            }

            @Override
            public void onCreateNewListener() {
                // The dialog is built once and reused, and its title is set only on that first
                // build.
                if(mDialog == null){
                    mDialog = new SingleChoiceDialog(CreateActivity.this);
                    mDialog.setTitle("类型选择");
                }
                // Each open refills the dialog from a fresh list copy of typeList and replaces the
                // select listener. A pick therefore always maps to the current array order.
                mDialog.setData(new ArrayList<String>(Arrays.asList(typeList)));
                mDialog.show();
                mDialog.setOnItemSelectListener(new SingleChoiceDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        SurverReportActivity.intentInto(CreateActivity.this,position);
                        mDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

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
    public int getLayoutId() {
        return R.layout.activity_create;
    }
}
