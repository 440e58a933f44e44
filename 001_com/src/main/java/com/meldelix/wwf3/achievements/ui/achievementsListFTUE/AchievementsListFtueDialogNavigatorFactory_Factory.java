/*
 * Provides navigator factories through one shared provider instance.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import dagger.internal.Factory;

public final class AchievementsListFtueDialogNavigatorFactory_Factory implements Factory<AchievementsListFtueDialogNavigatorFactory> {
    /**
     * A single shared instance is enough because this provider holds no state, so every create()
     * call returns the same object.
     */
    private static final AchievementsListFtueDialogNavigatorFactory_Factory INSTANCE = new AchievementsListFtueDialogNavigatorFactory_Factory();

    @Override // javax.inject.Provider
    public final AchievementsListFtueDialogNavigatorFactory get() {
        return new AchievementsListFtueDialogNavigatorFactory();
    }

    public static Factory<AchievementsListFtueDialogNavigatorFactory> create() {
        return INSTANCE;
    }
}
