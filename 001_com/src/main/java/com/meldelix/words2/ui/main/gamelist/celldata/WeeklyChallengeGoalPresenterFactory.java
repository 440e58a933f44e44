/*
 * Creates weekly-challenge goal presenters from a set of injected collaborators. On construction
 * it hands its own reference to the challenge manager. Each create call shares the same navigator,
 * manager, badge manager and event bus with the new presenter.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.NonNull;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import javax.inject.Inject;
import javax.inject.Named;

public class WeeklyChallengeGoalPresenterFactory {
    private final WeeklyChallengeDialogNavigator navigator;
    private final WeeklyChallengeManager challengeManager;
    private final W2BadgeManager badgeManager;
    private final EventBus eventBus;
    private final boolean showAds;

    @Inject
    public WeeklyChallengeGoalPresenterFactory(WeeklyChallengeManager challengeManager,
                                               W2BadgeManager badgeManager,
                                               WeeklyChallengeDialogNavigator navigator,
                                               EventBus eventBus,
                                               @Named("should_show_ads") boolean showAds) {
        this.challengeManager = challengeManager;
        // The factory registers itself with the manager during construction, so every new factory
        // instance replaces or adds to what the manager holds.
        this.challengeManager.setWeeklyChallengeGoalPresenterFactory(this);
        this.badgeManager = badgeManager;
        this.navigator = navigator;
        this.eventBus = eventBus;
        this.showAds = showAds;
    }

    public @NonNull WeeklyChallengeGoalPresenter create(ChallengeController challenge, int position) {
        // Every call builds a new presenter that registers itself on the event bus, so each one
        // needs onDetachedFromAdapter to deregister it. The position must index into
        // challenge.getGoals().
        return new WeeklyChallengeGoalPresenter(navigator, challengeManager, badgeManager, eventBus, challenge, position);
    }
}
