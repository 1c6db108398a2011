package cn.droidlover.xdroidmvp.mvp.layout;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.droidlover.xdroidmvp.dagger2.BasePresenter;

/**
 * Base of the screens with a presenter. Besides what ScreenActivity does, it creates the presenter
 * (mPresenterCreate) and attaches this screen as its view before initData, and detaches it in
 * onDestroy. The list named by getRecyerViewLayoutID loads more at its end.
 */
public abstract class BaseMVPActivity<V, P extends BasePresenter> extends ScreenActivity {

    private P presenter;

    /** Makes (or injects) the presenter; null is allowed for a screen without one. */
    protected abstract P mPresenterCreate();

    @Override
    protected final void setPresenter() {
        presenter = mPresenterCreate();
        if (presenter != null && !presenter.isViewAttached()) {
            presenter.attachV((V) this);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachV();
        }
        super.onDestroy();
    }

    /**
     * Lets the layout run under a fully transparent status bar (the home screens draw their own
     * header there).
     */
    public void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
