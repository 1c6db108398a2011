/*
 * Fills the mPresenter field of an EvaluationReverseFragment from a Provider of
 * EvaluationPositiveFragmentPresenter, the same presenter type the positive fragment uses.
 */
package com.selvono.rxb.presidenthome.evaluation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationReverseFragment_MembersInjector implements MembersInjector<EvaluationReverseFragment> {

    private final Provider<EvaluationPositiveFragmentPresenter> mPresenterProvider;

    public EvaluationReverseFragment_MembersInjector(Provider<EvaluationPositiveFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EvaluationReverseFragment> create(Provider<EvaluationPositiveFragmentPresenter> mPresenterProvider) {
        return new EvaluationReverseFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EvaluationReverseFragment instance) {
        // One get() from the Provider per injected fragment; any sharing of presenters depends on
        // the Provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Assigns the field directly, so mPresenter must stay visible to this package.
     */
    public static void injectMPresenter(EvaluationReverseFragment instance, EvaluationPositiveFragmentPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
