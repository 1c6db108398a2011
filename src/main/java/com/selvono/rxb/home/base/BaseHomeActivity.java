package com.selvono.rxb.home.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.droidlover.xdroidmvp.dagger2.BasePresenter;
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity;

import com.selvono.rxb.R;

/**
 * Base of the screens that show one of several fragments in their R.id.content container and
 * switch between them (tabs, radio groups). mFragment is the fragment on show; a subclass that
 * puts the first fragment into the container itself records it with setMFragment.
 */
public abstract class BaseHomeActivity<V, P extends BasePresenter<V>> extends BaseMVPActivity<V, P> {

    protected Fragment mFragment;

    public void setMFragment(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Shows target in R.id.content and hides the fragment shown before. A fragment is added on
     * its first switch and afterwards only shown again, so its views and state survive.
     * Switching to the fragment already on show, or to null, does nothing.
     */
    public void switchFragment(Fragment target) {
        if (target == null || target == mFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mFragment != null && mFragment.isAdded()) {
            transaction.hide(mFragment);
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.content, target, target.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
        mFragment = target;
    }
}
