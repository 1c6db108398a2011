/*
 * Dagger members injector that sets ContactListActivity's mPresenter from a
 * ClassContactActivityPresenter provider; injectMembers draws one value and hands it to
 * injectMPresenter.
 */
package com.selvono.rxb.home.contact;

import com.selvono.rxb.home.message.class_.presenter.ClassContactActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactListActivity_MembersInjector
    implements MembersInjector<ContactListActivity> {
  private final Provider<ClassContactActivityPresenter> mPresenterProvider;

  public ContactListActivity_MembersInjector(
      Provider<ClassContactActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactListActivity> create(
      Provider<ClassContactActivityPresenter> mPresenterProvider) {
    return new ContactListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactListActivity instance) {
    // Provider scope decides whether repeated injections share one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Also called by SContactList_MembersInjector, so changing its signature or the field it writes
   * affects both activities.
   */
  public static void injectMPresenter(
      ContactListActivity instance, ClassContactActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
