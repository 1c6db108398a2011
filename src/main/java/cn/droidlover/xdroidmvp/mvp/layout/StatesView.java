package cn.droidlover.xdroidmvp.mvp.layout;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.mvp.IView;

/**
 * What ScreenActivity and XFragment share: a startRefresh that does nothing unless the screen
 * loads something, and IView's states (loading, content, error, empty, no
 * network, time error), the waiting view, the loading dialog and the toasts go to the screen's
 * ScreenStates. Before there is one (the views are not made yet) a state does nothing and a toast
 * still shows (To.oo).
 */
public interface StatesView extends IView {

    /** The screen's ScreenStates; null before its views are made. */
    ScreenStates screenStates();

    /** Loads the screen's data again (a pull, a retry; a fragment's first show); nothing by default. */
    @Override
    default void startRefresh(boolean isShowLoadingView) {
    }

    @Override
    default void hideDiaLogView() {
        ScreenStates states = screenStates();
        if (states != null) states.hideWaiting();
    }

    @Override
    default void showLoodingView(@Nullable Object msg) {
        ScreenStates states = screenStates();
        if (states != null) states.showLoadingView();
    }

    @Override
    default void showLoodingDialog(@Nullable Object msg) {
        ScreenStates states = screenStates();
        if (states != null) states.showDialog(msg);
    }

    @Override
    default void showContentView(@Nullable Object msg) {
        ScreenStates states = screenStates();
        if (states != null) states.showContentView();
    }

    @Override
    default void showErrorView(@Nullable Object msg) {
        ScreenStates states = screenStates();
        if (states != null) states.showErrorView(msg);
    }

    @Override
    default void showEmptyView(@Nullable Object msg) {
        ScreenStates states = screenStates();
        if (states != null) states.showEmptyView(msg);
    }

    @Override
    default void showNoNetworkView(@Nullable Object msg) {
        ScreenStates states = screenStates();
        if (states != null) states.showNoNetworkView(msg);
    }

    @Override
    default void showTimeErrorView(@Nullable Object msg) {
        ScreenStates states = screenStates();
        if (states != null) states.showTimeErrorView(msg);
    }

    @Override
    default void ToToast(String msg) {
        ScreenStates states = screenStates();
        if (states != null) {
            states.toast(msg);
        } else {
            cn.droidlover.xdroidmvp.util.To.oo(msg);
        }
    }
}
