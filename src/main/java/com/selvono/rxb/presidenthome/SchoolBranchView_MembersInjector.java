/*
 * Gives a SchoolBranchView a PGradeListFragmentPresenter through Dagger's MembersInjector
 * interface. The provider from create or the constructor is stored, and each injectMembers call
 * takes a presenter from it and writes it through this class's own injectMPresenter.
 */
package com.selvono.rxb.presidenthome;

import com.selvono.rxb.home.my_class.persiden_class.PGradeListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolBranchView_MembersInjector implements MembersInjector<SchoolBranchView> {
    private final Provider<PGradeListFragmentPresenter> mPresenterProvider;

    public SchoolBranchView_MembersInjector(Provider<PGradeListFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SchoolBranchView> create(Provider<PGradeListFragmentPresenter> mPresenterProvider) {
        return new SchoolBranchView_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SchoolBranchView instance) {
        // Unlike the fragment injectors, this uses its own static setter rather than
        // BaseFragment_MembersInjector.
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    /**
     * Writes the field directly, so mPresenter must be visible from this package. It can also be
     * called on its own to inject a chosen presenter.
     */
    public static void injectMPresenter(SchoolBranchView instance, PGradeListFragmentPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
