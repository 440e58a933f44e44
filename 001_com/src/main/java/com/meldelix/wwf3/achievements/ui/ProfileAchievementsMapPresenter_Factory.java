/*
 * Dagger factory for ProfileAchievementsMapPresenter that holds one shared factory instance. Each
 * get call builds a new presenter, so no scoping or reuse happens at this level.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;

public final class ProfileAchievementsMapPresenter_Factory implements Factory<ProfileAchievementsMapPresenter> {
    private static final ProfileAchievementsMapPresenter_Factory instance = new ProfileAchievementsMapPresenter_Factory();

    @Override
    public final ProfileAchievementsMapPresenter get() {
        return new ProfileAchievementsMapPresenter();
    }

    public static Factory<ProfileAchievementsMapPresenter> create() {
        return instance;
    }

    /**
     * Builds a presenter directly, without going through a factory.
     */
    public static ProfileAchievementsMapPresenter newProfileAchievementsMapPresenter() {
        return new ProfileAchievementsMapPresenter();
    }
}
