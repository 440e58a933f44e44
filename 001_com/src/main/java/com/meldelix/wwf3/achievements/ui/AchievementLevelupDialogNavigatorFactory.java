/*
 * Creates an AchievementLevelupDialogNavigator for whatever activity the caller passes in, so
 * injected code can build navigators at run time.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementLevelupDialogNavigatorFactory {

    @Inject
    public AchievementLevelupDialogNavigatorFactory() {}

    /**
     * Returns a new navigator on every call, and nothing is cached.
     */
    public final AchievementLevelupDialogNavigator create(Words2UXBaseActivity activity) {
        return new AchievementLevelupDialogNavigator(activity);
    }
}
