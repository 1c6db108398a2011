/*
 * Activity that hosts a single HonorFragment in its content container and has no presenter,
 * listeners or refresh logic of its own.
 */
package com.selvono.rxb.home.evaluation.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.selvono.rxb.home.evaluation.fragment.HonorFragment;
import com.quadanix.common.R;

public class HonorActivity extends XActivity {


    private HonorFragment honorFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        honorFragment = new HonorFragment();
        FragmentManager manager=getSupportFragmentManager();
        // On recreation the back stack is popped right away, before the new fragment replaces
        // whatever the system restored into the container.
        if (savedInstanceState!=null) {
            manager.popBackStackImmediate();
        }
        FragmentTransaction tr = manager.beginTransaction();
        // The container id comes from the common library's R while the layout comes from the app's
        // R, so activity_priority must contain a view with id content.
        tr.replace(R.id.content, honorFragment);
        tr.commit();
    }

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.activity_priority;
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
