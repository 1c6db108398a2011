/*
 * Dagger members injector for SContactList that reuses
 * ContactListActivity_MembersInjector.injectMPresenter, which compiles only because SContactList
 * is assignable to ContactListActivity; the presenter therefore lands in the inherited mPresenter
 * field.
 */
package com.selvono.rxb.home.chat;

import com.selvono.rxb.home.contact.ContactListActivity_MembersInjector;
import com.selvono.rxb.home.message.class_.presenter.ClassContactActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SContactList_MembersInjector implements MembersInjector<SContactList> {
  private final Provider<ClassContactActivityPresenter> mPresenterProvider;

  public SContactList_MembersInjector(
      Provider<ClassContactActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SContactList> create(
      Provider<ClassContactActivityPresenter> mPresenterProvider) {
    return new SContactList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SContactList instance) {
    // Takes one ClassContactActivityPresenter from the provider per call; there is no separate
    // static injector in this class.
    ContactListActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
