package com.pelraro.base.common_base;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import io.reactivex.disposables.Disposable;

/**
 * The contract between the screens of the registration and class pages and their presenters.
 */
public interface BaseContract {

    /** A presenter: bound to a view while it lives, holding the requests it runs for it. */
    interface BasePresenter {
        void attachView(BaseView view);

        void detachView();

        void addDisposable(Disposable d);

        void removeDisposable(Disposable d);

        /** Cancels every request still running. */
        void removeAllDisposable();
    }

    /** A screen: shows a loading dialog while a request runs. */
    interface BaseView {
        void showLoadingDialog();

        void dismissLoadingDialog();

        Context getContext();

        /** The manager into which the screen puts its fragments. */
        FragmentManager getManager();
    }
}
