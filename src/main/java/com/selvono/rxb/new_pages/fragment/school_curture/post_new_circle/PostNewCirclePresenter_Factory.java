/*
 * Dagger factory for PostNewCirclePresenter, which has no constructor arguments. create returns
 * one shared factory with no state, while get, provideInstance and newPostNewCirclePresenter each
 * produce a new presenter instead of reusing an earlier one.
 */
package com.selvono.rxb.new_pages.fragment.school_curture.post_new_circle;

import dagger.internal.Factory;

public final class PostNewCirclePresenter_Factory implements Factory<PostNewCirclePresenter> {
  private static final PostNewCirclePresenter_Factory INSTANCE = new PostNewCirclePresenter_Factory();

  @Override
  public PostNewCirclePresenter get() {
    return provideInstance();
  }

  public static PostNewCirclePresenter provideInstance() {
    return new PostNewCirclePresenter();
  }

  public static PostNewCirclePresenter_Factory create() {
    return INSTANCE;
  }

  public static PostNewCirclePresenter newPostNewCirclePresenter() {
    return new PostNewCirclePresenter();
  }
}
