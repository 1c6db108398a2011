/*
 * Inflates the fragment_dormitory_day layout and adds no data, listeners or refresh; every other
 * hook is empty or returns 0.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;

import com.selvono.rxb.R;

public class DormitoryDayFragment extends XFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dormitory_day;
    }

    /**
     * Loads nothing, so only the layout's static content is shown.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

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
    public void startRefresh(boolean isShowLoadingView) {

    }

}
