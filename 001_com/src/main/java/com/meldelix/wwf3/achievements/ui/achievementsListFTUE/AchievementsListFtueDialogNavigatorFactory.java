/*
 * Stateless injectable factory that builds a navigator for whatever activity the caller passes in,
 * so the activity is picked at call time instead of being injected.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementsListFtueDialogNavigatorFactory {
    @Inject
    public AchievementsListFtueDialogNavigatorFactory() {
    }

    /**
     * Each call returns a new navigator, and nothing is cached between calls.
     */
    public final AchievementsListFtueDialogNavigator create(Words2UXBaseActivity words2UXBaseActivity) {
        return new AchievementsListFtueDialogNavigator(words2UXBaseActivity);
    }
}
