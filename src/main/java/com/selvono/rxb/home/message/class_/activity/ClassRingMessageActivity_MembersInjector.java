/*
 * Injects an LideLideShurenMessageActivityPresent from the held Provider into the mPresent field
 * of a ClassRingMessageActivity. The presenter type comes from another package, so this activity
 * shares that presenter class rather than having its own. create builds the injector and
 * injectMembers performs the injection.
 */
package com.selvono.rxb.home.message.class_.activity;

import com.selvono.rxb.home.deyuxuexi.present.LideLideShurenMessageActivityPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRingMessageActivity_MembersInjector implements MembersInjector<ClassRingMessageActivity> {
    private final Provider<LideLideShurenMessageActivityPresent> mPresentProvider;

    public ClassRingMessageActivity_MembersInjector(Provider<LideLideShurenMessageActivityPresent> mPresentProvider) {
        this.mPresentProvider = mPresentProvider;
    }

    public static MembersInjector<ClassRingMessageActivity> create(Provider<LideLideShurenMessageActivityPresent> mPresentProvider) {
        return new ClassRingMessageActivity_MembersInjector(mPresentProvider);
    }

    @Override
    public void injectMembers(ClassRingMessageActivity instance) {
        // The value is fetched from the provider on every call and passed straight to the field
        // setter.
        injectMPresent(instance, this.mPresentProvider.get());
    }

    /**
     * Direct field write; a later call replaces the earlier presenter.
     */
    public static void injectMPresent(ClassRingMessageActivity instance, LideLideShurenMessageActivityPresent mPresent) {
        instance.mPresent = mPresent;
    }
}
