/*
 * Activity that shows a NewCurrentSituationFragment in its content container and keeps a reference
 * to it as the current fragment; it supplies no presenter, listeners or refresh logic.
 */
package com.selvono.rxb.home.evaluation.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.mvp.layout.XFragment;

import com.selvono.rxb.home.evaluation.fragment.NewCurrentSituationFragment;
import com.quadanix.common.R;

public class ParentStudentCurrent extends XActivity {

    /**
     * Bound by ButterKnife from the layout; the same id serves as the fragment container.
     */
    @BindView(R.id.content)
    FrameLayout content;
    private NewCurrentSituationFragment evaluationFragment;
    private XFragment mFragment;
    @Override
    public void initData(Bundle savedInstanceState) {
        int tag=getIntent().getIntExtra("tag",0);
        FragmentManager manager=getSupportFragmentManager();
        evaluationFragment = new NewCurrentSituationFragment();
        FragmentTransaction tr = manager.beginTransaction();
        // replace removes any fragment already in the container, such as one restored after
        // recreation, before adding the new one, so only one instance stays shown.
        tr.replace(R.id.content, evaluationFragment);
        tr.commit();
        mFragment = evaluationFragment;
    }

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.activity_parent_student_current;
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
