package cn.droidlover.xdroidmvp.mvp.layout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.util.To;
import cn.droidlover.xdroidmvp.view.PullRefreshLayout;

import com.fingdo.statelayout.StateLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The waiting and result states that every screen base shows the same way: the state layout
 * (loading, content, empty, error, no network, time-out), the pull-to-refresh layout, a loading
 * dialog and toasts. A base finds its views once after its layout is in place (find) and hands
 * each state call on.
 */
public final class ScreenStates {

    /** Finds a view of the screen by id. */
    public interface Finder {
        View find(int id);
    }

    /** What a pull or a tap on the state layout's retry asks of the screen. */
    public interface Refresher {
        void startRefresh(boolean isShowLoadingView);
    }

    private final Activity activity;
    private StateLayout stateLayout;
    private PtrFrameLayout refreshLayout;
    private PullRefreshLayout pullRefreshLayout;
    private ProgressDialog dialog;

    public ScreenStates(Activity activity) {
        this.activity = activity;
    }

    /**
     * Looks up the views by the screen's ids (0 = the screen has none). The refresh layout starts
     * refresh(true) when pulled; a PullRefreshLayout is also returned by pullRefreshLayout(), and
     * watches the list of recyclerId (when not 0) to load more at its end.
     */
    public void find(Finder finder, int stateLayoutId, int refreshLayoutId, int recyclerId, final Refresher refresher) {
        View state = stateLayoutId != 0 ? finder.find(stateLayoutId) : null;
        if (state instanceof StateLayout) {
            stateLayout = (StateLayout) state;
            stateLayout.setUseAnimation(true);
            stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
                @Override
                public void refreshClick() {
                    refresher.startRefresh(true);
                }

                @Override
                public void loginClick() {
                }
            });
        }
        View refresh = refreshLayoutId != 0 ? finder.find(refreshLayoutId) : null;
        if (refresh == null) {
            // Screens that use the base's pull layout without naming it keep it under this id.
            refresh = finder.find(cn.droidlover.xdroidmvp.R.id.mPullRefreshLayout);
            if (!(refresh instanceof PullRefreshLayout)) {
                refresh = null;
            }
        }
        if (refresh instanceof PtrFrameLayout) {
            refreshLayout = (PtrFrameLayout) refresh;
            refreshLayout.setResistance(1.7f);
            refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            refreshLayout.setDurationToClose(300);
            refreshLayout.setDurationToCloseHeader(1000);
            refreshLayout.setKeepHeaderWhenRefresh(true);
            refreshLayout.setPullToRefresh(false);
            refreshLayout.setLoadingMinTime(500);
            refreshLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    refresher.startRefresh(true);
                }
            });
            if (refresh instanceof PullRefreshLayout) {
                pullRefreshLayout = (PullRefreshLayout) refresh;
                View list = recyclerId != 0 ? finder.find(recyclerId) : null;
                if (list instanceof RecyclerView) {
                    pullRefreshLayout.setLoadMoreView(list);
                }
            }
        }
    }

    public StateLayout stateLayout() {
        return stateLayout;
    }

    public PullRefreshLayout pullRefreshLayout() {
        return pullRefreshLayout;
    }

    /** Closes the loading dialog and ends a running pull-to-refresh or load-more. */
    public void hideWaiting() {
        hideDialog();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }
        if (pullRefreshLayout != null) {
            pullRefreshLayout.loadMoreComplete();
        }
    }

    public void showLoadingView() {
        hideWaiting();
        if (stateLayout != null) {
            stateLayout.showLoadingView();
        }
    }

    public void showContentView() {
        hideWaiting();
        if (stateLayout != null) {
            stateLayout.showContentView();
        }
    }

    public void showErrorView(@Nullable Object msg) {
        hideWaiting();
        if (stateLayout != null) {
            if (msg != null) {
                stateLayout.showErrorView(msg.toString());
            } else {
                stateLayout.showErrorView();
            }
        }
    }

    public void showEmptyView(@Nullable Object msg) {
        hideWaiting();
        if (stateLayout != null) {
            if (msg != null) {
                stateLayout.showEmptyView(msg.toString());
            } else {
                stateLayout.showEmptyView();
            }
        }
    }

    public void showNoNetworkView(@Nullable Object msg) {
        hideWaiting();
        if (stateLayout != null) {
            if (msg != null) {
                stateLayout.showNoNetworkView(msg.toString());
            } else {
                stateLayout.showNoNetworkView();
            }
        }
    }

    public void showTimeErrorView(@Nullable Object msg) {
        To.ee(msg == null ? "链接超时啦" : msg);
        hideWaiting();
        if (stateLayout != null) {
            if (msg != null) {
                stateLayout.showTimeoutView(msg.toString());
            } else {
                stateLayout.showTimeoutView();
            }
        }
    }

    /** Shows a modal loading dialog with msg (or a plain "loading" text); one at a time. */
    public void showDialog(@Nullable Object msg) {
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(msg == null || TextUtils.isEmpty(msg.toString()) ? "加载中..." : msg.toString());
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Ends the waiting states and toasts msg when it is not empty. */
    public void toast(String msg) {
        hideWaiting();
        if (!TextUtils.isEmpty(msg)) {
            To.oo(msg);
        }
    }
}
