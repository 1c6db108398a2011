package com.pelraro.base.common_base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the Fragmentation pages with an injected presenter (mPresenter). onCreateView builds the
 * Dagger component (initFragmentComponent), injects (initinject) and takes the view from getRoot;
 * onViewCreated attaches this page to the presenter and runs initView, initData and initListener.
 * The presenter is detached in onDestroy. The immersion bar follows the page's visibility.
 */
public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends SupportFragment
        implements BaseContract.BaseView, SimpleImmersionOwner {

    @Inject
    protected T mPresenter;

    /** The container of the page's own layout, inside the shared title layout. */
    protected LinearLayout content;

    private final SimpleImmersionProxy immersionProxy = new SimpleImmersionProxy(this);

    /** Makes the page's view (inflates its layout). */
    protected abstract View getRoot(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** Injects the page's fields (mPresenter) through the fragment component. */
    protected abstract void initinject();

    /** Builds the Dagger component the page injects from; before initinject. */
    protected void initFragmentComponent() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initFragmentComponent();
        initinject();
        return getRoot(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        initData();
        initListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionProxy.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public FragmentManager getManager() {
        return getChildFragmentManager();
    }
}
