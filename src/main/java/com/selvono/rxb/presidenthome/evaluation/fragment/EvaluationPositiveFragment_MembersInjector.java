/*
 * Sets the presenter field of an EvaluationPositiveFragment from a Provider, taking one instance
 * from the Provider each time injectMembers is called.
 */
package com.selvono.rxb.presidenthome.evaluation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationPositiveFragment_MembersInjector implements MembersInjector<EvaluationPositiveFragment> {

    private final Provider<EvaluationPositiveFragmentPresenter> mPresenterProvider;

    public EvaluationPositiveFragment_MembersInjector(Provider<EvaluationPositiveFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EvaluationPositiveFragment> create(Provider<EvaluationPositiveFragmentPresenter> mPresenterProvider) {
        return new EvaluationPositiveFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EvaluationPositiveFragment instance) {
        // Each call takes a fresh get() from the Provider, so whether fragments share a presenter
        // depends on how the Provider is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Writes the package-visible field directly, which is why mPresenter in the fragment cannot be
     * private.
     */
    public static void injectMPresenter(EvaluationPositiveFragment instance, EvaluationPositiveFragmentPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
