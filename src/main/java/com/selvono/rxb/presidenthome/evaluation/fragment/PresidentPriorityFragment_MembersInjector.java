/*
 * Injects the presenter into a PresidentPriorityFragment, using a Provider of
 * PriorityFragmentPresenter from the home evaluation package.
 */
package com.selvono.rxb.presidenthome.evaluation.fragment;

import com.selvono.rxb.home.evaluation.fragment.PriorityFragmentPresenter;
import com.selvono.rxb.home.evaluation.fragment.PriorityFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresidentPriorityFragment_MembersInjector implements MembersInjector<PresidentPriorityFragment> {
    private final Provider<PriorityFragmentPresenter> mPresenterProvider;

    public PresidentPriorityFragment_MembersInjector(Provider<PriorityFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PresidentPriorityFragment> create(Provider<PriorityFragmentPresenter> mPresenterProvider) {
        return new PresidentPriorityFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PresidentPriorityFragment instance) {
       // The field write is delegated to PriorityFragment_MembersInjector.injectMPresenter, so the
       // field being set is the one that injector writes, and one get() is taken for each
       // injection.
       PriorityFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
