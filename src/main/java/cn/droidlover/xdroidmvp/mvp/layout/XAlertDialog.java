/*
 * Base dialog for the MVP layer. In onCreate it inflates the layout from getLayoutId, creates its
 * presenter through mPresenterCreate and attaches itself as that presenter's view. It then runs
 * initData, wires a StateLayout and a pull-to-refresh frame, calls setListener and starts a first
 * startRefresh(true). Retry taps on the state layout and released pulls both lead back to
 * startRefresh(true). Each IView show method first ends any running pull refresh, then switches
 * the state layout to the matching view. The presenter is detached when the dialog leaves its
 * window.
 */
package cn.droidlover.xdroidmvp.mvp.layout;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.droidlover.xdroidmvp.R;
import cn.droidlover.xdroidmvp.dagger2.BasePresenter;
import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.util.To;

import com.fingdo.statelayout.StateLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class XAlertDialog<V, A extends BasePresenter<V>>
        extends AlertDialog implements IView {

    /**
     * Set only in onCreate, so onDetachedFromWindow assumes onCreate has already run.
     */
    private A mPresenter;

    protected StateLayout mStateLayout;

    protected PtrFrameLayout mRefreshLayout;

    /**
     * Stays null when getLayoutId returns 0, and it is the only view optainView searches.
     */
    private View rootView;

    /**
     * Returning 0 means the dialog has no pull-to-refresh frame, and that setup is skipped.
     */
    protected abstract int getPullRefreshLayoutID();

    protected abstract int getStateLayoutID();

    protected abstract A mPresenterCreate();

    protected abstract void setListener();

    protected XAlertDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, and setContentView runs later
        // in onCreate.
        this.requestWindowFeature(1);
    }

    protected XAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.requestWindowFeature(1);
    }

    protected XAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.requestWindowFeature(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            // Inflated with the application context and no parent, so no parent layout params are
            // applied to the root.
            rootView = LayoutInflater.from(getContext().getApplicationContext()).inflate(getLayoutId(), null);
            setContentView(rootView);
        }

        //跟presenter绑定
        mPresenter = mPresenterCreate();

        // Attaches only when no view is attached yet, so a presenter that already has a view keeps
        // it.
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachV((V) this);
        }
        // The order matters: data first, then views looked up from rootView, then listeners, and
        // only then the first load.
        initData(savedInstanceState);
        initLayout();
        setListener();
        startRefresh(true);
    }

    @Override
    public void onDetachedFromWindow() {
        // Pairs with the attachV in onCreate, releasing the presenter's view before the window
        // goes away.
        mPresenter.detachV();
        super.onDetachedFromWindow();
    }

    private void initLayout() {
        if (getStateLayoutID() != 0) {
            mStateLayout = optainView(getStateLayoutID());
            if (mStateLayout != null) {
                mStateLayout.setUseAnimation(true);
                // A retry tap reloads the same way as the first load, while loginClick does
                // nothing here.
                mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
                    @Override
                    public void refreshClick() {
                        startRefresh(true);
                    }

                    @Override
                    public void loginClick() {
                    }
                });
            }
        }

        if (getPullRefreshLayoutID() != 0) {
            mRefreshLayout = optainView(getPullRefreshLayoutID());
            if (mRefreshLayout != null) {
                // Finger travel is divided by 1.7, so a 170 px pull moves the content 100 px.
                mRefreshLayout.setResistance(1.7f);
                // The pull must exceed 1.2 times the header height. With a 100 px header, that is
                // 120 px.
                mRefreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
                mRefreshLayout.setDurationToClose(300);
                mRefreshLayout.setDurationToCloseHeader(1000);
                mRefreshLayout.setKeepHeaderWhenRefresh(true);
                // False means the refresh starts when the finger is released past the threshold,
                // not during the pull.
                mRefreshLayout.setPullToRefresh(false);
                // Keeps the refresh header up for at least 500 ms, even when the load ends sooner.
                mRefreshLayout.setLoadingMinTime(500);
                mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        startRefresh(true);
                    }
                });
            }
        }
    }

    protected <T extends View> T optainView(int resID) {
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the result is
        // assigned.
        return (T) rootView.findViewById(resID);
    }

    @Override
    public void hideDiaLogView() {
        // Only a refresh in progress is completed, so calling this while idle has no effect.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void showLoodingView(@Nullable Object msg) {
        hideDiaLogView();
        if (mStateLayout != null) {
            mStateLayout.showLoadingView();
        }
    }

    @Override
    public void showLoodingDialog(@Nullable Object msg) {
        // Delegates to a hook that does nothing here, so subclasses decide how a loading dialog
        // looks.
        showDialogLoading(msg);
    }

    protected void showDialogLoading(@Nullable Object msg) {
        // 由弹出框对象自己决定
    }

    @Override
    public void showContentView(@Nullable Object msg) {
        hideDiaLogView();
        if (mStateLayout != null) {
            mStateLayout.showContentView();
        }
    }

    @Override
    public void showErrorView(@Nullable Object msg) {
        hideDiaLogView();
        if (mStateLayout != null) {
            // A non-null msg is shown through toString(), and null falls back to the layout's
            // default error text.
            if (msg != null) {
                mStateLayout.showErrorView(msg.toString());
            } else {
                mStateLayout.showErrorView();
            }
        }

    }


    /**
     * 弹出框提示登陆已过期，让其重新登录
     */
    private void showLoginDiaLog() {
        Builder builder = new Builder(getContext());
        builder.setMessage("您的登陆已过期，为了您的安全，请您重新登陆");//内容
        builder.setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    @Override
    public void showEmptyView(@Nullable Object msg) {
        if (msg != null) {
            To.ee(msg);
        }
        hideDiaLogView();
        if (mStateLayout != null) {
            if (msg != null) {
                mStateLayout.showEmptyView(msg.toString());
            } else {
                mStateLayout.showEmptyView();
            }
        }
    }

    @Override
    public void showNoNetworkView(@Nullable Object msg) {
        hideDiaLogView();
        if (mStateLayout != null) {
            if (msg != null) {
                mStateLayout.showNoNetworkView(msg.toString());
            } else {
                mStateLayout.showNoNetworkView();
            }
        }
    }

    @Override
    public void showTimeErrorView(@Nullable Object msg) {
        // A null msg gets fixed fallback text for To.ee only, and the timeout view still uses its
        // default text.
        To.ee(msg == null ? "链接超时啦" : msg);
        hideDiaLogView();
        if (mStateLayout != null) {
            if (msg != null) {
                mStateLayout.showTimeoutView(msg.toString());
            } else {
                mStateLayout.showTimeoutView();
            }
        }

    }

    @Override
    public void ToToast(String msg) {
        // The refresh is ended even when the message is null or empty and no toast is shown.
        hideDiaLogView();
        if (!TextUtils.isEmpty(msg))
            To.oo(msg);
    }

    /**
     * The default hooks bind nothing, opt out of the event bus and return 0 for the menu id.
     */
    @Override
    public void bindUI(View rootView) {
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
