/*
 * Dagger members injector that fills FeedBackDetailActivity's mPresenter field. injectMembers asks
 * the stored Provider for a presenter on every call and passes it to the static injectMPresenter,
 * which can also be called directly with a presenter already in hand.
 */
package com.selvono.rxb.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackDetailActivity_MembersInjector implements MembersInjector<FeedBackDetailActivity> {
	private final Provider<FeedBackDetailActivityPresenter> mPresenterProvider;

	public FeedBackDetailActivity_MembersInjector(Provider<FeedBackDetailActivityPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<FeedBackDetailActivity> create(Provider<FeedBackDetailActivityPresenter> mPresenterProvider) {
		return new FeedBackDetailActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(FeedBackDetailActivity instance) {
		injectMPresenter(instance, mPresenterProvider.get());
	}

	public static void injectMPresenter(FeedBackDetailActivity instance, FeedBackDetailActivityPresenter mPresenter) {
		instance.mPresenter = mPresenter;
	}
}
