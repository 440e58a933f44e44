/*
 * Creates navigators by hand for a given activity. Each create call returns a new instance, and
 * nothing is injected into it.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementsGameslistFtueDialogNavigatorFactory {
    @Inject
    public AchievementsGameslistFtueDialogNavigatorFactory() {
    }

    public final AchievementsGameslistFtueDialogNavigator create(Words2UXBaseActivity activity) {
        return new AchievementsGameslistFtueDialogNavigator(activity);
    }
}
