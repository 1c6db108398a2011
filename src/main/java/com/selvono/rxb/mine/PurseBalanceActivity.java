package com.selvono.rxb.mine;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.selvono.rxb.R;

/**
 * Shows the activity_pursebalanc layout with no data loading, no presenter, no listeners and no
 * refresh behaviour; every hook except the layout id is empty.
 */
public class PurseBalanceActivity extends XActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_pursebalanc;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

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
