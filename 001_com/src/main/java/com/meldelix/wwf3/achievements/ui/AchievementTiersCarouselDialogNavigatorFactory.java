/*
 * Factory that builds a carousel navigator for a given activity, so injection supplies the factory
 * while the caller picks the activity at call time.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementTiersCarouselDialogNavigatorFactory {
    @Inject
    public AchievementTiersCarouselDialogNavigatorFactory() {

    }

    public final AchievementTiersCarouselDialogNavigator create(Words2UXBaseActivity activity) {
        return new AchievementTiersCarouselDialogNavigator(activity);
    }
}
