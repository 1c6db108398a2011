/*
 * Monitoring home screen with a title bar, a horizontal tab strip with a more-arrow, and a
 * ViewPager fed from the fragments list. The title bar's back view finishes the screen and its
 * right-hand text opens CreateActivity. onCreate inflates activity_main and wires everything.
 * Clicks from the two title views come back through onClick, which dispatches on view id.
 */
package com.selvono.rxb.home.yiQingFenXi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.xdroidmvp.util.StatusBarUtil;

import com.selvono.rxb.R;
import com.selvono.rxb.home.yiQingFenXi.adapter.HomePageAdapter;
import com.selvono.rxb.home.yiQingFenXi.adapter.HomeTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the BaseActivity of this package, not the xdroidmvp one, and builds its own views in
 * onCreate.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView tabRv;
    private ViewPager contentVp;
    private HomeTabAdapter tabAdapter;
    private HomePageAdapter pageAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private ImageView mMoreTabIv;
    private TextView mBackTv,mTitleTv,mCreateTv;

    public static void intentTo(Context context){
        context.startActivity(new Intent(context,MainActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tabRv = findViewById(R.id.tab_rv);
        mMoreTabIv = findViewById(R.id.home_tab_more_iv);
        mBackTv = findViewById(R.id.include_title_back_iv);
        mTitleTv = findViewById(R.id.include_title_title_tv);
        mCreateTv = findViewById(R.id.include_title_direction_tv);
        // The activity is the listener for both title views, and onClick tells them apart by id.
        mBackTv.setOnClickListener(this);
        mCreateTv.setOnClickListener(this);
        mBackTv.setText("已填10次");
        mTitleTv.setText("网格疫情监测");
        mCreateTv.setText("创建");

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置水平滑动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRv.setLayoutManager(layoutManager);
        tabAdapter = new HomeTabAdapter();
        tabRv.setAdapter(tabAdapter);

        // The pager adapter is built on the support fragment manager, and the fragments list is
        // attached before the adapter is set on the pager.
        contentVp = findViewById(R.id.home_vp);
        pageAdapter = new HomePageAdapter(getSupportFragmentManager());
        pageAdapter.setFragments(fragments);
        contentVp.setAdapter(pageAdapter);

        // Same rule as in CreateActivity: once scrolling stops, the more-arrow is hidden only when
        // the last tab is fully visible and shown otherwise. For example, with 4 tabs it hides
        // when index 3 is the last fully visible item.
        tabRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    if(layoutManager.findLastCompletelyVisibleItemPosition() == tabAdapter.getItemCount()-1){
                        mMoreTabIv.setVisibility(View.GONE);
                    }else {
                        mMoreTabIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });



    }


    @Override
    protected void setStatusBar() {
        // Overrides the base hook to tint the status bar with primary_color.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through the switch and does nothing.
        switch (v.getId()){
            case R.id.include_title_back_iv:
                finish();
                break;
            case R.id.include_title_direction_tv:
                CreateActivity.intentTo(this);
                break;
        }
    }
}
