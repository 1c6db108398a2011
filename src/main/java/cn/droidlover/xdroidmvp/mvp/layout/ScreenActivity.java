package cn.droidlover.xdroidmvp.mvp.layout;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.R;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.util.StatusBarUtil;
import cn.droidlover.xdroidmvp.view.PullRefreshLayout;

import com.fingdo.statelayout.StateLayout;

/**
 * What the activity bases (XActivity, BaseActivity, BaseMVPActivity) share. onCreate sets the
 * layout (getLayoutId), binds the ButterKnife fields, finds the state layout (getStateLayoutID)
 * and the pull-to-refresh layout (getPullRefreshLayoutID; 0 = none), lets the base make its
 * presenter (setPresenter), then runs initData and setListener. The screen starts its own first
 * load (most call startRefresh from initData), so none is started here; a pull or a tap on the
 * state layout's retry runs startRefresh(true). IView's states, toasts and the loading dialog go
 * to ScreenStates.
 */
public abstract class ScreenActivity extends AppCompatActivity implements StatesView {

    protected Activity context;

    /** The screen's layout as inflated (the content view). */
    protected View rootView;

    protected StateLayout mStateLayout;

    /** The pull-to-refresh layout, when the screen's layout has a PullRefreshLayout for it. */
    protected PullRefreshLayout mPullRefreshLayout;

    private ScreenStates states;
    private Unbinder unbinder;

    @Override
    public abstract int getLayoutId();

    /** The id of the pull-to-refresh layout; 0 (the default) when the screen has none. */
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    /** The id of the StateLayout; 0 (the default) when the screen has none. */
    protected int getStateLayoutID() {
        return 0;
    }

    /** Where the screen sets its listeners, after initData; none by default. */
    protected void setListener() {
    }

    /** The list whose end loads more in the pull-to-refresh layout; 0 = its content. */
    protected int getRecyerViewLayoutID() {
        return 0;
    }

    /** Where the screen's presenter, if it has one, is made and attached; before initData. */
    protected void setPresenter() {
    }

    /** Hides the soft keyboard of the focused view. */
    public void hidekeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            bindUI(null);
        }
        states = new ScreenStates(this);
        states.find(this::findViewById, getStateLayoutID(), getPullRefreshLayoutID(), getRecyerViewLayoutID(), this::startRefresh);
        mStateLayout = states.stateLayout();
        mPullRefreshLayout = states.pullRefreshLayout();
        setPresenter();
        if (useEventBus()) {
            BusProvider.getBus().register(this);
        }
        initData(savedInstanceState);
        setListener();
    }

    @Override
    public void bindUI(View rootView) {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getOptionsMenuId() > 0) {
            getMenuInflater().inflate(getOptionsMenuId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        if (states != null) {
            states.hideDialog();
        }
        if (useEventBus()) {
            BusProvider.getBus().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /** Shows the status bar in the app's primary colour. */
    public void showStatusBar() {
        showStatusBar(ContextCompat.getColor(this, R.color.colorPrimary), 0);
    }

    /** Shows the status bar in color, darkened by alpha (0-255). */
    public void showStatusBar(int color, int alpha) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.setColor(this, color, alpha);
    }

    /** Full screen: the status bar is hidden. */
    public void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** A message for the user, as a toast. */
    public void showMessage(String message) {
        ToToast(message);
    }

    public void hideDialog() {
        states.hideDialog();
    }

    /** IView's states, toasts and dialog go here (StatesView); made in onCreate. */
    @Override
    public ScreenStates screenStates() {
        return states;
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
