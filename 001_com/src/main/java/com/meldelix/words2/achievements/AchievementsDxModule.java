/*
 * Dagger module that supplies the achievement data bindings. The three storage bindings each take
 * the injected ILocalStorage and return the matching storage object it exposes.
 * AchievementsProvider is bound to whatever GwfAchievementsProvider instance Dagger builds. All
 * methods are static, so no module instance is needed to call them.
 */
package com.meldelix.words2.achievements;

import com.meldelix.words2.achievements.data.AchievementDatabaseStorage;
import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseStorage;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseStorage;
import com.meldelix.words2.achievements.data.AchievementsProvider;
import com.meldelix.words2.achievements.data.GwfAchievementsProvider;
import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.Module;
import dagger.Provides;

@Module
public class AchievementsDxModule {

    @Provides
    static AchievementDatabaseStorage provideAchievementDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getAchievementDatabaseStorage();
    }

    @Provides
    static AchievementTierDatabaseStorage provideAchievementTierDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getAchievementTierDatabaseStorage();
    }

    @Provides
    static AchievementLevelsDatabaseStorage provideAchievementLevelsDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getAchievementLevelsDatabaseStorage();
    }

    /**
     * Any request for the AchievementsProvider interface receives the injected
     * GwfAchievementsProvider unchanged.
     */
    @Provides
    static AchievementsProvider provideAchievementsProvider(GwfAchievementsProvider impl) {
        return impl;
    }
}
