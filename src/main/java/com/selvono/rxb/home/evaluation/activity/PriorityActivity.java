/*
 * Hosts a PriorityFragment in the R.id.content container of the activity_priority layout. The
 * screen has no presenter, refresh or listener logic of its own.
 */
package com.selvono.rxb.home.evaluation.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.selvono.rxb.home.evaluation.fragment.PriorityFragment;
import com.quadanix.common.R;

public class PriorityActivity extends XActivity {

    private PriorityFragment priorityFragment;
    @Override
    public void initData(Bundle savedInstanceState) {
        priorityFragment = new PriorityFragment();
        FragmentManager manager = getSupportFragmentManager();

        // A non-null bundle means the activity is being re-created, so the manager's top
        // back-stack entry is popped first; the replace below then always installs the fresh
        // fragment instance in the container.
        if (savedInstanceState != null) {
            manager.popBackStackImmediate();
        }
        manager.beginTransaction().replace(R.id.content, priorityFragment).commit();


    }

    @Override
    public void onBackPressed() {
        // finish() is called without the default back handling, so back closes the whole screen at
        // once and no fragment back stack is walked.
        finish();
    }

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.activity_priority;
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }



    @Override
    protected void setListener() {

    }

    @Override
    protected IPresent mPresenterCreate() {
        // No presenter is created for this screen.
        return null;
    }

}
