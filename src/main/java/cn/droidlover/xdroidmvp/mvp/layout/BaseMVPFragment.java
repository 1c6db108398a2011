package cn.droidlover.xdroidmvp.mvp.layout;

import cn.droidlover.xdroidmvp.dagger2.BasePresenter;

/**
 * Base of the fragments with a presenter of view type V: as XFragment, with mPresenterCreate
 * required; the presenter it returns is attached to this fragment when the view is made and
 * detached in onDestroy.
 */
public abstract class BaseMVPFragment<V, P extends BasePresenter<V>> extends XFragment {

    @Override
    protected abstract P mPresenterCreate();
}
