/*
 * Dagger module that keeps the level-up dialog view and the new level, read once from the
 * presenter data at construction, so the matching provider factories can return them.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.wwf3.achievements.data.AchievementLevelupDialogPresenterData;

import dagger.Module;

@Module
public class AchievementLevelupDxModule {
    AchievementLevelupDialogView view;
    long newLevel;

    AchievementLevelupDxModule(AchievementLevelupDialogView view, AchievementLevelupDialogPresenterData achievementLevelupDialogPresenterData) {
        this.view = view;
        this.newLevel = achievementLevelupDialogPresenterData.newLevel();
    }
}
