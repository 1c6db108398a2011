package cn.droidlover.xdroidmvp.mvp.layout;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.dagger2.BasePresenter;

/**
 * Base of the fragments with a presenter of view type V: as XFragment, with mPresenterCreate
 * required; the presenter it returns is attached to this fragment when the view is made and
 * detached in onDestroy. A failure while the list already shows rows (recyclerViewDataSizeYet()
 * above 0) keeps the rows: processFailedWithDatas runs and the message is toasted, instead of the
 * error state replacing the list.
 */
public abstract class BaseMVPFragment<V, P extends BasePresenter> extends XFragment {

    @Override
    protected abstract P mPresenterCreate();

    /** The number of rows the fragment's list shows now. */
    protected int recyclerViewDataSizeYet() {
        return 0;
    }

    /** What a failure does to a list that already has rows (e.g. end its load-more). */
    protected void processFailedWithDatas() {
    }

    @Override
    public void showErrorView(@Nullable Object msg) {
        if (!keptRows(msg)) {
            super.showErrorView(msg);
        }
    }

    @Override
    public void showNoNetworkView(@Nullable Object msg) {
        if (!keptRows(msg)) {
            super.showNoNetworkView(msg);
        }
    }

    @Override
    public void showTimeErrorView(@Nullable Object msg) {
        if (!keptRows(msg)) {
            super.showTimeErrorView(msg);
        }
    }

    private boolean keptRows(Object msg) {
        if (recyclerViewDataSizeYet() <= 0) {
            return false;
        }
        processFailedWithDatas();
        ToToast(msg == null ? null : msg.toString());
        return true;
    }
}
