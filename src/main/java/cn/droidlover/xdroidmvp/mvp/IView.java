package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * What a presenter may ask of its screen: the screen's layout and first load, and the states it
 * shows while data comes in (loading, content, empty, error, no network, time-out) and toasts.
 * The msg arguments are shown when given; null keeps the state view's own text.
 */
public interface IView {

    /** Binds the views of rootView (or of the screen when null) to the annotated fields. */
    void bindUI(View rootView);

    /** The layout the screen inflates; 0 when it sets none. */
    int getLayoutId();

    /** Reads the screen's arguments and starts its first work; runs once, after the layout. */
    void initData(Bundle savedInstanceState);

    /** (Re)loads the screen's data; isShowLoadingView asks for the loading state meanwhile. */
    void startRefresh(boolean isShowLoadingView);

    /** True when the screen receives EventBus events while it lives. */
    boolean useEventBus();

    /** The options menu to inflate; 0 for none. */
    int getOptionsMenuId();

    /** Ends every waiting state: the loading dialog and a running pull-to-refresh. */
    void hideDiaLogView();

    void showLoodingView(@Nullable Object msg);

    void showLoodingDialog(@Nullable Object msg);

    void showContentView(@Nullable Object msg);

    void showErrorView(@Nullable Object msg);

    void showEmptyView(@Nullable Object msg);

    void showNoNetworkView(@Nullable Object msg);

    void showTimeErrorView(@Nullable Object msg);

    /** Ends the waiting states and shows msg as a toast when it is not empty. */
    void ToToast(String msg);
}
