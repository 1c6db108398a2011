/*
 * XActivity subclass that returns 0 as its layout id and null as its presenter, and leaves data
 * setup, listeners and refresh as empty hooks.
 */
package com.selvono.rxb.home.evaluation.activity;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;

public class ChoiceStudentActivity extends XActivity {

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }
}
