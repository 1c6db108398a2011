/*
 * Sets FeedBackListActivity's mPresenter for Dagger. create wraps the given Provider. Each
 * injectMembers call takes one presenter from that provider and assigns it through
 * injectMPresenter; whether that presenter is a new instance depends on how the provider is bound.
 */
package com.selvono.rxb.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackListActivity_MembersInjector implements MembersInjector<FeedBackListActivity> {
	private final Provider<FeedBackListActivityPresenter> mPresenterProvider;

	public FeedBackListActivity_MembersInjector(Provider<FeedBackListActivityPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<FeedBackListActivity> create(Provider<FeedBackListActivityPresenter> mPresenterProvider) {
		return new FeedBackListActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(FeedBackListActivity instance) {
		injectMPresenter(instance, mPresenterProvider.get());
	}

	public static void injectMPresenter(FeedBackListActivity instance, FeedBackListActivityPresenter mPresenter) {
		instance.mPresenter = mPresenter;
	}
}
