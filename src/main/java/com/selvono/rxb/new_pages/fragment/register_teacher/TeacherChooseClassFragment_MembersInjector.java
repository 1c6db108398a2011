/*
 * Gives a TeacherChooseClassFragment its presenter through Dagger's MembersInjector interface. The
 * provider from create or the constructor is held in a field, and each injectMembers call asks it
 * for a presenter and passes that to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.selvono.rxb.new_pages.fragment.register_teacher;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherChooseClassFragment_MembersInjector implements MembersInjector<TeacherChooseClassFragment> {
  private final Provider<TeacherChooseClassPresenter> mPresenterProvider;

  public TeacherChooseClassFragment_MembersInjector(
      Provider<TeacherChooseClassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherChooseClassFragment> create(
      Provider<TeacherChooseClassPresenter> mPresenterProvider) {
    return new TeacherChooseClassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherChooseClassFragment instance) {
    // A new get() happens per injected fragment; sharing depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
