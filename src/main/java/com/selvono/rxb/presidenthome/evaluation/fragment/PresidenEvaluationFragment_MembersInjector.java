/*
 * Hands a PresidenEvaluationFragment its presenter from a Provider, assigning the field directly
 * whenever injectMembers runs.
 */
package com.selvono.rxb.presidenthome.evaluation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresidenEvaluationFragment_MembersInjector implements MembersInjector<PresidenEvaluationFragment> {

    private final Provider<PresidenEvaluationFragmentPresenter> mPresenterProvider;

    public PresidenEvaluationFragment_MembersInjector(Provider<PresidenEvaluationFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PresidenEvaluationFragment> create(Provider<PresidenEvaluationFragmentPresenter> mPresenterProvider) {
        return new PresidenEvaluationFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PresidenEvaluationFragment instance) {
        // Each injection calls get() once, so presenter sharing depends on how the Provider was
        // built.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Direct field write; the fragment's mPresenter must therefore not be private.
     */
    public static void injectMPresenter(PresidenEvaluationFragment instance, PresidenEvaluationFragmentPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
