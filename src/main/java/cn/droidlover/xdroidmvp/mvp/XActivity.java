package cn.droidlover.xdroidmvp.mvp;

import cn.droidlover.xdroidmvp.mvp.layout.ScreenActivity;

/**
 * Base of the screens whose presenter, if any, is a plain IPresent. Besides what ScreenActivity
 * does, it creates the presenter (mPresenterCreate) and attaches this screen as its view before
 * initData, and detaches it in onDestroy.
 */
public abstract class XActivity extends ScreenActivity {

    private IPresent presenter;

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
