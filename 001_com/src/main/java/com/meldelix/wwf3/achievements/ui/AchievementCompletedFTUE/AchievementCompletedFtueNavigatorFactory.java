/*
 * Builds an AchievementCompletedFtueNavigator for an activity supplied by the caller at runtime.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementCompletedFtueNavigatorFactory {
    @Inject
    public AchievementCompletedFtueNavigatorFactory() {}

    public final AchievementCompletedFtueNavigator create(Words2UXBaseActivity activity) {
        return new AchievementCompletedFtueNavigator(activity);
    }
}
