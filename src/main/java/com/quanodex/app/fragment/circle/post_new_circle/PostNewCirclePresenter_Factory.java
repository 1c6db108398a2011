/*
 * Dagger factory for PostNewCirclePresenter. One shared factory instance comes from create(),
 * while get, provideInstance and newPostNewCirclePresenter each build a new presenter with its
 * no-argument constructor.
 */
package com.quanodex.app.fragment.circle.post_new_circle;

import dagger.internal.Factory;

public final class PostNewCirclePresenter_Factory implements Factory<PostNewCirclePresenter> {
    @Override
    public PostNewCirclePresenter get() {
        return provideInstance();
    }

    public static PostNewCirclePresenter provideInstance() {
        return new PostNewCirclePresenter();
    }

    /**
     * The factory holds no state, so one instance can be shared by every caller.
     */
    private static final PostNewCirclePresenter_Factory INSTANCE = new PostNewCirclePresenter_Factory();

    public static PostNewCirclePresenter_Factory create() {
        return INSTANCE;
    }

    public static PostNewCirclePresenter newPostNewCirclePresenter() {
        return new PostNewCirclePresenter();
    }
}
