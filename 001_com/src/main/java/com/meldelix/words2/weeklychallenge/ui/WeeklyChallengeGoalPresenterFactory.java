/*
 * Builds a goal presenter for a given challenge, manager and goal index, supplying the shared
 * badge config and event bus it received through injection.
 */
package com.meldelix.words2.weeklychallenge.ui;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import javax.inject.Inject;

public class WeeklyChallengeGoalPresenterFactory {
    private final WeeklyChallengeDialogNavigatorFactory dialogNavigatorFactory;
    private W2BadgeEOSConfig badgeEOSConfig;
    private final EventBus eventBus;
    private final Words2Application application;

    @Inject
    public WeeklyChallengeGoalPresenterFactory(W2BadgeEOSConfig badgeEOSConfig, WeeklyChallengeDialogNavigatorFactory dialogNavigatorFactory,
                                               EventBus eventBus, Words2Application application) {
        this.badgeEOSConfig = badgeEOSConfig;
        this.dialogNavigatorFactory = dialogNavigatorFactory;
        this.eventBus = eventBus;
        this.application = application;
    }

    @NonNull
    public WeeklyChallengeGoalPresenter create(ChallengeController challengeController,
                                               WeeklyChallengeManager weeklyChallengeManager, int index) {
        // A new dialog navigator is made for each presenter, for whatever activity is current at
        // the moment create runs.
        WeeklyChallengeDialogNavigator weeklyChallengeDialogNavigator =
                dialogNavigatorFactory.create(application.getCurrentActivity());

        // index is passed straight through and must be a position in challengeController's goal
        // list.
        return new WeeklyChallengeGoalPresenter(weeklyChallengeDialogNavigator, weeklyChallengeManager, badgeEOSConfig,
                eventBus, challengeController, index);
    }
}
