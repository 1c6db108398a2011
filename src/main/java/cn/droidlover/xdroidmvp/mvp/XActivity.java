package cn.droidlover.xdroidmvp.mvp;

import cn.droidlover.xdroidmvp.mvp.layout.ScreenActivity;

/**
 * Base of the screens whose presenter, if any, is a plain IPresent. Besides what ScreenActivity
 * does, it creates the presenter (mPresenterCreate) and attaches this screen as its view before
 * initData, and detaches it in onDestroy. The state layout and the pull-to-refresh layout are
 * optional here (their ids default to 0).
 */
public abstract class XActivity extends ScreenActivity {

    private IPresent presenter;

    /** The id of the pull-to-refresh layout; 0 when the screen has none. */
    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    /** The id of the StateLayout; 0 when the screen has none. */
    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    /** Makes (or injects) the presenter; null is allowed for a screen without one. */
    protected abstract IPresent mPresenterCreate();

    @Override
    protected final void setPresenter() {
        presenter = mPresenterCreate();
        if (presenter != null) {
            presenter.attachV(this);
        }
    }

    /** Where a subclass releases what it holds (a WebView, a player); runs first in onDestroy. */
    public void destroy() {
    }

    @Override
    protected void onDestroy() {
        destroy();
        if (presenter != null) {
            presenter.detachV();
        }
        super.onDestroy();
    }
}
