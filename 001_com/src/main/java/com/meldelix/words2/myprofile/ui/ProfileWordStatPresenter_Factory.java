/*
 * Dagger factory for ProfileWordStatPresenter; both get() and newProfileWordStatPresenter build a
 * new presenter on every call.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;

public final class ProfileWordStatPresenter_Factory implements Factory<ProfileWordStatPresenter> {
    /**
     * The factory keeps no state, so create hands out this one shared instance.
     */
    private static final ProfileWordStatPresenter_Factory INSTANCE = new ProfileWordStatPresenter_Factory();

    public static Factory<ProfileWordStatPresenter> create() {
        return INSTANCE;
    }

    public static ProfileWordStatPresenter newProfileWordStatPresenter() {
        return new ProfileWordStatPresenter();
    }

    @Override // javax.inject.Provider
    public final ProfileWordStatPresenter get() {
        return new ProfileWordStatPresenter();
    }
}
