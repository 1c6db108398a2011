package cn.droidlover.xdroidmvp.mvp.layout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.view.PullRefreshLayout;

import com.fingdo.statelayout.StateLayout;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the fragments (over RxLifecycle's RxFragment). onCreateView inflates getLayoutId into rootView and
 * binds the ButterKnife fields; onViewCreated finds the state layout (getStateLayoutID) and the
 * pull-to-refresh layout (getPullRefreshLayoutID; 0 = none) in it, creates the presenter
 * (mPresenterCreate; none by default) and attaches this fragment as its view, then runs initData and setListener.
 * Each fragment starts its own first load (in initData or onResume), as the screens do. A pull or a tap on the
 * state layout's retry runs startRefresh(true). context is the hosting activity from onAttach on.
 */
public abstract class XFragment extends RxFragment implements StatesView {

    protected Activity context;

    private IPresent presenter;

    protected View rootView;

    protected StateLayout mStateLayout;

    protected PullRefreshLayout mPullRefreshLayout;

    private ScreenStates states;
    private Unbinder unbinder;

    @Override
    public abstract int getLayoutId();

    /** The id of the pull-to-refresh layout; 0 (the default) when the fragment has none. */
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    /** The id of the StateLayout; 0 (the default) when the fragment has none. */
    protected int getStateLayoutID() {
        return 0;
    }

    /** The list whose end loads more in the pull-to-refresh layout; 0 = its content. */
    protected int getRecyerViewID() {
        return 0;
    }

    /** The fragment's presenter, if it has one (null by default); attached to this fragment. */
    protected IPresent mPresenterCreate() {
        return null;
    }

    /** Where the fragment sets its listeners, after initData; none by default. */
    protected void setListener() {
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        if (ctx instanceof Activity) {
            context = (Activity) ctx;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null && getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindUI(view);
        states = new ScreenStates(context != null ? context : requireActivity());
        states.find(view::findViewById, getStateLayoutID(), getPullRefreshLayoutID(), getRecyerViewID(), this::startRefresh);
        mStateLayout = states.stateLayout();
        mPullRefreshLayout = states.pullRefreshLayout();
        presenter = mPresenterCreate();
        if (presenter != null) {
            presenter.attachV(this);
        }
        if (useEventBus()) {
            BusProvider.getBus().register(this);
        }
        initData(savedInstanceState);
        setListener();
    }

    @Override
    public void bindUI(View rootView) {
        if (unbinder == null && rootView != null) {
            unbinder = ButterKnife.bind(this, rootView);
        }
    }

    @Override
    public void onDestroyView() {
        if (states != null) {
            states.hideDialog();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachV();
        }
        if (useEventBus()) {
            BusProvider.getBus().unregister(this);
        }
        super.onDestroy();
    }

    /** IView's states, toasts and dialog go here (StatesView); null before onViewCreated. */
    @Override
    public ScreenStates screenStates() {
        return states;
    }

    /** Shows a modal loading dialog with msg. */
    public void showDialogLoading(@Nullable Object msg) {
        showLoodingDialog(msg);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int getOptionsMenuId() {
        return 0;
    }
}
